package arel;

import java.util.List;

/**
 * A control drawn over the scene, in the overlay layer of the scene's MouseInputHandler: it adds
 * the hits of a pick ray on it, and drops its hover look when the pointer left everything.
 */
public interface Overlay {
	void collectPickHits(Vector3 origin, Vector3 direction, List hits);

	void clearHover();
}
