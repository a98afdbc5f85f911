package arel.ui;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * E-mail ввода - может принимать только символы ASCII - плюс домен. (@,.)
 */
public class JEmailBox extends JTextField {
    /**
     * Changed.
     */
    boolean mChanged = false;

    /**
     * Constructor.
     */
    public JEmailBox() {
        addKeyListener(new EmailBoxKeyListener(this));
    }

    /**
     * Constructor.
     *
     * @param text e-mail.
     */
    public JEmailBox(String text) {
        this();
        setText(text);
    }


    /**
     * @param allowed true/false.
     */
    public void setSeparatorAllowed(boolean allowed) {
        try {
            Document doc = getDocument();

            // В случае неудачи - ничего не делаем
            if (doc == null) {
                return;
            }

            // JTextEmailDocument.
            if (!(doc instanceof JTextEmailDocument)) {
                return;
            }

            // Задаем режим для JTextEmailDocument.
            ((JTextEmailDocument) doc).setSeparatorAllowed(allowed);
        } catch (Exception ignore) {
        }
    }

    /**
     * @param allowed true/false.
     */
    public void setAtSingAllowed(boolean allowed) {
        try {
            Document doc = getDocument();

            // В случае неудачи - ничего не делаем
            if (doc == null) {
                return;
            }

            // JTextEmailDocument.
            if (!(doc instanceof JTextEmailDocument)) {
                return;
            }

            // Задаем режим для JTextEmailDocument.
            ((JTextEmailDocument) doc).setAtSingMailAllowed(allowed);
        } catch (Exception ignore) {
        }
    }



    /**
     * Create default model.
     *
     * @return документ.
     */
    @Override
    protected Document createDefaultModel() {
        return new JTextEmailDocument();
    }
}
