package arel;

class SettingsRequestListener extends PrivacyRequest {
    
    SettingsRequestListener(MsgSettings settings){
        super();
        this.settings = settings;
    }
    
    @Override
    public void requestComplite(Response request) {
        MsgSettings.mPrivacyMustRequested = false;
        MsgSettings._access$1200(settings).setRequestCompleteView();
        MsgSettings._access$1300(settings).setRequestCompleteView();
        MsgSettings.getSettings().setCursor(MsgSettings._access$1400(settings));
        settings.setCursor(MsgSettings._access$1400(settings));
        MsgSettings._access$1502(settings, false);            
    }

    @Override
    public void onRequestError(Exception ex) {
        MsgSettings._access$1502(settings, false);            
        MsgSettings._access$1200(settings).setRequestErrorView();
        MsgSettings._access$1300(settings).setRequestErrorView();
        settings.setCursor(MsgSettings._access$1400(settings));
        MsgSettings._access$1502(settings, false);            
    }
    
    final MsgSettings settings;    
}
