package arel;

import arel.ui.Theme;
import java.awt.Color;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 *
 * Customized JTextPane where several segments can have different styles.
 */
public class StyledTextPane extends JTextPane implements TitledComponent {

    public StyledTextPane() {
        super();
    }

    /**
     * The style identifiers used when the styles are defined and applied.
     */
    public static String plainStyle;
    public static String boldStyle;
    public static String linkStyle;
    public static String underlineStyle;
    public static String highlightStyle;
    public static String headingStyle;
    public static String headingBoldStyle;
    public static String hoverStyle;

    /**
     * The raw text that is looked up before the result is set into the
     * JTextPane. This is only set when non-segmented rendering is done (i.e.
     * when the setPendingText() method is used).
     */
    private String pendingText = null;

    /**
     * The text last set with setText(), used as fallback when rendering the
     * pending text again.
     */
    private String lastText = null;

    /**
     * The lookup that resolves the raw texts before rendering.
     */
    private LocaleSettings textTransformer = LocaleSettings.getInstance();

    /**
     * The arrays describing the segmented rendering of the text into this JTextPane.
     * These are set by the setSegments() and setPlainSegments() methods. Every
     * segment has a corresponding style identifier.
     */
    private String[] segmentTexts = null;
    private String[] segmentDefaults = null;
    private String[] segmentStyles = null;

    // Error message, font family and base style name.
    private static final String[] texts = { decode(toKeyedChars("")),
    decode(toKeyedChars("")),
    decode(toKeyedChars("")) };

    static {
        plainStyle = decode(toKeyedChars(""));
        boldStyle = decode(toKeyedChars(""));
        linkStyle = decode(toKeyedChars(""));
        underlineStyle = decode(toKeyedChars(""));
        highlightStyle = decode(toKeyedChars(""));
        headingStyle = decode(toKeyedChars(""));
        headingBoldStyle = decode(toKeyedChars(""));
        hoverStyle = decode(toKeyedChars(""));
    }

    /**
     * Creates a JTextPane and writes the given segments into it (see
     * setSegments()).
     */

    public StyledTextPane(String[] defaults, String[] keys, String[] styles, String context) {
        super();

        try {

            setSegments(defaults, keys, styles, context);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Render the segmented (or plain) contents of this pane again, looking the
     * texts up with the given context.
     */
    /** TitledComponent: the texts of the given section. */
    public void setTitle(String section) {
        renderTemplate(section);
    }

    public void renderTemplate(String context) {
        int ca = ComboState.mode;
        try {

            /*
             * If we have segmented data to render, render it again.
             */
            if ((segmentTexts != null) && (segmentTexts.length != 0)) {
                StyledDocument doc = getStyledDocument();
                doc.remove(0, doc.getLength());

                segments:
                {
                    try {
                        if (segmentDefaults != null) {
                            int x = Math.min(segmentDefaults.length, segmentTexts.length);
                            for (int r = 0; r < x; r++) {
                                String sz = textTransformer.lookup(segmentTexts[r], context);

                                if (ca != 0) {
                                    break segments;
                                }

                                //If the lookup gave nothing, use the default value instead.
                                if ((sz == null) || (sz.trim().length() == 0)) {
                                    sz = segmentDefaults[r];
                                }

                                doc.insertString(doc.getLength(), sz, doc.getStyle(segmentStyles[r]));

                                if (ca != 0) {
                                    break;
                                }
                            }

                            if (ca == 0) {
                                break segments;
                            }
                        }

                        for (int r = 0; (r < segmentTexts.length); r++) {
                            String sz = textTransformer.lookup(segmentTexts[r], context);

                            doc.insertString(doc.getLength(), sz, doc.getStyle(segmentStyles[r]));

                            if (ca != 0) {
                                break;
                            }

                        }
                    } catch (BadLocationException e) {
                    }
                }
                if (ca == 0) {
                    return;
                }
            }

            /*
             * Otherwise, if pending text was set with setPendingText(), look it
             * up again and fall back to the text last set with setText().
             */
            if (pendingText != null) {
                String sz = textTransformer.lookup(pendingText, context);

                if ((sz != null) && (sz.trim().length() != 0)) {
                    super.setText(sz);

                    if (ca == 0) {
                        return;
                    }
                }
                super.setText(lastText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the given string directly as the contents of this JTextPane and
     * remembers it as the fallback text for renderTemplate().
     *
     * @param sz The content to render.
     */
    @Override
    public void setText(String sz) {
        super.setText(sz);
        lastText = sz;
    }

    /**
     * Stores the given text as pending text and, if the lookup gives a
     * non-empty result, sets that result as the contents of this JTextPane.
     *
     * @param sz The text to look up.
     * @param context The context to use for the lookup.
     */
    public void setPendingText(String sz, String context) {
        try {
            pendingText = sz;

            String sy = textTransformer.lookup(sz, context);

            if ((sy != null) && (sy.trim().length() != 0)) {
                super.setText(sy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the current content and writes the segments sequentially to this
     * StyledTextPane. Every key has a corresponding style (in the array styles)
     * and a default value (in the array defaults). Without keys, the default
     * values are written.
     */
    public void setSegments(String[] defaults, String[] keys, String[] styles, String context) {
        int ca = ComboState.mode;
        try {
            segmentTexts = keys;
            segmentStyles = styles;
            segmentDefaults = defaults;

            StyledDocument doc = getStyledDocument();

            try {
                doc.remove(0, doc.getLength());
            } catch (Exception ignored) {
            }

            defineStyles(doc); //First define all styles.

            /*
             * Then write the texts one by one, using the default value where
             * the lookup gives nothing.
             */
            try {
                if (keys != null) {
                    int x = Math.min(defaults.length, keys.length);
                    for (int r = 0; r < x; r++) {
                        String sz = textTransformer.lookup(keys[r], context);

                        if (ca != 0) {
                            return;
                        }

                        //If the lookup gave nothing, use the default value instead.
                        if ((sz == null) || (sz.trim().length() == 0)) {
                            sz = defaults[r];
                        }

                        doc.insertString(doc.getLength(), sz, doc.getStyle(styles[r]));

                        if (ca != 0) {
                            break;
                        }
                    }

                    if (ca == 0) {
                        return;
                    }
                }

                for (int r = 0, x = defaults.length; r < x; r++) {
                    doc.insertString(doc.getLength(), defaults[r], doc.getStyle(
                            styles[r]));

                    if (ca != 0) {
                        break;
                    }
                }
            } catch (BadLocationException e) {
                System.err.println(texts[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method assumes every string in the array defaults has a
     * corresponding style (in the array styles). These strings (segments)
     * replace the text of this StyledTextPane, appended sequentially.
     */
    public void setPlainSegments(String[] defaults, String[] styles) {
        int ca = ComboState.mode;
        try {
            segmentTexts = null;
            segmentStyles = styles;
            segmentDefaults = defaults;

            StyledDocument doc = getStyledDocument();

            doc.remove(0, doc.getLength());

            defineStyles(doc); //First define all styles.

            /*
             * Then write the texts one by one.
             */
            try {
                for (int r = 0, x = defaults.length; r < x; r++) {
                    doc.insertString(doc.getLength(), defaults[r], doc.getStyle(
                            styles[r]));

                    if (ca != 0) {
                        break;
                    }
                }
            } catch (BadLocationException e) {
                System.err.println(texts[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This method is used for defining all the styles into this JTextPane.
     */
    protected void defineStyles(StyledDocument doc) {
        try {

            Style k = StyleContext.getDefaultStyleContext().getStyle(texts[2]);

            Style k1 = doc.addStyle(plainStyle, k);
            StyleConstants.setFontFamily(k1, texts[1]);
            StyleConstants.setFontSize(k1, 12);
            StyleConstants.setBold(k1, false);

            Style k2 = doc.addStyle(boldStyle, k1);
            StyleConstants.setBold(k2, true);

            Style k3 = doc.addStyle(headingStyle, k);
            StyleConstants.setFontFamily(k3, texts[1]);
            StyleConstants.setFontSize(k3, 13);

            Style k4 = doc.addStyle(headingBoldStyle, k3);
            StyleConstants.setBold(k4, true);

            Style k5 = doc.addStyle(highlightStyle, k);
            StyleConstants.setForeground(k5, new Color(197, 153, 20));
            StyleConstants.setFontFamily(k5, texts[1]);
            StyleConstants.setFontSize(k5, 12);
            StyleConstants.setBold(k5, true);

            Style k6 = doc.addStyle(linkStyle, k);
            StyleConstants.setForeground(k6, Theme.LINK_COLOR);
            StyleConstants.setFontFamily(k6, texts[1]);
            StyleConstants.setFontSize(k6, 12);
            StyleConstants.setBold(k6, false);
            StyleConstants.setUnderline(k6, true);

            Style k7 = doc.addStyle(hoverStyle, k);
            StyleConstants.setForeground(k7, Theme.LINK_COLOR);
            StyleConstants.setFontFamily(k7, texts[1]);
            StyleConstants.setFontSize(k7, 12);
            StyleConstants.setBold(k7, false);
            StyleConstants.setUnderline(k7, false);

            Style k8 = doc.addStyle(underlineStyle, k);
            StyleConstants.setFontFamily(k8, texts[1]);
            StyleConstants.setFontSize(k8, 12);
            StyleConstants.setBold(k8, false);
            StyleConstants.setUnderline(k8, true);

        } catch (Exception e) {
            e.printStackTrace();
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

    protected void clearState() {
        try {
            pendingText = null;
            lastText = null;
            segmentTexts = null;
            segmentDefaults = null;
            segmentStyles = null;
        } catch (Exception e) {
        }
    }

    private static char[] toKeyedChars(String sz) {
        char[] chars = sz.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 'h';
        return chars;
    }

    private static String decode(char[] chars) {
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 104;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < length);
        return new String(chars).intern();
    }
}
