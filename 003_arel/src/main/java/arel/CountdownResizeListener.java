package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class CountdownResizeListener extends ComponentAdapter {
    final CountdownPanel owner;


    CountdownResizeListener(CountdownPanel owner) {
        this.owner = owner;
    }


    @Override
    public void componentResized(ComponentEvent ce) {
        owner.layoutComponents();
    }
}
