/*
 * Progress callback that mirrors a FileTransfer onto an ImportDialog through busy, progress, error
 * and completion calls. Each ending path (error, finish and dismiss) removes the history item from
 * ComponentParent when one exists and resets the transfer when present. A failed finish also logs
 * the send to Settings when the transfer is not empty, and it removes the message ID from the
 * AppConfig3 settings.
 */
package arel;

import arel.registry.SentMessageHistoryItem;

class SendCallback extends ProgressTask {
    final ImportDialog view;
    SendCallback(FileTransfer task, ImportDialog view) {
        super(task);
        this.view = view;
    }
    @Override
    public void setBusy(boolean flag) {
        try { view.applyBusy(flag); } catch (Exception e) {}
    }
	@Override
	public void reportProgress(ProgressTask who, int p) {
		try {
			view.setProgress(p);
		} catch (Exception e) {}
	}

	@Override
	public void onError(Exception e) {
		try {
			view.showError(e);
			FileTransfer task = (FileTransfer)getTask();
            SentMessageHistoryItem item = getHistoryItem();
            if(item!=null) {
                ComponentParent.removeItem(ComponentParent.findItem(item));
            }
            if(task!=null) {
                task.reset();
                task = null;
            }
            item = null;
		} catch(Exception ex) {}
	}
	@Override
	public void onFinish(BaseRequest request) {
		try {
		    FileTransfer task = (FileTransfer)getTask();
		    boolean stat = request.isSuccessful();
		    SentMessageHistoryItem item = getHistoryItem();
	        if (item != null) {
	            if (!stat) {
                    Settings s = Settings.getInstance();
                    if(!task.isEmpty())
	                    s.logSend(item.getToId(), item.getSubject(), ""+task.getSize(), task.isPartial(), task.getPosition(), task.getMimeType(), ""+Common.formatSizeShort(task.getFile().length()), ""+task.getFile().length());
			        AppConfig3.settings().removeMessage(item.getMessageID());
	            }
	        }

		    // On success the dialog is marked complete and shows completion only when
		    // Settings2.enabled is set; on failure it always shows completion. setDone receives
		    // the inverse of success.
		    if(stat) {
		        view.markComplete();
		        if(Settings2.enabled)
		            view.showCompletion();
            } else {
                view.showCompletion();
            }
            view.setDone(!stat);
			// The item is looked up again in ComponentParent and removed only if that lookup finds
			// it.
			item = ComponentParent.findItem(item);
			if(item != null) {
				ComponentParent.removeItem(item);
			}
		    if(task!=null) {
		        task.reset();
		        task = null;
		    }
		    item = null;
		} catch(Exception e) {}
	}
	@Override
	public void onDismiss() {
		try {
		    // The window is hidden, destroyed and disposed before cleanup. Unlike the other paths,
		    // this one also clears the stored history item.
		    view.setVisible(false);
		    view.destroyWindow();
		    view.dispose();
			FileTransfer task = (FileTransfer)getTask();
            SentMessageHistoryItem item = getHistoryItem();
            if (item != null) {
                ComponentParent.removeItem(ComponentParent.findItem(item));
            }
            if(task!=null) {
                task.reset();
                task = null;
            }
            item = null;
            setHistoryItem(null);
		} catch(Exception e) {}
	}
}
