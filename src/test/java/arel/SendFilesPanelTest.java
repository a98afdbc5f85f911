package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The send-files window refuses a file over the size limit with its message, and the file stays out
 * of the list (needs a display).
 */
public class SendFilesPanelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aFileOverTheSizeLimitIsRefused() throws Exception {
		File big = tmp.newFile("big.bin");
		RandomAccessFile out = new RandomAccessFile(big, "rw");
		out.setLength(26L * 1048576L);
		out.close();
		final SendFilesPanel[] panel = new SendFilesPanel[1];
		SwingUtilities.invokeAndWait(() -> panel[0] = new SendFilesPanel(
				new Contact(new Contact2("ann", "ann@test", "", "ann"), true), false));
		// the refusal is a modal message box: it is closed once it shows
		final AtomicBoolean refused = new AtomicBoolean();
		Thread closer = new Thread() {
			public void run() {
				for (int i = 0; i < 100 && !refused.get(); i++) {
					for (final Window window : Window.getWindows()) {
						if (window instanceof MessageBox && window.isVisible()) {
							refused.set(true);
							SwingUtilities.invokeLater(() -> window.setVisible(false));
						}
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		closer.start();
		SwingUtilities.invokeAndWait(() -> panel[0].getListFiles().addFile(big));
		closer.join();
		assertTrue("the size limit's message showed", refused.get());
		assertEquals(0, panel[0].getListFiles().getList().getModel().getSize());
		SwingUtilities.invokeAndWait(() -> panel[0].setVisible(false));
	}
}
