/*
 * A text area whose text comes from LanguageManager by key, with a fallback text when no
 * translation is found. The public setText records its argument as that fallback, while the
 * translation paths call super.setText so a translated string never replaces it. translate re-runs
 * the lookup for the language value passed in, and setKeyAndLoad first stores a new key and then
 * does the same lookup.
 */
package arel;

import javax.swing.JTextArea;

public class EncryptedTextArea extends JTextArea implements Translatable {
    private String key = null;
    private String defaultText = null;
    private LanguageManager loader = LanguageManager.getInstance();

    public EncryptedTextArea() {
        super();
    }

    /**
     * The field initializers run only after super returns and set defaultText back to null, so it
     * is assigned again below before the lookup.
     */
    public EncryptedTextArea(String defaultText, String key, String m) {
        super(defaultText);
        this.defaultText = defaultText;
        setKeyAndLoad(key, m);
    }

    /**
     * With a key, a translation that is null or only whitespace, such as "  ", falls back to
     * defaultText; with no key, defaultText is shown directly. While Config3.skipFlag is zero each
     * branch returns after it sets text; otherwise the later setText calls run as well and the
     * last one wins. Exceptions are printed and the current text is kept.
     */
    public void translate(String m) {
        int skipFlag = Config3.skipFlag;
        try {
            if(this.key != null) {
                String txt = loader.translate(this.key, m);
                if((txt != null) && (txt.trim().length() > 0)) {
                    super.setText(txt);
                    if(skipFlag == 0) {
                        return;
                    }
                }
                if(this.defaultText != null) {
                    super.setText(this.defaultText);
                }
                if(skipFlag == 0) {
                    return;
                }
            }
            super.setText(this.defaultText);
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Storing the text here means a later translate with no usable translation shows this text
     * again.
     */
    @Override
    public void setText(String text) {
        super.setText(text);
        this.defaultText = text;
    }

    /**
     * The key is stored before the lookup, so it is kept even if the translation call throws.
     */
    public void setKeyAndLoad(String key, String m) {
        int skipFlag = Config3.skipFlag;
        try {
            this.key = key;
            if(key != null) {
                String txt = loader.translate(key, m);
                if((txt != null) && (txt.trim().length() > 0)) {
                    super.setText(txt);
                    if(skipFlag == 0) {
                        return;
                    }
                }
                if(this.defaultText != null) {
                    super.setText(this.defaultText);
                }
                if(skipFlag == 0) {
                    return;
                }
            }
            super.setText(this.defaultText);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void finalize() throws Throwable {
        try {
            reset();
        } finally {
            super.finalize();
        }
    }

    /**
     * Clears key and fallback, so a later translate goes to the no-key branch and sets the text to
     * null.
     */
    protected void reset() {
        try {
            this.key = null;
            this.defaultText = null;
        } catch(Exception e) {
        }
    }
}
