/*
 * Relays file-transfer callbacks to the dialog held by the owning SendFilesThread. Start,
 * progress, chunk and error callbacks are dropped once that dialog reports it is cancelled.
 * Completion and view-state changes are passed on without that check.
 */
package arel;

import java.io.File;

 class FileSendListener extends FileTransferBase {

	
	 FileSendListener(final SendFilesThread t,final int i,final File f) {
		super(i,f);
		holder = t;
	}
	@Override
	public void requestComplite(final Response res) {
		
		// The response is cast to FileTransferBase, so completion expects the finished transfer
		// object as its response.
		holder.dialog.onFileFromUIComplete((FileTransferBase) res);		
	}

	@Override
	public void progressChanged(final FileTransferBase request, final int percent) {
		if(holder.dialog.isCancelled())
			return;		
		holder.dialog.onProgress(request, percent);
	}	
	@Override
	public void chunkSent(final FileTransferBase request, final int total) {
		if(holder.dialog.isCancelled())
			return;
		holder.dialog.onSent(request, total);
	}

	@Override
	public void transferStarted(final FileTransferBase request) {
		if(holder.dialog.isCancelled())
			return;
		holder.dialog.initSend(request);
	}
	
	@Override
	public void onRequestError(final Exception ex) {
		if(holder.dialog.isCancelled())
			return;
		holder.dialog.fileTransferError(ex);
	}

	
	final SendFilesThread holder;
	@Override
	public void viewStateChanged(boolean b) {
	    holder.dialog.updateView(b);
	    
	}
}
