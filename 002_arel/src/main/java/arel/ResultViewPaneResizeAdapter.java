/*
 * Holds a ResultViewPane but overrides no event method, so every event does nothing.
 */
package arel;

import java.awt.event.ComponentAdapter;

class ResultViewPaneResizeAdapter extends ComponentAdapter
{
  final ResultViewPane owner;

  ResultViewPaneResizeAdapter(ResultViewPane pane)
  {
    this.owner = pane;
  }
}
