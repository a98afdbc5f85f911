package quicktime.std.movies.media;

import quicktime.QTException;
import quicktime.qd.QDColor;
import quicktime.qd.QDRect;
import quicktime.util.QTPointer;

/**
 * Stand-in for the native movie library's text media handler. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class TextMediaHandler {
	private TextMediaHandler() {
	}

	public void addTextSample(QTPointer text, int fontNumber, int fontSize, int textFace, QDColor textColor,
			QDColor backColor, int justification, QDRect textBox, int displayFlags, int scrollDelay,
			int hiliteStart, int hiliteEnd, QDColor hiliteColor, int duration) throws QTException {
		throw new QTException();
	}
}
