/*
 * Provides a shared look-and-feel delegate for radio buttons: it makes buttons non-opaque and
 * rollover-enabled and draws their icon and label. For MessengerRadioButton instances it also
 * draws a user image to the right of the icon. paint lays out icon and text with
 * SwingUtilities.layoutCompoundLabel into reusable rectangles, then fills the background when the
 * button is opaque. It then picks the icon for the model's state and draws the text through a View
 * client property or paintText. A lazily made RadioButtonIcon stands in when a button has no icon.
 */
package arel.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;
import javax.swing.text.View;

class MessengerRadioButtonUI extends BasicRadioButtonUI implements Theme
{
    /**
     * Scratch rectangles reused by every paint call. Because createUI hands out one shared
     * instance, they hold correct values only while painting happens on a single thread.
     */
    private Rectangle bounds = new Rectangle();
    private Rectangle iconBounds = new Rectangle();
    private Rectangle textBounds = new Rectangle();
    private Dimension size = new Dimension();
    /**
     * Created on first use by getDefaultIcon.
     */
    private RadioButtonIcon defaultIcon = null;

    private static final MessengerRadioButtonUI instance;
    /**
     * Client-property key under which paint looks for a text View.
     */
    private static final String viewKey;

    static {
        // Builds the key by XORing each character with one of five keys picked by its index modulo
        // 5, then interning it. The shared instance is created only after that.
        char chars[] = "".toCharArray();
        for(int i = 0; i < chars.length; i++)
        {
            switch(i % 5)
            {
                case 0:
                    chars[i] ^= 0x3;
                    break;

                case 1:
                    chars[i] ^= 0x6d;
                    break;

                case 2:
                    chars[i] ^= 0x76;
                    break;

                case 3:
                    chars[i] ^= 0x1a;
                    break;

                default:
                    chars[i] ^= 0x42;
                    break;
            }
        }
        viewKey = (new String(chars)).intern();
        instance = new MessengerRadioButtonUI();
    }

    public static ComponentUI createUI(JComponent jcomponent)
    {
        // Ignores the component and returns the one shared delegate, so all buttons share its
        // state.
        return instance;
    }

    public void installDefaults(AbstractButton abstractbutton)
    {
        super.installDefaults(abstractbutton);
        try {
            // Rollover is turned on so that paint can choose the rollover icons. Not being opaque
            // means paint skips the background fill when the flag is zero.
            abstractbutton.setRolloverEnabled(true);
            abstractbutton.setOpaque(false);
            abstractbutton.setFont(DEFAULTFONT);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void paint(Graphics g, JComponent jcomponent)
    {
        try{

            AbstractButton abstractbutton = (AbstractButton)jcomponent;
            ButtonModel model = abstractbutton.getModel();
            Image userImage = null;

            // When the flag is zero, only MessengerRadioButton instances are cast, so other
            // buttons get no user image.
            if(RDialog.sStateFlag != 0 || abstractbutton instanceof MessengerRadioButton)
            {
                userImage = ((MessengerRadioButton)abstractbutton).getUserImage();
            }

            g.setFont(jcomponent.getFont());
            FontMetrics fontmetrics = g.getFontMetrics();
            Insets insets = jcomponent.getInsets();
            // getSize(size) fills the existing Dimension instead of allocating a new one.
            size = abstractbutton.getSize(size);
            bounds.x = insets.left;
            bounds.y = insets.top;
            // Inner area inside the insets. For example, a 100x20 button with insets of 2 on every
            // side gives bounds of (2,2,96,16).
            bounds.width = size.width - (insets.right + bounds.x);
            bounds.height = size.height - (insets.bottom + bounds.y);
            // Resets both rectangles so that the layout starts empty rather than from the previous
            // button's values.
            iconBounds.x = iconBounds.y = iconBounds.width = iconBounds.height = 0;
            textBounds.x = textBounds.y = textBounds.width = textBounds.height = 0;
            Icon icon = abstractbutton.getIcon();
            String s = abstractbutton.getText();
            Icon layoutIcon = icon;

            // When the button has no icon, layout uses the default icon's size, so the text is
            // placed as if an icon were there.
            if(RDialog.sStateFlag == 0 && icon == null)
                layoutIcon = getDefaultIcon();

            int verticalAlignment = abstractbutton.getVerticalAlignment();
            int horizontalAlignment = abstractbutton.getHorizontalAlignment();
            int verticalTextPosition = abstractbutton.getVerticalTextPosition();
            int horizontalTextPosition = abstractbutton.getHorizontalTextPosition();
            // Returns the text, clipped if it does not fit. When the flag is zero and there is no
            // text, the gap is 0 so the icon is not shifted by an unused gap.
            String s1 = SwingUtilities.layoutCompoundLabel(jcomponent, fontmetrics, s, layoutIcon, verticalAlignment, horizontalAlignment, verticalTextPosition, horizontalTextPosition, bounds, iconBounds, textBounds, RDialog.sStateFlag != 0 ? abstractbutton.getIconTextGap() : abstractbutton.getText() != null ? abstractbutton.getIconTextGap() : 0);
            if(RDialog.sStateFlag == 0)
            {
                if(jcomponent.isOpaque())
                {
                    g.setColor(abstractbutton.getBackground());
                    g.fillRect(0, 0, size.width, size.height);
                }
            }
            else
            {
                g.fillRect(0, 0, size.width, size.height);
            }

            if(RDialog.sStateFlag != 0)
            {
                icon.paintIcon(jcomponent, g, iconBounds.x, iconBounds.y);
            }
            else if(icon != null)
            {
                // Starts from the normal icon and narrows by state, in this order: disabled
                // (selected or not), pressed and armed, selected with or without rollover, then
                // plain rollover.
                Object obj = icon;

                if(!model.isEnabled())
                {
                    if(model.isSelected())
                    {
                        obj = abstractbutton.getDisabledSelectedIcon();
                    }
                    else
                    {
                        obj = abstractbutton.getDisabledIcon();
                    }
                }
                else if(model.isPressed() && model.isArmed())
                {
                    obj = abstractbutton.getPressedIcon();
                    // A pressed button with no pressed icon shows its selected icon instead.
                    if(obj == null)
                    {
                        obj = abstractbutton.getSelectedIcon();
                    }
                }
                else if(model.isSelected())
                {
                    if(abstractbutton.isRolloverEnabled() && model.isRollover())
                    {
                        obj = abstractbutton.getRolloverSelectedIcon();
                        if(obj == null)
                        {
                            obj = abstractbutton.getSelectedIcon();
                        }
                    }
                    else
                    {
                        obj = abstractbutton.getSelectedIcon();
                    }
                }
                else if(abstractbutton.isRolloverEnabled() && model.isRollover())
                {
                    obj = abstractbutton.getRolloverIcon();
                }

                // Any state whose icon is unset falls back to the normal icon, which is non-null
                // in this branch.
                if(obj == null)
                {
                        obj = abstractbutton.getIcon();
                }

                ((Icon) (obj)).paintIcon(jcomponent, g, iconBounds.x, iconBounds.y);
            }
            else
            {
                // For a button with no icon of its own, the default radio icon is drawn at the
                // laid-out position.
                icon = getDefaultIcon();
                icon.paintIcon(jcomponent, g, iconBounds.x, iconBounds.y);
            }

            if(RDialog.sStateFlag == 0)
            {
                if(s1 != null)
                {
                    // A View stored under viewKey paints the text into textBounds in place of
                    // paintText.
                    Object obj1 = jcomponent.getClientProperty(viewKey);

                    if((View)obj1 != null)
                    {
                        ((View)(obj1)).paint(g, textBounds);
                    }
                    else
                    {
                        paintText(g, abstractbutton, textBounds, s1);

                        // Focus is drawn only around non-empty text. paintFocus is overridden to
                        // draw nothing.
                        if(abstractbutton.hasFocus() && abstractbutton.isFocusPainted() && textBounds.width > 0 && textBounds.height > 0)
                        {
                            paintFocus(g, textBounds, size);
                        }
                    }
                }
            }
            else
            {
                // only a missing text gets past this cast
                View view = (View)(Object)s1;

                if(view == null && abstractbutton.hasFocus())
                {
                    paintFocus(g, textBounds, size);
                }
            }

            if(userImage != null)
            {
                // Placed 5 pixels right of the icon and centred vertically. For example, a
                // 24-pixel-high button and a 16-pixel image give y=4.
                g.drawImage(userImage, iconBounds.x + iconBounds.width + 5, (abstractbutton.getHeight() - userImage.getHeight(null)) / 2, userImage.getWidth(null), userImage.getHeight(null), null);
            }
        }
        catch(Exception e)
        {
            // On any exception the error is printed and the rest of the button is not drawn.
            e.printStackTrace();
        }
    }

    public Icon getDefaultIcon()
    {
        try{

           // When the flag is zero, the icon is created once and reused on later calls.
           if(RDialog.sStateFlag != 0 || defaultIcon == null)
           defaultIcon = new RadioButtonIcon();
        }
        catch(Exception e){}

        return defaultIcon;
    }

    /**
     * Overridden with an empty body, so no focus rectangle is ever drawn.
     */
    protected void paintFocus(Graphics g, Rectangle rectangle, Dimension dimension){}

    protected void finalize() throws Throwable
    {
        try
        {
            release();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * Drops the references to the scratch geometry and the default icon; exceptions are swallowed.
     */
    protected void release(){

      try{

          bounds = null;
          iconBounds = null;
          textBounds = null;
          size = null;
          defaultIcon = null;
      }
      catch(Exception e) {}

    }
}
