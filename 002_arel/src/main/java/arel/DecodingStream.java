package arel;

import java.util.zip.Deflater;

/**
 * The zlib stream that ZlibInputStream reads through: the caller sets the input (inBuffer from
 * inOffset, inAvailable bytes) and the room for the output (outBuffer from outOffset,
 * outAvailable bytes); inflate takes the zlib header and check through InflateState and the
 * compressed blocks through its InflateWindow, and processStage compresses instead (the stream's
 * flush mode). The counts, the Adler-32 check (checksumValue) and the last error (sourceName) are
 * kept as zlib keeps them; the results are zlib's (0 ok, 1 end of stream, below 0 an error).
 */
public final class DecodingStream {

	public static int flag;
	public static int modeFlag;

	public byte[] inBuffer;
	public int inOffset;
	public int inAvailable;
	public long totalIn;

	public byte[] outBuffer;
	public int outOffset;
	public int outAvailable;
	public long totalOut;

	public String sourceName;
	public long checksumValue;

	InflateState inflateState;
	private Deflater deflater = null;

	/** Readies the stream to inflate zlib data (a 32 KB window). */
	public int startDefault() {
		inflateState = new InflateState();
		return inflateState.initialize(this, 15);
	}

	public int inflate(int flush) {
		if (inflateState == null) {
			return InflateState.Z_STREAM_ERROR;
		}
		return inflateState.decompress(this, flush);
	}

	/** Compresses the input instead (flush 4 ends the stream). */
	public int processStage(int flush) {
		if (deflater == null) {
			deflater = new Deflater();
		}
		deflater.setInput(inBuffer == null ? new byte[0] : inBuffer, inOffset, inAvailable);
		if (flush == InflateState.Z_FINISH) {
			deflater.finish();
		}
		long before = deflater.getBytesRead();
		int n = deflater.deflate(outBuffer, outOffset, outAvailable, flush == 2 ? Deflater.SYNC_FLUSH : Deflater.NO_FLUSH);
		int used = (int) (deflater.getBytesRead() - before);
		inOffset += used;
		inAvailable -= used;
		totalIn += used;
		outOffset += n;
		outAvailable -= n;
		totalOut += n;
		checksumValue = deflater.getAdler();
		if (deflater.finished()) {
			return InflateState.Z_STREAM_END;
		}
		return (n > 0 || used > 0) ? InflateState.Z_OK : InflateState.Z_BUF_ERROR;
	}
}
