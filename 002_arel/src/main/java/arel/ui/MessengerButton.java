/*
 * A JButton whose label is looked up through LanguageManager from a text key and redone on every
 * changeLanguage call. The text given in the constructor or to setText is kept as a fallback. When
 * RDialog.sStateFlag is 0, a null or blank translation shows defaultText, or the key itself if
 * there is no defaultText. With a non-zero flag the key is shown untranslated. Text is painted
 * anti-aliased, and the cancel flag is only stored for callers to query.
 */
package arel.ui;

import arel.LanguageListener;
import arel.LanguageManager;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

public class MessengerButton extends JButton implements LanguageListener
{
    private String textKey = null;
    
    private String defaultText = null;
    
    private LanguageManager langServer = LanguageManager.getInstance();
    
	private boolean mCancelButton = false;
    
    
    /**
     * Constructor
     */
    public MessengerButton()
    { super(); }

    
    /**
     * @param text
     * @param textKey
     * @param language
     */
    public MessengerButton(String text, String textKey, String language)
    {
        super(text);
        // Needed because field initializers run after super(text). The overridden setText stores
        // the text during the JButton constructor, but the defaultText = null initializer then
        // clears it.
        defaultText = text;
        setTextKey(textKey, language);
    }
    
    
    /**
     * @param isCancel whether this is a cancel button
     */
    public void setCancelButton(boolean isCancel)
    {
    	mCancelButton = isCancel;
    }
    
    public boolean isCancelButton()
    {
    	return mCancelButton;
    }
    
    

    /* (non-Javadoc)
     * @see javax.swing.AbstractButton#setText(String)
     */
    @Override
    public void setText(String text)
    {
        // Only caller-supplied text becomes the fallback; the label methods call super.setText, so
        // a translation never replaces defaultText.
        super.setText(text);
        defaultText = text;
    }
    
    
    /* (non-Javadoc)
     * @see LanguageListener#changeLanguage(String)
     */
    public void changeLanguage(String newLanguage)
    {
    	int stateFlag = RDialog.sStateFlag;
    	try
        {
            // A non-zero flag shows the raw key, which may be null, without translating it.
            String text = (textKey != null && stateFlag == 0)
                ? langServer.translate(textKey, newLanguage): textKey;
            
            if (stateFlag == 0) {
            	if (text == null || text.trim().length() == 0)
                text = (defaultText != null)
                    ? defaultText: textKey;
            }
            super.setText(text);
        }
        catch (Exception exc) { exc.printStackTrace(); }
    }
    
    
    /**
     * Sets the textkey and the default text.
     * 
     * @param key   the textkey.
     * @param language  the language to be used.
     */
    public void setTextKey(String key, String language)
    {
    	int stateFlag = RDialog.sStateFlag;
        try
        {
            textKey = key;
            // Storing the key first lets later changeLanguage calls redo the lookup in another
            // language.
            String text = (key != null && stateFlag == 0) ? langServer.translate(key, language): key;
            if ( stateFlag == 0 ){
            	if (text == null || text.trim().length() == 0)
                text = (defaultText != null)
                    ? defaultText: key;
            }
            super.setText(text);
        }
        catch (Exception err)
        { err.printStackTrace(); }
    }
    
    
    @Override
    protected void paintComponent(Graphics g2)
    {
        // Use anti-aliased font
        Graphics2D g2D = (Graphics2D)g2;
        // The hint applies to the text and everything else the button UI paints during this call.
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g2D);
    }
    
    
    @Override
    protected void finalize() throws Throwable
    {
        try
        { close(); }
        finally
        { super.finalize(); }
    }
    
    
    protected void close()
    {
        try
        {
            textKey = null;
            defaultText = null;
        }
        catch (Exception exc) { /* IGNORED */ }
    }
}
