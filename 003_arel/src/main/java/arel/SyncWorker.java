package arel;

import java.util.ArrayList;

class SyncWorker extends NamedThread {
	
	final Settings owner;
	
	SyncWorker(Settings owner, String name) {
		super(name);
		this.owner = owner;
	}
	
	@Override
	public synchronized void run() {
		
		// load global flag locally
		int flag = Settings.flag;
		
		try {
			this.owner.beginSync();
			
			Settings.setSyncing(this.owner, true);
			
			Settings.sync(this.owner);
			
			Settings.setSyncing(this.owner, false);
			
			this.owner.endSync();
			
			// hand over the pending items, then drop the list
			if (Settings.getPendingItems(this.owner) != null && !Settings.getPendingItems(this.owner).isEmpty()) {
				int i = 0;
				
				while (true) {
					
					if (i < Settings.getPendingItems(this.owner).size()) {
						SyncItem obj = (SyncItem) Settings.getPendingItems(this.owner).get(i);
						
						Settings.addItem(this.owner, obj);
						
						i++;
						
						// if flag != 0, exit without clearing
						if (flag != 0) {
							break;
						}
						
						if (flag == 0) {
							continue;
						}
					}
					
					Settings.getPendingItems(this.owner).clear();
					break;
				}
				
				Settings.setPendingItems(this.owner, (ArrayList) null);
			}
			
			// similarly for the pending entries
			if (Settings.getPendingEntries(this.owner) != null && !Settings.getPendingEntries(this.owner).isEmpty()) {
				
				int j = 0;
				
				while (true) {
					
					if (j < Settings.getPendingEntries(this.owner).size()) {
						
						SyncEntry obj = (SyncEntry) Settings.getPendingEntries(this.owner).get(j);
						
						if (flag != 0) {
							break;
						}
						
						if (obj.getType() == EntryType.NEW) {
							Settings.getStore(this.owner);
							
							// add only entries with a key not yet stored
							if (!TextUtil.isBlank(obj.getKey()) && !Settings.getStore(this.owner).contains(obj.getKey())) {
								Settings.addEntry(this.owner, obj);
							}
						}
						
						j++;
						
						if (flag == 0) {
							continue;
						}
					}
					
					Settings.getPendingEntries(this.owner).clear();
					break;
				}
				
				Settings.setPendingEntries(this.owner, null);
			}
			
			Settings.getListener(this.owner).publish(new SyncItem(Settings.getSource(this.owner).getId()));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Settings.setWorker(this.owner, (Thread) null);
	}
}
