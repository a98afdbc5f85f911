/*
 * Toggles docking of the parent view's window whenever the toolbar dock button fires an action.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DockButtonListener implements ActionListener{

	final VodToolbarPanel panel;

	DockButtonListener(VodToolbarPanel panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent arg0) {
		panel.mVodParent.toggleDockWindow();
	}

}
