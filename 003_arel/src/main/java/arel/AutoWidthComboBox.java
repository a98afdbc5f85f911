/*
 * A combo box whose popup widens to fit its widest item text plus padding, and grows 16 pixels
 * taller per added item up to a cap. Both sizes live in popupSize. Outside doLayout, getSize
 * reports the larger of the real width and popupSize.width, so layout uses the real width while
 * other callers see the wider value. setWidthFixed pins the popup width to the current component
 * width, and addItem then stops measuring text. The constructors install the theme font, editor,
 * renderer and a resize listener before any items are added.
 */
package arel;

import arel.ui.Theme;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JComboBox;

public class AutoWidthComboBox extends JComboBox
{
    /**
     * Measured lazily on the first addItem from Theme.defaultFont, not from the combo's own font.
     */
    private FontMetrics fontMetrics = null;
    /**
     * Added to the measured text width: a 70-pixel label asks for a 90-pixel popup.
     */
    private int textPadding = 20;
    /**
     * The height starts at 0, is seeded to 6 on the first add and then grows by 16 per item while
     * it stays under maxPopupHeight.
     */
    private Dimension popupSize = new Dimension(60, 0);
    private int maxPopupHeight = 120;
    /**
     * Width that removeAllItems restores; set by setPopupWidth, or by updateWidth when the width
     * is fixed.
     */
    private int popupWidth = 60;
    private boolean widthFixed = false;
    private KeyEvent lastKeyEvent = null;
    /**
     * True only while doLayout runs, so getSize returns the real size during layout.
     */
    private boolean layingOut = false;
    
    public AutoWidthComboBox()
    {
        super();
       
        try
        {	
        	initComponents();
        }
        catch (Exception ex)
        {}
    }

    /**
     * Items go through the overriding addItem so each one updates popupSize; with Config3.mode
     * nonzero only the first item is added.
     */
    public AutoWidthComboBox(Vector items)
    {
    	super();
    	int di = Config3.mode;
    	
    	try
        {
    		initComponents();
		
    		int i = 0;
        	while (i < items.size())
        	{
        		addItem(items.get(i));
        		i++;
        		
        		if (di != 0)
        		{
        			break;
        		}
        	}
        }
        catch (Exception ex)
        {}
    }
    
    public AutoWidthComboBox(Object[] items)
    {
    	super();
    	int di = Config3.mode;
    	
    	try
        {
    		initComponents();
		
    		int i = 0;
        	while (i < items.length)
        	{
        		addItem(items[i]);
        		i++;
        		
        		if (di != 0)
        		{
        			break;
        		}
        	}
        }
        catch (Exception ex)
        {}
    }
    

    private void initComponents()
    {
    	try
    	{
    		setFont(Theme.comboFont);
    		setEditor(new ComboEditorAdapter());
    		setRenderer(new ItemRenderer());
    		addComponentListener(new PanelResizeListener2(this));
    	}
    	catch (Exception ex)
    	{}
    }
    
    /**
     * Acts only on a change of state; updateWidth then applies the new setting.
     */
    public void setWidthFixed(boolean fixed)
    {
        try
        {  
            if (widthFixed != fixed)
            {
            	widthFixed = fixed;
            	updateWidth();
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * When fixed, both popup widths take the current width. Otherwise the popup only widens: a
     * 150-pixel combo lifts a popup width of 90 to 150, while a popup width of 200 stays.
     */
    private void updateWidth()
    {
    	try
    	{
    		int w = getWidth();
    		
    		if (widthFixed == true)
    		{
    			popupSize.width = w;
    			popupWidth = w;
    		}
    		
    		if (w > popupSize.width)
    		{
    			popupSize.width = w;
    		}
    	}
    	catch (Exception ex)
		{
    		ex.printStackTrace();
		}
    }
    
    /**
     * When the width is not fixed, the argument replaces the popup width outright, even if it is
     * narrower than the widest item. When fixed, the argument is ignored and the component's
     * current width is used.
     */
    public void setPopupWidth(int width)
    {
    	int di = Config3.mode;
    	
    	try
        {
            if (widthFixed != true)
            {
            	// popupSize is nulled only by releaseResources, so it is recreated here.
            	if (popupSize == null)
            	{
            		popupSize = new Dimension(width, 0);
            		
            		if (di != 0)
            		{
            			popupSize.width = width;
            		}
            	}
                else
                {
                	popupSize.width = width;
                }
            	
            	popupWidth = width;
            	
               	if (di == 0)
            	{
            		return;
            	}
            }
            
            popupWidth = getWidth();
            
            if (popupSize == null)
            {
            	popupSize = new Dimension(popupWidth, 0);
            	
            	if (di == 0)
            	{
            		return;
            	}
            }
            
            popupSize.width = popupWidth;
        }
        catch (Exception ex)
        {}
    }

    
    /**
     * Two Strings compare trimmed and case-insensitively, so " Bob " matches "bob"; other values
     * use equals, and null matches only null.
     */
    public boolean containsItem(Object item)
    {
    	int di = Config3.mode;
    	
    	try
    	{
    		int size = getItemCount();
    		
    		int i = 0;
    		while (i < size)
    		{
    			Object itemAt = getItemAt(i);
    			
    			boolean b = itemAt instanceof String;
    			
    			if (di != 0)
    			{
    				return b;
    			}
	
    			if (b && item instanceof String)
    			{
    				if (((String)itemAt).trim().equalsIgnoreCase(((String)item).trim()))
    				{
    					return true;
    				}
    			}
    			else if (itemAt == null ? item == null : itemAt.equals(item))
    			{
    				return true;
    			}	
    			
    			i++;
    		}
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    	
        return false;
    }
               
    public void addItem(Object item)
    {
        try
        {
            // The superclass adds the item first; popupSize is adjusted afterwards.
            super.addItem(item);
            
            // height
            if (popupSize.height == 0)
            {
            	popupSize.height = 6;
            }
            
            if (popupSize.height + 16 < maxPopupHeight)
            {
                popupSize.height = popupSize.height + 16;
            }
            
            // width
            if (widthFixed == false)
            {
	            if (fontMetrics == null)
	            {
	                fontMetrics = getFontMetrics(Theme.defaultFont);
	            }
	
	            int w = fontMetrics.stringWidth(item.toString());
	            
	            if (w + textPadding > popupSize.width)
	            {
	                popupSize.width = w + textPadding;
	            }
	            
	            if (Config3.mode == 0)
	            {
	            	return;
	            }
            }
            
            // Reached when the width is fixed: the popup width follows the component width.
            popupSize.width = getWidth();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Resets the popup to popupWidth wide and zero high, so the next addItem restarts the height
     * from the 6-pixel seed.
     */
    public void removeAllItems()
    {
        try
        {
            super.removeAllItems();
            
            if (popupSize == null)
            {
            	popupSize = new Dimension(popupWidth, 0);
            	
            	if (Config3.mode == 0)
            	{
            		return;
            	}
            }
            
            popupSize.setSize(popupWidth, 0);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
  
    protected void finalize() throws Throwable
    {
    	try
    	{
    		releaseResources();
    	}
    	finally
    	{
    		super.finalize();
    	}
    }
    
    protected void releaseResources()
    {
    	try
    	{
    		fontMetrics = null;
    		popupSize = null;
    		lastKeyEvent = null;
    	}
    	catch (Exception ex)
    	{}
    }
    
    /**
     * The flag is cleared in finally, so an exception during layout cannot leave getSize reporting
     * the real width.
     */
    public void doLayout()
    {
        try
        {
            layingOut = true;
            super.doLayout();
        }
        finally
        {
            layingOut = false;
        }
    }

    /**
     * Outside layout a real width of 80 with a popup width of 130 returns 130; the height is never
     * changed.
     */
    public Dimension getSize()
    {
        Dimension size = super.getSize();
        
        if (!layingOut && popupSize != null)
        {
            size.width = Math.max(size.width, popupSize.width);
        }
        
        return size;
    }
    
    /**
     * Static package-level entry that lets other classes rerun the private updateWidth.
     */
    static void refreshWidth(AutoWidthComboBox comboBox)
	{
	    comboBox.updateWidth();
	}
}
