/*
 * Builds a Swing popup menu that tracks its own width and height as items are added, removed,
 * retranslated or shown. Every add method styles the item with the menu font and an icon-aware UI,
 * attaches the shared rollover listener, widens the popup to the item's text width plus a fixed
 * padding, and adds one fixed row height. Items built through the labeled, icon and action methods
 * are also kept in a list that findItem searches. When shown, the popup can clear its selection,
 * resets each item's armed, rollover and pressed state, and is resized from its visible elements.
 * Subclasses supply the group name that localized items and retranslation use.
 */
package arel;

import arel.ui.Theme;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;

/**
 * Popup menu that sizes itself to fit the items it holds.
 */
public abstract class AutoSizePopupMenu extends JPopupMenu implements LocaleObserver
{

    protected int selectedIndex = -1;
    protected int minWidth = 100;
    /**
     * Fixed height in pixels given to each added row, whatever the item's real preferred height;
     * three added items give a popup height of 78.
     */
    protected int itemHeight = 26;
    /**
     * Horizontal space added to an item's text width; a 150-pixel label gives a popup width of
     * 210.
     */
    private int widthPadding = 60;
    /**
     * Running size pushed to setPopupSize after each add; the width starts at minWidth and only
     * grows on add, while the height grows by itemHeight per item.
     */
    protected int popupWidth = minWidth, popupHeight = 0;
    /**
     * Defaults to true, so each showing clears the selection model.
     */
    private boolean clearSelectionOnShow = true;
    private Object userData = null;
    private int iconGap = 32;
    private MouseAdapter rolloverListener = null;
    /**
     * Set here by the field initializer, which runs after the JPopupMenu constructor; items and
     * width measurement both use this font.
     */
    protected Font menuFont = Theme.MENU_FONT;
    /**
     * Created on first use and filled only by addLabeledItem, addLabeledIconItem, addIconItem and
     * addActionItem; the other add methods leave it untouched.
     */
    private ArrayList items = null;

    /**
     * Creates the component
     */
    public AutoSizePopupMenu()
    {
        super();
        initialize();
    }

    private void initialize()
    {
        try
        {
            // The listener gets this menu, and every add method attaches this one shared instance;
            // if this block fails the field stays null and the menu keeps its default border and
            // background.
            this.rolloverListener = new HoverListener2(this);
            this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Theme.menuBorderColor),
                    BorderFactory.createEmptyBorder(2,1,2,1)));
            this.setBackground(Theme.menuBackground);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * <DL><DT><B>Purpose:</B></DT><DD>Redraws menuitems that are hovered-over</DD>
     * <DT><B>Parmameters:</B></DT><DD>[MouseEvent] entry event</DD>
     */
    private void highlightOnEnter(MouseEvent e)
    {
        try
        {
            // Sets rollover on the hovered item's button model so its UI paints it highlighted.
            Object o = e.getSource();             
            if (o != null)
            {
                if (o instanceof JMenuItem)
                {
                    ((JMenuItem)o).getModel().setRollover(true);
                }
                else if (o instanceof JMenu)
                    ((JMenu)o).getModel().setRollover(true);
            }
        }
        catch (Exception err)
        {
        }
    }

    /**
     * <DL><DT><B>Purpose:</B></DT><DD>Redraws menuitems that are hovered-over</DD>
     * <DT><B>Parmameters:</B></DT><DD>[MouseEvent] exit event</DD>
     */
    private void clearHighlightOnExit(MouseEvent e)
    {
        try
        {
            // Mirrors highlightOnEnter by clearing the rollover flag when the mouse leaves the
            // item.
            Object o = e.getSource();
            if (o != null)
            {
                if (o instanceof JMenuItem)
                {
                    ((JMenuItem)o).getModel().setRollover(false);
                }
                else if (o instanceof JMenu)
                    ((JMenu)o).getModel().setRollover(false);
            }
        }
        catch (Exception err)
        {
        }
    }

    /**
     * Flag determines whether the selection is cleared when the popup is shown
     */
    public void setClearSelectionOnShow(boolean b)
    {
        this.clearSelectionOnShow = b;
    }

    /**
     * Retrieves the default menu item font
     */
    @Override
    public Font getFont()
    {
        // Returns the item font instead of the component's own font, so callers see the font new
        // items will get.
        return this.menuFont;
    }

    /**
     * Sets the font used for menu items added afterwards
     */
    @Override
    public void setFont(Font f)
    {
        // The superclass font is not changed; items already added keep the font they were given.
        this.menuFont = f;
    }

    /**
     * Removes all menuitem from the popup
     */
    public void clearItems()
    {
        try
        {
            // Resets the stored size to minWidth by zero height so later adds measure from
            // scratch.
            super.removeAll();
            if (this.items != null) this.items.clear();
            this.popupWidth = minWidth;
            this.popupHeight = 0;
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Adds a standard JMenuItem to the popup, with accommodations for the icons
     */
    @Override
    public JMenuItem add(JMenuItem menuItem)
    {
        try
        {
            // The font has to be set before textWidth measures the label.
            menuItem.setFont(this.menuFont);
            menuItem.setUI(new MenuItemIconUI());

            super.add(menuItem);

            //add event filter to capture events for redraw
            menuItem.addMouseListener(this.rolloverListener);

            // A JMenu gets 20 extra pixels on top of its text; a 90-pixel submenu label needs 90 +
            // 20 + 60 = 170, which replaces a width of 100 but not one of 210.
            int minW = textWidth(menuItem);
            if (menuItem instanceof JMenu) minW+= 20;
            
            if (minW + this.widthPadding > popupWidth)
                popupWidth = minW + this.widthPadding;

            popupHeight+= this.itemHeight;
            this.setPopupSize(popupWidth, this.popupHeight);
        }
        catch (Exception e)
        {}
        // The item is returned even if styling or sizing failed partway.
        return menuItem;
    }

    /**
     * Easily retrieves shortcut to items array, if any.  Otherwise, returns null
     */
    public ArrayList getItems()
    {
        // Stays null until one of the list-recording add methods runs, and never holds items from
        // add(JMenuItem), add(String) or addMenu.
        return this.items;
    }

    /**
     * Adds a subordinate submenu, self-calculates height and width
     */
    public JMenu addMenu(JMenu menu)
    {
        try
        {
            // Unlike the item add methods, the submenu keeps its own UI; only font, listener and
            // size are applied.
            menu.setFont(this.menuFont);
            super.add(menu);
            menu.addMouseListener(this.rolloverListener);

            int minW = textWidth(menu) + 20;
            if (minW + this.widthPadding > popupWidth)
                popupWidth = minW + this.widthPadding;

            popupHeight+= this.itemHeight;
            this.setPopupSize(popupWidth, this.popupHeight);
        }
        catch (Exception e)
        {
        }
        return menu;
    }

    /**
     * Adds a standard item, text only
     */
    @Override
    public JMenuItem add(String title)
    {
        try
        {
            // Built from the title alone, with no group name, and not recorded in the items list,
            // so findItem will not return it.
            LocalizedMenuItem menuItem = new LocalizedMenuItem(title);
            menuItem.setFont(this.menuFont);
            menuItem.setUI(new MenuItemIconUI());
            super.add(menuItem);

            //add event filter to capture events for redraw
            menuItem.addMouseListener(this.rolloverListener);

            int minW = textWidth(menuItem);
            if (minW + this.widthPadding > popupWidth)
                popupWidth = minW + this.widthPadding;

            popupHeight += this.itemHeight;
            this.setPopupSize(popupWidth, this.popupHeight);
            return menuItem;
        }
        catch (Exception e)
        {
            // On failure the item may already be in the popup, yet null is returned.
            e.printStackTrace();
        }
        return null;
    }

    public void removeItem(JMenuItem menuItem)
    {
        try
        {
            super.remove(menuItem);
            // Height is rebuilt from the laid-out heights of the remaining components rather than
            // itemHeight per row; the width is left as it was.
            int cnt = super.getComponentCount();
            popupHeight = 0;
            for (int i = 0; i < cnt; i++)
            {
                Component c = super.getComponent(i);
                popupHeight += c.getHeight();
            }
            setPopupSize(popupWidth, popupHeight);

            // The item is also dropped from the items list so findItem no longer returns it.
            if (this.items != null)
                this.items.remove(menuItem);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Adds a standard item with optional right side text, used when keystrokes are present
     */
    public JMenuItem addLabeledItem(String title, String itemMiddle)
    {
        try
        {
            // The middle text and this menu's group name go to the localized item.
            LocalizedMenuItem menuItem = new LocalizedMenuItem(title, itemMiddle, this.getGroupName());
            menuItem.setUI(new MenuItemIconUI());
            menuItem.setFont(this.menuFont);
            // The item is recorded before it joins the popup, so it is listed even if a later step
            // throws.
            if (this.items == null) this.items = new ArrayList();
            this.items.add(menuItem);

            super.add(menuItem);

            menuItem.addMouseListener(this.rolloverListener);

            int minW = textWidth(menuItem);

            if (minW + this.widthPadding > popupWidth)
                popupWidth = minW + this.widthPadding;

            popupHeight+= this.itemHeight;
            this.setPopupSize(popupWidth, this.popupHeight);

            return menuItem;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds a standard item with optional left side icon, text
     */
    public JMenuItem addLabeledIconItem(String title, String itemMiddle, ImageIcon icon)
    {
        try
        {
            LocalizedMenuItem menuItem = new LocalizedMenuItem(title, itemMiddle, this.getGroupName());
            // The icon is handed to the item's UI rather than set on the item.
            menuItem.setUI(new MenuItemIconUI(icon));
            menuItem.setFont(this.menuFont);
            super.add(menuItem);

            menuItem.addMouseListener(this.rolloverListener);

            if (this.items == null) this.items = new ArrayList();
            this.items.add(menuItem);

            int minW = textWidth(menuItem);

            if (minW + this.widthPadding > popupWidth)
                popupWidth = minW + this.widthPadding;

            this.popupHeight+= this.itemHeight;
            this.setPopupSize(popupWidth, this.popupHeight);
            
            return menuItem;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds a standard item with optional left side icon
     */
    public JMenuItem addIconItem(String title, ImageIcon icon)
    {
        try
        {
            // A null middle text gives an icon item with no right-side label.
            LocalizedMenuItem menuItem = new LocalizedMenuItem(title, null, this.getGroupName());

            // The item joins the popup before its UI and font are set; textWidth below still
            // measures with menuFont.
            super.add(menuItem);
            menuItem.setUI(new MenuItemIconUI(icon));
            menuItem.setFont(this.menuFont);

            if (this.items == null) this.items = new ArrayList();
            this.items.add(menuItem);

            //add event filter to capture events for redraw
            menuItem.addMouseListener(this.rolloverListener);
       
            int minW = textWidth(menuItem);

            if (minW + this.widthPadding > popupWidth)
                popupWidth = minW + this.widthPadding;

            this.popupHeight+= this.itemHeight;
            this.setPopupSize(popupWidth, this.popupHeight);

            return menuItem;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds a standard item with text and command
     */
    public JMenuItem addActionItem(Action action, String title, String subGroupName, String langCommandKey)
    {
        try
        {
            // The action sets up the item first, then the title overrides its text and the
            // resource key ties it to the given subgroup for later translation.
            LocalizedMenuItem menuItem = new LocalizedMenuItem(action);
            menuItem.setText(title);
            menuItem.setResourceKey(subGroupName,langCommandKey);

            menuItem.setUI(new MenuItemIconUI());
            menuItem.setFont(this.menuFont);
            super.add(menuItem);

            menuItem.addMouseListener(this.rolloverListener);

            if (this.items == null) this.items = new ArrayList();
            this.items.add(menuItem);

            // The title set above is what gets measured.
            int minW = textWidth(menuItem);

            if (minW + this.widthPadding > popupWidth)
                popupWidth = minW + this.widthPadding;

            this.popupHeight+= this.itemHeight;
            this.setPopupSize(popupWidth, this.popupHeight);
            return menuItem;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Retrieves the text width of the menu item
     */
    private int textWidth(JMenuItem menuItem)
    {
        try
        {
            String text = menuItem.getText();
            // Null or blank text measures 0, so such an item still takes widthPadding pixels.
            if (text == null || text.trim().length() == 0) return 0;
            // Measures with menuFont, the font every add method gives its items.
            return menuItem.getFontMetrics(this.menuFont).stringWidth(text);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // On failure the current popup width is returned, and callers add padding to it, so one
        // failed measure widens the popup by widthPadding.
        return this.popupWidth;
    }

    /**
     * Adds a separator to signal a group change
     */
    @Override
    public void addSeparator()
    {
        // A separator changes neither the stored width nor the height; the size measured at
        // showing covers it.
        super.add(new ColoredSeparator(0, Theme.separatorForeground, Theme.separatorBackground));
    }

    /**
     * Group name passed to the localized items of this menu
     */
    /** LocaleObserver: the menu's section of the language table. */
    public String getLabel()
    {
        return getGroupName();
    }

    /** LocaleObserver: the items take their texts again and the menu its width. */
    public void onClosed()
    {
        // Retranslates and remeasures each item; the height is not recalculated.
        resizeToFit();
    }

    public abstract String getGroupName();

    /**
     * Forces menu to recalculate width to best fit contents
     */
    public void resizeToFit()
    {
        try
        {
            // The width is rebuilt from minWidth, not from the current width, so after
            // retranslation it can shrink; if the longest label is 180 pixels a former width of
            // 300 becomes 240.
            int newWidth = this.minWidth;
            boolean wide = false;
            // An empty popup keeps its size.
            if (this.getComponentCount() == 0) return;

            for (int i = 0; i < this.getComponentCount(); i++)
            {
                Component c = this.getComponent(i);
                // Only Translatable components are translated and measured; a component that is a
                // JMenuItem but not Translatable does not count toward the width.
                if (c instanceof Translatable)
                {
                    ((Translatable)c).translate(this.getGroupName());

                    if (c instanceof JMenuItem)
                    {
                        int test = textWidth((JMenuItem)c);
                        if (test + this.widthPadding > newWidth)
                        {
                            newWidth = test + this.widthPadding;
                            wide = true;
                        }
                    }
                }
            }
            // When no label plus padding exceeds minWidth the stored width is kept as it was.
            if (wide)
            {
                this.popupWidth = newWidth;
                this.setPopupSize(this.popupWidth, this.popupHeight);
            }
        }
        catch (Exception e) {}
    }

    public void setUserData(Object o)
    {
        this.userData = o;
    }

    public Object getUserData()
    {
        return this.userData;
    }

    @Override
    public void setVisible(boolean showOrHide)
    {
        try
        {
            // The popup is shown first; selection clearing and measuring then work on the live
            // components.
            super.setVisible(showOrHide);

            if (showOrHide)
            {
                if (this.clearSelectionOnShow)
                    this.getSelectionModel().clearSelection();

                // Measuring runs after every showing, so the size set by the add methods is
                // replaced by the one measured here.
                measureMenu((AutoSizePopupMenu)this);
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Resets the item states and resizes the popup to its visible elements
     */
    private void measureMenu(JPopupMenu menu)
    {
        try
        {
            MenuElement elements[] = menu.getSubElements();
            // The width starts at the stored width and can only grow here, while the height is
            // rebuilt from zero at itemHeight per visible element.
            int maxWidth = this.popupWidth, height = 0;

            if (elements != null && elements.length > 0)
            {
                for (int i = 0; i < elements.length; i++)
                {
                    // JMenu is checked before JMenuItem because a JMenu is also a JMenuItem.
                    if (elements[i] instanceof JMenu)
                    {
                        JMenu subMenu = (JMenu)elements[i];
                        resetMenuState(subMenu);

                        if (subMenu.isVisible())
                        {
                            maxWidth = Math.max(maxWidth, subMenu.getSize().width);
                            // A visible submenu counts as one row whatever its own contents.
                            height += this.itemHeight;
                        }
                    }

                    else if (elements[i] instanceof JMenuItem)
                    {
                        JMenuItem item = (JMenuItem)elements[i];
                        resetItemState(item);

                        if (item.isVisible())
                        {
                            maxWidth = Math.max(maxWidth, item.getSize().width);
                            height += this.itemHeight;
                        }
                    }

                    else if (elements[i] instanceof JPopupMenu)
                    {
                        JPopupMenu subMenu = (JPopupMenu)elements[i];
                        // Recurses into the nested popup; that call also sets this menu's size,
                        // but the outer call sets it again at the end, so the outer sizing wins.
                        measureMenu(subMenu);

                        if (subMenu.isVisible())
                        {
                            maxWidth = Math.max(maxWidth, subMenu.getSize().width);
                            height += this.itemHeight;
                        }
                    }
                }
                // Only reached when there are sub-elements, so an empty popup keeps its previous
                // size; elements that are not menus, items or popups add no height.
                this.setPopupSize(maxWidth, height);
            }
        }
        catch (Exception e)
        {
        }
    }

    public Object findItem(String name)
    {
        if (this.items != null)
        {
            try
            {
                // The first item whose text equals the name, ignoring case, is returned; an item
                // with null text throws, and the catch then ends the search with null.
                for(int i=0; i<this.items.size(); i++)
                {
                    Object o = this.items.get(i);
                    if (o instanceof JMenuItem)
                    {
                        JMenuItem item = (JMenuItem)o;
                        if (item.getText().equalsIgnoreCase(name))
                            return o;
                    }
                }
            }
            catch (Exception e)
            {
            }
        }
        return null;
    }

    private void resetMenuState(JMenu menu)
    {
        try
        {
            // Clearing armed, rollover and pressed stops an item from looking hovered or pressed
            // when the popup is shown again.
            menu.getModel().setArmed(false);
            menu.getModel().setRollover(false);
            menu.getModel().setPressed(false);
            // Sets the model's enabled flag to match the component's own enabled state.
            if (menu.isEnabled())
            {
                menu.getModel().setEnabled(true);
            }
            else
                menu.getModel().setEnabled(false);
            menu.repaint();

            // Walks the submenu's sub-elements so nested items are reset the same way.
            MenuElement elements[] = menu.getSubElements();
            if (elements != null && elements.length > 0)
            {
                for (int i = 0; i < elements.length; i++)
                {
                    if (elements[i] instanceof JMenu)
                        resetMenuState((JMenu)elements[i]);
                    else if (elements[i] instanceof JMenuItem)
                        resetItemState((JMenuItem)elements[i]);
                    else if (elements[i] instanceof JPopupMenu)
                        measureMenu((JPopupMenu)elements[i]);
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    private void resetItemState(JMenuItem item)
    {
        try
        {
            // Resets the item's states the same way resetMenuState resets a submenu.
            item.getModel().setArmed(false);
            item.getModel().setRollover(false);
            item.getModel().setPressed(false);
            if (item.isEnabled())
            {
                item.getModel().setEnabled(true);
            }
            else
                item.getModel().setEnabled(false);
            item.repaint();

            // Plain items usually have no sub-elements, but any that are returned are reset and
            // measured like a submenu's.
            MenuElement elements[] = item.getSubElements();
            if (elements != null && elements.length > 0)
            {
                for (int i = 0; i < elements.length; i++)
                {
                    if (elements[i] instanceof JMenu)
                        this.resetMenuState((JMenu)elements[i]);
                    else if (elements[i] instanceof JMenuItem)
                        this.resetItemState((JMenuItem)elements[i]);
                    else if (elements[i] instanceof JPopupMenu)
                        measureMenu((JPopupMenu)elements[i]);
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    protected void finalize() throws Throwable
    {
         try
         {
             // Runs release when the object is finalized, and super.finalize still runs in the
             // finally block if release throws.
             this.release();
         }
         finally
         {
            super.finalize();
         }
    }

    protected void release()
    {
         try
         {
            this.userData = null;
            this.rolloverListener = null;
            // The list is emptied before the field is dropped, so code still holding it from
            // getItems sees an empty list.
            if (this.items != null) this.items.clear();
            
            this.items = null;
         }
         catch (Exception e)
         {
         }
    }

    /**
     * Static package-level hooks that let code outside this class reach the private highlight
     * methods for a given menu.
     */
    static void forwardEnter(AutoSizePopupMenu caller, MouseEvent e)
    {
        caller.highlightOnEnter(e);
    }

    static void forwardExit(AutoSizePopupMenu caller, MouseEvent e)
    {
        caller.clearHighlightOnExit(e);
    }
}
