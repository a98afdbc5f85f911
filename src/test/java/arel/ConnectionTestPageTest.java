package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;
import arel.ui.LineMessage;

import java.awt.Component;
import java.awt.Container;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The connection page's test button against a proxy on this machine: the service check goes
 * through the proxy of the settings; the secure link to the service needs its hidden protocol
 * name, so the check fails and the page shows the failure (needs a display).
 */
public class ConnectionTestPageTest {

	private static String firstLine(InputStream in) throws Exception {
		StringBuilder line = new StringBuilder();
		for (int c; (c = in.read()) >= 0 && c != '\n';)
			if (c != '\r')
				line.append((char)c);
		return line.toString();
	}

	private static <T> List<T> find(Container parent, Class<T> type, List<T> found) {
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				find((Container)c, type, found);
		}
		return found;
	}

	@Test
	public void theTestGoesThroughTheProxyAndEndsInTheFailure() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		final ServerSocket proxy = new ServerSocket(0);
		final List<String> connects = Collections.synchronizedList(new ArrayList<String>());
		Thread server = new Thread() {
			public void run() {
				try {
					Socket client = proxy.accept();
					connects.add(firstLine(client.getInputStream()));
					OutputStream out = client.getOutputStream();
					out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("ISO-8859-1"));
					out.flush();
					Thread.sleep(500);
					client.close();
				} catch (Exception e) {
				}
			}
		};
		server.start();
		Registry registry = Registry.getRegistry();
		registry.setConnectionType("1");
		registry.setConnectionProxyServer("127.0.0.1");
		registry.setConnectionProxyPort("" + proxy.getLocalPort());
		final MsgConnectionPanel[] page = new MsgConnectionPanel[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				page[0] = new MsgConnectionPanel(null);
				page[0].loadData();
				for (AbstractButton button : find(page[0], AbstractButton.class, new ArrayList<AbstractButton>()))
					for (java.awt.event.ActionListener l : button.getActionListeners())
						if (l instanceof MsgConnectionActionListener)
							button.doClick();
			});
			server.join(10000);
		} finally {
			proxy.close();
			registry.setConnectionType("0");
		}
		assertEquals("CONNECT localhost:443 HTTP/1.1", connects.get(0));
		String failed = ImageResources.getIcon(ImageResources.FAILED_ICON).getDescription();
		boolean shown = false;
		for (int i = 0; i < 50 && !shown; i++) {
			Thread.sleep(100);
			final boolean[] found = new boolean[1];
			SwingUtilities.invokeAndWait(() -> {
				for (LineMessage message : find(page[0], LineMessage.class, new ArrayList<LineMessage>()))
					for (JLabel label : find(message, JLabel.class, new ArrayList<JLabel>()))
						found[0] |= label.getIcon() instanceof javax.swing.ImageIcon
								&& failed.equals(((javax.swing.ImageIcon)label.getIcon()).getDescription());
			});
			shown = found[0];
		}
		assertTrue("the page shows the test's failure", shown);
	}
}
