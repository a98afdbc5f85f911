/*
 * Calls ChatHistoryResultsPanel.resize on the held panel whenever the watched component is shown
 * or resized, so both events share one handler.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PanelResizeAdapter extends ComponentAdapter  {
    
  final ChatHistoryResultsPanel panel;

  PanelResizeAdapter(ChatHistoryResultsPanel panel) {
    
    this.panel = panel;
  }

  @Override
  public void componentShown(ComponentEvent e)  {

    ChatHistoryResultsPanel.resize(panel);
    
  }
  
  @Override
  public void componentResized(ComponentEvent e) {

    ChatHistoryResultsPanel.resize(panel);
    
  }
}
