/*
 * A label that takes its text from LanguageManager by key. It falls back to a fixed text when the
 * lookup yields nothing usable and can rewrite the first regex match of the result. configure and
 * configureWithReplace set the fallback, the rewrite mode, the icon and the colours, and resolve
 * the key through setTranslationKey. translate resolves the stored key again later with a new
 * second argument. paintComponent draws an optional filled rounded background and a rounded border
 * beneath the normal label painting.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class TranslatedLabel extends JLabel implements UiConstants, Translatable
{
    private Color borderColor;
    /**
     * The translation key. While it is null, translate and setTranslationKey leave the shown text
     * unchanged.
     */
    private String mnemonicText;
    private String fallbackText;
    private LanguageManager langProperties;
    /**
     * When true, the resolved text is passed through replaceFirst with pattern and replacement.
     * Only configureWithReplace sets it, and configure clears it.
     */
    private boolean needsTranslation;
    private String pattern;
    private String replacement;
    /**
     * The fill colour for the rounded background. Null means only the outline is drawn.
     */
    private Color backgroundTranslation;
    
    public TranslatedLabel() {
        this.borderColor = UiConstants.borderColor;
        this.mnemonicText = null;
        this.fallbackText = null;
        // The LanguageManager instance is fetched once at construction and used for every later
        // lookup.
        this.langProperties = LanguageManager.getInstance();
        this.needsTranslation = false;
        this.pattern = null;
        this.replacement = null;
        this.backgroundTranslation = null;
        try {
            // The empty border adds 6 pixels of left padding, so the text sits inside the rounded
            // outline drawn in paintComponent.
            this.setBorder(BorderFactory.createEmptyBorder(1, 6, 1, 1));
            this.setFont(Theme.labelFont);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void translate(final String s) {
        try {
            if (this.mnemonicText != null) {
                String s2 = this.langProperties.translate(this.mnemonicText, s);
                // A null or whitespace-only result is replaced by fallbackText, and if that is
                // also null the current text stays. For example, a lookup returning " " with
                // fallback "Open" shows "Open".
                if (s2 == null || s2.trim().length() == 0) {
                    s2 = this.fallbackText;
                }
                if (s2 != null) {
                    if (this.needsTranslation) {
                        // pattern is a regular expression, and in replacement the characters $ and
                        // backslash have special meaning. A malformed pattern throws, is printed,
                        // and leaves the text unchanged.
                        s2 = s2.replaceFirst(this.pattern, this.replacement);
                    }
                    super.setText(s2);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Uses the same resolution as translate, but first stores the key. A null key is stored and
     * the call ends without changing the text.
     */
    public void setTranslationKey(final String mnemonicText, final String s) {
        try {
            this.mnemonicText = mnemonicText;
            if (mnemonicText != null) {
                String s2 = this.langProperties.translate(mnemonicText, s);
                if (s2 == null || s2.trim().length() == 0) {
                    s2 = this.fallbackText;
                }
                if (s2 != null) {
                    if (this.needsTranslation) {
                        s2 = s2.replaceFirst(this.pattern, this.replacement);
                    }
                    super.setText(s2);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void configure(final String fallbackText, final String s, final String s2, final ImageIcon icon, final Color foreground, final Color backgroundTranslation, final int horizontalAlignment) {
        try {
            // The mode and fallback are set before setTranslationKey, so the lookup done there
            // already uses them.
            this.needsTranslation = false;
            this.fallbackText = fallbackText;
            this.setTranslationKey(s, s2);
            this.setIcon(icon);
            this.setForeground(foreground);
            this.setHorizontalAlignment(horizontalAlignment);
            // The background colour is stored after the text is resolved and takes effect at the
            // repaint below.
            this.backgroundTranslation = backgroundTranslation;
            this.repaint();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void configureWithReplace(final String fallbackText, final String s, final String s2, final String pattern, final String replacement, final ImageIcon icon, final Color foreground, final Color backgroundTranslation, final int horizontalAlignment) {
        try {
            // The pattern, replacement and fallback must be set before setTranslationKey runs,
            // because the rewrite is applied during that call.
            this.needsTranslation = true;
            this.pattern = pattern;
            this.replacement = replacement;
            this.fallbackText = fallbackText;
            this.setTranslationKey(s, s2);
            this.setIcon(icon);
            this.setForeground(foreground);
            this.setHorizontalAlignment(horizontalAlignment);
            this.backgroundTranslation = backgroundTranslation;
            this.repaint();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void paintComponent(final Graphics graphics) {
        try {
            final Color color = graphics.getColor();
            // Both shapes are 2 pixels smaller than the component, so the outline, which
            // drawRoundRect extends one pixel past the given size, stays inside the bounds. Fill
            // and outline share the arc size 6.
            final int n = this.getWidth() - 2;
            final int n2 = this.getHeight() - 2;
            if (this.backgroundTranslation != null) {
                graphics.setColor(this.backgroundTranslation);
                graphics.fillRoundRect(0, 0, n, n2, 6, 6);
            }
            graphics.setColor(this.borderColor);
            graphics.drawRoundRect(0, 0, n, n2, 6, 6);
            graphics.setColor(color);
            // The label's own text and icon are painted last, on top of the background and border,
            // after the caller's colour has been restored.
            super.paintComponent(graphics);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
