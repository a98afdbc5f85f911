package arel;

import javax.swing.ImageIcon;

/**
 * One emoticon: its picture, the text that stands for it in a message (the description) and what
 * it shows (the label).
 */
public class ItemInfo {

	public String description;
	public ImageIcon icon;
	public String label;

	public ItemInfo(String description, ImageIcon icon, String label) {
		this.description = description;
		this.icon = icon;
		this.label = label;
	}
}
