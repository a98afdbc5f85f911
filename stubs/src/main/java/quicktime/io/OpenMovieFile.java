package quicktime.io;

import quicktime.QTException;

/**
 * Stand-in for the native movie library's open movie file. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class OpenMovieFile {
	private OpenMovieFile() {
	}

	public static OpenMovieFile asRead(QTFile file) throws QTException {
		throw new QTException();
	}

	public static OpenMovieFile asWrite(QTFile file) throws QTException {
		throw new QTException();
	}

	public void close() throws QTException {
		throw new QTException();
	}

	public void disposeQTObject() throws QTException {
		throw new QTException();
	}
}
