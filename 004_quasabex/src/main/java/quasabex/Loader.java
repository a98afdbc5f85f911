package quasabex;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

//****************************************************************************************
//
//		Loader is a class that allows loading various resources to control.
//
//****************************************************************************************
public class Loader {
	public static final String IMAGE_PACKAGFE = "png/";

	private static URL mImageSource = null;
	private static ImageIcon imNewRelease = null;
	
	public static String TESTING_FAILED = "TestingFailed.png";
	public static String NEW_RELEASE_BACKGROUND = "NewReleaseBkg.png";
	public static String MESSAGES_STREEP = "MessagesStreep.png";


	//****************************************************************************************
	//
	//		Provides loading image that is located in png path
	// @param sImage - image file name;
	//
	//****************************************************************************************
	private static String separator = null;
	public static Image loadImage(String sImage){
		Image im = null;
		try {
			if (mImageSource == null){
				mImageSource = Loader.class.getResource(IMAGE_PACKAGFE);
			}
			if (separator == null) {
				separator = System.getProperty("file.separator");
			}
			// The path is relative to this class's package, so names resolve under png/ next to
			// Loader. Any failure is logged and null is returned.
			im = new ImageIcon(Loader.class.getResource(IMAGE_PACKAGFE + sImage)).getImage();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return im;
	}

	//********************************************************************************************
	//
	//		Returns NEW release icon cut out of the messages strip image
	//
	//********************************************************************************************
	public static ImageIcon getNewReleaseImageIcon(){
		try {
			// The icon is cut once and then cached. If the read fails the field stays null, so the
			// next call tries again.
			if (imNewRelease == null) {
				// ImageIO.read throws IllegalArgumentException on a null URL, so a missing strip
				// is logged and null is returned.
				BufferedImage imageMenu = ImageIO.read(getURLIcon(MESSAGES_STREEP));
				if (imageMenu != null) {
					int high = imageMenu.getHeight();
					// The strip is split into 29 equal cells and cell 26, counted from zero, is
					// cut out. A strip 580 px wide gives 20 px cells and a cut at x = 520.
					// Remainder pixels at the right edge are dropped.
					int width = imageMenu.getWidth() / 29;
					imNewRelease = new ImageIcon(imageMenu.getSubimage(width * 26, 0, width, high));
				}
			}
			return imNewRelease;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	//****************************************************************************************
	//
	//		Provides loading image that is located in quasabex.png path
	// @param sImage - image file name;
	//
	//****************************************************************************************
	public static ImageIcon loadImageIcon(String sImage){
		ImageIcon im = null;
		try {
			im = new ImageIcon(Loader.class.getResource(IMAGE_PACKAGFE + sImage));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return im;
	}

	//****************************************************************************************
	//
	//		Provides loading image that is located in quasabex.png path
	//	and returns it in form URL
	// @param sImage - image file name;
	//
	//****************************************************************************************
	public static URL getURLIcon(String sImage){
		URL im = null;
		try {
			// Returns null when no such resource exists, so callers must check the result.
			im = Loader.class.getResource(IMAGE_PACKAGFE + sImage);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return im;
	}
}
