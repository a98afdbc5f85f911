package arel;

import java.awt.Frame;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;

import os.ui.OsFrame;

/**
 * The base of the program's own frames (part 003; the owner of the Config3 dialogs): a host
 * frame that repaints itself when it comes back from the dock and passes its resizes to
 * onResize. The static fields are the run-time flags the part's classes share.
 */
public abstract class Config2 extends OsFrame {

	public static int mode;
	public static int flag;
	public static int state;
	public static int value;
	public static int enabled;
	public static int steps;
	public static int count;
	public static int countFlag;
	public static int checkMode;
	public static int controlFlag;
	public static int flowCounter;
	public static int retryCount;
	public static int buildCount;
	public static int branchFlag;
	public static int bypass;

	public Config2(String title) {
		super(title);
		try {
			addWindowStateListener(new WindowStateHandler(this));
			addComponentListener(new ResizeAdapter32(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Called on every resize of the frame; subclasses lay themselves out again here. */
	protected void onResize(ComponentEvent e) {
	}

	private void onWindowStateChanged(WindowEvent e) {
		try {
			if (e.getOldState() == Frame.ICONIFIED) {
				repaint();
			}
		} catch (Exception ex) {
		}
	}

	static void handleWindowState(Config2 frame, WindowEvent e) {
		frame.onWindowStateChanged(e);
	}
}
