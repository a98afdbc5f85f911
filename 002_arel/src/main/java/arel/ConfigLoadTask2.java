/*
 * Background task that takes TextureFactory's small frame, stores its buffer in the target
 * texture's pixels and then marks the texture ready.
 */
package arel;

class ConfigLoadTask2 extends ManagedThread {
	final GlTexture target;
	final TextureFactory	ComplexRGBAByteProducer;
	
	ConfigLoadTask2(TextureFactory inRunner, GlTexture inTarget) {
		ComplexRGBAByteProducer = inRunner;
		target = inTarget;
	}
	
	public void run() {
		BufferWindow intwo = TextureFactory.getSmallFrame();
		target.pixels = intwo.getBuffer();
		intwo = null;
		target.ready = true;
	}
}
