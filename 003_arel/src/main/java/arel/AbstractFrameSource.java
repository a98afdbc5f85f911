/*
 * Base frame source that keeps capture settings and state, which arrive through its write methods
 * and are read back through getters, and passes capture events on to an optional CaptureListener.
 * Frame reading, seeking and closing return fixed defaults that subclasses can override. A source
 * is valid only while it is rendering and has not failed. Nothing here clears the failed flag, so
 * one onError call disables isValid for the rest of the object's life.
 */
package arel;

public abstract class AbstractFrameSource implements ValueSink {
	
	private double timestamp = 0.0D;
	/**
	 * Width and height keep these defaults, 352 by 288, until writeInt or writeShort supplies a
	 * value.
	 */
	private int width = 352;
	private int height = 288;
	private int frameIndex = 0;
	private byte mode = 0;
	/**
	 * Both isReady and isEnabled return this field, so the two always agree.
	 */
	private boolean running = false;
	private boolean rendering = false;
	/**
	 * Only onError sets this, and the constructors always start it false.
	 */
	private boolean failed = false;
	private Object source = null;
	private CaptureListener listener = null;
	protected byte[] buffer = null;
	protected int[] pixels = null;

	protected AbstractFrameSource() {
		this.failed = false;
		this.running = false;
		this.rendering = false;
	}

	protected AbstractFrameSource(boolean running, boolean rendering) {
		this.failed = false;
		this.running = running;
		this.rendering = rendering;
	}

	public void writeBoolean(boolean rendering) {
		this.rendering = rendering;
	}

	public void writeFlag(boolean running) {
		this.running = running;
	}

	public boolean isReady() {
		return this.running;
	}

	public void writeByte(byte mode) {
		this.mode = mode;
	}

	public void writeInt(int width) {
		this.width = width;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	public void writeShort(int height) {
		this.height = height;
	}

	public void writeChar(int frameIndex) {
		this.frameIndex = frameIndex;
	}

	public int getFrameIndex() {
		return this.frameIndex;
	}

	/**
	 * Widening to double loses precision above 2^53; for example, 9007199254740993 is stored as
	 * 9007199254740992.
	 */
	public void setTimestampFromLong(long timestamp) {
		this.timestamp = (double) timestamp;
	}

	public void writeDouble(double timestamp) {
		this.timestamp = timestamp;
	}

	public double getTimestamp() {
		return this.timestamp;
	}

	public boolean isEnabled() {
		return this.running;
	}

	public boolean isRendering() {
		return this.rendering;
	}

	public void onError(Exception e) {
		e.printStackTrace();
		this.failed = true;
	}

	public boolean isValid() {
		return !this.failed && this.isRendering();
	}

	public byte[] nextFrame() throws Exception {
		return null;
	}

	public byte[] readFrame(long position, boolean flag) throws Exception {
		return null;
	}

	public boolean hasMore() {
		return false;
	}

	public long seek(long position) {
		return 0L;
	}

	public void onSeek(long position) {
		;
	}

	public void reset() {
		;
	}

	public boolean canSeekTo(long position) throws Exception {
		return true;
	}

	public void setListener(CaptureListener listener) {
		this.listener = listener;
	}

	/**
	 * third is narrowed to int, which keeps only its low 32 bits, so 4294967297 arrives as 1.
	 * Exceptions thrown by the listener are swallowed here and never reach the caller.
	 */
	public void notifyFrame(long first, long second, long third) {
		try {
			if (this.listener != null) {
				this.listener.onCaptured(first, second, (int) third);
			}
		} catch (Exception e) {
			;
		}

	}

	public void writeBytes(byte[] data) {
		try {
			if (this.listener != null) {
				this.listener.onData(data);
			}
		} catch (Exception e) {
			;
		}

	}

	/**
	 * The packet is ignored; every call only tells the listener to stop.
	 */
	public void writeObject(VideoPacket packet) {
		try {
			if (this.listener != null) {
				this.listener.onStop();
			}
		} catch (Exception e) {
			;
		}

	}

	public boolean isReadable() {
		return true;
	}

	public void close() {
		;
	}

	public byte[] getBuffer() {
		return this.buffer;
	}

	public int[] getPixels() {
		return this.pixels;
	}

	/**
	 * After this, the listener-forwarding methods do nothing because listener is null; pixels is
	 * kept.
	 */
	public void release() {
		try {
			this.listener = null;
			this.buffer = null;
			this.source = null;
		} catch (Exception e) {
			;
		}

	}
}
