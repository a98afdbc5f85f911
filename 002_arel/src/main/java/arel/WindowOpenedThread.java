package arel;

class WindowOpenedThread extends ManagedThread {
    final VideoCallWindowListener2 target;

    WindowOpenedThread(VideoCallWindowListener2 target, String name) {
        super(name);
        this.target = target;
    }

    @Override
    public void run() {
        try {
            VideoCallController.process();
        } catch (Exception exception) { }
    }
}
