/*
 * Keeps a reference to the controller panel it belongs to and accepts Swing change events, which
 * leave all state unchanged.
 */
package arel.vod;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PanelChangeListener implements ChangeListener{
    
    final VodControllerPanel panel;
    
    PanelChangeListener(VodControllerPanel panel){
    	this.panel = panel;
    }
    
    public void stateChanged(ChangeEvent e) {
    }
}
