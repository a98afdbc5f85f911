/*
 * Picks against a scene canvas's triangle mesh. For the segment from-to it tests each triangle in
 * TRIANGLE_INDICES against the canvas vertices. It adds one hit record for the first triangle
 * whose intersection test returns 2 with a non-negative level, and does nothing when picking is
 * disabled or the scene has collisions off.
 */
package arel;

import java.util.List;

class TriangleHitCollector extends CollisionVisitor {
    
    TriangleHitCollector(AbstractSceneCanvas canvas){
        scene = canvas;
    }
    
    @Override
    public void pick(Vector3 from, Vector3 to, List hits,
        AbstractSceneCanvas sx)
    {
        try{
            if(enabled == false || scene.collisionDisabled == true) return;
            ProfileHolder c = new ProfileHolder();
            ResourceHolder2 item = new ResourceHolder2();
            item.reader = sx;
            item.writer = this;
            int[] ver = null;
            // Each triangle takes three vertex indices, so i steps by 3; with 12 entries the
            // triangles start at 0, 3, 6 and 9.
            for (int i = 0; i < AbstractSceneCanvas.TRIANGLE_INDICES.length; i += 3)
            {
                ver = AbstractSceneCanvas.TRIANGLE_INDICES;
                                    
                if (GeometryUtils.computeIntersection(from, to,
                        scene.vertices[ver[i]], scene.vertices[ver[i + 1]], scene.vertices[ver[i + 2]], c) == 2)
                {
                    float dist = c.getLevel();
                    // The hit keeps the segment ends and the intersection holder, and the return
                    // means at most one item is added per call, by index order, even when later
                    // triangles also intersect.
                    if(dist >= 0){
                        item.primaryTarget = from;
                        item.secondaryTarget = to;
                        item.listener = c;                                           
                        hits.add(item);
                        return;
                    }
                }
            }   
        }catch(Exception e){e.printStackTrace();};
    }
    
    final AbstractSceneCanvas scene;
}
