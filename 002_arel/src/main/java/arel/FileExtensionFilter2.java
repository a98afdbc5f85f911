package arel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FileExtensionFilter2 extends FileFilter
{
	/**
	 * <p>Checks is the file can be accepted.</p>
	 * @see javax.swing.filechooser.FileFilter#accept(java.io.File)
	 * @param f file to check
	 * @return true for anything that is not a file, false for files that list children or end with the filtered extension
	 */
	public boolean accept(final File f)
	{
		try
		{
			String name = f.getName();
			return f.isFile()?(f.listFiles() != null?false:!name.endsWith(extension)):true;
		}
		catch(Exception e)
		{
			return false;
		}
	}
	
	public String getDescription()
	{
		return "";
	}
	
	/**
	 * Restores an encoded string constant
	 */
	private static String decode(final String encoded)
	{
		final char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++)
		{
			int mask;
			switch(i % 5)
			{
				case 0:
					mask = 41;
					break;
				case 1:
					mask = 76;
					break;
				case 2:
					mask = 34;
					break;
				case 3:
					mask = 76;
					break;
				default:
					mask = 51;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	private static final String extension = decode("");
}
