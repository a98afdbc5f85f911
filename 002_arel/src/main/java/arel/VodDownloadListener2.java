/*
 * Receives download callbacks for a recorded message and drives the owner controller's dialog
 * through progress, update, error and completion. A completed download with no error and no cancel
 * marks the history item in the registry and saves the registry. It then asks the owner to prepare
 * a local file, removes the item from the pending downloads, hides the dialog and opens a player
 * window on that file. Exceptions in the callbacks, and every call to onRequestError, remove
 * historyItem from the pending downloads, always under a lock on that collection.
 */
package arel;

import arel.registry.Registry;

class VodDownloadListener2
	extends AbstractDownloadRequest
{
	final VodDownloadController owner;

	final ArlMsgRecordedMessage message;
	private static final String[] strings = new String[]
	{
		  "".intern(),
	    "".intern()
	};

	VodDownloadListener2(VodDownloadController owner, String folder, String fileName, String userName, ArlMsgRecordedMessage message)
	{
		super(folder, fileName, userName);
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void onProgress(Response response, long bytes)
	{
		try {
			VodDownloadController manager = (VodDownloadController)getOwner();
			// A count of zero or less is taken as the message having been deleted. A positive
			// count is cast to int before it reaches the dialog.
			if(bytes > 0) {
				manager.getDialog().updateDownloadingState((int)bytes);
			} else {
				manager.getDialog().showVODWasDeletedMessage();
			}
		} catch(Exception e) {
			e.printStackTrace();
			// Locks on the same collection as the other callbacks, so removals do not interleave.
			synchronized(owner.getPendingDownloads()) {
				owner.getPendingDownloads().remove(this.historyItem);
			}
		}
	}

	@Override
	public void onUpdate(Response response, long bytes)
	{
		try {
			VodDownloadController manager = (VodDownloadController)getOwner();
			manager.getDialog().updateDownload((int)bytes);
		} catch(Exception e) {
			e.printStackTrace();
			synchronized(owner.getPendingDownloads()) {
				owner.getPendingDownloads().remove(this.historyItem);
			}
		}
	}

	@Override
	public void onDownloadFinished(Response response)
	{
		try {
			VodDownloadController manager = (VodDownloadController)getOwner();
			if(response.hasError()) {
				manager.getDialog().onDownloadError(strings[0]);
				return;
			}
			// A cancelled download stops here, which leaves the item pending and the registry
			// unchanged.
			if(manager.getDialog().isDownloadCancel()) {
				return;
			}
			manager.getDialog().onDownloadCompleted();

			// The registry is updated and saved before the file is prepared, so a null path below
			// still leaves the item marked.
			Registry.getRegistry().updateReceivedMessageHistoryItem(this.historyItem, true, true);
			Registry.getRegistry().updateRegistry();

			String lFile = owner.prepareLocalFileFor(historyItem, folder, fileName);
			// On a null path the dialog shows an error and the item stays in the pending
			// downloads.
			if(lFile == null) {
				manager.getDialog().onDownloadError(strings[0]);
				return;
			}
			// The item is removed only once a usable local path exists.
			synchronized(owner.getPendingDownloads()) {
				owner.getPendingDownloads().remove(this.historyItem);
			}
			manager.getDialog().setVisible(false);
			new VodPlayerWindow(
			
				strings[1],lFile,
				
				((ArlMsgRecordedMessage)message).getUserId(),
			  ((ArlMsgRecordedMessage)message).getSubject(),
			  ((ArlMsgRecordedMessage)message).time()
 		).setVisibleAtCenter(true);
		} catch(Exception e) {
			synchronized(owner.getPendingDownloads()) {
				owner.getPendingDownloads().remove(this.historyItem);
			}
			e.printStackTrace();
		}
	}

	@Override
	public void requestComplite(Response response)
	{
		try {
			VodDownloadController manager = (VodDownloadController)getOwner();
			// A response without an error does nothing here.
			if(response.hasError()) {
				manager.getDialog().onDownloadError(strings[0]);
			}
		} catch(Exception e) {
			synchronized(owner.getPendingDownloads()) {
				owner.getPendingDownloads().remove(this.historyItem);
			}
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestError(Exception e)
	{
		try {
			VodDownloadController manager = (VodDownloadController)getOwner();
			manager.getDialog().onDownloadError(strings[0]);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		// This runs even if the dialog call above threw, so the item always leaves the pending
		// downloads.
		synchronized(owner.getPendingDownloads()) {
			owner.getPendingDownloads().remove(this.historyItem);
		}
	}
}
