/*
 * Loads one image strip once, splits its width into 101 equal columns, and hands out single
 * columns as Swing ImageIcon or AWT Image objects. getInstance creates the one object; its private
 * constructor reads the strip through ImageResources and records the column width and the strip
 * height. Each strip getter crops column N at x = cellPitch * N on first use, keeps the result in
 * a static field and returns that cached object afterwards, and an IconN getter and its IconNImage
 * twin share one field. Failures are printed and become a null return, while getResourceIcon loads
 * a separate resource instead of cropping the strip.
 */
package arel;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * The constructor is private, so objects come only from getInstance; the strip and the icon caches
 * are static fields, while the three size fields belong to the instance and are read by every
 * crop.
 */
public class SettingsSource {
	/**
	 * Holds the object built by the first getInstance call and stays null until then.
	 */
	private static SettingsSource instance;
	/**
	 * Full pixel height of the strip; every crop spans rows 0 to this value, so each icon is
	 * exactly as tall as the strip. Remains 0 when the strip fails to load.
	 */
	private int sheetHeight;
	/**
	 * Width of one column: the strip width divided by 101 with integer division, so any leftover
	 * pixels at the right edge are never part of an icon. Remains 0 when loading fails.
	 */
	private int cellWidth;
	/**
	 * Horizontal step between the left edges of neighbouring columns; being equal to cellWidth,
	 * columns touch with no gap and column N begins at N times the width.
	 */
	private int cellPitch;
	
	//Buffer de imagens
	private static BufferedImage sheet;
	
	//Icones 
	private static ImageIcon spareIcon1;
	private static ImageIcon spareIcon2;
	private static ImageIcon spareIcon3;
	private static ImageIcon spareIcon4;
	private static ImageIcon spareIcon5;
	
	/**
	 * Each iconN field caches the crop of column N; it is null until its getter first succeeds and
	 * is never reset, so later calls return the same object.
	 */
	private static ImageIcon icon5;
	private static ImageIcon icon6;
	private static ImageIcon spareIcon6;
	private static ImageIcon icon8;
	private static ImageIcon icon9;
	private static ImageIcon icon10;
	private static ImageIcon icon11;
	private static ImageIcon icon12;
	private static ImageIcon icon13;
	private static ImageIcon icon14;
	private static ImageIcon icon15;
	private static ImageIcon icon16;
	private static ImageIcon icon17;
	private static ImageIcon icon20;
	private static ImageIcon icon19;
	private static ImageIcon icon18;
	private static ImageIcon icon21;
	private static ImageIcon icon22;
	private static ImageIcon icon23;
	private static ImageIcon icon24;
	private static ImageIcon icon37;
	private static ImageIcon icon25;
	private static ImageIcon icon26;
	private static ImageIcon icon27;
	/**
	 * Cache for the separately loaded resource icon, filled only by getResourceIcon and not cut
	 * from the strip.
	 */
	private static ImageIcon resourceIcon;
	private static ImageIcon icon28;
	private static ImageIcon icon29;
	private static ImageIcon icon30;
	private static ImageIcon icon31;
	private static ImageIcon icon33;
	private static ImageIcon icon32;
	private static ImageIcon icon34;
	private static ImageIcon icon35;
	private static ImageIcon icon36;
	private static ImageIcon icon38;
	private static ImageIcon icon39;
	private static ImageIcon icon40;
	private static ImageIcon icon41;
	private static ImageIcon icon42;
	private static ImageIcon icon43;
	private static ImageIcon icon44;
	private static ImageIcon icon45;
	private static ImageIcon spareIcon7;
	private static ImageIcon spareIcon8;
	private static ImageIcon spareIcon9;
	private static ImageIcon icon49;
	private static ImageIcon spareIcon10;
	private static ImageIcon spareIcon11;
	private static ImageIcon icon52;
	private static ImageIcon icon53;
	private static ImageIcon icon54;
	private static ImageIcon icon55;
	private static ImageIcon icon56;
	private static ImageIcon icon57;
	private static ImageIcon icon58;
	private static ImageIcon icon59;
	private static ImageIcon icon60;
	private static ImageIcon icon61;
	private static ImageIcon icon62;
	private static ImageIcon icon63;
	private static ImageIcon spareIcon12;
	private static ImageIcon icon65;
	private static ImageIcon icon66;
	private static ImageIcon icon67;
	private static ImageIcon icon68;
	private static ImageIcon icon69;
	private static ImageIcon icon70;
	private static ImageIcon icon71;
	private static ImageIcon spareIcon13;
	private static ImageIcon spareIcon14;
	private static ImageIcon spareIcon15;
	private static ImageIcon spareIcon16;
	private static ImageIcon spareIcon17;
	private static ImageIcon spareIcon18;
	private static ImageIcon icon78;
	private static ImageIcon icon79;
	private static ImageIcon spareIcon19;
	private static ImageIcon icon81;
	private static ImageIcon icon82;
	private static ImageIcon icon83;
	private static ImageIcon icon84;
	private static ImageIcon icon85;
	private static ImageIcon icon86;
	private static ImageIcon icon87;
	private static ImageIcon icon88;
	private static ImageIcon icon89;
	private static ImageIcon icon90;
	private static ImageIcon icon91;
	
	//Obter a instância
	public static SettingsSource getInstance() {
		// Builds the object on the first call, so the strip is read then and not when the class
		// loads; later calls skip construction and never reread the strip.
		if(instance == null) {
			instance = new SettingsSource();
		}
		
		// Every call after the first returns this same object, so all callers share its sizes and
		// caches.
		return instance;
	}

	//Construtor
	private SettingsSource() {
		
		// Explicit zero defaults; these are the values left in place when the strip cannot be
		// read.
		this.sheetHeight = 0;
		this.cellWidth = 0;
		this.cellPitch = 0;

		// Any exception from opening or decoding the strip is caught, so the constructor always
		// completes and getInstance still returns an object even when no image was loaded.
		try {
			//Carregar imagem como buffer 
			sheet = ImageIO.read(ImageResources.open(ImageResources.ICON_SHEET));
			
			//Definir tamanhos
			if(sheet != null) {
				// Reached only when ImageIO.read returned an image; it returns null when no
				// installed reader recognises the stream, and then all three sizes stay 0.
				this.sheetHeight = sheet.getHeight();		
				
				// Integer division: a 3232-pixel-wide strip gives 3232 / 101 = 32, while a
				// 3240-pixel strip also gives 32 and its last 8 pixel columns are never cropped. A
				// strip narrower than 101 pixels gives 0.
				this.cellWidth = sheet.getWidth() / 101;
				// Pitch equals width, so in the 32-pixel example column N covers x from 32N to 32N
				// + 31 and neighbouring crops never overlap.
				this.cellPitch = this.cellWidth;
			}
			
		}catch(Exception e) {
			// Only printed; construction carries on and the sizes keep the values set so far,
			// which are the zero defaults if reading threw.
			e.printStackTrace();
		}

	}
	
	//Obter ícones
	//Ícone 5
	public ImageIcon getIcon5() {
		// Pattern shared by every strip getter: crop on the first call, cache, return. The try
		// covers the crop, so a missing strip or a region outside it ends in a printed stack trace
		// and a null return instead of a thrown exception.
		try {
			// This null test is what limits the crop to one time; after a failed attempt the field
			// is still null, so the next call tries the crop again.
			if(icon5 == null) {
				// getSubimage(x, 0, w, h) selects column 5: with 32-pixel cells x = 32 * 5 = 160
				// and the region is 32 wide by sheetHeight tall. The returned BufferedImage shares
				// its pixel data with the strip instead of copying it.
				icon5 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 5, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon5;
		}catch(Exception e) {
			// Reached, for example, with a NullPointerException when the strip never loaded; the
			// method then falls through to return null, so callers must handle a null icon.
			e.printStackTrace();
		}
		
		return null;
	}

	//Ícone 6
	public ImageIcon getIcon6() {
		try {
			if(icon6 == null) {
				// Same crop one column to the right: x = cellPitch * 6, which is 192 with 32-pixel
				// cells.
				icon6 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 6, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon6;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 8
	public ImageIcon getIcon8() {
		try {
			if(icon8 == null) {
				// Column 8 begins at x = 8 * cellPitch = 256 with 32-pixel cells; if x + cellWidth
				// passed the strip's right edge, getSubimage would throw and the catch below would
				// turn that into null.
				icon8 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 8, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon8;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Image-typed twin of getIcon8: it fills and reads the same icon8 field, so whichever of the
	 * two is called first does the crop and the other reuses it.
	 */
	public Image getIcon8Image() {
		try {
			if(icon8 == null) {
				icon8 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 8, 0, this.cellWidth, this.sheetHeight) );
			}
			
			// getImage unwraps the image held by the cached ImageIcon, so every call returns the
			// same Image object.
			return icon8.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		// Null when the crop failed, the same result getIcon8 gives in that case.
		return null;
	}
	
	//Ícone 9
	public ImageIcon getIcon9() {
		try {
			if(icon9 == null) {
				// Column 9, x = 9 * 32 = 288 in the 32-pixel example.
				icon9 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 9, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon9;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Shares icon9 with getIcon9, so the ImageIcon and this Image wrap the same cropped pixels.
	 */
	public Image getIcon9Image() {
		try {
			if(icon9 == null) {
				icon9 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 9, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon9.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 10
	public ImageIcon getIcon10() {
		try {
			if(icon10 == null) {
				// Column 10 starts at x = 320 with 32-pixel cells; the region always uses the full
				// strip height.
				icon10 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 10, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon10;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 11
	public ImageIcon getIcon11() {
		try {
			if(icon11 == null) {
				icon11 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 11, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon11;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * The cache check is repeated here instead of calling getIcon11, so this twin can create the
	 * shared ImageIcon on its own when it runs first.
	 */
	public Image getIcon11Image() {
		try {
			if(icon11 == null) {
				icon11 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 11, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon11.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 12
	public ImageIcon getIcon12() {
		try {
			if(icon12 == null) {
				// Column 12, x = 384 with 32-pixel cells.
				icon12 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 12, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon12;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Returns icon12's Image, creating the crop first if getIcon12 has not run yet.
	 */
	public Image getIcon12Image() {
		try {
			if(icon12 == null) {
				icon12 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 12, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon12.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 13
	public ImageIcon getIcon13() {
		try {
			if(icon13 == null) {
				icon13 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 13, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon13;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon13Image() {
		try {
			if(icon13 == null) {
				icon13 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 13, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon13.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 14
	public ImageIcon getIcon14() {
		try {
			if(icon14 == null) {
				// Column 14: x = 14 * cellPitch = 448 with 32-pixel cells.
				icon14 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 14, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon14;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon14Image() {
		try {
			if(icon14 == null) {
				icon14 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 14, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon14.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 15
	public Image getIcon15Image() {
		try {
			if(icon15 == null) {
				// x = 15 * 32 = 480 in the 32-pixel example.
				icon15 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 15, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon15.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 16
	public ImageIcon getIcon16() {
		try {
			if(icon16 == null) {
				icon16 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 16, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon16;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 17
	public ImageIcon getIcon17() {
		// Column 17 is reached through this method and through getIcon17Image, both using the
		// icon17 cache.
		try {
			if(icon17 == null) {
				icon17 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 17, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon17;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 20
	public ImageIcon getIcon20() {
		// Methods are not in column order; this one crops x = 20 * cellPitch = 640 wherever it
		// appears, since the column number alone fixes the region.
		try {
			if(icon20 == null) {
				icon20 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 20, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon20;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 19
	public ImageIcon getIcon19() {
		try {
			if(icon19 == null) {
				icon19 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 19, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon19;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 18
	public ImageIcon getIcon18() {
		try {
			if(icon18 == null) {
				icon18 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 18, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon18;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 25
	public ImageIcon getIcon25() {
		// Column 25 sits between columns 24 and 26 on the strip even though this method comes
		// before getIcon21: x = 25 * 32 = 800.
		try {
			if(icon25 == null) {
				icon25 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 25, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon25;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 21
	public ImageIcon getIcon21() {
		// Column 21, x = 672 with 32-pixel cells.
		try {
			if(icon21 == null) {
				icon21 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 21, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon21;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 22
	public ImageIcon getIcon22() {
		try {
			if(icon22 == null) {
				icon22 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 22, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon22;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 23
	public ImageIcon getIcon23() {
		try {
			if(icon23 == null) {
				icon23 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 23, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon23;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 24
	public ImageIcon getIcon24() {
		try {
			if(icon24 == null) {
				icon24 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 24, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon24;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Placed apart from getIcon17 but still shares the icon17 cache, so both return pixels from
	 * the same crop.
	 */
	public Image getIcon17Image() {
		try {
			if(icon17 == null) {
				icon17 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 17, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon17.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon20Image() {
		try {
			if(icon20 == null) {
				icon20 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 20, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon20.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon19Image() {
		try {
			if(icon19 == null) {
				icon19 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 19, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon19.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon18Image() {
		try {
			if(icon18 == null) {
				icon18 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 18, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon18.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Shares icon21 with getIcon21; the first of the pair to run performs the crop.
	 */
	public Image getIcon21Image() {
		try {
			if(icon21 == null) {
				icon21 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 21, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon21.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon23Image() {
		try {
			if(icon23 == null) {
				icon23 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 23, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon23.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon24Image() {
		try {
			if(icon24 == null) {
				icon24 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 24, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon24.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 26
	public ImageIcon getIcon26() {
		try {
			if(icon26 == null) {
				// Column 26, x = 832 with 32-pixel cells.
				icon26 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 26, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon26;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 27
	public ImageIcon getIcon27() {
		try {
			if(icon27 == null) {
				icon27 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 27, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon27;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Twin of getIcon27 over the shared icon27 cache.
	 */
	public Image getIcon27Image() {
		try {
			if(icon27 == null) {
				icon27 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 27, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon27.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone de recurso (carregado à parte, fora da folha de ícones)
	public ImageIcon getResourceIcon() {
		try {
			// Cached like the strip icons: loadIcon runs only while resourceIcon is null, so a
			// null result or a thrown exception leaves the field null and the next call loads
			// again.
			if(resourceIcon == null) {
				// Unlike the other getters, this loads a separate resource through
				// ImageResources.loadIcon. It does not touch the sheet or the cell sizes, so its result
				// does not depend on whether the sheet loaded.
				resourceIcon = ImageResources.loadIcon(ImageResources.RESOURCE_ICON);
			}

			return resourceIcon;
		}catch(Exception e) {
			// Any exception from ImageResources.loadIcon is printed, and the method returns null
			// below.
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 28
	public ImageIcon getIcon28() {
		try {
			if(icon28 == null) {
				// Column 28, x = 28 * 32 = 896.
				icon28 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 28, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon28;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 29
	public ImageIcon getIcon29() {
		try {
			if(icon29 == null) {
				icon29 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 29, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon29;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 30
	public ImageIcon getIcon30() {
		try {
			if(icon30 == null) {
				// Column 30, x = 960 with 32-pixel cells.
				icon30 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 30, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon30;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 31
	public ImageIcon getIcon31() {
		try {
			if(icon31 == null) {
				icon31 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 31, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon31;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Shares icon31 with getIcon31.
	 */
	public Image getIcon31Image() {
		try {
			if(icon31 == null) {
				icon31 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 31, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon31.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 33
	public ImageIcon getIcon33() {
		try {
			if(icon33 == null) {
				// Comes before getIcon32 but computes its own offset, x = 33 * 32 = 1056, so the
				// order of methods has no effect on which pixels are returned.
				icon33 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 33, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon33;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 32
	public ImageIcon getIcon32() {
		try {
			if(icon32 == null) {
				icon32 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 32, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon32;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 34
	public ImageIcon getIcon34() {
		try {
			// Column 34, x = 1088 with 32-pixel cells.
			if(icon34 == null) {
				icon34 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 34, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon34;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon34Image() {
		try {
			if(icon34 == null) {
				icon34 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 34, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon34.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 35
	public ImageIcon getIcon35() {
		try {
			if(icon35 == null) {
				icon35 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 35, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon35;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 37
	public ImageIcon getIcon37() {
		try {
			if(icon37 == null) {
				// Column 37: x = 1184 with 32-pixel cells.
				icon37 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 37, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon37;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon37Image() {
		try {
			if(icon37 == null) {
				icon37 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 37, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon37.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 36
	public ImageIcon getIcon36() {
		try {
			if(icon36 == null) {
				// Column 36, placed after 37 here: x = 36 * cellPitch = 1152.
				icon36 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 36, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon36;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 38
	public ImageIcon getIcon38() {
		try {
			if(icon38 == null) {
				icon38 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 38, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon38;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon38Image() {
		try {
			if(icon38 == null) {
				// Fills icon38 if getIcon38 has not, so both return the same crop.
				icon38 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 38, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon38.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 39
	public ImageIcon getIcon39() {
		try {
			if(icon39 == null) {
				icon39 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 39, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon39;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 40
	public ImageIcon getIcon40() {
		try {
			if(icon40 == null) {
				// Column 40, x = 1280 with 32-pixel cells.
				icon40 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 40, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon40;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 41
	public ImageIcon getIcon41() {
		try {
			if(icon41 == null) {
				icon41 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 41, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon41;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 42
	public ImageIcon getIcon42() {
		try {
			if(icon42 == null) {
				icon42 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 42, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon42;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 43
	public ImageIcon getIcon43() {
		try {
			if(icon43 == null) {
				icon43 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 43, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon43;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 44
	public ImageIcon getIcon44() {
		try {
			if(icon44 == null) {
				icon44 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 44, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon44;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

	//Ícone 45
	public ImageIcon getIcon45() {
		try {
			if(icon45 == null) {
				// Column 45, x = 45 * 32 = 1440.
				icon45 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 45, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon45;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon45Image() {
		try {
			if(icon45 == null) {
				icon45 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 45, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon45.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 49
	public ImageIcon getIcon49() {
		try {
			if(icon49 == null) {
				// Column 49, x = 1568 with 32-pixel cells.
				icon49 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 49, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon49;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 52
	public ImageIcon getIcon52() {
		try {
			if(icon52 == null) {
				// Column 52, x = 52 * 32 = 1664.
				icon52 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 52, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon52;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 53
	public ImageIcon getIcon53() {
		try {
			if(icon53 == null) {
				icon53 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 53, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon53;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 54
	public ImageIcon getIcon54() {
		try {
			if(icon54 == null) {
				icon54 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 54, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon54;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 55
	public ImageIcon getIcon55() {
		try {
			if(icon55 == null) {
				icon55 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 55, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon55;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 56
	public ImageIcon getIcon56() {
		try {
			if(icon56 == null) {
				// Column 56, x = 1792 with 32-pixel cells.
				icon56 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 56, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon56;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 57
	public ImageIcon getIcon57() {
		try {
			if(icon57 == null) {
				icon57 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 57, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon57;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 58
	public ImageIcon getIcon58() {
		try {
			if(icon58 == null) {
				icon58 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 58, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon58;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 59
	public ImageIcon getIcon59() {
		try {
			if(icon59 == null) {
				// Column 59, x = 59 * 32 = 1888.
				icon59 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 59, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon59;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 60
	public ImageIcon getIcon60() {
		try {
			if(icon60 == null) {
				icon60 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 60, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon60;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 61
	public ImageIcon getIcon61() {
		try {
			if(icon61 == null) {
				icon61 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 61, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon61;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 62
	public ImageIcon getIcon62() {
		try {
			if(icon62 == null) {
				// Column 62, x = 1984 with 32-pixel cells.
				icon62 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 62, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon62;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 63
	public ImageIcon getIcon63() {
		try {
			if(icon63 == null) {
				icon63 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 63, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon63;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 65
	public ImageIcon getIcon65() {
		try {
			if(icon65 == null) {
				// Column 65, x = 65 * 32 = 2080.
				icon65 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 65, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon65;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 66
	public ImageIcon getIcon66() {
		try {
			if(icon66 == null) {
				icon66 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 66, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon66;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 67
	public ImageIcon getIcon67() {
		try {
			if(icon67 == null) {
				icon67 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 67, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon67;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 68
	public ImageIcon getIcon68() {
		try {
			if(icon68 == null) {
				// Column 68, x = 2176 with 32-pixel cells.
				icon68 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 68, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon68;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 69
	public ImageIcon getIcon69() {
		try {
			if(icon69 == null) {
				icon69 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 69, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon69;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 70
	public ImageIcon getIcon70() {
		try {
			if(icon70 == null) {
				icon70 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 70, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon70;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 71
	public ImageIcon getIcon71() {
		try {
			if(icon71 == null) {
				// Column 71, x = 71 * 32 = 2272.
				icon71 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 71, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon71;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Image twin of getIcon71 over the shared icon71 cache.
	 */
	public Image getIcon71Image() {
		try {
			if(icon71 == null) {
				icon71 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 71, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon71.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 78
	public ImageIcon getIcon78() {
		try {
			if(icon78 == null) {
				// Column 78, x = 78 * 32 = 2496.
				icon78 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 78, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon78;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public Image getIcon78Image() {
		try {
			if(icon78 == null) {
				icon78 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 78, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon78.getImage();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 79
	public ImageIcon getIcon79() {
		try {
			if(icon79 == null) {
				// Column 79, x = 2528 with 32-pixel cells.
				icon79 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 79, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon79;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 81
	public ImageIcon getIcon81() {
		try {
			if(icon81 == null) {
				// Column 81, x = 81 * 32 = 2592.
				icon81 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 81, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon81;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 82
	public ImageIcon getIcon82() {
		try {
			if(icon82 == null) {
				icon82 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 82, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon82;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 83
	public ImageIcon getIcon83() {
		try {
			if(icon83 == null) {
				// Column 83, x = 2656 with 32-pixel cells.
				icon83 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 83, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon83;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 84
	public ImageIcon getIcon84() {
		try {
			if(icon84 == null) {
				icon84 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 84, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon84;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 85
	public ImageIcon getIcon85() {
		try {
			if(icon85 == null) {
				icon85 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 85, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon85;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 86
	public ImageIcon getIcon86() {
		try {
			if(icon86 == null) {
				icon86 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 86, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon86;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 87
	public ImageIcon getIcon87() {
		try {
			if(icon87 == null) {
				// Column 87, x = 87 * 32 = 2784.
				icon87 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 87, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon87;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 88
	public ImageIcon getIcon88() {
		try {
			if(icon88 == null) {
				icon88 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 88, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon88;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 89
	public ImageIcon getIcon89() {
		try {
			if(icon89 == null) {
				// Column 89, x = 2848 with 32-pixel cells.
				icon89 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 89, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon89;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 90
	public ImageIcon getIcon90() {
		try {
			if(icon90 == null) {
				icon90 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 90, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon90;
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//Ícone 91
	public ImageIcon getIcon91() {
		try {
			if(icon91 == null) {
				// Column 91 is the highest one cropped: it runs from 91 * cellWidth to 92 *
				// cellWidth, within the 101 * cellWidth pixels the width division guarantees, so
				// with 32-pixel cells it spans 2912 to 2944 inside a 3232-pixel strip.
				icon91 = new ImageIcon( this.sheet.getSubimage(this.cellPitch * 91, 0, this.cellWidth, this.sheetHeight) );
			}
			
			return icon91;
		}catch(Exception e) {
			// As in every strip getter, a failure here leaves icon91 null and the method returns
			// null.
			e.printStackTrace();
		}
		
		return null;
	}
}
