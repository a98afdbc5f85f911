/*
 * Routes a slider's mouse press, release and exit events to the slider's static handlers. Press
 * and release pass the pointer position in component coordinates, while exit passes no point at
 * all.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DragAdapter extends MouseAdapter
{
    final Slider owner;
    
    DragAdapter(final Slider owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void mousePressed(final MouseEvent mouseEvent) {
        Slider.onMousePressed(this.owner, mouseEvent.getPoint());
    }
    
    @Override
    public void mouseReleased(final MouseEvent mouseEvent) {
        Slider.onMouseReleased(this.owner, mouseEvent.getPoint());
    }
    
    @Override
    public void mouseExited(final MouseEvent mouseEvent) {
        Slider.onMouseExited(this.owner);
    }
}
