/*
 * Passes a toolbar forward-button action straight to the parent view, reached through the toolbar
 * panel it stores.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardButtonListener implements ActionListener{

	final VodToolbarPanel panel;

	ForwardButtonListener(VodToolbarPanel panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent arg0) {
		panel.mVodParent.onForwardClicked();
	}

}
