package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class PresenceRequestCardPrivacyPanel extends JPanel {
   final PresenceRequestCard card;

   PresenceRequestCardPrivacyPanel(PresenceRequestCard card, LayoutManager manager) {
      super(manager);
      this.card = card;
   }

   @Override
   public void paint(Graphics graphics) {
      try {
         if(!AddContactCard.flag && PresenceRequestCard.getOverlayImage(this.card) != null) {
            graphics.drawImage(PresenceRequestCard.getOverlayImage(this.card), 0, 0, this.getWidth(), this.getHeight(), null);
         }

         super.paint(graphics);
      } catch (Exception e) {
         ;
      }

   }
}
