package quicktime.std.image;

import quicktime.QTException;

/**
 * Stand-in for the native movie library's compressed frame facts. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class CompressedFrameInfo {
	private CompressedFrameInfo() {
	}

	public int getDataSize() throws QTException {
		throw new QTException();
	}

	public int getSimilarity() throws QTException {
		throw new QTException();
	}
}
