package arel;

/**
 * Thread that refreshes the owning component.
 */
class ParentUpdateThread extends Thread {
    final ComponentParent owner;

    ParentUpdateThread(ComponentParent owner) {
        super();
        this.owner = owner;
    }

    public void run() {
        ComponentParent.refresh(this.owner);
    }
}
