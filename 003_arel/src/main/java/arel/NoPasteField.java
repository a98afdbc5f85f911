package arel;

import javax.swing.JPasswordField;

class NoPasteField extends JPasswordField {
	
	// 主要引用（Main Reference）
	final FieldHost owner; // 與此密碼欄位實例相關聯的父類實例（Parent instance associated with this password field）
	
	NoPasteField(FieldHost host) {
		super();
		this.owner = host;  
	}
	
	@Override
	public void paste() {
		// 禁止貼上功能（Disables paste functionality）
	}
}
