/*
 * Keeps UsageTracker flag 10 in step with maximizing. The flag is set when the window becomes
 * maximized both ways and cleared when the window returns to normal; other states leave it
 * unchanged.
 */
package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class WindowStateHandler2 implements WindowStateListener {
	
	// reference to containing object
    final MainWindow owner;

    public WindowStateHandler2(MainWindow owner) {
       this.owner = owner;
    }

    // 6 is MAXIMIZED_BOTH, 0 is NORMAL
    public void windowStateChanged(WindowEvent event) {
       if(event.getNewState() == 6) {
    	   UsageTracker.setFlag(10, true);
       }

       if(event.getNewState() == 0) {
    	   UsageTracker.setFlag(10, false);
       }

    }
 }
