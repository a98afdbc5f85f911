package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class AddContactResizeAdapter extends ComponentAdapter {
   final VCAddContactWindow window;

   AddContactResizeAdapter(VCAddContactWindow window) {
      this.window = window;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      VCAddContactWindow.refresh(this.window);
   }
}
