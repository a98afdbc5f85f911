package arel;

import arel.registry.Registry;
import java.io.File;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;

/** Test helper: a fresh home and settings, and the user "john" signed in against a closed chat-server port. */
public class SignedInUser {
	public static File home;

	public static ContactRegistry signIn() throws Exception {
		home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		Method setRegistry = SeeUApplication.class.getDeclaredMethod("setRegistry", Registry.class);
		setRegistry.setAccessible(true);
		setRegistry.invoke(null, Registry.getRegistry());
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		Registry.getRegistry().setJabberServer("127.0.0.1", closed.getLocalPort());
		ContactRegistry registry = ContactRegistry.getInstance();
		registry.login("john", "secret77", (byte) 2);
		return registry;
	}
}
