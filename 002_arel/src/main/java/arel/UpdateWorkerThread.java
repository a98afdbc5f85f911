/*
 * Runs the owner's update task with setFinished true before it and false after it; the reset
 * happens only if the task returns normally.
 */
package arel;

class UpdateWorkerThread extends Thread
{
    final UpdateManager owner;
    
    UpdateWorkerThread(final UpdateManager owner, final String s) {
        super(s);
        this.owner = owner;
    }
    
    @Override
    public void run() {
        UpdateManager.setFinished(this.owner, true);
        UpdateManager.runUpdateTask(this.owner);
        UpdateManager.setFinished(this.owner, false);
    }
}
