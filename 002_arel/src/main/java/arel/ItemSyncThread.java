/*
 * Worker thread for one item of its CallEventDispatcher owner, marking the owner running and
 * started before it works. When Settings.flowGuard is false, an owner that has already finished is
 * completed and running is cleared. Otherwise the item is reported failed and shown in error
 * before process runs. Any exception reports the failure, marks the owner failed and clears
 * running.
 */
package arel;

class ItemSyncThread extends Thread {

    // Instance Variables
    final CallEventDispatcher owner;


    // Constructors
    ItemSyncThread(CallEventDispatcher owner, String name) {
        super(name);
        this.owner = owner;
    }


    // Overriden Thread Methods
    @Override
    public void run() {
        boolean guard = Settings.flowGuard;
        CallEventDispatcher.setRunning(owner, true);
        // The labelled block lets the finished path skip process and drop to the final
        // setRunning(false).
        finished: {
            try {
                CallEventDispatcher.setStarted(owner, true);
                if (! guard) {
                    if (CallEventDispatcher.isFinished(owner)) { CallEventDispatcher.complete(owner); if (! guard) { CallEventDispatcher.setRunning(owner, false); break finished; } }
                    Settings.onItemFailed(CallEventDispatcher.getItem(owner)); CallEventDispatcher.getItemView(owner).setItemError(true);
                }
                CallEventDispatcher.process(owner);
                return;
            } catch (Exception e) {
                Settings.onItemFailed(CallEventDispatcher.getItem(owner)); CallEventDispatcher.getItemView(owner).setItemError(true);
                CallEventDispatcher.setFailed(owner, true);
            }
        }
        CallEventDispatcher.setRunning(owner, false);
    }

}
