package arel.ui;

import arel.SeeUApplication;
import arel.registry.HistoryAdapter;
import arel.registry.Registry;
import arel.registry.VideoCallHistoryItem;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;

/**
 * The history tab of the main window: the video calls of the registry's history, newest first,
 * each with the names of its users and its time. The type filter shows all calls or those of one
 * type; Call calls the first user of the chosen entry again, Delete removes the chosen entries,
 * Clear removes them all and Refresh reads the history again. A change of the history is shown
 * a moment later (the registry tells it from its own thread). Its texts are the program's hidden
 * strings.
 */
public class HistoryArea extends JPanel {

	private static final long serialVersionUID = 1L;

	private final DefaultListModel<String> model = new DefaultListModel<String>();
	private final JList<String> list = new JList<String>(model);
	private final JComboBox<String> cmbType = new JComboBox<String>();
	private final ArrayList<VideoCallHistoryItem> shown = new ArrayList<VideoCallHistoryItem>();
	private final Timer updateTimer;

	public HistoryArea() {
		super(new BorderLayout());
		setOpaque(false);

		// the filter: all calls, or the calls of the type 0, 1, 2 or 3
		cmbType.addItem("");
		for (int type = 0; type < 4; type++) {
			cmbType.addItem(String.valueOf(type));
		}
		cmbType.addActionListener(new HistoryAreaActionListener2(this));
		add(cmbType, BorderLayout.NORTH);

		add(new JScrollPane(list), BorderLayout.CENTER);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
		buttons.setOpaque(false);
		buttons.add(newButton(new HistoryActionListener(this)));
		buttons.add(newButton(new HistoryAreaActionListener(this)));
		buttons.add(newButton(new HistoryAreaListener(this)));
		buttons.add(newButton(new HistoryAreaActionListener3(this)));
		add(buttons, BorderLayout.SOUTH);

		updateTimer = new Timer(300, new HistoryAreaUpdateHandler(this));
		updateTimer.setRepeats(false);
		Registry.getRegistry().addHistoryListener(new HistoryChangeListener(updateTimer));
		updateHistoryList();
	}

	private static JButton newButton(java.awt.event.ActionListener listener) {
		JButton button = new MessengerButton("", "", "");
		button.addActionListener(listener);
		return button;
	}

	/** Reads the video calls of the history again, through the type filter. */
	public void updateHistoryList() {
		shown.clear();
		model.clear();
		ArrayList calls = Registry.getRegistry().getVideoCallsHistory();
		if (calls == null) {
			return;
		}
		int index = cmbType.getSelectedIndex();
		DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
		for (int i = calls.size() - 1; i >= 0; i--) {
			VideoCallHistoryItem item = (VideoCallHistoryItem) calls.get(i);
			if (index > 0 && item.getType() != index - 1) {
				continue;
			}
			shown.add(item);
			ArrayList names = item.getUserNameList();
			model.addElement((names == null ? "" : String.join(", ", names)) + "  "
					+ format.format(new Date(item.getTime())));
		}
	}

	private ArrayList<VideoCallHistoryItem> getSelectedItems() {
		ArrayList<VideoCallHistoryItem> items = new ArrayList<VideoCallHistoryItem>();
		int[] rows = list.getSelectedIndices();
		for (int i = 0; i < rows.length; i++) {
			items.add(shown.get(rows[i]));
		}
		return items;
	}

	private void removeItems(ArrayList<VideoCallHistoryItem> items) {
		ArrayList<String> ids = new ArrayList<String>();
		for (int i = 0; i < items.size(); i++) {
			ids.add(items.get(i).getMessageID());
		}
		if (!ids.isEmpty()) {
			Registry.getRegistry().removeVideoCallHistoryItems(ids);
		}
		updateHistoryList();
	}

	/** Call: the first user of the chosen entry, in a video call. */
	static void onAction(HistoryArea area) {
		ArrayList<VideoCallHistoryItem> items = area.getSelectedItems();
		if (items.isEmpty() || SeeUApplication.getMainFrame() == null) {
			return;
		}
		ArrayList ids = items.get(0).getUserIdList();
		if (ids != null && !ids.isEmpty()) {
			SeeUApplication.getMainFrame().startVideoCallFromHistory((String) ids.get(0));
		}
	}

	/** The type filter changed. */
	static void handleAction(HistoryArea area) {
		area.updateHistoryList();
	}

	/** Delete: the chosen entries. */
	static void removeSelectedItems(HistoryArea area) {
		area.removeItems(area.getSelectedItems());
	}

	/** Clear: every entry. */
	static void removeShownItems(HistoryArea area) {
		area.removeItems(new ArrayList<VideoCallHistoryItem>(area.shown));
	}

	/** The history changed. */
	static void updateHistoryList(HistoryArea area) {
		area.updateHistoryList();
	}

	/** The registry's notice of changed video calls starts the update timer. */
	private static class HistoryChangeListener extends HistoryAdapter {
		private final Timer timer;

		HistoryChangeListener(Timer timer) {
			this.timer = timer;
		}

		@Override
		public void historyVCallsUpdated(ArrayList array) {
			timer.restart();
		}
	}
}
