/*
 * Thread that copies the buffer of the shared wide frame into the target texture's pixels. It sets
 * ready only after pixels is assigned, so the pixels are in place before the texture reports
 * ready.
 */
package arel;

class TaskStateThread extends ManagedThread {
	final GlTexture target;
	final TextureFactory source;
	TaskStateThread(TextureFactory source, GlTexture target) {
		super();
		this.source = source;
		this.target = target;
	}
	@Override
	public void run() {
		BufferWindow frame = TextureFactory.getWideFrame();
		target.pixels = frame.getBuffer();
		target.ready = true;
	}
}
