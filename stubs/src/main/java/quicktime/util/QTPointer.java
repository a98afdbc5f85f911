package quicktime.util;

import quicktime.QTException;

/**
 * Stand-in for the native movie library's owned memory pointer. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class QTPointer extends QTPointerRef {
	public QTPointer(byte[] data) throws QTException {
		throw new QTException();
	}

	public void setSize(int size) throws QTException {
		throw new QTException();
	}
}
