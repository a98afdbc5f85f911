/*
 * Loads one image resource as a sprite sheet, cuts four 11x11 tiles from its top row and keeps
 * each tile as a ByteBuffer in static fields. Every instance shares these fields, so the static
 * loaded flag makes the loading run only once. reset empties the buffers and clears the flag so
 * that the next construction loads them again.
 */
package arel;

class IconSheet3 extends DisplayOptions
{

    /**
     * Set to true before the image is read. If the read or a conversion throws, the constructor
     * only prints the trace, and later constructions still skip loading until reset() is called.
     */
    public static boolean loaded = false;
    public static java.nio.ByteBuffer icon0 = null;
    public static java.nio.ByteBuffer icon1 = null;
    public static java.nio.ByteBuffer icon2 = null;
    public static java.nio.ByteBuffer icon3 = null;
    
    public IconSheet3()
    {
        try
        {
            if(loaded)
            {
                return;
            } else
            {
                loaded = true;
                java.awt.image.BufferedImage imageQ = javax.imageio.ImageIO.read(ImageResources.getResource(ImageResources.voiceIcons));
                // Tile n starts at x = 11 * n on row 0. For example, voiceIcon3 covers columns 33
                // to 43, so the sheet must be at least 44 pixels wide and 11 high, or getSubimage
                // throws.
                java.awt.image.BufferedImage voiceIcon0 = imageQ.getSubimage(0, 0, 11, 11);
                java.awt.image.BufferedImage voiceIcon1 = imageQ.getSubimage(11, 0, 11, 11);
                java.awt.image.BufferedImage voiceIcon2 = imageQ.getSubimage(22, 0, 11, 11);
                java.awt.image.BufferedImage voiceIcon3 = imageQ.getSubimage(33, 0, 11, 11);
                icon0 = ImageConverter.toByteBuffer(voiceIcon0);

            	icon1 = ImageConverter.toByteBuffer(voiceIcon1);
            
        
            	icon3 = ImageConverter.toByteBuffer(voiceIcon3);
            
        
            	icon2 = ImageConverter.toByteBuffer(voiceIcon2);

                voiceIcon0 = null;
                voiceIcon1 = null;
                voiceIcon2 = null;
                voiceIcon3 = null;
                imageQ = null;
                return;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Turns the flag off first so that a later constructor reloads the icons. Each non-null buffer
     * then has clear() called on it, which resets its position and limit, and is set to null. Any
     * exception ends the method silently.
     */
    public static void reset()
    {
        try
        {
            loaded = false;
            if(icon0 != null)
            {
                icon0.clear();
                icon0 = null;
            }            
            if(icon1 != null)
            {
                icon1.clear();
                icon1 = null;
            }
            if(icon3 != null)
            {
                icon3.clear();
                icon3 = null;
            }
            if(icon2 != null)
            {
                icon2.clear();
                icon2 = null;
            }
        }
        catch(Exception exception)
        {
            return;
        }
    }
}
