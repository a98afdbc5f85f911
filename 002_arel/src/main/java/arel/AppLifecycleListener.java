/*
 * Reacts to session events for one SeeUApplication, driving its UI and online state through static
 * helpers on SeeUApplication. On login it marks the app logged in and, unless the login controller
 * reports cancellation, starts presence and shows the contacts view behind a wait indicator. When
 * the roster is ready it sends a contact selection request and may add a friend id read from a
 * flash cookie. Logout and shutdown mark the app disconnected, and a presence change about the
 * current user refreshes the login page.
 */
package arel;

import arel.ui.JRDialog;

import arel.FlashCookie;

class AppLifecycleListener implements SessionListener {

    AppLifecycleListener(SeeUApplication app) {
        this.app = app;
    }

    @Override
    public void onPresenceChanged(ContactUpdateEvent event) {
        try {
            // Event types 0 and 2 are skipped, and only type 1 can cause a refresh, when the
            // contact's user id equals the current user's without regard to case.
            if (!(event.getType() == 0 || event.getType() == 2)) {

                boolean isRosterSet = false;
                if(event.getType() == 1){
                    isRosterSet = event.getContact().getUserId().equalsIgnoreCase(app.currentUser.getContact().getUserId());
                }
                    
                if (isRosterSet) {
                    SeeUApplication.getMainWindow(app).
                            getLoginPage().setUser(app.currentUser);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoggedIn() {
        try {                        
                app.setStatus(s[0]);
                SeeUApplication.setLoggedIn(app, true);
                // The app is marked logged in first, but presence, the contacts view and the
                // getting-started view start only when login was not cancelled; a cancelled login
                // stays offline.
                if (!SeeUApplication.getLoginController(app).isCancelled()) {
                    SeeUApplication.getWaitIndicator(app).setWaiting(true);
                    SeeUApplication.setOnline(app, true);
                    SeeUApplication.getPresenceService().start();
                    SeeUApplication.getMainWindow(app).showContactsView();
                    
                    if(Settings.gettingStartedEnabled){
                        SeeUApplication.getMainWindow(app).showGettingStarted();
                    }
                    
                    SeeUApplication.getWaitIndicator(app).setWaiting(false);
                }                
        } catch (Exception e) {
        }
    }

    @Override
    public void onRosterReady() {        
        try {
            app.setStatus(s[1]);

            SeeUApplication.getMainWindow(app).setRosterSetted(true);

            if (SeeUApplication.isRosterPending(app)) {
                SeeUApplication.setRosterPending(app, false);
            }
            RequestSender.getInstance().send(new ContactSelectionListener(this));

            if (SeeUApplication.getRegistry() != null){
                String fId = SeeUApplication.getRegistry().getWebRegistrationFriendId();
                String flashFriendId = FlashCookie.getValue(FlashCookie.FRIEND_ID);
                // The cookie's friend is added only if it is not yet a contact. With no stored web
                // registration friend id it is added; with a different stored id it is added and
                // then stored. With the same id nothing happens, so stored "Bob" and cookie "bob"
                // add no contact.
                if (flashFriendId != null && SeeUApplication.getContactManager(app) != null){
                    if(SeeUApplication.getContactManager(app).findContact(flashFriendId) == null) {
                        if (fId == null) {
                            SeeUApplication.getContactManager(app).addContact(flashFriendId);
                        } else if(!fId.equalsIgnoreCase(flashFriendId)) {
                            SeeUApplication.getContactManager(app).addContact(flashFriendId);
                            SeeUApplication.getRegistry().setWebRegistrationFriendId(flashFriendId);
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onLoggedOut() {
        SeeUApplication.setConnected(false);
        SeeUApplication.handleLoggedOut(app);
    }

    @Override
    public void onShutdown() {
        try {
            SeeUApplication.setState(app, (byte) 2);
            SeeUApplication.setConnected(false);
            SeeUApplication.setOnline(app, false);

            Chat.closeAllChatWindows();
            
            // Chat windows close in every case, but the main window and dialogs stay open while a
            // video call is active.
            if (!VideoCallController.hasActiveCall()) {
                app.closeMainWindow();
                JRDialog.closeAllDialogs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    final SeeUApplication app;
    
    private static final String s[] = new String[2];
   
    static {
        s[0] = "".intern();
        s[1] = "".intern();
    }
}
