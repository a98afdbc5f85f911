package quicktime.std.movies.media;

import quicktime.QTException;
import quicktime.std.movies.Track;

/**
 * Stand-in for the native movie library's text media. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class TextMedia extends Media {
	public TextMedia(Track track, int timeScale) throws QTException {
		throw new QTException();
	}

	public MediaSample getSample(int dataOut, int time, int maxSamples) throws QTException {
		throw new QTException();
	}
}
