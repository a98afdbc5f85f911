package arel;

import static org.junit.Assert.assertEquals;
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
 * The user's package as the web service tells it: the package request's reply fills the package and
 * its listeners hear of it. The paid reply comes from this test's own server.
 */
public class UserPackageTest {

	@After
	public void backToUnpaid() {
		UserPackage.onRequestComplete(UserPackage.getPackage(), "", "");
	}

	@Test
	public void theRepliedPackageReachesItsListeners() throws Exception {
		final byte[] reply = ("<reply><package>name=Gold&amp;balance=12.5&amp;vc.users=6&amp;vc.time=90</package>"
				+ "<extra>44</extra></reply>").getBytes("UTF-8");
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
		assertEquals("Gold", pkg.getPackageName());
		assertEquals(12.5, pkg.getCreditTotalBalance(), 0.0);
		assertEquals(UserPackage.MAX_ALLOWED_USERS_VC, pkg.getVCInformation().getUserCount());
		assertEquals(90L, pkg.getVCInformation().getBalanceTime());
	}
}
