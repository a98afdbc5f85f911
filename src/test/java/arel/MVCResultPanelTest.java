package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The call history's list: the calls of each kind are counted, shown by kind and sorted by a column; the
 * duration column shows a call's duration whatever column the list is sorted by.
 */
public class MVCResultPanelTest {

	private static MVCInfo call(String id, short type, long time) {
		ArrayList users = new ArrayList();
		users.add(id);
		return new MVCInfo(id + time, users, id, id, null, type, 1000L, time, type == 3, false);
	}

	@Test
	public void callsAreCountedAndShownByKind() {
		MVCResultPanel panel = new MVCResultPanel(null, null);
		ArrayList calls = new ArrayList();
		calls.add(call("ann", (short) 1, 1000L));
		calls.add(call("bob", (short) 2, 2000L));
		calls.add(call("cid", (short) 3, 3000L));
		calls.add(call("dan", (short) 3, 4000L));
		panel.showContentCalls(calls);
		assertEquals(4, panel.getNumAllCalls());
		assertEquals(1, panel.getNumIncomingCalls());
		assertEquals(1, panel.getNumOutgoingCalls());
		assertEquals(2, panel.getNumMissedCalls());

		panel.setTypeContentCalls((short) 3);
		assertEquals(2, panel.getResultTable().getRowCount());
		MVCResultModel model = panel.getModel();
		model.sortBy((short) 2);
		String first = model.getVideoCallInfoAt(0).mUserName;
		model.sortBy((short) 2);
		String again = model.getVideoCallInfoAt(0).mUserName;
		assertEquals(first.equals("cid") ? "dan" : "cid", again);
	}

	@Test
	public void theDurationShowsWhateverTheSortColumn() {
		MVCResultPanel panel = new MVCResultPanel(null, null);
		ArrayList calls = new ArrayList();
		calls.add(new MVCInfo("ann1", new ArrayList(), "ann", "ann", null, (short) 1, 125000L, 1000L, true, false));
		panel.showContentCalls(calls);
		JTable table = panel.getResultTable();
		MVCInfoComparator.getInstance().setSort((short) 3, true);
		String byDuration = ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 3), 0, 3)).getText();
		MVCInfoComparator.getInstance().setSort((short) 2, true);
		String byDate = ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 3), 0, 3)).getText();
		assertFalse(byDuration.isEmpty());
		assertEquals(byDuration, byDate);
	}
}
