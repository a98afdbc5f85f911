/*
 * Forwards every action event to the video call bar's onSpeakersClicked handler; the event itself
 * is not inspected.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoCallBarSpeakersListener implements ActionListener {

    VideoCallBarSpeakersListener(final VideoCallBar videoCallBar) {
        bar = videoCallBar;
    }

    public void actionPerformed(final ActionEvent actionevent) {
        bar.onSpeakersClicked();
    }

    final VideoCallBar bar;
}
