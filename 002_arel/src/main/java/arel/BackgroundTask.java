package arel;

class BackgroundTask extends ManagedThread {
    final ContactOwner owner;

    BackgroundTask(ContactOwner owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        ContactOwner.runReceiveUdp(this.owner);
    }
}
