package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;
import arel.registry.VideoCallHistoryItem;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The history tab lists the video calls of the history and deletes the chosen one. */
public class HistoryAreaTest {

	@Test
	public void listsTheCallsAndDeletesTheChosenOne() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		Registry registry = Registry.getRegistry();
		VideoCallHistoryItem call = new VideoCallHistoryItem("call-1", (short) 1, System.currentTimeMillis(), 60000L, false);
		call.setUserIdList(new ArrayList<String>(Arrays.asList("ann")), new ArrayList<String>(Arrays.asList("Ann")));
		registry.saveToVideoCallsHistory(call);

		HistoryArea[] area = new HistoryArea[1];
		SwingUtilities.invokeAndWait(() -> area[0] = new HistoryArea());
		JList<?> list = (JList<?>) ((javax.swing.JScrollPane) area[0].getComponent(1)).getViewport().getView();
		int before = list.getModel().getSize();
		assertTrue(((String) list.getModel().getElementAt(0)).startsWith("Ann"));

		SwingUtilities.invokeAndWait(() -> {
			list.setSelectedIndex(0);
			HistoryArea.removeSelectedItems(area[0]);
		});
		assertEquals(before - 1, list.getModel().getSize());
		assertEquals(before - 1, registry.getVideoCallsHistory().size());
	}
}
