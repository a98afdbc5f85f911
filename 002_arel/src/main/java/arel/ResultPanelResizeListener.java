/*
 * Holds a FriendsListPanel but overrides no ComponentAdapter method, so its events do nothing.
 */
package arel;

import java.awt.event.ComponentAdapter;

class ResultPanelResizeListener extends ComponentAdapter
{
  final FriendsListPanel panel;

  ResultPanelResizeListener(FriendsListPanel resultPanel)
    {
      this.panel = resultPanel;
    }
}
