package arel.ui;

import arel.LanguageListener;
import arel.LanguageManager;

import java.awt.Image;

import javax.swing.JRadioButton;

/**
 * Tenot radio button dedi z radio buttonu swingu.
 * Spojuje prvky klasickeho radioButton (oznaceni,odznaceni, skupiny) a
 * interpretace textu vzhledem k ciselniku jazyku.
 *
 *
 */
	public class MessengerRadioButton extends JRadioButton implements LanguageListener
	{


		// klic do ciselniku jazyku
		private String textKey      = null;

		// vychozi text
		private String defaultText  = null;

		// server zabyvajici se intepretaci textu podle jazyka
		private LanguageManager langServer = LanguageManager.getInstance();

		private Object mUserObject = null;
		private Image mUserImage = null;

		/**
		 * Konstruktor
		 */
		public MessengerRadioButton()
		{
			super();
			init();
		}

		/**
		 * Konstruktor
		 */
		public MessengerRadioButton(String defaultText, String langKey, String appKey)
		{			
			super(defaultText);
			// The default text must be stored before setTextKey, which falls back to it when
			// translation fails.
			this.defaultText   = defaultText;       

			setTextKey(langKey,appKey);

			init();
		}

		/**
		 * Inicializace
		 */
		private void init()
		{
			try
			{
				// The UI is set after the text and key so construction ends with the custom look.
				this.setUI(new MessengerRadioButtonUI());
			}
			catch(Exception e)
			{
			}
		}
		
		/**
		* nastavi objekt, ktery button reprezentuje
		 */
		public void setUserObject(Object userObject)
		{
			this.mUserObject = userObject;
		}

		/**
		* vraci objekt, ktery button reprezentuje
		 */
		public Object getUserObject()
		{
			return this.mUserObject;
		}
		
		/**
		* nastavi obrazek, ktery button reprezentuje
		 */
		public void setUserImage(Image image)
		{
			this.mUserImage = image;
		}

		/**
		* vraci obrazek, ktery button reprezentuje
		 */
		public Image getUserImage()
		{
			return this.mUserImage;
		}

		/**
		 * Nastaveni vychoziho textu tlacitka.
		 */
		public void setText(String text)
		{
			super.setText(text);
			// Explicit text becomes the fallback for later language changes; translations go
			// through super.setText and never replace it.
			this.defaultText = text;
		}

		/**
		 * volano po zmene jazyka
		 * 
		 */
		public void changeLanguage(String appKey)
		{
			try
			{	
				// Without a key the current text is kept.
				if (this.textKey == null) return; 
				String tmp = langServer.translate(textKey,appKey);

				// A null or blank translation falls back to the default text; if that is null too,
				// the text is left unchanged.
				if (tmp == null )
				{
					tmp    = defaultText;					    
				}
				else if (tmp.trim().length() == 0)
				{
					tmp    = defaultText;					   
				}

				if (tmp != null) super.setText(tmp);       
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * Nastaveni textoveho klice pro preklad.
		 */
		public void setTextKey(String langKey,String appKey)
		{
			try
			{      
				this.textKey   = langKey;

				if (textKey == null) return;

				String tmp    = langServer.translate(textKey,appKey);			

				if (tmp == null )
				{
					tmp    = defaultText;					   
				}
				else if (tmp.trim().length() == 0)
				{
					tmp    = defaultText;					   
				}

				if (tmp != null) super.setText(tmp);        
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * Volano destruktorem
		 */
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
		 * ukonceni objektu
		 *
		 */
		protected void close()
		{
			try
			{
				// After close the key is gone, so changeLanguage no longer touches the text.
				this.textKey      = null;  
				
				this.defaultText  = null;
				
				this.mUserObject   = null;
				this.mUserImage	   = null;
			}
			catch(Exception e)
			{           
			}
		}



	}
