package quicktime.util;

import quicktime.QTException;

/**
 * Stand-in for the native movie library's memory handle. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class QTHandle {
	public QTHandle(byte[] data) throws QTException {
		throw new QTException();
	}

	public QTHandle(int size, boolean clear) throws QTException {
		throw new QTException();
	}

	public void lock() throws QTException {
		throw new QTException();
	}

	public void unlock() throws QTException {
		throw new QTException();
	}

	public boolean isLocked() throws QTException {
		throw new QTException();
	}

	public QTPointerRef toQTPointer() throws QTException {
		throw new QTException();
	}

	public void disposeQTObject() throws QTException {
		throw new QTException();
	}
}
