package quicktime.std.movies;

import quicktime.QTException;
import quicktime.std.movies.media.Media;

/**
 * Stand-in for the native movie library's movie track. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class Track {
	private Track() {
	}

	public Media getMedia() throws QTException {
		throw new QTException();
	}

	public int getDuration() throws QTException {
		throw new QTException();
	}

	public void copySettings(Track source) throws QTException {
		throw new QTException();
	}

	public void insertSegment(Track destination, int sourceIn, int duration, int destinationIn) throws QTException {
		throw new QTException();
	}

	public void insertMedia(int trackStart, int mediaTime, int mediaDuration, float rate) throws QTException {
		throw new QTException();
	}
}
