package quicktime.qd;

import quicktime.QTException;

/**
 * Stand-in for the native movie library's drawing surface. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class QDGraphics {
	public QDGraphics(QDRect bounds) throws QTException {
		throw new QTException();
	}
}
