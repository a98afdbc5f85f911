/*
 * A plain panel whose insets come from a cached Insets object, which setBorder refreshes from the
 * border rather than leaving the component to compute them on each call.
 */
package arel.ui;

import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.Border;

public class RContentPane extends JPanel
{
    private Insets mInsets = new Insets(0, 0, 0, 0);
    
    public RContentPane(){}

    @Override
    public Insets getInsets()
    {
        // Returns the cached object itself, so a caller that changes it changes this panel's
        // insets. After close, this returns null.
        return mInsets;
    }
    
    @Override
    public void setBorder(Border b)
    {
        try
        {
            super.setBorder(b);
            
            if (b == null)
            {
                // The field can be null here if setBorder runs before field initialisers, for
                // example from a superclass constructor, or after close.
                if (mInsets == null)
                    mInsets = new Insets(0, 0, 0, 0);
                
                mInsets.set(0, 0, 0, 0);
                return;
            }

            mInsets = null;
            // The border's insets are taken once here. A border whose insets change later is not
            // re-read until setBorder is called again.
            mInsets = b.getBorderInsets(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            close();
        }
        finally
        {
            super.finalize();
        }
        
    }
    
    protected void close()
    {
        try
        {
            // Dropping the cached insets makes later getInsets calls return null, until a null
            // border is set and the insets are re-created.
            mInsets = null;
        }
        catch (Exception e)
        {
        }
    }
    
}
