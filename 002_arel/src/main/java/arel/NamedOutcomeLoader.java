/*
 * Managed thread, named by its constructor argument, that copies the outline texture buffer into a
 * GlTexture's pixels and then sets ready and clears dirty.
 */
package arel;

class NamedOutcomeLoader extends ManagedThread {

	final GlTexture outcome;
	final TextureFactory owner3;

	NamedOutcomeLoader(TextureFactory texturefactory, String s,
			GlTexture texturebuffer) {
		super(s);
		this.owner3 = texturefactory;
		this.outcome = texturebuffer;
	}

	@Override
	public void run() {
		BufferWindow bufferwindow = TextureFactory.getOutlineTexture();
		outcome.pixels = bufferwindow.getBuffer();
		bufferwindow = null;
		outcome.ready = true;
		outcome.dirty = false;
	}
}
