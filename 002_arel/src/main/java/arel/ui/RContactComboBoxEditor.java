/*
 * Combo-box editor for RContactComboBox built on a JTextField whose paste is overridden to splice
 * in the system clipboard's text. Key events go through ContactComboKeyListener, and processKey
 * hands the owner each event with the current text. setItem shows a Contact as its display name, a
 * separator string, its user id and a closing parenthesis. getItem returns the model's selected
 * item as text when there is one, and otherwise the typed text or the stored item. Focus events
 * are ignored, and most methods swallow exceptions, so a failure ends the method quietly.
 */
package arel.ui;

import arel.Contact;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;

class RContactComboBoxEditor extends BasicComboBoxEditor.UIResource {

    /**
     * Created in the constructor; it stays null if construction throws, which is why the listener
     * methods check it.
     */
    protected JTextField textField;
    /**
     * Last non-null value given to setItem; getItem returns it when the text still equals its
     * toString, and clearItem resets it.
     */
    private Object item;
    final RContactComboBox owner;
    private int state;

    public RContactComboBoxEditor(RContactComboBox rContactComboBox) {
        state = 0;
        owner = rContactComboBox;
        try {
            // text field whose paste inserts the clipboard text at the selection
            textField = new JTextField("", 9) {

                private static final long serialVersionUID = 1L;


                @Override
                public void paste(){
                    try {
                        String clipboard = getClipboardContents();
                        // An empty clipboard, or one without text, leaves the field unchanged.
                        if(clipboard == null || clipboard.length() == 0) {
                            return;
                        }
                        // Example: with text "abcdef" and "cd" selected (start 2, end 4),
                        // clipboard "XY" gives "ab"+"XY"+"ef" = "abXYef". The caret goes to 2+2 =
                        // 4, just after the pasted text.
                        int start = getSelectionStart();
                        String old = getText();
                        String newval = old.substring(0, start);
                        newval = (new StringBuilder()).append(newval).append(clipboard).toString();
                        String str1 = old.substring(getSelectionEnd());
                        newval = (new StringBuilder()).append(newval).append(str1).toString();
                        setText(newval);
                        setCaretPosition(start + clipboard.length());
                        return;
                    } catch(Exception exception) {
                    }
                }

                private String getClipboardContents() {
                    try {
                        // Returns the clipboard text only when the string flavor is offered;
                        // otherwise, or on any error, it returns null.
                        Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
                        if(contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                            return (String)contents.getTransferData(DataFlavor.stringFlavor);
                        }
                    } catch(Exception exception) {
                    }
                    return null;
                }

            };
            // Built with both this editor and the combo box; forwardKey below lets package code
            // reach processKey.
            textField.addKeyListener(new ContactComboKeyListener(this, rContactComboBox));
        } catch (Exception ignored) {}
    }

    public void setState(int i1) {
        state = i1;
    }

    private void processKey(KeyEvent e) {
        try {
            // Passes the event and the field's current text to the owner; anything it throws is
            // swallowed.
            owner.processKeyEvent(e, textField.getText());
        } catch (Exception ignored) {

        }
    }

    @Override
    public Component getEditorComponent() {
        return textField;
    }

    @Override
    public void setItem(Object anObject){
        try {
            // Null clears the text but keeps the previously stored item.
            if(anObject == null) {
                textField.setText("");
            } else {
                if(!(anObject instanceof Contact)) {
                    textField.setText(anObject.toString());
                } else {
                    Contact item = (Contact)anObject;
                    // Label is display name + labelSeparator + user id + ")".
                    textField.setText((new StringBuilder()).append(item.getContact().getDisplayName()).append(labelSeparator).append(item.getContact().getUserId()).append(")").toString());
                }
                // Caret goes to 0 so a long label is shown from its start.
                textField.setCaretPosition(0);
                item = anObject;
            }
            // The owner is repainted in every case that does not throw, including null.
            RContactComboBox.repaint(owner);
        } catch (Exception ignored) {}
    }

    @Override
    public Object getItem(){
        String mycurrentstr = textField.getText();
        Object result = mycurrentstr;

        try {
            // Precedence: a non-null model selection wins and is returned as toString text.
            // Otherwise the typed text is returned, unless a non-String stored item has a toString
            // equal to it, in which case the item itself is returned. Example: a stored Contact
            // whose toString is "x" and field text "x" return the Contact.
            Object inputobj = RContactComboBox.getModel(owner).getSelectedItem();
            if(inputobj != null)
                result = RContactComboBox.getModel(owner).getSelectedItem().toString();
            else if(item == null)
                result = mycurrentstr;
            else if(item instanceof String)
                result = mycurrentstr;
            else if(mycurrentstr.equals(item.toString()))
                result = item;
        } catch(Exception exception){}
        // If anything above throws, the raw typed text is returned.
        return result;
    }

    @Override
    public void selectAll(){
        try {
            // Selecting all text and then requesting focus lets the next typing replace the whole
            // entry.
            textField.selectAll();
            textField.requestFocus();
        } catch(Exception exception) { }
    }

    /**
     * Focus gain and loss are deliberately left with no effect.
     */
    @Override
    public void focusGained(FocusEvent focusevent) {
    }

    @Override
    public void focusLost(FocusEvent focusevent) {
    }

    @Override
    public void addActionListener(ActionListener actionlistener) {
        if(textField != null)
            textField.addActionListener(actionlistener);
    }

    @Override
    public void removeActionListener(ActionListener actionlistener) {
        if(textField != null)
            textField.removeActionListener(actionlistener);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // The super finalizer sits in finally so it runs even if clearing throws.
            clearItem();
        } finally {
            super.finalize();
        }
    }

    protected void clearItem() {
        try {
            item = null;
        } catch (Exception ignored) { }
    }

    /**
     * Static entry point that gives other package classes access to the private processKey.
     */
    static void forwardKey(RContactComboBoxEditor combo, KeyEvent keyevent) {
        combo.processKey(keyevent);
    }

    /**
     * Assigned once in the static initializer below.
     */
    private static final String labelSeparator;

    static {
        char ac[];
        int i;
        char ac1[] = "".toCharArray();
        int i1 = ac1.length;
        ac = ac1;
        // Each character is XORed with one of five key characters chosen by its index mod 5, and
        // the result is interned. The default branch never runs because i % 5 for non-negative i
        // is 0 to 4.
        for(i = 0; i1 > i; i++) {
            char ac2[] = ac;
            int i2 = i;
            char c = ac2[i2];
            char c1;
            switch(i % 5) {
            default:
                c1 = '\007';
                break;

            case 0: // '\0'
                c1 = 'N';
                break;

            case 1: // '\001'
                c1 = 'U';
                break;

            case 2: // '\002'
                c1 = '6';
                break;

            case 3: // '\003'
                c1 = 'H';
                break;

            case 4: // '\004'
                c1 = '\007';
                break;
            }
            ac2[i2] = (char)(c ^ c1);
        }

        labelSeparator = (new String(ac)).intern();
    }

}
