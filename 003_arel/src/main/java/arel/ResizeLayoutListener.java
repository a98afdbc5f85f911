package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * On each resize, the ContactTable's layout helper is sized from the header's current height and
 * the table's width, and the table is then repainted.
 */
class ResizeLayoutListener extends ComponentAdapter
  {
    final ContactTable view;
    
    ResizeLayoutListener(ContactTable view)
    {
      this.view =view;
    }
    
    @Override
    public void componentResized(ComponentEvent e)
    {
      ContactTable.getLayoutHelper(this.view).resize(ContactTable.getHeader(this.view).getHeight(),this.view.getWidth());
      this.view.repaint();
    }
  }
