package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ListReceiversResizeAdapter extends ComponentAdapter {
   final ListReceivers receivers;

   ListReceiversResizeAdapter(ListReceivers receivers) {
      this.receivers = receivers;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      ListReceivers.refresh(this.receivers);
   }
}
