package arel;

class DeferredCallRunnable implements Runnable {
	
	// flag to pass and the containing object
    final boolean flag;
    final DockIconController owner;

    DeferredCallRunnable(DockIconController owner, boolean flag) {
       this.owner = owner;
       this.flag = flag;
    }

    public void run() {
       this.owner.updateIconState(this.flag);
    }
 }
