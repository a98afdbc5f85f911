package arel;

import javax.swing.JPanel;

/**
 * Written for ResizeListener (R4): the panel whose resizes that listener hears; no class of this
 * name is in any part. A resize lays its children out again.
 */
class UploadedItemInfo extends JPanel {

	UploadedItemInfo() {
		addComponentListener(new ResizeListener(this));
	}

	void resize() {
		revalidate();
		repaint();
	}
}
