package arel;

public final class DecodingStream
{
	public byte inBuffer[];
	public int inOffset;
	public int inAvailable;
	public long totalIn;
	Inflater inflater;
	InflateState inflateState;
	public byte outBuffer[];
	public int outOffset;
	public int outAvailable;
	public long totalOut;
	public long checksumValue;
	int mode;
	public String sourceName;
	Adler32Calc crcTracker;
	public static boolean debug = false;
	public static int flag;
	public static int modeFlag;

	public DecodingStream()
	{
		crcTracker = new Adler32Calc();
	}

	public int startDefault()
	{
		return startDeflate(15);
	}

	public int startDeflate(int level)
	{
		inflateState = new InflateState();
		return inflateState.initialize(this, level);
	}

	public int inflate(int input)
	{
		if(inflateState == null)
		{
			return -2;
		} else
		{
			return inflateState.decompress(this, input);
		}
	}

	public int finishDeflate()
	{
		if(inflateState == null)
		{
			return -2;
		}
		int result = inflateState.end(this);
		inflateState = null;
		return result;
	}

	public int startInflate(int windowbits) 
	{
		return initInflate(windowbits, 15);
	}

	public int initInflate(int windowbits, int allocated)
	{
		inflater = new Inflater();
		return inflater.init(this, windowbits, allocated);
	}

	public int processStage(int flush)
	{
		if(inflater == null)
		{
			return -2;
		} else
		{
			return inflater.process(this, flush);
		}
	}

	public int finishInflate()
	{
		if(inflater == null)
		{
			return -2;
		}
		int result = inflater.end();
		inflater = null;
		return result;
	}

	void drainOutput()
	{
		int outputUnused = inflater.pendingCount;
		if(outputUnused > outAvailable)
			outputUnused = outAvailable;
		if(outputUnused == 0)
			return;
		if(inflater.pendingBuffer.length <= inflater.pendingOffset || outBuffer.length <= outOffset || inflater.pendingBuffer.length < inflater.pendingOffset + outputUnused || outBuffer.length < outOffset + outputUnused)
		{
			System.out.println(new StringBuilder().append(inflater.pendingBuffer.length).append(strings[1]).append(inflater.pendingOffset).append(strings[1]).append(outBuffer.length).append(strings[1]).append(outOffset).append(strings[1]).append(outputUnused).toString());
			System.out.println(new StringBuilder().append(strings[0]).append(outAvailable).toString());
		}

		System.arraycopy(inflater.pendingBuffer, inflater.pendingOffset, outBuffer, outOffset, outputUnused);
		outOffset += outputUnused;
		inflater.pendingOffset += outputUnused;
		totalOut += outputUnused;
		outAvailable -= outputUnused;
		inflater.pendingCount -= outputUnused;
		if(inflater.pendingCount == 0)
			inflater.pendingOffset = 0;
	}

	int read(byte buffer[], int off, int len)
	{
		int inputPossible = inAvailable;
		if(inputPossible > len)
			inputPossible = len;
		if(inputPossible == 0)
			return 0;
		inAvailable -= inputPossible;
		if(inflater.rawMode == 0)
			checksumValue = crcTracker.updateAdler(checksumValue, inBuffer, inOffset, inputPossible);
		System.arraycopy(inBuffer, inOffset, buffer, off, inputPossible);
		inOffset += inputPossible;
		totalIn += inputPossible;
		return inputPossible;
	}

	public void release()
	{
		inBuffer = null;
		outBuffer = null;
		sourceName = null;
		crcTracker = null;
	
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
