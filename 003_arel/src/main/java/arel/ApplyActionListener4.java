package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener4 implements ActionListener {
	// 引用外部類別 ChatInputPanel 的實例
	final ChatInputPanel owner;

	// 構造函數，接受一個 ChatInputPanel 實例作為參數
	ApplyActionListener4(ChatInputPanel panel) {
		this.owner = panel;  // 初始化引用外部類別的實例 (Initialize the reference to the outer class instance)
	}

	// 事件處理方法 (Event handling method)
	@Override
	public void actionPerformed(ActionEvent event) {
		// 提交操作 (Submits the action)
		ChatInputPanel.submitFrom(this.owner);
	}
}
