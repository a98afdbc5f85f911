package arel;

/**
 * Stands in for the missing decode thread of StreamVideoDecoder: written from that caller and the accessors it
 * keeps for this thread (getDecodeThread, setDecodingActive). While it is the decoder's decode thread it hands the
 * frames that are due to the display (flushFrames), one frame time apart; then it marks decoding ended, which
 * the decoder's close waits for.
 */
class PollingThread extends Thread {

	final StreamVideoDecoder decoder;

	PollingThread(StreamVideoDecoder decoder, ThreadGroup group, String name) {
		super(group, name);
		this.decoder = decoder;
	}

	public void run() {
		try {
			while (StreamVideoDecoder.getDecodeThread(decoder) == this) {
				decoder.flushFrames();
				Thread.sleep(1000L / Math.max(1, decoder.getFrameRate()));
			}
		} catch (Exception e) {
		}
		StreamVideoDecoder.setDecodingActive(decoder, false);
	}
}
