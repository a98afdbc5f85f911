/*
 * Each time a watched component moves, tells the movie scene to update its position.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VCMovieSceneMovedAdapter extends ComponentAdapter {
    final VCMovieScene owner;

    VCMovieSceneMovedAdapter(VCMovieScene owner) {
        this.owner = owner;
    }

    @Override
    public void componentMoved(ComponentEvent event) {
        this.owner.updatePosition();
    }
}
