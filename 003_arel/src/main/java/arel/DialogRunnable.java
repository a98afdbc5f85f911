package arel;

class DialogRunnable implements Runnable {
	
	// item to show and the containing object
    final Contact item;
    final ActionPanel owner;

    DialogRunnable(ActionPanel owner, Contact item) {
       this.owner = owner;
       this.item = item;
    }

    public void run() {
       ActionPanel.openDialog(this.owner, this.item);
    }
 }
