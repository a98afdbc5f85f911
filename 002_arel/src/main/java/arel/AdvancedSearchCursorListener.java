/*
 * Switches the advanced search panel's fedQuestion component to the theme's hover cursor when the
 * mouse enters it and back to the normal cursor when the mouse leaves.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AdvancedSearchCursorListener extends MouseAdapter {

	final AdvancedSearchPanel asPanel;
	AdvancedSearchCursorListener( AdvancedSearchPanel _p ) {
		super();
		asPanel = _p;
	}

	// **********************************************************************************
	public void mouseEntered(MouseEvent me){
		asPanel.fedQuestion.setCursor( Theme.HOVER_CURSOR );
	}

	// **********************************************************************************
	public void mouseExited(MouseEvent me){
		asPanel.fedQuestion.setCursor( Theme.NORMAL_CURSOR );
	}
	
}
