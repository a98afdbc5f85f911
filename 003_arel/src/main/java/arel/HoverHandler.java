/*
 * Forwards mouse enter, exit and release events to ComboHost's matching static handlers, passing
 * the source's comboHost and ignoring the event details.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverHandler extends MouseAdapter
{       
    final HoverSource source;
    
    HoverHandler(HoverSource m)
    {
        super();
        this.source = m;
    }

    public void mouseEntered(MouseEvent e)
    {
    	ComboHost.onMouseEntered(this.source.comboHost);
    }

    public void mouseExited(MouseEvent me)
    {
    	ComboHost.onMouseExited(this.source.comboHost);
    }
    
    public void mouseReleased(MouseEvent me)
    {
    	ComboHost.onMouseReleased(this.source.comboHost);
	}
}
