/*
 * Receives upload callbacks for a message sent from the send-message dialog and mirrors them in
 * that dialog. Progress updates move the bar and the sent/total label. Completion records usage
 * and history, then closes the dialog or marks it done, and errors are reported back to it. Every
 * callback re-enables the send button first and catches its own exceptions. The dialog is reached
 * both through the stored field and through the request context, which the callbacks cast to the
 * dialog type.
 */
package arel.vod;

import arel.FileUtils;
import arel.RequestBase;
import arel.Response;
import arel.UsageTracker;

class VodUploadCallback2 extends arel.RequestBase{
	
	final VodSendMessageDialog dialog;
	/**
	 * Unless the shared disabled flag is set, progress values at or below this one are dropped
	 * before anything is shown.
	 */
	final int lastProgress;

	VodUploadCallback2(VodSendMessageDialog dialog, MessageState c,int lastProgress){
		super(c);
		this.dialog = dialog;
		this.lastProgress = lastProgress;
    	
    }

	@Override
	public void setDialogVisible(boolean visible) {
		try{
			final VodSendMessageDialog c = (VodSendMessageDialog)getContext();
			VodSendMessageDialog.busyIndicatorOf(c).setVisible(visible);
		}catch(Exception ignored){
		}
	}

	@Override
	public void onProgress(RequestBase from, int progress){
		try{
			final VodSendMessageDialog c = (VodSendMessageDialog)getContext();
			VodSendMessageDialog.sendButtonOf(c).setEnabled(true);				
			if(!VodPanel.disabled){
				if(progress<=lastProgress){
					return;
				}
				VodSendMessageDialog.progressBarOf(dialog).setValue(progress);
			}
			// The sent size is estimated from the percentage: a 1000-byte file at 40 gives 40 *
			// (1000 / 100) = 400 bytes. The division is integer, so a 150-byte file at 50 gives
			// 50.
			long processedSize = progress*(c.mVodMessageInfo.getFile().length()/100);
			VodSendMessageDialog.setSentSize(dialog, FileUtils.formatSizeShort(processedSize));
			VodSendMessageDialog.progressLabelOf(dialog).setText(VodSendMessageDialog.sentSizeOf(dialog)+"/"+VodSendMessageDialog.totalSizeOf(dialog));
			VodSendMessageDialog.progressLabelOf(dialog).repaint();
		}catch(Exception ignored){
			ignored.printStackTrace();
		}
	}

	@Override
	public void requestComplite(Response r) {
		try{
			final VodSendMessageDialog c = (VodSendMessageDialog)getContext();
			VodSendMessageDialog.sendButtonOf(c).setEnabled(true);
			if(r.isError()){
				// The upload is discarded before the error is reported only when the message can
				// neither be received nor sent.
				if(c.mVodMessageInfo!=null && !c.mVodMessageInfo.isReceiveEnabled() && !c.mVodMessageInfo.isSendEnabled()){
					VodSendMessageDialog.discardUpload(dialog);
				}
				dialog.onUploadError();
			}else{
				int recipientCount = 0;
					try{
						recipientCount = c.mVodMessageInfo.getRecipients().size();
					}catch(Exception ex){
					}
					
					if(VodPanel.getWindowType()==4){
						if(c.mVodMessageInfo.isActive()) {
							UsageTracker.track(62, recipientCount);
						}						
					}
					UsageTracker.track(11, 1L);
					if(c.mVodMessageInfo.isCompleted()){
						UsageTracker.track(18, 1L);
						VodSendMessageDialog.writeHistoryInfo(dialog, c.mVodMessageInfo, true);
						VodSendMessageDialog.onMessageSent(dialog); 
					}else{
							VideoStream videoStream = c.mVodMessageInfo.getRecorder(); 
							if(videoStream!=null){
								UsageTracker.track(16, Math.round(videoStream.getLength()));
								if(videoStream.isFinished()){
									if(videoStream.isCancelled()){
										UsageTracker.setFlag(19, true);
									}
								}
							}
							VodSendMessageDialog.writeHistoryInfo(dialog, c.mVodMessageInfo, true);
							VodSendMessageDialog.onMessageSent(dialog);
					}
					
				if(VodSendMessageDialog.pendingTaskOf(dialog)!=null){
					VodSendMessageDialog.setPendingTask(dialog, null);
				}
				// Once sent, the dialog either hides itself or stays open and is marked as
				// completed, depending on the close checkbox.
				if(VodSendMessageDialog.closeCheckBoxOf(dialog).isSelected()){
					dialog.setVisible(false);
				}else{
					dialog.setCompleted(true);
				}
			}

			// The message info is cleared after both success and error.
			if(c!=null && c.mVodMessageInfo!=null){
				c.mVodMessageInfo.clear();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onRequestError(Exception e){
		try{
			final VodSendMessageDialog c = (VodSendMessageDialog)getContext();
			VodSendMessageDialog.sendButtonOf(c).setEnabled(true);
			if(c.mVodMessageInfo!=null && !c.mVodMessageInfo.isReceiveEnabled() && !c.mVodMessageInfo.isSendEnabled()){
				VodSendMessageDialog.discardUpload(dialog);
			}
			dialog.onUploadError(e);
		}catch(Exception ignored){
			ignored.printStackTrace();
		}
	}
	
}
