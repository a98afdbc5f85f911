/*
 * Accepts files whose name starts with a static prefix that decode builds once, when the class
 * loads. accept looks only at the file name; the stored UpdateManager plays no part in it.
 */
package arel;

import java.io.File;
import java.io.FileFilter;

class PrefixFileFilter2 implements FileFilter {

	final UpdateManager updManager;
	PrefixFileFilter2( UpdateManager _um ) {
		super();
		updManager = _um;
	}
	private static final String prefix = decode( "" );

	// ********************************************************************
	// XOR-decodes an obfuscated string literal
	private static String decode( String s ) {
		char[] chars = s.toCharArray();
		for( int i=0; i<chars.length; i++ ) {
			int key;
			// The key cycles through five values by position, so characters 0, 5 and 10 share a
			// key; XOR with the same key undoes itself.
			switch( i % 5 ) {
				case 0: key = 43; break;
				case 1: key = 21; break;
				case 2: key = 68; break;
				case 3: key = 30; break;
				default: key = 59; break;
			}
			chars[i] = (char)( chars[i] ^ key );
		}
		return new String( chars ).intern();
	}

	// ********************************************************************
	public boolean accept( File file ) { return file.getName().startsWith( prefix ); }
	
}
