package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;

import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The dock controller the start makes: it takes its settings from the registry and carries a status
 * chosen on the dock menu to the application.
 */
public class DockIconControllerTest {

	@Test
	public void theStartMakesTheDockControllerAndADockStatusItemReachesTheApplication() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		Registry.getRegistry().setAppPath("/Applications/old");
		BlockingQueue<Integer> chosen = new ArrayBlockingQueue<Integer>(4);
		SeeUApplication app = new SeeUApplication(null) {
			@Override
			public void notifyIndex(int userStatus) {
				chosen.add(userStatus);
			}
		};

		SeeUApplication.runInitialization(app);

		DockIconController dock = DockIconController.getInstance();
		assertNotNull("the start made the dock controller", dock);
		assertSame(app, dock.getApplication());
		assertEquals("the status on start comes from the registry", 2, dock.getStatus());
		assertEquals("no bundle path among the arguments: the saved one is cleared", "",
				Registry.getRegistry().getAppPath());

		dock.onSendDockMenuItemEvent(Integer.valueOf(6));
		Integer status = chosen.poll(5, TimeUnit.SECONDS);
		assertNotNull("the dock menu's event reached the application", status);
		assertEquals("the fourth status item is invisible (0)", 0, status.intValue());
		dock.onSendDockMenuItemEvent(Integer.valueOf(3));
		assertEquals(Integer.valueOf(2), chosen.poll(5, TimeUnit.SECONDS));
		assertTrue(chosen.isEmpty());
	}
}
