/*
 * Reacts to the upload request of a VodSendMessageDialog. Progress updates set the bar and the
 * sent/total label directly. Completion stops the progress display, records usage counters, writes
 * history and marks the message sent, then hides the dialog or marks it completed. Both completion
 * and error end by clearing the dialog's active request, which is skipped if an earlier step
 * throws.
 */
package arel.vod;

import arel.FileUtils;
import arel.RequestBase;
import arel.Response;
import arel.UsageTracker;

class VodUploadCallback extends RequestBase {

	final VodSendMessageDialog owner;

	VodUploadCallback(VodSendMessageDialog dialog, MessageState messageState) {
		super(messageState);
		this.owner = dialog;
	}

	@Override
	public void onProgress(RequestBase request, int progress) {
		VodSendMessageDialog dialog;
		long sentBytes;
		try {
			dialog = (VodSendMessageDialog) getContext();
			VodSendMessageDialog.sendButtonOf(dialog).setEnabled(true);
			// Unlike the send callback, any value is applied, including a lower one.
			VodSendMessageDialog.progressBarOf(this.owner).setValue(progress);
			// Same integer arithmetic as in sending: progress times a hundredth of the file
			// length.
			sentBytes = progress * (dialog.mVodMessageInfo.getFile().length() / 100L);
			VodSendMessageDialog.setSentSize(this.owner, FileUtils.formatSizeShort(sentBytes));
			VodSendMessageDialog.progressLabelOf(this.owner).setText(
					VodSendMessageDialog.sentSizeOf(this.owner) + "/"
							+ VodSendMessageDialog.totalSizeOf(this.owner));
			VodSendMessageDialog.progressLabelOf(this.owner).repaint();
		} catch (Exception e) {
		}
	}

	@Override
	public void requestComplite(Response response) {
		try {
			VodSendMessageDialog dialog = (VodSendMessageDialog) getContext();
			VodSendMessageDialog.sendButtonOf(dialog).setEnabled(true);
			// Progress stops before the outcome is checked, so it halts on failure too.
			VodSendMessageDialog.stopProgress(this.owner);
			if (response.hasError()) {
				if (dialog.mVodMessageInfo != null && !dialog.mVodMessageInfo.isReceiveEnabled()
						&& !dialog.mVodMessageInfo.isSendEnabled()) {
					VodSendMessageDialog.discardUpload(this.owner);
				}
				this.owner.onUploadError();
			} else {
				int recipientCount = 0;
				// A null recipient list or any failure leaves the count at zero.
				try {
					recipientCount = dialog.mVodMessageInfo.getRecipients().size();
				} catch (Exception e) {
				}
				// Counter 62 is only recorded for window type 4 with an active message.
				if (VodPanel.getWindowType() == 4) {
					if (dialog.mVodMessageInfo.isActive()) {
						UsageTracker.track(62, recipientCount);
					}
				}
				UsageTracker.track(11, 1L);
				// Every branch writes history and marks the message sent; they differ only in
				// which counters are recorded.
				if (dialog.mVodMessageInfo.isCompleted()) {
					UsageTracker.track(18, 1L);
					VodSendMessageDialog.writeHistoryInfo(this.owner, dialog.mVodMessageInfo, false);
					VodSendMessageDialog.onMessageSent(this.owner);
				} else {
					MessageState messageState = dialog.mVodMessageInfo;
					Recorder recorder = messageState.getRecorder();
					if (recorder != null) {
						UsageTracker.track(16, Math.round(recorder.getLength()));
						if ((recorder.isFinished()) && (!recorder.isCancelled())) {
							UsageTracker.setFlag(19, true);
						}
						VodSendMessageDialog.writeHistoryInfo(this.owner, dialog.mVodMessageInfo, false);
						VodSendMessageDialog.onMessageSent(this.owner);
					} else {
						VodSendMessageDialog.writeHistoryInfo(this.owner, dialog.mVodMessageInfo, false);
						VodSendMessageDialog.onMessageSent(this.owner);
					}
				}
				if (VodSendMessageDialog.pendingTaskOf(this.owner) != null) {
					VodSendMessageDialog.setPendingTask(this.owner, null);
				}
				if (VodSendMessageDialog.closeCheckBoxOf(this.owner).isSelected()) {
					this.owner.setVisible(false);
				} else {
					this.owner.setCompleted(true);
				}
			}
			if (dialog != null) {
				if (dialog.mVodMessageInfo != null) {
					dialog.mVodMessageInfo.clear();
				}
			}
			// Cleared here only when nothing above threw.
			VodSendMessageDialog.setActiveRequest(this.owner, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestError(Exception e) {
		try {
			// Progress is stopped first, then the same discard rule as on a failed completion
			// applies.
			VodSendMessageDialog.stopProgress(this.owner);
			VodSendMessageDialog dialog = (VodSendMessageDialog) getContext();
			VodSendMessageDialog.sendButtonOf(dialog).setEnabled(true);
			if (dialog.mVodMessageInfo != null && !dialog.mVodMessageInfo.isReceiveEnabled()
					&& !dialog.mVodMessageInfo.isSendEnabled()) {
				VodSendMessageDialog.discardUpload(this.owner);
			}
			this.owner.onUploadError(e);
			VodSendMessageDialog.setActiveRequest(this.owner, null);
		} catch (Exception ignored) {
		}
	}

	@Override
	public void setDialogVisible(boolean visible) {
		try {
			VodSendMessageDialog.busyIndicatorOf((VodSendMessageDialog) getContext()).setVisible(visible);
		} catch (Exception e) {
		}
	}
}
