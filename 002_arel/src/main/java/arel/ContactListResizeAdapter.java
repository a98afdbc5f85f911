package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ContactListResizeAdapter extends ComponentAdapter {
   final JContactViewList list;

   ContactListResizeAdapter(JContactViewList list) {
      this.list = list;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      JContactViewList.getRenderers(this.list).resizeRenders(JContactViewList.getView(this.list).getHeight(), this.list.getWidth());
      this.list.repaint();
   }
}
