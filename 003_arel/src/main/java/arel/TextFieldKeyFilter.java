/*
 * Filters typing in the owner's search field and keeps its validity flag and search button in
 * step. keyTyped drops '§' and '±', drops every key once the text reaches 50 characters, flags a
 * '+' typed into a blank field as invalid, and marks text as entered. keyReleased rereads the text
 * after the change, refreshes results for non-blank text, rechecks a lone '+' while editing, and
 * enables the search button only when input is valid and there is text or a primary or secondary
 * criterion.
 */
package arel;

class TextFieldKeyFilter extends java.awt.event.KeyAdapter {
    
    final SearchField owner;
    
    TextFieldKeyFilter(SearchField ao)
    {
        owner = ao;
    }
    
    public void keyTyped(java.awt.event.KeyEvent evt) {
	boolean P = SearchField.altMode;
        try {
            char nChar = evt.getKeyChar();
            if (nChar == '§' || nChar == '±') {
                evt.consume();
                return;
            }
            String str = owner.getTextField(owner).getText();
            // The length is read before the new character is added, so at 50 characters every
            // further typed key is consumed.
            if ((str != null && str.length() >= 50)) {
                evt.consume();
                return;
            }
            // a lone '+' typed into an empty field is not valid input
            if (str != null) {
                if (str.trim().length() == 0) {
                    if (nChar == '+') {
                        owner.setInputValid(owner, false);
                        if (P) {
                            owner.setInputValid(owner, true);
                            owner.setInputValid(owner, true);
                        }
                    } else {
                        owner.setInputValid(owner, true);
                        if (P)
                            owner.setInputValid(owner, true);
                    }
                } else
			owner.setInputValid(owner, true);
            }
            // Reached for every key that was not consumed, even one that left the input invalid.
            owner.setTextEntered(owner, true);
        } catch (Exception anyExcp) {
        }
    }
    
    public void keyReleased(java.awt.event.KeyEvent evt) {
	boolean P = SearchField.altMode;
        try {
            String str = owner.getTextField(owner).getText();
            // Blank text clears both flags, so the check at the end disables the search button.
            if (str == null || str.trim().length() == 0) {
                owner.setTextEntered(owner, false);
		owner.setInputValid(owner, false);
		if( P == true)
			owner.refreshResults();
			
            } else
		owner.refreshResults();
            // While editing, one character that is '+' after trimming stays invalid: " + " fails,
            // "+1" passes.
            if (owner.isEditing(owner)) {
                if (str.trim().length() == 1) {
                    if (str.trim().compareTo("+") == 0) {
                        owner.setInputValid(owner, false);
                        if (P) {
                            owner.setInputValid(owner, true);
                            owner.setInputValid(owner, true);
                        }
                    } else {
                        owner.setInputValid(owner, true);
                        if (P)
                            owner.setInputValid(owner, true);
                    }
                } else
			owner.setInputValid(owner, true);
            }
            if (owner.isInputValid(owner) && (owner.isTextEntered(owner) || owner.hasPrimaryCriterion(owner) || owner.hasSecondaryCriterion(owner))) {
			owner.getSearchButton(owner).setEnabled(true);
			if (P == false)
				return;
		}
			owner.getSearchButton(owner).setEnabled(false);
		
            
        } catch (Exception anyExcp) {
        }
    }
}
