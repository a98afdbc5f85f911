package arel;

import java.io.File;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.filechooser.FileFilter;

/**
 * The file chooser's filter for pictures: folders, so that the user can move through them, and
 * files whose ending is one the image reader knows (the ones {@link ImageIO#read(File)} can open).
 */
public class ImageFileFilter extends FileFilter {

	private static final String[] SUFFIXES = ImageIO.getReaderFileSuffixes();

	public ImageFileFilter() {
	}

	@Override
	public boolean accept(File file) {
		if (file == null) {
			return false;
		}
		if (file.isDirectory()) {
			return true;
		}
		String name = file.getName().toLowerCase(Locale.ENGLISH);
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return false;
		}
		String suffix = name.substring(dot + 1);
		for (int i = 0; i < SUFFIXES.length; i++) {
			if (SUFFIXES[i].equalsIgnoreCase(suffix)) {
				return true;
			}
		}
		return false;
	}

	/** The endings the filter lets through, as the chooser lists them. */
	@Override
	public String getDescription() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < SUFFIXES.length; i++) {
			if (i > 0) {
				text.append(", ");
			}
			text.append("*.").append(SUFFIXES[i]);
		}
		return text.toString();
	}
}
