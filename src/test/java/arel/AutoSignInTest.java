package arel;

import static org.junit.Assert.assertEquals;

import arel.registry.Registry;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/**
 * A start after the web site's registration (its Flash cookie holds the new user id), with
 * automatic sign-in chosen: the started program signs in by itself (StartupThread,
 * LoginViewThread); the chat server of this test closes the link (needs a display).
 */
public class AutoSignInTest {
	/** The Flash cookie (AMF0 shared object) the web site's registration leaves with the new user id. */
	private static void webRegistrationCookie(File home, String userId) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		out.writeBytes("TCSO");
		out.write(new byte[6]);
		out.writeUTF("reg");
		out.writeInt(0);
		out.writeUTF(FlashCookie.WEB_REG_ID);
		out.writeByte(2);
		out.writeUTF(userId);
		out.writeByte(0);
		File folder = new File(home, ".macromedia/Flash_Player/#SharedObjects/site");
		folder.mkdirs();
		DataOutputStream file = new DataOutputStream(new FileOutputStream(new File(folder, "reg.sol")));
		file.writeShort(0x00BF);
		file.writeInt(body.size());
		body.writeTo(file);
		file.close();
	}

	@Test
	public void theStartSignsInByItself() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		final CountDownLatch accepted = new CountDownLatch(1);
		new Thread() {
			public void run() {
				try {
					Socket client = server.accept();
					accepted.countDown();
					client.close();
				} catch (Exception e) {
				}
			}
		}.start();
		Registry registry = Registry.getRegistry();
		registry.setJabberServer("127.0.0.1", server.getLocalPort());
		registry.setJabberUserId("johnsmith");
		registry.setJabberUserPwd("secret77");
		registry.setRemembeUsrAndPwdFlag("true");
		registry.setAutoLoginFlag("true");
		registry.updateRegistry();
		webRegistrationCookie(home, "johnsmith");
		SeeUApplication.main(new String[0]);
		boolean signedIn = accepted.await(30, TimeUnit.SECONDS);
		server.close();
		assertEquals("the kept login went to the chat server", true, signedIn);
	}
}
