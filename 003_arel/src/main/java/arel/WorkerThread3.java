/*
 * A named thread that, when run, marks the owner busy through DebugFlags.setBusy and then calls
 * DebugFlags.process on it, in that order.
 */
package arel;

class WorkerThread3 extends Thread {
	
	// reference to containing object
    final DebugFlags owner;

    WorkerThread3(DebugFlags debugFlags, String name) {
       super(name);
       this.owner = debugFlags;
    }

    public void run() {
       DebugFlags.setBusy(this.owner, true);
       DebugFlags.process(this.owner);
    }
 }
