package arel;

import java.awt.Frame;
import java.awt.Image;

import os.ui.OsFrame;

/**
 * A frame that draws its own title bar (WindowTitleBar): it names the tool tips of the bar's
 * buttons and the bar's icon, and minimizes and maximizes itself. The static fields are run-time
 * flags the part's classes share.
 */
public abstract class ComboState extends OsFrame {

	public static int mode;
	public static int flag;
	public static int flowFlag;
	public static int layoutFlag;
	public static int reshowFlag;

	public ComboState(String title) {
		super(title);
	}

	public abstract String getCloseTooltip();

	public abstract String getMinimizeTooltip();

	public abstract String getMaximizeTooltip();

	public abstract String getRestoreTooltip();

	public abstract String getExtraTooltip();

	/** The icon of the title bar; the frame's icon by default. */
	public Image getTitleIcon() {
		return getIconImage();
	}

	public void minimizeWindow() {
		setExtendedState(Frame.ICONIFIED);
	}

	/** Maximizes the frame, or makes a maximized frame normal again. */
	public void maximizeWindow() {
		setExtendedState(getExtendedState() == Frame.MAXIMIZED_BOTH ? Frame.NORMAL : Frame.MAXIMIZED_BOTH);
	}
}
