/*
 * Passes history registry callbacks on to ManageCallsHistory: a general update triggers a refresh,
 * while a video-call update hands the received list over to be shown.
 */
package arel;

import arel.registry.HistoryAdapter;

import java.util.ArrayList;

class CallsHistoryListener extends HistoryAdapter
{
	final ManageCallsHistory	history;
	
	CallsHistoryListener(final ManageCallsHistory inmch)
	{
		super();
		history = inmch;
	}
	
	public void historyUpdated()
	{
		ManageCallsHistory.refreshHistory(history);
	}
	
	public void historyVCallsUpdated(ArrayList ininlist)
	{
		ManageCallsHistory.showHistory(history, ininlist);
	}
}
