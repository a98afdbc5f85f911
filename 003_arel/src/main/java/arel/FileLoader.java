/*
 * Background thread that prepares and configures a LabelOwner, passing on the overwrite choice. If
 * the owner's task manager allows a start, it builds one File and one DownloadListener for each
 * queued FileEntry. It then starts progress with the file count and the summed byte length, and
 * submits a task for the first listener only. Any exception is swallowed, so a failure simply ends
 * the thread.
 */
package arel;

import java.io.File;

class FileLoader extends Thread {
	
	final LabelOwner owner;
	
	final boolean overwrite;
	
	FileLoader(LabelOwner owner, boolean overwrite) {
		
		super();
		
		this.owner = owner;
		
		this.overwrite = overwrite;
	}
	
	@Override
	public void run() {
		
		boolean flag = ButtonPanel4.flag; // load flag
		
		try {
			this.owner.prepare();
			
			this.owner.configure(this.overwrite);
			
			// obtain a task manager if none is set
			if (LabelOwner.getTaskManager(this.owner) == null) {
				LabelOwner.setTaskManager(this.owner, TaskManager.getInstance());
			}
			
			// If canStart is false, nothing is built and the thread ends here.
			if (LabelOwner.getTaskManager(this.owner).canStart()) {
				// Both arrays are sized to the entry list, so index j in each refers to entry j.
				LabelOwner.setFiles(this.owner, new File[LabelOwner.getEntries(this.owner).size()]);
				
				LabelOwner.setListeners(this.owner, new ConnectionAware[LabelOwner.getEntries(this.owner).size()]);
				
				// calculate total size
				long total = 0L;
				
				boolean interrupted = false;
				
				for (int i = 0; i < LabelOwner.getEntries(this.owner).size(); ++i) {
					FileEntry entry = (FileEntry) LabelOwner.getEntries(this.owner).get(i);
					
					// File.length() returns 0 for a missing file, so such an entry adds nothing to
					// the total.
					total += entry.file.length();
					
					if ((flag)) {
						interrupted = true;
						break;
					}
					
				}
				
				if (!interrupted) {
					// Progress starts before any listener exists, using the array length and the
					// summed size.
					this.owner.startProgress(LabelOwner.getFiles(this.owner).length, total, LabelOwner.getContext(this.owner));
				}
				
				for (int j = 0; j < LabelOwner.getEntries(this.owner).size(); ++j) {
					FileEntry entry = (FileEntry) LabelOwner.getEntries(this.owner).get(j);
					
					LabelOwner.getFiles(this.owner)[j] = entry.file;
					
					total += entry.file.length();
					
					// Each listener receives this thread, its own index and the file at that
					// index.
					LabelOwner.getListeners(this.owner)[j] = new DownloadListener(this, j, LabelOwner.getFiles(this.owner)[j]);
					
					if ((flag))
						return;
					
				}
				
				// start with the first listener
				LabelOwner.getTaskManager(this.owner).submit(LabelOwner.createTask(this.owner, LabelOwner.getListeners(this.owner)[0]));
				
			}
			
		} catch (Exception e) {
		}
	}
	
}
