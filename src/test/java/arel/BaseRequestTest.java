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

import org.junit.Test;

/**
 * A request of this part runs over the web-service socket: its reply reaches the name its subclass
 * listens under, and a fault in the reply reaches its error with the fault's text.
 */
public class BaseRequestTest {

	/** A web service on this machine that answers each call with the reply given. */
	private static ServerSocket service(final String reply) throws Exception {
		final ServerSocket server = new ServerSocket(0);
		new Thread() {
			public void run() {
				try {
					Socket client = server.accept();
					InputStream in = client.getInputStream();
					int length = 0;
					StringBuilder line = new StringBuilder();
					for (int c; (c = in.read()) >= 0;) {
						if (c != '\n') {
							if (c != '\r')
								line.append((char)c);
							continue;
						}
						if (line.length() == 0)
							break;
						if (line.toString().toLowerCase().startsWith("content-length:"))
							length = Integer.parseInt(line.substring(15).trim());
						line.setLength(0);
					}
					in.read(new byte[length]);
					byte[] body = reply.getBytes("UTF-8");
					OutputStream out = client.getOutputStream();
					out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/xml\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
							.getBytes("ISO-8859-1"));
					out.write(body);
					out.flush();
					client.close();
				} catch (Exception e) {
				}
			}
		}.start();
		return server;
	}

	/** A call whose subclass listens for the result as onResult (as LoadTask2 does). */
	static class Call extends XmlSoapRequest {
		final CountDownLatch ended = new CountDownLatch(1);
		BaseRequest result = null;
		Exception error = null;

		Call() {
			super();
		}

		public void onResult(BaseRequest request) {
			result = request;
			ended.countDown();
		}

		public void onError(Exception e) {
			error = e;
			ended.countDown();
		}
	}

	private static Call run(String reply) throws Exception {
		ServerSocket server = service(reply);
		ProxySocket socket = new ProxySocket(null, "http://127.0.0.1:" + server.getLocalPort() + "/service",
				(short)server.getLocalPort(), false, null, (short)0, null, null);
		assertTrue(socket.connect());
		Call call = new Call();
		call.setSocket(socket);
		call.prepare();
		socket.send(call);
		assertTrue(call.ended.await(10, TimeUnit.SECONDS));
		server.close();
		return call;
	}

	@Test
	public void theReplyReachesTheResultsName() throws Exception {
		Call call = run("<reply/>");
		assertNull(call.error);
		assertTrue(call.result == call);
		assertTrue(call.isSuccess());
	}

	@Test
	public void aFaultReachesTheErrorWithItsText() throws Exception {
		Call call = run("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
				+ "<faultcode>soap:Server</faultcode><faultstring>no such user</faultstring></soap:Fault></soap:Body></soap:Envelope>");
		assertNull(call.result);
		assertEquals("no such user", call.error.getMessage());
	}
}
