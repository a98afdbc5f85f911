package arel;

import arel.ui.Theme;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * This JLabel UI paints the owner's image on the background and the badge
 * icon on top of it.
 */
class ImageLabelUI extends BasicLabelUI implements Theme
{

    /**
     * The badge icon image.
     */
    private Image image = null;

    /**
     * The x coordinate of the badge icon.
     */
    private int imageX = 0;

    /**
     * The y coordinate of the badge icon.
     */
    private int imageY = 0;
    final ImageTextField owner;

    /**
     * Creates a new "ImageLabelUI".
     */
    public ImageLabelUI(ImageTextField textField)
    {
        super();

        this.owner = textField;
    }

    /**
     * Called when this UI is installed on the component.
     */
    @Override
    protected void installDefaults(JLabel item)
    {
        try
        {
            super.installDefaults(item);

            /*
             * If the owner has a badge, load the badge icon and place it one
             * pixel inside the badge's origin.
             */
            if (ImageTextField.getBadge(owner) != null)
            {
                image = ImageResources.getImage(ImageResources.BADGE_ICON);
                imageX = ImageTextField.getBadge(owner).getBounds().x + 1;
                imageY = ImageTextField.getBadge(owner).getBounds().y + 1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } //end try/catch

    } //end installDefaults

	/**
     * Paints the owner's image scaled over the whole component and the badge
     * icon on top of it.
     */
    @Override
    public void paint(Graphics g, JComponent c)
    {
        try
        {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_RENDERING,
                    RenderingHints.VALUE_RENDER_QUALITY);
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BICUBIC);

            int width = c.getWidth();
            int height = c.getHeight();

            //Render the background image
            if (ImageTextField.getImage(owner) != null)
            {
                g2.drawImage(ImageTextField.getImage(owner), 0, 0, width, height, null);
            }

	        //end if

	        if (image != null)
	        {
	            g2.drawImage(image, imageX, imageY, null);
	        }
	        //end if
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } //end try/catch

    }

    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            releaseImage();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void releaseImage()
    {
        try
        {
            image = null;
        }
        catch (Exception e)
        {
        }
    }
} //end class
