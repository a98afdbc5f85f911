/*
 * Callbacks that tell a listener a history category has changed, most of them passing the updated
 * entries as an ArrayList. historyRecordedFilesItemUpdated reports a single path with an integer
 * action, and historyUpdated carries no data.
 */
package arel.registry;

import java.util.ArrayList;

public interface HistoryListener 
{
	void historySentVODUpdated(ArrayList collection);
	void historyDraftVODUpdated(ArrayList collection);
	void historyOutboxVODUpdated(ArrayList collection);
	void historyReceivedVODUpdated(ArrayList collection);
	void historyVCallsUpdated(ArrayList array);
	void historyFrequeltlyCalledUpdated(ArrayList array);
	void historyFilesUpdated(ArrayList array);
	void historyRecordedFilesUpdated(ArrayList array);
	void historyRecordedFilesItemUpdated(String path, int action);
	void historyUpdated();
	void phoneBookUpdated(ArrayList updatedBuddies);
	void historyPhonesUpdated(ArrayList updatedPhones);
}
