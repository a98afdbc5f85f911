package quicktime.util;

import quicktime.QTException;

/**
 * Stand-in for the native movie library's encoded image. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class RawEncodedImage {
	private RawEncodedImage() {
	}

	public static RawEncodedImage fromQTHandle(QTHandle handle) throws QTException {
		throw new QTException();
	}

	public void disposeQTObject() throws QTException {
		throw new QTException();
	}
}
