package arel;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/** The screens of this machine, as the desktop sharing picks the one it shares. */
public class ScreenDeviceManager {

	/** The screen of that number (0 the first), or the default one when there is no such screen. */
	public GraphicsDevice getScreen(int index) {
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] screens = env.getScreenDevices();
		return index >= 0 && index < screens.length ? screens[index] : env.getDefaultScreenDevice();
	}
}
