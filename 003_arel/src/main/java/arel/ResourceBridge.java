package arel;

/**
 * Callback that forwards results to the target window.
 */
class ResourceBridge implements ResultCallback4 {

    final MainWindow target;

    /**
     * Constructs an object of this class and passes in the target window.
     */
    ResourceBridge(MainWindow target) {
        this.target = target;
    }

    /**
     * Forwards a successful result to the target window.
     */
    public void onSuccess(String result) {
        target.handleSuccess(result);
    }

    /**
     * Forwards a failure to the target window.
     */
    public void onFailure(String cause) {
        target.handleFailure(cause);
    }
}
