/*
 * Shows a themed status message whose text is looked up by key in the LanguageManager for a given
 * language. When the translation is null or blank, the default text is used instead, and one
 * overload also replaces the first pattern match in the text. showMessage stores the default text
 * and the replacement settings before it calls setTextKey, because the lookup reads them.
 * changeLanguage later repeats the same lookup with the stored key. The stored background and
 * border colors are painted as a rounded box under the label's own text and icon.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import arel.ui.Theme;

public class ContactSearchMessage extends JLabel implements UiConstants, LanguageListener {

    private Color borderColor = Theme.BORDER_COLOR;
    /**
     * Kept so changeLanguage can look the text up again; it is stored even when the lookup is
     * skipped.
     */
    private String textKey = null;
    private String defaultText = null;
    private LanguageManager langServer = LanguageManager.getInstance();
    /**
     * Set by whichever showMessage overload ran last. When true, replacedString is used as a
     * regular expression pattern and replacingString as its replacement.
     */
    private boolean needReplace = false;
    private String replacedString = null;
    private String replacingString = null;
    /**
     * Null leaves the box unfilled, so only the border is drawn.
     */
    private Color mBackgroundColor = null;

    public ContactSearchMessage() {
        try {
            this.setBorder(BorderFactory.createEmptyBorder(1, 6, 1, 1));
            this.setFont(Theme.DEFAULT_FONT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeLanguage(String language) {
        try {
            String descr = textKey;
            // While skipRecursion is set, the key itself becomes the label text, with no lookup
            // and no replacement.
            if (!LanguageListenerPanel.skipRecursion) {
                if (descr == null) {
                    return;
                }
                descr = langServer.getText(this.textKey, language);
                // an empty or missing translation falls back to the default text
                if (descr == null || descr.trim().length() == 0) {
                    descr = defaultText;
                }
            }
            if (descr != null) {
                if (!LanguageListenerPanel.skipRecursion && needReplace) {
                    // Only the first match is replaced, and $ or a backslash in the replacement is
                    // treated specially. For example, a translation "Found %n" with "%n" and "5"
                    // shows "Found 5".
                    descr = descr.replaceFirst(replacedString, replacingString);
                }
                super.setText(descr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTextKey(String textKey, String language) {
        try {
            this.textKey = textKey;
            String descr = textKey;
            if (!LanguageListenerPanel.skipRecursion) {
                // A null key returns before any text is set, so the label keeps its previous text.
                if (descr == null) {
                    return;
                }
                descr = langServer.getText(textKey, language);
                // an empty or missing translation falls back to the default text
                if (descr == null || descr.trim().length() == 0) {
                    descr = defaultText;
                }
            }
            if (descr != null) {
                if (!LanguageListenerPanel.skipRecursion && needReplace) {
                    descr = descr.replaceFirst(replacedString, replacingString);
                }
                super.setText(descr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMessage(String defaultText, String textKey, String language, ImageIcon icon, Color textColor, Color backgColor, int alignment) {
        try {
            // Cleared first so that a replacement left by the other overload is not applied to
            // this text.
            this.needReplace = false;
            this.defaultText = defaultText;
            this.setTextKey(textKey, language);
            this.setIcon(icon);
            this.setForeground(textColor);
            this.setHorizontalAlignment(alignment);
            mBackgroundColor = backgColor;
            this.repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMessage(String defaultText, String textKey, String language, String toReplace, String replaceWith, ImageIcon icon, Color textColor, Color backgColor, int alignment) {
        try {
            this.needReplace = true;
            this.replacedString = toReplace;
            this.replacingString = replaceWith;
            this.defaultText = defaultText;
            this.setTextKey(textKey, language);
            this.setIcon(icon);
            this.setForeground(textColor);
            this.setHorizontalAlignment(alignment);
            mBackgroundColor = backgColor;
            this.repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            Color c = g.getColor();
            int width = this.getWidth() - 2;
            int height = this.getHeight() - 2;
            if (!LanguageListenerPanel.skipRecursion) {
                if (this.mBackgroundColor != null) {
                    g.setColor(mBackgroundColor);
                    g.fillRoundRect(0, 0, width, height, 6, 6);
                }
                g.setColor(this.borderColor);
                g.drawRoundRect(0, 0, width, height, 6, 6);
                g.setColor(c);
            }
            super.paintComponent(g);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
