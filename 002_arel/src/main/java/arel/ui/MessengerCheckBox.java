package arel.ui;

import arel.ImageResources;
import arel.LanguageListener;
import arel.LanguageManager;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Check box whose state icons are cut from one horizontal image strip of equal-width frames. Its
 * text can come from LanguageManager, and it falls back to the default text when the translation
 * is missing or blank.
 */
public class MessengerCheckBox extends JCheckBox implements LanguageListener, Theme {
    
    private String textKey = null; // Text-key
    private String defaultText = null; // Default text
    private LanguageManager langServer = LanguageManager.getInstance(); // The language server
    private BufferedImage checkIcon = null; // The image for the check mark
    private int stripDevs = 5; // The number of icon states
    private Object mUserObject = null; // User object
    private Rectangle mFocusRect = null; // The bounds available for painting the focus
    private Image mUserImage = null; // User image

    /**
     * Sets the user object
     * @param userObject user object
     */
    public void setUserObject(Object userObject) {
        mUserObject = userObject;
    } // end setUserObject

    /**
     * Returns the user object
     * @return user object
     */
    public Object getUserObject() {
        return mUserObject;
    } // end getUserObject

    /**
     * Empty Constructor
     */
    public MessengerCheckBox() {
        init();
    }  // end MessengerCheckBox
    
    /**
     * Constructor 2
     * @param text default text
     */
    public MessengerCheckBox(String text) {
        super(text);
        // These constructors set defaultText after super(text). Field initializers run after the
        // superclass constructor and reset defaultText to null.
        defaultText = text;
        init();
    } // end MessengerCheckBox

    /**
     * Constructor 3
     * @param text default text
     * @param textKey key for the language specific text
     * @param language the language
     */
    public MessengerCheckBox(String text, String textKey, String language) {
        super(text);
        defaultText = text;
        setTextKey(textKey, language);
        init();
    } // end MessengerCheckBox
    
    /**
     * Constructor with custom image
     * @param text default text
     * @param textKey key for the language specific text
     * @param language the language
     * @param checkImage Image
     */
    public MessengerCheckBox(String text, String textKey, String language, BufferedImage checkImage) {
        super(text);
        defaultText = text;
        // This constructor never calls init, so the caller's strip is not replaced by the default
        // strip. With a null textKey the plain text is kept.
        checkIcon = checkImage;
        // Set the text
        if(RDialog.sStateFlag == 0) {
            if (textKey != null)
                setTextKey(textKey, language);
            initLoginCheckBox();  // Check box initialization
        }
    } // end MessengerCheckBox
    
    /**
     * Constructor with custom image 2
     * @param text default text
     * @param textKey key for the language specific text
     * @param language the language
     * @param checkImage Image
     * @param b support > 2 states
     */
    public MessengerCheckBox(String text, String textKey, String language, BufferedImage checkImage, boolean b) {
        super(text);
        defaultText = text;
        checkIcon = checkImage;
        // Set the text
        if(RDialog.sStateFlag == 0) {
            setTextKey(textKey, language);
            // When b is false, the icons are never applied and the standard look remains.
            if(!b)
                return;
        }
        initMultiCheckBox();  // Check box initialization
    } // end MessengerCheckBox
    
    /**
     * Constructor with custom image 3
     * @param text default text
     * @param textKey key for the language specific text
     * @param language the language
     * @param b support > 2 states
     */
    public MessengerCheckBox(String text, String textKey, String language, boolean b) {
        super(text);
        defaultText = text;
        // Load the image for the check mark
        try {
            // If loading fails, checkIcon stays null. initMultiCheckBox then skips the icons but
            // still sets the flat properties.
            checkIcon = ImageIO.read(ImageResources.openStream(ImageResources.checkStripPath));
        } catch (final Exception e) {
            e.printStackTrace();
        }
	// Set the text
        if(RDialog.sStateFlag == 0) {
            setTextKey(textKey, language);
            if(!b)
                return;
        }
        initMultiCheckBox();  // Check box initialization
    } // end MessengerCheckBox
    
    /**
     * Constructor with the check or login icon strip
     * @param defText default text
     * @param pTextKey key for the language specific text
     * @param pLanguage the language
     * @param supportMulti support > 2 states
     * @param isLogin true to use the login icon strip
     */
    public MessengerCheckBox(final String defText, final String pTextKey, final String pLanguage, final boolean supportMulti,
            final boolean isLogin) {
        super(defText);
        // Set the default text
        if(RDialog.sStateFlag == 0) {
            defaultText = defText;  // Store the default text
            // Load the image for the check mark
            try {
                    checkIcon = isLogin ? ImageIO.read(ImageResources.openStream(ImageResources.loginStripPath)) : ImageIO.read(ImageResources.openStream(ImageResources.checkStripPath));
            } catch (final Exception e) {
                e.printStackTrace();
            }
            // Set the text
            setTextKey(pTextKey, pLanguage);
            if(!supportMulti)
                return;
        }
        else {
            try {
                // When RDialog.sStateFlag is not 0, defText is read as the strip's resource path
                // and defaultText is not stored.
                checkIcon = ImageIO.read(ImageResources.openStream(defText));
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        initMultiCheckBox();  // Check box initialization
    } // end MessengerCheckBox
    
    /**
     * Sets the default text
     * @param text String
     */
    @Override
    public void setText(String text) {
        // super.setText is used by the translation paths so that a translated string never
        // replaces defaultText. Only explicit calls here update the fallback.
        super.setText(text);
        defaultText = text;
    } // end setText
    
    /**
     * Set user image
     * @param image user image
     */
    public void setUserImage(Image image) {
        mUserImage = image;
    } // end setUserImage
    
    /**
     * Initializes the CheckBox with custom Messenger check box icons
     */
    private void initMultiCheckBox() {
        try {
            if(RDialog.sStateFlag == 0) {
                // Load the image for the check mark
                if (checkIcon != null) {
                    final int w = checkIcon.getWidth();
                    stripDevs = 8;  // 8x single row
                    final int h = checkIcon.getHeight();
                    // Frame width is the strip width split evenly. For example, a 160-pixel strip
                    // gives 20-pixel frames at x = 0, 20, 40 and so on. If the strip is narrower
                    // than the frame count, sw is 0, getSubimage throws, and the exception is
                    // swallowed, so the standard icons stay.
                    final int sw = w / stripDevs;  // Calculate the width of one image within the icon strip
                    setIcon(new ImageIcon(checkIcon.getSubimage(0, 0, sw, h)));
                    setRolloverIcon(new ImageIcon(checkIcon.getSubimage(sw, 0, sw, h)));
                    setSelectedIcon(new ImageIcon(checkIcon.getSubimage(sw*2, 0, sw, h)));
                    setRolloverSelectedIcon(new ImageIcon(checkIcon.getSubimage(sw*3, 0, sw, h)));
                    // Pressed reuses the rollover frame at index 1. Disabled-selected uses frame 4
                    // and disabled uses frame 6.
                    setPressedIcon(new ImageIcon(checkIcon.getSubimage(sw, 0, sw, h)));
                    setDisabledSelectedIcon(new ImageIcon(checkIcon.getSubimage(sw*4, 0, sw, h)));
                    setDisabledIcon(new ImageIcon(checkIcon.getSubimage(sw*6, 0, sw, h)));
                }

                // Set default properties
                setBorderPainted(false);
                setFocusPainted(false);
                setRolloverEnabled(true);
                setOpaque(false);
            }
            setFont(DEFAULT_FONT);
        } catch(Exception e) {
        }
    } // end initMultiCheckBox
    
    /**
     * Initializes the CheckBox with custom Messenger login check box icons
     */
    private void initLoginCheckBox() {
        try {
            if(RDialog.sStateFlag == 0) {
                // Load the image for the check mark
                if (checkIcon != null) {
                    stripDevs = 4;  // 4x single row
                    final int w = checkIcon.getWidth();
                    final int h = checkIcon.getHeight();
                    // The login strip has four frames: normal, rollover, selected and disabled.
                    final int sw = w / stripDevs;  // Calculate the width of one image within the icon strip
                    setIcon(new ImageIcon(checkIcon.getSubimage(0, 0, sw, h)));
                    setRolloverIcon(new ImageIcon(checkIcon.getSubimage(sw, 0, sw, h)));
                    setSelectedIcon(new ImageIcon(checkIcon.getSubimage(sw*2, 0, sw, h)));
                    // There is no separate rollover-selected frame, so the selected frame at index
                    // 2 is reused. No disabled-selected icon is set.
                    setRolloverSelectedIcon(new ImageIcon(checkIcon.getSubimage(sw*2, 0, sw, h)));
                    setPressedIcon(new ImageIcon(checkIcon.getSubimage(sw, 0, sw, h)));
                    setDisabledIcon(new ImageIcon(checkIcon.getSubimage(sw*3, 0, sw, h)));
                }

                // Set default properties
                setBorderPainted(false);
                // Focus painting is switched on only for login boxes. paint draws focus only when
                // this flag is set.
                setFocusPainted(true);
                setRolloverEnabled(true);
                setOpaque(false);
                setFont(DEFAULT_FONT);
                // This is the only place mFocusRect is created. Only login boxes get a focus
                // rectangle sized to the text, starting at (16, 2). It starts with zero size, and
                // updateFocusBounds fills in the size.
                mFocusRect = new Rectangle(16, 2, 0, 0);
            }
            updateFocusBounds();
        } catch(Exception e) {
        }
    } // end initLoginCheckBox
    
    /**
     * Initializes the CheckBox with default icons
     */
    private void init() {
        try {
            // Load the image for the check mark
            try {
                // The default strip is loaded every time. A failure leaves checkIcon null and
                // skips only the icons.
                checkIcon = ImageIO.read(ImageResources.openStream(ImageResources.checkStripPath));
            } catch(Exception e) {
            }
            if(RDialog.sStateFlag == 0) {
                if (checkIcon != null) {
                    final int w = checkIcon.getWidth();

                    stripDevs = 8;  // 8x single row
                    final int h = checkIcon.getHeight();
                    final int sw = w / stripDevs;  // Calculate the width of one image within the icon strip
                    setIcon(new ImageIcon(checkIcon.getSubimage(0, 0, sw, h)));
                    setRolloverIcon(new ImageIcon(checkIcon.getSubimage(sw, 0, sw, h)));
                    setSelectedIcon(new ImageIcon(checkIcon.getSubimage(sw*2, 0, sw, h)));
                    setRolloverSelectedIcon(new ImageIcon(checkIcon.getSubimage(sw*3, 0, sw, h)));
                    setPressedIcon(new ImageIcon(checkIcon.getSubimage(sw, 0, sw, h)));
                    setDisabledSelectedIcon(new ImageIcon(checkIcon.getSubimage(sw*4, 0, sw, h)));
                    setDisabledIcon(new ImageIcon(checkIcon.getSubimage(sw*6, 0, sw, h)));
                }
                setBorderPainted(false);
                setFocusPainted(false);
                setRolloverEnabled(true);
                setOpaque(false);
            }
            setFont(DEFAULT_FONT);
        } catch(Exception e) {
        }
    } // end init

    /**
     * Change language
     * @param language the language
     */
    public void changeLanguage(String language) {
        try {
            if(RDialog.sStateFlag == 0) {

                if(textKey != null){

                    // A translation is used only if it is non-blank after trimming, but the
                    // untrimmed string is what gets shown. If both the translation and defaultText
                    // are null, the current text is left unchanged.
                    String lang = langServer.translate(textKey, language);
                    String temp = lang;
                    if(RDialog.sStateFlag == 0) {
                        if(temp != null){
                            temp = lang.trim();
                        }
                        if(temp != null && temp.length() != 0){
                            super.setText(lang);
                        }
                        else {
                            temp = defaultText;
                            if(temp != null) {
                                super.setText(defaultText);
                                if(RDialog.sStateFlag != 0)
                                    super.setText(lang);
                            }
                        }
                    }
                }

            }
            // Translated text can have a different width, so the focus box is resized.
            updateFocusBounds();
        } catch(Exception e) {
            e.printStackTrace();
        }
    } // end changeLanguage

    /**
     * Setups the check box text relative to the specified text key and language.
     * If the translation fails then the default text will be set.
     * @param key The language specific text key.
     * @param language The text translation language.
     */
    public void setTextKey(String key, String language) {
        try {
            // The key is stored even when it is null, so a later changeLanguage does nothing for
            // this box.
            textKey = key;
            if(RDialog.sStateFlag == 0) {

                if(key != null){

                    String lang = langServer.translate(key, language);
                    String temp = lang;
                    if(RDialog.sStateFlag == 0) {
                        if(temp != null){
                            temp = lang.trim();
                        }
                        if(temp != null && temp.length() != 0){
                            super.setText(lang);
                        }
                        else {
                            temp = defaultText;
                            if(temp != null){
                                super.setText(defaultText);
                                if(RDialog.sStateFlag != 0) {
                                    super.setText(lang);
                                }
                            }
                        }
                    }
                }

                updateFocusBounds();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    } // end setTextKey
    
    /**
     * Updates the focus bounds
     */
    private void updateFocusBounds() {
        try {
            if(RDialog.sStateFlag == 0) {
                if(mFocusRect == null)
                    return;
            }
            final String text = super.getText();
            String temp = text;
            if(RDialog.sStateFlag == 0) {
                if(temp == null)
                    return;
                temp = text.trim();
            }

            // Blank text keeps the previous focus size.
            if(temp.length() != 0) {
                final FontMetrics fm = getFontMetrics(getFont());
                // The focus box is the text width plus 4 and the font height plus 2. For example,
                // text 50 pixels wide in a 15-pixel font gives a 54 by 17 box.
                final int width = fm.stringWidth(text) + 4;
                final int height = fm.getHeight() + 2;

                mFocusRect.width = width;
                mFocusRect.height = height;
            }
        } catch(Exception e) {
        }
    } // end updateFocusBounds
    
    /* (non-Javadoc)
     * @see java.awt.Component#paint(java.awt.Graphics)
     */
    @Override
    public void paint(Graphics g) {
        try {
            super.paint(g);
            Border b = getBorder();
            if(RDialog.sStateFlag == 0) {
                if(b != null){
                    // Drawn explicitly after the content, because borderPainted is switched off
                    // during init.
                    b.paintBorder(this, g, 0, 0, getWidth(),
                        getHeight());
                }
            }
            else {
                b.paintBorder(this, g, 0, 0, getWidth(),
                        getHeight());
            }

            if(RDialog.sStateFlag == 0) {
                if(mUserImage != null) {
                    // The user image is drawn at x = 20 and centred vertically. For example, a
                    // 16-pixel image in a 30-pixel box is drawn at y = 7.
                    g.drawImage(mUserImage, 20, (getHeight() - mUserImage.getHeight(null)) / 2, mUserImage.getWidth(null), mUserImage.getHeight(null), null);
                }
                if(isFocusPainted()) {
                    if(hasFocus())
                        paintFocus(g);
                }
            }

            ButtonModel bm = getModel();
            // The cursor is re-evaluated on every repaint: a hand while the mouse is over the box,
            // otherwise the default cursor.
            if(RDialog.sStateFlag == 0 && bm.isRollover())
                setCursor(handCursor);
            else
                setCursor(defaultCursor);
        } catch(Exception e){
        }
    } // end paint
    
    /**
     * Paint the focus indication
     * @param g Graphics
     */
    public void paintFocus(Graphics g) {
        try {

            if(RDialog.sStateFlag == 0) {
                g.setColor(Color.LIGHT_GRAY);
                if(mFocusRect != null){
                     BasicGraphicsUtils.drawDashedRect(g, mFocusRect.x, mFocusRect.y,
                             mFocusRect.width, mFocusRect.height);
                     return;
                }
            }

            // Without a text-sized rectangle, the dashed line follows the component bounds. The
            // minus 1 keeps the right and bottom edges inside the component.
            BasicGraphicsUtils.drawDashedRect(g, 0, 0, getWidth()-1, getHeight()-1);
        } catch(Exception e){
        }
    } // end paintFocus
    
    
    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    } // end finalize
    
    /**
     * Releases the held references
     */
    protected void close() {
        // After this, mFocusRect is null, so focus falls back to the full bounds, and
        // changeLanguage no longer changes the text.
        try {
            textKey = null;
            defaultText = null;
            checkIcon = null;
            mUserObject = null;
            mFocusRect = null;
        } catch(Exception e) {
        }
    } // end close
    
}
