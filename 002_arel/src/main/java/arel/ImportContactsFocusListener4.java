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
			ImportContactsTabPanel.getFirstTab(tabPanel).setSelected(false);
			ImportContactsTabPanel.getSecondTab(tabPanel).setSelected(false);
			ImportContactsTabPanel.getThirdTab(tabPanel).setSelected(true);
		} catch (Exception e1) {
		}
	}
	
	public void focusLost(FocusEvent e){
		try {
			ImportContactsTabPanel.getThirdTab(tabPanel).setSelected(false);
		} catch (Exception e1) {
		}
	}
	
}
