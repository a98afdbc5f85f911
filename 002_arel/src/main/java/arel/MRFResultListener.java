package arel;

class MRFResultListener extends CardSendListener {
    final MRFResultModel model;

    MRFResultListener(MRFResultModel model) {
        this.model = model;
    }

    @Override
    public void onUpdate(CardSendEvent event) {
        this.model._userDataChanged(event.getCard().getUserData());
    }
}
