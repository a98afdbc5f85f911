package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;
import arel.ui.ProxyDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A proxy on this machine that wants credentials the settings don't hold, while the connection
 * page is open: the connector asks the user in the proxy dialog, keeps what he entered in the
 * settings and sends it with its next CONNECT (needs a display).
 */
public class ProxyDialogTest {

	private static ProxyDialog shownDialog() {
		for (Window w : Window.getWindows())
			if (w instanceof ProxyDialog && w.isVisible())
				return (ProxyDialog)w;
		return null;
	}

	private static void type(Container parent, String user, String password) {
		for (Component c : parent.getComponents()) {
			if (c instanceof JPasswordField)
				((JPasswordField)c).setText(password);
			else if (c instanceof JTextField && ((JTextField)c).getText().length() == 0 && user != null) {
				((JTextField)c).setText(user);
				user = null;
			} else if (c instanceof Container)
				type((Container)c, user, password);
		}
	}

	@Test
	public void theUserIsAskedForTheProxysCredentials() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		final ServerSocket proxy = new ServerSocket(0);
		final List<String> heads = Collections.synchronizedList(new ArrayList<String>());
		final String credentials = Base64.getEncoder().encodeToString("anna:secret".getBytes("US-ASCII"));
		Thread server = new Thread() {
			public void run() {
				try {
					for (int i = 0; i < 3; i++) {
						Socket client = proxy.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
						StringBuilder head = new StringBuilder();
						for (String line; (line = in.readLine()) != null && line.length() > 0;)
							head.append(line).append('\n');
						heads.add(head.toString());
						client.getOutputStream().write((head.indexOf("Basic " + credentials) >= 0 ? "HTTP/1.1 200 Connection established\r\n\r\n"
								: "HTTP/1.1 407 Proxy Authentication Required\r\nProxy-Authenticate: Basic realm=\"test\"\r\n\r\n").getBytes("ISO-8859-1"));
						client.close();
					}
				} catch (Exception e) {
				}
			}
		};
		server.start();
		MsgConnectionPanel.CONNECTION_PANEL_OPENED = true;
		Thread connecting = new Thread() {
			public void run() {
				try {
					new ProxyConnector(true).connectWithType((short)1, new InetSocketAddress("127.0.0.1", proxy.getLocalPort()),
							InetSocketAddress.createUnresolved("target.test", 443), 2000, null, null);
				} catch (Exception e) {
				}
			}
		};
		connecting.start();
		ProxyDialog dialog = null;
		for (int i = 0; i < 100 && (dialog = shownDialog()) == null; i++)
			Thread.sleep(100);
		assertTrue("the proxy dialog asks for the credentials", dialog != null);
		final ProxyDialog shown = dialog;
		SwingUtilities.invokeAndWait(() -> {
			type(shown.getContentPane(), "anna", "secret");
			shown.onOkClick_.doClick();
		});
		connecting.join(10000);
		server.join(5000);
		proxy.close();
		MsgConnectionPanel.CONNECTION_PANEL_OPENED = false;

		assertEquals(3, heads.size());
		assertTrue(heads.get(2), heads.get(2).startsWith("CONNECT target.test:443 HTTP/1.1\n"));
		assertTrue(heads.get(2), heads.get(2).indexOf("Proxy-Authorization: Basic " + credentials + "\n") >= 0);
		assertEquals("anna", Registry.getRegistry().getConnectionProxyUser());
	}
}
