/*
 * Shows a button caption looked up by key and category in the shared language manager, falling
 * back to the last text the caller set. setKeyAndLoad stores the key and resolves the caption at
 * once, while translate resolves it again later with the stored key. The order of choice is a
 * non-blank translation, then the fallback text, then the key.
 */
package arel;

import javax.swing.JButton;

public class CachedLabelButton extends JButton implements Translatable {
    private String key = null;
    private String fallbackText = null;
    private LanguageManager store = LanguageManager.getInstance();

    public CachedLabelButton() {
        super();
    }

    public CachedLabelButton(String text, String messageKey, String category) {
        super(text);
        this.fallbackText = text;
        setKeyAndLoad(messageKey, category);
    }

    @Override
    public void setText(String value) {
        // Text set by callers becomes the fallback; internal updates go through super.setText so
        // the fallback keeps the caller's text.
        super.setText(value);
        this.fallbackText = value;
    }

    public void translate(String category) {
        try {
            String result = null;
            if (key != null)
                result = store.translate(key, category);
            // Whitespace-only translations count as missing, so a result of "  " falls back just
            // like null.
            if (result == null || result.trim().length() == 0) {
                if (fallbackText != null) {
                    result = fallbackText;
                    if (Config3.flag != 0) {
                        // When the flag is set, show the key instead of the fallback
                        result = key;
                    }
                } else {
                    // With no fallback the key itself is shown, and that is null if no key was
                    // ever set.
                    result = key;
                }
            }
            super.setText(result);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setKeyAndLoad(String messageKey, String category) {
        try {
            this.key = messageKey;
            String result = null;
            if (key != null)
                result = store.translate(key, category);
            if (result == null || result.trim().length() == 0) {
                if (fallbackText != null) {
                    result = fallbackText;
                    if (Config3.flag != 0) {
                        // When the flag is set, show the key instead of the fallback
                        result = key;
                    }
                } else {
                    result = key;
                }
            }
            super.setText(result);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            clearState();
        } finally {
            super.finalize();
        }
    }

    /**
     * Drops the key and fallback references; finalize calls this.
     */
    protected void clearState() {
        try {
            key = null;
            fallbackText = null;
        } catch (Exception ignore) {}
    }
}
