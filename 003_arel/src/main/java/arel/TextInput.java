package arel;

import javax.swing.TransferHandler;
import javax.swing.event.DocumentListener;

public interface TextInput {

    void initialize();

    void dispose();

    void addDocumentListener(DocumentListener listener);

    void setText(String text);

    void setTransferHandler(TransferHandler handler);
}
