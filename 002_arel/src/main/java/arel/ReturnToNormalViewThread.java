package arel;

class ReturnToNormalViewThread extends Thread {

    final CallViewController owner;

    ReturnToNormalViewThread(CallViewController videocallcontroller) {
        super();
        this.owner = videocallcontroller;
    }

    public void run() {
        try {
            CallViewController.getCallManager(this.owner)
                    .returnToNormalViewFromDS();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
