/*
 * Acts as a timer action that tells its request it timed out and stops the SOAPActionTimer that
 * owns that request.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StopTimerAction implements ActionListener {

    public int getRequestType() {
        return requestType;
    }

    protected Response request = null;
    protected int requestType = 0;

    /**
     * sRequestType is kept only so getRequestType can return it.
     */
    public StopTimerAction(int sRequestType, Response r) {
        request = r;
        requestType = sRequestType;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            request.onTimeout();

            ((SOAPActionTimer) request.getOwner()).stop();

            request = null;
        } catch (Exception ex) {
            // The request is cleared on failure too, so a later firing fails at once and never
            // repeats the timeout.
            request = null;
        }
    }
}
