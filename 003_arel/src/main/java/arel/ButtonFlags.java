package arel;

/** Run-time flags of the image buttons (BaseToggleItem). */
public class ButtonFlags {

	public static int controlFlag;

}
