/*
 * Holds a user's ID, display name and picture as a serializable record, and toString joins these
 * fields between three masked separator strings. The Image field is transient, so only the
 * ImageIcon passes through serialization. close() drops every reference, and finalize() runs it
 * before the object is reclaimed.
 */
package arel;

import java.awt.Image;
import java.io.Serializable;

import javax.swing.ImageIcon;

public class VCRecordedUserData implements Serializable {
	private static final String[] strings;
	public String mUserID;
	public transient Image mUserImage;
	public ImageIcon mUserImageIcon;
	public String mDisplayName;

	@Override
	public String toString() {
        // The separators come from the decoded table in slot order 1, 2, 0, so reordering the
        // table changes the output layout.
        return strings[1] + mUserID + strings[2] + mUserImage + strings[0] + mDisplayName + "";
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			// This runs in finally so that the superclass finalizer still runs if close throws.
			super.finalize();
		}
	}
	
	protected void close() {
		try {
			mUserID = null;
			mUserImage = null;
			mUserImageIcon = null;
			mDisplayName = null;
		} catch (Exception e) {
		}
	}

	// decode the XOR-masked string table
	static 
	{
		// Each of the three blocks below XORs one literal, character by character, with a key that
		// cycles every five positions (index mod 5), then interns the result into slot 0, 1 or 2.
		String as[] = new String[3];
		char ac[];
		int j = (ac = "".toCharArray()).length;
		for(int i = 0; j > i; i++)
		{
			char c1 = ac[i];
			char key;
			switch(i % 5)
			{
			case 0: key = '6';
			break;

			case 1: key = 'B';
			break;

			case 2: key = '\007';
			break;

			case 3: key = 'i';
			break;

			default: key = '7';
			break;
			}
			ac[i] = (char)(c1 ^ key);
		}

		as[0] = (new String(ac)).intern();
		char ac1[];
		int k = (ac1 = "".toCharArray()).length;
		for(int l = 0; k > l; l++)
		{
			char c2 = ac1[l];
			char key;
			switch(l % 5)
			{
			case 0: key = '6';
			break;

			case 1: key = 'B';
			break;

			case 2: key = '\007';
			break;

			case 3: key = 'i';
			break;

			default: key = '7';
			break;
			}
			ac1[l] = (char)(c2 ^ key);
		}

		as[1] = (new String(ac1)).intern();
		char ac2[];
		int i1 = (ac2 = "".toCharArray()).length;
		for(int j1 = 0; i1 > j1; j1++)
		{
			char c3 = ac2[j1];
			char key;
			switch(j1 % 5)
			{
			case 0: key = '6';
			break;

			case 1: key = 'B';
			break;

			case 2: key = '\007';
			break;

			case 3: key = 'i';
			break;

			default: key = '7';
			break;
			}
			ac2[j1] = (char)(c3 ^ key);
		}

		as[2] = (new String(ac2)).intern();
		strings = as;
	}
}
