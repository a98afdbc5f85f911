/*
 * Handles the reply to an XML SOAP request for one target on behalf of an AppController. A reply
 * with items stores them as the result list, saves it, and selects the first id as the active
 * entry. If the controller is not yet in state 3, it moves it there and restarts its view and
 * session. An error or an empty list sets the target's status to 1.
 */
package arel;

class ResultHandler2 extends XmlSoapRequest {
    final String target;
    final AppController owner;
    private static final String errorMessage = "".intern();

    ResultHandler2(AppController owner, String target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onError(Exception ex) {
        try {
            AppController.getClient((AppController)this.getContext()).setStatus(this.target, new StatusMessage((byte) 1));
        } catch (Exception ex2) {
        }

    }

    @Override
    public void onResult(BaseRequest request) {
        try {
            // The response time is recorded before any check, so a reply without items still
            // updates it.
            AppController.lastResponseTime = System.currentTimeMillis();
            AppController controller = (AppController)this.getContext();
            if(((XmlSoapRequest)request).hasItemsFlag()) {
                AppController.setResultList(controller, this.getItems());
                if((AppController.getResultList(controller) != null) && !AppController.getResultList(controller).isEmpty()) {
                    AppConfig3.getInstance().storeResultList(AppController.getResultList(this.owner));
                    AppConfig3.getInstance().save();
                    String id = (String)AppController.getResultList(controller).get(0);
                    AppController.getSession(controller).select(id);
                    AppController.setEntry(controller, new EntryRecord(null, null, id, AppController.getAccountName(this.owner), (byte) 1, (byte) 1, (short) 0));
                    AppController.getClient(controller).setEntry(this.target, AppController.getEntry(controller));
                    AppController.getClient(controller).setStatus(this.target, new StatusMessage((byte) 0));
                    // State 3 is entered once: the switch sends the new state, stops and drops the
                    // current sender, refreshes the client and the view, and starts the session.
                    if(AppController.getState(controller) != 3) {
                        AppController.setState(controller, ((byte)3));
                        AppController.getClient(controller).sendState(new ByteField(((byte)3)));
                        if(AppController.getSender(this.owner) != null) {
                            AppController.getSender(this.owner).stop();
                        }

                        AppController.setSender(this.owner, ((Sender)null));
                        AppController.getClient(controller).refresh();
                        AppController.getView(this.owner).resetPanel();
                        AppController.getView(controller).showConnected();
                        AppController.getView(this.owner).refreshView();
                        System.err.println(ResultHandler2.errorMessage);
                        AppController.getSession(controller).start();
                    }

                    // With branchFlag 0, a successful reply returns here; any other value falls
                    // through and sets status 1 right after status 0.
                    if(AppController.branchFlag == 0) {
                        return;
                    }
                }

                AppController.getClient(controller).setStatus(this.target, new StatusMessage((byte) 1));
            }
        }
        catch(Exception ex) {
        }
    }
}
