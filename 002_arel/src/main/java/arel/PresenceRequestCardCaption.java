package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class PresenceRequestCardCaption extends JPanel {
   final PresenceRequestCard card;

   PresenceRequestCardCaption(PresenceRequestCard card) {
      super();
      this.card = card;
   }

   @Override
   public void paintComponent(Graphics graphics) {
      try {
         super.paintComponent(graphics);
         if(PresenceRequestCard.getBackgroundImage(this.card) != null) {
            graphics.drawImage(PresenceRequestCard.getBackgroundImage(this.card), 0, 0, this.getWidth(), this.getHeight(), null);
         }
      } catch (Exception e) {
         ;
      }

   }
}
