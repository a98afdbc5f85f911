package arel;

class ProgressBridge implements TimeListener {
    final CallEventDispatcher owner;

    ProgressBridge(CallEventDispatcher owner) {
        this.owner = owner;
    }

    public void onTimeChanged(long elapsedMs) {
        CallEventDispatcher.dispatchTimeChanged(this.owner, elapsedMs);
    }
}
