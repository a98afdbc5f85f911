package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener2 extends ComponentAdapter {
    final CountdownPanel owner;


    ResizeListener2(CountdownPanel owner) {
        this.owner = owner;
    }


    @Override
    public void componentResized(ComponentEvent ce) {
        owner.layoutComponents();
    }
}
