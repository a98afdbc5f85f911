package arel;

import static org.junit.Assert.assertEquals;

import javax.swing.MenuElement;

import org.junit.Test;

/**
 * The roster menu of a window that shows a contact list: its view and sort items reach the window
 * as the view state and the sort order they stand for.
 */
public class RosterMenuTest {

	static class Recorder implements ContactViewListener {
		final StringBuilder log = new StringBuilder();

		public void sortedBy(int sortedBy) {
			log.append("sort " + sortedBy + ";");
		}

		public void showFrequentlyCalled(boolean show) {
		}

		public void hideActionButtons(boolean hide) {
		}

		public void setView(short view) {
			log.append("view " + view + ";");
		}
	}

	@Test
	public void viewAndSortItemsReachTheWindow() {
		Recorder window = new Recorder();
		MenuElement menu = ActionHandler.getInstance().createRosterPopupMenu(window, (short) 6);
		String[] items = { "ViewStateListener", "ViewSwitchActionListener", "SortActionListener", "SortActionListener2",
				"SortActionListener3" };
		for (int i = 0; i < items.length; i++) {
			Components.item(menu, items[i]).doClick();
		}
		assertEquals("view 0;view 1;sort 0;sort 1;sort 2;", window.log.toString());
	}
}
