/*
 * Handles the toolbar back button by disabling the back and reply buttons, repainting the toolbar,
 * then passing the click to the parent view.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackButtonListener implements ActionListener{

	final VodToolbarPanel panel;

	BackButtonListener(VodToolbarPanel panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent arg0) {
		panel.mBack.setEnabled(false);
		panel.mReply.setEnabled(false);
		panel.repaint();
		panel.mVodParent.onBackClicked();
	}

}
