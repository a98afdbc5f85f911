package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter22 extends ComponentAdapter {
	
    final FocusHost focusHost;
    
    ResizeAdapter22(FocusHost focushost) {
        super();
        focusHost = focushost;
    }
    
    public void componentResized(ComponentEvent e) {
        
        FocusHost.onResize(focusHost);
    }
}
