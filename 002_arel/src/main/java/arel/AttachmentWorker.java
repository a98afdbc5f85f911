/*
 * Thread that marks its attachment as running and not finished, runs the attachment's task, then
 * marks it finished.
 */
package arel;

class AttachmentWorker extends Thread {
    
    final Attachment owner;
    
    AttachmentWorker(Attachment attachment, String s) {
	super(s);
	this.owner = attachment;
    }
    
    @Override
    public void run() {
	Attachment.setRunning(owner, true);
	Attachment.setFinished(owner, false);
	Attachment.runTask(owner);
	// This line is not reached if runTask throws, so in that case finished stays false.
	Attachment.setFinished(owner, true);
    }
}
