/*
 * Reacts to resize events by calling FavoritesButtonPanel.handleResize for the panel it was built
 * with; other component events keep ComponentAdapter's empty defaults.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FavoritesButtonResizeAdapter extends ComponentAdapter
{
  final FavoritesButtonPanel owner;

  FavoritesButtonResizeAdapter(FavoritesButtonPanel panel)
  {
    this.owner = panel;
  }

  @Override
  public void componentResized(ComponentEvent event)
  {
    FavoritesButtonPanel.handleResize(this.owner);
  }
}
