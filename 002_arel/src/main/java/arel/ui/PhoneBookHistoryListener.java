/*
 * History adapter that keeps the phone book panel current: a history update makes the panel reload
 * its history, and a phone book update passes the new list to it.
 */
package arel.ui;

import arel.registry.HistoryAdapter;

import java.util.ArrayList;

class PhoneBookHistoryListener
extends HistoryAdapter
{
	private final PhoneArea area;
	private final PhoneArea$PhoneBookPanel panel;

	PhoneBookHistoryListener(PhoneArea$PhoneBookPanel panel,
			PhoneArea area)
	{
		super();
		this.panel = panel;
		this.area = area;
	}
	
	// Invoked when history is updated
	@Override
	public void historyUpdated()
	{
		panel.updateHistory();
	}

	// Used when phone book is updated
	@Override
	@SuppressWarnings("unchecked")
	public void phoneBookUpdated(ArrayList phoneBookList)
	{
		panel.updateHistory(phoneBookList);
	}
}
