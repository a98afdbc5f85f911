package arel;

import java.util.List;

class RayIntersectionCollector extends CollisionVisitor
{
  @Override
  public void collectIntersections(Vector3 org, Vector3 dir, List intList, Config2 cfg)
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
      ri.config = cfg;
      ri.visitor = this;

      for (int ai = 0; ai < AbstractSceneCanvas.triangleIndices.length; ) {
        if (nedok) {
          break;
        }
        int a = AbstractSceneCanvas.triangleIndices[ai];
        int b = AbstractSceneCanvas.triangleIndices[(ai + 1)];
        int c = AbstractSceneCanvas.triangleIndices[(ai + 2)];

        if ((!nedok) && 
          (GeometryUtils.computeIntersection(org, dir, this.mesh.vertices[a], this.mesh.vertices[b], this.mesh.vertices[c], vi) == 2) && ((nedok) || (vi.getLevel() >= 0.0F))) {
          ri.origin = org;
          ri.direction = dir;
          ri.hit = vi;

          intList.add(ri);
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
