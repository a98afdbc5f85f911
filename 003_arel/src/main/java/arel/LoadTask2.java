/*
 * Callback for an XML SOAP load started by an AppController. A result with the items flag records
 * the sync time, stores the items on the controller and in AppConfig3, and processes them if there
 * are any. When the list is empty, and on error, the controller's messages are shown instead,
 * guarded by StateFlags.
 */
package arel;

class LoadTask2 extends XmlSoapRequest
{
    final /* synthetic */ AppController owner;
    
    LoadTask2(final AppController owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onError(final Exception ex) {
        try {
            final AppController appController = (AppController)this.getHost();
            // StateFlags is checked and set before showMessages runs, so messages are shown only
            // the first time either path reaches here.
            if (!StateFlags.isActive()) {
                StateFlags.setActive();
                appController.showMessages();
            }
        }
        catch (Exception ex2) {}
    }
    
    @Override
    public void onResult(final BaseRequest baseRequest) {
        try {
            final AppController appController = (AppController)this.getHost();
            if (((XmlSoapRequest)baseRequest).hasItemsFlag()) {
                AppController.lastSync = System.currentTimeMillis();
                AppController.storeItems(appController, this.getItems());
                AppConfig3.getInstance().setItemList(AppController.getItemList(appController));
                if (AppController.getItemList(appController) != null && !AppController.getItemList(appController).isEmpty()) {
                    AppController.processItems(appController);
                    // With reloadFlag nonzero, processing a non-empty list is also followed by the
                    // one-time message check below.
                    if (AppController.reloadFlag == 0) {
                        return;
                    }
                }
                if (!StateFlags.isActive()) {
                    StateFlags.setActive();
                    appController.showMessages();
                }
            }
        }
        catch (Exception ex) {}
    }
}
