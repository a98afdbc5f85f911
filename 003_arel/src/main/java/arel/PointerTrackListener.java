package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

// -------------------- 滑鼠追蹤監聽器 (Tracks mouse movements for pointer interactions) --------------------
class PointerTrackListener extends MouseMotionAdapter {
	
	// -------------------- 關聯控制器 (Associated Owner) --------------------
	final ColumnOwner owner;  // 指向控制器的參考
	
	// -------------------- 建構函式 (Constructor) --------------------
	PointerTrackListener(ColumnOwner columnOwner) {
		super();
		this.owner = columnOwner;
	}
	
	// -------------------- 事件處理 (Event Handling) --------------------
	@Override
	public void mouseMoved(MouseEvent mouseEvent) {
		ColumnOwner.pointerMoved(this.owner, mouseEvent.getPoint());  // 處理滑鼠移動事件
	}
}
