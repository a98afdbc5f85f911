package arel;

import java.util.List;

/**
 * The content layer of a scene item (its marker): a pick ray hits it where it meets one of the two
 * triangles of the item's outline quad in front of the ray's origin, unless the item keeps its
 * markers out of the rays (skipIntersection), as the overlay layer does.
 */
class ContentCollider extends CollisionVisitor {
	final AbstractSceneCanvas owner;

	ContentCollider(AbstractSceneCanvas owner) {
		this.owner = owner;
	}

	@Override
	public void pick(Vector3 origin, Vector3 direction, List hits, AbstractSceneCanvas item) {
		try {
			if (!enabled || owner.skipIntersection) {
				return;
			}
			int[] corners = AbstractSceneCanvas.TRIANGLE_INDICES;
			for (int i = 0; i < corners.length; i += 3) {
				ProfileHolder level = new ProfileHolder();
				if (GeometryUtils.computeIntersection(origin, direction, owner.vertices[corners[i]], owner.vertices[corners[i + 1]],
						owner.vertices[corners[i + 2]], level) == 2 && level.getLevel() >= 0.0F) {
					ResourceHolder2 hit = new ResourceHolder2();
					hit.reader = item;
					hit.writer = this;
					hit.primaryTarget = origin;
					hit.secondaryTarget = direction;
					hit.listener = level;
					hits.add(hit);
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
