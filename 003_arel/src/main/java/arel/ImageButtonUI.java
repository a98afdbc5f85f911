/*
 * Paints Swing buttons from skin images. Each of five states (normal, rollover, pressed, disabled,
 * selected) gets a cell cut from a horizontal image strip, and paint stretches the cell matching
 * the button model over the whole component before BasicButtonUI draws text and icon on top.
 * Strips come from a caller's URL in two constructors, or from one of three built-in skins, small,
 * medium or large. For those, the first constructor records a size class chosen from the
 * component's preferred width. installDefaults strips the button's border and opacity and defers
 * skin loading to the event queue through ButtonSkinLoader. paintText can add an offset copy of
 * the label in a chosen colour.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class ImageButtonUI extends BasicButtonUI implements Theme {

   protected final short normalState = 0;
   protected final short rolloverState = 1;
   protected final short pressedState = 2;
   protected final short selectedState = 3;

   /**
    * 0, 1 or 2 is chosen from the preferred width in the first constructor, and 3 marks a skin cut
    * from a caller's URL; the default of 1 stays if measuring fails. getSizeClass exposes it to
    * package code.
    */
   private short sizeClass = 1;
   /**
    * Size of one state cell; the defaults equal the medium skin's 90×21 cell.
    */
   protected int height = 21;
   protected int width = 90;
   /**
    * While overlayEnabled is true, paint draws overlayImage in place of every state image.
    */
   private Image overlayImage = null;
   private boolean overlayEnabled = false;
   private boolean textColorSet = false;
   private Color textColor = null;
   private Image normalImage = null;
   private Image rolloverImage = null;
   private Image pressedImage = null;
   private Image disabledImage = null;
   private Image selectedImage = null;
   private int textShiftOffset = 0;

   public static ComponentUI createUI(JComponent c) {
       return new ImageButtonUI(c);
   }
   
   public ImageButtonUI(JComponent c)
   {
       super();
       try {
           // Example: a preferred width of 85 gives class 1 and a width of 120 gives class 2;
           // exactly 80 still counts as class 0.
           int b = c.getPreferredSize().width;
           if(b <= 80)
           {
               sizeClass = 0;
           }
           else if(b <= 90)
           {
               sizeClass = 1;
           }
           else
               sizeClass = 2;
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }
   }        

   /**
    * Cuts each aWidth×aHeight cell from the top row at the given x offset. If getSubimage throws
    * for an offset beyond the image, the error is printed, the cells not yet cut stay null and
    * width and height keep their defaults.
    */
   public ImageButtonUI(JComponent c, URL imageURL, int aWidth, int aHeight, 
   int normalX, int rolloverX, int pressedX, int disabledX, int selectedX)
   {
       try {
    	 sizeClass = 3;
         BufferedImage img = ImageIO.read(imageURL);
         if (img != null) {
           normalImage = img.getSubimage(normalX, 0, aWidth, aHeight);
           rolloverImage = img.getSubimage(rolloverX, 0, aWidth, aHeight);
           pressedImage = img.getSubimage(pressedX, 0, aWidth, aHeight);
           disabledImage = img.getSubimage(disabledX, 0, aWidth, aHeight);
           selectedImage = img.getSubimage(selectedX, 0, aWidth, aHeight);
         }
         img = null;
         height = aHeight;
         width = aWidth;
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }
   }

   /**
    * Splits the strip into five equal cells: a 450×21 image yields 90-wide cells at x 0, 90, 180,
    * 270 and 360. Integer division drops any leftover columns. A null read keeps the default size
    * and leaves all cells null.
    */
   public ImageButtonUI(URL imageURL)
   {
       try {
    	 sizeClass = 3;
         BufferedImage img = ImageIO.read(imageURL);
         if (img != null) {
        	 width = img.getWidth() / 5;
        	 height = img.getHeight();
           normalImage = img.getSubimage(0, 0, width, height);
           rolloverImage = img.getSubimage(width, 0, width, height);
           pressedImage = img.getSubimage(width * 2, 0, width, height);
           disabledImage = img.getSubimage(width * 3, 0, width, height);
           selectedImage = img.getSubimage(width * 4, 0, width, height);
         }
         img = null;
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }
   }   
   
    public void setTextColor(Color c)
    {
        try {
            // paintText uses the colour only when this flag is set and the colour is non-null.
            textColorSet = true;
            textColor = c;
        }
        catch(Exception ex) {}
    }   
   
   /**
    * Removing the border and opacity leaves only the skin images behind the text; the images
    * themselves are loaded after this returns.
    */
   protected void installDefaults(AbstractButton b) {
       try {
            b.setRolloverEnabled(true);
            b.setFont(DEFAULT_FONT);
            b.setBorder(null);
            b.setBorderPainted(false);
            b.setIconTextGap(6);        
            b.setOpaque(false);
            loadImagesLater();
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }
   }
   
   
    protected void loadImagesLater()
    {
        try {
            // invokeLater runs the loader on the AWT event thread after events already queued, not
            // during installDefaults.
            Runnable imageLoader = new ButtonSkinLoader(this);
            EventQueue.invokeLater(imageLoader);
            imageLoader = null;
        }
        catch(Exception ex) {}
    }

    protected void refreshLayout()
    {
    }
    
    /**
     * The small strip holds five 80-wide cells at x 0, 80, 160, 240 and 320, in the order normal,
     * rollover, pressed, disabled, selected.
     */
    protected void loadSmallSkin() {
        try {
            height = 21;
            width = 80;
            BufferedImage img = ImageIO.read(ImageResources.getResource(ImageResources.smallButton));
            if (img != null) {
              normalImage = img.getSubimage(0, 0, width, height);
              rolloverImage = img.getSubimage(80, 0, width, height);
              pressedImage = img.getSubimage(160, 0, width, height);
              disabledImage = img.getSubimage(240, 0, width, height);
              selectedImage = img.getSubimage(320, 0, width, height);
            }
            img = null;
        }
        catch(Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    /**
     * Same layout as the small skin with 90-wide cells at multiples of 90.
     */
    protected void loadMediumSkin() {
        try {
            height = 21;
            width = 90;
            BufferedImage img = ImageIO.read(ImageResources.getResource(ImageResources.mediumButton));
            if (img != null) {
              normalImage = img.getSubimage(0, 0, width, height);
              rolloverImage = img.getSubimage(90, 0, width, height);
              pressedImage = img.getSubimage(180, 0, width, height);
              disabledImage = img.getSubimage(270, 0, width, height);
              selectedImage = img.getSubimage(360, 0, width, height);
            }
            img = null;
        }
        catch(Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    /**
     * Same layout with 135-wide cells at multiples of 135, giving a strip at least 675 pixels
     * wide.
     */
    protected void loadLargeSkin() {
        try {
            height = 21;
            width = 135;
            BufferedImage img = ImageIO.read(ImageResources.getResource(ImageResources.largeButton));
            if (img != null) {
              normalImage = img.getSubimage(0, 0, width, height);
              rolloverImage = img.getSubimage(135, 0, width, height);
              pressedImage = img.getSubimage(270, 0, width, height);
              disabledImage = img.getSubimage(405, 0, width, height);
              selectedImage = img.getSubimage(540, 0, width, height);
            }
            img = null;
        }
        catch(Exception ex)
        {
           ex.printStackTrace();
        }
    }

   protected void uninstallDefaults(AbstractButton b) {
       super.uninstallDefaults(b);
   }   

   protected int getTextShiftOffset() {
     return textShiftOffset;
   }
   
   /**
    * With a text colour set, the label is drawn first in that colour at x + shift and then in the
    * foreground colour one pixel to the left, so the coloured copy shows one pixel to the right.
    * Disabled text is drawn once, in DISABLED_TEXT_COLOR. The baseline is the top of r plus the
    * font ascent.
    */
   protected void paintText(Graphics g, AbstractButton b, Rectangle r, java.lang.String text) {
       try {
         ButtonModel model = b.getModel();
         FontMetrics fm = g.getFontMetrics();
         int mnemonicIndex = b.getDisplayedMnemonicIndex();
         int shiftOffset = getTextShiftOffset();
         if( model.isEnabled()) {
            if(textColorSet && (textColor != null))
            {
                g.setColor(textColor);
                BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex, r.x + shiftOffset, r.y + fm.getAscent());
            }           
            g.setColor(b.getForeground());
            BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex, r.x + shiftOffset -1, r.y + fm.getAscent());
         } 
         else {
            g.setColor(DISABLED_TEXT_COLOR);
            BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex, r.x + shiftOffset -1, r.y + fm.getAscent());
         }
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }
   }   

   public int getDefaultTextIconGap(AbstractButton b) {
       return 8;
   }
   
   /**
    * Precedence is overlay, then disabled, pressed, armed or rollover, selected and finally
    * normal. If the chosen cell is null, no skin is drawn for that state, with no fallback to
    * another image.
    */
   public void paint(Graphics g, JComponent c) {
       try {
    	   Graphics2D g2D = (Graphics2D)g;
	       ButtonModel model = null; 
	       if(c instanceof JToggleButton)
	       {
	       		model= ((JToggleButton)c).getModel();
	       }
	       else
	       {
	       		model= ((JButton)c).getModel();           
	       }
	       if(overlayEnabled)
	       {
	          if(overlayImage != null)
	          {
	              g2D.drawImage(overlayImage, 0, 0, c.getWidth(), c.getHeight(), null);
	          }
	       }
	       else if (model != null) {
	         if (model.isEnabled()) {
	           if (model.isPressed()) {
	             if(pressedImage != null)
	             {
	            	 g2D.drawImage(pressedImage, 0, 0, c.getWidth(), c.getHeight(), null);
	             }
	           } 
	           else if (model.isArmed() || model.isRollover()) {
	             if(rolloverImage != null)
	             {
	             	 g2D.drawImage(rolloverImage, 0, 0, c.getWidth(), c.getHeight(), null);
	             }
	           } 
	           else if (model.isSelected()) {
	             if(selectedImage != null)
	             {
	             	 g2D.drawImage(selectedImage, 0, 0, c.getWidth(), c.getHeight(), null);
	             }
	           } 
	           else if(normalImage != null)
	           {
	           	 g2D.drawImage(normalImage, 0, 0, c.getWidth(), c.getHeight(), null);
	           }
	         } 
	         else {
	           if(disabledImage != null)
	             	 g2D.drawImage(disabledImage, 0, 0, c.getWidth(), c.getHeight(), null);
	         }

    	   }      
	       // Runs after the skin so that text and icon end up on top of it.
	       super.paint(g2D, c);
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }

    }
    
    /**
     * Drops the image and colour references before the superclass finalizer runs.
     */
    protected void finalize() throws Throwable
    {
        try {
            releaseImages();
        }finally
        {
            super.finalize();
        }
    }
    
    protected void releaseImages()
    {
        try {
            normalImage = null;
            rolloverImage = null;
            pressedImage = null;
            disabledImage = null;
            selectedImage = null;
            overlayImage = null;
            textColor = null;
        }
        catch(Exception ex) {}
    }

	/**
	 * Static accessor because sizeClass is private.
	 */
	static short getSizeClass(ImageButtonUI buttonUI) {
		return buttonUI.sizeClass;
	}    
   
   
}
