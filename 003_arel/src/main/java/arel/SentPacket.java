/*
 * A SettingsBase record that sets kind to 0 in both constructors. It reports the length of its
 * data array as its size, and its text form is a fixed prefix followed by the index.
 */
package arel;

public class SentPacket extends SettingsBase {

	public long timestamp2 = 0;
	
	public SentPacket() {
		super();
		// getSize returns 0 when data is null, so a record built with the no-argument constructor
		// is safe to size.
		kind = 0;
	}

	public SentPacket(long a_timestamp, int a_index, byte[] a_data) {
		super(a_timestamp, a_index, a_data);
		kind = 0;
	}

	public int getSize() {
		return data == null ? 0 : data.length;
	}
	
	 @Override
	 public String toString()
	    {
	        return strings + index;
	    }
	 
	 /**
	  * Built once at class load by XORing each character with the five-entry key, cycling through
	  * the key. toString puts it before the index.
	  */
	 private static final String strings;

	 // Restores the XOR-encoded prefix
	 static
	 {
		 char[] chars = "".toCharArray();
		 int[] key = {34, 61, 70, 47, 78};
		 for (int index = 0; index < chars.length; index++)
			 chars[index] = (char)(chars[index] ^ key[index % 5]);
		 strings = new String(chars).intern();
	 }
}
