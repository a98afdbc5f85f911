package arel;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Stands in for the missing base panel of ImageButtonItem, PlaceholderPanel and TitledImageItem (and the
 * debug switch LengthLimitKeyListener reads): written from those callers only. A panel with a name, a text, an
 * image and a size; each kind says how it updates its content.
 */
abstract class InfoPanel2 extends JPanel {

	public static boolean debug = false;

	protected String name = null;
	protected String text = null;
	protected Image image = null;

	InfoPanel2(String name, String text, Image image) {
		this.name = name;
		this.text = text;
		this.image = image;
	}

	InfoPanel2(String name, String text, Dimension size) {
		this.name = name;
		this.text = text;
		setMinimumSize(size);
	}

	InfoPanel2(String name, String text, Image image, Dimension size) {
		this(name, text, image);
		setMinimumSize(size);
	}

	public abstract void updateContent();
}
