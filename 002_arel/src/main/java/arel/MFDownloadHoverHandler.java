/*
 * Switches the download renderer's hover display on when the pointer enters the component and off
 * when it leaves.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MFDownloadHoverHandler extends MouseAdapter {

	final MFDownloadFileRenderer renderer;

	MFDownloadHoverHandler(MFDownloadFileRenderer arg) {
		this.renderer = arg;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		MFDownloadFileRenderer.showHover(this.renderer);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		MFDownloadFileRenderer.hideHover(this.renderer);
	}
}
