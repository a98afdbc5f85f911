package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DragPanelMouseHandler extends MouseAdapter {
		  
  final DragPanel owner;
	  
  DragPanelMouseHandler(final DragPanel owner) {
		 this.owner = owner;
	}
  
	@Override
	public void mouseClicked(final MouseEvent e) {
	  DragPanel.handleClick(owner, e);			
	}
	
	@Override
	public void mousePressed(final MouseEvent e) {
	  DragPanel.handlePress(owner, e);		
	}
	
	@Override
	public void mouseEntered(final MouseEvent e) {		
	  DragPanel.handleEnter(owner, e);
	}
  
}
