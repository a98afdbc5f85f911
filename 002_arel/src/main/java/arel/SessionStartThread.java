/*
 * Named thread that marks the config as running, then runs its task on this thread.
 */
package arel;

class SessionStartThread extends Thread {
    final Config session;

    SessionStartThread(Config session, String name) {
        super(name);
        this.session = session;
    }

    public void run() {
        Config.setRunning(session, true);
        Config.runTask(session);
    }
}
