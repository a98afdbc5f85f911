package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import org.junit.Test;

import arel.registry.Registry;

/**
 * The connection test through a proxy of the user's: the proxy on this machine asks for Basic
 * credentials and the connector sends the ones it was given with its CONNECT to the target; where
 * the direct way fails, the automatic test goes through the proxy of the settings.
 */
public class ProxyConnectorTest {

	@Test
	public void basicCredentialsGoWithTheSecondConnect() throws Exception {
		final ServerSocket proxy = new ServerSocket(0);
		final ArrayList requests = new ArrayList();
		final String credentials = Base64.getEncoder().encodeToString("user:secret".getBytes("US-ASCII"));
		Thread server = new Thread() {
			public void run() {
				try {
					for (int i = 0; i < 2; i++) {
						Socket client = proxy.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
						StringBuilder head = new StringBuilder();
						for (String line; (line = in.readLine()) != null && line.length() > 0;)
							head.append(line).append('\n');
						requests.add(head.toString());
						OutputStream out = client.getOutputStream();
						if (head.indexOf("Proxy-Authorization: Basic " + credentials) >= 0)
							out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("ISO-8859-1"));
						else
							out.write("HTTP/1.1 407 Proxy Authentication Required\r\nProxy-Authenticate: Basic realm=\"test\"\r\n\r\n"
									.getBytes("ISO-8859-1"));
						out.flush();
						client.close();
					}
				} catch (Exception e) {
				}
			}
		};
		server.start();

		Socket socket = new ProxyConnector(true).connectWithType((short)1, new InetSocketAddress("127.0.0.1", proxy.getLocalPort()),
				InetSocketAddress.createUnresolved("target.test", 443), 2000, "user", "secret");
		server.join(5000);
		proxy.close();
		if (socket != null)
			socket.close();

		assertEquals(2, requests.size());
		assertTrue((String)requests.get(0), ((String)requests.get(0)).startsWith("CONNECT target.test:443 HTTP/1.1\n"));
		assertTrue((String)requests.get(1), ((String)requests.get(1)).indexOf("Proxy-Authorization: Basic " + credentials + "\n") >= 0);
	}

	@Test
	public void aFailedDirectConnectionGoesThroughTheProxyOfTheSettings() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		final ServerSocket proxy = new ServerSocket(0);
		proxy.setSoTimeout(5000);
		final ArrayList requests = new ArrayList();
		Thread server = new Thread() {
			public void run() {
				try {
					Socket client = proxy.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
					requests.add(in.readLine());
					while (in.readLine().length() > 0);
					client.close();
				} catch (Exception e) {
				}
			}
		};
		server.start();
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		Registry.getRegistry().setConnectionProxyServer("127.0.0.1");
		Registry.getRegistry().setConnectionProxyPort("" + proxy.getLocalPort());

		new ProxyConnector(true).connectWithType((short)0, null, new InetSocketAddress("127.0.0.1", closed.getLocalPort()), 2000, "", "");
		server.join(10000);
		proxy.close();

		assertEquals(1, requests.size());
		assertTrue((String)requests.get(0), ((String)requests.get(0)).startsWith("CONNECT "));
	}
}
