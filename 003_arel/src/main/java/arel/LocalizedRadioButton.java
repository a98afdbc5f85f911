/*
 * A radio button whose text comes from LanguageManager by key and language, falling back to the
 * last plain text set when the translation is null or blank. It also carries an arbitrary value
 * and image for callers and installs IconRadioButtonUI. setText records the fallback, while
 * translations are written through super.setText so a translated string never replaces that
 * fallback.
 */
package arel;

import java.awt.Image;

import javax.swing.JRadioButton;

public class LocalizedRadioButton extends JRadioButton implements Translatable {
    private String key = null;
    private String defaultText = null;
    private LanguageManager translator = LanguageManager.getInstance();
    private Object value = null;

    private Image image = null;

    public LocalizedRadioButton() {
        this.initUi();
    }

    public LocalizedRadioButton(String text, String key, String language) {
        super(text);
        // super(text) already ran the overridden setText, but field initializers run after the
        // super constructor and reset defaultText to null, so it is stored again here.
        this.defaultText = text;
        // Must come after the assignment above, since a missing or blank translation falls back to
        // defaultText.
        this.setKeyedText(key, language);
        this.initUi();
    }

    private void initUi() {
        try {
            // If the UI cannot be installed, the error is swallowed and the button keeps the look
            // and feel's default UI.
            this.setUI(new IconRadioButtonUI());
        } catch (Exception e) {
        }

    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return this.image;
    }

    public void setText(String text) {
        super.setText(text);
        this.defaultText = text;
    }

    /**
     * Re-translates the stored key for a new language; without a key the text is left as it is.
     */
    public void translate(String language) {
        try {
            if (this.key != null) {
                String translated = this.translator.translate(this.key, language);
                // Blank means empty after trim, so a translation made only of spaces uses the
                // fallback.
                if (translated == null || translated.trim().length() == 0) {
                    translated = this.defaultText;
                }

                // If both the translation and the fallback are null, the current text is kept.
                if (translated != null) {
                    super.setText(translated);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setKeyedText(String key, String language) {
        try {
            this.key = key;
            if (key != null) {
                String translated = this.translator.translate(key, language);
                if (translated == null || translated.trim().length() == 0) {
                    translated = this.defaultText;
                }

                if (translated != null) {
                    super.setText(translated);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops the held references when the button is collected; super.finalize runs even if clearing
     * throws.
     */
    protected void finalize() throws Throwable {
        try {
            this.clearState();
        } finally {
            super.finalize();
        }

    }

    protected void clearState() {
        try {
            this.key = null;
            this.defaultText = null;
            this.value = null;
            this.image = null;
        } catch (Exception e) {
        }

    }
}
