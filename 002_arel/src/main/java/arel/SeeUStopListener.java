/*
 * On an action, stops the application's timer and shuts down unless the session is connected or
 * connecting; with SeeUApplication.flag nonzero only the connected check applies.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUStopListener implements ActionListener {
   final SeeUApplication app;
   SeeUStopListener(SeeUApplication v) { app=v; }
   public void actionPerformed(ActionEvent e) {
        try {
            boolean a = false;
            SeeUApplication.getTimer(app).stop();
            a = SeeUApplication.getSession(app).isConnected();
            if(SeeUApplication.flag == 0) { if(a) return; a = SeeUApplication.getSession(app).isConnecting(); }
            if(!a) SeeUApplication.shutdown();
            } catch(Exception exp) { }
    }
}
