/*
 * Caption button whose tooltip appears 60 pixels left of the mouse pointer, at the pointer's
 * height, and is shown as a lightweight popup.
 */
package arel;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class MinimizeButton extends JButton {
	
	final ReceiverDesktopWindow owner;
	
	MinimizeButton(ReceiverDesktopWindow w) {
		super();
		owner = w;
	}

    @Override
    public Point getToolTipLocation(MouseEvent event){
        Point p = super.getToolTipLocation(event);
        try {
            // When Swing offers no location, a new point is made so the offset can still be
            // applied; any failure returns whatever point was obtained.
            if(p == null){
                p = new Point(0, 0);
            }
            p.setLocation(event.getPoint().x - 60, event.getPoint().y);
        } catch (Exception e) {
        }
        return p;
    }

    @Override
    public JToolTip createToolTip() {
        // This setting lives on the shared ToolTipManager, so it affects every tooltip in the
        // application, not only this button's.
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
    
	
}
