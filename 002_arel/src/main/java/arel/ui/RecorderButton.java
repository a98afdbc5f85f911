/*
 * Builds a Swing button whose look comes from one horizontal image strip cut into five equal-width
 * frames. Frames 0 to 3 become the default, rollover, pressed/selected and disabled icons, and the
 * button's label is drawn onto each frame at a fixed position. Each constructor reads
 * RDialog.sStateFlag once and builds the icons only when it is 0. The second constructor and
 * changeLanguage also look up the label's translation through the LanguageManager singleton,
 * falling back to the untranslated text. changeLanguage redraws every icon from the stored strip,
 * frame size and text offset, so those fields must stay set after construction.
 */
package arel.ui;

import arel.LanguageListener;
import arel.LanguageManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * Implements LanguageListener so its language can be changed through changeLanguage, which redraws
 * the label on every state icon.
 */
public class RecorderButton extends JButton
   implements LanguageListener
{
   /**
    * Frame width is one fifth of the strip width, and frame height is the full strip height; both
    * stay 0 unless a constructor reaches its sizing step, and a 0 size makes the later
    * BufferedImage creation throw.
    */
   private int bWidth = 0;
   private int bHeight = 0;
   /**
    * Baseline y of the drawn label inside each frame, in pixels from the frame's top.
    */
   private int TextTop = 17;
   /**
    * Left x of the drawn label: 30 in the first constructor, 40 in the second, and reused
    * unchanged by changeLanguage.
    */
   private int textOffset = 30;

   protected Image image = null;
   /**
    * Key passed to the translator in changeLanguage; when it is null, changeLanguage returns
    * without redrawing anything.
    */
   protected String titleKey = null;
   /**
    * Untranslated label text, used as the fallback whenever translation returns null.
    */
   protected String title = null;

   /**
    * Each button holds the singleton LanguageManager, so all buttons translate through the same
    * instance.
    */
   protected LanguageManager langAppServer = LanguageManager.getInstance();

// font

   private static Font textFont = 
      new Font("",
               Font.PLAIN,
               11);

   /**
    * Uses langKey as literal label text (no translation) and a 30-pixel text offset, then builds
    * the four state icons from the strip; any exception, such as a null image or zero size, is
    * swallowed and leaves the button with whatever icons were already set.
    */
   public RecorderButton(String langKey, Image image)
   {
      super();

      // Read once so that every check in this constructor sees the same value even if the static
      // field changes during construction.
      int stateFlag = RDialog.sStateFlag;

      try
      {
         setBorder(BorderFactory.createEmptyBorder());

         setRolloverEnabled(true);

         setOpaque(false);

         if(stateFlag == 0) 
         {
            if(langKey != null)
            {
               // Keeping the raw text here is harmless, but this constructor never sets titleKey,
               // so a later changeLanguage call returns immediately.
               title = langKey;
               textOffset = 30;
            }

            this.image = image;
            
            // For a 500x24 strip, each frame is 100x24: frame 0 spans x 0-100, frame 1 x 100-200,
            // frame 2 x 200-300 and frame 3 x 300-400; the pixels from 400 to 500 are never drawn.
            bWidth = this.image.getWidth(null)/5;
            bHeight = this.image.getHeight(null);
         }

         // When the state flag is nonzero, the sizes are still 0, so the BufferedImage created
         // next throws IllegalArgumentException and the empty catch ends construction after only
         // the border, rollover and opacity settings.
         String langTitle;
         
         // default image
         BufferedImage biTemp = 
            new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);

         Graphics2D g2D = (Graphics2D)biTemp.getGraphics();

         g2D.setRenderingHint
            (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

         g2D.setRenderingHint
            (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);

         g2D.setRenderingHint
            (RenderingHints.KEY_COLOR_RENDERING, 
             RenderingHints.VALUE_COLOR_RENDER_QUALITY);

         // Copies frame 0 of the strip one-to-one (same size in source and destination) as the
         // default look.
         g2D.drawImage(this.image, 
                       0, 0, bWidth, bHeight, 
                       0, 0, bWidth, bHeight, 
                       null);

         // Only a null check on the label is needed below; an empty string still passes it and
         // draws nothing visible.
         langTitle = langKey;

         // draw title
         if(stateFlag == 0)
         {
            if(langTitle != null)
            {
               g2D.setFont(textFont);
               // Draws with the Graphics default color; only the disabled frame sets an explicit
               // color.
               g2D.drawString(langKey, textOffset, TextTop);
            }

            // default
            setIcon(new ImageIcon(biTemp));

            // rollover
            biTemp = new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);
         
            // From here on, g2D and biTemp point to the rollover frame, and its label is drawn at
            // the top of the next if-block, so the blocks must run in this order with these
            // variables carried across.
            g2D = (Graphics2D)biTemp.getGraphics();
         
            g2D.setRenderingHint
               (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_COLOR_RENDERING, 
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);
         
            // Source rectangle shifted one frame width right: pixels bWidth to 2*bWidth of the
            // strip.
            g2D.drawImage(this.image, 
                          0, 0, bWidth, bHeight, 
                          bWidth, 0, bWidth*2, bHeight, 
                          null);
         }
         
         if(stateFlag == 0)
         {
            // draw title
            if(langTitle != null)
            {
               g2D.setFont(textFont);
               g2D.drawString(langKey, textOffset, TextTop);
            }

            // Installed only after the label was drawn in this block, so the rollover icon already
            // carries the text.
            setRolloverIcon(new ImageIcon(biTemp));
         
            // pressed
            biTemp = new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);
         
            g2D = (Graphics2D)biTemp.getGraphics();
         
            g2D.setRenderingHint
               (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_COLOR_RENDERING, 
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);
         
            // Frame 2 of the strip, pixels 2*bWidth to 3*bWidth, becomes the pressed look.
            g2D.drawImage(this.image, 
                          0, 0, bWidth, bHeight, 
                          bWidth*2, 0, bWidth*3, bHeight, 
                          null);
         }

         if(stateFlag == 0)
         {
            // draw title
            if(langTitle != null)
            {
               g2D.setFont(textFont);
               g2D.drawString(langKey, textOffset, TextTop);
            }

            // One image object is shared by the rollover-selected, selected and pressed icons, so
            // these three states always look the same.
            setRolloverSelectedIcon(new ImageIcon(biTemp));
            setSelectedIcon(new ImageIcon(biTemp));
            setPressedIcon(new ImageIcon(biTemp));

            // disabled
            biTemp = new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);
         
            g2D = (Graphics2D)biTemp.getGraphics();
         
            g2D.setRenderingHint
               (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_COLOR_RENDERING, 
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);
         
            // Frame 3 of the strip, pixels 3*bWidth to 4*bWidth, becomes the disabled look.
            g2D.drawImage(this.image, 
                          0, 0, bWidth, bHeight, 
                          bWidth*3, 0, bWidth*4, bHeight, 
                          null);
            
            if(stateFlag != 0) return;
         }
         
         // draw title
         if(langTitle != null)
         {
            g2D.setFont(textFont);
            // Light gray text marks the disabled state against the frame-3 artwork.
            g2D.setColor(Color.lightGray);
            g2D.drawString(langTitle, textOffset, TextTop);
         }

         // The disabled and disabled-selected icons share the same image.
         setDisabledIcon(new ImageIcon(biTemp));
         setDisabledSelectedIcon(new ImageIcon(biTemp));

      }
      catch(Exception e)
      {
      }
   }

   /**
    * Like the first constructor, but langKey is the fallback text and titleKey, when given, is
    * translated into the given language; a null langKey means no label and no later language
    * changes; the offset is 40.
    */
   public RecorderButton(String langKey, String titleKey, String language, 
                         Image image)
   {
      super();

      int stateFlag = RDialog.sStateFlag;

      try
      {
         setBorder(BorderFactory.createEmptyBorder());

         setRolloverEnabled(true);

         setOpaque(false);

         if(stateFlag == 0) 
         {
            if(langKey != null)
            {
               title = langKey;
               // The wider 40-pixel offset applies only when a label exists; without one,
               // textOffset keeps its initial 30, which is unused since nothing is drawn.
               textOffset = 40;

               // Stored before translation so changeLanguage can re-translate the same key later.
               this.titleKey = titleKey;

               if(stateFlag == 0) 
               {
                  if(this.titleKey != null) 
                  {
                     // langKey is overwritten with the translated text, which is drawn on every
                     // frame below.
                     langKey = langAppServer.translate(this.titleKey, language);

                     if(stateFlag == 0)
                     {
                        // A null translation falls back to the raw langKey saved in title, so a
                        // label is always drawn when langKey was non-null.
                        if(langKey == null) langKey = title; 

                        this.image = image;
            
                        bWidth = this.image.getWidth(null)/5;
                        bHeight = this.image.getHeight(null);
                     }
                  } 
                  else
                  {
                     this.image = image;
            
                     bWidth = this.image.getWidth(null)/5;
                     bHeight = this.image.getHeight(null);
                  }
               }
            } 
            else
            {
               // No label: titleKey stays null and only the strip frames are used, with no text on
               // them.
               this.image = image;
            
               bWidth = this.image.getWidth(null)/5;
               bHeight = this.image.getHeight(null);
            }
         }         

         String langTitle;
         
         // default image
         BufferedImage biTemp = 
            new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);

         Graphics2D g2D = (Graphics2D)biTemp.getGraphics();

         g2D.setRenderingHint
            (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

         g2D.setRenderingHint
            (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);

         g2D.setRenderingHint
            (RenderingHints.KEY_COLOR_RENDERING, 
             RenderingHints.VALUE_COLOR_RENDER_QUALITY);

         g2D.drawImage(this.image, 
                       0, 0, bWidth, bHeight, 
                       0, 0, bWidth, bHeight, 
                       null);

         // At this point langKey is the translated text, the fallback text or null.
         langTitle = langKey;

         // draw title
         if(stateFlag == 0)
         {
            if(langTitle != null)
            {
               g2D.setFont(textFont);
               g2D.drawString(langKey, textOffset, TextTop);
            }

            // default
            setIcon(new ImageIcon(biTemp));

            // rollover
            biTemp = new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);
         
            g2D = (Graphics2D)biTemp.getGraphics();
         
            g2D.setRenderingHint
               (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_COLOR_RENDERING, 
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);
         
            g2D.drawImage(this.image, 
                          0, 0, bWidth, bHeight, 
                          bWidth, 0, bWidth*2, bHeight, 
                          null);
         }
         
         if(stateFlag == 0)
         {
            // draw title
            if(langTitle != null)
            {
               g2D.setFont(textFont);
               g2D.drawString(langKey, textOffset, TextTop);
            }

            setRolloverIcon(new ImageIcon(biTemp));
         
            // pressed
            biTemp = new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);
         
            g2D = (Graphics2D)biTemp.getGraphics();
         
            g2D.setRenderingHint
               (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_COLOR_RENDERING, 
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);
         
            g2D.drawImage(this.image, 
                          0, 0, bWidth, bHeight, 
                          bWidth*2, 0, bWidth*3, bHeight, 
                          null);
         }

         if(stateFlag == 0)
         {
            // draw title
            if(langTitle != null)
            {
               g2D.setFont(textFont);
               g2D.drawString(langKey, textOffset, TextTop);
            }

            setRolloverSelectedIcon(new ImageIcon(biTemp));
            setSelectedIcon(new ImageIcon(biTemp));
            setPressedIcon(new ImageIcon(biTemp));

            // disabled
            biTemp = new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);
         
            g2D = (Graphics2D)biTemp.getGraphics();
         
            g2D.setRenderingHint
               (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_COLOR_RENDERING, 
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);
         
            g2D.drawImage(this.image, 
                          0, 0, bWidth, bHeight, 
                          bWidth*3, 0, bWidth*4, bHeight, 
                          null);
            
            if(stateFlag != 0) return;
         }
         
         // draw title
         if(langTitle != null)
         {
            g2D.setFont(textFont);
            g2D.setColor(Color.lightGray);
            g2D.drawString(langTitle, textOffset, TextTop);
         }

         setDisabledIcon(new ImageIcon(biTemp));
         setDisabledSelectedIcon(new ImageIcon(biTemp));

      }
      catch(Exception e)
      {
      }
   }

   /**
    * Returns one frame's width, not the whole strip's width; it is 0 if the icons were never
    * built.
    */
   public int getButtonWidth()
   {
      return bWidth;
   }

   /**
    * Returns the strip height; getButtonHeight below only delegates to it.
    */
   public int getButtonHeigth()
   {
      return bHeight;
   }

   public int getButtonHeight() { return getButtonHeigth(); }

   @Override
   public JToolTip createToolTip() 
   {
      // Changes the shared ToolTipManager on each call, so lightweight tool tip popups apply to
      // every component in the application, not just this button.
      ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);

      JToolTip tip = super.createToolTip();

      return tip;
   }

   /**
    * Re-translates titleKey and rebuilds all four icon sets from the stored strip; only buttons
    * built by the second constructor with both keys non-null have a titleKey, so the others return
    * at once.
    */
   public void changeLanguage(String language)
   {
      int stateFlag = RDialog.sStateFlag;

      try
      {
         // Starts from the raw key; when the state flag is 0, this value is replaced by the
         // translation or by title.
         String langTitle = titleKey;

         if(stateFlag == 0) 
         {        
            if(titleKey == null) return;
            langTitle = langAppServer.translate(titleKey, language);
         }

         if(stateFlag == 0)
         {
            // If translation fails, title (the constructor's langKey) is shown instead.
            if(langTitle == null) langTitle = title;
         }

         // default image
         BufferedImage biTemp = 
            new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);

         Graphics2D g2D = (Graphics2D)biTemp.getGraphics();

         g2D.setRenderingHint
            (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

         g2D.setRenderingHint
            (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);

         g2D.setRenderingHint
            (RenderingHints.KEY_COLOR_RENDERING, 
             RenderingHints.VALUE_COLOR_RENDER_QUALITY);

         // Uses the frame size saved at construction; if it is 0, BufferedImage creation above has
         // already thrown and only the stack trace is printed.
         g2D.drawImage(this.image, 
                       0, 0, bWidth, bHeight, 
                       0, 0, bWidth, bHeight, 
                       null);

         
         if(stateFlag == 0)
         {
            // draw title
            if(langTitle != null)
            {
               g2D.setFont(textFont);
               g2D.drawString(langTitle, textOffset, TextTop);
            }

            setIcon(new ImageIcon(biTemp));

            // rollover
            biTemp = 
               new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);
         
            g2D = (Graphics2D)biTemp.getGraphics();
         
            g2D.setRenderingHint
               (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_COLOR_RENDERING, 
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);
         
            g2D.drawImage(this.image, 
                          0, 0, bWidth, bHeight, 
                          bWidth, 0, bWidth*2, bHeight, 
                          null);
         }
         
         if(stateFlag == 0)
         {
            // draw title
            if(langTitle != null)
            {
               g2D.setFont(textFont);
               g2D.drawString(langTitle, textOffset, TextTop);
            }

            setRolloverIcon(new ImageIcon(biTemp));

            // pressed
            biTemp = 
               new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);
         
            g2D = (Graphics2D)biTemp.getGraphics();
         
            g2D.setRenderingHint
               (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_COLOR_RENDERING, 
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);
         
            g2D.drawImage(this.image, 0, 0, bWidth, bHeight, bWidth*2, 0, bWidth*3, bHeight, null);
         }

         if(stateFlag == 0)
         {
            // draw title
            if(langTitle != null)
            {
               g2D.setFont(textFont);
               g2D.drawString(langTitle, textOffset, TextTop);
            }

            setRolloverSelectedIcon(new ImageIcon(biTemp));
            setSelectedIcon(new ImageIcon(biTemp));
            setPressedIcon(new ImageIcon(biTemp));

            // disabled
            biTemp = 
               new BufferedImage(bWidth, bHeight, BufferedImage.TYPE_INT_RGB);
         
            g2D = (Graphics2D)biTemp.getGraphics();
         
            g2D.setRenderingHint
               (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
         
            g2D.setRenderingHint
               (RenderingHints.KEY_COLOR_RENDERING, 
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);
         
            g2D.drawImage(this.image, 
                          0, 0, bWidth, bHeight, 
                          bWidth*3, 0, bWidth*4, bHeight, 
                          null);

            if(stateFlag != 0) return;
         }

         // draw title
         if(langTitle != null)
         {
            // With a nonzero state flag, the code reaches here with biTemp holding frame 0 and no
            // other icons changed, so only the disabled icons are replaced, by frame 0 with gray
            // raw-key text.
            g2D.setFont(textFont);
            g2D.setColor(Color.lightGray);
            g2D.drawString(langTitle, textOffset, TextTop);
         }

         setDisabledIcon(new ImageIcon(biTemp));
         setDisabledSelectedIcon(new ImageIcon(biTemp));
         
      }
      catch(Exception e)
      {
         // Unlike the constructors, failures here are printed rather than silently dropped.
         e.printStackTrace();
      };
   }

   @Override
   protected void finalize() 
      throws Throwable
   {
      try 
      {
         // Clears the references before the superclass finalizer runs; the finally block makes
         // that finalizer run even if close throws.
         close();
      }
      finally 
      {
         super.finalize();
      }
   }

   /**
    * Drops the strip and label references; afterwards changeLanguage has no title fallback and no
    * strip to redraw from.
    */
   protected void close()
   {
      try
      {
         image = null;
         titleKey = null;
         title = null;
      }
      catch(Exception e)
      {         
      }
   }
}
