/*
 * Button listener that forwards each click to EditPanel.reset with the panel passed at
 * construction, keeping no state of its own.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// -------------------- 重置按鈕事件處理類 --------------------
class ResetActionListener13 implements ActionListener {

	// -------------------- 成員變數 --------------------
	final EditPanel owner;  // 引用主面板

	// -------------------- 建構函數 --------------------
	ResetActionListener13(EditPanel editPanel) {
		this.owner = editPanel;
	}

	// -------------------- 實現事件處理 --------------------
	@Override
	public void actionPerformed(ActionEvent event) {
		// 呼叫 EditPanel 的 reset() 方法來重置數據
		EditPanel.reset(this.owner);
	}
}
