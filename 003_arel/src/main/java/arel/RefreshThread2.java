/*
 * Runs the video call controller's refresh once on a separately named thread, discarding any
 * exception so the thread simply ends.
 */
package arel;

class RefreshThread2 extends NamedThread
{
    final VideoCallController controller;
    
    RefreshThread2(final VideoCallController controller, final String name) {
        super(name);
        this.controller = controller;
    }
    
    @Override
    public void run() {
        try {
            this.controller.refresh();
        }
        catch (Exception ex) {}
    }
}
