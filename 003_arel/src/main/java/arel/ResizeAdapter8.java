package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter8 extends ComponentAdapter {
    
    final OwnerPanel ownerPanel;
    
    ResizeAdapter8(OwnerPanel ownerpanel) {
        super();
        ownerPanel = ownerpanel;
    }
    
    public void componentResized(ComponentEvent e) {
        
        OwnerPanel.onResize(ownerPanel);
    }
    
}
