package browserlauncher;

import java.awt.Desktop;
import java.io.InputStream;
import java.net.URI;
import java.util.Properties;

/**
 * Opens a web address in the desktop's browser (the program's own launcher, written from its callers):
 * java.awt.Desktop where it can browse, else xdg-open.
 * openPage(n) opens the address that pages.properties (beside this class) holds for page n;
 * the addresses are not in the code, so a page without an address opens nothing.
 */
public class BrowserLauncher {

	private static Properties pages = null;

	public static void openURL(String url) {
		try {
			if (url == null || url.length() == 0)
				return;
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
				return;
			}
			new ProcessBuilder("xdg-open", url).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void openPage(int page) {
		try {
			if (pages == null) {
				Properties p = new Properties();
				InputStream in = BrowserLauncher.class.getResourceAsStream("pages.properties");
				if (in != null) {
					p.load(in);
					in.close();
				}
				pages = p;
			}
			openURL(pages.getProperty(String.valueOf(page)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
