/*
 * A text field whose text comes from a translation key looked up in the shared LanguageManager,
 * falling back to a default text when the lookup gives null or blank. setTextKey stores the key
 * and shows its translation, changeLanguage re-translates the stored key, and setText makes the
 * given text the new fallback.
 */
package arel.ui;

import arel.LanguageListener;
import arel.LanguageManager;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * JTextField extension. Uses LanguageManager and LanguageListener
 * for setting and changing the text of this component.
 */
public class MessengerTextFieldExt extends JTextField
        implements LanguageListener {

    private String textKey = null;
    private String defaultText = null;
    private LanguageManager langServer = null;

    public MessengerTextFieldExt() {
        this.langServer = LanguageManager.getInstance();
    }

    public MessengerTextFieldExt(String defaultText, String tKey, String language) {
        super(defaultText);
        // Field initializers run after the superclass constructor, so defaultText is assigned
        // again here.
        this.defaultText = defaultText;
        this.langServer = LanguageManager.getInstance();
        setTextKey(tKey, language);
    }

    @Override
    public void setText(String txt) {
        try {
            super.setText(txt);
            // The fallback changes only if super.setText returned without an exception.
            this.defaultText = txt;
        } catch (Exception e) {
        }
    }

    public void changeLanguage(String language) {
        try {
            String text = this.textKey;
            // Without a key set by setTextKey, a language change leaves the text untouched.
            if (text != null) {
                text = langServer.translate(this.textKey, language);
                if (text != null) {
                    // A blank translation such as "  " counts as missing and falls back to
                    // defaultText.
                    if (text.trim().length() == 0) {
                        text = this.defaultText;
                    }
                } else {
                    text = this.defaultText;
                }
                super.setText(text);
                // Moving the caret to 0 shows the start of long text.
                super.setCaretPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTextKey(String tKey, String language) {
        try {
            this.textKey = tKey;
            String text = langServer.translate(tKey, language);
            if (text == null || text.trim().length() == 0) {
                // no translation: use the default text, or the key itself
                text = (this.defaultText != null) ? this.defaultText : tKey;
            }
            super.setText(text);
            super.setCaretPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Document createDefaultModel() {
        // Every instance gets a JTextFieldExtDocument as its model.
        return new JTextFieldExtDocument();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            this.close();
        } finally {
            super.finalize();
        }
    }

    protected void close() {
        try {
            this.textKey = null;
            this.defaultText = null;
        } catch (Exception e) {
        }
    }
}
