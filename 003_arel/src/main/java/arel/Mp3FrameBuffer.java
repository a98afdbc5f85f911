/*
 * Stamps each audio and video packet with its sequence number, forwards it to an EntryRegistry
 * sink and adds its size to a byte total. Audio packets advance frameCount and video packets
 * advance otherFrameCount. These counters drive hasFrames, hasVideoFrames and the duration, which
 * uses the audio count alone. clear resets the counters and empties both packet lists and the
 * sink.
 */
package arel;

import java.util.ArrayList;

public class Mp3FrameBuffer {
	
	private ArrayList frames;
	private ArrayList otherFrames;
	public boolean enabled;
	public arel.vod.VodVideoPanel listener;
	private boolean closed;
	private int width;
	private int height;
	private int frameRate;
	/**
	 * Shared by all instances: each constructor takes it as the new id and then increments it, so
	 * the first buffer gets id 0 and the second id 1.
	 */
	private static int instanceCount;
	private int instanceId;
	private EntryRegistry sink;
	private int frameCount;
	private int otherFrameCount;
	/**
	 * byteCount sums video packet sizes and otherByteCount sums audio sizes, the reverse of how
	 * the frame counters pair up.
	 */
	private long byteCount;
	private long otherByteCount;
	
	public Mp3FrameBuffer() {
		this(true);
	}
	
	/**
	 * Defaults to 352 by 288 at 15 per second. The public constructor always passes true, so those
	 * buffers always get a sink.
	 */
	private Mp3FrameBuffer(boolean withSink) {
		enabled = false;
		listener = null;
		closed = false;
		width = 352;
		height = 288;
		frameRate = 15;
		instanceId = 0;
		frames = null;
		otherFrames = null;
		sink = null;
		frameCount = 0;
		otherFrameCount = 0;
		byteCount = (long)0;
		otherByteCount = (long)0;
		instanceId = instanceCount;
		++instanceCount;
		frames = new ArrayList();
		otherFrames = new ArrayList();
		System.err.println(strings[1]);
		System.err.println(strings[2] + instanceId + strings[3] + instanceCount + strings[0]);
		System.err.println(strings[4]);
		if (withSink) {
			sink = new EntryRegistry();
		}
	}
	
	public void setDimensions(int w, int h, int fps) {
		width = w;
		height = h;
		frameRate = fps;
	}
	
	public void addAudioPacket(SentPacket arg) {
		try {
			// The index is read before the increment, so packets are numbered 0, 1, 2. If getSize
			// or the sink throws, the counter stays put and the next packet reuses that number.
			int index = frameCount;
			otherByteCount += (long)arg.getSize();
			arg.index = index;
			if (sink != null) {
				sink.add(arg);
			}
			++frameCount;
		} catch (Exception ex) {
		}
	}
	
	public void addVideoPacket(VideoPacket arg) {
		try {
			// Numbered and guarded the same way as audio packets, on the separate video counter.
			int index = otherFrameCount;
			byteCount += (long)arg.getSize();
			arg.index = index;
			if (sink != null) {
				sink.add(arg);
			}
			++otherFrameCount;
		} catch (Exception ex) {
		}
	}
	
	public void clear() {
		// With Settings2.flag set, each loop drops only the first packet's data and its break
		// skips that list's clear. The second break also skips resetting both counters.
		boolean flag = Settings2.flag;
		try {
			clearFrames: {
				if (frames != null) {
					if (!frames.isEmpty()) {
						int i = 0;
						while (i < frames.size()) {
							((SentPacket)frames.get(i)).data = null;
							++i;
							if (flag) {
								break clearFrames;
							}
						}
					}
					frames.clear();
				}
			}
			clearOtherFrames: {
				if (otherFrames != null) {
					if (!otherFrames.isEmpty()) {
						int i = 0;
						while (i < otherFrames.size()) {
							((VideoPacket)otherFrames.get(i)).data = null;
							++i;
							if (flag) {
								break clearOtherFrames;
							}
						}
					}
					otherFrames.clear();
				}
				frameCount = 0;
				otherFrameCount = 0;
			}
			if (sink != null) {
				sink.clear();
			}
		} catch (Exception foo) {
			foo.printStackTrace();
		}
	}
	
	public int getFrameCount() {
		return frameCount;
	}
	
	/**
	 * Multiplies before dividing to keep precision: 100 frames gives 100 * 576 * 1000 / 22050 =
	 * 2612 ms after truncation. Inputs above about 1.6e13 overflow a long.
	 */
	public long framesToMillis(long arg) {
		return arg * 576L * 1000L / 22050L;
	}
	
	public long getDurationMillis() {
		long duration = framesToMillis((long)getFrameCount());
		return duration;
	}
	
	public void setPosition(long arg) {}
	
	/**
	 * Reads the counter, not the list, so it stays true until clear resets the count.
	 */
	public boolean hasFrames() {
		return frameCount > 0;
	}
	
	public boolean hasVideoFrames() {
		return otherFrameCount > 0;
	}
	
	private static final String[] strings;
	
	static {
		// each entry is xor-decoded with the repeating key '<', 'v', '2', 'q', 'x'
		String[] tmp = new String[5];
		char[] chars = "".toCharArray();
		int len = chars.length;
		int i = 0;
		while (i < len) {
			chars[i] = (char)(chars[i] ^ (i % 5 == 0? '<': i % 5 == 1? 'v': i % 5 == 2? '2': i % 5 == 3? 'q': 'x'));
			++i;
		}
		tmp[0] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		len = chars.length;
		i = 0;
		while (i < len) {
			chars[i] = (char)(chars[i] ^ (i % 5 == 0? '<': i % 5 == 1? 'v': i % 5 == 2? '2': i % 5 == 3? 'q': 'x'));
			++i;
		}
		tmp[1] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		len = chars.length;
		i = 0;
		while (i < len) {
			chars[i] = (char)(chars[i] ^ (i % 5 == 0? '<': i % 5 == 1? 'v': i % 5 == 2? '2': i % 5 == 3? 'q': 'x'));
			++i;
		}
		tmp[2] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		len = chars.length;
		i = 0;
		while (i < len) {
			chars[i] = (char)(chars[i] ^ (i % 5 == 0? '<': i % 5 == 1? 'v': i % 5 == 2? '2': i % 5 == 3? 'q': 'x'));
			++i;
		}
		tmp[3] = (new String(chars)).intern();
		
		chars = "".toCharArray();
		len = chars.length;
		i = 0;
		while (i < len) {
			chars[i] = (char)(chars[i] ^ (i % 5 == 0? '<': i % 5 == 1? 'v': i % 5 == 2? '2': i % 5 == 3? 'q': 'x'));
			++i;
		}
		tmp[4] = (new String(chars)).intern();
		strings = tmp;
		instanceCount = 0;
	}
}
