package arel;

import java.nio.ByteBuffer;

/**
 * The 8 by 8 glyphs of the digits and the colon that part 003's scene draws its timers with, as
 * texture bytes; a new IconSet draws them on a thread of its own (IconPreloader).
 */
public class IconSet {
	public static ByteBuffer digitImage0 = null;
	public static ByteBuffer digitImage1 = null;
	public static ByteBuffer digitImage2 = null;
	public static ByteBuffer digitImage3 = null;
	public static ByteBuffer digitImage4 = null;
	public static ByteBuffer digitImage5 = null;
	public static ByteBuffer digitImage6 = null;
	public static ByteBuffer digitImage7 = null;
	public static ByteBuffer digitImage8 = null;
	public static ByteBuffer digitImage9 = null;
	public static ByteBuffer colonImage = null;

	public IconSet() {
		new IconPreloader(this).start();
	}

	public void release() {
		digitImage0 = null;
		digitImage1 = null;
		digitImage2 = null;
		digitImage3 = null;
		digitImage4 = null;
		digitImage5 = null;
		digitImage6 = null;
		digitImage7 = null;
		digitImage8 = null;
		digitImage9 = null;
		colonImage = null;
	}
}
