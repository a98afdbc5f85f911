/*
 * One-shot Swing timer; its delay comes from the action's getRequestType().
 */
package arel;

import javax.swing.Timer;

public class SOAPActionTimer extends Timer
{
    public SOAPActionTimer(StopTimerAction cl)
    {
        super(cl.getRequestType(), cl);
        setRepeats(false);
    }
}
