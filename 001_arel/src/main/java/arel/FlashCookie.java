package arel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/*
 |#############################################################################################
 |  Class: FlashCookie.java
 |#############################################################################################
 |
 |	Description:
 |	-----------
 |	Reads the values the web site's registration page leaves for the program in a Flash
 |	cookie (a Flash Player local shared object, a *.sol file). The cookies are looked for
 |	where Flash Player keeps them for this user: every *.sol file below its #SharedObjects
 |	folder (Library/Preferences/Macromedia/Flash Player on Mac OS X,
 |	.macromedia/Flash_Player elsewhere, under user.home). The first string property with
 |	the asked name is the value; none gives null.
 |
 |	A *.sol file is AMF0 encoded: a header (0x00 0xBF, length, "TCSO", six bytes, the
 |	object's name, the AMF version), then name/value pairs, each followed by one zero byte.
 |	Reading stops at the first value of a type other than number, boolean, string, null
 |	and undefined.
 |----------------------------------------------------------------------------------------------*/

public class FlashCookie
{
	// the program's hidden cookie property names: they stay empty
	public static final String WEB_REG_ID = ""; // user id the web registration made
	public static final String FRIEND_ID = ""; // friend the web registration invited

	private static final String[] SHARED_OBJECT_FOLDERS = {
		"Library/Preferences/Macromedia/Flash Player/#SharedObjects",
		".macromedia/Flash_Player/#SharedObjects"
	};

	public static String getValue(String name)
	{
		ArrayList files = new ArrayList();

		for (int i = 0; i < SHARED_OBJECT_FOLDERS.length; i++)
		{
			findSharedObjects(new File(System.getProperty("user.home"), SHARED_OBJECT_FOLDERS[i]), files);
		}

		for (int i = 0; i < files.size(); i++)
		{
			try
			{
				String value = readValue(Files.readAllBytes(((File) files.get(i)).toPath()), name);

				if (value != null)
				{
					return (value);
				}
			}
			catch (Exception ex)
			{
				// an unreadable or cut short file holds no value
			}
		}

		return (null);
	}

	private static void findSharedObjects(File folder, ArrayList files)
	{
		File[] list = folder.listFiles();

		if (list == null)
		{
			return;
		}

		for (int i = 0; i < list.length; i++)
		{
			if (list[i].isDirectory())
			{
				findSharedObjects(list[i], files);
			}
			else if (list[i].getName().endsWith(".sol"))
			{
				files.add(list[i]);
			}
		}
	}

	private static String readValue(byte[] sol, String name) throws Exception
	{
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(sol));

		if (in.readUnsignedShort() != 0x00BF)
		{
			return (null);
		}

		in.readInt(); // length of the rest
		byte[] tag = new byte[4];
		in.readFully(tag);

		if (!"TCSO".equals(new String(tag, StandardCharsets.US_ASCII)))
		{
			return (null);
		}

		in.skipBytes(6);
		in.skipBytes(in.readUnsignedShort()); // the shared object's name

		if (in.readInt() != 0) // AMF3 bodies are not read
		{
			return (null);
		}

		while (in.available() > 0)
		{
			byte[] key = new byte[in.readUnsignedShort()];
			in.readFully(key);
			String value = null;

			switch (in.readUnsignedByte())
			{
				case 0x00: // number
					in.readDouble();
					break;
				case 0x01: // boolean
					in.readUnsignedByte();
					break;
				case 0x02: // string
					byte[] text = new byte[in.readUnsignedShort()];
					in.readFully(text);
					value = new String(text, StandardCharsets.UTF_8);
					break;
				case 0x0C: // long string
					byte[] longText = new byte[in.readInt()];
					in.readFully(longText);
					value = new String(longText, StandardCharsets.UTF_8);
					break;
				case 0x05: // null
				case 0x06: // undefined
					break;
				default:
					return (null);
			}

			if (value != null && name.equals(new String(key, StandardCharsets.UTF_8)))
			{
				return (value);
			}

			in.readUnsignedByte(); // the zero byte after each pair
		}

		return (null);
	}
}
