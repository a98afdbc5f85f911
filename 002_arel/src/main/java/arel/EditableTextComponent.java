package arel;

import javax.swing.TransferHandler;
import javax.swing.event.DocumentListener;

/**
 * A text pane that the chat edit menu ({@link ChatTextMenu}) works on: the menu watches its text for
 * the undo steps, copies and pastes through its transfer handler, and asks it to delete the selection,
 * to select all and to take back an earlier text.
 */
public interface EditableTextComponent {

	void addDocumentListener(DocumentListener listener);

	void setTransferHandler(TransferHandler handler);

	void makeDelete();

	void makeSelectAll();

	void setText(String text);
}
