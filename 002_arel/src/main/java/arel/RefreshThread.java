/*
 * Runs a StreamConnection's write step on a named thread, setting the writing flag true first and
 * resetting it to false once runWrite returns.
 */
package arel;

class RefreshThread extends ManagedThread {
    final StreamConnection connection;

    RefreshThread(StreamConnection conn, String name) {
        super(name);
        this.connection = conn;
    }

    @Override
    public void run() {
        boolean flag = true;
        StreamConnection.setWriting(connection,flag);
        StreamConnection.runWrite(connection);
        flag = false;
        StreamConnection.setWriting(connection,flag);
    }
}
