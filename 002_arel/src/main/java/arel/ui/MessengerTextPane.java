package arel.ui;

import arel.LanguageListener;
import arel.LanguageManager;

import java.awt.Color;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * MessengerTextPane is language-dependent text pane inter-navigation that uses <code>arel.LanguageManager</code> object 
 */
public class MessengerTextPane extends JTextPane implements LanguageListener 
{
	//set of basic text-styles
	
	public static String PLAIN_REGULAR = xorString(xorChars(""));
	
	public static String BOLD_REGULAR = xorString(xorChars(""));
	
	public static String BLUE_LINK = xorString(xorChars(""));
	
	public static String ORANGE_LINK = xorString(xorChars(""));
	
	public static String LINK = xorString(xorChars(""));
	
	public static String COLORED_BOLD = xorString(xorChars(""));
	
	public static String PLAIN_TITLE = xorString(xorChars(""));
	
	public static String BOLD_TITLE = xorString(xorChars(""));
	
	public static String BLUE_REGUKAR = xorString(xorChars(""));
	
	//messenger's text key (null if not available) 
	private String textKey = null;
	
	//messenger's default text (null if not available)
	private String defaultText = null;

	//LanguageManager instance
	private LanguageManager langServer = LanguageManager.getInstance();
	
	//messenger's docs subtext keys (null if not available)
	private String []docsTextKeys = null;
	
	//messenger's docs default subtext value
	private String []docsText = null;
	
	//messenger's docs certain styles for subtext keys
	private String []docsTextStyles = null;
	
	// base style name and font family used by addStylesToDocument()
	private static final String []stringTable = { xorString(xorChars("")), xorString(xorChars("")) };
		
	/**
	 * Default constructor
	 * 
	 */
	public MessengerTextPane() 
	{
		super();
	}
	
	/**
	 * Parameterized construtor for system-independent implementation
	 * 
	 * @param docsText - messenger's docs default subtext value
	 * @param docsTextKeys - messenger's docs subtext keys (null if not available)
	 * @param docsTextStyles - messenger's docs certain styles for subtext keys
	 * @param language - current language
	 */
	public MessengerTextPane(String []docsText, String []docsTextKeys, String []docsTextStyles, String language) 
	{
		super();
		
		try
		{
			setDocsTextKeys(docsText, docsTextKeys, docsTextStyles, language);
		} 
		catch (Exception err) 
		{
			err.printStackTrace();
		}
	}
	
	/**
	 * Restore messenger's text 
	 * according to new language param
	 * 
	 * @param language - new language to be adopted to current messenger
	 */
	public void changeLanguage(String language)
	{
		try
		{
			if (docsTextKeys != null && docsTextKeys.length != 0)
			{
				StyledDocument document = this.getStyledDocument();
				
				document.remove(0, document.getLength());
				
				try
				{					
					if (docsText != null)
					{
						for (int i = 0, j = Math.min(docsText.length, docsTextKeys.length); i < j; ++i)
					    {
					    	String currentText = null;
					    	
					    	if ((currentText = langServer.translate(docsTextKeys[i], language)) != null && !currentText.trim().isEmpty()) 
					    	{ 
					    	}
					    	else 
					    	{
					    		currentText = docsText[i];
					    	}
					    	
					    	document.insertString(document.getLength(), currentText, document.getStyle(docsTextStyles[i]));
					    }
					}
					else
					{
						// no default subtexts: insert the translations as they are
						for (int i = 0, j = docsTextKeys.length; i < j; ++i)
					    {
					    	document.insertString(document.getLength(), langServer.translate(docsTextKeys[i], language), document.getStyle(docsTextStyles[i]));
					    }
					}
				}
				catch (BadLocationException err) 
				{
				}
				
				return;
			}
			
			if (textKey == null)
			{
				return;
			}
			
			String currentText = null;
			
			if ((currentText = langServer.translate(textKey, language)) != null && !currentText.trim().isEmpty())
			{
				super.setText(currentText);
			}
			else 
			{
				super.setText(defaultText);
			}
		}
		catch(Exception err)
		{
			err.printStackTrace();
		}
	}
	
	/**
	 * Redefinition of basic setText method of JTextPane class
	 * 
	 * @param text - new default text
	 */
	@Override
	public void setText(String text) 
	{
		super.setText(text);
		
		defaultText = text;
	}
	
	/**
	 * Set messenger text for multi-language system. 
	 * Note: To set text the method <code>super.setText()</code> call is provided.
	 * 
	 * @param textKey - text key for messenger's text value (subtext keys must be null)
	 * @param language - current language
	 */
	public void setTextKey(String textKey, String language)
	{
		try
		{
			this.textKey = textKey;
			
			String currentText = null;
			
			if ((currentText = langServer.translate(textKey, language)) != null && !currentText.trim().isEmpty())
			{
				super.setText(currentText);
			}
		}
		catch(Exception err)
		{
			err.printStackTrace();
		}
	}
	
	/**
	 * Set messenger (subtexts) for multi-language system. 
	 * 
	 * @param docsText - messenger's docs default subtext value
	 * @param docsTextKeys - messenger's docs subtext keys (null if not available)
	 * @param docsTextStyles - messenger's docs certain styles for subtext keys
	 * @param language - current language
	 */
	public void setDocsTextKeys(String []docsText, String []docsTextKeys, String []docsTextStyles, String language)
	{
		try
		{
			this.docsTextKeys = docsTextKeys;
			this.docsTextStyles = docsTextStyles;
			this.docsText = docsText;
			
			StyledDocument document = this.getStyledDocument();
			
			try 
			{
				document.remove(0, document.getLength());	
			} 
			catch (Exception err1) 
			{	
			}
			
	        addStylesToDocument(document);

			try
			{				
				if (docsTextKeys != null)
				{
					for (int i = 0, j = Math.min(docsText.length, docsTextKeys.length); i < j; ++i)
				    {
				    	String currentText = null;
				    	
				    	if ((currentText = langServer.translate(docsTextKeys[i], language)) != null && !currentText.trim().isEmpty()) 
				    	{ 
				    	}
				    	else 
				    	{
				    		currentText = docsText[i];
				    	}
				    
				    	document.insertString(document.getLength(), currentText, document.getStyle(docsTextStyles[i]));
				    }
				    
				    return;
				}
				
				for (int i = 0, j = docsText.length; i < j; ++i)
			    {
			    	document.insertString(document.getLength(), docsText[i], document.getStyle(docsTextStyles[i]));
			    }
			}
			catch (BadLocationException err2) 
			{
			}
		}
		catch(Exception err)
		{
			err.printStackTrace();
		}
	}
	
	/**
	 * Fill-in styled text document with help of providing docs texts and corresponding styles
	 * 
	 * @param docsText - texts of new document to fill in   
	 * @param docsTextStyles - styles for corresponding texts
	 */
	public void setStyledDocText(String []docsText, String []docsTextStyles)
	{
		try
		{
			this.docsTextKeys = null;
			this.docsTextStyles = docsTextStyles;
			this.docsText = docsText;
			
			StyledDocument document = this.getStyledDocument();

			document.remove(0, document.getLength());

	        addStylesToDocument(document);

			try
			{				
				for (int i = 0, j = docsText.length; i < j; ++i)
			    {			    
					document.insertString(document.getLength(), docsText[i], document.getStyle(docsTextStyles[i]));
			    }
			}
			catch (BadLocationException err2) 
			{
			}
		}
		catch(Exception err)
		{
			err.printStackTrace();
		}
	}
	
	/** 
	 * Add the basic text styles to the styled document
	 * 
	 * @param document - styled document to be edited
	 */
    protected void addStylesToDocument(StyledDocument document) 
    {
    	try
    	{
    		Style def = StyleContext.getDefaultStyleContext().getStyle(stringTable[0]);
    	
            Style regular = document.addStyle(PLAIN_REGULAR, def);
            StyleConstants.setFontFamily(regular, stringTable[1]);
            StyleConstants.setFontSize(regular, 12);
            StyleConstants.setBold(regular, false);
            
            Style style = document.addStyle(BOLD_REGULAR, regular);
            StyleConstants.setBold(style, true);
                       
            regular = document.addStyle(PLAIN_TITLE, def);
            StyleConstants.setFontFamily(regular, stringTable[1]);
            StyleConstants.setFontSize(regular, 13);
            
            style = document.addStyle(BOLD_TITLE, regular);
            StyleConstants.setBold(style, true);

            regular = document.addStyle(COLORED_BOLD, def);
            StyleConstants.setForeground(regular, new Color(0xc5, 0x99, 0x14));
            StyleConstants.setFontFamily(regular, stringTable[1]);
            StyleConstants.setFontSize(regular, 12);
            StyleConstants.setBold(regular, true);
            
            regular = document.addStyle(BLUE_LINK, def);
            StyleConstants.setForeground(regular, Theme.blueColor);
            StyleConstants.setFontFamily(regular, stringTable[1]);
            StyleConstants.setFontSize(regular, 12);
            StyleConstants.setBold(regular, false);
            StyleConstants.setUnderline(regular, true);
            
            regular = document.addStyle(ORANGE_LINK, def);
            StyleConstants.setForeground(regular, Theme.orangeColor);
            StyleConstants.setFontFamily(regular, stringTable[1]);
            StyleConstants.setFontSize(regular, 12);
            StyleConstants.setBold(regular, false);
            StyleConstants.setUnderline(regular, true);

            regular = document.addStyle(BLUE_REGUKAR, def);
            StyleConstants.setForeground(regular, Theme.blueColor);
            StyleConstants.setFontFamily(regular, stringTable[1]);
            StyleConstants.setFontSize(regular, 12);
            StyleConstants.setBold(regular, false);
            StyleConstants.setUnderline(regular, false);
            
            regular = document.addStyle(LINK, def);
            StyleConstants.setFontFamily(regular, stringTable[1]);
            StyleConstants.setFontSize(regular, 12);
            StyleConstants.setBold(regular, false);
            StyleConstants.setUnderline(regular, true);
    	}
    	catch (Exception err)
    	{
    		err.printStackTrace();
    	}
    }
	
	/**
	 * Destructor that is invoked by GC to make additional auto-cleaning 
	 * 
	 * @throws Throwable
	 */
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
	
	/**
	 * Method fit to close messenger and to clean all references (last but not least)
	 * 
	 */
	protected void close()
	{
		try
		{
			textKey = null;
			
			defaultText = null;
			
			docsTextKeys	=	null;
			
			docsText	=	null;
			
			docsTextStyles = null;
		}
		catch (Exception err)
		{
		}
	}
	
	private static char []xorChars(String input)
	{
		char []result = input.toCharArray();
		
		if(result.length == 1)
		{
			result[0] ^= '\u0052';
		}
		
		return result;
	}
	
	private static String xorString(char []stringAsChars)
	{
		char []outCharArray = stringAsChars;
		
		for(int i = 0, c = stringAsChars.length; i < c; ++i)
		{
			switch(i % 5)
			{
			case 0:
			{
				outCharArray[i] = (char)(stringAsChars[i] ^ 0x0060);
				break;
			}
			
			case 1:
			{
				outCharArray[i] = (char)(stringAsChars[i] ^ 0x0067);
				break;
			}
			
			case 2:
			{
				outCharArray[i] = (char)(stringAsChars[i] ^ 0x0069);
				break;
			} 
			
			case 3:
			{
				outCharArray[i] = (char)(stringAsChars[i] ^ 0x0024);
				break;
			}
			
			case 4:
			{
				outCharArray[i] = (char)(stringAsChars[i] ^ 0x0052);
				break;
			} 
			}
		}
		
		return new String(outCharArray).intern();
	}
}
