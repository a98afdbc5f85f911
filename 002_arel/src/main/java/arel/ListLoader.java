package arel;

/** Draws the compact card texture of the call scene on a thread of its own (TextureFactory.startListLoad). */
class ListLoader extends ManagedThread {
	final TextureFactory owner;
	final GlTexture target;

	ListLoader(TextureFactory owner, String name, GlTexture target) {
		super(name);
		this.owner = owner;
		this.target = target;
	}

	public void run() {
		BufferWindow window = TextureFactory.getCompactCard();
		target.pixels = window.getBuffer();
		window = null;
		target.ready = true;
	}
}
