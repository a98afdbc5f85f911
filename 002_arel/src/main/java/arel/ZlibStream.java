package arel;

public final class ZlibStream
{
	public byte inBuffer[];
	public int inOffset;
	public int inAvailable;
	public long totalIn;
	DeflateState deflateState;
	InflateState inflateState;
	public byte outBuffer[];
	public int outOffset;
	public int outAvailable;
	public long totalOut;
	public long checksumValue;
	int mode;
	public String message;
	Adler32Calc adler32;
	public static boolean debug = false;
	public static int flag;
	public static int modeFlag;

	public ZlibStream()
	{
		adler32 = new Adler32Calc();
	}

	public int initInflate()
	{
		return initInflate(15);
	}

	public int initInflate(int windowBits)
	{
		inflateState = new InflateState();
		return inflateState.initialize(this, windowBits);
	}

	public int inflate(int flush)
	{
		if(inflateState == null)
		{
			return -2;
		} else
		{
			return inflateState.decompress(this, flush);
		}
	}

	public int endInflate()
	{
		if(inflateState == null)
		{
			return -2;
		}
		int result = inflateState.end(this);
		inflateState = null;
		return result;
	}

	public int initDeflate(int level) 
	{
		return initDeflate(level, 15);
	}

	public int initDeflate(int level, int windowBits)
	{
		deflateState = new DeflateState();
		return deflateState.init(this, level, windowBits);
	}

	public int deflate(int flush)
	{
		if(deflateState == null)
		{
			return -2;
		} else
		{
			return deflateState.deflate(this, flush);
		}
	}

	public int endDeflate()
	{
		if(deflateState == null)
		{
			return -2;
		}
		int result = deflateState.end();
		deflateState = null;
		return result;
	}

	void drainOutput()
	{
		int length = deflateState.pendingCount;
		if(length > outAvailable)
			length = outAvailable;
		if(length == 0)
			return;
		if(deflateState.pendingBuffer.length <= deflateState.pendingOffset || outBuffer.length <= outOffset || deflateState.pendingBuffer.length < deflateState.pendingOffset + length || outBuffer.length < outOffset + length)
		{
			System.out.println(new StringBuilder().append(deflateState.pendingBuffer.length).append(strings[1]).append(deflateState.pendingOffset).append(strings[1]).append(outBuffer.length).append(strings[1]).append(outOffset).append(strings[1]).append(length).toString());
			System.out.println(new StringBuilder().append(strings[0]).append(outAvailable).toString());
		}

		System.arraycopy(deflateState.pendingBuffer, deflateState.pendingOffset, outBuffer, outOffset, length);
		outOffset += length;
		deflateState.pendingOffset += length;
		totalOut += length;
		outAvailable -= length;
		deflateState.pendingCount -= length;
		if(deflateState.pendingCount == 0)
			deflateState.pendingOffset = 0;
	}

	int read(byte buffer[], int off, int len)
	{
		int inputPossible = inAvailable;
		if(inputPossible > len)
			inputPossible = len;
		if(inputPossible == 0)
			return 0;
		inAvailable -= inputPossible;
		if(deflateState.rawMode == 0)
			checksumValue = adler32.updateAdler(checksumValue, inBuffer, inOffset, inputPossible);
		System.arraycopy(inBuffer, inOffset, buffer, off, inputPossible);
		inOffset += inputPossible;
		totalIn += inputPossible;
		return inputPossible;
	}

	public void release()
	{
		inBuffer = null;
		outBuffer = null;
		message = null;
		adler32 = null;
	
	}
	
	private static final String[] strings;

	// Restores the XOR-encoded strings
	static
	{
		String as[] = new String[2];
		as[0] = decode("");
		as[1] = decode("");
		strings = as;
	}

	private static String decode(String encoded)
	{
		char chars[] = encoded.toCharArray();
		int key[] = {34, 106, 106, 82, 84};
		for(int index = 0; index < chars.length; index++)
			chars[index] = (char)(chars[index] ^ key[index % 5]);
		return new String(chars).intern();
	}
}
