package quicktime.std.image;

import quicktime.QTException;
import quicktime.qd.QDRect;
import quicktime.std.movies.media.DataRef;

/**
 * Stand-in for the native movie library's image importer. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class GraphicsImporter {
	public GraphicsImporter(DataRef data) throws QTException {
		throw new QTException();
	}

	public QDRect getBoundsRect() throws QTException {
		throw new QTException();
	}

	public void disposeQTObject() throws QTException {
		throw new QTException();
	}
}
