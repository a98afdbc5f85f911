/*
 * Controls a search field's state from the keyboard. keyTyped drops two special characters, caps
 * input at 50 characters, and marks the owner active and pending. keyReleased resets both flags
 * when the field is empty, refreshes the owner's state, re-evaluates the active flag while
 * editing, and then enables the search button only when the field is searchable and has text, tags
 * or terms.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OwnerKeyAdapter extends KeyAdapter {
	  OwnerKeyAdapter(SearchField owner){super();this.owner=owner;}
		final SearchField owner;
		 public void keyTyped(KeyEvent e){
			 
			 boolean f = SearchField.strictMode;
			 
			 try{
			  // Get the typed char.
			  char keyChar = e.getKeyChar();
				// The section sign and plus-minus sign are always rejected.
				if (keyChar == '\u00a7' || keyChar == '\u00b1'){
					e.consume();
				} else {
			
				 String st = SearchField.getTextField(owner).getText();
							
					 // The length is read before the new character lands, so 49 characters still
					 // accept one more.
					 if(st != null && st.length() >= 50)
					 {
						 e.consume();
					 }
					 else
					 {
							if(st != null){
							  // In an empty field, '+' as the first character leaves the owner
							  // inactive, while any other first character activates it.
							  if(st.trim().length()==0){
					              if(keyChar == '+'){
					                SearchField.setActive(owner,false);
									if( f ){
									 SearchField.setActive(owner,true);
									 SearchField.setActive(owner,true);
									}
									
								  }else{
								    SearchField.setActive(owner,true);
								    if( f )SearchField.setActive(owner,true);
								  }
					            }else{
					              SearchField.setActive(owner,true);
								}
							}
								
						  // Every accepted key marks a search as pending.
						  SearchField.setPending(owner,true);
					  }
				  
					  
				  }
			  }catch(Exception ex){}
		}
		
		 
		  public void keyReleased(KeyEvent e) {
			boolean f = SearchField.strictMode;
			try{

					 String st = SearchField.getTextField(owner).getText();
					 
					 // Clearing the field removes the pending and active flags together.
					 if(st == null || st.trim().length()==0 ) 
					 {
						SearchField.setPending(owner,false);
						SearchField.setActive(owner,false);
						if( f )
						 owner.refreshState();
					 }
					 else
					 {
						 owner.refreshState();
					 }
					  // While editing, a lone "+" deactivates the owner, matching the rule
					  // keyTyped applies to a first '+'.
					  if(SearchField.isEditing(owner)) {
						  if(st.trim().length()==1) {
								if(st.trim().compareTo("+") == 0) {
								  SearchField.setActive(owner,false);
								  if( f ){
								  SearchField.setActive(owner,true);
								  SearchField.setActive(owner,true);
								  }
								}else{
								  SearchField.setActive(owner,true);
								  if( f )
								  SearchField.setActive(owner,true);
								}
						  }else{
						    SearchField.setActive(owner,true);
						  }
					  }
					  adjustSearchButton( );
					 
		  }catch(Exception ex){}
		 }
		  
		  private void adjustSearchButton( ) {
					  boolean f = SearchField.strictMode;
					  if(SearchField.isSearchable(owner) && ( SearchField.hasText(owner) || SearchField.hasTags(owner) || SearchField.hasTerms(owner) ) ) {
						SearchField.getSearchButton(owner).setEnabled(true);
						if( f )
					    SearchField.getSearchButton(owner).setEnabled(false);
					  }
					  else {
						SearchField.getSearchButton(owner).setEnabled(false);
					  }
		  }
		  
		}
