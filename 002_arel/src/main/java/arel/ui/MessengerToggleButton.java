package arel.ui;

import arel.LanguageListener;
import arel.LanguageManager;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * MessengerToggleButton is language-dependent JToggleButton with inter-navigation that uses <code>arel.LanguageManager</code> object 
 */
public class MessengerToggleButton extends JToggleButton implements LanguageListener
	{
	    //messenger's text key (null if not available) 
	    private String textKey = null;
		
		//messenger's default text (null if not available)
		private String defaultText = null;

		//LanguageManager instance
		private LanguageManager langServer = LanguageManager.getInstance();
		
		/**
		 * Default constructor
		 * 
		 */
		public MessengerToggleButton() 
		{
			super();
		}
		
		/**
		 * Parameterized construtor for system-independent implementation 
		 * 
		 * @param defaultText - default button text value
		 * @param icon - icon of the button
		 * @param textKey - text key for the button
		 * @param language - current language
		 */
		public MessengerToggleButton(String defaultText, Icon icon, String textKey, String language) 
		{
			super(defaultText, icon);

	    	this.defaultText = defaultText;
			
			setTextKey(textKey, language);
		}
		
		/**
		 * Redefinition of basic setText method of JToggleButton class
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
		 * Restore messenger's text 
		 * according to new language param
		 * 
		 * @param language - new language to be adopted to current messenger
		 */
		public void changeLanguage(String language)
		{
			try
			{			
				if (textKey == null)
				{
					return;
				}
				
				String currentText = langServer.translate(textKey, language);
				
				if (currentText == null || currentText.trim().isEmpty())
				{
					currentText = defaultText;
				}
				
				if (currentText == null)
				{
					currentText = textKey;
				}
			
				super.setText(currentText);
			}
			catch(Exception err)
			{
				err.printStackTrace();
			}
		}
		
		/**
		 * Set messenger text for multi-language system. 
		 * 
		 * @param textKey - text key for messenger's text value (subtext keys must be null)
		 * @param language - current language
		 */
		public void setTextKey(String textKey, String language)
		{
			try
			{
				this.textKey = textKey;
				
				if (textKey == null)
				{
					return;
				}
				
				String currentText = langServer.translate(textKey, language);

				if (currentText == null || currentText.trim().isEmpty())
				{
					currentText = defaultText;
				}
				
				if (currentText == null)
				{
					currentText = textKey;
				}
				
				super.setText(currentText);
			}
			catch(Exception err)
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
			}
			catch (Exception err)
			{
			}
		}
	}
