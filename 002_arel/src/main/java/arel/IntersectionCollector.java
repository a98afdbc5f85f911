package arel;

import java.util.List;

class IntersectionCollector extends CollisionVisitor {

    final AbstractSceneCanvas mesh;

    IntersectionCollector(AbstractSceneCanvas mesh) {
        this.mesh = mesh;

    }

    @Override
    public void collect(Vector3 start, Vector3 end, List list, Config2 config) {
        try {
            if (!enabled || !mesh.locked || !mesh.busy || mesh.hovered)
                return;
                ProfileHolder holder = new ProfileHolder();
                ResourceHolder2 resource = new ResourceHolder2();
                resource.config = config;
                resource.owner = this;
          
                // each triangle is three consecutive vertex indices
                for (int i = 0; i < AbstractSceneCanvas.indices.length; 
                        i+=3) {
                    if (GeometryUtils.computeIntersection(start, end, 
                            mesh.vertices[AbstractSceneCanvas.indices[i]], 
                            mesh.vertices[AbstractSceneCanvas.indices[i+1]],
                            mesh.vertices[AbstractSceneCanvas.indices[i+2]],holder)==2
                            && 
                            
                            holder.getLevel()>=0){
    
                        resource.start = start;
                        resource.end = end;
                        resource.holder = holder;
 
                        list.add(resource);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
