package arel;

import java.util.ArrayList;

import os.audio.OSAudioDevice;
import os.audio.OSAudioManager;

/**
 * The speech audio of a call (part 003). The far end's packets go into a jitter buffer (onPacket);
 * the full-duplex speech device (SpeechAudioDuplex) takes the next 20 ms from the buffer to play,
 * and hands every captured microphone frame back (handleInput), which goes on to the platform
 * while the input side is on, with the input and output levels in dB (-100 while a side is off)
 * for the platform's level display. The input device is opened by its name on a thread of its own
 * (FlagSettingThread, which also switches the input side); refresh loads it again (RefreshWorker)
 * and then refreshes the listener.
 */
public class AudioStream2 {
	/** The run-time flag of the audio classes; zero, the normal path. */
	public static int guard;
	/** The audio clock (Sender.timestamp) at the jitter buffer's last read. */
	public static long lastTimestamp;
	/** The buffer time of the frame the jitter buffer plays next. */
	public static long lastSampleTime;
	/** One 20 ms frame of silence (16 kHz, 16-bit mono PCM). */
	public static final byte[] silenceFrame = new byte[640];

	/** How many 20 ms frames the jitter buffer holds. */
	private static final int BUFFER_SLOTS = 50;

	/** One side of the stream: on or off, and pending while its device is loaded again. */
	public static class Switch {
		public boolean enabled = false;
		public boolean pending = false;
	}

	/** Where the stream's captured frames and levels go: the call's sender and level display. */
	public interface Platform {
		void sendAudio(byte[] samples, boolean voice);

		void updateLevels(float inputLevel, float outputLevel);
	}

	private final Platform platform;
	private final JitterBuffer buffer;
	private final SpeechAudioDuplex duplex;
	private final Switch state = new Switch();
	private final Switch packer = new Switch();
	private Refreshable listener = null;
	private String sourceName;
	private OSAudioDevice source = null;
	private float inputLevel = -100f;
	private float outputLevel = -100f;
	private long lastPacketTime = 0;
	private boolean started = false;
	private boolean loading = false;
	private boolean refreshing = false;

	public AudioStream2(Platform platform, String sourceName) {
		this.platform = platform;
		this.sourceName = sourceName;
		this.buffer = new JitterBuffer(0);
		this.buffer.configure((byte) 0, BUFFER_SLOTS);
		this.duplex = new SpeechAudioDuplex(this);
	}

	/** Starts playing and capturing; the input side comes on once its device is open. */
	public void start() {
		packer.enabled = true;
		setInputEnabled(true);
		duplex.start();
	}

	public void stop() {
		duplex.stop();
		state.enabled = false;
		packer.enabled = false;
		buffer.reset();
	}

	public void release() {
		stop();
		buffer.release();
	}

	/** A packet of the far end's speech. */
	public void onPacket(AudioFrame packet) {
		buffer.onPacket(packet);
	}

	/** Switches the input side (microphone) after opening the named device. */
	public void setInputEnabled(boolean enabled) {
		new FlagSettingThread(this, "", enabled).start();
	}

	/** Switches the output side (speakers). */
	public void setOutputEnabled(boolean enabled) {
		packer.enabled = enabled;
	}

	public void setListener(Refreshable listener) {
		this.listener = listener;
	}

	/** Loads the input device again under a new name, then refreshes the listener. */
	public void refresh(String name) {
		if (refreshing) {
			return;
		}
		refreshing = true;
		sourceName = name;
		state.pending = true;
		new RefreshWorker(this, "").start();
	}

	byte[] readPcm(int frameSize) throws Exception {
		return buffer.readFrames(frameSize);
	}

	/** The input device of the given name, else the system's default input. */
	private OSAudioDevice openInput(String name) {
		OSAudioDevice device = findInput(name);
		if (device != null) {
			return device;
		}
		ArrayList devices = OSAudioManager.getManager().getDeviceList();
		for (int i = 0; devices != null && i < devices.size(); i++) {
			OSAudioDevice d = (OSAudioDevice) devices.get(i);
			if (d.input() && d.system()) {
				return d;
			}
		}
		return null;
	}

	/** The input device of the given name; null when there is none. */
	private OSAudioDevice findInput(String name) {
		ArrayList devices = OSAudioManager.getManager().getDeviceList();
		for (int i = 0; name != null && devices != null && i < devices.size(); i++) {
			OSAudioDevice d = (OSAudioDevice) devices.get(i);
			if (d.input() && d.name().equalsIgnoreCase(name)) {
				return d;
			}
		}
		return null;
	}

	static JitterBuffer getBuffer(AudioStream2 stream) {
		return stream.buffer;
	}

	static long getLastPacketTime(AudioStream2 stream) {
		return stream.lastPacketTime;
	}

	static void setLastPacketTime(AudioStream2 stream, long time) {
		stream.lastPacketTime = time;
	}

	/** A captured frame: it goes to the far end while the input side is on. */
	static void handleInput(AudioStream2 stream, byte[] samples, boolean voice) {
		if (isActive(stream)) {
			stream.platform.sendAudio(samples, voice);
		}
	}

	static boolean isActive(AudioStream2 stream) {
		return stream.state.enabled && stream.source != null;
	}

	static void setInputLevel(AudioStream2 stream, float level) {
		stream.inputLevel = level;
	}

	static float getInputLevel(AudioStream2 stream) {
		return stream.inputLevel;
	}

	static void setOutputLevel(AudioStream2 stream, float level) {
		stream.outputLevel = level;
	}

	static float getOutputLevel(AudioStream2 stream) {
		return stream.outputLevel;
	}

	static Switch getPacker(AudioStream2 stream) {
		return stream.packer;
	}

	static Switch getState(AudioStream2 stream) {
		return stream.state;
	}

	static Platform getPlatform(AudioStream2 stream) {
		return stream.platform;
	}

	static Refreshable getListener(AudioStream2 stream) {
		return stream.listener;
	}

	static String getSourceName(AudioStream2 stream) {
		return stream.sourceName;
	}

	static OSAudioDevice openSource(AudioStream2 stream, String name) {
		return stream.openInput(name);
	}

	static OSAudioDevice load(AudioStream2 stream, String name) {
		return stream.findInput(name);
	}

	static void setSource(AudioStream2 stream, OSAudioDevice source) {
		stream.source = source;
	}

	static void setStarted(AudioStream2 stream, boolean started) {
		stream.started = started;
	}

	static void setLoading(AudioStream2 stream, boolean loading) {
		stream.loading = loading;
	}

	static void setRefreshing(AudioStream2 stream, boolean refreshing) {
		stream.refreshing = refreshing;
	}
}
