/*
 * Holds one invited contact (email, nick, type string and parent mail, plus a byte derived from
 * the type) and converts it to and from Base64 text. serialize writes the four strings with Java
 * object serialization in a fixed order. deserialize reads them back in that order and rebuilds
 * the object through the four-argument constructor, so the server type is recomputed rather than
 * stored. When RuntimeFlags.skipChecks is off, equality depends only on email and parent mail,
 * ignoring case.
 */
package arel;

import com.sun.org.apache.xerces.internal.impl.dv.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

public class InviteContactsGroupUser implements Serializable
{
	private String mEmail = null;
	private String mNick = null;
	private String mType = null;
	private String mParentMail = "";
	private Byte mServerType = -1;

	/**
	 * Assigned once, in the static block at the end of the class. The two-argument constructor
	 * uses it as the type, and that constructor leaves the server type at -1 and the parent mail
	 * empty.
	 */
	private static final String sDefaultType;

	public InviteContactsGroupUser(String email, String nick)
	{
		mEmail = email;
		mNick = nick;
		mType = sDefaultType;
	}

	public InviteContactsGroupUser(
			String email, String nick, String type, String parentMail)
	{
		mEmail = email;
		mNick = nick;
		mType = type;
		mParentMail = parentMail;
		// A type that is null or not a decimal byte in -128..127 falls back to -1; for example "5"
		// gives 5 and "300" gives -1.
		try
		{
			mServerType = Byte.parseByte(mType);
		}
		catch (Exception e)
		{
			mServerType = -1;
		}
	}

	@Override
	public boolean equals(Object o)
	{
		// With skipChecks set, any two instances count as equal.
		if (RuntimeFlags.skipChecks)
		{
			return o instanceof InviteContactsGroupUser;
		}

		if (!(o instanceof InviteContactsGroupUser))
		{
			return false;
		}

		InviteContactsGroupUser obj = (InviteContactsGroupUser)o;

		// The argument's email and parent mail are dereferenced, so they must be non-null here.
		return obj.mEmail.equalsIgnoreCase(mEmail) &&
				obj.mParentMail.equalsIgnoreCase(mParentMail);
	}

	public String parentMail() {
		return mParentMail;
	}

	public String email() {
		return mEmail;
	}

	public String nick() {
		return (mNick == null && !RuntimeFlags.skipChecks) ? "" : mNick;
	}

	public String type() {
		return mType;
	}

	public Byte emailServerType() {
		return mServerType;
	}

	public String serialize()
	{
		try
		{
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			ObjectOutputStream objectOutputStream =
					new ObjectOutputStream(byteArrayOutputStream);
			// The write order must match the read order in deserialize; the server type is not
			// written.
			objectOutputStream.writeObject(mEmail);
			objectOutputStream.writeObject(mNick);
			objectOutputStream.writeObject(mType);
			objectOutputStream.writeObject(mParentMail);

			byte[] data = byteArrayOutputStream.toByteArray();
			objectOutputStream.close();
			byteArrayOutputStream.close();

			if (!RuntimeFlags.skipChecks && ((data == null) || (data.length <= 0)))
			{
				return null;
			}

			return Base64.encode(data);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}

	public static InviteContactsGroupUser deserialize(String data)
	{
		try
		{
			ObjectInputStream objectInputStream =
					new ObjectInputStream(
							new ByteArrayInputStream(Base64.decode(data)))
					{
						@Override
						protected Class<?> resolveClass(ObjectStreamClass desc)
								throws IOException, ClassNotFoundException
						{
							// Only class descriptors naming java.lang.String are resolved. Any
							// other class makes the read throw, which ends in a null return.
							if (!String.class.getName().equals(desc.getName()))
							{
								throw new InvalidClassException(desc.getName());
							}
							return super.resolveClass(desc);
						}
					};

			InviteContactsGroupUser ret =
					new InviteContactsGroupUser(
							(String)objectInputStream.readObject(),
							(String)objectInputStream.readObject(),
							(String)objectInputStream.readObject(),
							(String)objectInputStream.readObject());

			objectInputStream.close();

			return ret;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Builds sDefaultType by XOR-ing each character with one of five keys, chosen by its index mod
	 * 5, then interns the result.
	 */
	static
	{
		char[] chars = "".toCharArray();
		for (int i = 0, len = chars.length; i < len; ++i)
		{
			char c = chars[i];
			switch (i % 5)
			{
				case 3 : c ^= (char)0x11; break;
				case 0 : c ^= (char)0x5C; break;
				case 2 : c ^= (char)0x02; break;
				case 4 : c ^= (char)0x7A; break;
				case 1 : c ^= (char)0x15; break;
			}
			chars[i] = c;
		}
		sDefaultType = new String(chars).intern();
	}
}
