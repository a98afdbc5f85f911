package arel;

/** The handle of the scene element itself: its outer quad. */
class RootHandle extends Handle {
	RootHandle(GlScene scene) {
		super(scene);
	}

	protected Vector3[] quad() {
		return scene.frameQuadsA;
	}
}
