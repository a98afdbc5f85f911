/*
 * Reacts to the send request of a VodSendMessageDialog. Progress updates move the bar forward and
 * show sent versus total size. On success it records usage counters, stores an outbox entry with
 * de-duplicated recipients, updates message history and then either hides the dialog or marks it
 * completed. The error paths discard the upload under one rule and report the error. The dialog's
 * message info is cleared after either outcome, as long as nothing earlier threw.
 */
package arel.vod;

import arel.ContactRegistry;
import arel.Contact;
import arel.FileUtils;
import arel.RequestBase;
import arel.Response;
import arel.UsageTracker;
import arel.registry.Registry;

import java.util.ArrayList;

class VodSendCallback extends RequestBase {

	final int index;
	final VodSendMessageDialog owner;

	VodSendCallback(VodSendMessageDialog dialog, MessageState messageState, int index) {
		super(messageState);
		this.owner = dialog;
		this.index = index;
	}

	@Override
	public void onProgress(RequestBase request, int progress) {
		VodSendMessageDialog dialog;
		long sentBytes;
		try {
			dialog = (VodSendMessageDialog) getContext();
			VodSendMessageDialog.sendButtonOf(dialog).setEnabled(true);
			if (progress <= VodSendMessageDialog.progressBarOf(this.owner).getValue())
				return;
			VodSendMessageDialog.progressBarOf(this.owner).setValue(progress);
			// Integer division comes first: for a 1,050-byte file at 40 percent, 1050/100 = 10, so
			// 400 bytes are shown.
			sentBytes = progress * (dialog.mVodMessageInfo.getFile().length() / 100L);
			VodSendMessageDialog.setSentSize(this.owner, FileUtils.formatSizeShort(sentBytes));
			VodSendMessageDialog.progressLabelOf(this.owner).setText(VodSendMessageDialog.sentSizeOf(this.owner) + "/"
					+ VodSendMessageDialog.totalSizeOf(this.owner));
			VodSendMessageDialog.progressLabelOf(this.owner).repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestComplite(Response response) {
		try {
			VodSendMessageDialog dialog = (VodSendMessageDialog) getContext();
			VodSendMessageDialog.sendButtonOf(dialog).setEnabled(true);
			if (response.hasError()) {
				// The upload is discarded only when the message allows neither receiving nor
				// sending.
				if (dialog.mVodMessageInfo != null && !dialog.mVodMessageInfo.isReceiveEnabled()
						&& !dialog.mVodMessageInfo.isSendEnabled()) {
					VodSendMessageDialog.discardUpload(this.owner);
				}
				this.owner.onUploadError();
			} else {
				UsageTracker.setFlag(11, true);
				Recorder recorder = dialog.mVodMessageInfo.getRecorder();
				if (recorder != null) {
					UsageTracker.track(16, Math.round(recorder.getLength()));
					if (recorder.isFinished() && !recorder.isCancelled()) {
						UsageTracker.setFlag(19, true);
					}
				}
				ArrayList list = null;
				// Drafts skip recipient counting and the outbox entry.
				if (!dialog.mVodMessageInfo.isDraft()) {
					ContactRegistry contactRegistry = ContactRegistry.getInstance();
					ArrayList recipientIds = dialog.mVodMessageInfo.getRecipientIds();
					boolean noneWithStatusTwo = true;
					// Keeps the ids in first-seen order without repeats; the flag stays true only
					// if no known contact has status 2.
					for (int i = 0; i < recipientIds.size(); i++) {
						if (list == null) {
							list = new ArrayList<>();
						}
						String id = (String) recipientIds.get(i);
						if (!list.contains(id)) {
							list.add(id);
						}
						Contact contact = contactRegistry.findContact(id);
						if (contact != null && noneWithStatusTwo && contact.getStatus() == 2) {
							noneWithStatusTwo = false;
						}
					}
					// An empty id list leaves list null, so the count and flag are skipped and
					// null is passed to addOutboxEntry.
					if (list != null) {
						UsageTracker.track(12, list.size());
						if (noneWithStatusTwo) {
							UsageTracker.setFlag(159, true);
						}
					}
					// The size is passed twice, once formatted and once as the raw byte count.
					contactRegistry.addOutboxEntry(list, dialog.mVodMessageInfo.getMessageId(),
							"" + dialog.mVodMessageInfo.getDuration(), dialog.mVodMessageInfo.getText(),
							dialog.mVodMessageInfo.getFileName(), dialog.mVodMessageInfo.getCreationDate(),
							"" + FileUtils.formatSizeShort(dialog.mVodMessageInfo.getFile().length()),
							"" + dialog.mVodMessageInfo.getFile().length());
				}
				VodSendMessageDialog.onMessageSent(this.owner);
				if (dialog != null && dialog.mVodMessageInfo != null) {
					ArrayList recipients = dialog.mVodMessageInfo.getRecipients();
					int recipientCount;
					// A missing recipient list counts as zero.
					if (recipients == null) {
						recipientCount = 0;
					} else {
						recipientCount = dialog.mVodMessageInfo.getRecipients().size();
					}
					UsageTracker.track(13, recipientCount);
				}
				Registry.getRegistry()
						.updateOutboxMessageHistoryItem(VodSendMessageDialog.messageOf(this.owner).getMessageID());
				if (VodSendMessageDialog.pendingTaskOf(this.owner) != null) {
					VodSendMessageDialog.setPendingTask(this.owner, null);
				}
				// The close checkbox decides between hiding the dialog and showing it as
				// completed.
				if (VodSendMessageDialog.closeCheckBoxOf(this.owner).isSelected()) {
					this.owner.setVisible(false);
				} else {
					this.owner.setCompleted(true);
				}
			}

			// Runs on both the error and success paths.
			if (dialog != null) {
				if (dialog.mVodMessageInfo != null) {
					dialog.mVodMessageInfo.clear();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestError(Exception e) {
		try {
			VodSendMessageDialog dialog = (VodSendMessageDialog) getContext();
			VodSendMessageDialog.sendButtonOf(dialog).setEnabled(true);
			Registry.getRegistry();
			if (dialog.mVodMessageInfo != null && !dialog.mVodMessageInfo.isReceiveEnabled()
					&& !dialog.mVodMessageInfo.isSendEnabled()) {
				VodSendMessageDialog.discardUpload(this.owner);
			}
			this.owner.onUploadError(e);
		}

		catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	@Override
	public void setDialogVisible(boolean visible) {
		try {
			// Shows or hides the dialog's busy indicator; failures are ignored.
			VodSendMessageDialog.busyIndicatorOf((VodSendMessageDialog) getContext()).setVisible(visible);
		} catch (Exception e) {
		}
	}
}
