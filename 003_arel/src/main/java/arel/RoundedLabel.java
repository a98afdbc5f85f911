/*
 * Shows text in a rounded box: a JLabel with no layout manager hosts an icon label at the left and
 * a read-only, unfocusable MessengerTextPane that carries the text, while paintComponent fills and
 * outlines the background behind them. setItems is the main entry point, loading the icon, the
 * pane's keyed text and the fill colour together. setText, setForeground and setFont are
 * redirected to the pane rather than to the label. Children are placed by layoutIcon, which
 * doLayout runs again once the label has a size, and language changes reach the pane through
 * changeLanguage and translate.
 */
package arel;

import arel.ui.MessengerTextPane;
import arel.ui.Theme;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.Border;

public class RoundedLabel extends JLabel implements LanguageListener
{
    /**
     * Static, so one instance from TextWrapper.getInstance is shared by every RoundedLabel and
     * obtained when the class loads.
     */
    protected static TextWrapper	factory		= TextWrapper.getInstance();
    private JLabel					iconLabel	= null;
    private MessengerTextPane			textField	= null;
    /**
     * Fill colour for paintComponent; setBackground and setItems write here rather than to
     * JLabel's own background.
     */
    private Color					background	= Theme.backgroundColor;
    private Color					borderColor	= Theme.borderColor;
    private Color					foreground	= Theme.textColor;
    private ClickableCursorListener	handler		= null;
    /**
     * Reset to false by setItems and read by other classes through isArmed.
     */
    private boolean					armed		= false;
    private Cursor					defaultCursor = Theme.handCursor;
    private Cursor 					hoverCursor = Theme.DEFAULT_CURSOR;
    /**
     * True draws the rounded outline; false paints the Swing border in its place.
     */
    private boolean					bordered	= true;

    public RoundedLabel()
    {
        try
        {
            // This empty border is what paintComponent paints and measures when bordered is false
            // or Config3.flag is nonzero.
            this.setBorder(BorderFactory.createEmptyBorder(1, 6, 1, 1));
            this.setOpaque(false);
            // With no layout manager the children get their bounds only from layoutIcon; until it
            // runs they have zero size.
            this.setLayout(null);
            this.iconLabel = new JLabel();
            this.iconLabel.setBorder(null);
            this.iconLabel.setOpaque(false);
            this.add(this.iconLabel);
            this.textField = new MessengerTextPane();
            this.textField.setOpaque(false);
            this.textField.setBorder(null);
            this.textField.setFont(Theme.smallFont);
            // The pane only displays text: it cannot be edited or take keyboard focus.
            this.textField.setEditable(false);
            this.textField.setFocusable(false);
            this.add(this.textField);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    public void changeLanguage(String language) { translate(language); }

    /**
     * Hands the language to the pane's changeLanguage, then repaints the label so the background
     * is redrawn with it.
     */
    public void translate(String value_)
    {
        try
        {
            this.textField.changeLanguage(value_);
            this.repaint();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Overrides JLabel.setText so text goes into the pane; JLabel's constructor already calls
     * setText while textField is still null, and the catch absorbs that call.
     */
    public void setText(String text)
    {
        try
        {
            this.textField.setText(text);
        }
        catch(Exception ex) { }
    }
    
    /**
     * Redirected to the pane; a call made before textField exists, as can happen while JLabel's
     * constructor runs, ends in the catch.
     */
    public void setForeground(Color foreground)
    {
        try
        {
            this.textField.setForeground(foreground);
        }
        catch(Exception ex) { }
    }
    
    /**
     * Loads one display entry: the icon, the pane's keyed text through setDocsTextKeys and the
     * fill colour; the text colour is forced to black and the children are placed again for the
     * new icon before repainting.
     */
    public void setItems(String[] id, String[] name, String[] value, String _value, ImageIcon icon, Color bgColor)
    {
        try
        {
            this.iconLabel.setIcon(icon);
            this.textField.setDocsTextKeys(id, name, value, _value);
            this.armed = false;
            this.background = bgColor;
            // Goes through the overridden setForeground, so black reaches the pane, not the label.
            this.setForeground(Color.BLACK);
            this.layoutIcon(icon);
            this.repaint();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Only records the fill colour; no repaint is requested, so the change shows at the next
     * paint.
     */
    public void setBackground(Color bg)
    {
        this.background = bg;
    }
    
    /**
     * The null check matters because JLabel's constructor can set a font before textField exists;
     * fonts only ever reach the pane.
     */
    public void setFont(Font font)
    {
        if(this.textField != null)
        {
            this.textField.setFont(font);
        }
    }
    
    /**
     * Places the icon at (4, 4) at its natural size and the pane to its right; for a 16-wide icon
     * on a 200x24 label the pane gets x 4+16+4 = 24, width 200-6-24 = 170, height 20 at y 3, and
     * without a visible icon it gets x 4 and width 194.
     */
    private void layoutIcon(ImageIcon icon)
    {
        try
        {
            int xOfs_width	= 4;
            if(icon != null)
            {
                int iconWidth = icon.getIconWidth();
                int iconHeight = icon.getIconHeight();
                int yOfs_height = (this.getHeight()-iconHeight)/2;
                this.iconLabel.setBounds(xOfs_width, 4, iconWidth, iconHeight);
                this.iconLabel.setVisible(true);
                // With Config3.flag nonzero the icon stays hidden, so the pane takes the full
                // width.
                if(Config3.flag != 0)
                {
                	this.iconLabel.setVisible(false);
                }
            }
            else
            {
                this.iconLabel.setVisible(false);
            }
            // Before the first layout the width is 0, so only icon visibility is updated; doLayout
            // places the text pane once the label has its size.
            if(this.getWidth() == 0)
            {
                return;
            }
            int methWidth = this.getWidth()-6;
            int methHeight = this.getHeight()-4;
            if(this.iconLabel != null && this.iconLabel.isVisible())
            {
                if(this.iconLabel.getIcon() != null)
                {
                    xOfs_width += this.iconLabel.getWidth()+4;
                    methWidth -= xOfs_width;
                }
            }
            if(this.textField != null)
            {
                this.textField.setBounds(xOfs_width, 3, methWidth, methHeight);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Takes effect at the next paint; no repaint is requested here.
     */
    public void setBordered(boolean bordered)
    {
        this.bordered = bordered;
    }
    
    /**
     * Lays the children out again whenever the label is validated, e.g. after it gets its size.
     */
    @Override
    public void doLayout()
    {
        super.doLayout();
        if(this.iconLabel != null)
        {
            // getIcon returns any Icon; only an ImageIcon is passed on, and any other type hides
            // the icon label.
            Object icon = this.iconLabel.getIcon();
            this.layoutIcon(icon instanceof ImageIcon ? (ImageIcon)icon : null);
        }
    }
    
    /**
     * JLabel paints first and the rounded fill goes over it; Swing paints the icon label and the
     * pane after paintComponent, so they appear above the fill.
     */
    public void paintComponent(Graphics g0)
    {
        try
        {
            super.paintComponent(g0);
            Color origOpt = g0.getColor();
            int X = 0;
            int Y = 0;
            int width = this.getWidth()-2;
            int height = this.getHeight()-2;
            g0.setColor(this.background);
            g0.fillRoundRect(0, 0, width, height, 6, 6);
            if(this.bordered)
            {
                g0.setColor(this.borderColor);
                g0.drawRoundRect(X, Y, width, height, 6, 6);
                X += 4;
                Y += 1;
                width -= 5;
                height -= 1;
                // With Config3.flag nonzero the Swing border is painted as well, inside the
                // outline.
                if(Config3.flag != 0)
                {
                	Border border = this.getBorder();
                    if(border != null)
                    {
                        border.paintBorder(this, g0, 0, 0, width, height);
                        Insets insets = border.getBorderInsets(this);
                        X += insets.left;
                        Y += insets.top;
                        width -= insets.left + insets.right;
                        height -= insets.top + insets.bottom;
                    }
                }
            }
            else
            {
                // Unbordered labels show the Swing border instead of the outline; by default that
                // is the empty border set in the constructor.
                Border border = this.getBorder();
                if(border != null)
                {
                    border.paintBorder(this, g0, 0, 0, width, height);
                    Insets insets = border.getBorderInsets(this);
                    X += insets.left;
                    Y += insets.top;
                    width -= insets.left + insets.right;
                    height -= insets.top + insets.bottom;
                }
            }
            // Restores the caller's colour so later painting with the same Graphics is not
            // affected.
            g0.setColor(origOpt);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Releases the fields when the object is collected; super.finalize runs even if
     * releaseResources throws.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            this.releaseResources();
        }
        finally
        {
            super.finalize();
        }
    }
    
    /**
     * Asks the cursor handler to drop its references, then nulls the fields; after this setText
     * and setItems end in their catch blocks and setFont does nothing.
     */
    protected void releaseResources()
    {
        try
        {
            if(this.handler != null)
            {
                this.handler.clearReferences();
            }
            this.iconLabel = null;
            this.textField = null;
            this.background = null;
            this.borderColor = null;
            this.foreground = null;
            this.handler = null;
            this.defaultCursor = null;
            this.hoverCursor = null;
        }
        catch(Exception ex) { }
    }

	/**
	 * These static accessors let other classes in the package read private state; each takes the
	 * instance explicitly and throws NullPointerException on null.
	 */
	static boolean isArmed(RoundedLabel that)
	{
		return that.armed;
	}

	static Cursor getDefaultCursor(RoundedLabel that)
	{
		return that.defaultCursor;
	}

	static MessengerTextPane getTextField(RoundedLabel that)
	{
		return that.textField;
	}

	static Cursor getHoverCursor(RoundedLabel that)
	{
		return that.hoverCursor;
	}
}
