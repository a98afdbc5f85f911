package quicktime.std.movies.media;

import quicktime.util.QTHandle;

/**
 * Stand-in for the native movie library's media sample (what TextMedia.getSample gives). The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class MediaSample {
	public QTHandle data;

	private MediaSample() {
	}
}
