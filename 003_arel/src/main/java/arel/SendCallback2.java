/*
 * Receives progress, completion and error callbacks for a file transfer started from an
 * ImportDialog and keeps that dialog up to date. Progress updates the bar, an estimated
 * transferred size and a sent/total counter. Completion either restores the input and reports
 * failure, or records usage counters, saves history, clears the input and completes or hides the
 * dialog. Afterwards it releases the message and clears the dialog's task. Errors restore the
 * input, show the error and clear the task.
 */
package arel;

import arel.registry.SentMessageHistoryItem;

import java.util.ArrayList;

class SendCallback2 extends ProgressTask {
    final ImportDialog dialog;

    SendCallback2(ImportDialog dialog, FileTransfer fileTransfer) {
        super(fileTransfer);
        this.dialog = dialog;
    }

    @Override
    public void onProgress(ProgressTask task, int aValue) {
        try {
            // getOwner() is cast to ImportDialog. An owner of another type throws, and the empty
            // catch skips the whole update.
            ImportDialog importDialog = (ImportDialog) getOwner();

            ImportDialog.getProgressPanel(importDialog).setEnabled(true);
            ImportDialog.getProgressBar(dialog).setValue(aValue);

            long maxSize = importDialog.message.getFile().length();
            long counterPercent = maxSize / 100;
            // The size is estimated from the percentage. For a 250,000-byte file counterPercent is
            // 2,500, so at 40 percent it shows 100,000 bytes. Integer division drops the
            // remainder, so any file under 100 bytes always shows 0.
            long transferredSize = counterPercent * aValue;

            // transferred
            ImportDialog.setTransferred(dialog, FileUtils.formatSizeShort(transferredSize));

			// counter
            ImportDialog.getCounterLabel(dialog).setText(ImportDialog.getSentCount(dialog) + "/" + ImportDialog.getTotalCount(dialog));

            ImportDialog.getCounterLabel(dialog).repaint();

        } catch (Exception e) {
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
		// The flow flag is read once so every branch sees the same value. When it is set, a
		// failure still continues into the success bookkeeping, voice messages also record their
		// source, the recipient loop is skipped and a hidden dialog is also completed.
		final boolean state = AppMode.flowFlag;

        try {
            ImportDialog importDialog = (ImportDialog) getOwner();

            ImportDialog.getProgressPanel(importDialog).setEnabled(true);
            ImportDialog.resetControls(dialog);

            // Breaking out of this labeled block skips all success bookkeeping but still reaches
            // the message release and task clearing after it.
            done:
            {
                if (request.isFailed()) {
                    // Input is restored only for a fresh message, not for one resent from history
                    // or repeated.
                    if ((importDialog.message != null) && (!importDialog.message.isFromHistory())
                            && (!importDialog.message.isRepeated())) {
                        ImportDialog.restoreInput(dialog);
                    }

                    dialog.onSendFailed();

                    if (!state) break done;
                }

                // The count stays 0 if the message or its recipient list is missing, because the
                // resulting exception is caught here.
                int numberOfContacts = 0;
                try {
                    numberOfContacts = importDialog.message.getRecipients()
                            .size();
                } catch (Exception ex) {
                }

                // In mode 4 an unconfirmed message is counted under 61, and also under 62 when the
                // flag is set. A confirmed message is counted only under 62.
                if (AppMode.getMode() == 4) {
                    if (!importDialog.message.isConfirmed()) {
                        UsageTracker.track(61, numberOfContacts);

                        if (state) {
                            UsageTracker.track(62, numberOfContacts);
                        }
                    } else {
                        UsageTracker.track(62, numberOfContacts);
                    }
                }

                UsageTracker.track(11, 1L);

                // Voice messages skip the duration and modified-but-unsaved tracking unless the
                // flow flag is set.
                source:
                {
                    if (importDialog.message.isVoice()) {
                        UsageTracker.track(18, 1L);

                        if (!state) break source;
                    }

                    FileSource fileSrc = importDialog.message.getSource();

                    if (fileSrc != null) {
                        UsageTracker.track(16, Math.round(fileSrc.getDuration()));

                        if ((fileSrc.isModified()) && (!fileSrc.isSaved())) {
                            UsageTracker.setFlag(19, true);
                        }
                    }
                }

                ArrayList rubricValues = null;
                ArrayList tagValues = null;

                // When history is disabled, the rubric and tag lists stay null. Both the rubric
                // count check and addHistory below accept null.
                if (!importDialog.message.isHistoryDisabled()) {
                    // fill settings history dataset params
                    final AccountSession st1 = AccountSession.getInstance();
                    ArrayList entries = importDialog.message.getEntries();

                    // The loop runs only while the flow flag is unset, so with the flag set both
                    // lists remain null.
                    for (int i = 0; (i < entries.size() && (!state)); i++) {

                        if (rubricValues == null) {
                            rubricValues = new ArrayList();
                            tagValues = new ArrayList();
                        }
                        // Each entry is cast to ContactEntry. Another type throws into the outer
                        // catch, which also skips the release and task clearing.
                        Contact aContact = ((ContactEntry) entries.get(i)).getContact();

                        // add rubric value but check for previous occurence
                        String curRubricValue = aContact.getRubric();

                        String curTagValue = "";
                        if (!aContact.isCustom()) {
                            curTagValue = aContact.getTag();
                        } else {
                            curTagValue = aContact.getCustomTag();
                        }

                        // contains keeps each list free of duplicates in first-seen order. For
                        // rubrics A, B, A the list ends as A, B.
                        if (!rubricValues.contains(curRubricValue)) {
                            rubricValues.add(curRubricValue);
                        }

                        // add tag value but check for previous occurence
                        if (!tagValues.contains(curTagValue)) {
                            tagValues.add(curTagValue);
                        }
                    }

                    if (rubricValues != null) {
                        UsageTracker.track(12, rubricValues.size());
                    }
                    // This runs even when the loop did not, in which case null rubrics are passed.
                    st1.saveHistoryParams(rubricValues,
                            importDialog.message.getSubject(),
                            importDialog.message.getNumber() + "",
                            importDialog.message.getSender(),
                            importDialog.message.getBody(),
                            importDialog.message.getKind(),
                            FileUtils.formatSizeShort(importDialog.message.getFile().length()) + "",
                            importDialog.message.getFile().length() + "");
                }

                ImportDialog.clearInput(dialog);

                if (importDialog.message.getRecipients() != null) {
                    UsageTracker.track(13, importDialog.message.getRecipients().size());
                }

                // add history items
                final AppConfig3 aconf = AppConfig3.getInstance();
                if (importDialog.message != null) {

                    // Only repeated or history-sourced messages add a sent-history item. New
                    // messages are recorded by addHistory alone.
                    if ((importDialog.message.isRepeated()) || (importDialog.message.isFromHistory())) {

                        SentMessageHistoryItem item = importDialog.message.getHistoryItem();

                        if (item != null) {
                            aconf.addSentItem(item);
                        }
                    }
                }

                // Copies are passed because the lists are cleared right after saving. Clearing the
                // originals therefore cannot change what addHistory received.
                aconf.addHistory(
                        rubricValues == null ? null : (ArrayList) rubricValues.clone(),
                        tagValues == null ? null : (ArrayList) tagValues.clone(),
                        importDialog.message.getRecipients(), importDialog.message.getNumber() + "",
                        importDialog.message.getSubject(), importDialog.message.getContent(),
                        importDialog.message.getFile().length() + "",
                        importDialog.message.getKind(), importDialog.message.getSender(),
                        importDialog.message.getFile().getAbsolutePath()
                );
                aconf.save();

                if (rubricValues != null) {
                    rubricValues.clear();
                }
                if (tagValues != null) {
                    tagValues.clear();
                }

                if (ImportDialog.getSendJob(dialog) != null) {
                    ImportDialog.setSendJob(dialog, null);
                }

                // hide window if needed
                if (ImportDialog.getHideCheckBox(dialog).isSelected()) {

                    dialog.setVisible(false);

                    if (state) {
                        dialog.complete(true);
                    }
                } else {
                    dialog.complete(true);
                }
            }

            // Reached after both the success path and the failure break, unless an exception
            // jumped to the catch.
            if (importDialog != null && importDialog.message != null) {
                importDialog.message.release();
            }
            ImportDialog.setTask(dialog, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    @Override
    public void onError(Exception e) {
        try {
			// Controls are reset before the owner cast, so they reset even if that cast fails.
			ImportDialog.resetControls(dialog);

			ImportDialog importDialog = (ImportDialog) getOwner();

            ImportDialog.getProgressPanel(importDialog).setEnabled(true);

            if ((importDialog.message != null) && (!importDialog.message.isFromHistory())
                    && (!importDialog.message.isRepeated())) {
                ImportDialog.restoreInput(dialog);
            }

            dialog.showError(e);

			ImportDialog.setTask(dialog, null);

        } catch (Exception e1) {
        }
    }

    @Override
    public void setPanelVisible(boolean flag) {
        // Shows or hides the owner's status panel. Any failure is ignored.
        try {
			ImportDialog importDialog = (ImportDialog) getOwner();
			ImportDialog.getStatusPanel(importDialog).setVisible(flag);
        } catch (Exception e1) {
        }
    }
}
