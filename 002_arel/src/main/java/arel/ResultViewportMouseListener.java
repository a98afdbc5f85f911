package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResultViewportMouseListener extends MouseAdapter
{           
    final MFResultPanel listPanel;
    
    ResultViewportMouseListener(MFResultPanel e)
    {
    	super();
        this.listPanel = e;
    }
    
    /**
     * Fires for any button and any click count.
     */
    public void mouseClicked(MouseEvent me)
    {
    	MFResultPanel.clearSelection(this.listPanel);
	}
}
