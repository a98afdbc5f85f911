package quicktime.std.image;

import quicktime.QTException;

/**
 * Stand-in for the native movie library's image description. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class ImageDescription {
	private ImageDescription() {
	}

	public void disposeQTObject() throws QTException {
		throw new QTException();
	}
}
