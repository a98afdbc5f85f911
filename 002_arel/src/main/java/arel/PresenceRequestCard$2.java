package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class PresenceRequestCard$2 extends JPanel {
   final PresenceRequestCard this$0;

   PresenceRequestCard$2(PresenceRequestCard card) {
      super();
      this.this$0 = card;
   }

   @Override
   public void paintComponent(Graphics graphics) {
      try {
         super.paintComponent(graphics);
         if(PresenceRequestCard.getBackgroundImage(this.this$0) != null) {
            graphics.drawImage(PresenceRequestCard.getBackgroundImage(this.this$0), 0, 0, this.getWidth(), this.getHeight(), null);
         }
      } catch (Exception e) {
         ;
      }

   }
}
