/*
 * Fills a GlTexture with the splash texture's pixel buffer on a named thread. The ready flag is
 * set only after pixels is assigned, so a reader that sees ready also finds the buffer.
 */
package arel;

class InitStateThread extends ManagedThread
{
	final GlTexture state;
	final TextureFactory owner;
	
	InitStateThread(final TextureFactory owner, final String name, final GlTexture state)
	{
		super(name);
		
		this.owner = owner;
		this.state = state;
	}

	public void run()
	{						
		BufferWindow response = TextureFactory.getSplashTexture();
		state.pixels = response.getBuffer();
		state.ready = true;
	}
}
