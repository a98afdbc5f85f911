/*
 * Drives an ImportDialog from the callbacks of one file transfer. onProgress moves the bar and the
 * done/total size label forward. On success, onComplete records usage counts, stores the upload in
 * the account session and in AppConfig3, saves the config, and hides or finishes the dialog.
 * onFailure and an errored completion re-enable the action button, reset an upload that is not a
 * resend or repost, and show the error. Each callback reads the dialog through getContext but
 * writes some widgets through owner, and catches its own exceptions.
 */
package arel;

import arel.registry.SentMessageHistoryItem;

import java.util.ArrayList;


class ProgressHandler extends ProgressTask {
    final int index;
    final ImportDialog owner;

    ProgressHandler(ImportDialog owner, FileTransfer transfer, int index) {
        super(transfer);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onProgress(ProgressTask task, int percent) {
        try {
            ImportDialog dialog = (ImportDialog)this.getContext();
            ImportDialog.getActionButton(dialog).setEnabled(true);
            ImportDialog.setIndex(dialog, this.index);
            // Only a percent higher than the dialog's stored progress updates the widgets, so
            // repeated or lower values are ignored.
            if(percent > ImportDialog.getProgress(dialog)) {
                ImportDialog.getProgressBar(this.owner).setValue(percent);
                // The file length is divided by 100 with integer division before it is multiplied
                // by percent. A 1050-byte file at 50 percent shows 10 * 50 = 500 bytes done, not
                // 525.
                long length = (dialog.upload.getFile().length() / 100);
                ImportDialog.setDoneSize(this.owner, FileUtils.formatSizeShort(((long)(length * percent))));
                ImportDialog.getProgressLabel(this.owner).setText(ImportDialog.getDoneSize(this.owner) + "/" + ImportDialog.getTotalSize(this.owner));
                ImportDialog.getProgressLabel(this.owner).repaint();
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete(BaseRequest req) {
        boolean flowFlag = Settings2.flowFlag;
        try {
            ImportDialog dialog = (ImportDialog)this.getContext();
            ImportDialog.getActionButton(dialog).setEnabled(true);
            completed: {
                // On error, an upload that is neither a resend nor a repost is reset, while
                // resends and reposts keep their state. Unless Settings2.flowFlag is set, all
                // recording below is then skipped and control goes straight to release.
                if(req.hasError()) {
                    if(dialog.upload != null && !dialog.upload.isResend() && !dialog.upload.isRepost()) {
                        ImportDialog.resetUpload(this.owner);
                    }

                    this.owner.showError();
                    if(!flowFlag) {
                        break completed;
                    }
                }

                // Missing targets leave the count at zero instead of ending the completion.
                int targetCount = 0;
                try {
                    targetCount = dialog.upload.getTargets().size();
                }
                catch(Exception ex) {
                }

                // In mode 4, event 61 counts a non-broadcast upload and event 62 a broadcast one;
                // with flowFlag set, a non-broadcast upload is counted under both.
                if(Settings2.getMode() == 4) {
                    if(!dialog.upload.isBroadcast()) {
                        UsageTracker.track(61, targetCount);
                        if(flowFlag) {
                            UsageTracker.track(62, targetCount);
                        }
                    }
                    else {
                        UsageTracker.track(62, targetCount);
                    }
                }

                UsageTracker.track(11, 1L);
                // A remote upload records event 18 and, unless flowFlag is set, skips the source
                // size and archive checks.
                sourceStats: {
                    if(dialog.upload.isRemote()) {
                        UsageTracker.track(18, 1L);
                        if(!flowFlag) {
                            break sourceStats;
                        }
                    }

                    FileSource fs = dialog.upload.getSource();
                    if(fs != null) {
                        UsageTracker.track(16, Math.round(fs.getSizeMb()));
                        if(fs.isArchive() && !fs.isExtracted()) {
                            UsageTracker.track(19, true);
                        }
                    }
                }

                ArrayList to = null;
                ArrayList desc = null;
                // Private uploads record nothing in the session and leave to and desc null for
                // addUploadRecord.
                if(!dialog.upload.isPrivate()) {
                    AccountSession settings = AccountSession.getInstance();
                    ArrayList cards = dialog.upload.getCards();
                    int i = 0;
                    ArrayList current;
                    // With flowFlag clear, this gathers every card's contact. Each address is kept
                    // once, but every description is added, so cards with addresses a, a, b give
                    // to [a, b] and three descriptions. With flowFlag set, the loop exits on the
                    // first pass before reading any card, and an empty card list also leaves to
                    // null.
                    while(true) {
                        if(i < cards.size()) {
                            current = to;
                            if(flowFlag) {
                                break;
                            }

                            if(current == null) {
                                to = new ArrayList();
                                desc = new ArrayList();
                            }

                            Contact contact = ((Card)cards.get(i)).getContact();
                            String address = contact.getAddress();
                            String description = contact.getDescription();
                            if(!to.contains(address)) {
                                to.add(address);
                            }

                            desc.add(description);
                            ++i;
                            if(!flowFlag) {
                                continue;
                            }
                        }

                        current = to;
                        break;
                    }

                    // current is non-null only when at least one card was read, so event 12 is
                    // tracked only then.
                    if(current != null) {
                        UsageTracker.track(12, to.size());
                    }

                    settings.recordUpload(to, dialog.upload.getTitle(), "" + dialog.upload.getNumber(), dialog.upload.getComment(), dialog.upload.getCategory(),
                            dialog.upload.getTags(), "" + FileUtils.formatSizeShort(dialog.upload.getFile().length()),
                            "" + dialog.upload.getFile().length());
                }

                ImportDialog.finishUpload(this.owner);
                if(dialog.upload.getTargets() != null) {
                    UsageTracker.track(13, dialog.upload.getTargets().size());
                }

                AppConfig3 config = AppConfig3.getInstance();
                // Only resends and reposts add their history item to the sent list.
                if(dialog.upload.isRepost() || dialog.upload.isResend()) {
                    SentMessageHistoryItem item = dialog.upload.getHistoryItem();
                    if(item != null) {
                        config.addSentItem(item);
                    }
                }

                config.addUploadRecord(to, desc, dialog.upload.getTargets(), "" + dialog.upload.getNumber(), dialog.upload.getTitle(), dialog.upload.getLabel(),
                        "" + dialog.upload.getFile().length(), dialog.upload.getTags(), dialog.upload.getComment(), dialog.upload.getFile().getAbsolutePath());
                config.save();
                if(ImportDialog.getJob(this.owner) != null) {
                    ImportDialog.setJob(this.owner, ((Job)null));
                }

                // With the close box ticked, the dialog is hidden and is finished only when
                // flowFlag is set; unticked, it stays visible and is finished.
                if(ImportDialog.getCloseCheckBox(this.owner).isSelected()) {
                    this.owner.setVisible(false);
                    if(flowFlag) {
                        this.owner.finish(true);
                    }
                }
                else {
                    this.owner.finish(true);
                }
            }

            // Release runs after the success path and after an error that broke out of the block,
            // but not when an exception jumped to the catch.
            if(dialog != null && dialog.upload != null) {
                dialog.upload.release();
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception ex) {
        try {
            ImportDialog dialog = (ImportDialog)this.getContext();
            ImportDialog.getActionButton(dialog).setEnabled(true);
            // Same reset rule as an errored completion: resends and reposts keep their upload
            // state.
            if((dialog.upload != null) && (!dialog.upload.isResend()) && (!dialog.upload.isRepost())) {
                ImportDialog.resetUpload(this.owner);
            }

            this.owner.showException(ex);
        }
        catch(Exception ex2) {
            ex2.printStackTrace();
        }
    }

    @Override
    public void setPanelVisible(boolean visible) {
        try {
            // Exceptions, such as a context that is not an ImportDialog, are dropped.
            ImportDialog.getProgressPanel((ImportDialog)this.getContext()).setVisible(visible);
        }
        catch(Exception ex) {
        }
    }
}
