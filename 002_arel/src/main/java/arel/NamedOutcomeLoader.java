package arel;

class NamedOutcomeLoader extends ManagedThread {

	final TextureBuffer outcome;
	final TextureFactory owner3;

	NamedOutcomeLoader(TextureFactory texturefactory, String s,
			TextureBuffer texturebuffer) {
		super(s);
		this.owner3 = texturefactory;
		this.outcome = texturebuffer;
	}

	@Override
	public void run() {
		BufferWindow bufferwindow = TextureFactory.getOutlineTexture();
		outcome.buffer = bufferwindow.getBuffer();
		bufferwindow = null;
		outcome.ready = true;
		outcome.loading = false;
	}
}
