package arel;

/**
 * Stands in for the missing thread that StreamVideoDecoder starts when a stream has a source but no video to
 * decode: written from that caller only, which shows no more of its work.
 */
class ReadThread extends Thread {

	final StreamVideoDecoder decoder;

	ReadThread(StreamVideoDecoder decoder) {
		this.decoder = decoder;
	}

	public void run() {
	}
}
