package arel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SuffixExcludeFilter extends FileFilter {
	private static final String suffix;

	static {
		// XOR-decoded with a repeating five-character key
		char[] buf = "".toCharArray();
		int pos = 0;
		do {
			char mask;
			switch (pos % 5) {
			default:
				mask = '4';
				break;

			case 0:
				mask = '5';
				break;

			case 1:
				mask = 'w';
				break;

			case 2:
				mask = '>';
				break;

			case 3:
				mask = 'K';
				break;
			}
			buf[pos] = (char) (buf[pos] ^ mask);
			pos++;
		} while (pos < buf.length);
		suffix = new String(buf).intern();
	}

	public boolean accept(File file) {
		try {
			String s = file.getName();
			if (!file.isFile()) {
				return true;
			}
			if (file.listFiles() != null) {
				return false;
			}
			if (!s.endsWith(suffix)) {
				return true;
			}
			return false;
		} catch (Exception exception) {
			return false;
		}
	}

	public String getDescription() {
		return "";
	}

	public SuffixExcludeFilter() {
	}
}
