/*
 * File chooser filter that shows every directory and only those files whose name ends with the
 * first text, and describes itself with the second. Both texts come from a static block that XORs
 * each char with a key chosen by its index modulo 5, using lastKey for index 4. Any exception
 * while checking a file rejects it.
 */
package arel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class MessageFileFilter extends FileFilter
{
	private static final String[] TEXTS;
	// decodes the string constants
	static
	{
		String[] texts = new String[2];
		char[] chars = "".toCharArray();
		int lastKey = 59;
		int length = chars.length;
		for(int index = 0; index < length; index++)
		{
			int key;
			switch(index % 5)
			{
				case 0:
					key = 105;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 90;
					break;
				case 3:
					key = 90;
					break;
				default:
					key = lastKey;
			}
			chars[index] = (char) (key ^ chars[index]);
		}
		String first = new String(chars).intern();
		chars = "".toCharArray();
		lastKey = 59;
		length = chars.length;
		for(int index = 0; index < length; index++)
		{
			int key;
			switch(index % 5)
			{
				case 0:
					key = 105;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 90;
					break;
				case 3:
					key = 90;
					break;
				default:
					key = lastKey;
			}
			chars[index] = (char) (key ^ chars[index]);
		}
		String second = new String(chars).intern();
		texts[0] = first;
		texts[1] = second;
		TEXTS = texts;
	}

	/**
	 * Stored at construction; accept and getDescription do not read it.
	 */
	final DragController controller;

	public MessageFileFilter(DragController DragController_this)
	{
		super();
		controller = DragController_this;
	}

	@Override
	public boolean accept(File f)
	{
		try
		{
			String name = f.getName();
			// Anything that is not a plain file, such as a directory, is accepted so the user can
			// still browse into folders.
			if(f.isFile())
			{
				if(name.endsWith(TEXTS[0]))
				{
					return true;
				}
				return false;
			}
			return true;
		}
		catch(Exception ex)
		{
		}
		// Reached only after an exception, so an unreadable entry is hidden.
		return false;
	}

	@Override
	public String getDescription()
	{
		return TEXTS[1];
	}
}
