package quicktime.std.image;

import quicktime.QTException;
import quicktime.qd.QDGraphics;
import quicktime.qd.QDRect;
import quicktime.util.RawEncodedImage;

/**
 * Stand-in for the native movie library's compression sequence. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class CSequence {
	public CSequence(QDGraphics src, QDRect bounds, int pixelDepth, int codecType, int codec, int spatialQuality,
			int temporalQuality, int keyFrameRate, Object colorTable, int flags) throws QTException {
		throw new QTException();
	}

	public CompressedFrameInfo compressFrame(QDGraphics src, QDRect bounds, int flags, RawEncodedImage data) throws QTException {
		throw new QTException();
	}

	public ImageDescription getDescription() throws QTException {
		throw new QTException();
	}

	public void disposeQTObject() throws QTException {
		throw new QTException();
	}
}
