package arel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * A web service that takes the request and never answers: the request's watchdog drops the
 * exchange after 45 seconds without activity and the request ends in its error.
 */
public class StalledRequestTest {

	@Test(timeout = 70000)
	public void aStalledReplyEndsInTheRequestsError() throws Exception {
		try (ServerSocket service = new ServerSocket(0)) {
			final CountDownLatch errorHeard = new CountDownLatch(1);
			final boolean[] replied = new boolean[1];
			Response request = new Response() {
				public void onRequestError(Exception e) {
					if (e instanceof ConnectFailedException)
						errorHeard.countDown();
				}

				public void requestComplite(Response response) {
					replied[0] = true;
				}
			};
			Socket socket = new Socket("127.0.0.1", service.getLocalPort());
			try (Socket accepted = service.accept()) {
				request.setSocket(socket);
				request.prepare();
				request.execute();
				assertTrue(errorHeard.await(10, TimeUnit.SECONDS));
				assertFalse(replied[0]);
				assertTrue(socket.isClosed());
			}
		}
	}
}
