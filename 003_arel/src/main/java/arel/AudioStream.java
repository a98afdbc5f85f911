package arel;

public final class AudioStream
{
	public byte input[];
	public int inputPos;
	public int inputAvailable;
	public long totalRead;
	Inflater inflater;
	Deflater deflater;
	public byte output[];
	public int outputPos;
	public int outputAvailable;
	public long totalWritten;
	public long checksum;
	int mode;
	public String label;
	ChecksumTracker crcTracker;
	public static boolean debug = false;

	public AudioStream()
	{
		crcTracker = new ChecksumTracker();
	}

	public int compress()
	{
		return startDeflate(15);
	}

	public int startDeflate(int level)
	{
		deflater = new Deflater();
		return deflater.init(this, level);
	}

	public int deflateChunk(int input)
	{
		if(deflater == null)
		{
			return -2;
		} else
		{
			return deflater.process(this, input);
		}
	}

	public int finishDeflate()
	{
		if(deflater == null)
		{
			return -2;
		}
		int result = deflater.end(this);
		deflater = null;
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

	public int inflateChunk(int flush)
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
		if(outputUnused > outputAvailable)
			outputUnused = outputAvailable;
		if(outputUnused == 0)
			return;
		if(inflater.pendingBuffer.length <= inflater.pendingOffset || output.length <= outputPos || inflater.pendingBuffer.length < inflater.pendingOffset + outputUnused || output.length < outputPos + outputUnused)
		{
			System.out.println(new StringBuilder().append(inflater.pendingBuffer.length).append(strings[1]).append(inflater.pendingOffset).append(strings[1]).append(output.length).append(strings[1]).append(outputPos).append(strings[1]).append(outputUnused).toString());
			System.out.println(new StringBuilder().append(strings[0]).append(outputAvailable).toString());
		}

		System.arraycopy(inflater.pendingBuffer, inflater.pendingOffset, output, outputPos, outputUnused);
		outputPos += outputUnused;
		inflater.pendingOffset += outputUnused;
		totalWritten += outputUnused;
		outputAvailable -= outputUnused;
		inflater.pendingCount -= outputUnused;
		if(inflater.pendingCount == 0)
			inflater.pendingOffset = 0;
	}

	int read(byte buffer[], int off, int len)
	{
		int inputPossible = inputAvailable;
		if(inputPossible > len)
			inputPossible = len;
		if(inputPossible == 0)
			return 0;
		inputAvailable -= inputPossible;
		if(inflater.rawMode == 0)
			checksum = crcTracker.update(checksum, input, inputPos, inputPossible);
		System.arraycopy(input, inputPos, buffer, off, inputPossible);
		inputPos += inputPossible;
		totalRead += inputPossible;
		return inputPossible;
	}

	public void release()
	{
		input = null;
		output = null;
		label = null;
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
