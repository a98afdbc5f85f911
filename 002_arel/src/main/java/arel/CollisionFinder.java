package arel;

import java.util.List;

/**
 * Detects collisions between a moving object (defined by a start position and
 * velocity) and the scene's static geometry. It extends {@link CollisionVisitor}
 * and performs line-triangle intersection checks.
 */
class CollisionFinder extends CollisionVisitor {

    /**
     * Reference to the scene canvas, providing access to the static scene geometry.
     */
    final AbstractSceneCanvas owner;

    /**
     * Initializes the collision finder with a reference to the scene canvas.
     * @param ownerPanel The canvas containing the geometry.
     */
    CollisionFinder(AbstractSceneCanvas ownerPanel) {
        this.owner = ownerPanel;
    }

    /**
     * Detects collisions between a movement vector and the scene's triangles.
     *
     * @param startLocation The starting position of the moving object.
     * @param velocity The vector defining the object's movement.
     * @param collisionQueue The list to which detected collision results are added.
     * @param context The context stored in each collision result.
     */
    @Override
    public void pick(Vector3 startLocation, Vector3 velocity,
                               List collisionQueue, AbstractSceneCanvas context) {

        int mode = Config2.mode;
        try {
            // Return unless this visitor is enabled and the owner's collisions are not suspended
            boolean enableInter = this.enabled;
            if (mode == 0) {
                if (!enableInter) {
                    return;
                }
                enableInter = owner.collisionsSuspended;
            }
            if (enableInter) {
                return;
            }

            ProfileHolder intersectionProfile = new ProfileHolder();
            ResourceHolder2 collisionResult = new ResourceHolder2();

            // Set up the collision result data structure
            collisionResult.reader = context;
            collisionResult.writer = this;

            // Iterate through the triangles up to the first one hit (3 vertex indices per face)
            int i = 0;
            while (true) {
                if (i >= AbstractSceneCanvas.TRIANGLE_INDICES.length) {
                    break;
                }

                // Get indices of the three vertices for the current triangle
                int index0 = AbstractSceneCanvas.TRIANGLE_INDICES[i];
                int index1 = AbstractSceneCanvas.TRIANGLE_INDICES[i + 1];
                int index2 = AbstractSceneCanvas.TRIANGLE_INDICES[i + 2];
                if (mode != 0) break;

                if (mode == 0) {
                    int resultCode = GeometryUtils.computeIntersection(
                            startLocation, velocity,
                            owner.vertices[index0], owner.vertices[index1], owner.vertices[index2],
                            intersectionProfile
                    );
                    // Result code 2 means the line hits the triangle
                    if (resultCode == 2) {
                        float gLevel = intersectionProfile.getLevel();

                        // Accept only a non-negative line parameter
                        int comparison = gLevel < 0.0F ? -1 : gLevel == 0.0F ? 0 : 1;
                        if (mode == 0) {
                            if (comparison >= 0) {
                                collisionResult.primaryTarget = startLocation;
                                collisionResult.secondaryTarget = velocity;
                                collisionResult.listener = intersectionProfile;

                                collisionQueue.add(collisionResult);
                                return;
                            }
                        }
                    }
                    // Move to the next face (3 indices per face)
                    i += 3;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
