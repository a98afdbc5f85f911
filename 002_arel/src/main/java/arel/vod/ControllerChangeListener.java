/*
 * Listens for Swing change events for the controller panel it stores, and leaves all state
 * unchanged when they arrive.
 */
package arel.vod;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ControllerChangeListener implements ChangeListener{
    
    final VodControllerPanel panel;
    
    ControllerChangeListener(VodControllerPanel panel){
    	this.panel = panel;
    }
    
    public void stateChanged(ChangeEvent e) {
    }
}
