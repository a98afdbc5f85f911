/*
 * Holds mutable state for one owner: a path, several flags, a mode byte, a texture resource and a
 * retry counter. release() clears the path and frees the texture's pixels, and finalization runs
 * it as well.
 */
package arel;

class ConnectionState2
	
{
	ConnectionState2(final Owner owner)
	{
		this.owner = owner;
		path = null;
		paused = false;
		closed = false;
		ready = false;
		mode = 0;
		resource = null;
		// The counter starts at -1, not 0.
		retryCount = (short)-1;
		active = false;
	}
	
	@Override
	protected void finalize() throws Throwable {
		try {
			release();
		} finally {
			super.finalize();
		}
	}
	
	/**
	 * Any exception is swallowed, so finalize still reaches super.finalize. A second call leaves
	 * the pixels alone because resource was set to null.
	 */
	protected void release()
	{
		try {
			path = null;
			if(resource != null) {
				resource.releasePixels();
			}
			resource = null;
		} catch(Exception e) {
		}
	}

	final Owner owner;
	
	String path;

	boolean paused;
	
	boolean closed;
	
	boolean ready;
	
	byte mode;
	
	GlTexture resource;
	
	short retryCount;
	
	boolean active;	
}
