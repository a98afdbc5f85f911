/*
 * Tests the segment from start to end against each triangle of the mesh given at construction. At
 * the first triangle whose intersection test returns 2 with a non-negative level, it adds one
 * record to the caller's list and stops.
 */
package arel;

import java.util.List;

class IntersectionCollector extends CollisionVisitor {

    final AbstractSceneCanvas mesh;

    IntersectionCollector(AbstractSceneCanvas mesh) {
        this.mesh = mesh;

    }

    @Override
    public void pick(Vector3 start, Vector3 end, List list, AbstractSceneCanvas config) {
        try {
            // When the visitor is disabled, or the mesh is not locked, not busy or is hovered, the
            // method returns and leaves the list untouched.
            if (!enabled || !mesh.locked || !mesh.busy || mesh.hovered)
                return;
                ProfileHolder holder = new ProfileHolder();
                ResourceHolder2 resource = new ResourceHolder2();
                resource.reader = config;
                resource.writer = this;
          
                // each triangle is three consecutive vertex indices
                for (int i = 0; i < AbstractSceneCanvas.TRIANGLE_INDICES.length; 
                        i+=3) {
                    // One holder is reused for every triangle test. Only a result of 2 together
                    // with a level of zero or more counts as a hit, so later triangles are never
                    // tested after the first hit.
                    if (GeometryUtils.computeIntersection(start, end, 
                            mesh.vertices[AbstractSceneCanvas.TRIANGLE_INDICES[i]], 
                            mesh.vertices[AbstractSceneCanvas.TRIANGLE_INDICES[i+1]],
                            mesh.vertices[AbstractSceneCanvas.TRIANGLE_INDICES[i+2]],holder)==2
                            && 
                            
                            holder.getLevel()>=0){
    
                        // The record carries both segment ends, the config passed in and the
                        // holder that the hit test filled.
                        resource.primaryTarget = start;
                        resource.secondaryTarget = end;
                        resource.listener = holder;
 
                        list.add(resource);
                        return;
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, and the list keeps whatever it already held.
            e.printStackTrace();
        }
    }

}
