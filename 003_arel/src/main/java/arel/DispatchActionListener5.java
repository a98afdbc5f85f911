package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener5 implements ActionListener {
	
	// 主要引用（Main Reference）
	final ButtonController owner; // 與此監聽器關聯的父實例（Parent instance associated with this listener）
	
	DispatchActionListener5(ButtonController controller) {
		this.owner = controller;  // 將父實例初始化（Initializing parent instance）
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		// 交由父實例處理操作（Let the parent instance handle the action）
		ButtonController.dispatch(this.owner);
	}
}
