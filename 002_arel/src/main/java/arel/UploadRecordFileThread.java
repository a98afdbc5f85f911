/*
 * Runs UploadRecordFileWindow.performUpload for the stored window on its own thread.
 */
package arel;

class UploadRecordFileThread extends Thread {
    final UploadRecordFileWindow window;

    UploadRecordFileThread(UploadRecordFileWindow window, String name) {
        super(name);
        this.window = window;
    }

    @Override
    public void run() {
        UploadRecordFileWindow.performUpload(this.window);
    }
}
