/*
 * Keeps the import panel's Cancel button shown as selected exactly while the tracked component has
 * focus. Back and Next are cleared when focus arrives, and Cancel is cleared when focus leaves.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

 class ImportContactsFocusListener4 extends FocusAdapter {

	final ImportContactsTabPanel tabPanel;

	ImportContactsFocusListener4(ImportContactsTabPanel tabPanel) {
		this.tabPanel = tabPanel;
	}
	
	public void focusGained(FocusEvent e){
		try {
			// Back and Next are deselected first, so only Cancel appears selected.
			ImportContactsTabPanel.getBackButton(tabPanel).setSelected(false);
			ImportContactsTabPanel.getNextButton(tabPanel).setSelected(false);
			ImportContactsTabPanel.getCancelButton(tabPanel).setSelected(true);
		} catch (Exception e1) {
		}
	}
	
	public void focusLost(FocusEvent e){
		try {
			ImportContactsTabPanel.getCancelButton(tabPanel).setSelected(false);
		} catch (Exception e1) {
		}
	}
	
}
