package arel;

/** The handle of the right button of a scene element. */
class TriangleCollisionVisitor extends Handle {
	TriangleCollisionVisitor(GlScene scene) {
		super(scene);
	}

	protected Vector3[] quad() {
		return scene.frameQuadsH;
	}
}
