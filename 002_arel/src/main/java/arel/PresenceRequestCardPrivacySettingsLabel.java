package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Graphics;

class PresenceRequestCardPrivacySettingsLabel extends MessengerLabel {
   final PresenceRequestCard card;

   PresenceRequestCardPrivacySettingsLabel(PresenceRequestCard card, String text, String textKey, String applicationKey) {
      super(text, textKey, applicationKey);
      this.card = card;
   }

   @Override
   public void paint(Graphics graphics) {
      try {
         String text = this.getText();
         if(text == null) {
            return;
         }

         int textWidth = this.getFontMetrics(this.getFont()).stringWidth(text);
         graphics.setColor(Theme.underlinedLabelColor);
         graphics.drawString(text, 1, 12);
         graphics.drawLine(1, 14, 1 + textWidth, 14);
      } catch (Exception e) {
         ;
      }

   }
}
