package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Graphics;

class PresenceRequestCard$8 extends MessengerLabel {
   final PresenceRequestCard this$0;

   PresenceRequestCard$8(PresenceRequestCard card, String text, String textKey, String applicationKey) {
      super(text, textKey, applicationKey);
      this.this$0 = card;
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
