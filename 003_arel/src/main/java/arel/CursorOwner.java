package arel;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Stands in for the missing outer panel of HoverCursorListener3, CursorHoverListener3, CursorHoverListener4,
 * RepaintListener2, SettingsActionListener and ShortActionListener: written from those callers only. A panel
 * with a preview; the cursor targets are the panel itself; it keeps the mode it is given.
 */
class CursorOwner extends JPanel {

	private final JPanel preview = new JPanel();
	private short mode = 0;

	CursorOwner() {
		add(preview);
	}

	static Component accessCursorTarget(CursorOwner owner) {
		return owner;
	}

	static Component getComponent(CursorOwner owner) {
		return owner;
	}

	static Component getOwner(CursorOwner owner) {
		return owner;
	}

	static Component getPreview(CursorOwner owner) {
		return owner.preview;
	}

	static void setMode(CursorOwner owner, short mode) {
		owner.mode = mode;
		owner.repaint();
	}
}
