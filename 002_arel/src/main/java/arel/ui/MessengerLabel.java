/*
 * Shows label text drawn with anti-aliasing, which can be swapped for a translation when the
 * language changes. defaultText keeps the last text set directly. setTextKey and changeLanguage
 * look the key up in the shared LanguageManager and write the result through super.setText, so a
 * translation never replaces defaultText. A blank or missing translation falls back to
 * defaultText.
 */
package arel.ui;

import arel.LanguageListener;
import arel.LanguageManager;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

public class MessengerLabel extends JLabel implements LanguageListener
{
	private String textKey = null;

	private String defaultText = null;

	private LanguageManager langServer = LanguageManager.getInstance();

	public MessengerLabel()
	{
		super();
	}

	public MessengerLabel( Icon image )
	{
		super( image );
	}

	public MessengerLabel( String text, Icon image, int horizontalAlignment,
			String textKey, String languageName )
	{
		super( text, image, horizontalAlignment );

		// JLabel's constructor already ran the overridden setText, but the field initializer then
		// reset defaultText to null, so it is assigned again here.
		this.defaultText = text;

		setTextKey( textKey, languageName );
	}

	public MessengerLabel( String text, int horizontalAlignment,
			String textKey, String languageName )
	{
		super( text, horizontalAlignment );

		this.defaultText = text;

		setTextKey( textKey, languageName );
	}

	public MessengerLabel( String text )
	{
		super( text );

		this.defaultText = text;
	}

	public MessengerLabel( String text, String textKey, String languageName )
	{
		super( text );

		this.defaultText = text;

		setTextKey( textKey, languageName );
	}

	@Override
	protected void paintComponent( Graphics g )
	{
		( ( Graphics2D ) g ).setRenderingHint( RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON );

		super.paintComponent( g );
	}

	@Override
	public void setText( String text )
	{
		super.setText( text );

		// Text set directly becomes the fallback for missing translations. Translated text goes
		// through super.setText, so it does not reach this field.
		this.defaultText = text;
	}

	public void changeLanguage( String languageName )
	{
		try
		{
			// Without a key the label keeps whatever text it already shows.
			if ( this.textKey == null )
			{
				return;
			}
			String res = langServer.translate( this.textKey, languageName );

			// Fall back to the default text when no usable translation exists
			if ( res != null )
			{
				if ( res.trim().length() == 0 )
				{
					res = this.defaultText;
				}
			}
			else
			{
				res = this.defaultText;
			}

			// Null only when there is neither a translation nor a default text; the current text
			// is then left unchanged.
			if ( res != null )
			{
				super.setText( res );
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void setTextKey( String textKey, String languageName )
	{
		try
		{
			this.textKey = textKey;

			// A null key switches off translation for later changeLanguage calls but leaves the
			// current text unchanged.
			if ( this.textKey == null )
			{
				return;
			}
			String res = langServer.translate( textKey, languageName );

			if ( res != null )
			{
				if ( res.trim().length() == 0 )
				{
					res = this.defaultText;
				}
			}
			else
			{
				res = this.defaultText;
			}

			if ( res != null )
			{
				super.setText( res );
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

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

	protected void close()
	{
		try
		{
			this.textKey = null;

			this.defaultText = null;
		}
		catch ( Exception ex )
		{}
	}
}
