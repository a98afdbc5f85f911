package quicktime;

/**
 * Stand-in for the native movie library's session. The library is not on this host:
 * QTSession.open() throws, and so does every call that would need the library.
 */
public class QTSession {
	public static void open() throws QTException {
		throw new QTException();
	}
}
