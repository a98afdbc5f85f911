/*
 * Forwards each card-send event to the result model through fireTableDataChanged, so its table
 * data is refreshed.
 */
package arel;

class ResultModelListener extends ClientEventListener2 {
   final MVCResultModel model;

   ResultModelListener(MVCResultModel model) {
      this.model = model;
   }

   @Override
   public void onCardSend(CardSendEvent event) {
      MVCResultModel.fireTableDataChanged(this.model, event);
   }
}
