package os.ui;

import java.awt.Color;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.JDialog;

/**
 * Stand-in for the platform's native dialog class: a Swing dialog that keeps the list of
 * the open ones so that closeAllDialogs can close them all.
 */
public class OsDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	private static final ArrayList<OsDialog> openDialogs = new ArrayList<OsDialog>();

	public OsDialog() {
		super();
		register();
	}

	public OsDialog(Frame owner) {
		super(owner);
		register();
	}

	/**
	 * The platform's dialogs take a see-through background colour with their title bar on (the
	 * notification pop-ups ask for one); Swing refuses it on a decorated dialog, so there the
	 * colour is taken without its transparency.
	 */
	public void setBackground(Color color) {
		if (color != null && color.getAlpha() < 255 && !isUndecorated()) {
			color = new Color(color.getRGB() & 0xFFFFFF);
		}
		super.setBackground(color);
	}

	private void register() {
		synchronized (openDialogs) {
			openDialogs.add(this);
		}
	}

	public void dispose() {
		synchronized (openDialogs) {
			openDialogs.remove(this);
		}
		super.dispose();
	}

	public static void closeAllDialogs() {
		ArrayList<OsDialog> copy;
		synchronized (openDialogs) {
			copy = new ArrayList<OsDialog>(openDialogs);
		}
		for (OsDialog dialog : copy) {
			dialog.setVisible(false);
			dialog.dispose();
		}
	}
}
