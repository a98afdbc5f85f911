package arel;

public interface SelectionListener4 {
	
void handleNodeEdit(Card selectedNode);
    
void handleNodeRemove(Card selectedNode);
    
void handleItemChange(CardList selectedNode);
    
void handleNameChange(String originalName);
}
