package arel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The ray/triangle test that the 3-D scene's mouse picking runs on each quad's triangles; the
 * triangle lies in the tilted plane x + z = 0.
 */
public class TriangleIntersectorPickTest {
	private static final Vector3 A = new Vector3(-1.0F, -1.0F, 1.0F);
	private static final Vector3 B = new Vector3(1.0F, -1.0F, -1.0F);
	private static final Vector3 C = new Vector3(0.0F, 1.0F, 0.0F);

	@Test
	public void rayThroughTheTriangleHitsAtItsDistance() {
		LevelMeter hit = new LevelMeter();
		int code = TriangleIntersector.findIntersection(new Vector3(0.2F, 0.1F, 5.0F), new Vector3(0.0F, 0.0F, -1.0F), A, B, C, hit);
		assertEquals(2, code);
		assertEquals(5.2F, hit.getLevel(), 1e-4F);
	}

	@Test
	public void rayBesideTheTriangleMisses() {
		int code = TriangleIntersector.findIntersection(new Vector3(0.9F, 0.9F, 5.0F), new Vector3(0.0F, 0.0F, -1.0F), A, B, C, new LevelMeter());
		assertEquals(1, code);
	}

	/** A ray through the diagonal that the quad's two triangles share hits the card's layers once each. */
	@Test
	public void aRayThroughTheQuadsDiagonalHitsEachLayerOnce() {
		VCUserPanel card = new VCUserPanel(null, "bob", false);
		card.vertices = new Vector3[] { new Vector3(-1.0F, -1.0F, 0.0F), new Vector3(1.0F, -1.0F, 0.0F),
				new Vector3(1.0F, 1.0F, 0.0F), new Vector3(-1.0F, 1.0F, 0.0F) };
		card.collisionDisabled = false; // a card keeps rays off its handle layer; an item in general does not
		card.skipIntersection = false; // nor off its overlay
		card.locked = card.busy = true; // the indicator layer takes rays while the item is locked and busy
		CollisionVisitor[] layers = { new CollisionFinder(card), new TriangleHitCollector(card), new RayIntersectionCollector(card),
				new IntersectionCollector(card) };
		for (CollisionVisitor layer : layers) {
			layer.setVisible(true);
			ArrayList hits = new ArrayList();
			layer.pick(new Vector3(0.5F, 0.5F, 5.0F), new Vector3(0.0F, 0.0F, -1.0F), hits, card);
			assertEquals(layer.getClass().getSimpleName(), 1, hits.size());
		}
	}
}
