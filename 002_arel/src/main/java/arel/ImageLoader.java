/*
 * Cuts fixed-size tiles out of one horizontal sprite sheet and hands them out as Swing icons or
 * AWT images, building each tile on its first request and keeping it in a static field.
 * getInstance creates the single loader, whose constructor reads the sheet and a second overlay
 * image and derives the tile size from the sheet's width. Each tile getter crops tile n at x = n ×
 * tileStep, y = 0, and caches the result; the Icon and Image getters for the same tile share one
 * field. Most getters read the static flag ImageResources.iconsDisabled on every call, and while
 * it is set they build no new tiles. Each cached getter turns an exception into a printed stack
 * trace and a null result.
 */
package arel;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Lazily built singleton over the sheet. The cache fields are static, and they are filled only
 * through the instance getters. So the one instance from getInstance is the normal way in, and
 * every caller sees the same cached icons.
 */
public class ImageLoader {
	
	//Class Instance
	private static ImageLoader instance = null;
	
	//Sprite Sheet Dimensions and Images
	private int tileHeight = 0;
	/**
	 * Width of one tile in pixels. It stays 0 if the sheet could not be read, and it is set
	 * together with tileStep in the constructor.
	 */
	private int tileWidth = 0;
	/**
	 * Horizontal distance between the left edges of neighbouring tiles, so tile n starts at x =
	 * tileStep × n. It holds the same value as tileWidth because the tiles sit edge to edge with
	 * no gap. For example, a 2000 px wide sheet gives 16, and tile 9 starts at x = 144.
	 */
	private int tileStep = 0;
	/**
	 * The whole sprite sheet, one row of tiles. Every crop below reads from it, and a null sheet
	 * makes every sheet-based getter fail into its catch block and return null.
	 */
	private static BufferedImage sheet = null;
	/**
	 * Second image read by the constructor after the sheet, in the same try block. If reading the
	 * sheet throws, this read is skipped and the field stays null.
	 */
	private static BufferedImage overlay = null;
	
	//Cached Icons
	private static ImageIcon spareIcon1 = null;
	private static ImageIcon spareIcon2 = null;
	private static ImageIcon spareIcon3 = null;
	private static ImageIcon spareIcon4 = null;
	private static ImageIcon spareIcon5 = null;
	/**
	 * Each tileNIcon-style field below starts null and is filled by the first getter call that
	 * crops its tile. The number in a field's name does not always match the tile index stored in
	 * it. The getters further down show which index each field really holds, for example
	 * tile54Icon holds tile 49.
	 */
	private static ImageIcon tile5Icon = null;
	private static ImageIcon tile6Icon = null;
	private static ImageIcon spareIcon6 = null;
	private static ImageIcon tile8Icon = null;
	private static ImageIcon tile9Icon = null;
	private static ImageIcon tile10Icon = null;
	private static ImageIcon spareIcon7 = null;
	private static ImageIcon tile11Icon = null;
	private static ImageIcon tile12Icon = null;
	private static ImageIcon tile13Icon = null;
	private static ImageIcon tile14Icon = null;
	private static ImageIcon tile15Icon = null;
	private static ImageIcon tile16Icon = null;
	private static ImageIcon tile17Icon = null;
	private static ImageIcon tile20Icon = null;
	private static ImageIcon tile19Icon = null;
	private static ImageIcon tile18Icon = null;
	private static ImageIcon tile21Icon = null;
	private static ImageIcon tile22Icon = null;
	private static ImageIcon tile23Icon = null;
	private static ImageIcon tile24Icon = null;
	/**
	 * Holds tile 37. Only getTile37Image fills it, and no Icon getter for tile 37 appears here.
	 */
	private static ImageIcon tile37Icon = null;
	private static ImageIcon tile25Icon = null;
	private static ImageIcon tile26Icon = null;
	private static ImageIcon tile27Icon = null;
	/**
	 * Holds the icon loaded through ImageResources.loadIcon from its own path, not a crop of the
	 * sheet.
	 */
	private static ImageIcon fileIcon = null;
	private static ImageIcon tile28Icon = null;
	private static ImageIcon tile29Icon = null;
	private static ImageIcon tile30Icon = null;
	private static ImageIcon tile31Icon = null;
	private static ImageIcon spareIcon8 = null;
	private static ImageIcon spareIcon9 = null;
	private static ImageIcon tile34Icon = null;
	private static ImageIcon tile35Icon = null;
	private static ImageIcon tile36Icon = null;
	private static ImageIcon tile38Icon = null;
	private static ImageIcon tile39Icon = null;
	private static ImageIcon tile40Icon = null;
	private static ImageIcon tile41Icon = null;
	private static ImageIcon tile42Icon = null;
	private static ImageIcon tile43Icon = null;
	private static ImageIcon tile44Icon = null;
	private static ImageIcon tile45Icon = null;
	private static ImageIcon spareIcon10 = null;
	private static ImageIcon tile49Icon = null;
	private static ImageIcon tile53Icon = null;
	/**
	 * Holds tile 49 (filled by getTile49Icon), not tile 54. Tile 54 is kept in tile60Icon.
	 */
	private static ImageIcon tile54Icon = null;
	private static ImageIcon tile55Icon = null;
	private static ImageIcon tile57Icon = null;
	private static ImageIcon tile58Icon = null;
	/**
	 * Holds tile 53 (filled by getTile53Icon).
	 */
	private static ImageIcon tile59Icon = null;
	/**
	 * Holds tile 54 (filled by getTile54Icon).
	 */
	private static ImageIcon tile60Icon = null;
	/**
	 * Holds tile 55 (filled by getTile55Icon).
	 */
	private static ImageIcon tile61Icon = null;
	private static ImageIcon tile62Icon = null;
	/**
	 * Holds tile 57 (filled by getTile57Icon).
	 */
	private static ImageIcon tile63Icon = null;
	/**
	 * Holds tile 58 (filled by getTile58Icon).
	 */
	private static ImageIcon tile65Icon = null;
	/**
	 * Holds tile 59 (filled by getTile59Icon).
	 */
	private static ImageIcon tile66Icon = null;
	/**
	 * Holds tile 60 (filled by getTile60Icon).
	 */
	private static ImageIcon tile67Icon = null;
	/**
	 * Holds tile 61 (filled by getTile61Icon).
	 */
	private static ImageIcon tile68Icon = null;
	/**
	 * Holds tile 62 (filled by getTile62Icon).
	 */
	private static ImageIcon tile69Icon = null;
	/**
	 * Holds tile 63 (filled by getTile63Icon).
	 */
	private static ImageIcon tile70Icon = null;
	private static ImageIcon tile71Icon = null;
	/**
	 * Holds tile 65, filled by getTile65Icon even while iconsDisabled is set.
	 */
	private static ImageIcon tile71Image = null;
	/**
	 * Holds tile 66, filled by getTile66Icon without checking iconsDisabled.
	 */
	private static ImageIcon tile78Icon2 = null;
	/**
	 * Holds tile 67, filled by getTile67Icon without checking iconsDisabled.
	 */
	private static ImageIcon tile78Image = null;
	/**
	 * Holds tile 68, filled by getTile68Icon without checking iconsDisabled.
	 */
	private static ImageIcon tile79Icon2 = null;
	/**
	 * Holds tile 69 (filled by getTile69Icon). Tile 81 itself is kept in tile81Icon.
	 */
	private static ImageIcon tile81Icon2 = null;
	/**
	 * Holds tile 70 (filled by getTile70Icon). Tile 82 is kept in tile82Icon2.
	 */
	private static ImageIcon tile82Icon = null;
	/**
	 * Holds tile 71 and is shared by getTile71Icon and getTile71Image. Tile 83 is kept in
	 * tile83Icon2.
	 */
	private static ImageIcon tile83Icon = null;
	private static ImageIcon spareIcon11 = null;
	private static ImageIcon tile85Icon = null;
	private static ImageIcon tile86Icon = null;
	private static ImageIcon tile87Icon = null;
	private static ImageIcon spareIcon12 = null;
	private static ImageIcon spareIcon13 = null;
	/**
	 * Holds tile 78 and is shared by getTile78Icon and getTile78Image.
	 */
	private static ImageIcon tile78Icon = null;
	private static ImageIcon spareIcon14 = null;
	private static ImageIcon spareIcon15 = null;
	private static ImageIcon tile92Icon = null;
	private static ImageIcon spareIcon16 = null;
	/**
	 * Holds tile 79 (filled by getTile79Icon).
	 */
	private static ImageIcon tile79Icon = null;
	private static ImageIcon spareIcon17 = null;
	/**
	 * Holds tile 81 (filled by getTile81Icon).
	 */
	private static ImageIcon tile81Icon = null;
	/**
	 * Holds tile 82 (filled by getTile82Icon).
	 */
	private static ImageIcon tile82Icon2 = null;
	/**
	 * Holds tile 83 (filled by getTile83Icon).
	 */
	private static ImageIcon tile83Icon2 = null;
	private static ImageIcon tile84Icon = null;
	/**
	 * Holds tile 85 (filled by getTile85Icon). tile85Icon is not filled by any getter here.
	 */
	private static ImageIcon tile85Icon2 = null;
	/**
	 * Holds tile 86 (filled by getTile86Icon).
	 */
	private static ImageIcon tile86Icon2 = null;
	/**
	 * Holds tile 87 and is shared by getTile87Icon and getTile87Image.
	 */
	private static ImageIcon tile87Icon2 = null;
	private static ImageIcon tile88Icon = null;
	private static ImageIcon tile89Icon = null;
	private static ImageIcon tile90Icon = null;
	private static ImageIcon tile91Icon = null;
	private static ImageIcon tile101Icon = null;
	private static ImageIcon tile102Icon = null;
	private static ImageIcon tile103Icon = null;
	private static ImageIcon tile104Icon = null;
	private static ImageIcon tile124Icon = null;
	private static ImageIcon spareIcon21 = null;
	private static ImageIcon tile107Icon = null;
	private static ImageIcon tile108Icon = null;
	private static ImageIcon tile109Icon = null;
	private static ImageIcon tile110Icon = null;
	private static ImageIcon tile111Icon = null;
	private static ImageIcon tile112Icon = null;
	private static ImageIcon tile113Icon = null;
	private static ImageIcon tile114Icon = null;
	private static ImageIcon spareIcon18 = null;
	private static ImageIcon spareIcon19 = null;
	private static ImageIcon spareIcon20 = null;
	/**
	 * Holds tile 118 (filled by getTile118Icon).
	 */
	private static ImageIcon tile118Icon2 = null;
	/**
	 * Holds tile 92 (filled by getTile92Icon).
	 */
	private static ImageIcon tile92Icon2 = null;
	private static ImageIcon tile93Icon = null;
	private static ImageIcon tile94Icon = null;
	private static ImageIcon tile100Icon = null;
	private static ImageIcon tile99Icon = null;
	private static ImageIcon tile119Icon = null;
	private static ImageIcon tile120Icon = null;
	private static ImageIcon tile121Icon = null;
	private static ImageIcon tile122Icon = null;
	private static ImageIcon tile123Icon = null;

	/**
	 * The first call runs the private constructor, so it pays for reading both images; later calls
	 * return that same object. The constructor catches every Exception itself, so a read failure
	 * still yields an instance, just one with a null sheet and zero tile sizes.
	 */
	public static ImageLoader getInstance() {
		if(instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}
	
	/**
	 * Private, so instances come only from getInstance. It runs the sheet and overlay reads once
	 * and fills the dimensions that every crop depends on.
	 */
	private ImageLoader() {
		try {
			// ImageIO.read returns null instead of throwing when no installed reader can decode
			// the data, which is why the result is checked before its size is used.
			sheet = ImageIO.read(ImageResources.openResource(ImageResources.sheetPath));
			// When the sheet is null, tileHeight, tileWidth and tileStep keep their 0 defaults.
			// Each later sheet-based getter then hits a NullPointerException on sheet.getSubimage,
			// which its catch block turns into null.
			if(sheet != null) {
				// The full sheet height becomes the tile height, since all tiles share one row at
				// y = 0. The width is then split by integer division into 125 slots. For example,
				// a 2010 px sheet gives 16, leaving the rightmost 10 px outside every tile. For
				// any index 0 to 124, x + tileWidth is at most 125 × tileStep, so it never exceeds
				// the sheet width.
				tileHeight = sheet.getHeight();
				//The sheet holds 125 tiles side by side
				tileStep = tileWidth = (sheet.getWidth() / 125);
			}
			// Read only after the sheet has been read without an exception. A failure in the sheet
			// read jumps straight to the catch block, leaving overlay null.
			overlay = ImageIO.read(ImageResources.openResource(ImageResources.overlayPath));
		} catch(Exception ex) {
			// Failures are only printed. The caller gets a constructed loader and learns of the
			// problem later, through getters that return null.
			ex.printStackTrace();
		}
	}
	
	//Accessors
	
	public ImageIcon getTile5Icon() {
		// Template shared by the sheet-based Icon getters. The cached field is copied into a
		// local. When icons are enabled and the field is still null, tile 5 is cropped at x =
		// tileStep × 5 = 80 for a 16 px step, y = 0, tileWidth × tileHeight, and stored. When
		// iconsDisabled is set, whatever is already cached is returned, which is null if the tile
		// was never built. getSubimage shares pixel data with the sheet rather than copying it.
		try {
			ImageIcon icon5 = ImageLoader.tile5Icon;
				// The flag is read on every call, not once. Clearing it later lets a tile be built
				// on its next request, and setting it never drops an icon that is already cached.
				if(!ImageResources.iconsDisabled) {
					if(icon5 == null) {
						ImageLoader.tile5Icon = new ImageIcon(sheet.getSubimage(tileStep * 5, 0, tileWidth, tileHeight));
					}
					// Re-reads the field so that a freshly built icon is returned instead of the
					// stale null copy taken above.
					icon5 = ImageLoader.tile5Icon;
				}
				return icon5;
		} catch(Exception e) {
			// Any failure, such as a null sheet, is printed here and reported to the caller only
			// as null, so callers must handle a null icon.
			e.printStackTrace();
			return null;
		}
	}
	
	public ImageIcon getTile6Icon() {
		// Crops tile 6 at x = tileStep × 6 into tile6Icon on first use, following the getTile5Icon
		// pattern.
		try {
			ImageIcon icon6 = ImageLoader.tile6Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon6 == null) {
						ImageLoader.tile6Icon = new ImageIcon(sheet.getSubimage(tileStep * 6, 0, tileWidth, tileHeight));
					}
					icon6 = ImageLoader.tile6Icon;
				}
				return icon6;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public ImageIcon getTile8Icon() {
		// Crops tile 8 at x = tileStep × 8 into tile8Icon on first use. Tile 7 has no getter here.
		try {
			ImageIcon icon8 = ImageLoader.tile8Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon8 == null) {
						ImageLoader.tile8Icon = new ImageIcon(sheet.getSubimage(tileStep * 8, 0, tileWidth, tileHeight));
					}
					icon8 = ImageLoader.tile8Icon;
				}
				return icon8;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public ImageIcon getTile9Icon() {
		// Crops tile 9 into tile9Icon. The field is shared with getTile9Image, so whichever of the
		// two runs first builds the icon for both.
		try {
			ImageIcon icon9 = ImageLoader.tile9Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon9 == null) {
						ImageLoader.tile9Icon = new ImageIcon(sheet.getSubimage(tileStep * 9, 0, tileWidth, tileHeight));
					}
					icon9 = ImageLoader.tile9Icon;
				}
				return icon9;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/** The window icon of the information boxes (MessageBoxThread). */
	public Image getInfoIcon() {
		// Delegates straight to ImageResources.getImage. It bypasses the sheet, the cache fields,
		// the iconsDisabled flag and any exception handling, so a failure inside that call reaches
		// the caller.
		return ImageResources.getImage(ImageResources.INFO_ICON);
	}

	/**
	 * Shares tile9Icon with getTile9Icon and returns the icon's underlying Image. While
	 * iconsDisabled is set and tile 9 was never built, the local stays null and getImage throws a
	 * NullPointerException. The catch block prints it and returns null.
	 */
	public Image getTile9Image() {
		try {
			ImageIcon icon9 = ImageLoader.tile9Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon9 == null) {
						ImageLoader.tile9Icon = new ImageIcon(sheet.getSubimage(tileStep * 9, 0, tileWidth, tileHeight));
					}
					icon9 = ImageLoader.tile9Icon;
				}
				// Unlike the Icon getters, this line dereferences the icon, so the null-cache case
				// ends in the catch block instead of a plain null return.
				return icon9.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 10 into tile10Icon, which it shares with getTile10Image.
	 */
	public ImageIcon getTile10Icon() {
		try {
			ImageIcon icon10 = ImageLoader.tile10Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon10 == null) {
						ImageLoader.tile10Icon = new ImageIcon(sheet.getSubimage(tileStep * 10, 0, tileWidth, tileHeight));
					}
					icon10 = ImageLoader.tile10Icon;
				}
				return icon10;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 10, sharing tile10Icon with getTile10Icon. It returns null through the
	 * catch block when the flag blocks building and the cache is empty.
	 */
	public Image getTile10Image() {
		try {
			ImageIcon icon10 = ImageLoader.tile10Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon10 == null) {
						ImageLoader.tile10Icon = new ImageIcon(sheet.getSubimage(tileStep * 10, 0, tileWidth, tileHeight));
					}
					icon10 = ImageLoader.tile10Icon;
				}
				return icon10.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 11, cached in tile11Icon. No Icon getter for tile 11 appears here, so
	 * this is the only path that fills that field.
	 */
	public Image getTile11Image() {
		try {
			ImageIcon icon11 = ImageLoader.tile11Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon11 == null) {
						ImageLoader.tile11Icon = new ImageIcon(sheet.getSubimage(tileStep * 11, 0, tileWidth, tileHeight));
					}
					icon11 = ImageLoader.tile11Icon;
				}
				return icon11.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 12 into tile12Icon, which it shares with getTile12Image.
	 */
	public ImageIcon getTile12Icon() {
		try {
			ImageIcon icon12 = ImageLoader.tile12Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon12 == null) {
						ImageLoader.tile12Icon = new ImageIcon(sheet.getSubimage(tileStep * 12, 0, tileWidth, tileHeight));
					}
					icon12 = ImageLoader.tile12Icon;
				}
				return icon12;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 12 through the shared tile12Icon cache. It returns null if the cache is
	 * empty while iconsDisabled is set.
	 */
	public Image getTile12Image() {
		try {
			ImageIcon icon12 = ImageLoader.tile12Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon12 == null) {
						ImageLoader.tile12Icon = new ImageIcon(sheet.getSubimage(tileStep * 12, 0, tileWidth, tileHeight));
					}
					icon12 = ImageLoader.tile12Icon;
				}
				return icon12.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 13 into tile13Icon, which it shares with getTile13Image.
	 */
	public ImageIcon getTile13Icon() {
		try {
			ImageIcon icon13 = ImageLoader.tile13Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon13 == null) {
						ImageLoader.tile13Icon = new ImageIcon(sheet.getSubimage(tileStep * 13, 0, tileWidth, tileHeight));
					}
					icon13 = ImageLoader.tile13Icon;
				}
				return icon13;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 13 through the shared tile13Icon cache.
	 */
	public Image getTile13Image() {
		try {
			ImageIcon icon13 = ImageLoader.tile13Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon13 == null) {
						ImageLoader.tile13Icon = new ImageIcon(sheet.getSubimage(tileStep * 13, 0, tileWidth, tileHeight));
					}
					icon13 = ImageLoader.tile13Icon;
				}
				return icon13.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 14 into tile14Icon, which it shares with getTile14Image.
	 */
	public ImageIcon getTile14Icon() {
		try {
			ImageIcon icon14 = ImageLoader.tile14Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon14 == null) {
						ImageLoader.tile14Icon = new ImageIcon(sheet.getSubimage(tileStep * 14, 0, tileWidth, tileHeight));
					}
					icon14 = ImageLoader.tile14Icon;
				}
				return icon14;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 14 through the shared tile14Icon cache.
	 */
	public Image getTile14Image() {
		try {
			ImageIcon icon14 = ImageLoader.tile14Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon14 == null) {
						ImageLoader.tile14Icon = new ImageIcon(sheet.getSubimage(tileStep * 14, 0, tileWidth, tileHeight));
					}
					icon14 = ImageLoader.tile14Icon;
				}
				return icon14.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 15 and the only filler of tile15Icon. It returns null through the catch
	 * block when no icon can be produced.
	 */
	public Image getTile15Image() {
		try {
			ImageIcon icon15 = ImageLoader.tile15Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon15 == null) {
						ImageLoader.tile15Icon = new ImageIcon(sheet.getSubimage(tileStep * 15, 0, tileWidth, tileHeight));
					}
					icon15 = ImageLoader.tile15Icon;
				}
				return icon15.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 16 at x = tileStep × 16 into tile16Icon.
	 */
	public ImageIcon getTile16Icon() {
		try {
			ImageIcon icon16 = ImageLoader.tile16Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon16 == null) {
						ImageLoader.tile16Icon = new ImageIcon(sheet.getSubimage(tileStep * 16, 0, tileWidth, tileHeight));
					}
					icon16 = ImageLoader.tile16Icon;
				}
				return icon16;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 17 into tile17Icon, which it shares with getTile17Image.
	 */
	public ImageIcon getTile17Icon() {
		try {
			ImageIcon icon17 = ImageLoader.tile17Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon17 == null) {
						ImageLoader.tile17Icon = new ImageIcon(sheet.getSubimage(tileStep * 17, 0, tileWidth, tileHeight));
					}
					icon17 = ImageLoader.tile17Icon;
				}
				return icon17;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 20 into tile20Icon, which it shares with getTile20Image. The getters for 18 to 20
	 * appear out of numeric order, but each crops only its own index.
	 */
	public ImageIcon getTile20Icon() {
		try {
			ImageIcon icon20 = ImageLoader.tile20Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon20 == null) {
						ImageLoader.tile20Icon = new ImageIcon(sheet.getSubimage(tileStep * 20, 0, tileWidth, tileHeight));
					}
					icon20 = ImageLoader.tile20Icon;
				}
				return icon20;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 19 into tile19Icon, which it shares with getTile19Image.
	 */
	public ImageIcon getTile19Icon() {
		try {
			ImageIcon icon19 = ImageLoader.tile19Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon19 == null) {
						ImageLoader.tile19Icon = new ImageIcon(sheet.getSubimage(tileStep * 19, 0, tileWidth, tileHeight));
					}
					icon19 = ImageLoader.tile19Icon;
				}
				return icon19;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 18 into tile18Icon, which it shares with getTile18Image.
	 */
	public ImageIcon getTile18Icon() {
		try {
			ImageIcon icon18 = ImageLoader.tile18Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon18 == null) {
						ImageLoader.tile18Icon = new ImageIcon(sheet.getSubimage(tileStep * 18, 0, tileWidth, tileHeight));
					}
					icon18 = ImageLoader.tile18Icon;
				}
				return icon18;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 25 at x = tileStep × 25 into tile25Icon.
	 */
	public ImageIcon getTile25Icon() {
		try {
			ImageIcon icon25 = ImageLoader.tile25Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon25 == null) {
						ImageLoader.tile25Icon = new ImageIcon(sheet.getSubimage(tileStep * 25, 0, tileWidth, tileHeight));
					}
					icon25 = ImageLoader.tile25Icon;
				}
				return icon25;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 21 into tile21Icon, which it shares with getTile21Image.
	 */
	public ImageIcon getTile21Icon() {
		try {
			ImageIcon icon21 = ImageLoader.tile21Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon21 == null) {
						ImageLoader.tile21Icon = new ImageIcon(sheet.getSubimage(tileStep * 21, 0, tileWidth, tileHeight));
					}
					icon21 = ImageLoader.tile21Icon;
				}
				return icon21;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 22 at x = tileStep × 22 into tile22Icon.
	 */
	public ImageIcon getTile22Icon() {
		try {
			ImageIcon icon22 = ImageLoader.tile22Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon22 == null) {
						ImageLoader.tile22Icon = new ImageIcon(sheet.getSubimage(tileStep * 22, 0, tileWidth, tileHeight));
					}
					icon22 = ImageLoader.tile22Icon;
				}
				return icon22;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 23 at x = tileStep × 23 into tile23Icon.
	 */
	public ImageIcon getTile23Icon() {
		try {
			ImageIcon icon23 = ImageLoader.tile23Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon23 == null) {
						ImageLoader.tile23Icon = new ImageIcon(sheet.getSubimage(tileStep * 23, 0, tileWidth, tileHeight));
					}
					icon23 = ImageLoader.tile23Icon;
				}
				return icon23;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 24 into tile24Icon, which it shares with getTile24Image.
	 */
	public ImageIcon getTile24Icon() {
		try {
			ImageIcon icon24 = ImageLoader.tile24Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon24 == null) {
						ImageLoader.tile24Icon = new ImageIcon(sheet.getSubimage(tileStep * 24, 0, tileWidth, tileHeight));
					}
					icon24 = ImageLoader.tile24Icon;
				}
				return icon24;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 17, reusing tile17Icon, so an icon built by getTile17Icon is not cropped
	 * again.
	 */
	public Image getTile17Image() {
		try {
			ImageIcon icon17 = ImageLoader.tile17Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon17 == null) {
						ImageLoader.tile17Icon = new ImageIcon(sheet.getSubimage(tileStep * 17, 0, tileWidth, tileHeight));
					}
					icon17 = ImageLoader.tile17Icon;
				}
				return icon17.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 20 through the shared tile20Icon cache.
	 */
	public Image getTile20Image() {
		try {
			ImageIcon icon20 = ImageLoader.tile20Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon20 == null) {
						ImageLoader.tile20Icon = new ImageIcon(sheet.getSubimage(tileStep * 20, 0, tileWidth, tileHeight));
					}
					icon20 = ImageLoader.tile20Icon;
				}
				return icon20.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 19 through the shared tile19Icon cache.
	 */
	public Image getTile19Image() {
		try {
			ImageIcon icon19 = ImageLoader.tile19Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon19 == null) {
						ImageLoader.tile19Icon = new ImageIcon(sheet.getSubimage(tileStep * 19, 0, tileWidth, tileHeight));
					}
					icon19 = ImageLoader.tile19Icon;
				}
				return icon19.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 18 through the shared tile18Icon cache.
	 */
	public Image getTile18Image() {
		try {
			ImageIcon icon18 = ImageLoader.tile18Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon18 == null) {
						ImageLoader.tile18Icon = new ImageIcon(sheet.getSubimage(tileStep * 18, 0, tileWidth, tileHeight));
					}
					icon18 = ImageLoader.tile18Icon;
				}
				return icon18.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 21 through the shared tile21Icon cache.
	 */
	public Image getTile21Image() {
		try {
			ImageIcon icon21 = ImageLoader.tile21Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon21 == null) {
						ImageLoader.tile21Icon = new ImageIcon(sheet.getSubimage(tileStep * 21, 0, tileWidth, tileHeight));
					}
					icon21 = ImageLoader.tile21Icon;
				}
				return icon21.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 24 through the shared tile24Icon cache.
	 */
	public Image getTile24Image() {
		try {
			ImageIcon icon24 = ImageLoader.tile24Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon24 == null) {
						ImageLoader.tile24Icon = new ImageIcon(sheet.getSubimage(tileStep * 24, 0, tileWidth, tileHeight));
					}
					icon24 = ImageLoader.tile24Icon;
				}
				return icon24.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 26 at x = tileStep × 26 into tile26Icon.
	 */
	public ImageIcon getTile26Icon() {
		try {
			ImageIcon icon26 = ImageLoader.tile26Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon26 == null) {
						ImageLoader.tile26Icon = new ImageIcon(sheet.getSubimage(tileStep * 26, 0, tileWidth, tileHeight));
					}
					icon26 = ImageLoader.tile26Icon;
				}
				return icon26;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 27 into tile27Icon, which it shares with getTile27Image.
	 */
	public ImageIcon getTile27Icon() {
		try {
			ImageIcon icon27 = ImageLoader.tile27Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon27 == null) {
						ImageLoader.tile27Icon = new ImageIcon(sheet.getSubimage(tileStep * 27, 0, tileWidth, tileHeight));
					}
					icon27 = ImageLoader.tile27Icon;
				}
				return icon27;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 27 through the shared tile27Icon cache.
	 */
	public Image getTile27Image() {
		try {
			ImageIcon icon27 = ImageLoader.tile27Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon27 == null) {
						ImageLoader.tile27Icon = new ImageIcon(sheet.getSubimage(tileStep * 27, 0, tileWidth, tileHeight));
					}
					icon27 = ImageLoader.tile27Icon;
				}
				return icon27.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Same cache-and-flag rule as the tile getters, but the icon comes from
	 * ImageResources.loadIcon with fileIconPath, not from the sheet. It therefore works even when
	 * the sheet failed to load.
	 */
	public ImageIcon getFileIcon() {
		try {
			ImageIcon icon = ImageLoader.fileIcon;
			if(!ImageResources.iconsDisabled) {
				if(icon == null) {
					// If loadIcon returns null, the field stays null and the load is tried again
					// on the next call.
					ImageLoader.fileIcon = ImageResources.loadIcon(ImageResources.fileIconPath);
				}
				icon = ImageLoader.fileIcon;
			}
			return icon;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 28 at x = tileStep × 28 into tile28Icon.
	 */
	public ImageIcon getTile28Icon() {
		try {
			ImageIcon icon28 = ImageLoader.tile28Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon28 == null) {
						ImageLoader.tile28Icon = new ImageIcon(sheet.getSubimage(tileStep * 28, 0, tileWidth, tileHeight));
					}
					icon28 = ImageLoader.tile28Icon;
				}
				return icon28;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 29 at x = tileStep × 29 into tile29Icon.
	 */
	public ImageIcon getTile29Icon() {
		try {
			ImageIcon icon29 = ImageLoader.tile29Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon29 == null) {
						ImageLoader.tile29Icon = new ImageIcon(sheet.getSubimage(tileStep * 29, 0, tileWidth, tileHeight));
					}
					icon29 = ImageLoader.tile29Icon;
				}
				return icon29;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 30 into tile30Icon, which it shares with getTile30Image.
	 */
	public ImageIcon getTile30Icon() {
		try {
			ImageIcon icon30 = ImageLoader.tile30Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon30 == null) {
						ImageLoader.tile30Icon = new ImageIcon(sheet.getSubimage(tileStep * 30, 0, tileWidth, tileHeight));
					}
					icon30 = ImageLoader.tile30Icon;
				}
				return icon30;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 30 through the shared tile30Icon cache.
	 */
	public Image getTile30Image() {
		try {
			ImageIcon icon30 = ImageLoader.tile30Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon30 == null) {
						ImageLoader.tile30Icon = new ImageIcon(sheet.getSubimage(tileStep * 30, 0, tileWidth, tileHeight));
					}
					icon30 = ImageLoader.tile30Icon;
				}
				return icon30.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 31 into tile31Icon, which it shares with getTile31Image.
	 */
	public ImageIcon getTile31Icon() {
		try {
			ImageIcon icon31 = ImageLoader.tile31Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon31 == null) {
						ImageLoader.tile31Icon = new ImageIcon(sheet.getSubimage(tileStep * 31, 0, tileWidth, tileHeight));
					}
					icon31 = ImageLoader.tile31Icon;
				}
				return icon31;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 31 through the shared tile31Icon cache.
	 */
	public Image getTile31Image() {
		try {
			ImageIcon icon31 = ImageLoader.tile31Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon31 == null) {
						ImageLoader.tile31Icon = new ImageIcon(sheet.getSubimage(tileStep * 31, 0, tileWidth, tileHeight));
					}
					icon31 = ImageLoader.tile31Icon;
				}
				return icon31.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 34 into tile34Icon, which it shares with getTile34Image. Tiles 32 and 33 have no
	 * getters here.
	 */
	public ImageIcon getTile34Icon() {
		try {
			ImageIcon icon34 = ImageLoader.tile34Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon34 == null) {
						ImageLoader.tile34Icon = new ImageIcon(sheet.getSubimage(tileStep * 34, 0, tileWidth, tileHeight));
					}
					icon34 = ImageLoader.tile34Icon;
				}
				return icon34;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 34 through the shared tile34Icon cache.
	 */
	public Image getTile34Image() {
		try {
			ImageIcon icon34 = ImageLoader.tile34Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon34 == null) {
						ImageLoader.tile34Icon = new ImageIcon(sheet.getSubimage(tileStep * 34, 0, tileWidth, tileHeight));
					}
					icon34 = ImageLoader.tile34Icon;
				}
				return icon34.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 35 at x = tileStep × 35 into tile35Icon.
	 */
	public ImageIcon getTile35Icon() {
		try {
			ImageIcon icon35 = ImageLoader.tile35Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon35 == null) {
						ImageLoader.tile35Icon = new ImageIcon(sheet.getSubimage(tileStep * 35, 0, tileWidth, tileHeight));
					}
					icon35 = ImageLoader.tile35Icon;
				}
				return icon35;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 37, the only filler of tile37Icon. It returns null through the catch
	 * block if the flag blocks building and nothing is cached.
	 */
	public Image getTile37Image() {
		try {
			ImageIcon icon37 = ImageLoader.tile37Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon37 == null) {
						ImageLoader.tile37Icon = new ImageIcon(sheet.getSubimage(tileStep * 37, 0, tileWidth, tileHeight));
					}
					icon37 = ImageLoader.tile37Icon;
				}
				return icon37.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 38 into tile38Icon, which it shares with getTile38Image.
	 */
	public ImageIcon getTile38Icon() {
		try {
			ImageIcon icon38 = ImageLoader.tile38Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon38 == null) {
						ImageLoader.tile38Icon = new ImageIcon(sheet.getSubimage(tileStep * 38, 0, tileWidth, tileHeight));
					}
					icon38 = ImageLoader.tile38Icon;
				}
				return icon38;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 38 through the shared tile38Icon cache.
	 */
	public Image getTile38Image() {
		try {
			ImageIcon icon38 = ImageLoader.tile38Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon38 == null) {
						ImageLoader.tile38Icon = new ImageIcon(sheet.getSubimage(tileStep * 38, 0, tileWidth, tileHeight));
					}
					icon38 = ImageLoader.tile38Icon;
				}
				return icon38.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 39 at x = tileStep × 39 into tile39Icon.
	 */
	public ImageIcon getTile39Icon() {
		try {
			ImageIcon icon39 = ImageLoader.tile39Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon39 == null) {
						ImageLoader.tile39Icon = new ImageIcon(sheet.getSubimage(tileStep * 39, 0, tileWidth, tileHeight));
					}
					icon39 = ImageLoader.tile39Icon;
				}
				return icon39;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 40 at x = tileStep × 40 into tile40Icon.
	 */
	public ImageIcon getTile40Icon() {
		try {
			ImageIcon icon40 = ImageLoader.tile40Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon40 == null) {
						ImageLoader.tile40Icon = new ImageIcon(sheet.getSubimage(tileStep * 40, 0, tileWidth, tileHeight));
					}
					icon40 = ImageLoader.tile40Icon;
				}
				return icon40;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 41 at x = tileStep × 41 into tile41Icon.
	 */
	public ImageIcon getTile41Icon() {
		try {
			ImageIcon icon41 = ImageLoader.tile41Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon41 == null) {
						ImageLoader.tile41Icon = new ImageIcon(sheet.getSubimage(tileStep * 41, 0, tileWidth, tileHeight));
					}
					icon41 = ImageLoader.tile41Icon;
				}
				return icon41;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 42 at x = tileStep × 42 into tile42Icon.
	 */
	public ImageIcon getTile42Icon() {
		try {
			ImageIcon icon42 = ImageLoader.tile42Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon42 == null) {
						ImageLoader.tile42Icon = new ImageIcon(sheet.getSubimage(tileStep * 42, 0, tileWidth, tileHeight));
					}
					icon42 = ImageLoader.tile42Icon;
				}
				return icon42;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 43 at x = tileStep × 43 into tile43Icon.
	 */
	public ImageIcon getTile43Icon() {
		try {
			ImageIcon icon43 = ImageLoader.tile43Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon43 == null) {
						ImageLoader.tile43Icon = new ImageIcon(sheet.getSubimage(tileStep * 43, 0, tileWidth, tileHeight));
					}
					icon43 = ImageLoader.tile43Icon;
				}
				return icon43;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 44 at x = tileStep × 44 into tile44Icon.
	 */
	public ImageIcon getTile44Icon() {
		try {
			ImageIcon icon44 = ImageLoader.tile44Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon44 == null) {
						ImageLoader.tile44Icon = new ImageIcon(sheet.getSubimage(tileStep * 44, 0, tileWidth, tileHeight));
					}
					icon44 = ImageLoader.tile44Icon;
				}
				return icon44;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 45, the only filler of tile45Icon.
	 */
	public Image getTile45Image() {
		try {
			ImageIcon icon45 = ImageLoader.tile45Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon45 == null) {
						ImageLoader.tile45Icon = new ImageIcon(sheet.getSubimage(tileStep * 45, 0, tileWidth, tileHeight));
					}
					icon45 = ImageLoader.tile45Icon;
				}
				return icon45.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 49 but caches it in tile54Icon. From here to getTile63Icon, each getter stores
	 * its tile in a field named for a different number. Renaming or reusing those fields must keep
	 * each field tied to one tile index, or two getters would return the same picture.
	 */
	public ImageIcon getTile49Icon() {
		try {
			ImageIcon icon49 = ImageLoader.tile54Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon49 == null) {
						ImageLoader.tile54Icon = new ImageIcon(sheet.getSubimage(tileStep * 49, 0, tileWidth, tileHeight));
					}
					icon49 = ImageLoader.tile54Icon;
				}
				return icon49;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 53 at x = tileStep × 53 and caches it in tile59Icon.
	 */
	public ImageIcon getTile53Icon() {
		try {
			ImageIcon icon53 = ImageLoader.tile59Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon53 == null) {
						ImageLoader.tile59Icon = new ImageIcon(sheet.getSubimage(tileStep * 53, 0, tileWidth, tileHeight));
					}
					icon53 = ImageLoader.tile59Icon;
				}
				return icon53;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 54 and caches it in tile60Icon, not tile54Icon, which already holds tile 49.
	 */
	public ImageIcon getTile54Icon() {
		try {
			ImageIcon icon54 = ImageLoader.tile60Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon54 == null) {
						ImageLoader.tile60Icon = new ImageIcon(sheet.getSubimage(tileStep * 54, 0, tileWidth, tileHeight));
					}
					icon54 = ImageLoader.tile60Icon;
				}
				return icon54;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 55 and caches it in tile61Icon.
	 */
	public ImageIcon getTile55Icon() {
		try {
			ImageIcon icon55 = ImageLoader.tile61Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon55 == null) {
						ImageLoader.tile61Icon = new ImageIcon(sheet.getSubimage(tileStep * 55, 0, tileWidth, tileHeight));
					}
					icon55 = ImageLoader.tile61Icon;
				}
				return icon55;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 57 and caches it in tile63Icon. Tile 56 has no getter here.
	 */
	public ImageIcon getTile57Icon() {
		try {
			ImageIcon icon57 = ImageLoader.tile63Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon57 == null) {
						ImageLoader.tile63Icon = new ImageIcon(sheet.getSubimage(tileStep * 57, 0, tileWidth, tileHeight));
					}
					icon57 = ImageLoader.tile63Icon;
				}
				return icon57;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 58 and caches it in tile65Icon.
	 */
	public ImageIcon getTile58Icon() {
		try {
			ImageIcon icon58 = ImageLoader.tile65Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon58 == null) {
						ImageLoader.tile65Icon = new ImageIcon(sheet.getSubimage(tileStep * 58, 0, tileWidth, tileHeight));
					}
					icon58 = ImageLoader.tile65Icon;
				}
				return icon58;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 59 and caches it in tile66Icon.
	 */
	public ImageIcon getTile59Icon() {
		try {
			ImageIcon icon59 = ImageLoader.tile66Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon59 == null) {
						ImageLoader.tile66Icon = new ImageIcon(sheet.getSubimage(tileStep * 59, 0, tileWidth, tileHeight));
					}
					icon59 = ImageLoader.tile66Icon;
				}
				return icon59;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 60 and caches it in tile67Icon.
	 */
	public ImageIcon getTile60Icon() {
		try {
			ImageIcon icon60 = ImageLoader.tile67Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon60 == null) {
						ImageLoader.tile67Icon = new ImageIcon(sheet.getSubimage(tileStep * 60, 0, tileWidth, tileHeight));
					}
					icon60 = ImageLoader.tile67Icon;
				}
				return icon60;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 61 and caches it in tile68Icon.
	 */
	public ImageIcon getTile61Icon() {
		try {
			ImageIcon icon61 = ImageLoader.tile68Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon61 == null) {
						ImageLoader.tile68Icon = new ImageIcon(sheet.getSubimage(tileStep * 61, 0, tileWidth, tileHeight));
					}
					icon61 = ImageLoader.tile68Icon;
				}
				return icon61;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 62 and caches it in tile69Icon.
	 */
	public ImageIcon getTile62Icon() {
		try {
			ImageIcon icon62 = ImageLoader.tile69Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon62 == null) {
						ImageLoader.tile69Icon = new ImageIcon(sheet.getSubimage(tileStep * 62, 0, tileWidth, tileHeight));
					}
					icon62 = ImageLoader.tile69Icon;
				}
				return icon62;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 63 and caches it in tile70Icon. Tile 64 has no getter here.
	 */
	public ImageIcon getTile63Icon() {
		try {
			ImageIcon icon63 = ImageLoader.tile70Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon63 == null) {
						ImageLoader.tile70Icon = new ImageIcon(sheet.getSubimage(tileStep * 63, 0, tileWidth, tileHeight));
					}
					icon63 = ImageLoader.tile70Icon;
				}
				return icon63;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Unlike most getters, it ignores ImageResources.iconsDisabled and always builds tile 65 on
	 * first call, caching it in tile71Image. The field is read and written directly, so the result
	 * is never held back by the flag.
	 */
	public ImageIcon getTile65Icon() {
		try {
				if(tile71Image == null) {
					tile71Image = new ImageIcon(sheet.getSubimage(tileStep * 65, 0, tileWidth, tileHeight));
				}
				return tile71Image;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds tile 66 regardless of iconsDisabled and caches it in tile78Icon2.
	 */
	public ImageIcon getTile66Icon() {
		try {
				if(tile78Icon2 == null) {
					tile78Icon2 = new ImageIcon(sheet.getSubimage(tileStep * 66, 0, tileWidth, tileHeight));
				}
				return tile78Icon2;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds tile 67 regardless of iconsDisabled and caches it in tile78Image, which despite its
	 * name holds an ImageIcon.
	 */
	public ImageIcon getTile67Icon() {
		try {
				if(tile78Image == null) {
					tile78Image = new ImageIcon(sheet.getSubimage(tileStep * 67, 0, tileWidth, tileHeight));
				}
				return tile78Image;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds tile 68 regardless of iconsDisabled and caches it in tile79Icon2.
	 */
	public ImageIcon getTile68Icon() {
		try {
				if(tile79Icon2 == null) {
					tile79Icon2 = new ImageIcon(sheet.getSubimage(tileStep * 68, 0, tileWidth, tileHeight));
				}
				return tile79Icon2;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Back to the flag-checked pattern. It crops tile 69 into tile81Icon2.
	 */
	public ImageIcon getTile69Icon() {
		try {
			ImageIcon icon69 = ImageLoader.tile81Icon2;
				if(!ImageResources.iconsDisabled) {
					if(icon69 == null) {
						ImageLoader.tile81Icon2 = new ImageIcon(sheet.getSubimage(tileStep * 69, 0, tileWidth, tileHeight));
					}
					icon69 = ImageLoader.tile81Icon2;
				}
				return icon69;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 70 into tile82Icon. Tile 82 has its own field, tile82Icon2.
	 */
	public ImageIcon getTile70Icon() {
		try {
			ImageIcon icon70 = ImageLoader.tile82Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon70 == null) {
					ImageLoader.tile82Icon = new ImageIcon(sheet.getSubimage(tileStep * 70, 0, tileWidth, tileHeight));
				}
				icon70 = ImageLoader.tile82Icon;
			}
			return icon70;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 71 into tile83Icon, which it shares with getTile71Image. Tile 83 itself lives in
	 * tile83Icon2.
	 */
	public ImageIcon getTile71Icon() {
		try {
			ImageIcon icon71 = ImageLoader.tile83Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon71 == null) {
						ImageLoader.tile83Icon = new ImageIcon(sheet.getSubimage(tileStep * 71, 0, tileWidth, tileHeight));
					}
					icon71 = ImageLoader.tile83Icon;
				}
				return icon71;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 71 through tile83Icon. It returns null through the catch block if the
	 * cache is empty while iconsDisabled is set.
	 */
	public Image getTile71Image() {
		try {
			ImageIcon icon71 = ImageLoader.tile83Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon71 == null) {
						ImageLoader.tile83Icon = new ImageIcon(sheet.getSubimage(tileStep * 71, 0, tileWidth, tileHeight));
					}
					icon71 = ImageLoader.tile83Icon;
				}
				return icon71.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 78 into tile78Icon, which it shares with getTile78Image. Tiles 72 to 77 have no
	 * getters here.
	 */
	public ImageIcon getTile78Icon() {
		try {
			ImageIcon icon78 = ImageLoader.tile78Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon78 == null) {
					ImageLoader.tile78Icon = new ImageIcon(sheet.getSubimage(tileStep * 78, 0, tileWidth, tileHeight));
				}
				icon78 = ImageLoader.tile78Icon;
			}
			return icon78;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 78 through the shared tile78Icon cache.
	 */
	public Image getTile78Image() {
		try {
			ImageIcon icon78 = ImageLoader.tile78Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon78 == null) {
					ImageLoader.tile78Icon = new ImageIcon(sheet.getSubimage(tileStep * 78, 0, tileWidth, tileHeight));
				}
				icon78 = ImageLoader.tile78Icon;
			}
			return icon78.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 79 at x = tileStep × 79 into tile79Icon.
	 */
	public ImageIcon getTile79Icon() {
		try {
			ImageIcon icon79 = ImageLoader.tile79Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon79 == null) {
					ImageLoader.tile79Icon = new ImageIcon(sheet.getSubimage(tileStep * 79, 0, tileWidth, tileHeight));
				}
				icon79 = ImageLoader.tile79Icon;
			}
			return icon79;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 81 into tile81Icon. Tile 80 has no getter here.
	 */
	public ImageIcon getTile81Icon() {
		try {
			ImageIcon icon81 = ImageLoader.tile81Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon81 == null) {
					ImageLoader.tile81Icon = new ImageIcon(sheet.getSubimage(tileStep * 81, 0, tileWidth, tileHeight));
				}
				icon81 = ImageLoader.tile81Icon;
			}
			return icon81;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 82 into tile82Icon2, separate from tile82Icon, which holds tile 70.
	 */
	public ImageIcon getTile82Icon() {
		try {
			ImageIcon icon82 = ImageLoader.tile82Icon2;
			if(!ImageResources.iconsDisabled) {
				if(icon82 == null) {
					ImageLoader.tile82Icon2 = new ImageIcon(sheet.getSubimage(tileStep * 82, 0, tileWidth, tileHeight));
				}
				icon82 = ImageLoader.tile82Icon2;
			}
			return icon82;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 83 into tile83Icon2, separate from tile83Icon, which holds tile 71.
	 */
	public ImageIcon getTile83Icon() {
		try {
			ImageIcon icon83 = ImageLoader.tile83Icon2;
			if(!ImageResources.iconsDisabled) {
				if(icon83 == null) {
					ImageLoader.tile83Icon2 = new ImageIcon(sheet.getSubimage(tileStep * 83, 0, tileWidth, tileHeight));
				}
				icon83 = ImageLoader.tile83Icon2;
			}
			return icon83;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 84 at x = tileStep × 84 into tile84Icon.
	 */
	public ImageIcon getTile84Icon() {
		try {
			ImageIcon icon84 = ImageLoader.tile84Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon84 == null) {
					ImageLoader.tile84Icon = new ImageIcon(sheet.getSubimage(tileStep * 84, 0, tileWidth, tileHeight));
				}
				icon84 = ImageLoader.tile84Icon;
			}
			return icon84;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 85 into tile85Icon2.
	 */
	public ImageIcon getTile85Icon() {
		try {
			ImageIcon icon85 = ImageLoader.tile85Icon2;
			if(!ImageResources.iconsDisabled) {
				if(icon85 == null) {
					ImageLoader.tile85Icon2 = new ImageIcon(sheet.getSubimage(tileStep * 85, 0, tileWidth, tileHeight));
				}
				icon85 = ImageLoader.tile85Icon2;
			}
			return icon85;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 86 into tile86Icon2.
	 */
	public ImageIcon getTile86Icon() {
		try {
			ImageIcon icon86 = ImageLoader.tile86Icon2;
			if(!ImageResources.iconsDisabled) {
				if(icon86 == null) {
					ImageLoader.tile86Icon2 = new ImageIcon(sheet.getSubimage(tileStep * 86, 0, tileWidth, tileHeight));
				}
				icon86 = ImageLoader.tile86Icon2;
			}
			return icon86;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 87 into tile87Icon2, which it shares with getTile87Image.
	 */
	public ImageIcon getTile87Icon() {
		try {
			ImageIcon icon87 = ImageLoader.tile87Icon2;
			if(!ImageResources.iconsDisabled) {
				if(icon87 == null) {
					ImageLoader.tile87Icon2 = new ImageIcon(sheet.getSubimage(tileStep * 87, 0, tileWidth, tileHeight));
				}
				icon87 = ImageLoader.tile87Icon2;
			}
			return icon87;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 87 through the shared tile87Icon2 cache.
	 */
	public Image getTile87Image() {
		try {
			ImageIcon icon87 = ImageLoader.tile87Icon2;
			if(!ImageResources.iconsDisabled) {
				if(icon87 == null) {
					ImageLoader.tile87Icon2 = new ImageIcon(sheet.getSubimage(tileStep * 87, 0, tileWidth, tileHeight));
				}
				icon87 = ImageLoader.tile87Icon2;
			}
			return icon87.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 88 at x = tileStep × 88 into tile88Icon.
	 */
	public ImageIcon getTile88Icon() {
		try {
			ImageIcon icon88 = ImageLoader.tile88Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon88 == null) {
					ImageLoader.tile88Icon = new ImageIcon(sheet.getSubimage(tileStep * 88, 0, tileWidth, tileHeight));
				}
				icon88 = ImageLoader.tile88Icon;
			}
			return icon88;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 89 at x = tileStep × 89 into tile89Icon.
	 */
	public ImageIcon getTile89Icon() {
		try {
			ImageIcon icon89 = ImageLoader.tile89Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon89 == null) {
						ImageLoader.tile89Icon = new ImageIcon(sheet.getSubimage(tileStep * 89, 0, tileWidth, tileHeight));
					}
					icon89 = ImageLoader.tile89Icon;
				}
				return icon89;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 90 at x = tileStep × 90 into tile90Icon.
	 */
	public ImageIcon getTile90Icon() {
		try {
			ImageIcon icon90 = ImageLoader.tile90Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon90 == null) {
					ImageLoader.tile90Icon = new ImageIcon(sheet.getSubimage(tileStep * 90, 0, tileWidth, tileHeight));
				}
				icon90 = ImageLoader.tile90Icon;
			}
			return icon90;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 91 at x = tileStep × 91 into tile91Icon.
	 */
	public ImageIcon getTile91Icon() {
		try {
			ImageIcon icon91 = ImageLoader.tile91Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon91 == null) {
					ImageLoader.tile91Icon = new ImageIcon(sheet.getSubimage(tileStep * 91, 0, tileWidth, tileHeight));
				}
				icon91 = ImageLoader.tile91Icon;
			}
			return icon91;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 92 into tile92Icon2.
	 */
	public ImageIcon getTile92Icon() {
		try {
			ImageIcon icon92 = ImageLoader.tile92Icon2;
				if(!ImageResources.iconsDisabled) {
					if(icon92 == null) {
						ImageLoader.tile92Icon2 = new ImageIcon(sheet.getSubimage(tileStep * 92, 0, tileWidth, tileHeight));
					}
					icon92 = ImageLoader.tile92Icon2;
				}
				return icon92;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 93 at x = tileStep × 93 into tile93Icon.
	 */
	public ImageIcon getTile93Icon() {
		try {
			ImageIcon icon93 = ImageLoader.tile93Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon93 == null) {
					ImageLoader.tile93Icon = new ImageIcon(sheet.getSubimage(tileStep * 93, 0, tileWidth, tileHeight));
				}
				icon93 = ImageLoader.tile93Icon;
			}
			return icon93;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 94 at x = tileStep × 94 into tile94Icon. Tiles 95 to 98 have no getters here.
	 */
	public ImageIcon getTile94Icon() {
		try {
			ImageIcon icon94 = ImageLoader.tile94Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon94 == null) {
					ImageLoader.tile94Icon = new ImageIcon(sheet.getSubimage(tileStep * 94, 0, tileWidth, tileHeight));
				}
				icon94 = ImageLoader.tile94Icon;
			}
			return icon94;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 99 at x = tileStep × 99 into tile99Icon.
	 */
	public ImageIcon getTile99Icon() {
		try {
			ImageIcon icon99 = ImageLoader.tile99Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon99 == null) {
						ImageLoader.tile99Icon = new ImageIcon(sheet.getSubimage(tileStep * 99, 0, tileWidth, tileHeight));
					}
					icon99 = ImageLoader.tile99Icon;
				}
				return icon99;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 100. With a 16 px step it starts at x = 1600.
	 */
	public ImageIcon getTile100Icon() {
		try {
			ImageIcon icon100 = ImageLoader.tile100Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon100 == null) {
					ImageLoader.tile100Icon = new ImageIcon(sheet.getSubimage(tileStep * 100, 0, tileWidth, tileHeight));
				}
				icon100 = ImageLoader.tile100Icon;
			}
			return icon100;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 101 into tile101Icon, which it shares with getTile101Image.
	 */
	public ImageIcon getTile101Icon() {
		try {
			ImageIcon icon101 = ImageLoader.tile101Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon101 == null) {
						ImageLoader.tile101Icon = new ImageIcon(sheet.getSubimage(tileStep * 101, 0, tileWidth, tileHeight));
					}
					icon101 = ImageLoader.tile101Icon;
				}
				return icon101;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 101 through the shared tile101Icon cache.
	 */
	public Image getTile101Image() {
		try {
			ImageIcon icon101 = ImageLoader.tile101Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon101 == null) {
						ImageLoader.tile101Icon = new ImageIcon(sheet.getSubimage(tileStep * 101, 0, tileWidth, tileHeight));
					}
					icon101 = ImageLoader.tile101Icon;
				}
				return icon101.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 102 at x = tileStep × 102 into tile102Icon.
	 */
	public ImageIcon getTile102Icon() {
		try {
			ImageIcon icon102 = ImageLoader.tile102Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon102 == null) {
					ImageLoader.tile102Icon = new ImageIcon(sheet.getSubimage(tileStep * 102, 0, tileWidth, tileHeight));
				}
				icon102 = ImageLoader.tile102Icon;
			}
			return icon102;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 103 at x = tileStep × 103 into tile103Icon.
	 */
	public ImageIcon getTile103Icon() {
		try {
			ImageIcon icon103 = ImageLoader.tile103Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon103 == null) {
					ImageLoader.tile103Icon = new ImageIcon(sheet.getSubimage(tileStep * 103, 0, tileWidth, tileHeight));
				}
				icon103 = ImageLoader.tile103Icon;
			}
			return icon103;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 104 into tile104Icon, which it shares with getTile104Image.
	 */
	public ImageIcon getTile104Icon() {
		try {
			ImageIcon icon104 = ImageLoader.tile104Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon104 == null) {
					ImageLoader.tile104Icon = new ImageIcon(sheet.getSubimage(tileStep * 104, 0, tileWidth, tileHeight));
				}
				icon104 = ImageLoader.tile104Icon;
			}
			return icon104;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 104 through the shared tile104Icon cache.
	 */
	public Image getTile104Image() {
		try {
			ImageIcon icon104 = ImageLoader.tile104Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon104 == null) {
						ImageLoader.tile104Icon = new ImageIcon(sheet.getSubimage(tileStep * 104, 0, tileWidth, tileHeight));
					}
					icon104 = ImageLoader.tile104Icon;
				}
				return icon104.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 124, the last of the 125 slots. With a 2000 px sheet, tileStep is 16, so the crop
	 * spans x = 1984 to 2000, ending exactly at the sheet edge.
	 */
	public ImageIcon getTile124Icon() {
		try {
			ImageIcon icon124 = ImageLoader.tile124Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon124 == null) {
						ImageLoader.tile124Icon = new ImageIcon(sheet.getSubimage(tileStep * 124, 0, tileWidth, tileHeight));
					}
					icon124 = ImageLoader.tile124Icon;
				}
				return icon124;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 107 at x = tileStep × 107 into tile107Icon.
	 */
	public ImageIcon getTile107Icon() {
		try {
			ImageIcon icon107 = ImageLoader.tile107Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon107 == null) {
					ImageLoader.tile107Icon = new ImageIcon(sheet.getSubimage(tileStep * 107, 0, tileWidth, tileHeight));
				}
				icon107 = ImageLoader.tile107Icon;
			}
			return icon107;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 108 at x = tileStep × 108 into tile108Icon.
	 */
	public ImageIcon getTile108Icon() {
		try {
			ImageIcon icon108 = ImageLoader.tile108Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon108 == null) {
					ImageLoader.tile108Icon = new ImageIcon(sheet.getSubimage(tileStep * 108, 0, tileWidth, tileHeight));
				}
				icon108 = ImageLoader.tile108Icon;
			}
			return icon108;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 109 at x = tileStep × 109 into tile109Icon.
	 */
	public ImageIcon getTile109Icon() {
		try {
			ImageIcon icon109 = ImageLoader.tile109Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon109 == null) {
					ImageLoader.tile109Icon = new ImageIcon(sheet.getSubimage(tileStep * 109, 0, tileWidth, tileHeight));
				}
				icon109 = ImageLoader.tile109Icon;
			}
			return icon109;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 110 at x = tileStep × 110 into tile110Icon.
	 */
	public ImageIcon getTile110Icon() {
		try {
			ImageIcon icon110 = ImageLoader.tile110Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon110 == null) {
					ImageLoader.tile110Icon = new ImageIcon(sheet.getSubimage(tileStep * 110, 0, tileWidth, tileHeight));
				}
				icon110 = ImageLoader.tile110Icon;
			}
			return icon110;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 111 at x = tileStep × 111 into tile111Icon.
	 */
	public ImageIcon getTile111Icon() {
		try {
			ImageIcon icon111 = ImageLoader.tile111Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon111 == null) {
					ImageLoader.tile111Icon = new ImageIcon(sheet.getSubimage(tileStep * 111, 0, tileWidth, tileHeight));
				}
				icon111 = ImageLoader.tile111Icon;
			}
			return icon111;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Image form of tile 112, the only filler of tile112Icon. It returns null through the catch
	 * block when nothing can be built.
	 */
	public Image getTile112Image() {
		try {
			ImageIcon icon112 = ImageLoader.tile112Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon112 == null) {
						ImageLoader.tile112Icon = new ImageIcon(sheet.getSubimage(tileStep * 112, 0, tileWidth, tileHeight));
					}
					icon112 = ImageLoader.tile112Icon;
				}
				return icon112.getImage();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 113 at x = tileStep × 113 into tile113Icon.
	 */
	public ImageIcon getTile113Icon() {
		try {
			ImageIcon icon113 = ImageLoader.tile113Icon;
			if(!ImageResources.iconsDisabled) {
				if(icon113 == null) {
					ImageLoader.tile113Icon = new ImageIcon(sheet.getSubimage(tileStep * 113, 0, tileWidth, tileHeight));
				}
				icon113 = ImageLoader.tile113Icon;
			}
			return icon113;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 114 at x = tileStep × 114 into tile114Icon.
	 */
	public ImageIcon getTile114Icon() {
		try {
			ImageIcon icon114 = ImageLoader.tile114Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon114 == null) {
						ImageLoader.tile114Icon = new ImageIcon(sheet.getSubimage(tileStep * 114, 0, tileWidth, tileHeight));
					}
					icon114 = ImageLoader.tile114Icon;
				}
				return icon114;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 118 into tile118Icon2.
	 */
	public ImageIcon getTile118Icon() {
		try {
			ImageIcon icon118 = ImageLoader.tile118Icon2;
				if(!ImageResources.iconsDisabled) {
					if(icon118 == null) {
						ImageLoader.tile118Icon2 = new ImageIcon(sheet.getSubimage(tileStep * 118, 0, tileWidth, tileHeight));
					}
					icon118 = ImageLoader.tile118Icon2;
				}
				return icon118;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 119 at x = tileStep × 119 into tile119Icon.
	 */
	public ImageIcon getTile119Icon() {
		try {
			ImageIcon icon119 = ImageLoader.tile119Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon119 == null) {
						ImageLoader.tile119Icon = new ImageIcon(sheet.getSubimage(tileStep * 119, 0, tileWidth, tileHeight));
					}
					icon119 = ImageLoader.tile119Icon;
				}
				return icon119;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 120 at x = tileStep × 120 into tile120Icon.
	 */
	public ImageIcon getTile120Icon() {
		try {
			ImageIcon icon120 = ImageLoader.tile120Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon120 == null) {
						ImageLoader.tile120Icon = new ImageIcon(sheet.getSubimage(tileStep * 120, 0, tileWidth, tileHeight));
					}
					icon120 = ImageLoader.tile120Icon;
				}
				return icon120;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 121 at x = tileStep × 121 into tile121Icon.
	 */
	public ImageIcon getTile121Icon() {
		try {
			ImageIcon icon121 = ImageLoader.tile121Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon121 == null) {
						ImageLoader.tile121Icon = new ImageIcon(sheet.getSubimage(tileStep * 121, 0, tileWidth, tileHeight));
					}
					icon121 = ImageLoader.tile121Icon;
				}
				return icon121;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 122 at x = tileStep × 122 into tile122Icon.
	 */
	public ImageIcon getTile122Icon() {
		try {
			ImageIcon icon122 = ImageLoader.tile122Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon122 == null) {
						ImageLoader.tile122Icon = new ImageIcon(sheet.getSubimage(tileStep * 122, 0, tileWidth, tileHeight));
					}
					icon122 = ImageLoader.tile122Icon;
				}
				return icon122;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Crops tile 123, the next to last slot, into tile123Icon. With a 16 px step it starts at x =
	 * 1968.
	 */
	public ImageIcon getTile123Icon() {
		try {
			ImageIcon icon123 = ImageLoader.tile123Icon;
				if(!ImageResources.iconsDisabled) {
					if(icon123 == null) {
						ImageLoader.tile123Icon = new ImageIcon(sheet.getSubimage(tileStep * 123, 0, tileWidth, tileHeight));
					}
					icon123 = ImageLoader.tile123Icon;
				}
				return icon123;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
}
