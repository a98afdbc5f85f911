/*
 * Draws a rounded, optionally outlined box whose text is wrapped to fit the component, with an
 * icon in a child label on the left. Each show method sets the icon, colours, underline and click
 * handling, then calls setKeyedText, then layoutIcon. setKeyedText resolves the text through
 * LanguageManager, falls back to defaultText, and calls updateLayout, which rewraps the text and
 * computes textBounds. layoutIcon and paintComponent both read textBounds, so updateLayout must
 * have run before the icon is placed or the text is painted. setFont and updateText also rerun the
 * layout.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.font.TextAttribute;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * Multi-line label with an optional icon, a rounded background and
 * optionally clickable, underlined text.
 * Text can be set explicitly or looked up by a text key.
 */
public class MultiLineLabel2 extends JLabel implements TitledComponent {

    /**
     * Shared by all instances; updateLayout uses it to wrap the text into the available area.
     */
    protected static TextWrapper textUtil = TextWrapper.getInstance();

    // Label text fields
    private String textKey = null;
    /**
     * Used as the shown text whenever the key is null or its translation is null or blank.
     */
    private String defaultText = null;
    private LanguageManager textResolver = LanguageManager.getInstance();
    /**
     * The wrapped text that is painted, with lines separated by newlines; updateLayout rebuilds it
     * from fullText.
     */
    private String displayText = null;
    /**
     * The resolved text before wrapping. Keeping it lets updateLayout rewrap from scratch after a
     * font change, instead of wrapping text that is already wrapped.
     */
    private String fullText = null;

    // Icon and colors
    private JLabel iconLabel = null;
    private Color fillColor = Theme.labelFillColor;
    private Color borderColor = Theme.labelBorderColor;
    /**
     * Foreground for clickable text in showActionLabel and in showFlaggedLabel when flagged.
     */
    private Color textColor = Theme.linkColor;

    // Layout and interactivity
    private Rectangle textBounds = null;
    /**
     * Replaced on each addClickListener call; releaseResources disposes whichever handler is held
     * here.
     */
    private LabelMouseHandler mouseHandler = null;
    /**
     * Handed out through getHoverCursor and getDefaultCursor; this class never sets a cursor
     * itself.
     */
    private Cursor handCursor = Theme.hoverCursor;
    private Cursor arrowCursor = Theme.defaultCursor;
    /**
     * Each text line is also drawn in this colour one pixel to the right; null turns the shadow
     * off.
     */
    private Color shadowColor = Color.WHITE;

    // State flags
    private boolean underlined = false;
    /**
     * When true, paintComponent draws the rounded outline line by line and shrinks the text area;
     * when false, the Swing border is painted instead.
     */
    private boolean bordered = true;
    private boolean textHidden = false;

    private Component ownerComponent = null;

    private static final Hashtable fontAttributes = new Hashtable();

    static {
        fontAttributes.put(
                TextAttribute.FONT,
                Theme.labelFont);
    }

    /**
     * A null layout means the child icon label is placed only by layoutIcon's setBounds calls.
     */
    public MultiLineLabel2() {
        try {

            setBorder(BorderFactory.createEmptyBorder(1, 6, 1, 1));
            setOpaque(false);
            setLayout(null);

            iconLabel = new JLabel();
            iconLabel.setBorder(null);
            iconLabel.setOpaque(false);
            add(iconLabel);

            addComponentListener(new PanelResizeListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same setup as the no-argument constructor, except that it records the owner component and
     * registers a MultiLineLabelResizeListener instead of a PanelResizeListener.
     */
    public MultiLineLabel2(Component owner) {
        try {

            setBorder(BorderFactory.createEmptyBorder(1, 6, 1, 1));
            setOpaque(false);
            setLayout(null);

            this.ownerComponent = owner;

            iconLabel = new JLabel();
            iconLabel.setBorder(null);
            iconLabel.setOpaque(false);
            add(iconLabel);

            addComponentListener(new MultiLineLabelResizeListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Component getOwnerComponent() {
        return ownerComponent;
    }

    public void setOwnerComponent(Component owner) {
        this.ownerComponent = owner;
    }

    /** TitledComponent: the texts of the given section. */
    public void setTitle(String section) {
        updateText(section);
    }

    /**
     * Re-translates the current key, with text as the second translate argument, and rewraps the
     * result. It does nothing while no key is set, so a label made by showIconOnly keeps its
     * default text.
     */
    public void updateText(String text) {
        try {
            if (this.textKey != null) {
                this.displayText = textResolver.translate(this.textKey, text);

                if (this.displayText == null
                        || this.displayText.trim().length() == 0) {
                    this.displayText = defaultText;
                }

                fullText = this.displayText;

                // The result is null only when both the translation and defaultText are missing;
                // layout is then skipped, but the label still repaints.
                if (this.displayText != null) {
                    updateLayout();
                }

                repaint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the key, resolves the text and always reruns updateLayout, even when the text ends up
     * null. Example: with key null, the label shows defaultText as it is, without translating it.
     */
    public void setKeyedText(String data, String text) {
        try {

            textKey = data;

            if (textKey != null) {
                this.displayText = textResolver.translate(textKey, text);

                // A blank translation counts as missing, so a translation of spaces only falls
                // back to defaultText.
                if (this.displayText == null || displayText.trim().length() == 0) {
                    this.displayText = defaultText;
                    if (Config3.controlFlag != 0) {
                        this.displayText = defaultText;
                    }
                }
            } else {
                this.displayText = defaultText;
            }

            // fullText must be set before updateLayout runs, because the wrap starts from
            // fullText, not from displayText.
            fullText = this.displayText;

            updateLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The clickable variant uses the action icon (index 2), underlined outlined text in the link
     * colour, and the given fill. defaultText is set first because setKeyedText may fall back to
     * it. layoutIcon runs after setKeyedText because it positions the icon from the newly computed
     * textBounds.
     */
    public void showActionLabel(String defaultTextArg, String data,
            String text, ActionListener listener, Color color) {

        try {

            this.defaultText = defaultTextArg;
            ImageIcon icon = loadIcon((short) 2);
            iconLabel.setIcon(icon);

            underlined = true;
            bordered = true;
            setForeground(textColor);

            addClickListener(listener);
            fillColor = color;

            setKeyedText(data, text);
            layoutIcon(icon);
            repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the flag icon (index 0) and Theme.flagFillColor. Only when flagged is the text
     * underlined, drawn in the link colour and given a click listener; otherwise it is black with
     * no listener.
     */
    public void showFlaggedLabel(String defaultText, String data,
            String text, boolean flagged, ActionListener listener) {
        try {

            this.defaultText = defaultText;
            ImageIcon icon = loadIcon((short) 0);
            iconLabel.setIcon(icon);

            fillColor = Theme.flagFillColor;

            underlined = flagged;
            if (flagged) {
                setForeground(textColor);

                addClickListener(listener);
                if (Config3.controlFlag != 0) {
                    setForeground(Color.BLACK);
                }
            } else {
                setForeground(Color.BLACK);
            }

            setKeyedText(data, text);
            layoutIcon(icon);
            repaint();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the warning icon (index 1) on the warning fill with black text. The inherited JLabel
     * icon is cleared so that only the child icon label shows an icon.
     */
    public void showWarningLabel(String defaultText, String data,
            String text, boolean flagged, ActionListener listener) {
        try {

            this.setIcon(null);
            this.defaultText = defaultText;
            setForeground(Color.BLACK);

            ImageIcon icon = loadIcon((short) 1);
            iconLabel.setIcon(icon);
            fillColor = Theme.warningFillColor;

            underlined = flagged;
            if (flagged) {
                addClickListener(listener);
            }

            setKeyedText(data, text);
            layoutIcon(icon);
            repaint();
        } catch (Exception e) {
        }
    }

    /**
     * Uses the caller's icon and fill colour; the label is never underlined and gets no click
     * listener.
     */
    public void showCustomIconLabel(String defaultText, String data, String text,
            ImageIcon icon, Color color) {
        try {

            iconLabel.setIcon(icon);
            this.defaultText = defaultText;

            underlined = false;
            fillColor = color;

            setKeyedText(data, text);
            setForeground(Color.BLACK);

            layoutIcon(icon);
            repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the caller's icon. Here color sets the text foreground, not the fill, so the fill keeps
     * its previous value.
     */
    public void showCustomActionLabel(String defaultText, String data,
            String text, ImageIcon icon, boolean actionable, ActionListener listener,
            Color color) {
        try {

            this.defaultText = defaultText;
            iconLabel.setIcon(icon);

            underlined = actionable;
            setForeground(color);

            if (actionable) {
                addClickListener(listener);
            }

            setKeyedText(data, text);
            layoutIcon(icon);
            repaint();
        } catch (Exception e) {
        }
    }

    /**
     * Like showCustomIconLabel, but the fill colour is left as it was.
     */
    public void showIconText(String defaultText, String data, String text,
            ImageIcon icon) {
        try {

            this.defaultText = defaultText;
            this.iconLabel.setIcon(icon);

            underlined = false;
            setForeground(Color.BLACK);

            setKeyedText(data, text);
            layoutIcon(icon);
            repaint();

        } catch (Exception e) {
        }
    }

    /**
     * Clears the key, so setKeyedText shows defaultText untranslated and later updateText calls do
     * nothing.
     */
    public void showIconOnly(String defaultText, ImageIcon icon) {
        try {

            this.defaultText = defaultText;
            this.iconLabel.setIcon(icon);

            underlined = false;
            setForeground(Color.BLACK);

            setKeyedText(null, null);
            layoutIcon(icon);
            repaint();

        } catch (Exception e) {
        }
    }

    /**
     * The most general variant. loadIcon picks the icon by index: 0 flag, 1 warning, 2 action, any
     * other value the default icon. It takes separate text and fill colours and an optional
     * outline, and it also switches the label to opaque.
     */
    public void showStyledLabel(String defaultText, String data,
            String text, short iconIndex, boolean actionable, ActionListener listener,
            Color color, Color color2, boolean bordered) {
        try {

            this.setIcon(null);
            this.defaultText = defaultText;
            ImageIcon icon = loadIcon(iconIndex);
            iconLabel.setIcon(icon);
            underlined = actionable;
            this.bordered = bordered;
            setForeground(color);
            fillColor = color2;

            setOpaque(true);

            if (actionable) {
                addClickListener(listener);
            }

            setKeyedText(data, text);
            layoutIcon(icon);
            repaint();
        } catch (Exception e) {
        }
    }

    /**
     * Same as showStyledLabel but with a caller-supplied icon. When that icon is null, layoutIcon
     * is skipped, so the icon label keeps its previous bounds.
     */
    public void showStyledCustomLabel(String defaultText, String data,
            String text, ImageIcon icon, boolean actionable, ActionListener listener,
            Color color, Color color2, boolean bordered) {
        try {

            setIcon(null);
            this.defaultText = defaultText;
            this.iconLabel.setIcon(icon);

            underlined = actionable;
            this.bordered = bordered;
            setForeground(color);

            fillColor = color2;
            setOpaque(true);

            if (actionable) {
                addClickListener(listener);
            }

            setKeyedText(data, text);

            if (icon != null) {
                layoutIcon(icon);
            }
            repaint();
        } catch (Exception e) {
        }
    }

    /**
     * Only the rounded fill colour changes; super.setBackground is not called, so the component's
     * own background stays as it was.
     */
    @Override
    public void setBackground(Color color) {
        this.fillColor = color;
    }

    /**
     * Returns null, after printing the stack trace, if ImageResources throws while loading.
     */
    private ImageIcon loadIcon(short data) {
        ImageIcon icon = null;

        try {
            switch (data) {
                case 0:
                    icon = ImageResources.loadIcon(
                            ImageResources.flagIcon);
                    break;
                case 1:
                    icon = ImageResources.loadIcon(
                            ImageResources.warningIcon);
                    break;
                case 2:
                    icon = ImageResources.loadIcon(
                            ImageResources.actionIcon);
                    break;
                default:
                    icon = ImageResources.loadIcon(
                            ImageResources.defaultIcon);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icon;
    }

    public void setBorderColor(Color color) {
        this.borderColor = color;
    }

    /**
     * Rewraps after the font changes, because line widths are measured with the current font
     * metrics.
     */
    @Override
    public void setFont(Font f) {
        super.setFont(f);
        updateLayout();
    }

    /**
     * A null icon collapses the icon label to zero size; otherwise the label sits 4 pixels from
     * the left edge at its natural size.
     */
    private void layoutIcon(ImageIcon icon) {
        int debugMode = Config3.controlFlag;

        try {

            if (icon == null) {
                iconLabel.setBounds(0, 0, 0, 0);
                return;
            }

            int startX = 4;
            int startY = 0;
            int width = icon.getIconWidth();
            int height = icon.getIconHeight();
            int y;

            if (this.displayText != null) {
                String[] lineArr = displayText.split("\n");

                // This branch centres one line vertically, e.g. (40 - 16) / 2 = 12 for a 40-pixel
                // label and a 16-pixel icon. For several lines it aligns the icon with the first
                // line at textBounds.y + 4, which is 6 after updateLayout.
                if (lineArr.length == 1) {
                    y = (getHeight() - height) / 2;
                    if (debugMode != 0) {
                        y = textBounds.y + 4;
                    }
                } else {
                    y = textBounds.y + 4;
                }

                if (debugMode != 0) {
                    y = (getHeight() - height) / 2;
                }
            } else {
                y = (getHeight() - height) / 2;
            }

            iconLabel.setBounds(startX, y, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A zero width means the label has not been laid out yet. In that case the method only makes
     * sure textBounds exists and returns, leaving displayText unwrapped until a later call.
     */
    public void updateLayout() {

        int debugMode = Config3.controlFlag;

        try {

            if (getWidth() == 0) {

                if (textBounds == null) {
                    textBounds = new Rectangle(0, 0, 0, 0);
                }
                return;
            }

            // Reserves 6 pixels of width and 4 of height, plus the icon width and a 4-pixel gap
            // when an icon is shown. Example: a 200-pixel label with a 16-pixel icon leaves 200 -
            // 6 - 4 - 16 = 174 pixels for text.
            int availableWidth = getWidth() - 6;
            int availableHeight = getHeight() - 4;

            if (iconLabel != null && iconLabel.isVisible() && iconLabel.getIcon() != null) {
                int iconWidth = iconLabel.getIcon().getIconWidth();
                availableWidth -= 4;
                availableWidth -= iconWidth;
            }

            FontMetrics fm = getFontMetrics(getFont());

            if (fullText != null) {

                // Line breaks are turned into spaces so each wrap starts from a single line;
                // newlines in the source text are therefore not kept.
                this.displayText = fullText.replaceAll("\n", " ");
                this.displayText = textUtil.wrapToLimit(this.displayText,
                        availableWidth, availableHeight, Theme.labelFont,
                        fm.getHeight());
            }

            if (textBounds == null) {
                textBounds = new Rectangle(0, 0, 0, 0);
            }
            if (this.displayText != null) {
                int maxLineWidth = 0;
                String[] lines = this.displayText.split("\n");

                // The widest line sets textBounds.width, which paintComponent also uses as the
                // underline length.
                for (int i = 0; i < lines.length; i++) {
                    maxLineWidth = Math.max(fm.stringWidth(lines[i]),
                            maxLineWidth);
                    if (debugMode != 0) {
                        break;
                    }
                }
                // With the control flag set, the size is kept unless there are no lines
                if (debugMode == 0 || lines.length == 0) {
                    // Each line is counted as 16 pixels high, so three lines give a height of 48.
                    textBounds.width = maxLineWidth;
                    textBounds.height = 16 * lines.length;
                    textBounds.y = 2;
                }

                // With an icon, the text starts at the icon width plus 10, e.g. x = 26 for a
                // 16-pixel icon: the 4-pixel icon margin, the icon, then a 6-pixel gap. Without an
                // icon it starts at 6.
                if (debugMode == 0 && iconLabel != null && iconLabel.isVisible() && iconLabel.getIcon() != null) {
                    textBounds.x = 10 + iconLabel.getIcon().getIconWidth();
                } else {
                    textBounds.x = 6;
                }
            }

            repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the listener in a LabelMouseHandler that is added both as a mouse listener and as a
     * mouse-motion listener; every call adds another handler to the component.
     */
    public void addClickListener(ActionListener listener) {
        try {
            mouseHandler = null;
            mouseHandler = new LabelMouseHandler(this,
                    listener, this);

            addMouseListener(mouseHandler);
            addMouseMotionListener(mouseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBordered(boolean v) {
        this.bordered = v;
    }

    /**
     * Setting null disables the text shadow.
     */
    public void setShadowColor(Color color) {
        try {
            this.shadowColor = color;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a rounded rectangle 2 pixels smaller than the component and, when bordered, draws an
     * eight-segment outline with cut corners. Each line of displayText is then drawn at
     * textBounds.x, with an optional shadow and underline. The incoming Graphics colour is saved
     * first and restored after the text is drawn.
     */
    @Override
    public void paintComponent(Graphics gc) {

        int debugMode = Config3.controlFlag;

        try {
            super.paintComponent(gc);

            Color savedColor = gc.getColor();

            int x = 0;
            int y = 0;
            int w = getWidth() - 2;
            int h = getHeight() - 2;

            gc.setColor(fillColor);
            gc.fillRoundRect(0, 0, w, h, 4, 4);

            if (bordered) {
                gc.setColor(borderColor);
                gc.drawLine(x + 2, y, x + w - 2, y);
                gc.drawLine(x + w, y + 2, x + w, y + h - 2);
                gc.drawLine(x + 2, y + h, x + w - 2, y + h);
                gc.drawLine(x, y + 2, x, y + h - 2);
                gc.drawLine(x, y + 2, x + 2, y);
                gc.drawLine(x + w - 2, y, x + w, y + 2);
                gc.drawLine(x + w, y + h - 2, x + w - 2, y + h);
                gc.drawLine(x, y + h - 2, x + 2, y + h);

                // Shrinks the remaining area by the outline, 5 pixels of width and 1 of height;
                // this reduced height is used below to centre a single line.
                w -= 5;
                h--;
            }

            // The component border is only painted when the rounded outline is not
            if (!bordered || debugMode != 0) {
                Border border = getBorder();

                if (border != null) {

                    border.paintBorder(this,
                            gc, 0, 0,
                            w, h);

                    Insets insets = border.getBorderInsets(this);
                    h = h - insets.top - insets.bottom;
                }
            }

            if (this.displayText != null && !textHidden) {

                String[] lines = this.displayText.split("\n");
                gc.setFont(getFont());

                int yOffset = 16;

                // A single line is centred: with h = 38 its baseline is (38 - 14) / 2 + 12 = 24.
                // Several lines start at baseline 16 and step down 14 pixels each.
                if (lines.length == 1) {
                    yOffset = (h - 14) / 2 + 12;
                }

                for (int i = 0; i < lines.length; i++) {

                    if (debugMode != 0) {
                        return;
                    }

                    if (shadowColor != null) {
                        gc.setColor(shadowColor);
                        gc.drawString(lines[i],
                                textBounds.x + 1, yOffset);
                    }

                    gc.setColor(getForeground());
                    gc.drawString(lines[i], textBounds.x, yOffset);

                    // The underline sits 2 pixels below the baseline and spans textBounds.width,
                    // the widest line. Those 2 pixels also carry into the next baseline, so
                    // underlined lines are 16 pixels apart.
                    if (underlined) {
                        yOffset += 2;
                        gc.drawLine(textBounds.x, yOffset,
                                textBounds.x + textBounds.width, yOffset);
                    }

                    yOffset += 14;
                }
            }

            gc.setColor(savedColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getFullText() {
        return fullText;
    }

    /**
     * super.finalize runs even if releaseResources throws.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            releaseResources();
        } finally {
            super.finalize();
        }
    }

    /**
     * Disposes the held mouse handler, then nulls every text, colour, cursor and layout reference.
     */
    protected void releaseResources() {
        try {
            if (mouseHandler != null) {
                mouseHandler.dispose();
            }

            textKey = null;
            defaultText = null;
            this.displayText = null;
            fullText = null;
            iconLabel = null;
            fillColor = null;
            borderColor = null;
            textColor = null;
            textBounds = null;
            mouseHandler = null;
            handCursor = null;
            arrowCursor = null;
            shadowColor = null;
        } catch (Exception e) {
        }
    }

    /**
     * Reports whether the text is underlined. In every show method, underlining and the added
     * click listener go together.
     */
    static boolean isActive(MultiLineLabel2 label) {
        return label.underlined;
    }

    static Rectangle getTextBounds(MultiLineLabel2 label) {
        return label.textBounds;
    }

    static Cursor getHoverCursor(MultiLineLabel2 label) {
        return label.handCursor;
    }

    static Cursor getDefaultCursor(MultiLineLabel2 label) {
        return label.arrowCursor;
    }
}
