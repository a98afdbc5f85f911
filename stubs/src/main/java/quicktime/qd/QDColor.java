package quicktime.qd;

/**
 * Stand-in for the native movie library's colour: the named colours the code passes to the
 * library (a colour needs no library; nothing here reads it back).
 */
public class QDColor {
	public static final QDColor black = new QDColor();
	public static final QDColor white = new QDColor();
	public static final QDColor yellow = new QDColor();

	private QDColor() {
	}
}
