/*
 * Implements each HistoryListener callback as an empty method. A listener can extend it and
 * override only the history, phone-book or recorded-file notifications it handles. The lists
 * passed in are ignored here.
 */
package arel.registry;

import java.util.ArrayList;

public class HistoryAdapter implements HistoryListener 
{

	public void historyFilesUpdated(ArrayList list) {}
	public void historyFrequeltlyCalledUpdated(ArrayList list) {}
	public void historyPhonesUpdated(ArrayList list) {}
	public void historyReceivedVODUpdated(ArrayList v) {}
	public void historyRecordedFilesUpdated(ArrayList list) { }
	public void historyRecordedFilesItemUpdated(String path, int status) { }
	public void historySentVODUpdated(ArrayList v) { }
	public void historyDraftVODUpdated(ArrayList v) { }
	public void historyOutboxVODUpdated(ArrayList v) { }
	public void historyUpdated() { }
	public void historyVCallsUpdated(ArrayList list) { }
	public void phoneBookUpdated(ArrayList updatedBuddies) { }
}
