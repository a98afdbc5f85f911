/*
 * Named thread that puts a VodMessage into playback: it sets the status, sending and active flags,
 * disables all audio panels, resets the playback state, finishes the start and shows a message.
 */
package arel.vod;

import arel.MsgAudioPanel;

class MessagePlaybackThread extends Thread {

    MessagePlaybackThread(final VodMessage message, final String playback) {
        super(playback);
        this.message = message;
    }

    public void run() {
        try {
            VodMessage.setStatus(message, strings[0]);
            VodMessage.setSending(message, true);
            VodMessage.setActive(message, true);

            MsgAudioPanel.enableAudioPanels(false);
            // The saved state is read and written back unchanged.
            final byte pause = VodMessage.getSavedState(message);
            VodMessage.setSavedState(message, pause);

            VodMessage.setStopped(message, false);
            // Any exception from here on skips the remaining steps silently and leaves the earlier
            // flag changes in place.
            VodMessage.setState(message, (byte) 7);
            VodMessage.resetPlayback(message);
            VodMessage.finishStart(message);
            VodMessage.showMessage(message, strings[1]);

        } catch (Exception e) {
        }
    }

    private final VodMessage message;
    private final static String strings[] = {"", ""};
}
