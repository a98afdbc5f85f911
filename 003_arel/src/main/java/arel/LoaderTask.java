/*
 * On its own named thread, fetches the title image bytes into the given texture and only then
 * marks it ready.
 */
package arel;

class LoaderTask extends NamedThread {
	
	final GlTexture result;
	final IconRenderer owner;
	
	LoaderTask(IconRenderer renderer, String str, GlTexture texture) {
		super(str);
		owner = renderer;
		result = texture;
	}
	
	@Override
	public void run() {
		Object value = null;
		ByteSlice slice = IconRenderer.titleImage();
		result.pixels = slice.getBuffer();
		result.ready = true;
	}
	
}
