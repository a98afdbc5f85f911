package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvokeActionListener2 implements ActionListener {

	// 引用管理器 (Reference to the manager)
	final Config4 owner;  // 管理器的參考 (Reference to the manager)

	// 建構函數 (Constructor)
	InvokeActionListener2(Config4 config) {
		this.owner = config;  // 初始化管理器參考 (Initialize the manager reference)
	}

	// 事件處理方法 (Event handling method)
	@Override
	public void actionPerformed(ActionEvent event) {
		Config4.invoke(this.owner);  // 交由管理器處理事件 (Let the manager handle the event)
	}
}
