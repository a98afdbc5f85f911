package os.coders.audio;

import java.nio.ByteOrder;

import javax.sound.sampled.AudioFormat;

import de.sciss.jump3r.lowlevel.LameEncoder;

/**
 * Stand-in for the native MP3 encoder, handing on to the pure-Java MP3 encoder jump3r
 * (de.sciss:jump3r). It takes 16-bit mono PCM at 22.05 kHz in the host's byte order (what
 * the Resampler makes of 20 ms at 16 kHz when asked for 882 bytes) and gives 32 kbit/s MP3
 * frames; encode answers null while the encoder holds too little input for a frame.
 */
public class MP3Codec {
	static final float SAMPLE_RATE = 22050f;
	static final int BIT_RATE_KBPS = 32;

	private LameEncoder encoder;
	private byte[] buffer;

	public MP3Codec() {
		AudioFormat pcm = new AudioFormat(SAMPLE_RATE, 16, 1, true, ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN);
		encoder = new LameEncoder(pcm, BIT_RATE_KBPS, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
		buffer = new byte[encoder.getMP3BufferSize()];
	}

	public byte[] encode(byte[] pcm) {
		int length = encoder.encodeBuffer(pcm, 0, pcm.length, buffer);
		if (length <= 0) {
			return null;
		}
		byte[] mp3 = new byte[length];
		System.arraycopy(buffer, 0, mp3, 0, length);
		return mp3;
	}

	public void destroyCodec() {
		if (encoder != null) {
			encoder.close();
			encoder = null;
		}
	}
}
