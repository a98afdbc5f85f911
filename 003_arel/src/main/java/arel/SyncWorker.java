/*
 * Sync thread for an AccountSession. It wraps AccountSession.sync between beginSync and endSync
 * and sets the syncing flag around the call. It then moves the queued items and entries into the
 * session and publishes a SyncItem carrying the source's id. Exceptions are printed, and the
 * session's worker reference is cleared afterwards, because that step sits outside the try.
 */
package arel;

import java.util.ArrayList;

class SyncWorker extends NamedThread {
	
	final AccountSession owner;
	
	SyncWorker(AccountSession owner, String name) {
		super(name);
		this.owner = owner;
	}
	
	@Override
	public synchronized void run() {
		
		// load global flag locally
		int flag = AccountSession.flag;
		
		try {
			this.owner.beginSync();
			
			// If sync throws, setSyncing(false) and endSync are skipped, and the flag stays true.
			AccountSession.setSyncing(this.owner, true);
			
			AccountSession.sync(this.owner);
			
			AccountSession.setSyncing(this.owner, false);
			
			this.owner.endSync();
			
			// hand over the pending items, then drop the list
			if (AccountSession.getPendingItems(this.owner) != null && !AccountSession.getPendingItems(this.owner).isEmpty()) {
				// With flag 0, every pending item is added in list order and the list is then
				// cleared; the list reference is set to null afterwards in every case.
				int i = 0;
				
				while (true) {
					
					if (i < AccountSession.getPendingItems(this.owner).size()) {
						SyncItem obj = (SyncItem) AccountSession.getPendingItems(this.owner).get(i);
						
						AccountSession.addItem(this.owner, obj);
						
						i++;
						
						// if flag != 0, exit without clearing
						if (flag != 0) {
							break;
						}
						
						if (flag == 0) {
							continue;
						}
					}
					
					AccountSession.getPendingItems(this.owner).clear();
					break;
				}
				
				AccountSession.setPendingItems(this.owner, (ArrayList) null);
			}
			
			// similarly for the pending entries
			if (AccountSession.getPendingEntries(this.owner) != null && !AccountSession.getPendingEntries(this.owner).isEmpty()) {
				
				int j = 0;
				
				while (true) {
					
					if (j < AccountSession.getPendingEntries(this.owner).size()) {
						
						SyncEntry obj = (SyncEntry) AccountSession.getPendingEntries(this.owner).get(j);
						
						if (flag != 0) {
							break;
						}
						
						// Only entries of type NEW are considered; other entries are passed over,
						// but j still advances past them.
						if (obj.getType() == EntryType.NEW) {
							AccountSession.getStore(this.owner);
							
							// add only entries with a key not yet stored
							if (!TextUtil.isBlank(obj.getKey()) && !AccountSession.getStore(this.owner).contains(obj.getKey())) {
								AccountSession.addEntry(this.owner, obj);
							}
						}
						
						j++;
						
						if (flag == 0) {
							continue;
						}
					}
					
					AccountSession.getPendingEntries(this.owner).clear();
					break;
				}
				
				AccountSession.setPendingEntries(this.owner, null);
			}
			
			// The notice is published only after both queues have been handled.
			AccountSession.getListener(this.owner).publish(new SyncItem(AccountSession.getSource(this.owner).getId()));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// This also runs after a caught exception, so the worker slot is emptied whenever run ends
		// normally or through the catch.
		AccountSession.setWorker(this.owner, (Thread) null);
	}
}
