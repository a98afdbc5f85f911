package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Each resize event of the component it listens to makes the given TypingArea run resizeTextArea;
 * the event details are ignored.
 */
class TextAreaResizeListener
  extends ComponentAdapter
{
  final TypingArea area;
  final Chat.ChatTextWindow window;
  
  TextAreaResizeListener(TypingArea areaIn, Chat.ChatTextWindow windowIn)
  {
    this.area = areaIn;
    this.window = windowIn;
  }
  
  public void componentResized(ComponentEvent e)
  {
    this.area.resizeTextArea();
  }
}
