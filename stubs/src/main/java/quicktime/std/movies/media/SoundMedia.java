package quicktime.std.movies.media;

import quicktime.QTException;
import quicktime.std.movies.Track;

/**
 * Stand-in for the native movie library's sound media. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class SoundMedia extends Media {
	public SoundMedia(Track track, int timeScale) throws QTException {
		throw new QTException();
	}
}
