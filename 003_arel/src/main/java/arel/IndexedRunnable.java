/*
 * Runnable that keeps an index and, when run, hands it with its DockIconController to
 * applyStatusStatic.
 */
package arel;

class IndexedRunnable implements Runnable {
	
	final int index; // index
	
	final DockIconController target; // target
	
	IndexedRunnable(DockIconController target, int index) {
		
		super();
		
		this.target = target;
		
		this.index = index;
	}
	
	/**
	 * run
	 */
	public void run() {
		
		DockIconController.applyStatusStatic(this.target, this.index);
		
	}
	
}
