/*
 * A thread that calls FocusHost.load with its owner and name when run; any exception thrown is
 * discarded and the thread ends.
 */
package arel;

class NamedLoadThread extends Thread {
    final String name;
    final FocusHost owner;

    NamedLoadThread(FocusHost frame, String name) {
        this.owner = frame;
        this.name = name;
    }

    @Override
    public void run() {
        try {
            FocusHost.load(this.owner, this.name);
        } catch (Exception ex) {
        }
    }
}
