package arel;

/** The handle of the status button of a scene element in legacy mode. */
class ZHandle extends Handle {
	ZHandle(GlScene scene) {
		super(scene);
	}

	protected Vector3[] quad() {
		return scene.frameQuadsJ;
	}
}
