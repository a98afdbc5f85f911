/*
 * Divides the volume slider's value by 100 and sets the result as the microphone volume, so 75
 * becomes 0.75. Failures are ignored.
 */
package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MicrophoneVolumeListener implements ChangeListener {
    final MsgAudioPanel panel;

    MicrophoneVolumeListener(MsgAudioPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent event) {
        try {
            float faProgress = MsgAudioPanel.getVolumeSlider(this.panel).getValue() / 100.0F;
            this.panel.setMicrophoneVolume(faProgress);
        } catch (Exception exception) { }
    }
}
