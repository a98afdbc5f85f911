/*
 * A menu item that sizes itself to fit its text, can swap that text for a translation when the
 * language changes, and may carry a user object. Text set directly becomes defaultText. setTextKey
 * and changeLanguage translate the key through the shared LanguageManager and fall back to
 * defaultText when the result is null or blank. They write the result through super.setText and
 * then resize the item. defineTextPosition sets both the size and the preferred size from the
 * width of the text.
 */
package arel.ui;

import arel.LanguageListener;
import arel.LanguageManager;

import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.Action;
import javax.swing.JMenuItem;

public class MessengerMenuItem extends JMenuItem implements LanguageListener
{
	private String textKey = null;

	private String defaultText = null;

	private LanguageManager langServer = LanguageManager.getInstance();

	private int minWidth = 100;

	private int minHeight = 26;

	private int menuDefWidth = 50;

	/**
	 * A single Dimension is reused for both the size and the preferred size; close sets it to
	 * null, and defineTextPosition then builds a new one.
	 */
	private Dimension size = new Dimension( minWidth, minHeight );

	private Object mUserData = null;

	private boolean mAudioAdjustItem = false;

	public MessengerMenuItem()
	{
		super();
	}

	public MessengerMenuItem( String text )
	{
		super( text );
		this.defaultText = text;
	}

	public MessengerMenuItem( Action action )
	{
		super( action );
	}

	public MessengerMenuItem( String text, String textKey, String languageName )
	{
		super( text );

		// Assigned again because the field initializer runs after JMenuItem's constructor, which
		// already went through setText, and would otherwise leave this null.
		this.defaultText = text;

		setTextKey( textKey, languageName );
	}

	public MessengerMenuItem( String text, String textKey,
			String languageName, Object data )
	{
		super( text );

		this.defaultText = text;

		setTextKey( textKey, languageName );

		this.mUserData = data;
	}

	/**
	 * Null unless the four-argument constructor supplied data.
	 */
	public Object getUserObject()
	{
		return mUserData;
	}

	@Override
	public void setText( String text )
	{
		super.setText( text );

		this.defaultText = text;

		defineTextPosition();
	}

	private void defineTextPosition()
	{
		try
		{
			// The text is measured in Theme.DEFAULT_FONT, not in the item's own font.
			FontMetrics fm = getFontMetrics( Theme.DEFAULT_FONT );

			// The current width and height act as lower bounds, so the item grows for longer text
			// but does not shrink back for shorter text.
			int w = Math.max( minWidth, getWidth() );

			int h = Math.max( minHeight, getHeight() );

			String text = super.getText();

			if ( text == null )
			{
				return;
			}

			// For example, text 80 pixels wide gives 130, which beats the minimum of 100, so the
			// item becomes 130 wide and at least 26 high.
			int msgWidth = fm.stringWidth( text ) + menuDefWidth;

			if ( w <= msgWidth )
			{
				w = msgWidth;
			}

			if ( size == null )
			{
				size = new Dimension( w, h );
			}
			else
			{
				size.setSize( w, h );
			}
			this.setSize( size );
			this.setPreferredSize( size );

		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void changeLanguage( String languageName )
	{
		try
		{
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

			if ( res != null )
			{
				super.setText( res );
			}

			// Runs even when no text was set, so the item is still sized to its current text.
			defineTextPosition();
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

			defineTextPosition();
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

			this.size = null;
		}
		catch ( Exception ex )
		{}
	}
}
