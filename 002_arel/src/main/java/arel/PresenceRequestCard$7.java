package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class PresenceRequestCard$7 extends JPanel {
   final PresenceRequestCard this$0;

   PresenceRequestCard$7(PresenceRequestCard card, LayoutManager manager) {
      super(manager);
      this.this$0 = card;
   }

   @Override
   public void paint(Graphics graphics) {
      try {
         if(!AddContactCard.flag && PresenceRequestCard.getOverlayImage(this.this$0) != null) {
            graphics.drawImage(PresenceRequestCard.getOverlayImage(this.this$0), 0, 0, this.getWidth(), this.getHeight(), null);
         }

         super.paint(graphics);
      } catch (Exception e) {
         ;
      }

   }
}
