package arel;

import java.nio.ByteBuffer;

/**
 * A task that loads the caption card buffer into the target.
 *
 */
class InitializerTask extends ManagedThread {

	final TextureFactory owner;
	final GlTexture target;
	
	/**
	 * 
	 * Constructor.
	 * 
	 */
	InitializerTask(TextureFactory owner, GlTexture target) {
		this.owner = owner; this.target = target;
	}
	
	public void run() {
		// Create
		ByteBuffer image = TextureFactory.getCaptionCard().getBuffer();
		target.pixels = image; 
		image = null;
		target.ready = true;
	}
}
