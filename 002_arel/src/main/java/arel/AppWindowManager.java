package arel;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JFrame;

/**
 * Finds the program's window the user works in now, for the tooltips of the call scene: the active
 * frame, else the call window, else the main frame.
 */
public class AppWindowManager {
	private static AppWindowManager instance = null;

	public static synchronized AppWindowManager getInstance() {
		if (instance == null) {
			instance = new AppWindowManager();
		}
		return instance;
	}

	public JFrame getActiveCurrentWindow() {
		Window active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		if (active instanceof JFrame) {
			return (JFrame) active;
		}
		VideoCallWindow call = VideoCallController.getVideoCallWindow();
		if (call != null && call.isVisible()) {
			return call;
		}
		return SeeUApplication.getMainFrame();
	}
}
