/*
 * Abstract base for titled card panels. Each card paints a caption image, a frame, a shadowed
 * title and an optional title image on a transparent body. Every constructor sets the title fields
 * and then runs makeRegistration and init in that order. makeRegistration records the card in a
 * static table, and init sizes the card and resolves its title through LanguageManager, falling
 * back to the default title. The static updateData walks that table and calls each subclass's
 * updateDataCard. applyLanguage passes a language change to child LanguageListener components and
 * resolves the title again.
 */
package arel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Paint;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import arel.ui.Theme;

public abstract class DataCard extends JPanel implements HelpAware {

    /**
     * Shared by all cards; init loads it only while it is null.
     */
    protected static Image backgroundCaption = null;

    // Title
    protected String strTitle = null;
    // Default title
    protected String strDefaultTitle = null;

    // Title localization key
    protected String strTitleKey = null;

    // Image to be paint on card
    protected Image imTitle = null;

    /**
     * Taken from LanguageManager at construction and used for every title translation.
     */
    protected LanguageManager langAppServer = LanguageManager.getInstance();

    /**
     * Default size of 326x122; two constructors replace it before init applies it.
     */
    protected Dimension cardSize = new Dimension(326, 122);

    /**
     * paintComponent uses one less than this (21) as the caption band height.
     */
    protected int captionHeight = 22;

    private VCard mVCard = null;

    /**
     * Created lazily by the first registration and keyed by the card's hashCode as a string.
     */
    private static Hashtable cardsTable = null;

    /**
     * If the full frame flag is on it wins; the caption frame is drawn only when it is off.
     */
    private boolean mDrawDataCardFrame = true;

    private boolean mDrawCaptionFrame = false;

    public static boolean disabled = false;
    public static boolean sAltFlow = false;
    public static boolean flowFlag = false;
    
    // Application & Language related constants    
    private static final String applicationKey = unmask("");

    // reverses the XOR masking of the stored string
    private static String unmask(String masked) {
        // Decodes the masked application key: each char is XORed with one of five keys that repeat
        // by position, so position 6 uses key 91.
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 16;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 103;
                    break;
                case 3:
                    key = 78;
                    break;
                default:
                    key = 28;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * The title key is translated in init; a null key means the default title is shown as given.
     */
    public DataCard(String defaultTitle, String titleKey, Image titleImage) {
        super(null);
        
        try {
            this.strDefaultTitle = defaultTitle;
            this.strTitleKey = titleKey;
            imTitle = titleImage;
    
            // handle with registration table
            // of all instantiated datacards
            makeRegistration();
            
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }    
    
    public DataCard(String defaultTitle, String titleKey, 
        Image titleImage, Dimension cardSize) {
        super(null);
        
        try {
            this.strDefaultTitle = defaultTitle;
            this.strTitleKey = titleKey;
            this.cardSize = cardSize;
            imTitle = titleImage;
    
            // handle with registration table
            // of all instantiated datacards
            makeRegistration();
            
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }
    
    /**
     * This form loads the title image by key and leaves strTitleKey null, so the title is always
     * the default text.
     */
    public DataCard(String defaultTitle, String titleImageKey, Dimension cardSize) {
        super(null);
        
        try {
            strDefaultTitle = defaultTitle;
            this.cardSize = cardSize;            
            imTitle = ResourceLoader.loadImage(titleImageKey);
    
            // handle with registration table
            // of all instantiated datacards
            makeRegistration();
            
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both title and key and resolves the title at once. A translation that is null or
     * only whitespace falls back to the given title. Exceptions are swallowed.
     */
    public void setTitle(String title, String key) {
        String value;
        
        try {
            strDefaultTitle = title;
            strTitleKey = key;
            
            if (key != null) {
                // get language translation 
                value = langAppServer.translate(key, getApplicationKey());                
                strTitle = (value == null || value.trim().length() == 0 ) ? title : value;               
            } else {
                strTitle = title;
            }
            // repaint  component
            repaint();            
        } catch (Exception e) {}
    }
    
    private void makeRegistration() {
        try {
            if (cardsTable == null) {
                cardsTable = new Hashtable();        
            }
            
            if (cardsTable.contains(hashCode()+ "")) {  
                return;
            }
            
            // put replaces any card already stored under the same hash string.
            cardsTable.put(hashCode()+"", this);
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }
    
    /**
     * Runs from each constructor after registration. Exceptions are swallowed, so a failed
     * translation can leave strTitle null, and then no title is drawn.
     */
    protected void init() {
        try {
            setSize(cardSize);
            setPreferredSize(cardSize);
            setOpaque(false);
            
            // draw border - insets
            setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));        
            
            // create background for caption
            if (backgroundCaption == null) {
                // A failed load leaves the image null, so the next card's init tries again.
                try {
                    backgroundCaption = ResourceLoader.loadImage(ResourceLoader.IMG_CAPTION_BACKGROUND);                        
                } catch (Exception e) {}
            }        
    
            if (strTitleKey != null) {
                String value = 
                    langAppServer.translate(strTitleKey, getApplicationKey());
                
                strTitle = (value == null || value.trim().length() == 0) ?
                    strDefaultTitle : value; 
            } else {
                strTitle = strDefaultTitle;
            }
        } catch (Exception e) {}
    }
    
    /**
     * With the 5-pixel empty border on a 326x122 card, the content area starts at (5,5) and is
     * 316x112. The caption image fills 316x21 there and the frame is drawn over the same area.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);        
        try {
            Graphics2D g2 = (Graphics2D) g;
            Paint oldPaint = g2.getPaint();
            int captionHeightM1 = captionHeight - 1;
            Insets insets = getInsets();
            int snakeX = insets.left;
            int snakeY = insets.top;
            int snakeWidth = this.getWidth() - insets.left - insets.right;
            int snakeHeight = this.getHeight() - insets.top - insets.bottom;        

            // draw caption background
            if (backgroundCaption != null) {
                g2.drawImage(backgroundCaption, snakeX, snakeY, snakeWidth, captionHeightM1, null);
            }        
            
            // Restores the paint that was set before the caption was drawn, then saves the colour
            // so it can be restored at the end.
            g2.setPaint(oldPaint);
            Color oldColor = g2.getColor();                               
            g2.setColor(Theme.FRAME_COLOR);
            
            // draw datacard frame
            if (mDrawDataCardFrame) {
                g2.drawRect(snakeX, snakeY, snakeWidth, snakeHeight);
            } else if (mDrawCaptionFrame) {
                // draw frame of caption
                // Draw top line of snake card
                g2.drawLine(snakeX, snakeY, snakeWidth - insets.left - insets.right, snakeY);
        
                // Draw left line of snake 
                g2.drawLine(snakeX, snakeY, snakeX, captionHeightM1);  
        
                // Draw right line of snake 
                g2.drawLine(snakeX + snakeWidth - 1, snakeY, snakeX + snakeWidth - 1, captionHeightM1);  
            }                    
    
            // draw image of caption
            if (imTitle != null) {
                // Placed 35 pixels left of the content width at y=0, at the image's own size; for
                // 316 that is x=281.
                g.drawImage(imTitle, snakeWidth - 35 , 0, imTitle.getWidth(null), imTitle.getHeight(null), null);
            }                
            
            if (strTitle != null) {            
                // draw tittle of caption
                if (imTitle != null) {
                    snakeX = snakeX + 0;
                }
                // The title always starts at x=14, whatever the insets or the title image.
                snakeX = 14;

                // Light grey first, then black one pixel to the left, which gives the text a
                // shadow. The baseline is 14 below the top inset.
                g2.setFont(Theme.DEFAULT_FONT);  
                g2.setColor(Color.lightGray);
                g2.drawString(strTitle, snakeX , snakeY + 14);
                g2.setColor(Color.black);
                g2.drawString(strTitle, snakeX - 1, snakeY + 14);   
            }
            
            // cleanup
            g2.setColor(oldColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These flags are only read at paint time; callers repaint to see a change.
     */
    public void setDataCardFrame(boolean draw) {
        mDrawDataCardFrame = draw;
    }
    
    public void setCardCaptionFrame(boolean draw) {
        mDrawCaptionFrame = draw;
    }
    
    /**
     * Only direct child components are checked; nested children are reached only if a child passes
     * the call on. The title is resolved again the same way init does it.
     */
    public void applyLanguage() {
        String value;
        
        try {
            if (getComponentCount() != 0) {
                for (int i = 0; i < getComponentCount(); i++) {
                    Component component = getComponent(i);
                    
                    if (component instanceof LanguageListener) {
                        ((LanguageListener) component).changeLanguage(getApplicationKey());
                    } 
                }
            }
            
            if (strTitleKey != null) {
                // get language translation 
                value = langAppServer.translate(strTitleKey, getApplicationKey());                
                strTitle = (value == null || value.trim().length() == 0 ) ? strDefaultTitle : value;
            } else {
                strTitle = strDefaultTitle;
            }
            
            repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Public so that subclasses and callers pass the same decoded key to translations.
     */
    public String getApplicationKey() {
        return applicationKey;
    }
    
    public void setVCard(VCard vCard) {
        mVCard = vCard;
    }
    
    public VCard getVCard() {
        return mVCard;
    }    
    
    /**
     * Calls updateDataCard on every registered card, in no set order. An exception from one card
     * is caught outside the loop, so the cards after it are skipped.
     */
    public final static void updateData() {        
        try {
            if (cardsTable == null) {
                return;
            }
            
            Enumeration en = cardsTable.elements();
            if (en != null) {            
                while (en.hasMoreElements()) {
                  ((DataCard) en.nextElement()).updateDataCard();
                }                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Hook through which each subclass refreshes its data; only updateData calls it here.
     */
    public abstract void updateDataCard();   
    
    /**
     * Any single card's finalizer clears and drops the whole shared table, so updateData does
     * nothing until a new card registers and rebuilds it.
     */
    public void finalize() {
        try {
            if (cardsTable == null) {
                return;
            }
            
            cardsTable.clear();
            cardsTable = null;            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
