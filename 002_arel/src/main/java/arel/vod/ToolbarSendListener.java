/*
 * Forwards the toolbar send button's action to the parent view, reached through the stored toolbar
 * panel.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarSendListener implements ActionListener{

	final VodToolbarPanel panel;

	ToolbarSendListener(VodToolbarPanel panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent arg0) {
		panel.mVodParent.onSendClicked();
	}

}
