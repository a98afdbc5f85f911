/*
 * Cuts card pictures out of one sprite sheet read from ImageResources.cardSheetPath, which the
 * code treats as 54 equal cells in a single row, and hands them out as Swing icons. getInstance
 * creates the one shared object on first use. Its constructor loads the sheet into a static field
 * and works out the cell size. Each getCardIconN then crops cell N on its first call, caches the
 * icon in a static field and returns that same icon later. The card back and the blank picture
 * come from their own image files and are cropped and cached the same lazy way, and every getter
 * catches its own failure, prints the stack trace and returns null.
 */
package arel;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class CardSheet {
	/**
	 * The shared object; getInstance assigns it only while it is null, so it is never replaced
	 * once built.
	 */
	private static CardSheet instance = null;
	/**
	 * Cell size in pixels; all of these stay 0 if the sheet could not be read, because the
	 * constructor then skips setting them.
	 */
	private int cellHeight = 0;
	private int cellWidth = 0;
	/**
	 * Distance from one cell's left edge to the next; it equals the cell width, so cells touch
	 * with no gap, and the getters multiply it by the cell index to find the crop's x.
	 */
	private int cellStride = 0;
	/**
	 * Static, so it is shared by all instances; if reading failed it is null, and each card getter
	 * then throws a NullPointerException inside its try block and returns null.
	 */
	private static BufferedImage sheet = null;
	/**
	 * One lazily filled slot per sheet cell, numbered like its getter; a slot stays null until its
	 * getter succeeds, so a failed crop is tried again on the next call.
	 */
	private static ImageIcon cachedCardIcon0 = null;
	private static ImageIcon cachedCardIcon1 = null;
	private static ImageIcon cachedCardIcon2 = null;
	private static ImageIcon cachedCardIcon3 = null;
	private static ImageIcon cachedCardIcon4 = null;
	private static ImageIcon cachedCardIcon5 = null;
	private static ImageIcon cachedCardIcon6 = null;
	private static ImageIcon cachedCardIcon7 = null;
	private static ImageIcon cachedCardIcon8 = null;
	private static ImageIcon cachedCardIcon9 = null;
	private static ImageIcon cachedCardIcon10 = null;
	private static ImageIcon cachedCardIcon11 = null;
	private static ImageIcon cachedCardIcon12 = null;
	private static ImageIcon cachedCardIcon13 = null;
	private static ImageIcon cachedCardIcon14 = null;
	private static ImageIcon cachedCardIcon15 = null;
	private static ImageIcon cachedCardIcon16 = null;
	private static ImageIcon cachedCardIcon17 = null;
	private static ImageIcon cachedCardIcon18 = null;
	private static ImageIcon cachedCardIcon19 = null;
	/**
	 * Caches for the back and blank pictures, which are cut from separate files rather than from
	 * the card sheet.
	 */
	private static ImageIcon cachedBackIcon = null;
	private static ImageIcon cachedBlankIcon = null;
	/**
	 * Filled by getCardImage20, which returns the cached icon's Image rather than the icon itself.
	 */
	private static ImageIcon cachedCardIcon20 = null;
	private static ImageIcon cachedCardIcon21 = null;
	private static ImageIcon cachedCardIcon22 = null;
	private static ImageIcon cachedCardIcon23 = null;
	private static ImageIcon cachedCardIcon24 = null;
	private static ImageIcon cachedCardIcon25 = null;
	private static ImageIcon cachedCardIcon26 = null;
	private static ImageIcon cachedCardIcon27 = null;
	private static ImageIcon cachedCardIcon28 = null;
	private static ImageIcon cachedCardIcon29 = null;
	private static ImageIcon cachedCardIcon30 = null;
	private static ImageIcon cachedCardIcon31 = null;
	private static ImageIcon cachedCardIcon32 = null;
	private static ImageIcon cachedCardIcon33 = null;
	private static ImageIcon cachedCardIcon34 = null;
	private static ImageIcon cachedCardIcon35 = null;
	private static ImageIcon cachedCardIcon36 = null;
	private static ImageIcon cachedCardIcon37 = null;
	private static ImageIcon cachedCardIcon38 = null;
	private static ImageIcon cachedCardIcon39 = null;
	private static ImageIcon cachedCardIcon40 = null;
	private static ImageIcon cachedCardIcon41 = null;
	private static ImageIcon cachedCardIcon42 = null;
	private static ImageIcon cachedCardIcon43 = null;
	private static ImageIcon cachedCardIcon44 = null;
	private static ImageIcon cachedCardIcon45 = null;
	private static ImageIcon cachedCardIcon46 = null;
	private static ImageIcon cachedCardIcon47 = null;
	private static ImageIcon cachedCardIcon48 = null;
	private static ImageIcon cachedCardIcon49 = null;
	private static ImageIcon cachedCardIcon50 = null;

	/**
	 * The first call builds the object and reads the sheet; later calls return that same object,
	 * so the sheet file is read only once.
	 */
	public static CardSheet getInstance() {
		if (CardSheet.instance == null) {
			CardSheet.instance = new CardSheet();
		}
		return CardSheet.instance;
	}

	/**
	 * Private, so getInstance is the only way to create the object.
	 */
	private CardSheet() {
		try {
			// ImageIO.read returns null rather than throwing when no installed reader recognises
			// the data, which is why the result is checked before use.
			CardSheet.sheet = ImageIO.read(ImageResources.open(ImageResources.cardSheetPath));
			if (CardSheet.sheet != null) {
				// One row of cells, so a cell is as tall as the sheet; the width is split by
				// integer division, so a 2052-pixel sheet gives 38-pixel cells and a 2060-pixel
				// sheet also gives 38, leaving the last 8 pixels unused.
				this.cellHeight = CardSheet.sheet.getHeight();
				// the sheet holds 54 cells side by side
				this.cellWidth = this.cellStride = CardSheet.sheet.getWidth() / 54;
			}
		} catch (Exception ex) {
			// The failure is only logged; the object is still created with zero cell sizes, and
			// the problem shows up later as null icons.
			ex.printStackTrace();
		}
	}

	/**
	 * Cell 0 is the leftmost, cropped at x = 0 across the full sheet height.
	 */
	public ImageIcon getCardIcon0() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon0 == null) {
				// getSubimage shares the sheet's pixel data instead of copying it, so the icon is
				// a view into the static sheet.
				CardSheet.cachedCardIcon0 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 0, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon0;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Null here means the crop failed; the cache slot is still empty, so a later call tries
		// again.
		return cardIcon;
	}

	/**
	 * Cell 1 starts one stride in, at x = 38 on a 2052-pixel sheet.
	 */
	public ImageIcon getCardIcon1() {
		ImageIcon cardIcon = null;
		try {
			// Only the first successful call crops; later calls return the identical ImageIcon
			// object, so all callers share one instance.
			if (CardSheet.cachedCardIcon1 == null) {
				CardSheet.cachedCardIcon1 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 1, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon1;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 2, at x = 2 × stride, which is 76 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon2() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon2 == null) {
				CardSheet.cachedCardIcon2 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 2, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon2;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 3, at x = 114 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon3() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon3 == null) {
				CardSheet.cachedCardIcon3 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 3, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon3;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 4, at x = 152 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon4() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon4 == null) {
				CardSheet.cachedCardIcon4 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 4, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon4;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 5, at x = 190 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon5() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon5 == null) {
				CardSheet.cachedCardIcon5 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 5, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon5;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 6, at x = 228 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon6() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon6 == null) {
				CardSheet.cachedCardIcon6 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 6, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon6;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 7, at x = 266 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon7() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon7 == null) {
				CardSheet.cachedCardIcon7 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 7, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon7;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 8, at x = 304 with 38-pixel cells; it works like the other cell getters even though its
	 * local is named cardImage.
	 */
	public ImageIcon getCardIcon8() {
		ImageIcon cardImage = null;
		try {
			if (CardSheet.cachedCardIcon8 == null) {
				CardSheet.cachedCardIcon8 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 8, 0, this.cellWidth, this.cellHeight));
			}
			cardImage = CardSheet.cachedCardIcon8;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardImage;
	}

	/**
	 * Cell 10, at x = 380 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon10() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon10 == null) {
				CardSheet.cachedCardIcon10 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 10, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon10;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 11, at x = 418 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon11() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon11 == null) {
				CardSheet.cachedCardIcon11 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 11, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon11;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 13, at x = 494 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon13() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon13 == null) {
				CardSheet.cachedCardIcon13 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 13, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon13;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 14, at x = 532 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon14() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon14 == null) {
				CardSheet.cachedCardIcon14 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 14, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon14;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 15, at x = 570 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon15() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon15 == null) {
				CardSheet.cachedCardIcon15 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 15, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon15;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 16, at x = 608 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon16() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon16 == null) {
				CardSheet.cachedCardIcon16 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 16, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon16;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 17, at x = 646 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon17() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon17 == null) {
				CardSheet.cachedCardIcon17 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 17, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon17;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 18, at x = 684 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon18() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon18 == null) {
				CardSheet.cachedCardIcon18 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 18, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon18;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 19 spans x = 722 to 760 with 38-pixel cells, ending exactly where cell 20 begins
	 * because the stride equals the width.
	 */
	public ImageIcon getCardIcon19() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon19 == null) {
				CardSheet.cachedCardIcon19 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 19, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon19;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Reads the back picture from its own file and keeps only its leftmost fifth at full height; a
	 * 190-pixel-wide file gives a 38-pixel crop at x = 0.
	 */
	public ImageIcon getBackIcon() {
		ImageIcon backIcon = null;
		try {
			if (CardSheet.cachedBackIcon == null) {
				// Unlike the card cells, this file is read inside the getter, so each call reads
				// it again until a crop succeeds and fills the cache.
				final BufferedImage buffer = ImageIO.read(ImageResources.open(ImageResources.backSheetPath));
				// A null buffer leaves the cache empty, and the method returns null without any
				// exception being printed.
				if (buffer != null) {
					final int cellHeight = buffer.getHeight();
					// Integer division, so a width that is not a multiple of five drops the
					// remainder; 193 pixels still gives 38.
					final int cellWidth = buffer.getWidth() / 5;
					CardSheet.cachedBackIcon = new ImageIcon(buffer.getSubimage(0, 0, cellWidth, cellHeight));
				}
			}
			backIcon = CardSheet.cachedBackIcon;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return backIcon;
	}

	/**
	 * Crops a fixed 38 by 58 pixel area from the top-left of the blank picture, whatever the
	 * file's own size.
	 */
	public ImageIcon getBlankIcon() {
		int cellWidth = 0;
		int cellHeight = 0;
		ImageIcon blankIcon = null;
		try {
			if (CardSheet.cachedBlankIcon == null) {
				final BufferedImage buffer = ImageIO.read(ImageResources.open(ImageResources.blankImagePath));
				if (buffer != null) {
					cellHeight = 58;
					cellWidth = 38;
					// getSubimage throws RasterFormatException if the image is narrower than 38 or
					// shorter than 58 pixels; the catch below turns that into a null return.
					CardSheet.cachedBlankIcon = new ImageIcon(buffer.getSubimage(0, 0, cellWidth, cellHeight));
				}
			}
			blankIcon = CardSheet.cachedBlankIcon;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return blankIcon;
	}

	/**
	 * Cell 20, at x = 760 with 38-pixel cells, returned as the icon's underlying Image for callers
	 * that need an Image rather than an Icon.
	 */
	public Image getCardImage20() {
		Image cardImage = null;
		try {
			if (CardSheet.cachedCardIcon20 == null) {
				CardSheet.cachedCardIcon20 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 20, 0, this.cellWidth, this.cellHeight));
			}
			// If the crop throws, this line is skipped, so the method returns null instead of
			// calling getImage on an empty cache.
			cardImage = CardSheet.cachedCardIcon20.getImage();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardImage;
	}

	/**
	 * Cell 21, at x = 798 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon21() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon21 == null) {
				CardSheet.cachedCardIcon21 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 21, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon21;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 22, at x = 836 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon22() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon22 == null) {
				CardSheet.cachedCardIcon22 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 22, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon22;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 23, at x = 874 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon23() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon23 == null) {
				CardSheet.cachedCardIcon23 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 23, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon23;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 24, at x = 912 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon24() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon24 == null) {
				CardSheet.cachedCardIcon24 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 24, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon24;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 25, at x = 950 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon25() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon25 == null) {
				CardSheet.cachedCardIcon25 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 25, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon25;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 26, at x = 988 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon26() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon26 == null) {
				CardSheet.cachedCardIcon26 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 26, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon26;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 27, at x = 1026 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon27() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon27 == null) {
				CardSheet.cachedCardIcon27 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 27, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon27;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 28, at x = 1064 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon28() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon28 == null) {
				CardSheet.cachedCardIcon28 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 28, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon28;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 30, at x = 1140 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon30() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon30 == null) {
				CardSheet.cachedCardIcon30 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 30, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon30;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 31, at x = 1178 with 38-pixel cells; its cache slot is shared with getCardImage31.
	 */
	public ImageIcon getCardIcon31() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon31 == null) {
				CardSheet.cachedCardIcon31 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 31, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon31;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Uses the same cache slot as getCardIcon31, so whichever runs first does the crop and both
	 * then draw from the same icon.
	 */
	public Image getCardImage31() {
		Image cardImage = null;
		try {
			if (CardSheet.cachedCardIcon31 == null) {
				CardSheet.cachedCardIcon31 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 31, 0, this.cellWidth, this.cellHeight));
			}
			cardImage = CardSheet.cachedCardIcon31.getImage();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardImage;
	}

	/**
	 * Cell 32, at x = 1216 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon32() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon32 == null) {
				CardSheet.cachedCardIcon32 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 32, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon32;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 34, at x = 1292 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon34() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon34 == null) {
				CardSheet.cachedCardIcon34 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 34, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon34;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 40, at x = 1520 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon40() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon40 == null) {
				CardSheet.cachedCardIcon40 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 40, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon40;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 41, at x = 1558 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon41() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon41 == null) {
				CardSheet.cachedCardIcon41 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 41, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon41;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 44, at x = 1672 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon44() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon44 == null) {
				CardSheet.cachedCardIcon44 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 44, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon44;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 45, at x = 1710 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon45() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon45 == null) {
				CardSheet.cachedCardIcon45 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 45, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon45;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 47, at x = 1786 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon47() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon47 == null) {
				CardSheet.cachedCardIcon47 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 47, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon47;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 48, at x = 1824 with 38-pixel cells.
	 */
	public ImageIcon getCardIcon48() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon48 == null) {
				CardSheet.cachedCardIcon48 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 48, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon48;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}

	/**
	 * Cell 49, at x = 1862 with 38-pixel cells, the highest cell index any getter in this class
	 * crops.
	 */
	public ImageIcon getCardIcon49() {
		ImageIcon cardIcon = null;
		try {
			if (CardSheet.cachedCardIcon49 == null) {
				CardSheet.cachedCardIcon49 = new ImageIcon(CardSheet.sheet.getSubimage(this.cellStride * 49, 0, this.cellWidth, this.cellHeight));
			}
			cardIcon = CardSheet.cachedCardIcon49;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cardIcon;
	}
}
