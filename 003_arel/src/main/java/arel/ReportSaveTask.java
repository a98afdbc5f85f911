/*
 * Saves an edit panel's work on a background thread. First the pending items move into the account
 * session and are counted. Then the selected rows become a list of distinct names. In mode 1 that
 * list goes to the panel's report listener. In mode 0 it is submitted as a StatusReporter task.
 * Usage flag 55 is recorded unless an exception or the early return stops the run.
 */
package arel;

import arel.ui.Theme;
import java.util.ArrayList;


class ReportSaveTask extends NamedThread {
	
	final EditPanel owner;
	
	ReportSaveTask(EditPanel panel, String str, ManagedTask task) {
		super(str, task);
		owner = panel;
	}
	
	@Override
	public void run() {
		boolean flag = TitledPanel2.flag;
		try {
			AccountSession settings = AccountSession.getInstance();
			if (EditPanel.getPendingList(owner) != null) {
				if (!EditPanel.getPendingList(owner).isEmpty()) {
					settings.addItems(EditPanel.getPendingList(owner));
					UsageTracker.recordCount(54, EditPanel.getPendingList(owner).size());
					EditPanel.getPendingList(owner).clear();
					// Nulled so a later run skips this step.
					EditPanel.setPendingList(owner, (ArrayList)null);
				}
			}
			if (EditPanel.getSelectedRows(owner) != null && !EditPanel.getSelectedRows(owner).isEmpty()) {
				int count = 0;
				ArrayList names = new ArrayList();
				String name;
				if (flag) {
					// only the first row is read and the rows are kept
					name = ((TableRow)EditPanel.getSelectedRows(owner).get(0)).name;
				} else {
					int j = 0;
					while (j < EditPanel.getSelectedRows(owner).size()) {
						TableRow row = (TableRow)EditPanel.getSelectedRows(owner).get(j);
						// Skips null and repeated names, so rows named a, b, a give a count of 2.
						if (row.name != null && !names.contains(row.name)) {
							names.add(row.name);
						}
						++j;
					}
					count = names.size();
					EditPanel.getSelectedRows(owner).clear();
					EditPanel.setSelectedRows(owner, null);
					name = EditPanel.getForm(owner).getName();
				}
				String description = EditPanel.getForm(owner).getDescription();
				String type = EditPanel.getForm(owner).getType();
				switch (EditPanel.getMode(owner)) {
				case 1: 
					owner.finish();
					if (EditPanel.getReportListener(owner) != null) {
						EditPanel.getReportListener(owner).onReport(names, name, description, type, (byte)1);
					}
					break;
				case 0: 
					EditPanel.getSaveButton(owner).setEnabled(false);
					// Saved only while none is stored, so a repeated run keeps the cursor from
					// before the first busy state.
					if (EditPanel.getSavedCursor(owner) == null) {
						EditPanel.setSavedCursor(owner, owner.getCursor());
					}
					owner.setCursor(Theme.BUSY_CURSOR);
					// Returns before submitting and before recording flag 55, leaving the save
					// button disabled and the busy cursor set.
					if ((names == null) || (names.isEmpty())) {
						return;
					}
					String profileName = settings.getProfile().getName();
					ArrayList reportNames = new ArrayList();
					int k = 0;
					while (k < names.size()) {
						Object item = names.get(k);
						if (item instanceof String) {
							reportNames.add((String)item);
						} else if (item instanceof TableRow) {
							TableRow row = (TableRow)item;
							if (row.name != null) {
								reportNames.add(row.name);
							}
						}
						k++;
					}
					StatusReporter reporter = new StatusReporter(this, getTask(), profileName, reportNames, name, description, type, count);
					TaskManager.getInstance().submit(reporter);
					break;
				}
				// Only the flag path calls finish here. Otherwise only mode 1 finishes, and mode 0
				// does not call it in this method.
				if (flag) {
					owner.finish();
				}
			} else {
				owner.finish();
			}
			UsageTracker.recordFlag(55, true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
}
