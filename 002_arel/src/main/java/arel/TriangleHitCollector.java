package arel;

import java.util.List;

class TriangleHitCollector extends CollisionVisitor {
    
    TriangleHitCollector(AbstractSceneCanvas canvas){
        scene = canvas;
    }
    
    @Override
    public void collectHits(Controller from, Controller to, List hits,
        Config2 sx)
    {
        try{
            if(enabled == false || scene.collisionDisabled == true) return;
            ProfileHolder c = new ProfileHolder();
            ResourceHolder2 item = new ResourceHolder2();
            item.source = sx;
            item.visitor = this;
            int[] ver = null;
            for (int i = 0; i < AbstractSceneCanvas.triangleIndices.length; i += 3)
            {
                ver = AbstractSceneCanvas.triangleIndices;
                                    
                if (GeometryUtils.computeIntersection(from, to,
                        scene.vertices[ver[i]], scene.vertices[ver[i + 1]], scene.vertices[ver[i + 2]], c) == 2)
                {
                    float dist = c.getDistance();
                    if(dist >= 0){
                        item.start = from;
                        item.end = to;
                        item.intersection = c;                                           
                        hits.add(item);                                                                             
                    }
                }
            }   
        }catch(Exception e){e.printStackTrace();};
    }
    
    final AbstractSceneCanvas scene;
}
