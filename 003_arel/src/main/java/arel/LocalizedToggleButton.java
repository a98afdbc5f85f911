/*
 * Toggle button that shows text looked up from LanguageManager by a key, falling back when the
 * lookup is null or blank. setText records the caller's text as the fallback, while translation
 * writes through super.setText so the fallback survives. The fallback is the key itself when no
 * original text exists or Config3.showKeys is nonzero, otherwise the original text.
 */
package arel;

import javax.swing.Icon;
import javax.swing.JToggleButton;

public class LocalizedToggleButton extends JToggleButton implements Translatable {

    private String key = null;
    private String originalText = null;
    private LanguageManager translator = LanguageManager.getInstance();

    public LocalizedToggleButton() {
    }

    public LocalizedToggleButton(String text, String key, String key2) {
        super(text);
        originalText = text;
        setTextKey(key, key2);
    }

    public LocalizedToggleButton(String text, Icon icon, String key, String key2) {
        super(text, icon);
        originalText = text;
        setTextKey(key, key2);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        originalText = text;
    }

    /**
     * Re-resolves the stored key, passing the argument as the second lookup parameter; nothing
     * happens when no key is set.
     */
    public void translate(String key) {
        try {
            if (this.key != null) {
                String earlier = this.translator.translate(this.key, key);
                if (earlier == null || earlier.trim().length() == 0) {
                    earlier = (originalText != null) ? (((int)Config3.showKeys != 0) ? this.key : originalText) : this.key;
                }
                super.setText(earlier);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the key and applies its translation at once; the constructors call this after
     * originalText is set so the fallback is ready.
     */
    public void setTextKey(String key, String key2) {
        try {
            this.key = key;
            if (this.key != null) {
                String next = this.translator.translate(this.key, key2);
                if (next == null || next.trim().length() == 0) {
                    next = (originalText != null) ? (((int)Config3.showKeys != 0) ? this.key : originalText) : this.key;
                }
                super.setText(next);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the key and fallback text at finalization, then still runs JToggleButton's finalize.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            clearState();
        }
        finally {
            super.finalize();
        }
    }

    protected void clearState() {
        try {
            key = null;
            originalText = null;
        }
        catch(Exception ignore) {}
    }
}
