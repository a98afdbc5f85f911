package arel;

/**
 * Stands in for the missing media clock that StreamVideoDecoder reads when it times its frames against the
 * call's sound: written from that caller only. The time is the audio clock (Sender.timestamp, the clock the jitter
 * buffer stamps its reads with); the latency is a value it holds.
 */
class Platform {

	private static long latency = 0L;

	static long currentTime() {
		return Sender.timestamp();
	}

	static long getLatency() {
		return latency;
	}
}
