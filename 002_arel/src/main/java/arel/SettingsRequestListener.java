/*
 * Receives the result of the privacy request sent from MsgSettings. It switches the privacy and
 * video call panels to their complete or error view, restores the cursor and clears the
 * request-sent flag.
 */
package arel;

class SettingsRequestListener extends PrivacyRequest {
    
    SettingsRequestListener(MsgSettings settings){
        super();
        this.settings = settings;
    }
    
    @Override
    public void requestComplite(Response request) {
        // Only on success is the static must-request flag cleared and the cursor restored on the
        // shared settings object as well as on this instance; the error path touches neither.
        MsgSettings.mPrivacyMustRequested = false;
        MsgSettings.getPrivacyPanel(settings).setRequestCompleteView();
        MsgSettings.getVideoCallPanel(settings).setRequestCompleteView();
        MsgSettings.getSettings().setCursor(MsgSettings.getCurrentCursor(settings));
        settings.setCursor(MsgSettings.getCurrentCursor(settings));
        MsgSettings.setRequestSend(settings, false);            
    }

    @Override
    public void onRequestError(Exception ex) {
        MsgSettings.setRequestSend(settings, false);            
        MsgSettings.getPrivacyPanel(settings).setRequestErrorView();
        MsgSettings.getVideoCallPanel(settings).setRequestErrorView();
        settings.setCursor(MsgSettings.getCurrentCursor(settings));
        MsgSettings.setRequestSend(settings, false);            
    }
    
    final MsgSettings settings;    
}
