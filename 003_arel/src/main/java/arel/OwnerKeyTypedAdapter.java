/*
 * Submits the owner's item when Enter ('\n') is typed while its field has focus; any exception is
 * ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OwnerKeyTypedAdapter extends KeyAdapter
{
	OwnerKeyTypedAdapter(final HoverItem owner){super();this.owner=owner;}
	final HoverItem owner;
     @Override
     public void keyTyped(KeyEvent e) 
	{
	try{
	   if(HoverItem.getField(owner).hasFocus()) {
		if(e.getKeyChar()=='\n')
		  HoverItem.submit(owner);
	   }
	 }catch(Exception ex){}
		}
}
