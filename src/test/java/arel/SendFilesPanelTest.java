package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;
import arel.ui.SeeUMainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The send-files window refuses a file over the size limit with its message, and the file stays out
 * of the list; a file chosen in the dialog of its add button ends at the folder test, whose name suffix
 * is a hidden (emptied) string every name ends with: its message shows, the dialog stays open and the
 * list stays empty; text dropped on the list is refused and its drop is completed (needs a display).
 */
public class SendFilesPanelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Closes the first message box that shows; true once one did. */
	private static Thread closeMessageBox(final AtomicBoolean refused) {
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
		return closer;
	}

	/** The first component of the type under root; for a button, the one whose listener is of the given class. */
	private static <T extends Component> T find(Container root, Class<T> type, Class<?> listener) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && (listener == null
					|| java.util.Arrays.stream(((JButton) c).getActionListeners()).anyMatch(listener::isInstance))) {
				return type.cast(c);
			}
			T found = c instanceof Container ? find((Container) c, type, listener) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void aFileChosenWithTheAddButtonEndsAtTheFolderTest() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		File notes = tmp.newFile("notes.txt");
		Files.write(notes.toPath(), "some notes".getBytes("UTF-8"));
		// the folder the dialog opens in, kept by the check of dropped files
		Registry.getRegistry().setPathToSelectSendFiles(tmp.getRoot().getPath());
		SwingUtilities.invokeAndWait(() -> new SeeUMainFrame().doSendFiles(
				new Contact(new Contact2("ann", "ann@test", "", "ann"), true)));
		SendFilesPanel panel = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof SendFilesPanel && w.isVisible()) {
				panel = (SendFilesPanel) w;
			}
		}
		JButton add = find(panel, JButton.class, SendFilesButtonListener.class);
		SwingUtilities.invokeLater(add::doClick);
		JFileChooser chooser = null;
		for (int i = 0; i < 100 && chooser == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w.isVisible() && find(w, JFileChooser.class, null) != null) {
					chooser = find(w, JFileChooser.class, null);
				}
			}
		}
		assertNotNull("the file dialog opened", chooser);
		final AtomicBoolean refused = new AtomicBoolean();
		Thread closer = closeMessageBox(refused);
		final JFileChooser dialog = chooser;
		SwingUtilities.invokeLater(() -> {
			dialog.setSelectedFiles(new File[] { notes });
			dialog.approveSelection();
		});
		closer.join();
		assertTrue("the folder test's message showed", refused.get());
		assertTrue("the choice was refused: the dialog stays open", dialog.isShowing());
		assertEquals(0, panel.getListFiles().getList().getModel().getSize());
		SwingUtilities.invokeAndWait(dialog::cancelSelection);
		SendFilesPanel shown = panel;
		SwingUtilities.invokeAndWait(() -> shown.setVisible(false));
	}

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
		Thread closer = closeMessageBox(refused);
		SwingUtilities.invokeAndWait(() -> panel[0].getListFiles().addFile(big));
		closer.join();
		assertTrue("the size limit's message showed", refused.get());
		assertEquals(0, panel[0].getListFiles().getList().getModel().getSize());
		SwingUtilities.invokeAndWait(() -> panel[0].setVisible(false));
	}

	@Test
	public void droppedTextIsRefusedAndItsDropCompleted() throws Exception {
		final SendFilesPanel[] panel = new SendFilesPanel[1];
		SwingUtilities.invokeAndWait(() -> panel[0] = new SendFilesPanel(
				new Contact(new Contact2("ann", "ann@test", "", "ann"), true), false));
		DropTarget target = panel[0].getListFiles().getList().getDropTarget();
		final List<Boolean> completed = new ArrayList<Boolean>();
		// the drop as the system delivers it: plain text, no file list
		final Transferable text = new StringSelection("some notes");
		final DropTargetDropEvent drop = new DropTargetDropEvent(target.getDropTargetContext(), new Point(5, 5),
				DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
			public Transferable getTransferable() {
				return text;
			}

			public void acceptDrop(int action) {
			}

			public void dropComplete(boolean success) {
				completed.add(success);
			}
		};
		SwingUtilities.invokeAndWait(() -> target.drop(drop));
		assertEquals(Arrays.asList(Boolean.FALSE), completed);
		assertEquals(0, panel[0].getListFiles().getList().getModel().getSize());
		SwingUtilities.invokeAndWait(() -> panel[0].setVisible(false));
	}
}
