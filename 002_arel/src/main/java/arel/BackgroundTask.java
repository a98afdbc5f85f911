/*
 * Managed thread that, once started, runs the UDP receive routine of the stream connection it was
 * given.
 */
package arel;

class BackgroundTask extends ManagedThread {
    final StreamConnection owner;

    BackgroundTask(StreamConnection owner, String name) {
        super(name);
        this.owner = owner;
    }

    /**
     * The owner stays null here, and run passes that null to the receive routine.
     */
    BackgroundTask(String name) {
        this(null, name);
    }

    @Override
    public void run() {
        StreamConnection.runReceiveUdp(this.owner);
    }
}
