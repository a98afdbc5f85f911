package quicktime.util;

import quicktime.QTException;

/**
 * Stand-in for the native movie library's memory pointer. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class QTPointerRef {
	QTPointerRef() {
	}

	public byte[] getBytes() throws QTException {
		throw new QTException();
	}
}
