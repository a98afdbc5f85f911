/*
 * Progress callback for a file transfer run from an ImportDialog. onProgress moves the dialog's
 * progress bar and size text forward. onResult either closes an unfinished transfer on error, or
 * records usage figures, registers the transfer's distinct entries as an import in the
 * AccountSession, and shows completion. onError closes the transfer and shows the exception. Each
 * callback re-enables the cancel button first, and the host and owner are both used as the same
 * dialog.
 */
package arel;

import java.util.ArrayList;


class ScanTask extends ProgressTask
{
    final /* synthetic */ ImportDialog owner;
    final /* synthetic */ int index;
    
    ScanTask(final ImportDialog owner, final FileTransfer fileTransfer, final int index) {
        super(fileTransfer);
        this.owner = owner;
        this.index = index;
    }
    
    @Override
    public void onProgress(final ProgressTask progressTask, final int n) {
        try {
            final ImportDialog importDialog = (ImportDialog)this.getHost();
            ImportDialog.getCancelButton(importDialog).setEnabled(true);
            // Only values above the bar's current value are applied, so late or repeated reports
            // never move the bar backwards.
            if (n > ImportDialog.getProgressBar(this.owner).getValue()) {
                ImportDialog.getProgressBar(this.owner).setValue(n);
                // Bytes done are estimated as the percent times the file length divided by 100,
                // with the remainder dropped; a 1050-byte file at 40 percent gives 40 * 10 = 400.
                final long value = n * (importDialog.transfer.getFile().length() / 100L);
                ImportDialog.setDoneText(this.owner, FileUtils.formatSizeShort(value));
                ImportDialog.getStatusLabel(this.owner).setText(ImportDialog.getDoneText(this.owner) + "/" + ImportDialog.getTotalText(this.owner));
                ImportDialog.getStatusLabel(this.owner).repaint();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onResult(final BaseRequest baseRequest) {
        // Snapshot of Settings2.verbose, which decides which labelled breaks and loops run below.
        final boolean flags = Settings2.verbose;
        try {
            final ImportDialog importDialog = (ImportDialog)this.getHost();
            ImportDialog.getCancelButton(importDialog).setEnabled(true);
            handled: {
                // On error, an unfinished, non-resumable transfer is closed and loading is
                // finished; unless verbose is set, the rest of the success handling is skipped,
                // but the reset at the end still runs.
                if (baseRequest.isError()) {
                    if (importDialog.transfer != null && !importDialog.transfer.isFinished() && !importDialog.transfer.isResumable()) {
                        ImportDialog.closeTransfer(this.owner);
                    }
                    this.owner.finishLoading();
                    if (!flags) {
                        break handled;
                    }
                }
                // Usage is recorded with numeric codes: 11 with true, 16 with the rounded
                // controller duration, and 19 with true for a live source that is not yet
                // complete.
                UsageTracker.record(11, true);
                final FileSource controller = importDialog.transfer.getController();
                if (controller != null) {
                    UsageTracker.record(16, Math.round(controller.getDuration()));
                    if (controller.isLive() && !controller.isComplete()) {
                        UsageTracker.record(19, true);
                    }
                }
                ArrayList<String> list = null;
                if (!importDialog.transfer.isEmpty()) {
                    final AccountSession instance = AccountSession.getInstance();
                    final ArrayList<String> entries = importDialog.transfer.getEntries();
                    int i = 0;
                    // collects the entries without duplicates
                    while (i < entries.size()) {
                        // With verbose set the loop ends at once, list stays null, and addImport
                        // receives null.
                        if (flags) {
                            break;
                        }
                        if (list == null) {
                            list = new ArrayList<String>();
                        }
                        final String s = entries.get(i);
                        // The contains check keeps first-seen order while dropping repeats;
                        // entries [a, b, a, c] become [a, b, c].
                        if (!list.contains(s)) {
                            list.add(s);
                        }
                        ++i;
                    }
                    if (list != null) {
                        UsageTracker.record(12, list.size());
                    }
                    // The file length is passed twice as text, once in short form and once as a
                    // raw byte count, along with the transfer's description, size, running flag,
                    // position and MIME type.
                    instance.addImport(list, importDialog.transfer.getDescription(), "" + importDialog.transfer.getSize(), importDialog.transfer.isRunning(), importDialog.transfer.getPosition(), importDialog.transfer.getMimeType(), "" + FileUtils.formatSizeShort(importDialog.transfer.getFile().length()), "" + importDialog.transfer.getFile().length());
                }
                ImportDialog.hideProgress(this.owner);
                if (importDialog.transfer.getBackupEntries() != null) {
                    UsageTracker.record(13, importDialog.transfer.getBackupEntries().size());
                }
                // The last message id from the dialog's message source is stored in the shared
                // AppConfig3 instance.
                AppConfig3.getInstance().setLastMessageId(ImportDialog.getMessageSource(this.owner).getMessageID());
                if (ImportDialog.getJob(this.owner) != null) {
                    ImportDialog.setJob(this.owner, null);
                }
                // When the close box is ticked the dialog is hidden, and completion is shown only
                // in verbose mode; otherwise completion is shown with the dialog left open.
                if (ImportDialog.getCloseCheckBox(this.owner).isSelected()) {
                    this.owner.setVisible(false);
                    if (flags) {
                        this.owner.showDone(true);
                    }
                }
                else {
                    this.owner.showDone(true);
                }
            }
            // The reset runs after both the error path and the success path of the labelled block.
            if (importDialog != null && importDialog.transfer != null) {
                importDialog.transfer.reset();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onError(final Exception ex) {
        try {
            final ImportDialog importDialog = (ImportDialog)this.getHost();
            ImportDialog.getCancelButton(importDialog).setEnabled(true);
            AppConfig3.getInstance();
            // The same close rule as an error result applies: only an unfinished transfer that
            // cannot be resumed is closed before the error is shown.
            if (importDialog.transfer != null && !importDialog.transfer.isFinished() && !importDialog.transfer.isResumable()) {
                ImportDialog.closeTransfer(this.owner);
            }
            this.owner.showError(ex);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
    
    @Override
    public void setDialogVisible(final boolean visible) {
        try {
            // Visibility changes go to the host dialog's window, and failures are ignored.
            ImportDialog.getDialogWindow((ImportDialog)this.getHost()).setVisible(visible);
        }
        catch (Exception ex) {}
    }
}
