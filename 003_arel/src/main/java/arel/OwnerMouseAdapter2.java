/*
 * On mouse press, if the search text field is enabled and the owner is not editing, the field's
 * text and suggestions are cleared before typing begins.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OwnerMouseAdapter2 extends MouseAdapter
{
	 OwnerMouseAdapter2(final SearchField owner){super();this.owner=owner;}
		final SearchField owner;
         @Override
         public void mousePressed(MouseEvent e) {
				 if(SearchField.getTextField(owner).isEnabled() && !SearchField.isEditing(owner)) {
					 SearchField.getTextField(owner).setText("");
					 SearchField.getTextField(owner).setSuggestions(null,null);
				  }
				}
		
		}
