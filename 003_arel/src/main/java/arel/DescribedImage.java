package arel;

import java.awt.Image;
import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * This class provides a schema for an image with a label and a description to
 * describe the image represented. This class can be serialized.
 * 
 */
public class DescribedImage implements Serializable {

	/**
	 * Description of the image.
	 */
	public String description;

	/**
	 * Image described; not serialized.
	 */
	public transient Image image;

	/**
	 * Icon of the Image described.
	 */
	public ImageIcon icon;

	/**
	 * Label description of the Image.
	 */
	public String label;

	private static final String[] parts;

	static {
		String[] s = { "", "", "", };
		parts = new String[s.length];
		for (int i = 0; i < s.length; i++) {
			parts[i] = s[i].intern();
		}
		s = null;
	}

	/**
	 * Describes the fields of this entry.
	 */
	@Override
	public String toString() {
		return parts[1] + description + parts[2] + image + parts[0] + label + "";
	}

	/**
	 * Finalize mechanism.
	 * 
	 */
	@Override
	protected void finalize() throws java.lang.Throwable {

		try {
			clearFields();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Clear the field objects built within this instance of the class.
	 */
	protected void clearFields() {
		try {
			description = null;

			image = null;
			icon = null;
			label = null;
		} catch (Exception ex) {
			;
		}
	}

}
