package arel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.swing.ImageIcon;

/**
 * The emoticons of the chat, read once from {@code arel/emoticons/emoticons.txt}: a line for each,
 * the text, the label and the picture separated by tabs, the picture beside the list.
 */
public class EmoticonCatalog {

	static final String LIST = "/arel/emoticons/emoticons.txt";

	private static ArrayList emoticons = null;

	/** The emoticons ({@link ItemInfo}), in the order of the list. */
	public static synchronized ArrayList getEmoticons() {
		if (emoticons == null) {
			emoticons = load();
		}
		return emoticons;
	}

	private static ArrayList load() {
		ArrayList list = new ArrayList();
		try (InputStream in = EmoticonCatalog.class.getResourceAsStream(LIST)) {
			if (in == null) {
				return list;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				String[] fields = line.split("\t");
				if (line.trim().length() == 0 || line.startsWith("#") || fields.length < 3) {
					continue;
				}
				URL picture = EmoticonCatalog.class.getResource("/arel/emoticons/" + fields[2].trim());
				list.add(new ItemInfo(fields[0].trim(), picture == null ? null : new ImageIcon(picture), fields[1].trim()));
			}
		} catch (Exception e) {
		}
		return list;
	}
}
