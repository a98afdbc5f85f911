package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.nio.file.Files;

import org.junit.Test;

import arel.registry.Registry;

/**
 * The dock controller the start makes (SeeUApplication.runInitialization): it takes the start
 * status from the registry and builds its icons; the Cocoa application is null here, so it skips
 * the dock's own icon and menu as its code does when there is no dock.
 */
public class DockIconControllerTest {

	@Test
	public void theStartsDockStepMakesTheControllerWithTheRegistrysStartStatus() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		Registry.getRegistry().setJabberUserStatusOnStart((byte) 5);
		SeeUApplication app = new SeeUApplication(null);
		SeeUApplication.runInitialization(app);
		DockIconController dock = DockIconController.getInstance();
		assertNotNull("the dock controller came up", dock);
		assertSame(app, dock.getApplication());
		assertEquals(5, dock.getStatus());
	}
}
