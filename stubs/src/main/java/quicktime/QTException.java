package quicktime;

/**
 * Stand-in for the native movie library's exception; here it tells that the library is not
 * on this host.
 */
public class QTException extends Exception {
	private static final long serialVersionUID = 1L;

	public QTException() {
		super("the movie library is not available on this host");
	}
}
