package arel;

class ResourceReleaser {
	final Owner owner;
	TextureBuffer resource;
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
			if (!TextureBuffer.guardFlag &&
			    resource != null) {
				resource.dispose();
			}
			resource = null;
		} catch (Exception ex) {
		}
	}
}
