/*
 * Pairs a name with an Image; both fields are public and may be null, and clear() sets them back
 * to null.
 */
package arel;

import java.awt.Image;

class ImageEntry
{
    public String name = null;
    public Image image = null;

    public ImageEntry()
    {
    }

    public ImageEntry(String name, Image image)
    {
        this.image = image;
        this.name = name;
    }

    @Override
    protected void finalize()
            throws Throwable
    {
        // Before the object is collected, clear() drops both references, and the finally block
        // still runs the superclass finalizer if clear throws.
        try
        {
            clear();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void clear()
    {
        try
        {
            this.name = null;
            this.image = null;
        }
        catch (Exception localException)
        {
        }
    }
}
