package arel;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Records the edits of a document as entries of its panel.
 */
public class DocumentEditListener implements DocumentListener {
	final EditableDocument owner;
	// for tracking changes:
	private String previousText;

	protected DocumentEditListener(EditableDocument owner) {
		this.owner = owner;
		previousText = "";
	}

	public void insertUpdate(DocumentEvent e) {
		// Read once so the whole event sees the same mode.
		int strictMode = EditorConfig.strictMode;
		try {
			if (EditableDocument.isSuppressed(owner)) {
				return;
			}
			Document d = e.getDocument();
			String text = d.getText(0, d.getLength());
			EditEntry lastEntry = EditableDocument.getPanel(owner).getLastEntry();

			//If there are no entries yet.
			if (lastEntry == null) {
				EditEntry ent;
				// An empty or one-character first text records priority 0 only outside strict
				// mode; strict mode falls through to priority 3.
				if (text != null && text.length() <= 1) {
					ent = new EditEntry(owner, (short) 0, ""); 
					if (strictMode == 0) {
						EditableDocument.getPanel(owner).addEntry(ent);
						this.previousText = text;
						return;
					}
				} 
				// Something inserted
				ent = new EditEntry(owner, (short) 3, ""); 
				EditableDocument.getPanel(owner).addEntry(ent);
				this.previousText = text;
				return;
			}

			//If the text equals the label of the last entry, nothing is recorded.
			if (text != null && lastEntry.label != null && 
					lastEntry.label.trim().compareTo(text.trim()) == 0) {
				return;
			}

			// An insertion that does not extend the previous text, such as "abc" becoming "aXbc",
			// or any insert right after a priority-3 entry, records priority 0 with the old text.
			if (lastEntry.priority == 3 
					|| previousText == null || text == null || !text.startsWith(previousText)) {
				EditEntry ent = new EditEntry(owner, (short) 0, previousText); 
				EditableDocument.getPanel(owner).addEntry(ent);
				this.previousText = text;
				return;
			} else {
				// Single typed characters add no entry unless strict mode is on
				if (text.length() - previousText.length() <= 1) {
					this.previousText = text;
					if (strictMode == 0) {
						return;
					}
				}
				EditEntry ent = new EditEntry(owner, (short) 3, previousText); 
				EditableDocument.getPanel(owner).addEntry(ent);
			}
			this.previousText = text;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void removeUpdate(DocumentEvent e) {
		try {
			if (EditableDocument.isSuppressed(owner)) return;
			Document d = e.getDocument();
			String text = d.getText(0, d.getLength());
			EditEntry lastEntry = EditableDocument.getPanel(owner).getLastEntry();

			//If the last entry is a delete whose label starts with the current text, nothing is recorded.
			if (lastEntry != null && lastEntry.priority == 1 && 
					text != null && lastEntry.label != null && lastEntry.label.startsWith(text)) {
				return;
			}

			//If there have been previous EditEntries
			if (lastEntry != null && text != null && lastEntry.label != null && 
					lastEntry.label.trim().compareTo(text.trim()) == 0) {
				return;
			}

			// A text differing from previousText only in letter case records nothing.
			if (this.previousText.compareToIgnoreCase(text) == 0) return;
			// Delete recognized
			EditEntry ent = new EditEntry(owner, (short) 1, this.previousText); 
			EditableDocument.getPanel(owner).addEntry(ent);
			this.previousText = text;
		} catch (Exception ex) {
		}
	}

    public void changedUpdate(DocumentEvent e) {
    	try {
    		if (EditableDocument.isSuppressed(owner)) return;
    		Document d = e.getDocument();
    		String text = d.getText(0, d.getLength());
    		EditEntry lastEntry = EditableDocument.getPanel(owner).getLastEntry();

            // If there are no entries yet.
    		if (lastEntry == null) {
    			EditEntry ent;
    			if (text != null && text.length() <= 1) {
    				ent = new EditEntry(owner, (short) 0, ""); 
    				if (EditorConfig.strictMode == 0) {
    					EditableDocument.getPanel(owner).addEntry(ent);
    					this.previousText = text;
    					return;
    				}
    			} 
    			ent = new EditEntry(owner, (short) 3, ""); 
    			EditableDocument.getPanel(owner).addEntry(ent);
    			this.previousText = text;
    			return;
    		}

    		//If the last entry is the same as the current
    		if (lastEntry != null && text != null && 
    				lastEntry.label != null && 
    				lastEntry.label.trim().compareTo(text.trim()) == 0) {
    			return;
    		}
    		
			// Text that only continues previousText after entry kinds 0, 2 or 3 advances
			// previousText without an entry.
			if (lastEntry.priority == 0 || lastEntry.priority == 2 
					|| lastEntry.priority == 3) {
				// text that only continues the previous text adds no entry
				if (previousText != null && text != null && text.startsWith(previousText)) {
					this.previousText = text;
					return;
				} //otherwise: Plain case: change!
			}
			EditEntry ent = new EditEntry(owner, (short) 2, this.previousText); 
			EditableDocument.getPanel(owner).addEntry(ent);
			this.previousText = text;
		} catch (Exception ex) {
		}
	}  

}
