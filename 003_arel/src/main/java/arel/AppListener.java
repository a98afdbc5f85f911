/*
 * Reacts to client lifecycle callbacks by driving application-wide state reached through static
 * SeeUApplication accessors, passing the held application wherever an accessor takes it. Resume
 * marks the app online, flushes the session and refreshes the main window. Pause marks the window
 * busy, then flushes and pauses the session. Shutdown stops the timer, goes offline and closes
 * every dialog, child window, secondary frame and tracked window before resetting the UI. Event
 * callbacks act only when the event's user id matches the current account. The resume, pause and
 * event handlers swallow exceptions, so a failing step silently skips the rest of that handler.
 */
package arel;

import java.util.ArrayList;

import os.ui.OsDialog;

class AppListener extends ClientListener 
{
    /**
     * Application instance handed to SeeUApplication's accessors by every handler; set once at
     * construction.
     */
    final SeeUApplication application; 
    
    /**
     * Private, so instances are made through the package-visible constructor taking a
     * ConstructorMarker, which delegates here.
     */
    private AppListener(SeeUApplication sApplication)
    {
        super();
        application = sApplication;
    }

    public void onResume()
    {
        try {
            SeeUApplication.setOnline(application, true);  
            application.setMode(0);
            (SeeUApplication.getSession()).flush();
            (SeeUApplication.getMainWindow(application)).refresh();
            // The null check guards the isRestoreEnabled call, so window restoring is skipped
            // entirely when no settings exist.
            if((SeeUApplication.getSettings()!= null) && ((SeeUApplication.getSettings()).isRestoreEnabled()))
            {
            	(SeeUApplication.getMainWindow(application)).restoreWindows();            
            }
        }
        catch(Exception re) {}
    }

    public void onPause()
    {
        // Sets the busy flag before resetting account info and flushing then pausing the session;
        // onShutdown clears the flag again near its end.
        try {
            (SeeUApplication.getMainWindow(application)).setBusy(true);            
            AccountInfo.reset();
            (SeeUApplication.getSession()).flush();
            (SeeUApplication.getSession()).pause();
        }
        catch(Exception e) {}
    }

    public void onShutdown()
    {
        try {
            (SeeUApplication.getTimer(application)).stop();

            SeeUApplication.setOnline(application, false);            
            (SeeUApplication.getSession()).reset();    
            (SeeUApplication.getSession()).flush();
            // Dialogs and child windows are closed before the open frames are walked.
            OsDialog.closeAllDialogs();            
            (SeeUApplication.getMainWindow(application)).closeChildWindows();
            SeeUApplication.getMainWindow(application);
            ArrayList frames = MainFrame.getOpenFrames();
            if((frames != null) && !frames.isEmpty())
            {
                // Iterates a shallow copy so that setState or release changing the open-frames
                // list during the loop cannot disturb the index walk.
                ArrayList framesCopy = (ArrayList) frames.clone();
                for(int i = 0; i < framesCopy.size(); i++)
                {
                    BaseFrame frame = (BaseFrame) framesCopy.get(i);
                    // The main frame is kept. Any other frame in state 1 is switched to state 0
                    // before release, and releasing a PopupFrame also resets the PopupManager.
                    if((frame instanceof BaseFrame) && !(frame instanceof MainFrame))
                    {
                        if(frame.getState() == 1)
                            frame.setState(0);
                        frame.release();
                        if(frame instanceof PopupFrame)
                            PopupManager.reset();
                    }
                }
                framesCopy.clear();
            }
            ArrayList windows = TrackedWindow.getInstances();
            if((windows != null) && !windows.isEmpty())
            {
                // Same copy-then-walk approach as for frames, since close may alter the list of
                // tracked instances.
                ArrayList windowsCopy = (ArrayList) windows.clone();
                for(int i = 0; i < windowsCopy.size(); i++)
                    ((TrackedWindow) windowsCopy.get(i)).close();
                windowsCopy.clear();
            }
            (SeeUApplication.getSession()).reset();
            (SeeUApplication.getTrayIcon(application)).setActive(false);
            (SeeUApplication.getMainWindow(application)).resetView();
            (SeeUApplication.getMainWindow(application)).resetStatus();
            (SeeUApplication.getMainWindow(application)).setBusy(false);  
            (SeeUApplication.getMainWindow(application)).getContactPanel().clear();
            UsageTracker.track(1001, false);
        }
        catch(Exception se)
        {
            // Unlike the other handlers, shutdown prints its failure, though the remaining
            // teardown steps are still skipped.
            se.printStackTrace();            
        }
    }

    public void onInit()
    {
        SeeUApplication.initialize(application); 
    }

    public void onIdle()
    {
    }

    /**
     * For types 0 and 2 about the account's own user, a status of 0 or 1 is replaced by the
     * settings' startup status before the presence is sent; any other status is sent as it is.
     * Type 1 about the own user refreshes that account's contact-panel entry. Other types and
     * other users change nothing.
     */
    public void onEvent(Event e)
    {
        try {
            int k = e.getType();
            if((k == 0) || (k==2))
            {
                // Ids are compared ignoring case; an event about a different user returns before
                // any status is touched.
                if(!((e.getUser()).getId()).equalsIgnoreCase((SeeUApplication.getAccount(application)).getId()))
                    return;
                if((SeeUApplication.getAccount(application).getStatus() == 0) || (SeeUApplication.getAccount(application).getStatus() == 1))
                    application.setStatus((SeeUApplication.getSettings()).getStartupStatus());
                (SeeUApplication.getSession()).sendStatus(SeeUApplication.getAccount(application).getPresence());
            }
            if((k == 1) && ((e.getUser()).getId()).equalsIgnoreCase((SeeUApplication.getAccount(application)).getId()))
                (SeeUApplication.getMainWindow(application)).getContactPanel().update(SeeUApplication.getAccount(application));
        }
        catch(Exception e1) { }
    }

    public void onContact(Contact contact)
    {
    }    
    
   /**
    * The marker argument is not read; it only selects this overload so package code can reach the
    * private constructor.
    */
   AppListener(SeeUApplication seeuapplication, ConstructorMarker marker) {
           this(seeuapplication);
   }     
}
