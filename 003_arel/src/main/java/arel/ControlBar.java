package arel;

/**
 * The two buttons of a scene element (GlScene): the primary is the left button (its yHandle), the
 * secondary the right one (its xHandle). A disabled button is no longer picked by the mouse.
 */
class ControlBar {
	final GlScene scene;

	ControlBar(GlScene scene) {
		this.scene = scene;
	}

	public void setPrimaryEnabled(boolean enabled) {
		if (scene.yHandle != null)
			scene.yHandle.setEnabled(enabled);
	}

	public void setSecondaryEnabled(boolean enabled) {
		if (scene.xHandle != null)
			scene.xHandle.setEnabled(enabled);
	}
}
