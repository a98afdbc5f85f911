/*
 * Tests a pick ray against one mesh's triangles. On the first hit it adds a single ResourceHolder2
 * to the caller's list, holding the canvas, this visitor, the ray's origin and direction, and the
 * hit data. A disabled visitor or a mesh marked skipIntersection adds nothing.
 */
package arel;

import java.util.List;

class RayIntersectionCollector extends CollisionVisitor
{
  @Override
  public void pick(Vector3 org, Vector3 dir, List intList, AbstractSceneCanvas cfg)
  {
    boolean nedok = Config2.bypass != 0;
    try
    {
      if ((!nedok) && 
        (!this.enabled)) {
        return;
      }
      if ((nedok) || (this.mesh.skipIntersection)) return;

      ProfileHolder vi = new ProfileHolder();
      ResourceHolder2 ri = new ResourceHolder2();
      ri.reader = cfg;
      ri.writer = this;

      // Indices come from the shared static TRIANGLE_INDICES in steps of three, so its length must
      // be a multiple of 3; otherwise reading ai+1 or ai+2 throws, and the exception is printed
      // below.
      for (int ai = 0; ai < AbstractSceneCanvas.TRIANGLE_INDICES.length; ) {
        if (nedok) {
          break;
        }
        int a = AbstractSceneCanvas.TRIANGLE_INDICES[ai];
        int b = AbstractSceneCanvas.TRIANGLE_INDICES[(ai + 1)];
        int c = AbstractSceneCanvas.TRIANGLE_INDICES[(ai + 2)];

        // A triangle counts as hit only when computeIntersection returns 2 and the level it stores
        // in vi is at least 0.
        if ((!nedok) && 
          (GeometryUtils.computeIntersection(org, dir, this.mesh.vertices[a], this.mesh.vertices[b], this.mesh.vertices[c], vi) == 2) && ((nedok) || (vi.getLevel() >= 0.0F))) {
          ri.primaryTarget = org;
          ri.secondaryTarget = dir;
          ri.listener = vi;

          intList.add(ri);
          return;
        }

        ai += 3;
        if (nedok)
          break;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  RayIntersectionCollector(AbstractSceneCanvas mesh) { this.mesh = mesh; }

  final AbstractSceneCanvas mesh;
}
