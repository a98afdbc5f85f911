/*
 * A link-style component that paints its text wrapped to its own width: plain when idle,
 * underlined while pressed. The text is held twice as AttributedStrings, one with only the font
 * and one with the font plus underline. setText, setFont and init each rebuild both, so they stay
 * in step with the current text and font. init also installs a hand cursor and a
 * HoverClickListener. setPressedOf changes the pressed flag, and paintComponent picks the string
 * and colour from that flag before handing off to drawWrappedText.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.net.URL;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JComponent;

public class HyperlinkText extends JComponent
{
    private URL url;
    private Image image;
    private String text;
    private Color background;
    private AttributedString attributedText;
    private AttributedString underlinedText;
    private Font font;
    /**
     * getInsets reports these fixed 2-pixel insets. The text layout below works from the full
     * component size instead.
     */
    private Insets insets;
    /**
     * Volatile, so a value written on another thread is seen by the painting thread. True selects
     * the underlined string and pressedColor.
     */
    private volatile boolean pressed;
    private Color pressedColor;
    private Color normalColor;
    
    public HyperlinkText(final String s) {
        this.url = null;
        this.image = null;
        this.background = Theme.backgroundColor;
        this.attributedText = null;
        this.underlinedText = null;
        this.font = Theme.linkFont;
        this.insets = new Insets(2, 2, 2, 2);
        this.pressed = false;
        this.pressedColor = Theme.linkColor;
        this.normalColor = Theme.linkColor;
        // A null argument becomes an empty string, so the AttributedString constructors in init
        // receive non-null text.
        this.text = (s != null) ? s : "";
        this.init();
    }
    
    @Override
    public Insets getInsets() {
        return this.insets;
    }
    
    public void setText(final String text) {
        try {
            // The field is assigned before the rebuild. Both copies take the current font, and
            // only the second also gets UNDERLINE_ON.
            this.text = text;
            (this.attributedText = new AttributedString(this.text)).addAttribute(TextAttribute.FONT, this.font);
            (this.underlinedText = new AttributedString(this.text)).addAttribute(TextAttribute.FONT, this.font);
            this.underlinedText.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
            this.repaint();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public String getText() {
        return this.text;
    }
    
    @Override
    public void setFont(final Font font) {
        try {
            // The new font is stored in the field inside the first rebuild, so the underlined copy
            // on the next line picks it up too.
            super.setFont(font);
            (this.attributedText = new AttributedString(this.text)).addAttribute(TextAttribute.FONT, this.font = font);
            (this.underlinedText = new AttributedString(this.text)).addAttribute(TextAttribute.FONT, this.font);
            this.underlinedText.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
            this.repaint();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    private void init() {
        try {
            this.setBackground(this.background);
            (this.attributedText = new AttributedString(this.text)).addAttribute(TextAttribute.FONT, this.font);
            (this.underlinedText = new AttributedString(this.text)).addAttribute(TextAttribute.FONT, this.font);
            this.underlinedText.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
            // Cursor type 12 is Cursor.HAND_CURSOR.
            this.setCursor(new Cursor(12));
            this.addMouseListener(new HoverClickListener(this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    private void setPressed(final boolean pressed) {
        this.pressed = pressed;
        this.repaint();
    }
    
    protected void onDetach() {
    }
    
    @Override
    public void paintComponent(final Graphics g) {
        try {
            final Graphics2D graphics2D = (Graphics2D)g;
            // Antialiasing is switched on. The caller's colour is saved here and put back after
            // drawing, so the Graphics colour is left as it was received.
            graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            final Color color = graphics2D.getColor();
            Color color2;
            if (this.pressed) {
                color2 = this.pressedColor;
            }
            else {
                color2 = this.normalColor;
            }
            graphics2D.setColor(color2);
            // The component's current size is the wrapping area. Only its width limits each line.
            this.drawWrappedText(graphics2D, this.pressed ? this.underlinedText.getIterator() : this.attributedText.getIterator(), this.getSize());
            graphics2D.setColor(color);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    private void drawWrappedText(final Graphics2D graphics2D, final AttributedCharacterIterator attributedCharacterIterator, final Dimension dimension) {
        final int flag = Config3.controlFlag;
        try {
            final LineBreakMeasurer lineBreakMeasurer = new LineBreakMeasurer(attributedCharacterIterator, graphics2D.getFontRenderContext());
            final int beginIndex = attributedCharacterIterator.getBeginIndex();
            final int endIndex = attributedCharacterIterator.getEndIndex();
            final float n = dimension.width;
            float n2 = 0.0f;
            lineBreakMeasurer.setPosition(beginIndex);
            // Each pass takes the longest layout that fits width n and draws it with its baseline
            // at top plus ascent. It then moves the top down by descent plus leading. For example,
            // with ascent 12, descent 3 and leading 1, the first baseline is 12, the next top is
            // 16, and the second baseline is 28.
            while (lineBreakMeasurer.getPosition() < endIndex) {
                final TextLayout nextLayout = lineBreakMeasurer.nextLayout(n);
                final float n3 = n2 + nextLayout.getAscent();
                float n4;
                // Left-to-right lines start at x 0. Right-to-left lines end at the right edge:
                // width 100 and advance 40 give x 60. A non-zero Config3.controlFlag also
                // right-aligns left-to-right lines and ends drawing after the first line.
                if (nextLayout.isLeftToRight()) {
                    n4 = 0.0f;
                    if (flag != 0) {
                        n4 = n - nextLayout.getAdvance();
                    }
                }
                else {
                    n4 = n - nextLayout.getAdvance();
                }
                nextLayout.draw(graphics2D, n4, n3);
                n2 = n3 + (nextLayout.getDescent() + nextLayout.getLeading());
                if (flag != 0) {
                    return;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    protected void finalize() throws Throwable {
        try {
            // The fields are dropped first, and super.finalize runs in the finally block even if
            // clear throws.
            this.clear();
        }
        finally {
            super.finalize();
        }
    }
    
    /**
     * Sets every held field to null except the pressed flag and the two colours.
     */
    protected void clear() {
        try {
            this.url = null;
            this.image = null;
            this.text = null;
            this.background = null;
            this.attributedText = null;
            this.underlinedText = null;
            this.font = null;
            this.insets = null;
        }
        catch (Exception ex) {}
    }

    /**
     * Gives other classes in the package access to the private setPressed, which also schedules a
     * repaint.
     */
    static void setPressedOf(final HyperlinkText hyperlinkText, final boolean b) {
        hyperlinkText.setPressed(b);
    }
}
