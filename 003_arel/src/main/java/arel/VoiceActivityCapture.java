/*
 * Capture hook that, for each buffer, sends a level to the owner's callback and counts buffers
 * without voice so it can report silence. Any failure marks the callback as no longer capturing
 * and stops the owner's capture.
 */
package arel;

import os.audio.AudioCapture;

class VoiceActivityCapture extends AudioCapture {
    final AudioDeviceManager2 owner;

    VoiceActivityCapture(final AudioDeviceManager2 owner) {
        super();
        this.owner = owner;
    }

    protected void captured(final byte[] array, final boolean b, final float n) {
        try {
            if (AudioDeviceManager2.getCallback(this.owner) != null) {
                // A voice buffer reports its level truncated to an int, while a silent buffer
                // reports the gain of -100.
                AudioDeviceManager2.getCallback(this.owner).setLevel((int)(float)this.owner.dbToGain(b ? (int)n : -100.0));
            }
            AudioDeviceManager2.setCaptureActive(this.owner, b);
            if (AudioDeviceManager2.isCaptureActive(this.owner)) {
                // Voice buffers return here without touching the counter, so they do not reset it.
                // Example: starting from 0, the eleventh silent buffer since the last reset fires
                // onSilence, unless the callback already reports silence.
                return;
            }
            if (AudioDeviceManager2.getCounter(this.owner) >= 10) {
                AudioDeviceManager2.setCounter(this.owner, 0);
                if (!AudioDeviceManager2.getCallback(this.owner).isSilent()) {
                    AudioDeviceManager2.getCallback(this.owner).onSilence();
                }
            }
            else {
                AudioDeviceManager2.nextCounter(this.owner);
            }
        }
        catch (Exception ex) {
            if (AudioDeviceManager2.getCallback(this.owner) != null) {
                AudioDeviceManager2.getCallback(this.owner).setCapturing(false);
                this.owner.stopCapture();
            }
        }
    }
}
