/*
 * Shows an information message box from its own thread once started. The message and title are
 * fetched through JRFrame.mLangAppServer with the frame's application key. Each falls back to a
 * fixed string when the result is null or blank. Every match of a pattern in the message is
 * replaced with the text given to the constructor. Any exception ends run with no dialog shown.
 */
package arel.ui;

import arel.ImageLoader;
import arel.ImageRegistry;
import arel.MessageBox;

class MessageBoxThread
	extends Thread
{
	final String replacement;
	final SeeUMainFrame frame;
	/**
	 * These five strings are built once by the static block. Entries 3 and 2 go to translate for
	 * the message and title, 1 and 4 are their fallbacks, and 0 is the pattern replaced in the
	 * message.
	 */
	private static final String decodedStrings[];

	/**
	 * Each array's characters are XORed with one of five fixed keys picked by position mod 5, so
	 * position 7 uses the case 2 key and position 10 the case 0 key. Each result is interned and
	 * stored in order.
	 */
	static
	{
		String as[] = new String[5];
		char[] ac = "".toCharArray();
		for ( int k = 0; k < ac.length; k++ ) {
			char c1 = ac[k];
			switch ( k % 5 )
			{
				case 0:
					c1 = ( char )( c1 ^ 0x4c );
					break;
	
				case 3:
					c1 = ( char )( c1 ^ 0x41 );
					break;
	
				case 1:
					c1 = ( char )( c1 ^ 0x3d );
					break;
	
				case 2:
					c1 = ( char )( c1 ^ 0x05 );
					break;
	
				default:
					c1 = ( char )( c1 ^ 0x0f );
					break;
			}
			ac[k] = c1;
		}
		String s = new String( ac );
		String s1 = s.intern();
		as[0] = s1;

		ac = "".toCharArray();
		for ( int k = 0; k < ac.length; k++ ) {
			char c1 = ac[k];
			switch ( k % 5 )
			{
				case 0:
					c1 = ( char )( c1 ^ 0x4c );
					break;
	
				case 3:
					c1 = ( char )( c1 ^ 0x41 );
					break;
	
				case 1:
					c1 = ( char )( c1 ^ 0x3d );
					break;
	
				case 2:
					c1 = ( char )( c1 ^ 0x05 );
					break;
	
				default:
					c1 = ( char )( c1 ^ 0x0f );
					break;
			}
			ac[k] = c1;
		}
		s = new String( ac );
		s1 = s.intern();
		as[1] = s1;

		ac = "".toCharArray();
		for ( int k = 0; k < ac.length; k++ ) {
			char c1 = ac[k];
			switch ( k % 5 )
			{
				case 0:
					c1 = ( char )( c1 ^ 0x4c );
					break;
	
				case 3:
					c1 = ( char )( c1 ^ 0x41 );
					break;
	
				case 1:
					c1 = ( char )( c1 ^ 0x3d );
					break;
	
				case 2:
					c1 = ( char )( c1 ^ 0x05 );
					break;
	
				default:
					c1 = ( char )( c1 ^ 0x0f );
					break;
			}
			ac[k] = c1;
		}
		s = new String( ac );
		s1 = s.intern();
		as[2] = s1;

		ac = "".toCharArray();
		for ( int k = 0; k < ac.length; k++ ) {
			char c1 = ac[k];
			switch ( k % 5 )
			{
				case 0:
					c1 = ( char )( c1 ^ 0x4c );
					break;
	
				case 3:
					c1 = ( char )( c1 ^ 0x41 );
					break;
	
				case 1:
					c1 = ( char )( c1 ^ 0x3d );
					break;
	
				case 2:
					c1 = ( char )( c1 ^ 0x05 );
					break;
	
				default:
					c1 = ( char )( c1 ^ 0x0f );
					break;
			}
			ac[k] = c1;
		}
		s = new String( ac );
		s1 = s.intern();
		as[3] = s1;

		ac = "".toCharArray();
		for ( int k = 0; k < ac.length; k++ ) {
			char c1 = ac[k];
			switch ( k % 5 )
			{
				case 0:
					c1 = ( char )( c1 ^ 0x4c );
					break;
	
				case 3:
					c1 = ( char )( c1 ^ 0x41 );
					break;
	
				case 1:
					c1 = ( char )( c1 ^ 0x3d );
					break;
	
				case 2:
					c1 = ( char )( c1 ^ 0x05 );
					break;
	
				default:
					c1 = ( char )( c1 ^ 0x0f );
					break;
			}
			ac[k] = c1;
		}
		s = new String( ac );
		s1 = s.intern();
		as[4] = s1;
		decodedStrings = as;
	}

	MessageBoxThread( SeeUMainFrame mainFrame, String s )
	{
		frame = mainFrame;
		replacement = s;
	}

	public void run()
	{
		int _statecheck = RDialog.sStateFlag;

		try
		{
			// A null or blank message result falls back to decodedStrings[1]; the title is then
			// looked up separately.
			String s = JRFrame.mLangAppServer.translate( decodedStrings[3], frame.getApplicationKey() );
			String s1;
			
			if ( _statecheck == 0 )
			{
				if ( s != null )
				{
					s1 = s.trim();

					if ( _statecheck == 0 )
					{
						if ( s1.length() == 0 )
							s = decodedStrings[1];
	
						s1 = JRFrame.mLangAppServer.translate( decodedStrings[2], frame.getApplicationKey() );
					}
				}
				else
				{
					s = decodedStrings[1];
					s1 = JRFrame.mLangAppServer.translate( decodedStrings[2], frame.getApplicationKey() );
				}
			}
			else
			{
				s1 = JRFrame.mLangAppServer.translate( decodedStrings[2], frame.getApplicationKey() );
			}

			String s3 = s1;
			String s4 = s3;
			if ( _statecheck == 0 )
			{
				if ( s4 != null )
				{
					int k = ( s3.trim() ).length();
	
					if ( _statecheck == 0 )
					{
						if ( k == 0 )
							s4 = s3 = decodedStrings[4];
					}
				}
				else
				{
					s4 = s3 = decodedStrings[4];
				}
			}
			
			// replaceAll reads decodedStrings[0] as a regular expression and replacement as a
			// replacement string, so a '$' or '\' in replacement is taken as a group reference or
			// escape rather than copied literally.
			MessageBox.showMessageBox( s4, ( s.replaceAll( decodedStrings[0], replacement ) ), ImageLoader.getInstance().getInfoIcon(), ImageRegistry.getInstance().getDialogImage(), ( short )0, false );
		}
		catch ( Exception e )
		{
			return;
		}
	}
}
