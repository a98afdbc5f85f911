/*
 * Progress callback for an import dialog. onProgress updates the bar, the size text and the
 * done/total label. onFinished either stops early when a successful transfer can stay as it is, or
 * runs the completion path: it de-duplicates the transfer's entries, records them in the account
 * session, logs usage events and may hide the window. onFailed shows the error. Every handler
 * swallows exceptions, so a failure leaves the dialog as the last completed step set it.
 */
package arel;

import java.util.ArrayList;


class ImportCallback extends ProgressTask {
  final ImportDialog dialog;
  
  ImportCallback(ImportDialog owner, FileTransfer source) {
    super(source);
    this.dialog = owner;
  }
  
  public void onProgress(ProgressTask task, int progress) {
    try {
      ImportDialog window = (ImportDialog)getOwner();
      window.getActionButton().setEnabled(true);
      window.getProgressBar().setValue(progress);
      // The byte estimate uses whole hundredths of the file size: a 1050-byte file at 40 gives 40
      // × 10 = 400.
      long i = progress * (window.transfer.getFile().length() / 100L);
      window.setSizeText(FileUtils.formatSizeShort(i));
      window.getProgressLabel().setText(window.getDoneCount() + "/" + window.getTotalCount());
      window.getProgressLabel().repaint();
    } catch (Exception e) {}
  }
  
  public void onFinished(BaseRequest action) {
    final boolean gates = Settings2.forceFlag;
    try {
	    ImportDialog window = (ImportDialog)getOwner();
	    if (window != null) {
	      // Leaving this block early skips the completion steps, but the transfer is still reset
	      // below.
	      done: {
	        if (action.isSuccess()) {
	          window.getActionButton().setEnabled(true);
	          this.dialog.showProgress();
	          // A successful action stops here when there is no transfer or the transfer is
	          // finished or resumable; otherwise promptResume runs and, unless forceFlag is set,
	          // processing stops as well.
	          if (this.dialog.transfer == null || this.dialog.transfer.isFinished() || this.dialog.transfer.isResumable())
	            break done;
	          ImportDialog.promptResume(this.dialog);
	          if (!gates)
	            break done;
	        }
	        // Reached when the action failed, or when it succeeded and forceFlag was set after
	        // promptResume.
	        window.getActionButton().setEnabled(true);
	        this.dialog.resetProgress();
	        window.setWorking(true);
	        UsageTracker.logEvent(11, true);
	        ArrayList<String> clones = null;
	        if (this.dialog.transfer != null && !this.dialog.transfer.isEmpty()) {
	          AccountSession settings = AccountSession.getInstance();
	          ArrayList<String> duplicates = this.dialog.transfer.getEntries();
	          // Entries are copied without duplicates in first-seen order: [a, b, a] gives [a, b],
	          // and event 12 is logged with 2. With forceFlag set, the loop stops at once and
	          // clones stays null when passed to recordTransfer.
	          for (int i = 0; i < duplicates.size(); i++) {
	            if (gates)
	              break;
	            if (clones == null)
	              clones = new ArrayList<String>(); 
	            String value = duplicates.get(i);
	            if (!clones.contains(value))
	              clones.add(value); 
	            if (gates)
	              break; 
	          } 
	          if (clones != null)
	            UsageTracker.logEvent(12, clones.size()); 
	          settings.recordTransfer(clones, this.dialog.transfer.getDescription(), "" + this.dialog.transfer.getSize(), 
	              this.dialog.transfer.isRunning(), 
	              this.dialog.transfer.getPosition(), this.dialog.transfer.getMimeType(), 
	              "" + FileUtils.formatSizeShort(this.dialog.transfer.getFile().length()), 
	              "" + this.dialog.transfer.getFile().length());
	        } 
	        // When transfer is null, this call throws; the catch then ends the method, skipping
	        // the steps below and the reset.
	        if (this.dialog.transfer.getBackupEntries() != null)
	          UsageTracker.logEvent(13, this.dialog.transfer.getBackupEntries().size()); 
	        AppConfig3.getInstance().setPendingMessage(ImportDialog.getMessage(this.dialog).getMessageID());
	        if (ImportDialog.getJob(this.dialog) != null)
	          ImportDialog.setJob(this.dialog, null); 
	        if (ImportDialog.getCheckBox(window).isSelected())
	          window.setVisible(false); 
	      }
	      if (window.transfer != null)
	        window.transfer.reset();
	    } 
    } catch (Exception e) {}
  }
  
  public void onFailed(Exception e) {
    try {
      ImportDialog window = (ImportDialog)getOwner();
      window.getActionButton().setEnabled(true);
      this.dialog.showError(e);
      // promptResume runs only for a transfer that exists and is neither finished nor resumable.
      if (window.transfer != null && !window.transfer.isFinished() && !window.transfer.isResumable())
        ImportDialog.promptResume(this.dialog); 
    } catch (Exception ex) {}
  }
  
  public void setPanelVisible(boolean visible) {
    try {
      ((ImportDialog)getOwner()).getPanel().setVisible(visible);
    } catch (Exception e) {}
  }
}
