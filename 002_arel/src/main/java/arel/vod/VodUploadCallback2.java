package arel.vod;

import arel.FileUtils2;
import arel.RequestBase;
import arel.Response;
import arel.UsageTracker;

class VodUploadCallback2 extends arel.RequestBase{
	
	final VodSendMessageDialog dialog;
	final int lastProgress;

	VodUploadCallback2(VodSendMessageDialog dialog, MessageState c,int lastProgress){
		super(c);
		this.dialog = dialog;
		this.lastProgress = lastProgress;
    	
    }

	@Override
	public void setDialogVisible(boolean visible) {
		try{
			final VodSendMessageDialog c = (VodSendMessageDialog)getOwner();
			c.k_BusyIndicator.setVisible(visible);
		}catch(Exception ignored){
		}
	}

	@Override
	public void onProgress(RequestBase from, int progress){
		try{
			final VodSendMessageDialog c = (VodSendMessageDialog)getOwner();
			c.k_SendCancel.setEnabled(true);				
			c.lastProgress = lastProgress;
			if(!VodPanel.disabled){
				if(progress<=c.lastProgress){
					return;
				}
				dialog.k_SendProgress.setValue(progress);
			}
			long processedSize = progress*(c.mVodMessageInfo.getFile().length()/100);
			dialog.k_ProcessedSize = FileUtils2.formatSizeCompact(processedSize);
			dialog.k_SizeStatus.setText(dialog.k_ProcessedSize+"/"+dialog.k_TotalSize);
			dialog.k_SizeStatus.repaint();
		}catch(Exception ignored){
			ignored.printStackTrace();
		}
	}

	@Override
	public void requestComplite(Response r) {
		try{
			final VodSendMessageDialog c = (VodSendMessageDialog)getOwner();
			c.k_SendCancel.setEnabled(true);
			if(r.isError()){
				if(c.mVodMessageInfo!=null && !c.mVodMessageInfo.isReceiveEnabled() && !c.mVodMessageInfo.isSendEnabled()){
					dialog.clearUploadItem();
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
							UsageTracker.trackValue(62, recipientCount);
						}						
					}
					UsageTracker.trackValue(11, 1L);
					if(c.mVodMessageInfo.isCompleted()){
						UsageTracker.trackValue(18, 1L);
						dialog.onRequestComplete2(c.mVodMessageInfo, true);
						dialog.onRequestComplete(); 
					}else{
							VideoStream videoStream = c.mVodMessageInfo.getRecorder(); 
							if(videoStream!=null){
								UsageTracker.trackValue(16, Math.round(videoStream.getDuration()));
								if(videoStream.isFinished()){
									if(!videoStream.isSuccessful()){
										UsageTracker.trackFlag(19, true);
									}
								}
							}
							dialog.onRequestComplete2(c.mVodMessageInfo, true);
							dialog.onRequestComplete();
					}
					
				if(dialog.mUploadItem!=null){
					dialog.mUploadItem = null;
				}
				if(dialog.k_VodRequestCallback.isSelected()){
					dialog.setVisible(false);
				}else{
					dialog.setCompleted(true);
				}
			}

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
			final VodSendMessageDialog c = (VodSendMessageDialog)getOwner();
			c.k_SendCancel.setEnabled(true);
			if(c.mVodMessageInfo!=null && !c.mVodMessageInfo.isReceiveEnabled() && !c.mVodMessageInfo.isSendEnabled()){
				dialog.clearUploadItem();
			}
			dialog.onUploadError(e);
		}catch(Exception ignored){
			ignored.printStackTrace();
		}
	}
	
}
