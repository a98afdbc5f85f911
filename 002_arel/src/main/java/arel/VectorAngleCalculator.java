/*
 * Turns a screen point into a ray. The origin is the camera position, and the direction is the
 * unit view vector plus the unit up vector scaled by y·tan(fov), plus the unit side vector (view ×
 * up) scaled by x·zoom·tan(fov). Exceptions are swallowed.
 */
package arel;

public class VectorAngleCalculator
{
  public void computeScreenPoints(Point2 screenPnt, CameraParams cp, Vector3 res_p, Vector3 res_d)
  {
    try
    {
      Vector3 view = new Vector3(cp.getTarget());
      Vector3 up = new Vector3(cp.getUp());

      Vector3 perp = view.cross(up);

      view.normalize();
      up.normalize();
      perp.normalize();

      // Taking tan of atan returns its argument, so the side scale is zoom·tan(fov)·x; for
      // example, zoom 2, fov 0.5 rad and x 1 give about 1.09.
      double horzAngleRad = (float)Math.atan(cp.zoom * Math.tan(cp.fieldOfView));
      horzAngleRad = Math.tan(horzAngleRad) * screenPnt.getComponent(0);
      perp.scale((float)horzAngleRad);

      horzAngleRad = Math.tan(cp.fieldOfView);
      horzAngleRad = screenPnt.getComponent(1) * horzAngleRad;
      up.scale((float)horzAngleRad);
      res_p.set(cp.getPosition());

      res_d.set(view.add(up).add(perp));
    }
    catch (Exception e)
    {
    }
  }
}
