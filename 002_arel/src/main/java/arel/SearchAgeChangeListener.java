/*
 * On any item change, repaints the panel's age combo box and has the owning search panel refresh
 * its search button.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SearchAgeChangeListener implements ItemListener
{
	final AdvancedSearchPanel panel;

	SearchAgeChangeListener(AdvancedSearchPanel advancedSearchPanel)
	{
		panel = advancedSearchPanel;
	}

	public void itemStateChanged(ItemEvent ie)
	{
		panel.cmbAge.repaint();
		panel.getOwnerPanel().updateSearchButton();
	}
}
