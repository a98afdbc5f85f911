package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.registry.FileDownloadedHistoryItem;
import arel.registry.FileTime;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A sender of the received-files history whose picture is not at hand: it is fetched from the
 * picture address of the settings (here a picture file stands in for the picture server), and his
 * row is made again on the UI thread, where the list's other changes and its table events are.
 */
public class ReceivedFilesSenderPictureTest {

	@Test
	public void aFetchedPictureRemakesTheRowOnTheUIThread() throws Exception {
		File picture = File.createTempFile("sender", ".png");
		picture.deleteOnExit();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", picture);
		String prefix = AppConfig2.imageUrlPrefix;
		AppConfig2.imageUrlPrefix = picture.toURI().toString();
		try {
			final ArrayList items = new ArrayList();
			items.add(new FileDownloadedHistoryItem("picture-test", "zed@test", "the notes",
					FileTime.systimeToFiletime(System.currentTimeMillis()), new ArrayList(), "1 KB", "1200"));
			final List<Boolean> onUiThread = Collections.synchronizedList(new ArrayList<Boolean>());
			final MFResultModel[] model = new MFResultModel[1];
			SwingUtilities.invokeAndWait(() -> {
				model[0] = new MFResultModel(null);
				model[0].addTableModelListener(e -> onUiThread.add(SwingUtilities.isEventDispatchThread()));
				model[0].setValues(items);
			});
			for (int i = 0; i < 200 && !model[0].fImagesThreadPool.isEmpty(); i++) {
				Thread.sleep(50);
			}
			SwingUtilities.invokeAndWait(() -> {
			});

			assertTrue("the loader ended", model[0].fImagesThreadPool.isEmpty());
			assertEquals(1, model[0].getRowCount());
			assertEquals("the list was set, then its row made again", 2, onUiThread.size());
			assertEquals(Collections.nCopies(2, Boolean.TRUE), onUiThread);
		} finally {
			AppConfig2.imageUrlPrefix = prefix;
		}
	}
}
