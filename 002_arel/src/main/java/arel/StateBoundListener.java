/*
 * Collision visitor that keeps a PageCarousel and ignores every pick callback, leaving all its
 * arguments untouched.
 */
package arel;

import java.util.List;

class StateBoundListener extends CollisionVisitor {
  
  final PageCarousel state;

  StateBoundListener(PageCarousel state) {
    this.state = state;
  }
  
  @Override
  public void pick(Vector3 oldState, Vector3 newState, List models, AbstractSceneCanvas config) {
  }
}
