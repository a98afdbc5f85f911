/*
 * An option button whose tooltips are lightweight and appear 20 pixels above the button, at the
 * pointer's x position.
 */
package arel;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ToolTipOption extends CachedLabelButton
{
    final MainWindow owner;
    
    ToolTipOption(final MainWindow owner, final String first, final String second, final String third) {
        super(first, second, third);
        this.owner = owner;
    }
    
    @Override
    public Point getToolTipLocation(final MouseEvent mouseEvent) {
        Point location = super.getToolTipLocation(mouseEvent);
        try {
            if (location == null) {
                // A null location from the superclass means default placement, so a new point is
                // made to carry the fixed offset.
                location = new Point(0, 0);
            }
            // For example, a mouse at x 40 places the tooltip at (40, -20) relative to the button.
            location.setLocation(mouseEvent.getPoint().x, -20);
        }
        catch (Exception ex) {}
        return location;
    }
    
    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
