/*
 * Cuts the application's small icons out of one horizontal sheet image and caches each one as an
 * ImageIcon, reached through a single lazily created instance. The constructor reads the sheet and
 * derives the tile size from it: the height is the sheet's height and the width is the sheet's
 * width divided by 66, so tile n starts at x = n * tileStride. Each sheet getter cuts its tile the
 * first time it is asked for, keeps it in a static field and returns that same object afterwards.
 * The strip and card icons come from separate images read on demand, and the dialog and block
 * icons are delegated to ImageResources. The getters that cut an image catch their own exceptions,
 * print them and return null.
 */
package arel;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImageRegistry
{
	/**
	 * The one shared instance, created by getInstance; nothing in this class replaces or clears
	 * it.
	 */
	private static ImageRegistry instance = null;

	/**
	 * Tile size in pixels, set by the constructor and by refresh, which always make tileStride
	 * equal to tileWidth. The getters multiply tileStride by a tile index to get the x offset; a
	 * 1056-px-wide sheet gives 16-px tiles, with tile 3 at x = 48. Unlike the icon caches, these
	 * are instance fields.
	 */
	private int tileHeight = 0;
	private int tileWidth = 0;
	private int tileStride = 0;

	// the sheet holds 66 tiles of equal width side by side
	private static BufferedImage sheet = null;

	/**
	 * Lazily filled cache of cut tiles, one field per tile index. Because these fields are static,
	 * a cached icon outlives a refresh, which swaps the sheet but clears none of them.
	 */
	private static ImageIcon iconCell0 = null;
	private static ImageIcon iconCell1 = null;
	private static ImageIcon iconCell2 = null;
	private static ImageIcon iconCell3 = null;
	private static ImageIcon iconCell4 = null;
	private static ImageIcon iconCell5 = null;
	private static ImageIcon iconCell6 = null;
	private static ImageIcon iconCell7 = null;
	private static ImageIcon iconCell8 = null;
	private static ImageIcon iconCell9 = null;
	private static ImageIcon iconCell10 = null;
	private static ImageIcon iconCell11 = null;
	private static ImageIcon iconCell12 = null;
	private static ImageIcon iconCell13 = null;
	private static ImageIcon iconCell14 = null;
	private static ImageIcon iconCell15 = null;
	private static ImageIcon iconCell16 = null;
	private static ImageIcon iconCell17 = null;
	private static ImageIcon iconCell18 = null;
	private static ImageIcon iconCell19 = null;

	/**
	 * Cached first frames of the strip and card images, each read from its own file rather than
	 * from the sheet.
	 */
	private static ImageIcon stripIcon = null;
	private static ImageIcon cardIcon = null;

	private static ImageIcon iconCell20 = null;
	private static ImageIcon iconCell21 = null;
	private static ImageIcon iconCell22 = null;
	private static ImageIcon iconCell23 = null;
	private static ImageIcon iconCell24 = null;
	private static ImageIcon iconCell25 = null;
	private static ImageIcon iconCell26 = null;
	private static ImageIcon iconCell27 = null;
	private static ImageIcon iconCell28 = null;
	private static ImageIcon iconCell29 = null;
	private static ImageIcon iconCell30 = null;
	private static ImageIcon iconCell31 = null;
	private static ImageIcon iconCell32 = null;
	private static ImageIcon iconCell33 = null;
	private static ImageIcon iconCell34 = null;
	private static ImageIcon iconCell35 = null;
	private static ImageIcon iconCell36 = null;
	private static ImageIcon iconCell37 = null;
	private static ImageIcon iconCell38 = null;
	private static ImageIcon iconCell39 = null;

	private static ImageIcon iconCell40 = null;
	private static ImageIcon iconCell41 = null;
	private static ImageIcon iconCell42 = null;
	private static ImageIcon iconCell43 = null;
	private static ImageIcon iconCell44 = null;
	private static ImageIcon iconCell45 = null;
	private static ImageIcon iconCell46 = null;
	private static ImageIcon iconCell47 = null;
	private static ImageIcon iconCell48 = null;
	private static ImageIcon iconCell49 = null;

	private static ImageIcon iconCell50 = null;

	private static ImageIcon iconCell54 = null;
	private static ImageIcon iconCell55 = null;
	private static ImageIcon iconCell56 = null;
	private static ImageIcon iconCell57 = null;
	private static ImageIcon iconCell58 = null;
	private static ImageIcon iconCell59 = null;
	private static ImageIcon iconCell60 = null;
	private static ImageIcon iconCell61 = null;
	private static ImageIcon iconCell62 = null;
	private static ImageIcon iconCell63 = null;
	private static ImageIcon iconCell64 = null;
	private static ImageIcon iconCell65 = null;

	/**
	 * Creates the instance on the first call. When ImageResources.skipChecks is set, it creates
	 * nothing and returns whatever instance already exists, which is null if none was made.
	 */
	public static ImageRegistry getInstance()
	{
		if(!ImageResources.skipChecks && instance == null)
		{
			instance = new ImageRegistry();
		}

		return instance;
	}

	/**
	 * Private, so getInstance is the only way to build one. If the sheet cannot be read, the
	 * exception is printed, sheet stays null and the tile sizes stay 0; every later cut then
	 * throws inside its getter and yields null.
	 */
	private ImageRegistry()
	{
		try
		{
			sheet = ImageIO.read(ImageResources.open(ImageResources.iconSheet));

			if(!ImageResources.skipChecks)
			{
				// ImageIO.read returns null when no installed reader accepts the data; the
				// constructor stops here and the tile sizes stay 0.
				if(sheet == null)
				{
					return;
				}

				tileHeight = sheet.getHeight();
			}
			// Integer division drops any pixels beyond 66 whole tiles; a 1060-px sheet still gives
			// 16-px tiles. This line also runs when skipChecks bypasses the block above, and in
			// that case tileHeight stays 0.
			tileWidth = sheet.getWidth() / 66;
			tileStride = tileWidth;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/** Reads the icon sheet again (the windows call it before they cut their caption icons). */
	public void refresh()
	{
		try
		{
			BufferedImage image = ImageIO.read(ImageResources.open(ImageResources.iconSheet));
			// A null read keeps the previous sheet and tile sizes, whereas the constructor would
			// store the null.
			if(image != null)
			{
				// Cached icons are not cut again, so only tiles first requested after this call
				// come from the new sheet.
				sheet = image;
				tileHeight = sheet.getHeight();
				tileWidth = sheet.getWidth() / 66;
				tileStride = tileWidth;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/** The picture of the information boxes (MessageBoxThread). */
	public ImageIcon getDialogImage()
	{
		return ImageResources.getIcon(ImageResources.DIALOG_ICON);
	}

	/** The picture of the Block choice on the authorization request card (PresenceRequestCard). */
	public ImageIcon getBlockIcon()
	{
		return ImageResources.getIcon(ImageResources.BLOCK_ICON);
	}

	/**
	 * Tile 0 sits at the sheet's left edge. With ImageResources.skipChecks set, nothing is cut and
	 * the cache is returned as it is, which is null if it was never filled. A null sheet or a tile
	 * outside the sheet makes getSubimage throw; the catch prints the error and returns null, and
	 * because the cache stays empty the next call tries again.
	 */
	public ImageIcon getIconCell0()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell0 == null)
			{
				iconCell0 = new ImageIcon(sheet.getSubimage(0, 0, tileWidth, tileHeight));
			}

			return iconCell0;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * With 16-px tiles, tile 1 covers x = 16 to 31.
	 */
	public ImageIcon getIconCell1()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell1 == null)
			{
				iconCell1 = new ImageIcon(sheet.getSubimage(tileStride * 1, 0, tileWidth, tileHeight));
			}

			return iconCell1;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * With 16-px tiles, tile 2 covers x = 32 to 47.
	 */
	public ImageIcon getIconCell2()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell2 == null)
			{
				iconCell2 = new ImageIcon(sheet.getSubimage(tileStride * 2, 0, tileWidth, tileHeight));
			}

			return iconCell2;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 3 starts 48 px in when tiles are 16 px wide.
	 */
	public ImageIcon getIconCell3()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell3 == null)
			{
				iconCell3 = new ImageIcon(sheet.getSubimage(tileStride * 3, 0, tileWidth, tileHeight));
			}

			return iconCell3;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 4 starts at x = 64 for a 16-px tile width.
	 */
	public ImageIcon getIconCell4()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell4 == null)
			{
				iconCell4 = new ImageIcon(sheet.getSubimage(tileStride * 4, 0, tileWidth, tileHeight));
			}

			return iconCell4;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 5 starts at x = 80 for 16-px tiles.
	 */
	public ImageIcon getIconCell5()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell5 == null)
			{
				iconCell5 = new ImageIcon(sheet.getSubimage(tileStride * 5, 0, tileWidth, tileHeight));
			}

			return iconCell5;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * For 16-px tiles, tile 6 covers x = 96 to 111.
	 */
	public ImageIcon getIconCell6()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell6 == null)
			{
				iconCell6 = new ImageIcon(sheet.getSubimage(tileStride * 6, 0, tileWidth, tileHeight));
			}

			return iconCell6;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 7 starts at x = 112 with 16-px tiles.
	 */
	public ImageIcon getIconCell7()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell7 == null)
			{
				iconCell7 = new ImageIcon(sheet.getSubimage(tileStride * 7, 0, tileWidth, tileHeight));
			}

			return iconCell7;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * With 16-px tiles, tile 8 begins at x = 128.
	 */
	public ImageIcon getIconCell8()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell8 == null)
			{
				iconCell8 = new ImageIcon(sheet.getSubimage(tileStride * 8, 0, tileWidth, tileHeight));
			}

			return iconCell8;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 10 starts at x = 160 for a 16-px tile width.
	 */
	public ImageIcon getIconCell10()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell10 == null)
			{
				iconCell10 = new ImageIcon(sheet.getSubimage(tileStride * 10, 0, tileWidth, tileHeight));
			}

			return iconCell10;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * For 16-px tiles, tile 13 begins at x = 208.
	 */
	public ImageIcon getIconCell13()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell13 == null)
			{
				iconCell13 = new ImageIcon(sheet.getSubimage(tileStride * 13, 0, tileWidth, tileHeight));
			}

			return iconCell13;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 14 starts at x = 224 with 16-px tiles.
	 */
	public ImageIcon getIconCell14()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell14 == null)
			{
				iconCell14 = new ImageIcon(sheet.getSubimage(tileStride * 14, 0, tileWidth, tileHeight));
			}

			return iconCell14;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell15()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell15 == null)
			{
				iconCell15 = new ImageIcon(sheet.getSubimage(tileStride * 15, 0, tileWidth, tileHeight));
			}

			return iconCell15;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * With 16-px tiles, tile 16 covers x = 256 to 271.
	 */
	public ImageIcon getIconCell16()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell16 == null)
			{
				iconCell16 = new ImageIcon(sheet.getSubimage(tileStride * 16, 0, tileWidth, tileHeight));
			}

			return iconCell16;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell17()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell17 == null)
			{
				iconCell17 = new ImageIcon(sheet.getSubimage(tileStride * 17, 0, tileWidth, tileHeight));
			}

			return iconCell17;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 18 starts at x = 288 for 16-px tiles.
	 */
	public ImageIcon getIconCell18()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell18 == null)
			{
                iconCell18 = new ImageIcon(sheet.getSubimage(tileStride * 18, 0, tileWidth, tileHeight));
			}

			return iconCell18;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * With 16-px tiles, tile 19 begins at x = 304.
	 */
	public ImageIcon getIconCell19()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell19 == null)
			{
				iconCell19 = new ImageIcon(sheet.getSubimage(tileStride * 19, 0, tileWidth, tileHeight));
			}

			return iconCell19;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Reads the strip image on the first call and keeps only its leftmost fifth at full height; a
	 * 500 × 40 image gives a 100 × 40 icon. If the read returns null, the cache stays null and the
	 * next call reads the file again. Read and cut failures are printed and give null.
	 */
	public ImageIcon getStripIcon()
	{
		try
		{
			if(!ImageResources.skipChecks && stripIcon == null)
			{
				BufferedImage messangerImage = ImageIO.read(ImageResources.open(ImageResources.stripImage));
				if(messangerImage != null)
				{
					int messangerImageHeight = messangerImage.getHeight();
					int messangerImageWidth = messangerImage.getWidth();
					int frameWidth = messangerImageWidth / 5;

					stripIcon = new ImageIcon(messangerImage.getSubimage(0, 0, frameWidth, messangerImageHeight));
				}
			}

			return stripIcon;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Cuts a fixed 38 × 58 frame from the top-left of the card image, whatever the image's size.
	 * An image smaller than that makes getSubimage throw, so the error is printed and null
	 * returned. As with a null read, the cache stays empty and the next call reads the file again.
	 */
	public ImageIcon getCardIcon()
	{
		try
		{
			if(!ImageResources.skipChecks && cardIcon == null)
			{
				BufferedImage cardImage = ImageIO.read(ImageResources.open(ImageResources.cardImage));
				int frameWidth = 38;
				int frameHeight = 58;

				if(cardImage != null)
				{
					cardIcon = new ImageIcon(cardImage.getSubimage(0, 0, frameWidth, frameHeight));
				}
			}

			return cardIcon;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns the Image behind tile 20 rather than the icon, and it is the only getter that fills
	 * iconCell20. If the cache is still null, for example with skipChecks set, getImage throws a
	 * NullPointerException that the catch turns into a null result.
	 */
	public Image getIconCell20Image()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell20 == null)
			{
				iconCell20 = new ImageIcon(sheet.getSubimage(tileStride * 20, 0, tileWidth, tileHeight));
			}

			return iconCell20.getImage();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 21 starts at x = 336 for 16-px tiles.
	 */
	public ImageIcon getIconCell21()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell21 == null)
			{
				iconCell21 = new ImageIcon(sheet.getSubimage(tileStride * 21, 0, tileWidth, tileHeight));
			}

			return iconCell21;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell22()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell22 == null)
			{
				iconCell22 = new ImageIcon(sheet.getSubimage(tileStride * 22, 0, tileWidth, tileHeight));
			}

			return iconCell22;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * With 16-px tiles, tile 23 begins at x = 368.
	 */
	public ImageIcon getIconCell23()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell23 == null)
			{
				iconCell23 = new ImageIcon(sheet.getSubimage(tileStride * 23, 0, tileWidth, tileHeight));
			}

			return iconCell23;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell24()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell24 == null)
			{
				iconCell24 = new ImageIcon(sheet.getSubimage(tileStride * 24, 0, tileWidth, tileHeight));
			}

			return iconCell24;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 25 starts at x = 400 when tiles are 16 px wide.
	 */
	public ImageIcon getIconCell25()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell25 == null)
			{
				iconCell25 = new ImageIcon(sheet.getSubimage(tileStride * 25, 0, tileWidth, tileHeight));
			}

			return iconCell25;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell26()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell26 == null)
			{
				iconCell26 = new ImageIcon(sheet.getSubimage(tileStride * 26, 0, tileWidth, tileHeight));
			}

			return iconCell26;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * For 16-px tiles, tile 27 covers x = 432 to 447.
	 */
	public ImageIcon getIconCell27()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell27 == null)
			{
				iconCell27 = new ImageIcon(sheet.getSubimage(tileStride * 27, 0, tileWidth, tileHeight));
			}

			return iconCell27;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell28()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell28 == null)
			{
				iconCell28 = new ImageIcon(sheet.getSubimage(tileStride * 28, 0, tileWidth, tileHeight));
			}

			return iconCell28;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 31 starts at x = 496 with 16-px tiles, and its cache is shared with getIconCell31Image.
	 */
	public ImageIcon getIconCell31()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell31 == null)
			{
				iconCell31 = new ImageIcon(sheet.getSubimage(tileStride * 31, 0, tileWidth, tileHeight));
			}

			return iconCell31;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Shares the iconCell31 cache with getIconCell31, so whichever runs first cuts the tile and
	 * both hand out the same pixels. A null cache makes getImage throw, and the catch returns
	 * null.
	 */
	public Image getIconCell31Image()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell31 == null)
			{
				iconCell31 = new ImageIcon(sheet.getSubimage(tileStride * 31, 0, tileWidth, tileHeight));
			}

			return iconCell31.getImage();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * With 16-px tiles, tile 32 begins at x = 512.
	 */
	public ImageIcon getIconCell32()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell32 == null)
			{
                iconCell32 = new ImageIcon(sheet.getSubimage(tileStride * 32, 0, tileWidth, tileHeight));
			}

			return iconCell32;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell34()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell34 == null)
			{
				iconCell34 = new ImageIcon(sheet.getSubimage(tileStride * 34, 0, tileWidth, tileHeight));
			}

			return iconCell34;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 40 starts at x = 640 for 16-px tiles.
	 */
	public ImageIcon getIconCell40()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell40 == null)
			{
				iconCell40 = new ImageIcon(sheet.getSubimage(tileStride * 40, 0, tileWidth, tileHeight));
			}

			return iconCell40;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell41()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell41 == null)
			{
				iconCell41 = new ImageIcon(sheet.getSubimage(tileStride * 41, 0, tileWidth, tileHeight));
			}

			return iconCell41;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * With 16-px tiles, tile 44 covers x = 704 to 719.
	 */
	public ImageIcon getIconCell44()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell44 == null)
			{
				iconCell44 = new ImageIcon(sheet.getSubimage(tileStride * 44, 0, tileWidth, tileHeight));
			}

			return iconCell44;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell45()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell45 == null)
			{
				iconCell45 = new ImageIcon(sheet.getSubimage(tileStride * 45, 0, tileWidth, tileHeight));
			}

			return iconCell45;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 47 starts at x = 752 when tiles are 16 px wide.
	 */
	public ImageIcon getIconCell47()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell47 == null)
			{
				iconCell47 = new ImageIcon(sheet.getSubimage(tileStride * 47, 0, tileWidth, tileHeight));
			}

			return iconCell47;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell48()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell48 == null)
			{
				iconCell48 = new ImageIcon(sheet.getSubimage(tileStride * 48, 0, tileWidth, tileHeight));
			}

			return iconCell48;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * For 16-px tiles, tile 49 begins at x = 784.
	 */
	public ImageIcon getIconCell49()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell49 == null)
			{
				iconCell49 = new ImageIcon(sheet.getSubimage(tileStride * 49, 0, tileWidth, tileHeight));
			}

			return iconCell49;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 54 starts at x = 864 with 16-px tiles, and its cache is shared with getIconCell54Image.
	 */
	public ImageIcon getIconCell54()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell54 == null)
			{
				iconCell54 = new ImageIcon(sheet.getSubimage(tileStride * 54, 0, tileWidth, tileHeight));
			}

			return iconCell54;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Uses the same cache as getIconCell54 and returns the Image held by that cached icon; a cache
	 * still null at this point ends in the catch and a null result.
	 */
	public Image getIconCell54Image()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell54 == null)
			{
				iconCell54 = new ImageIcon(sheet.getSubimage(tileStride * 54, 0, tileWidth, tileHeight));
			}

			return iconCell54.getImage();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell55()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell55 == null)
			{
				iconCell55 = new ImageIcon(sheet.getSubimage(tileStride * 55, 0, tileWidth, tileHeight));
			}

			return iconCell55;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * With 16-px tiles, tile 56 begins at x = 896.
	 */
	public ImageIcon getIconCell56()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell56 == null)
			{
				iconCell56 = new ImageIcon(sheet.getSubimage(tileStride * 56, 0, tileWidth, tileHeight));
			}

			return iconCell56;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell58()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell58 == null)
			{
				iconCell58 = new ImageIcon(sheet.getSubimage(tileStride * 58, 0, tileWidth, tileHeight));
			}

			return iconCell58;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 60 starts at x = 960 for 16-px tiles.
	 */
	public ImageIcon getIconCell60()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell60 == null)
			{
				iconCell60 = new ImageIcon(sheet.getSubimage(tileStride * 60, 0, tileWidth, tileHeight));
			}

			return iconCell60;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public ImageIcon getIconCell61()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell61 == null)
			{
				iconCell61 = new ImageIcon(sheet.getSubimage(tileStride * 61, 0, tileWidth, tileHeight));
			}

			return iconCell61;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * For 16-px tiles, tile 62 covers x = 992 to 1007.
	 */
	public ImageIcon getIconCell62()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell62 == null)
			{
				iconCell62 = new ImageIcon(sheet.getSubimage(tileStride * 62, 0, tileWidth, tileHeight));
			}

			return iconCell62;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tile 64 starts at x = 1024 with 16-px tiles.
	 */
	public ImageIcon getIconCell64()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell64 == null)
			{
				iconCell64 = new ImageIcon(sheet.getSubimage(tileStride * 64, 0, tileWidth, tileHeight));
			}

			return iconCell64;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * This is the last tile on the sheet; a 1056-px sheet puts it at x = 1040 to 1055. Because
	 * tileWidth is the floor of the width over 66, the 66 tiles never run past the right edge,
	 * whatever the sheet width.
	 */
	public ImageIcon getIconCell65()
	{
		try
		{
			if(!ImageResources.skipChecks && iconCell65 == null)
			{
				iconCell65 = new ImageIcon(sheet.getSubimage(tileStride * 65, 0, tileWidth, tileHeight));
			}

			return iconCell65;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}
}
