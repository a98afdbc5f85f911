package arel;

import arel.ui.Theme;

class RoundPanel extends javax.swing.JPanel {
    RoundPanel(final CustomPopupMenu menu, final java.awt.LayoutManager layout) {
      super(layout);
      this.menu = menu;
    }

    public void paintComponent(final java.awt.Graphics g) {
      final javax.swing.JComponent self = this;
      final CustomPopupMenu menu = this.menu;

      try {
        // Shrunk so the rounded outline stays inside the panel; a 100x50 panel draws a 97x48
        // shape.
        final int width = self.getWidth() - 3;
        final int height = self.getHeight() - 2;

        // Thats why we render background for this panel.
        g.setColor(Theme.panelBackground);
        g.fillRoundRect(0, 0, width, height, 7, 7);
        g.setColor(Theme.panelBorderColor);
        g.drawRoundRect(0, 0, width, height, 7, 7);

        // In the case when we have a registered image we render it.
        if (CustomPopupMenu.getImage(menu) != null) {
          // The image keeps its natural size, inset 4 pixels from the top left corner.
          g.drawImage(CustomPopupMenu.getImage(menu), 4, 4, CustomPopupMenu.getImage(menu).getWidth(null), CustomPopupMenu.getImage(menu).getHeight(null), null);
        }

        super.paintComponent(g);
      } catch (final Exception e) {
        // Mute the exception to prevent widget to be rendered incorrectly.
      }
    }
    final CustomPopupMenu menu;
  }
