/*
 * Relays history callbacks to a phone history panel: a general update triggers a full refresh, and
 * a phone-list update passes the contacts list straight through.
 */
package arel.ui;

import arel.registry.HistoryAdapter;

import java.util.ArrayList;

class PhoneHistoryListener extends HistoryAdapter {
	final PhoneArea phoneArea;
    final PhoneArea$PhoneHistoryPanel historyPanel;
	
    PhoneHistoryListener(PhoneArea$PhoneHistoryPanel argHistoryPanel, PhoneArea argPhoneArea) {
        phoneArea=argPhoneArea;
        historyPanel=argHistoryPanel;
    }
    
    @Override
    public void historyUpdated() {
        historyPanel.updateHistory();
    }
	
	@Override
	public void historyPhonesUpdated(ArrayList contacts) {
        historyPanel.updateHistory(contacts);
    }
    
}
