/*
 * Paints labels with a drop shadow in a fixed 12-point font. paintEnabledText draws the text once
 * in a shadow color one pixel to the right and again in the foreground color on top.
 * paintDisabledText does the same with a brighter and a darker version of the foreground, and
 * paint turns on antialiasing and quality hints and can stretch a background image under the
 * label. Both text colors are resolved lazily on the first paint and then stored in the fields,
 * and several branches read the static RDialog.sStateFlag.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicLabelUI;

//----------------------------------------------------------
public class CustomLabelUI extends BasicLabelUI
{
    //----------------------------------------------------------
    public static final Font labelFont;
    /**
     * When non-null, this image is stretched behind the label before any text is drawn.
     */
    private ImageIcon background = null;
    /**
     * Text color; null means it is taken from the label on the first enabled paint and stored.
     */
    private Color foreground = null;
    /**
     * Shadow color; null means it becomes a darker version of the foreground on the first paint.
     */
    private Color shadowColor = null;
    /**
     * Built once in the static block and shared by every instance through labelFont.
     */
    private static final String fontFamilyName;

    //------------------------------------------------------------
    static
    {
        final char[] fontFamilyNameChars = "".toCharArray();
        // Each character is XORed in place with one of five keys, chosen by its position modulo 5,
        // so the key sequence repeats every five characters.
        for (int i = 0, n = fontFamilyNameChars.length; n > i; ++i)
        {
            final int key;
            switch (i % 5)
            {
                case 0:
                    key = 79;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 44;
                    break;
            }
            fontFamilyNameChars[i] ^= key;
        }
        // Interned, then used as the family of the plain 12-point labelFont.
        fontFamilyName = new String(fontFamilyNameChars).intern();
        labelFont = new Font(fontFamilyName, Font.PLAIN, 12);
    }

    //----------------------------------------------------------
    public static ComponentUI createUI(final JComponent c) {return new CustomLabelUI(c);}

    //----------------------------------------------------------
    public CustomLabelUI(final JComponent c) { this(c, null, null); }

    //----------------------------------------------------------
    public CustomLabelUI(final JComponent c, final Color foreground, final Color shadowColor)
    {
        super();
        // Either color may be null, and paintEnabledText then fills it in.
        this.shadowColor = shadowColor;
        this.foreground = foreground;
    }

    //----------------------------------------------------------
    protected void installDefaults(final JLabel l)
    {
        super.installDefaults(l);
        try
        {
            // Not opaque, so the UI does not fill the label's bounds and the parent or background
            // image shows through.
            l.setOpaque(false);
        }
        catch (final Exception e) { e.printStackTrace(); }
    }

    /**
     * Draws the text over its shadow, which is offset one pixel to the right.
     */
    //----------------------------------------------------------
    @Override
    protected void paintEnabledText(final JLabel l, final Graphics g, final String s,
                                    final int textX, final int textY)
    {

        // Snapshot of the flag for this paint.
        int bRDialog = RDialog.sStateFlag;
        try
        {
            // With the flag at 0, a missing foreground is copied from the label and then the
            // shadow color is tested; otherwise the foreground itself is tested.
            Color color = this.foreground;
            if (bRDialog == 0)
            {
                if (color == null)
                    { this.foreground = l.getForeground(); }
                color = this.shadowColor;
            }
            if (color == null)
                { this.shadowColor = this.foreground.darker(); }
            // The mnemonic index lets drawStringUnderlineCharAt underline the same character in
            // both passes.
            final int mnemIndex = l.getDisplayedMnemonicIndex();
            // labelFont replaces the label's own font for drawing, while text layout still
            // measures with the label's font.
            g.setFont(labelFont);
            do
            {
                // first background (shadow)
                g.setColor(this.shadowColor);
                // The shadow is drawn first so the text drawn at the original position covers all
                // of it but the one-pixel right edge.
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, s, mnemIndex, textX + 1, textY);

                // then actual text
                g.setColor(this.foreground);
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, s, mnemIndex, textX, textY);
            }
            while (false);
        }
        catch (final Exception e) {}
    }

    //----------------------------------------------------------
    @Override
    protected void paintDisabledText(final JLabel l, final Graphics g, final String s, final int textX, final int textY)
    {
        try
        {
            final int mnemIndex = l.getDisplayedMnemonicIndex();
            // Disabled text is drawn only when the flag is 0; otherwise nothing is painted for it.
            if (RDialog.sStateFlag == 0)
            {
                if (this.foreground == null)
                    { this.foreground = l.getForeground(); }
                do
                {
                    // A brighter copy one pixel right, under a darker copy, gives an embossed look
                    // derived from the enabled color.
                    g.setColor(this.foreground.brighter());
                    BasicGraphicsUtils.drawStringUnderlineCharAt(g, s, mnemIndex, textX + 1, textY);
                    g.setColor(this.foreground.darker());
                    BasicGraphicsUtils.drawStringUnderlineCharAt(g, s, mnemIndex, textX, textY);
                }
                while (false);
            }
        }
        catch (final Exception e) {}
    }

    //----------------------------------------------------------
    public void paint(final Graphics g, final JComponent c)
    {
        try
        {
            // The cast assumes a Graphics2D, which Swing supplies when painting; any other type
            // ends in the discarded exception.
            final Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            if (RDialog.sStateFlag == 0)
            {
                // The image fills the label minus two pixels on each axis, so a 100 by 20 label
                // gets a 98 by 18 image at the origin.
                if (this.background != null)
                {
                    final int width = c.getWidth() - 2;
                    final int height = c.getHeight() - 2;
                    final Image image = this.background.getImage();
                    g2.drawImage(image, 0, 0, width, height, null);
                }
            }
            // Called after the background so the text passes draw over the image.
            super.paint(g, c);
        }
        catch (final Exception e) {}
    }

    //----------------------------------------------------------
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            // Clears the fields, then the finally block still runs the superclass finalizer.
            this.releaseResources();
        }
        finally
        { super.finalize(); }
    }

    //----------------------------------------------------------
    protected void releaseResources()
    {
        try
        {
            // After this, a paint that finds these colors null fills them in again from the label.
            this.background = null;
            this.foreground = null;
            this.shadowColor = null;
        }
        catch (final Exception e) {}
    }
}
