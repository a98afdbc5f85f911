/*
 * Named thread that marks its DebugFlags owner as running and then runs the owner's task.
 */
package arel;

class NamedWorker2 extends Thread {
	
	final DebugFlags owner;
	
	NamedWorker2(DebugFlags owner, String name) {
		
		super(name);
		
		this.owner = owner;
	}
	
	@Override
	public void run() {
		
		DebugFlags.setRunning(this.owner, true);
		
		DebugFlags.runTask(this.owner); // trigger
		
	}
	
}
