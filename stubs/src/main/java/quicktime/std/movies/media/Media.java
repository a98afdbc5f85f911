package quicktime.std.movies.media;

import quicktime.QTException;
import quicktime.std.movies.Track;

/**
 * Stand-in for the native movie library's track media. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class Media {
	Media() {
	}

	public static Media getTrackMedia(Track track) throws QTException {
		throw new QTException();
	}

	public int getTimeScale() throws QTException {
		throw new QTException();
	}

	public void setTimeScale(int timeScale) throws QTException {
		throw new QTException();
	}

	public void beginEdits() throws QTException {
		throw new QTException();
	}

	public void endEdits() throws QTException {
		throw new QTException();
	}

	public int getDuration() throws QTException {
		throw new QTException();
	}

	public Object getHandler() throws QTException {
		throw new QTException();
	}
}
