/*
 * Holds the parts of a connection address as separate settable strings and builds a display name
 * from the host. Each setter only stores its value. getName builds the name on first use from two
 * static strings placed around the host, then keeps the result.
 */
package arel;

public class ConnectionUrl extends NamedRecord2
{
	private String host = null;
	private String port = null;
	private String user = null;
	private String path = null;
	private String query = null;
	private String fragment = null;
	/**
	 * Filled once by the static block. Each entry is passed through decode at class load.
	 */
	private static final String[] strings;

	// Restores the XOR-encoded strings
	static
	{
		String[] decoded = new String[2];
		decoded[0] = decode("");
		decoded[1] = decode("");
		strings = decoded;
	}

	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		// Each character is XORed with the key entry at its index modulo 5, so the sixth character
		// uses key[0] again. The result is interned.
		int[] key = {20, 54, 26, 30, 104};
		for (int index = 0; index < chars.length; index++)
			chars[index] = (char)(chars[index] ^ key[index % 5]);
		return new String(chars).intern();
	}
	
	public ConnectionUrl()
	{
		super(1,null);
	}
	
	public void setHost(String a_host)
	{
		host = a_host;
	}
	
	public String getHost()
	{
		return host;
	}
	
	public void setPath(String a_path)
	{
		path = a_path;
	}
	
	public String getPath()
	{
		return path;
	}
	
	public void setQuery(String a_query)
	{
		query = a_query;
	}
	
	public String getQuery()
	{
		return query;
	}
	
	public void setFragment(String a_fragment)
	{
		fragment = a_fragment;
	}
	
	public String getFragment()
	{
		return fragment;
	}
	
	@Override
	public String getName()
	{
		// The name is built only while it is still null. After that, later setHost calls do not
		// change it. If host is null at that moment, Java string concatenation inserts the text
		// "null".
		if (name == null)
			name = strings[1] + host + strings[0];
		return name;
	}
}
