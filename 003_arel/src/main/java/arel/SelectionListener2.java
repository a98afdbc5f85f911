package arel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener2 implements ListSelectionListener {
	
	final ButtonPanel4 owner;
	
	SelectionListener2(ButtonPanel4 panel) {
		this.owner = panel;
	}
	
	public void valueChanged(ListSelectionEvent event) {
		
		this.owner.onSelectionChanged();
	}
	
}
