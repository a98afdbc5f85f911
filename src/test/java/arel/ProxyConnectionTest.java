package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;

/**
 * The web-service connection of this part takes the proxy the user set in the registry: it goes
 * through it with the user's proxy name and password.
 */
public class ProxyConnectionTest {

	@Test
	public void theConnectionGoesThroughTheProxyOfTheSettings() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		final ServerSocket proxy = new ServerSocket(0);
		final List<String> request = new ArrayList<String>();
		Thread server = new Thread() {
			public void run() {
				try {
					Socket client = proxy.accept();
					InputStream in = client.getInputStream();
					StringBuilder line = new StringBuilder();
					for (int c; (c = in.read()) >= 0;) {
						if (c == '\r')
							continue;
						if (c != '\n') {
							line.append((char)c);
							continue;
						}
						if (line.length() == 0)
							break;
						request.add(line.toString());
						line.setLength(0);
					}
					OutputStream out = client.getOutputStream();
					out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes("ISO-8859-1"));
					out.flush();
					client.close();
				} catch (Exception e) {
				}
			}
		};
		server.start();
		Registry registry = Registry.getRegistry();
		short type = registry.getConnectionType();
		String host = registry.getConnectionProxyServer();
		int port = registry.getConnectionProxyPort();
		String user = registry.getConnectionProxyUser();
		String password = registry.getConnectionProxyPassword();
		ProxyConnection connection;
		try {
			registry.setConnectionType("1");
			registry.setConnectionProxyServer("127.0.0.1");
			registry.setConnectionProxyPort("" + proxy.getLocalPort());
			registry.setConnectionProxyUser("anna");
			registry.setConnectionProxyPassword("secret");

			connection = new ProxyConnection("https://localhost/service", null, true);

			server.join(10000);
		} finally {
			proxy.close();
			registry.setConnectionType("" + type);
			registry.setConnectionProxyServer(host);
			registry.setConnectionProxyPort("" + port);
			registry.setConnectionProxyUser(user);
			registry.setConnectionProxyPassword(password);
		}
		assertTrue("the proxy of the settings was asked: " + request, request.size() > 0);
		assertEquals("CONNECT localhost:443 HTTP/1.1", request.get(0));
		String credentials = Base64.getEncoder().encodeToString("anna:secret".getBytes("ISO-8859-1"));
		assertTrue("with the user's proxy name and password: " + request,
				request.contains("Proxy-Authorization: Basic " + credentials));
		assertFalse("a refusing proxy leaves the connection closed", connection.open);
	}
}
