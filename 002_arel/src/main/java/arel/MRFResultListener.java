/*
 * On each card-send notification, reports the card's user to the result model as changed data.
 */
package arel;

class MRFResultListener extends ClientEventListener2 {
    final MRFResultModel model;

    MRFResultListener(MRFResultModel model) {
        this.model = model;
    }

    @Override
    public void handleNotification(CardSendEvent event) {
        this.model._userDataChanged(event.getCard().getUser());
    }
}
