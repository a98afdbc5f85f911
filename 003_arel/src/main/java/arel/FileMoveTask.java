/*
 * Background thread that renames a file entry's file to a path joined from its parent folder's
 * path, the given prefix and the file name. If that target exists, it asks through a dialog before
 * replacing it, and a result of 3 ends the run with nothing changed. After a successful rename it
 * stores the new path in the entry and the configuration, then refreshes the table. Any exception
 * ends the run silently.
 */
package arel;

import java.io.File;

class FileMoveTask extends Thread {


	final FileEntry item;

	final String prefix;

	final DragController owner;

	/**
	 * Five strings, decoded once when the class loads: indexes 2 and 0 are resource keys for the
	 * dialog title and message, 1 and 3 are their fallbacks, and 4 is the placeholder replaced by
	 * the target path.
	 */
	private static final String[] lookupStrings = { decode(""), decode(""), decode(""), decode(""), decode("") };


	FileMoveTask(final DragController owner, final FileEntry item, final String prefix) {
		super();
		this.owner = owner;
		this.item = item;
		this.prefix = prefix;
	}


	/**
	 * Decodes an entry of the string table.
	 */
	private static String decode(final String encoded) {
		// Each char is XORed with a key chosen by its position mod 5, so the key cycle repeats
		// every five chars; the result is interned.
		final char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 126;
					break;
				case 1:
					key = 32;
					break;
				case 2:
					key = 73;
					break;
				case 3:
					key = 32;
					break;
				default:
					key = 48;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}


	public void run() {
		try {
			// Entries without a file path are skipped.
			if (item != null && item.filePath != null) {
				File source = new File(item.filePath);
				String name = source.getName();
				int pos = name.lastIndexOf("");
				if (pos >= 0 && pos < name.length()) name = name.substring(pos, name.length());
				String path = source.getParentFile().getPath() + "";
				path = path + prefix + name;
				File target = new File(path);
				if (target.exists()) {
					String title = DragController.getResources(owner).getString(lookupStrings[2], owner.getLanguage());
					if (title == null || title.trim().length() == 0) title = lookupStrings[1];
					String s = DragController.getResources(owner).getString(lookupStrings[0], owner.getLanguage());
					if (s == null || s.trim().length() == 0) s = lookupStrings[3];
					s = s.replace(lookupStrings[4], path);
					int retCode = Constants.showDialog(DragController.getParentComponent(owner), title, s, SettingsSource.getInstance().getIcon78Image(), CardSheet.getInstance().getCardIcon5(), (short) 1);
					// a result of 3 leaves the existing file in place
					if (retCode == 3) return;
					target.delete();
				}
				target.createNewFile();		
				// If the rename fails, the empty file just created is removed and the entry keeps
				// its old path.
				if (!source.renameTo(target)) {
					target.delete();
					return;
				}
				source = null;
				target = null;
				// The entry's path is updated and saved under its label only after a successful
				// rename; then the table model reports that all rows changed.
				item.setFilePath(path);
				AppConfig3.getInstance().storeFilePath(item.getLabel(), item.filePath);
				((TableModel2) DragController.getTable(owner).getModel()).fireTableDataChanged();
			}
		} catch (final Exception e) {
		}
	}


}
