package quicktime.std.image;

import quicktime.QTException;

/**
 * Stand-in for the native movie library's codec name. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class CodecName {
	private CodecName() {
	}

	public int getCType() throws QTException {
		throw new QTException();
	}

	public int getCodecComponent() throws QTException {
		throw new QTException();
	}

	public String getTypeName() throws QTException {
		throw new QTException();
	}
}
