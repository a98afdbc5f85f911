package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener4 implements ActionListener {
	
	// 主要引用 (Main Reference)
	final TableModelOwner owner; // 與此監聽器關聯的 TableModelOwner 實例 (TableModelOwner instance associated with this listener)
	
	ReloadActionListener4(TableModelOwner tableOwner) {
		this.owner = tableOwner; // 初始化參考 (Initialize reference)
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		// 以目前索引重新載入資料 (Reload data using the current index)
		owner.loadData(TableModelOwner.currentIndex(owner));
	}
}
