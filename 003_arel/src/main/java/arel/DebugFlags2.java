package arel;

import java.awt.Image;

/**
 * The owner of ImageFramedLabel and MultiLineLabel: the picture the label draws, whether its frame is drawn, and
 * the flag MultiLineLabel reads.
 */
class DebugFlags2 {

	// MultiLineLabel
	static boolean enabled = false;

	private Image image = null;
	private boolean highlighted = false;

	DebugFlags2() {
	}

	// ImageFramedLabel
	static Image getImage(DebugFlags2 owner) {
		return owner.image;
	}

	static boolean isHighlighted(DebugFlags2 owner) {
		return owner.highlighted;
	}
}
