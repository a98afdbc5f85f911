package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter32 extends ComponentAdapter {
    
    final Config2 config;
    
    ResizeAdapter32(Config2 config2) {
        super();
        config = config2;
    }
        
    public void componentResized(ComponentEvent e) {
        
        config.onResize(e);
    }
}
