/*
 * Component that paints itself as a solid gray rectangle covering its full current width and
 * height, draws nothing else and swallows any exception raised while painting.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

class GrayBackgroundPanel extends JComponent {
   final ClickController2 owner;

   GrayBackgroundPanel(ClickController2 controller) {
      super();
      this.owner = controller;
   }

   @Override
   public void paint(Graphics graphics) {
      try {
         graphics.setColor(Color.gray);
         graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
      } catch (Exception ignored) {
      }

   }
}
