/*
 * Managed thread that copies the wide badge texture buffer into a GlTexture's pixels and sets
 * ready. Unlike NamedOutcomeLoader, it leaves dirty unchanged.
 */
package arel;

class OutcomeLoader extends ManagedThread {

	final GlTexture outcome;
	final TextureFactory owner2;

	OutcomeLoader(TextureFactory texturefactory,
			GlTexture texturebuffer) {
		super();
		this.owner2 = texturefactory;
		this.outcome = texturebuffer;
	}

	@Override
	public void run() {
		BufferWindow bufferwindow = TextureFactory.getWideBadgeTexture();
		outcome.pixels = bufferwindow.getBuffer();
		bufferwindow = null;
		outcome.ready = true;
	}
}
