package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseClickHandler extends MouseAdapter
{           
    final ItemListPanel listPanel;
    
    MouseClickHandler(ItemListPanel e)
    {
    	super();
        this.listPanel = e;
    }
    
    /**
     * Fires for any button and any click count.
     */
    public void mouseClicked(MouseEvent me)
    {
    	ItemListPanel.handleClick(this.listPanel);
	}
}
