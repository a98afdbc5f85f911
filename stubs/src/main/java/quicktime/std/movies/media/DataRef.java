package quicktime.std.movies.media;

import quicktime.QTException;
import quicktime.util.QTHandle;

/**
 * Stand-in for the native movie library's data reference. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class DataRef {
	public DataRef(QTHandle handle) throws QTException {
		throw new QTException();
	}

	public void disposeQTObject() throws QTException {
		throw new QTException();
	}
}
