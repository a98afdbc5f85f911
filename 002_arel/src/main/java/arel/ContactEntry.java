/*
 * Holds one list entry: a key, its value, an extra string, an index and a display name looked up
 * through LanguageManager, with the key as fallback. Icons are cut from one image strip that is
 * read lazily into a static field shared by every entry, and each entry takes the cell at its
 * index. The constructors and refreshDisplayName swallow exceptions, so a failed lookup or image
 * load leaves the default values in place.
 */
package arel;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ContactEntry {

	private static LanguageManager service = LanguageManager.getInstance();
	public String displayName;
	public String key;
	public String value;
	public String extra;
	public boolean selected;
	public ImageIcon icon;
	public int index;
	/**
	 * Shared strip image; it stays null until an index-taking constructor reads it successfully,
	 * so a failed read is retried by the next such constructor.
	 */
	private static BufferedImage sharedImage = null;
	/**
	 * Cell size defaults to 16 by 16 pixels; a cell starts at x = index * cellWidth, so with the
	 * defaults index 3 starts at x = 48.
	 */
	private int cellWidth;
	private int cellHeight;
	public boolean visible;

	public ContactEntry(String key, String value, int index, String extra,
			boolean visible) {
		this.displayName = "";
		this.key = null;
		this.value = null;
		this.extra = null;
		this.selected = false;
		this.icon = null;
		this.index = 0;
		this.cellWidth = 16;
		this.cellHeight = 16;
		this.visible = true;

		try {
			this.key = key;
			this.value = value;
			this.index = index;
			this.extra = extra;
			this.selected = false;
			this.visible = visible;
			this.displayName = service.getString(key);

			// A null or whitespace-only translation falls back to the raw key.
			if ((this.displayName == null)
					|| (this.displayName.trim().length() == 0)) {
				this.displayName = key;
			}

			if (sharedImage == null) {
				try {
					sharedImage = ((BufferedImage) ImageIO.read(ImageResources
							.getResource(ImageResources.ICON_STRIP)));

					// The strip is split into 233 equal cells side by side at full height; a
					// 3728-pixel-wide strip gives 16-pixel cells.
					this.cellWidth = (sharedImage.getWidth() / 233);
					this.cellHeight = sharedImage.getHeight();
				} catch (Exception err) {
				}
			}

			if (sharedImage != null) {
				// getSubimage throws if the cell runs past the strip's edge; the outer catch then
				// leaves icon null.
				this.icon = new ImageIcon(sharedImage.getSubimage(index
						* this.cellWidth, 0, this.cellWidth, this.cellHeight));
			}
		} catch (Exception err) {
		}
	}

	public ContactEntry(String key, String value, int index, String extra) {
		// This constructor never reads a visible argument, so visible stays true. With
		// ConfigFlags.flag set, the display name is the key and the strip is only used if already
		// loaded, never read here.
		boolean flag = ConfigFlags.flag;

		this.displayName = "";
		this.key = null;
		this.value = null;
		this.extra = null;
		this.selected = false;
		this.icon = null;
		this.index = 0;
		this.cellWidth = 16;
		this.cellHeight = 16;
		this.visible = true;

		try {
			this.key = key;
			this.value = value;
			this.index = index;
			this.extra = extra;
			this.selected = false;
			this.displayName = service.getString(key);

			if (flag) {
				this.displayName = key;

				if (sharedImage != null) {
					this.icon = new ImageIcon(sharedImage.getSubimage(index
							* this.cellWidth, 0, this.cellWidth,
							this.cellHeight));
				}

				return;
			} else if ((this.displayName != null)
					&& (!flag)
					&& (this.displayName.trim().length() != 0)
					|| flag) {
				if (sharedImage == null) {
					try {
						sharedImage = ((BufferedImage) ImageIO
								.read(ImageResources
										.getResource(ImageResources.ICON_STRIP)));

						this.cellWidth = (sharedImage.getWidth() / 233);
						this.cellHeight = sharedImage.getHeight();
					} catch (Exception err) {
					}
				}

				if (sharedImage != null) {
					this.icon = new ImageIcon(sharedImage.getSubimage(index
							* this.cellWidth, 0, this.cellWidth,
							this.cellHeight));
				}

				return;
			}

			this.displayName = key;

			if (sharedImage == null) {
				try {
					sharedImage = ((BufferedImage) ImageIO.read(ImageResources
							.getResource(ImageResources.ICON_STRIP)));

					this.cellWidth = (sharedImage.getWidth() / 233);
					this.cellHeight = sharedImage.getHeight();
				} catch (Exception err) {
				}
			}

			if (sharedImage != null)
				this.icon = new ImageIcon(sharedImage.getSubimage(index
						* this.cellWidth, 0, this.cellWidth, this.cellHeight));
		} catch (Exception err) {
		}
	}

	/**
	 * Uses the single default icon instead of a strip cell, and index stays 0.
	 */
	public ContactEntry(String key, String value) {
		this.displayName = "";
		this.key = null;
		this.value = null;
		this.extra = null;
		this.selected = false;
		this.icon = null;
		this.index = 0;
		this.cellWidth = 16;
		this.cellHeight = 16;
		this.visible = true;

		try {
			this.key = key;
			this.value = value;
			this.displayName = service.getString(key);

			if ((this.displayName == null)
					|| (this.displayName.trim().length() == 0)) {
				this.displayName = key;
			}

			this.icon = ImageResources.getIcon(ImageResources.DEFAULT_ICON);
			this.visible = true;
		} catch (Exception err) {
		}
	}

	public String getDisplayName() { return displayName; }

	public ImageIcon getStatusImage() { return icon; }

	/**
	 * With ConfigFlags.flag clear, a null key leaves the name untouched, a non-blank translation
	 * replaces it, and anything else falls back to the key; with the flag set the name always
	 * becomes the key.
	 */
	public void refreshDisplayName() {
		boolean flag = ConfigFlags.flag;
		try {
			if (!flag) {
				if (this.key == null)
					return;
				this.displayName = service.getString(this.key);
				if (!flag) {
					if ((this.displayName != null)
							&& (this.displayName.trim().length() != 0)) {
						return;
					}
				}
			}

			this.displayName = this.key;
		} catch (Exception err) {
		}
	}

	@Override
	public String toString() {
		boolean flag = ConfigFlags.flag;
		String str = this.displayName;

		if (!flag) {
			if ((str != null) && (!flag)
					&& (this.displayName.trim().length() != 0) || flag) {
				return this.displayName;
			}
			str = this.key;
		}

		return str;
	}
}
