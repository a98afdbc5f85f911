package arel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ButtonPanelSelectionListener implements ListSelectionListener {
	
	final ButtonPanel4 owner;
	
	ButtonPanelSelectionListener(ButtonPanel4 panel) {
		this.owner = panel;
	}
	
	public void valueChanged(ListSelectionEvent event) {
		
		this.owner.onSelectionChanged();
	}
	
}
