/*
 * Handles one pending call screen: takes it from the owner's pending queue, applies its
 * resolution, then re-enables the resolution button whether or not applying succeeded.
 */
package arel;

class ResolutionPollThread extends Thread
{
    final ResolutionHandler owner;
    
    ResolutionPollThread(final ResolutionHandler owner, final String s) {
        super(s);
        this.owner = owner;
    }
    
    @Override
    public void run() {
        try {
            ResolutionHandler.applyResolution(this.owner, (CallScreen)ResolutionHandler.getPendingQueue(this.owner).take());
        }
        catch (Exception ex) {
            if (Flags.branchFlag) {
                return;
            }
            // Class cast failures are not printed; when the flag is set, any failure returns
            // before the button is re-enabled.
            if (!(ex instanceof ClassCastException)) {
                ex.printStackTrace();
            }
        }
        VideoCallController.getInstance().setResolutionButtonEnabled(true);
    }
}
