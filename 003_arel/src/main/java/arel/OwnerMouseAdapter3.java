/*
 * Title bar mouse handling: each press goes to WindowTitleBar.pressFromEvent, and a double click
 * also calls updateTooltips after the presses have been handled.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OwnerMouseAdapter3 extends MouseAdapter
{
	  OwnerMouseAdapter3(final WindowTitleBar owner){super();this.owner=owner;}
		final WindowTitleBar owner;
      @Override
      public void mousePressed(MouseEvent e)
      {
		  WindowTitleBar.pressFromEvent( owner,e);
      }
      @Override
      public void mouseClicked(final MouseEvent e)
      {
          if(e.getClickCount() == 2) {
			 owner.updateTooltips( );
		  }
      } 
 }
