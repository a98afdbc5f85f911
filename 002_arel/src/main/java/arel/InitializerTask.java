package arel;

import java.awt.image.BufferedImage;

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
		BufferedImage image = TextureFactory.getCaptionCard().getBuffer();
		target.pixels = image; 
		image = null;
		target.ready = true;
	}
}
