/*
 * A check box whose state icons come from one horizontal strip image, cut into equal-width frames
 * for normal, rollover, selected, pressed and disabled states. The constructors choose the strip
 * (the default, a supplied one or the alternate) and whether it is cut into four or eight frames.
 * Text comes from a translation key, falling back to the text given. updateBoundsFromText fits a
 * focus rectangle to that text, which paint draws on focus along with an optional overlay image
 * and a rollover cursor.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class IconCheckBox extends JCheckBox implements Translatable,Theme {
    
    /**
     * Translation key; while null, translate and setTranslationKey leave the shown text alone.
     */
    private String key = null;
    /**
     * Untranslated text, used as the fallback when the key yields a blank translation.
     */
    private String text = null;
    private LanguageManager translator = LanguageManager.getInstance();
    private BufferedImage image = null;
    /**
     * Number of frames the strip is cut into; each slicing method sets it to 4 or 8 before
     * dividing.
     */
    private int iconCount = 5;
    private Object value = null;
    /**
     * Focus rectangle, created only by applyFourIconSet; while null, the focus rectangle covers
     * the whole component.
     */
    private Rectangle bounds = null;
    /**
     * Drawn 20 pixels from the left edge and centred vertically, over the normal check box
     * painting.
     */
    private Image overlayImage = null;
    
    public void setValue( Object aValue ) {
        value = aValue;
    }
    
    public Object getValue() {
        return value;
    }

    /**
     * Uses the default strip cut into eight frames, with no text or key.
     */
    public IconCheckBox()
    {
        loadDefaultIcons();
    }
    
    /**
     * Stores the fallback text before the key so a blank translation can fall back to it.
     */
    public IconCheckBox(String aText, String aKey, String aBundle)
    {
        super(aText);
        text = aText;
        setTranslationKey(aKey, aBundle);
        loadDefaultIcons();
    }

    /**
     * Cuts the supplied strip into four frames; that setup also creates bounds, giving this form a
     * focus rectangle fitted to the text.
     */
    public IconCheckBox(String aText, String aKey, String aBundle, BufferedImage anImage)
    {
   	 super(aText);
        text = aText;
        image = anImage;
        setTranslationKey(aKey, aBundle);
        applyFourIconSet();
    }

    /**
     * With force8 false the strip is kept but no icons or styling are applied, so the plain
     * JCheckBox look remains.
     */
    public IconCheckBox(String aText, String aKey, String aBundle, BufferedImage anImage, boolean force8)
    {
        super(aText);
        text = aText;
        image = anImage;
        setTranslationKey(aKey, aBundle);
        if (force8)
	 	applyEightIconSet();
    }
    
    /**
     * Loads the default strip; a read failure leaves image null, and the eight-frame setup then
     * applies only the styling.
     */
    public IconCheckBox(String aText, String aKey, String aBundle, boolean force8)
    {
        super(aText);
        text = aText;
        try {
            image = ImageIO.read(ImageResources.getResource( ImageResources.checkBoxImage ));
        } catch (Exception anyExcp) {
            anyExcp.printStackTrace();
        }
        setTranslationKey(aKey, aBundle);
        if (force8)
            applyEightIconSet();
    }
    
    /**
     * alt selects the alternate strip, subject to the Config3.mode check below; otherwise the
     * default strip is read.
     */
    public IconCheckBox(String aText, String aKey, String aBundle, boolean force8, boolean alt)
    {
        super(aText);
        text = aText;
        try {
            if (alt) {
                image = ImageIO.read(ImageResources.getResource( ImageResources.altCheckBoxImage ));
		  if(Config3.mode != 0)
                    image = ImageIO.read(ImageResources.getResource( ImageResources.checkBoxImage ));
            } else
                image = ImageIO.read(ImageResources.getResource( ImageResources.checkBoxImage ));
        } catch (Exception anyExcp) {
            anyExcp.printStackTrace();
        }
        setTranslationKey(aKey, aBundle);
        if (force8)
            applyEightIconSet();
    }
    
    /**
     * Keeps the fallback copy in step with the shown text; translation writes through
     * super.setText so it does not replace this copy.
     */
    public void setText(String aText) 
    {
        super.setText(aText);
        text = aText;
    }
    
    public void setOverlayImage(Image anImage) 
    {
        overlayImage = anImage;
    }
    
    /**
     * Cuts the strip into eight frames and uses frames 0 to 4 and 6, with rollover and pressed
     * sharing frame 1; for a 160-pixel strip w2 is 20, so the disabled icon starts at x=120.
     */
    private void applyEightIconSet() {
        try {
            if (image != null) {
                int w = image.getWidth();
                iconCount =8;
                int h = image.getHeight();
                // Integer division, so any columns left over when the width is not a multiple of
                // the count are dropped.
                int w2 = w / iconCount;
                setIcon(new ImageIcon(image.getSubimage(0, 0, w2, h)));
                setRolloverIcon(new ImageIcon(image.getSubimage(w2, 0, w2, h)));
                setSelectedIcon(new ImageIcon(image.getSubimage(w2 * 2, 0, w2, h)));
                setRolloverSelectedIcon(new ImageIcon(image.getSubimage(w2 * 3, 0, w2, h)));
                setPressedIcon(new ImageIcon(image.getSubimage(w2, 0, w2, h)));
                setDisabledSelectedIcon(new ImageIcon(image.getSubimage(w2 * 4, 0, w2, h)));	
                setDisabledIcon(new ImageIcon(image.getSubimage(w2 * 6, 0, w2, h)));	
            }
            // The styling applies even when no image was loaded.
            setBorderPainted(false);
            setFocusPainted(false);
            setRolloverEnabled(true);
            setOpaque(false);
            setFont(controlFont);
        } catch (Exception anyExcp) {
        }
    }
	    /**
	     * Four frames: normal, rollover (also pressed), selected (also rollover-selected) and
	     * disabled; an 80-pixel strip gives 20-pixel frames. Unlike the eight-frame setup it turns
	     * focus painting on and sets no disabled-selected icon.
	     */
	    private void applyFourIconSet() {
        try {
            if (image != null) {
		    iconCount =4;			
                int w = image.getWidth();
                int h = image.getHeight();
                int w2 = w / iconCount;
                setIcon(new ImageIcon(image.getSubimage(0, 0, w2, h)));
                setRolloverIcon(new ImageIcon(image.getSubimage(w2, 0, w2, h)));
                setSelectedIcon(new ImageIcon(image.getSubimage(w2 * 2, 0, w2, h)));
                setRolloverSelectedIcon(new ImageIcon(image.getSubimage(w2 * 2, 0, w2, h)));
                setPressedIcon(new ImageIcon(image.getSubimage(w2, 0, w2, h)));
                setDisabledIcon(new ImageIcon(image.getSubimage(w2 * 3, 0, w2, h)));
            }
            setBorderPainted(false);
            setFocusPainted(true);
            setRolloverEnabled(true);
            setOpaque(false);
            setFont(controlFont);
  	    // Fixed origin at x=16, y=2; width and height are filled in from the text just below.
  	    bounds = new Rectangle(16,2,0,0);
	    // Needed here because setTranslationKey ran before bounds existed and so skipped sizing.
	    updateBoundsFromText();
        } catch (Exception anyExcp) {
        }
    }

    /**
     * Same eight-frame slicing as applyEightIconSet, but it loads the default strip first; the
     * inner catch lets a missing resource fall through to styling only.
     */
    private void loadDefaultIcons() {
        try {
            try {
                image = ImageIO.read(ImageResources.getResource( ImageResources.checkBoxImage ));
            } catch (Exception anyExcp) {
            }
            if (image != null) {
                int w = image.getWidth();
                iconCount = 8;
                int h = image.getHeight();
                int w2 = w / iconCount;
                setIcon(new ImageIcon(image.getSubimage(0, 0, w2, h)));
                setRolloverIcon(new ImageIcon(image.getSubimage(w2, 0, w2, h)));
                setSelectedIcon(new ImageIcon(image.getSubimage(w2 * 2, 0, w2, h)));
                setRolloverSelectedIcon(new ImageIcon(image.getSubimage(w2 * 3, 0, w2, h)));
                setPressedIcon(new ImageIcon(image.getSubimage(w2, 0, w2, h)));
                setDisabledSelectedIcon(new ImageIcon(image.getSubimage(w2 * 4, 0, w2, h)));
                setDisabledIcon(new ImageIcon(image.getSubimage(w2 * 6, 0, w2, h)));
            }
            setBorderPainted(false);
            setFocusPainted(false);
            setRolloverEnabled(true);
            setOpaque(false);
            setFont(controlFont);
        } catch (Exception anyExcp) {
        }
    }
    
    /**
     * Looks the key up in the given bundle and shows the result, or the stored text when the
     * result is null or blank; bounds are refitted afterwards since the text width may change.
     */
    public void translate(String aBundle) {
 	boolean P = Config3.mode != 0;
        try {
            if (key != null) {
                String n = translator.translate(key, aBundle);
                if (n != null && n.trim().length() != 0) {				
                    super.setText(n);
                } else {
                    if (text != null) {
                        super.setText(text);
			if(P == true) super.setText(n);
                    }
                }
            }
	    updateBoundsFromText();
        } catch (Exception anyExcp) {
            anyExcp.printStackTrace();
        }
    }
    
    /**
     * Stores the key, then runs the same lookup and fallback as translate; a null key leaves the
     * current text.
     */
    public void setTranslationKey(String aKey, String aBundle) {
        boolean P = Config3.mode != 0;
        try {
            key = aKey;
	     if (key != null) {
                String n = translator.translate(aKey, aBundle);
                if (n != null && n.trim().length() != 0) {				
                    super.setText(n);
                } else {
                    if (text != null) {
                        super.setText(text);
			if(P == true) super.setText(n);
                    }
                }
            }
	     updateBoundsFromText();
        } catch (Exception anyExcp) {
            anyExcp.printStackTrace();
        }
    }
    
    /**
     * Fits bounds to the shown text with padding: a 60-pixel string width and 15-pixel font height
     * make it 64 by 17. Null bounds or blank text leave it unchanged.
     */
    private void updateBoundsFromText()
    {
        try {
            if (bounds == null)
                return;
            String s = super.getText();
            if (s == null || s.trim().length() == 0)
                return;
            FontMetrics fm = getFontMetrics(getFont());
            int w = fm.stringWidth(s) + 4;
            int h = fm.getHeight() + 2;
            bounds.width = w;
            bounds.height = h;
        } catch (Exception anyExcp) {
        }
    }    
    /**
     * The standard check box is painted first so the overlay and focus rectangle sit on top of it.
     */
    public void paint(Graphics g) {
	  boolean P = Config3.mode != 0;
        try {
            super.paint(g);
            if (overlayImage != null) {
                int y = (this.getHeight() - overlayImage.getHeight(null)) / 2;
                g
                    .drawImage(overlayImage, 20, y, overlayImage.getWidth(null), overlayImage
                        .getHeight(null), null);
            }
            // Focus painting is on only after the four-frame setup; the eight-frame setups turn it
            // off.
            if (isFocusPainted() && hasFocus())
                paintFocusRect(g);
            // Rollover sets rolloverCursor, and the return before defaultCursor keeps it unless
            // Config3.mode is non-zero.
            if (getModel().isRollover()) {
                setCursor(rolloverCursor);
                if (P == false)
                    return;
            }
            setCursor(defaultCursor);
        } catch (Exception anyExcp) {
        }
    }
    
    /**
     * Uses the text-fitted bounds when present, else a dashed outline of the whole component, one
     * pixel in from the right and bottom so it stays visible.
     */
    public void paintFocusRect(Graphics g)
    {
	  boolean P = Config3.mode != 0;
        try {
            g.setColor(Color.LIGHT_GRAY);
            if (bounds != null) {	
                BasicGraphicsUtils.drawDashedRect(g, bounds.x, bounds.y, bounds.width, bounds.height);				
		  if(P == true)
                BasicGraphicsUtils.drawDashedRect(g, 0, 0, getWidth() - 1, getHeight() - 1);
            } else {
                BasicGraphicsUtils.drawDashedRect(g, 0, 0, getWidth() - 1, getHeight() - 1);
            }
        } catch (Exception anyExcp) {
        }
    }    
    
    /**
     * The finally makes super.finalize run even if resetState throws.
     */
    protected void finalize() throws java.lang.Throwable 
    {
        try {
            resetState();
        } finally {
            super.finalize();
        }
    }
    
    /**
     * Drops the key, text, image, value and bounds; the overlay image and translator are kept.
     */
    protected void resetState()
    {
        try {
            key = null;
            text = null;
            image = null;
            value = null;
            bounds = null;
        } catch (Exception anyExcp) {
        }
    }
}
