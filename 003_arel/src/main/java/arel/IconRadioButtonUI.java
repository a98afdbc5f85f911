/*
 * Paints radio buttons with one shared UI delegate. createUI gives every component the same
 * instance, so the layout rectangles and size kept in its fields are reused by each paint call,
 * which is why paint is synchronized. paint lays out icon and text with
 * SwingUtilities.layoutCompoundLabel, fills the background when the button is opaque and sets the
 * cursor from the rollover or armed state. It then picks an icon for the model state, or falls
 * back to the lazily built RadioButtonIcon, draws the text and, for a LocalizedRadioButton, draws
 * an extra image beside the icon.
 */
package arel;

import arel.ui.Theme;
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

class IconRadioButtonUI extends BasicRadioButtonUI implements Theme
{
    
    /**
     * Scratch rectangles that layoutCompoundLabel fills on each paint. Every button using INSTANCE
     * shares them, so they hold only the layout of the button painted last.
     */
    private Rectangle viewBounds = new Rectangle();
    private Rectangle iconBounds = new Rectangle();
    private Rectangle textBounds = new Rectangle();
    private Dimension size = new Dimension();
    private RadioButtonIcon defaultIcon = null;
    /**
     * One delegate serves all buttons, because createUI ignores its argument and returns this
     * instance.
     */
    private static final IconRadioButtonUI INSTANCE = new IconRadioButtonUI();
    private static final String viewPropertyKey = "".intern();
    
    public static ComponentUI createUI(JComponent component)
    {
        return INSTANCE;
    }

    @Override
    public void installDefaults(AbstractButton button)
    {
        super.installDefaults(button);
        try
        {
            // Rollover tracking must be on for model.isRollover() to change, and the cursor switch
            // and rollover icons in paint depend on that.
            button.setRolloverEnabled(true);
            button.setOpaque(false);
            button.setFont(DEFAULT_FONT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void paint(Graphics graphics, JComponent component)
    {
        // With flag at zero, the icon choice below stops at the first matching state. A nonzero
        // value lets later branches overwrite that choice, resets the rollover cursor to the
        // default, paints the default icon over the chosen one and draws plain text even when a
        // View is set.
        int flag = UiFlags.flag;
        
        try
        {
            AbstractButton button = (AbstractButton) component;
            ButtonModel model = button.getModel();
        
            Image icon = null;
        
            if (button instanceof LocalizedRadioButton)
            {
                 icon = ((LocalizedRadioButton)button).getImage();
            }
        
            graphics.setFont(component.getFont());
            FontMetrics fontMetrics = graphics.getFontMetrics();
            Insets insets = component.getInsets();
            // getSize writes into the shared Dimension instead of allocating a new one for each
            // paint.
            this.size = button.getSize(this.size);
            this.viewBounds.x = insets.left;
            this.viewBounds.y = insets.top;
            // The usable area is the size minus the insets. For example, a 100x24 button with
            // 2-pixel insets gives a 96x20 view starting at (2,2).
            this.viewBounds.width = this.size.width - (insets.right + this.viewBounds.x);
            this.viewBounds.height = this.size.height - (insets.bottom + this.viewBounds.y);
            // These are zeroed because the shared rectangles still hold the previous button's
            // layout, and layoutCompoundLabel writes into them.
            this.iconBounds.height  = this.iconBounds.width = this.iconBounds.y = this.iconBounds.x = 0;
            this.textBounds.height = this.textBounds.width = this.textBounds.y = this.textBounds.x = 0;
            Icon currentIcon = button.getIcon();
        
            // Layout uses the button's own icon when it has one and the default icon otherwise, so
            // the text sits beside whichever icon gets painted. The gap is 0 when there is no
            // text. The call returns the text, clipped if it does not fit.
            String clippedText = SwingUtilities.layoutCompoundLabel(component, fontMetrics, button.getText(), currentIcon != null ? currentIcon : this.getDefaultIcon(), button.getVerticalAlignment(), button.getHorizontalAlignment(), button.getVerticalTextPosition(), button.getHorizontalTextPosition(), this.viewBounds, this.iconBounds, this.textBounds, button.getText() == null ? 0 : button.getIconTextGap());
        
            if (component.isOpaque())
            {
                graphics.setColor(button.getBackground());
                graphics.fillRect(0, 0, this.size.width, this.size.height);
            }
        
            if(model.isRollover() || model.isArmed())
            {
                button.setCursor(ROLLOVER_CURSOR);
            
                if(flag != 0)
                {
                    button.setCursor(DEFAULT_CURSOR);
                }
            }
            else
            {
                button.setCursor(DEFAULT_CURSOR);
            }
        
            if (currentIcon != null)
            {
                // picks the icon matching the current model state
                selection:
                {
                    // With flag at zero, the states map to icons as follows. Disabled and selected
                    // gives the disabled-selected icon, and any other disabled state gives the
                    // disabled icon. Pressed and armed gives the pressed icon, or the selected
                    // icon if that is unset. Selected gives the rollover-selected icon under
                    // rollover, else the selected icon. An unselected rollover gives the rollover
                    // icon.
                    if (!model.isEnabled())
                    {
                        if (model.isSelected())
                        {
                            currentIcon = button.getDisabledSelectedIcon();
                        
                            if(flag == 0)
                            {
                                break selection;
                            }
                        }
                    
                        currentIcon = button.getDisabledIcon();
                    
                        if(flag == 0)
                        {
                            break selection;
                        }
                    }
                
                    if (model.isPressed() && model.isArmed())
                    {
                        currentIcon = button.getPressedIcon();
                    
                        if (currentIcon != null)
                        {
                            break selection;
                        }
                    
                        currentIcon = button.getSelectedIcon();
                    
                        if(flag == 0)
                        {
                            break selection;
                        }
                    }
                
                    if (model.isSelected())
                    {
                        if (button.isRolloverEnabled() && model.isRollover())
                        {
                            currentIcon = button.getRolloverSelectedIcon();
                        
                            if (currentIcon != null)
                            {
                                break selection;
                            }
                        
                            currentIcon = button.getSelectedIcon();
                        
                            if(flag == 0)
                            {
                                break selection;
                            }
                        }
                    
                        currentIcon = button.getSelectedIcon();
                    
                        if(flag == 0)
                        {
                            break selection;
                        }
                    }
                
                    if (button.isRolloverEnabled() && model.isRollover())
                    {
                        currentIcon = button.getRolloverIcon();
                    }
                }

                // Any state whose icon is unset falls back to the normal icon, which is non-null
                // inside this branch.
                if (currentIcon == null)
                {
                    currentIcon = button.getIcon();
                }
            
                currentIcon.paintIcon(component, graphics, this.iconBounds.x, this.iconBounds.y);
            
                if(flag != 0)
                {
                    this.getDefaultIcon().paintIcon(component, graphics, this.iconBounds.x, this.iconBounds.y);
                }
            
            }
            else
            {
                this.getDefaultIcon().paintIcon(component, graphics, this.iconBounds.x, this.iconBounds.y);
            }
        
            if (clippedText != null)
            {
                // A View stored under viewPropertyKey renders the text into textBounds. Otherwise
                // paintText draws the clipped string.
                View view = (View) component.getClientProperty(viewPropertyKey);
            
                if (view != null)
                {
                    view.paint(graphics, this.textBounds);
                }
            
                if (view == null || flag != 0)
                {
                    this.paintText(graphics, button, this.textBounds, clippedText);
                
                    if (button.hasFocus() && button.isFocusPainted() && this.textBounds.width > 0 && this.textBounds.height > 0)
                    {
                        // paintFocus is empty in this class, so this call draws nothing.
                        this.paintFocus(graphics, this.textBounds, this.size);
                    }
                }
            
            }
            
            if(icon != null)
            {
                // The extra image sits 5 pixels right of the icon and is centred vertically. For
                // example, a 24-pixel-high button and a 16-pixel image give y = 4.
                graphics.drawImage(icon, iconBounds.x + iconBounds.width + 5, (button.getHeight() - icon.getHeight(null)) / 2, icon.getWidth(null), icon.getHeight(null), null);
            }
            
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public Icon getDefaultIcon()
    {
        try
        {
            // The icon is built once on first use and then shared by every button. If construction
            // throws, null is returned and the next call tries again.
            if(this.defaultIcon == null)
            {
                this.defaultIcon = new RadioButtonIcon();
            }
        }
        catch(Exception e)
        {
            ;
        }
        
        return this.defaultIcon;
    }

    @Override
    protected void paintFocus(Graphics graphics, Rectangle rectangle, Dimension dimension) {}
    
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            this.clearFields();
        }
        finally
        {
            super.finalize();
        }
    
    }
    
    /**
     * Drops the references to the scratch objects. paint needs those objects, so this must run
     * only once the delegate is no longer in use.
     */
    protected void clearFields()
    {
        try
        {
            this.viewBounds = null;
            this.iconBounds = null;
            this.textBounds = null;
            this.size = null;
            this.defaultIcon = null;
        }
        catch(Exception e)
        {
            ;
        }
    
    }
    
}
