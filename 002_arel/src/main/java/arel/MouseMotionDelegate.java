package arel;

/**
 * Takes the flat controls drawn over the scene (BaseOverlay) into the scene's mouse handling.
 */
public interface MouseMotionDelegate {
	void addOverlay(BaseOverlay overlay);
}
