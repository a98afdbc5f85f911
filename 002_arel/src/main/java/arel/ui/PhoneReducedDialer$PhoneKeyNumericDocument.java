/*
 * A Swing text document that filters what can be typed into the dialer's number field. When
 * RDialog.STATE_FLAG is 0, a one-character insertion is kept only if it appears in a fixed set of
 * allowed characters, and longer text is inserted unchanged. When the flag is nonzero, every
 * one-character insertion is dropped.
 */
package arel.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

@SuppressWarnings("serial")
class PhoneReducedDialer$PhoneKeyNumericDocument extends PlainDocument
{
	final PhoneReducedDialer dialer;

	private String mAllowKeyChr;
	private static final String allowedKeyChars;

	/**
	 * Builds the allowed set once per class load. Each character is XOR-ed with a key picked by
	 * its index modulo 5, so index 7 uses the key for remainder 2, which is 56.
	 */
	static
	{
		char[] rawStr = "".toCharArray();
		for ( int i = 0; i < rawStr.length; i++ )
		{
			char c = rawStr[ i ];
			int trans;

			switch ( i % 5 )
			{
				case 0 :
					trans = 34;
					break;
				case 1 :
					trans = 26;
					break;
				case 2 :
					trans = 56;
					break;
				case 3 :
					trans = 75;
					break;
				default :
					trans = 24;
			}

			rawStr[ i ] = ( char )( c ^ trans );
		}
		allowedKeyChars = new String( rawStr ).intern();
	}

	public PhoneReducedDialer$PhoneKeyNumericDocument(PhoneReducedDialer dialer)
	{
super();
this.dialer = dialer;
		mAllowKeyChr = allowedKeyChars;
	}

	/**
	 * An insertion is dropped by returning before super.insertString. Only a call that reaches
	 * super changes the text.
	 */
	@Override
	public void insertString(int offset, String insText, AttributeSet arg2) throws BadLocationException
	{
		int idx = -1;

		
		if ( RDialog.STATE_FLAG == 0 )
			 {

			{
	// Only single keystrokes are checked. Longer text, such as a paste, takes the else branch and
	// is inserted as is.
	if ( insText.length() == 1 ) {
			idx = mAllowKeyChr.indexOf( insText );

			if ( idx == -1 ) return;
	}
	else {super.insertString(offset,insText,arg2); return;}
			}
		}
		else if ( insText.length() == 1 )
		{
			return;
		}
		super.insertString(offset,insText,arg2);
	}
}
