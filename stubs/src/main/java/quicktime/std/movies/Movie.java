package quicktime.std.movies;

import quicktime.QTException;
import quicktime.io.OpenMovieFile;
import quicktime.io.QTFile;

/**
 * Stand-in for the native movie library's movie. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class Movie {
	private Movie() {
	}

	public static Movie createMovieFile(QTFile file, int creator, int flags) throws QTException {
		throw new QTException();
	}

	public static Movie fromFile(OpenMovieFile file, int flags, Object info) throws QTException {
		throw new QTException();
	}

	public int getTrackCount() throws QTException {
		throw new QTException();
	}

	public Track getTrack(int index) throws QTException {
		throw new QTException();
	}

	public Track addTrack(float width, float height, float volume) throws QTException {
		throw new QTException();
	}

	public void addResource(OpenMovieFile file, int resId, String name) throws QTException {
		throw new QTException();
	}

	public void disposeQTObject() throws QTException {
		throw new QTException();
	}
}
