package os.ui;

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
