package arel;

class OutcomeLoader extends ManagedThread {

	final TextureBuffer outcome;
	final TextureFactory owner2;

	OutcomeLoader(TextureFactory texturefactory,
			TextureBuffer texturebuffer) {
		super();
		this.owner2 = texturefactory;
		this.outcome = texturebuffer;
	}

	@Override
	public void run() {
		BufferWindow bufferwindow = TextureFactory.getWideBadgeTexture();
		outcome.buffer = bufferwindow.getBuffer();
		bufferwindow = null;
		outcome.ready = true;
	}
}
