/*
 * Disables the back and reply buttons and repaints the toolbar before passing the reply click on
 * to the parent view.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReplyButtonListener implements ActionListener{

	final VodToolbarPanel panel;

	ReplyButtonListener(VodToolbarPanel panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent arg0) {
		panel.mBack.setEnabled(false);
		panel.mReply.setEnabled(false);
		panel.repaint();
		panel.mVodParent.onReplyClicked();
	}

}
