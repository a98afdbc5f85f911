/*
 * A message that carries a title, a text and two short numbers, code and count. One constructor
 * writes the fields into the message, and the other reads them back from a buffer. The write order
 * and the read order must match: title, text, code, then count.
 */
package arel;

import java.nio.ByteBuffer;

public class TextRecord extends BaseMessage
{
	private String text = null;
	private String title = null;
	private int code = 0;
	private int count = 0;
	
	public TextRecord(String a_text, String a_title, short a_code)
	{
		super( 11 );
		try
		{
			super.valid = true;
			text = a_text;
			title = a_title;
			code = a_code;
			// A null text is replaced by a single space before writing. Title is not replaced.
			if (text == null)
				text = " ";
			
			// When building, count is always written as 0, and code is narrowed to a short.
			writeString(title);
			writeString(text);

			writeShort( (short)code );
			writeShort( (short)count );
		}
		catch (Exception ex)
		{
			super.valid = false;
		}
	}
	
	public TextRecord(String a_name, ByteBuffer buffer) 
	{
		super(a_name,buffer);
		try 
		{
			// If any read throws, valid becomes false and the fields not yet read keep their
			// defaults. For example, a failure reading text leaves text null and code and count at
			// 0.
			title = readString();
			text = readString();
			code = readShort();
			count = readShort();
		} catch (Exception e) 
		{
			super.valid = false;
		}
	}

	
	public String getText()
	{
		return text;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public int getCode()
	{
		return code;
	}
	
	public int getCount()
	{
		return count;
	}
}
