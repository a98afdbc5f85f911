/*
 * Thread that fetches the icon graphic from IconRenderer and stores its buffer as the target
 * texture's pixels. Only after that does it set the texture's ready flag.
 */
package arel;

class LoadWorker extends NamedThread {
	
	final GlTexture target; // texture target
	
	final IconRenderer loader; // icon renderer
	
	// constructor
	LoadWorker(IconRenderer loader, GlTexture target) {
		
		super();
		
		this.loader = loader;
		
		this.target = target;
	}
	
	/**
	 * run
	 */
	@Override
	public void run() {
		
		ByteSlice slice = IconRenderer.iconGraphic();
		
		this.target.pixels = slice.getBuffer();
		
		this.target.ready = true;
		
	}
	
}
