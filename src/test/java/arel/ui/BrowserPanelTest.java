package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The web banner panel as the player and the main frame use it: created, then sent to the banner's page (needs a display). */
public class BrowserPanelTest {

	private static JEditorPane page(Container root) {
		for (Component c : root.getComponents()) {
			if (c instanceof JEditorPane) {
				return (JEditorPane) c;
			}
			if (c instanceof Container && page((Container) c) != null) {
				return page((Container) c);
			}
		}
		return null;
	}

	@Test
	public void theCreatedPanelShowsTheBannersPage() throws Exception {
		File banner = File.createTempFile("banner", ".html");
		Files.write(banner.toPath(), "<html><body>offer</body></html>".getBytes("UTF-8"));
		BrowserPanel panel = new BrowserPanel(new Dimension(280, 60));
		SwingUtilities.invokeAndWait(() -> {
			panel.createNow();
			panel.navigate(banner.toURI().toString());
		});
		assertTrue(panel.isCreated());
		JEditorPane shown = page(panel);
		for (int i = 0; i < 100 && !shown.getText().contains("offer"); i++) {
			Thread.sleep(50);
		}
		assertTrue(shown.getText().contains("offer"));
		assertEquals(banner.toURI().toURL(), shown.getPage());
	}
}
