package arel;

class LoaderThread extends Thread {
	
	// reference to containing object
    final UpdateChecker owner;

    LoaderThread(UpdateChecker owner, String name) {
       super(name);
       this.owner = owner;
    }

    public void run() {
       UpdateChecker.setDownloading(this.owner, true);
       UpdateChecker.startDownload(this.owner);
       UpdateChecker.setDownloading(this.owner, false);
    }
 }
