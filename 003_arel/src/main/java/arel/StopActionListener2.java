/*
 * Action listener that calls stop on the ImageHolder it was built with whenever its source fires,
 * so the holder alone decides what stopping does.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// -------------------- 繼承 --------------------
class StopActionListener2 implements ActionListener {
	
	// -------------------- 變數 --------------------
	final ImageHolder owner;  // 擁有該監聽器的物件
	
	// -------------------- 構造函數 --------------------
	StopActionListener2(ImageHolder holder) {
		this.owner = holder;  // 初始化擁有者
	}
	
	// -------------------- 實現方法 --------------------
	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.stop();  // 停止
	}
}
