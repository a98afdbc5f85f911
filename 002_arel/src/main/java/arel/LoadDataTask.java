/*
 * Background task that copies the logo texture's buffer into the target texture's pixels and only
 * then marks that texture ready.
 */
package arel;

class LoadDataTask extends ManagedThread {
	
	final GlTexture result;
	final TextureFactory owner;

	LoadDataTask(TextureFactory taskRunner, String s, GlTexture textureBuffer) {
		super(s);
		owner = taskRunner;
		this.result = textureBuffer;
	}
	
	public void run() {
		BufferWindow response = TextureFactory.getLogoTexture();
		result.pixels = response.getBuffer();
		Object obj = null;
		result.ready = true;
	}

}
