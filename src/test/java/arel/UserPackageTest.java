package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/**
 * The user's package as the web service tells it: the package request's reply reaches the package and
 * its listeners hear of it; the reply's key names are the program's hidden (empty) strings, so the
 * package stays unpaid. The reply comes from this test's own server.
 */
public class UserPackageTest {

	@After
	public void backToUnpaid() {
		UserPackage.onRequestComplete(UserPackage.getPackage(), "", "");
	}

	@Test
	public void theRepliedPackageReachesItsListeners() throws Exception {
		final byte[] reply = "<reply><p>a=1</p></reply>".getBytes("UTF-8");
		final ServerSocket server = new ServerSocket(0);
		new Thread() {
			public void run() {
				try {
					Socket client = server.accept();
					InputStream in = client.getInputStream();
					for (int c, newlines = 0; newlines < 2 && (c = in.read()) >= 0;)
						newlines = c == '\n' ? newlines + 1 : c == '\r' ? newlines : 0;
					OutputStream out = client.getOutputStream();
					out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/xml\r\nContent-Length: " + reply.length + "\r\n\r\n").getBytes("US-ASCII"));
					out.write(reply);
					out.flush();
					client.close();
				} catch (Exception e) {
				}
			}
		}.start();

		UserPackage pkg = UserPackage.getPackage();
		final CountDownLatch told = new CountDownLatch(1);
		UserPackage.addUpdatePackageListener(() -> told.countDown());

		UserPackageRequestHandler request = new UserPackageRequestHandler(pkg);
		request.setSocket(new Socket("127.0.0.1", server.getLocalPort()));
		request.setHost("localhost");
		request.prepare();
		request.execute();
		server.close();

		assertTrue("the listeners hear of the new package", told.await(10, TimeUnit.SECONDS));
		assertNull(pkg.getPackageName());
		assertEquals(0.0, pkg.getCreditTotalBalance(), 0.0);
		assertEquals(0L, pkg.getVCInformation().getBalanceTime());
	}
}
