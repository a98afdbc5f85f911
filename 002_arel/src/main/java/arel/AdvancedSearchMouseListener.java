/*
 * Holds one AdvancedSearchPanel and forwards pointer entry and exit to its static setHighlighted
 * helper, with true on entry and false on exit.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Toggles the hover state of the advanced search link and repaints it.
 */
class AdvancedSearchMouseListener extends MouseAdapter
{
    final AdvancedSearchPanel panel;
    
    AdvancedSearchMouseListener(AdvancedSearchPanel advancedsearchpanel)
    {
        panel = advancedsearchpanel;
    }
    
    @Override
    public void mouseEntered(MouseEvent mouseevent)
    {
    	AdvancedSearchPanel.setHighlighted(panel, true);
    	// The repaint runs after the flag changes, so the search label is drawn with the new
    	// highlight state.
    	AdvancedSearchPanel.getSearchLabel(panel).repaint();
    }
    
    @Override
    public void mouseExited(MouseEvent mouseevent)
    {
    	AdvancedSearchPanel.setHighlighted(panel, false);
    	AdvancedSearchPanel.getSearchLabel(panel).repaint();
    }
}
