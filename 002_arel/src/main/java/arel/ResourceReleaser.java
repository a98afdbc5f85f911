/*
 * Holds one GlTexture and frees its pixels in release(), which finalization also calls. Any
 * exception thrown while releasing is swallowed.
 */
package arel;

class ResourceReleaser {
	final Owner owner;
	GlTexture resource;
	boolean released;
	public ResourceReleaser(Owner owner) {
		this.owner = owner;
		resource = null;
		released = false;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			release();
		} finally {
			super.finalize();
		}
	}

	protected void release() {
		try {
			if (!GlTexture.guardFlag &&
			    resource != null) {
				resource.releasePixels();
			}
			resource = null;
		} catch (Exception ex) {
		}
	}
}
