package arel;

class VideoCallControllerThread3 extends Thread {
    final StartCallListener owner;

    VideoCallControllerThread3(StartCallListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoCallWindow$VideoCallController.startCall(this.owner.controller);
    }
}
