/*
 * Reacts to window events of a VideoCallWindow. Opening the window starts a WindowOpenedThread
 * that gets this listener and the startupTag string, which the static initializer builds once per
 * class load. Deactivating or minimizing the window hides its render mode view if that view is
 * visible, then closes every video call notify window. Exceptions in each handler are swallowed,
 * so a failure in one step skips the steps after it.
 */
package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class VideoCallWindowListener2 extends WindowAdapter {

	final VideoCallWindow window;
	private static final String startupTag;

	VideoCallWindowListener2(VideoCallWindow window) {
		this.window = window;
	}

	@Override
	public void windowOpened(WindowEvent event) {
		// Starting a separate thread lets windowOpened return at once instead of running the
		// thread's work on the calling thread.
		try {
			(new WindowOpenedThread(this, startupTag)).start();
		} catch (Exception e) {
		}
	}

	@Override
	public void windowDeactivated(WindowEvent event) {
		boolean bypass = VideoCallWindow.bypassChecks;

		try {
			// A null render mode skips only the hide step; the notify windows are still closed
			// below.
			VideoRenderMode mode = VideoCallWindow.renderModeOf(this.window);
			hideMode: {
				if(!bypass) {
					if(mode == null) {
						break hideMode;
					}

					mode = VideoCallWindow.renderModeOf(this.window);
				}

				if(!bypass) {
					if(mode.isVisible()) {
						mode = VideoCallWindow.renderModeOf(this.window);
						mode.setVisible(false);
					}
				} else {
					mode.setVisible(false);
				}
			}

			VCNotifyWindow.closeAllNotifyWindows();
		} catch (Exception e) {
		}
	}

	@Override
	public void windowIconified(WindowEvent event) {
		boolean bypass = VideoCallWindow.bypassChecks;

		try {
			// Same steps as windowDeactivated, so minimizing and losing activation both hide the
			// render mode view and close the notify windows.
			VideoRenderMode mode = VideoCallWindow.renderModeOf(this.window);
			hideMode: {
				if(!bypass) {
					if(mode == null) {
						break hideMode;
					}

					mode = VideoCallWindow.renderModeOf(this.window);
				}

				if(!bypass) {
					if(mode.isVisible()) {
						mode = VideoCallWindow.renderModeOf(this.window);
						mode.setVisible(false);
					}
				} else {
					mode.setVisible(false);
				}
			}

			VCNotifyWindow.closeAllNotifyWindows();
		} catch (Exception e) {
		}
	}

	static {
		// Each character is XORed in place with a mask picked by its index modulo 5, cycling
		// through 14, 47, 12, 94 and 121. Example: index 7 gives 7 % 5 = 2 and so mask 12.
		char[] chars = "".toCharArray();
		int length = chars.length;
		char[] buffer = chars;

		for(int index = 0; length > index; ++index) {
			char[] target = buffer;
			int position = index;
			char current = target[position];
			int mask;
			switch(index % 5) {
			case 0:
				mask = 14;
				break;
			case 1:
				mask = 47;
				break;
			case 2:
				mask = 12;
				break;
			case 3:
				mask = 94;
				break;
			default:
				mask = 121;
			}

			target[position] = (char)(current ^ mask);
		}

		// intern returns the canonical String instance for this text, so every listener shares one
		// startupTag object.
		startupTag = (new String(buffer)).intern();
	}
}
