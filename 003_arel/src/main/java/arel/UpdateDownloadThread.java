package arel;

class UpdateDownloadThread extends Thread {
	
	// reference to containing object
    final UpdateChecker owner;

    UpdateDownloadThread(UpdateChecker owner, String name) {
       super(name);
       this.owner = owner;
    }

    public void run() {
       UpdateChecker.setDownloading(this.owner, true);
       UpdateChecker.startDownload(this.owner);
       UpdateChecker.setDownloading(this.owner, false);
    }
 }
