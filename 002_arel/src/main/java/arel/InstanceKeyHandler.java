package arel;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

/**
 * The window keys of the program's windows: the window that has the focus sets itself as the
 * target (setTarget) and clears itself when it loses it (clearTarget); F1 then opens its help and
 * Escape closes it, each where the window enables it.
 */
public class InstanceKeyHandler {

	private DialogListener target = null;
	private boolean enabled = false;
	private static InstanceKeyHandler instance = null;

	public static InstanceKeyHandler getInstance() {
		if (instance == null) {
			instance = new InstanceKeyHandler();
		}
		return instance;
	}

	private InstanceKeyHandler() {
		try {
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new InstanceKeyDispatcher(this));
		} catch (Exception e) {}
	}

	private void handleKeyEvent(KeyEvent event) {
		try {
			if (enabled && target != null && event.getID() == KeyEvent.KEY_PRESSED) {
				if (event.getKeyCode() == KeyEvent.VK_F1) {
					if (target.isHelpOptionEnabled()) {
						target.onHelpClicked();
					}
					return;
				}
				if (event.getKeyCode() == KeyEvent.VK_ESCAPE && target.isEscapeOptionEnabled()) {
					target.onCloseClick();
				}
			}
		} catch (Exception e) {}
	}

	public void setTarget(DialogListener listener) {
		try {
			this.target = listener;
			this.enabled = true;
		} catch (Exception e) {}
	}

	public void clearTarget(DialogListener listener) {
		try {
			this.enabled = false;
			if (target != null && listener != null && target == listener) {
				target = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void dispatchKeyEvent(InstanceKeyHandler handler, KeyEvent event) {
		handler.handleKeyEvent(event);
	}
}
