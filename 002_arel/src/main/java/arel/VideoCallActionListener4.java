/*
 * Action listener that takes a snapshot in its VideoCallWindow through takeSnapshot whenever it
 * receives an action event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoCallActionListener4 implements ActionListener {
		final VideoCallWindow outer;
		VideoCallActionListener4(VideoCallWindow videoCallWindow) {
			super();
			outer = videoCallWindow;
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			VideoCallWindow.takeSnapshot(outer);
		}
}
