package quicktime.std.movies.media;

import quicktime.QTException;
import quicktime.std.image.ImageDescription;
import quicktime.std.movies.Track;
import quicktime.util.QTHandle;

/**
 * Stand-in for the native movie library's video media. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class VideoMedia extends Media {
	public VideoMedia(Track track, int timeScale) throws QTException {
		throw new QTException();
	}

	public void addSample(QTHandle data, int offset, int size, int duration, ImageDescription description,
			int samples, int flags) throws QTException {
		throw new QTException();
	}
}
