package quicktime.std.image;

import quicktime.QTException;
import quicktime.qd.QDGraphics;
import quicktime.qd.QDRect;

/**
 * Stand-in for the native movie library's image compression. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class QTImage {
	private QTImage() {
	}

	public static int getMaxCompressionSize(QDGraphics src, QDRect bounds, int depth, int quality, int codecType,
			int codec) throws QTException {
		throw new QTException();
	}
}
