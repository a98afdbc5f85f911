/*
 * Callbacks for an edited or removed Contact, a changed ContactsArray, and a name change
 * identified by its original name.
 */
package arel;

public interface SelectionListener4 {
	
void handleNodeEdit(Contact selectedNode);
    
void handleNodeRemove(Contact selectedNode);
    
void handleItemChange(ContactsArray selectedNode);
    
void handleNameChange(String originalName);
}
