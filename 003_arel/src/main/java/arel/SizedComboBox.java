/*
 * A JComboBox over a SortedComboBoxModel that keeps a running size in its size field: measureItem
 * adds 16 pixels of height per item up to a cap and widens to the longest item text plus padding.
 * The constructor, addItem, setWidth and setWidthLocked all update that one Dimension, and locking
 * pins the width to the component's current width. Item lookup and selection go through the sorted
 * model when one is set, and through JComboBox's own list otherwise. syncSelection refreshes
 * LabelItem and SpecialItem entries, refreshes the model, and selects the formerly selected entry
 * again by its key.
 */
package arel;

import arel.ui.Theme;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;

public class SizedComboBox extends JComboBox
{
    private FontMetrics metrics			= null;
    /**
     * Added to the measured text width; an item 80 pixels wide makes the width at least 100.
     */
    private int			padding			= 20;
    /**
     * Starts 60 wide and 0 high; a height of 0 means no item has been measured yet.
     */
    private Dimension	size			= new Dimension(60, 0);
    /**
     * Height cap: from 6 and 16 per item, height reaches 118 after 7 items, and an 8th would give
     * 134, which is not below 120, so it stops.
     */
    private int			maxHeight		= 120;
    private SortedComboBoxModel	model	= null;
    private KeyEvent	lastKey			= null;
    /**
     * When true, item text no longer affects the width, which follows getWidth instead.
     */
    private boolean		widthLocked		= false;
    
    public SizedComboBox(SortedComboBoxModel model)
    {
        super();
        try
        {
            this.model = model;
            // Items are measured before setModel so the size covers every initial entry; with
            // Config3.flag nonzero the constructor returns after the first item, leaving the
            // model, font and renderer unset.
            model.getItems();
            ArrayList<Object> items = (ArrayList<Object>) this.model.getItems();
            for(int i = 0;i < items.size();i++)
            {
            	this.measureItem(items.get(i));
            	if(Config3.flag != 0)
        			return;
            }
            this.setModel(model);
            this.setFont(Theme.baseFont);
            this.setRenderer(new ItemRenderer());
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
    }
    
    /**
     * Acts only on a real change; updateWidth then brings the stored width in line with the
     * component.
     */
    public void setWidthLocked(boolean locked)
    {
        try
        {
            if(this.widthLocked != locked)
            {
                this.widthLocked = locked;
                this.updateWidth();
            }
        }
        catch(Exception e) { }
    }
    
    /**
     * When locked, the stored width becomes exactly getWidth; when unlocked it only grows, so a
     * stored 120 with a 150-pixel component becomes 150, while a 90-pixel component leaves it at
     * 120.
     */
    private void updateWidth()
    {
        try
        {
            int width = this.getWidth();
            if(this.widthLocked)
            {
                this.size.width = width;
            }
            if(width > this.size.width)
            {
                this.size.width = width;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * When unlocked, stores the requested width, creating size again if releaseResources cleared
     * it, and stops while Config3.flag is 0; when locked the argument is ignored and the current
     * component width is stored.
     */
    public void setWidth(int width)
    {
        try
        {
            if(!this.widthLocked)
            {
                if(this.size == null)
                {
                    this.size = new Dimension(width, 0);
                }
                this.size.width = width;
                if(Config3.flag == 0)
                {
                    return;
                }
            }
            if(this.size == null)
            {
                this.size = new Dimension(this.getWidth(), 0);
            }
            this.size.width = this.getWidth();
        }
        catch(Exception e) { }
    }
    
    /**
     * Counts from the sorted model when one is set, otherwise from JComboBox's own list. A null
     * entry matches only a null item.
     */
    public boolean containsItem(Object item)
    {
        try
        {
            int maxSize = 0;
            if(this.model != null)
            {
                maxSize = this.model.getSize();
                if(Config3.flag != 0)
                {
                	maxSize = this.getItemCount();
                }
            }
            else
            {
            	maxSize = this.getItemCount();
            }
            for(int i = 0;i < maxSize;i++)
            {
                Object itemAt = this.getItemAt(i);
                // Null-aware comparison in which equals is called on the stored entry, not on the
                // argument; an empty list gives false.
                boolean equFlag = itemAt == null ? item == null : itemAt.equals(item);
                // With Config3.flag nonzero only the first entry is compared.
                if(Config3.flag != 0)
                {
                    return equFlag;
                }
                if(equFlag)
                {
                    return true;
                }
                if(Config3.flag != 0)
                    return false;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Indexes into the sorted model when one was given; JComboBox's own lookup is used only
     * without it.
     */
    public Object getItemAt(int index)
    {
        if(this.model != null)
        {
            return this.model.getElementAt(index);
        }
        return super.getItemAt(index);
    }
    
    /**
     * With a sorted model the item goes only to that model unless Config3.flag is nonzero, in
     * which case JComboBox adds it as well; the size is measured again in every case.
     */
    public void addItem(Object item)
    {
        try
        {
            if(this.model != null)
            {
                this.model.addItem(item);
                if(Config3.flag != 0)
                {
                    super.addItem(item);
                }
            }
            else
            {
                super.addItem(item);
            }
            this.measureItem(item);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Each call grows the height by 16 unless that would reach maxHeight, then widens to text
     * width plus padding if that is larger; this method never shrinks the width.
     */
    private void measureItem(Object item)
    {
        try
        {
            if(this.size.height == 0)
            {
                this.size.height = 6;
            }
            if(this.size.height + 16 < this.maxHeight)
            {
                this.size.height += 16;
            }
            if(!this.widthLocked)
            {
                if(this.metrics == null)
                {
                    // Measured with Theme.smallFont; the metrics are created on first use and then
                    // reused.
                    this.metrics = this.getFontMetrics(Theme.smallFont);
                }
                // A null item throws here, and the catch leaves the height already increased but
                // the width unchanged.
                int stringWidth = this.metrics.stringWidth(item.toString());
                if(stringWidth + this.padding > this.size.width)
                {
                    this.size.width = stringWidth + this.padding;
                }
                if(Config3.flag == 0)
                {
                    return;
                }
            }
            this.size.width = this.getWidth();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * After JComboBox's own selection handling, the item is also set directly on the current
     * model.
     */
    public void setSelectedItem(Object item)
    {
        super.setSelectedItem(item);
        if(this.getModel() != null)
        {
            this.getModel().setSelectedItem(item);
        }
    }
    
    /**
     * Keys, not indices, are carried across model.refresh: the key of the entry at the selected
     * index is captured while each LabelItem and SpecialItem is refreshed, and afterwards the
     * entry is looked up again, a SpecialItem taking precedence. If nothing was selected (index
     * -1), or the selected entry is neither type, nothing is selected again.
     */
    public void syncSelection()
    {
        try
        {
            if(this.model != null)
            {
                int selectedIndex = this.getSelectedIndex();
                String reactKey = null;
                String infoKey = null;
                ArrayList<Object> items = (ArrayList<Object>) this.model.getItems();
                if(items != null)
                {
                    for(int i = 0;i < items.size();i++)
                    {
                        Object object = items.get(i);
                        // Config3.flag nonzero ends the sync before any refresh or reselection.
                        if(Config3.flag != 0)
                            return;
                        if(object instanceof LabelItem)
                        {
                            LabelItem labelItem = (LabelItem) object;
                            labelItem.refreshLabel();
                            if(selectedIndex == i)
                            {
                                infoKey = labelItem.key;
                            }
                            continue;
                        }
                        if(object instanceof SpecialItem)
                        {
                            SpecialItem reactItem = (SpecialItem)object;
                            reactItem.refreshItem();
                            if(selectedIndex == i)
                            {
                                reactKey = reactItem.key;
                            }
                        }
                    }
                }
                this.model.refresh();
                if(reactKey != null)
                {
                    this.selectSpecialItem(reactKey);
                }
                else if(infoKey != null)
                {
                    this.selectPlainItem(infoKey);
                }
            }
        }
        catch(Exception e) { }
    }
    
    /**
     * Selects the first LabelItem whose key matches ignoring case, both in the model and by index;
     * with no match index 0 is selected, and a null key changes nothing. On an empty list
     * setSelectedIndex(0) throws, and the catch ends the call.
     */
    public void selectPlainItem(String key)
    {
        try
        {
            int selIndex = 0;
            if(key == null)
            {
                return;
            }
            if(this.model != null)
            {
                ArrayList<Object> items = (ArrayList<Object>) this.model.getItems();
                if(items != null)
                {
                    for(int i = 0; i < items.size(); i++)
                    {
                        if(Config3.flag != 0)
                        	return;
                        if(items.get(i) instanceof LabelItem)
                        {
                            LabelItem item = (LabelItem)items.get(i);
                            if(item.key.compareToIgnoreCase(key) == 0)
                            {
                                selIndex = i;
                                this.model.setSelectedItem(item);
                                if(Config3.flag == 0)
                                    break;
                            }
                        }
                        if(Config3.flag != 0)
                        	break;
                    }
                }
            }
            super.setSelectedIndex(selIndex);
        }
        catch(Exception e) { }
    }
    
    /**
     * Same search as selectPlainItem but over SpecialItem entries; index 0 is selected when no key
     * matches.
     */
    public void selectSpecialItem(String key)
    {
        try
        {
            int selIndex = 0;
            if(this.model != null)
            {
                ArrayList<Object> items = (ArrayList<Object>) this.model.getItems();
                if(items != null)
                {
                    for(int i = 0; i < items.size(); i++)
                    {
                        if(Config3.flag != 0)
                        	return;
                        if(items.get(i) instanceof SpecialItem)
                        {
                        	SpecialItem item = (SpecialItem) items.get(i);
                            if(item.key.compareToIgnoreCase(key) == 0)
                            {
                                selIndex = i;
                                this.model.setSelectedItem(item);
                                if(Config3.flag == 0)
                                    break;
                            }
                        }
                        if(Config3.flag != 0)
                        	break;
                    }
                }
            }
            super.setSelectedIndex(selIndex);
        }
        catch(Exception e) { }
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
     * After this, calls that use size or the model end in their catch blocks or fall back to
     * JComboBox's own list; setWidth creates size again.
     */
    protected void releaseResources()
    {
        try
        {
            this.metrics = null;
            this.size = null;
            this.model = null;
            this.lastKey = null;
        }
        catch(Exception ex) { }
    }
}
