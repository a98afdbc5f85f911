/*
 * Completion handler for an action request that reports its outcome to a CheckDialog. The dialog
 * is found through the request target, which must be a Contact whose dialog is a CheckDialog still
 * in check mode; otherwise both callbacks do nothing. A successful response calls success on the
 * dialog, while an unsuccessful response or a request error calls showError.
 */
package arel;

class CheckResultRequest extends ActionRequest {
  
  final VCardRequest2 owner;
  
  CheckResultRequest(VCardRequest2 owner, byte messageType, String messageText, String option1, String option2, String option3, String option4, String option5) {

    super(messageType, messageText, option1, option2, option3, option4, option5);

    this.owner = owner;

  }

  @Override
  public void requestComplite(Response response) {
    final Object tmp = getTarget();
    final CheckDialog checker;
    // The same lookup is repeated in onRequestError, so a change to how the dialog is found must
    // be made in both places.
    if (
        tmp != null
          && 
        getTarget() instanceof Contact 
          &&
        ((Contact)getTarget()).getDialog() != null
          &&
       ((Contact)getTarget()).getDialog() instanceof CheckDialog
     ) 
    {
      checker = (CheckDialog)((Contact)getTarget()).getDialog();
    } 
    else {
      checker = null;
    }
    
    if (checker != null && checker.isCheck()) {

      // The response is cast to ActionRequest to read isSuccessful.
      if (((ActionRequest)response).isSuccessful()) {
        checker.success();
      } else {
        checker.showError();
      }
      
    }
  }

  @Override
  public void onRequestError(Exception ex) {
    final Object tmp = getTarget();
    final CheckDialog checker;
    if (
        tmp != null
          && 
        getTarget() instanceof Contact 
          &&
        ((Contact)getTarget()).getDialog() != null
          &&
       ((Contact)getTarget()).getDialog() instanceof CheckDialog
     ) 
    {
      checker = (CheckDialog)((Contact)getTarget()).getDialog();
    } 
    else {
      checker = null;
    }

    if (checker != null && checker.isCheck()) {
      checker.showError();
    }
  }
  
  
}
