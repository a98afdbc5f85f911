package arel;

import javax.swing.TransferHandler;
import javax.swing.event.DocumentListener;

public interface EditableTextComponent {

    void makeDelete();

    void makeSelectAll();

    void addDocumentListener(DocumentListener listener);

    void setText(String text);

    void setTransferHandler(TransferHandler handler);
}
