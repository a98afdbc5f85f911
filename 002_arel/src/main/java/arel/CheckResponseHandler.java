/*
 * Passes the outcome of a check request to the CheckDialog held by the request's Contact target.
 * When ContactRegistry.controlFlag is false, both callbacks run the same guard chain. The target
 * must be a non-null Contact whose dialog is a non-null CheckDialog still in its check state; if
 * any test fails, the callback returns and does nothing. A successful response calls success on
 * that dialog, while an unsuccessful response or a request error calls showError.
 */
package arel;

class CheckResponseHandler extends ActionRequest {
   final ContactRegistry owner;

   /**
    * Hands the kind byte and the six strings to ActionRequest unchanged; owner is only stored
    * here.
    */
   CheckResponseHandler(ContactRegistry owner, byte kind, String first, String second, String third, String fourth, String fifth, String sixth) {
      super(kind, first, second, third, fourth, fifth, sixth);
      this.owner = owner;
   }

   @Override
   public void requestComplite(Response response) {
      boolean flag = ContactRegistry.controlFlag;
      CheckDialog dialog = null;
      Object target = this.getTarget();
      if (!flag) {
         if (target == null) {
            return;
         }

         target = this.getTarget();
      }

      if (!flag) {
         if (!(target instanceof Contact)) {
            return;
         }

         // From here on the dialog is read through the Contact again, so the Contact must still be
         // the request's target.
         target = ((Contact)this.getTarget()).getDialog();
      }

      if (!flag) {
         if (target == null) {
            return;
         }

         target = ((Contact)this.getTarget()).getDialog();
      }

      if (!flag) {
         if (target instanceof CheckDialog) {
            target = ((Contact)this.getTarget()).getDialog();
            dialog = (CheckDialog)target;
         }
      } else {
         dialog = (CheckDialog)target;
      }

      CheckDialog current = dialog;
      if (!flag) {
         if (current == null) {
            return;
         }

         current = dialog;
      }

      // Only a dialog still in its check state reacts; a dialog that has left it ignores the
      // response entirely.
      boolean check = current.isCheck();
      if (!flag) {
         if (!check) {
            return;
         }

         // The response is cast to ActionRequest, so a response of any other type throws
         // ClassCastException out of this callback.
         check = ((ActionRequest)response).isSuccessful();
      }

      if (check) {
         dialog.success();
         if (!flag) {
            return;
         }
      }

      // Reached when the response was not successful, so the dialog reports failure rather than
      // success.
      dialog.showError();
   }

   @Override
   public void onRequestError(Exception error) {
      boolean flag = ContactRegistry.controlFlag;
      CheckDialog dialog = null;
      Object target = this.getTarget();
      if (!flag) {
         if (target == null) {
            return;
         }

         target = this.getTarget();
      }

      if (!flag) {
         if (!(target instanceof Contact)) {
            return;
         }

         target = ((Contact)this.getTarget()).getDialog();
      }

      if (!flag) {
         if (target == null) {
            return;
         }

         target = ((Contact)this.getTarget()).getDialog();
      }

      if (!flag) {
         if (target instanceof CheckDialog) {
            target = ((Contact)this.getTarget()).getDialog();
            dialog = (CheckDialog)target;
         }
      } else {
         dialog = (CheckDialog)target;
      }

      CheckDialog current = dialog;
      if (!flag) {
         if (current == null) {
            return;
         }

         current = dialog;
      }

      if (!flag) {
         if (!current.isCheck()) {
            return;
         }

         current = dialog;
      }

      // A request error is shown the same way as an unsuccessful response, through showError on
      // the checking dialog.
      current.showError();
   }
}
