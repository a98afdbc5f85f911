/*
 * A label that holds menu-bar styling state (colors, fonts, gradient, insets, title) and a list of
 * items. notifyItems pushes the current title to each item that is a TitledComponent. reset, which
 * also runs at finalization, clears the item list, the shared cache and the gradient menu bar,
 * then nulls every field.
 */
package arel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JMenuBar;

public class MenuBarLabel extends JLabel
{
	private JMenuBar menuBar;
	private GradientPaint gradient;
	private Insets insets;
	private GradientMenuBar gradientMenuBar;
	private Color primaryColor;
	private Color secondaryColor;
	private Font primaryFont;
	protected ArrayList items;
	private Font secondaryFont;
	private String title;
	/**
	 * Static, so it is shared by every instance; a reset on any one instance clears and nulls it
	 * for all of them.
	 */
	private static Hashtable cache = null;
	
	/**
	 * Returns the stored field instead of computing insets from a border; after reset this is
	 * null.
	 */
	public Insets getInsets()
	{
		return this.insets;
	}
		
	protected void finalize() throws Throwable
	{
        try
        {
            reset();
        }
        finally
        {
        	super.finalize();
        }
    }
    
    protected void reset()
    {
    	try
        {
    		if (cache != null)
    		{
    			cache.clear();
    		}
    		
    		if (items != null)
    		{
    			items.clear();
    		}
    		
    		if (gradientMenuBar != null)
    		{	
    			gradientMenuBar.clearGradient();
    		}
    		
    		menuBar = null;
            gradient = null;
            insets = null;
            gradientMenuBar = null;
            primaryColor = null;
            secondaryColor = null;
            primaryFont = null;
            items = null;
            secondaryFont = null;
            title = null;
            cache = null;
        }
        catch (Exception ex)
        {}
    }
    
    public void notifyItems()
	{
    	int di = Config3.mode;
    	
    	try
    	{
    		// A null list, as after reset, makes this a no-op.
    		if (items != null)
    		{
    			int i= 0;
				while (i < items.size())
				{
					Object item = items.get(i);
					
					if (di != 0)
					{
						return;
					}
					
					// Entries that are not TitledComponent are skipped.
					if (item instanceof TitledComponent)
					{
						((TitledComponent)item).setTitle(title);
					}
					
					i++;
				}
    		}
	    }
        catch (Exception ex)
        {}
	}
}
