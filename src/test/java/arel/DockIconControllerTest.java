package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;

import org.junit.Test;

/**
 * The dock controller the start makes (SeeUApplication.runInitialization): it takes its settings
 * from the registry and then loads its dock icons, whose names are hidden strings left empty here;
 * the icon set's static decoding ends on the empty name, and so does the dock controller.
 */
public class DockIconControllerTest {

	@Test
	public void theStartsDockStepEndsAtTheIconSetsHiddenNames() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		SeeUApplication app = new SeeUApplication(null);
		try {
			SeeUApplication.runInitialization(app);
			fail("the dock icons' names are empty: the icon set can't be made");
		} catch (ExceptionInInitializerError e) {
			assertEquals(ArrayIndexOutOfBoundsException.class, e.getCause().getClass());
			assertEquals("arel.ImageCache", e.getCause().getStackTrace()[0].getClassName());
		} catch (NoClassDefFoundError e) {
			// an earlier start in this JVM already ended there
			assertTrue(e.getMessage(), e.getMessage().contains("arel.ImageCache"));
		}
		assertNull("no dock controller came up", DockIconController.getInstance());
	}
}
