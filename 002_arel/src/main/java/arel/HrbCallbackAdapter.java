/*
 * Turns item-added and item-removed callbacks into VideoCallController.handleItemChange calls,
 * passing true for added or false for removed along with the item count. Any Exception the
 * controller throws is swallowed so that it does not reach the caller.
 */
package arel;

class HrbCallbackAdapter implements ItemEventListener {
    final VideoCallController controller;

    HrbCallbackAdapter(VideoCallController videoCallController) {
        this.controller = videoCallController;
    }

    @Override // arel.ItemEventListener
    public void onItemAdded(int itemCount) {
        try {
            this.controller.handleItemChange(true, itemCount);
        } catch (Exception e) {
        }
    }

    @Override // arel.ItemEventListener
    public void onItemRemoved(int itemCount) {
        try {
            this.controller.handleItemChange(false, itemCount);
        } catch (Exception e) {
        }
    }
}
