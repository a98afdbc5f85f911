package arel;

/** The handle of the left button of a scene element. */
class YHandle extends Handle {
	YHandle(GlScene scene) {
		super(scene);
	}

	protected Vector3[] quad() {
		return scene.frameQuadsG;
	}
}
