/*
 * Filename filter that accepts a name only when it starts with a fixed prefix built at class load.
 */
package arel;

import java.io.File;
import java.io.FilenameFilter;

/*
	package-visible file filter
*/

class PrefixFileFilter implements FilenameFilter
{
	final UpdateManager	_host;

	PrefixFileFilter( final UpdateManager host )
	{
		_host = host;
	}

	private static final String prefix;

	static
	{
		// Each character is XORed with a key that repeats every five positions.
		final char[] clearText = "".toCharArray();
		int i = 0, j = clearText.length;
		for ( ;i < j;i++)
			clearText[i] ^= (i%5==0?'$':(i%5==1?'5':(i%5==2?'q':(i%5==3?'d':'\\'))));
		prefix = new String(clearText).intern();
	}

	public boolean accept( final File folder, final String fileName )
	{
		try
		{
			final boolean t_7 = fileName.startsWith( prefix );
			// Both branches return the startsWith result; a null name throws, is caught below, and
			// yields false.
			return ManagedThread.isActive ? t_7 : (t_7 ? true : false);
		}
		catch ( final Exception ex )
		{
			return false;
		}
	}
}
