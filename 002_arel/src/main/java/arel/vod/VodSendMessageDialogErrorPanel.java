package arel.vod;

import arel.ui.Theme;

import java.awt.Graphics;

import javax.swing.JLabel;

class VodSendMessageDialogErrorPanel extends JLabel {

    final VodSendMessageDialog dialog;

    VodSendMessageDialogErrorPanel(VodSendMessageDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            g.getColor();
            int wstart = 0;
            int hstart = 0;
            int ventana_w = getWidth() - 2;
            int ventana_h = getHeight() - 2;
            g.setColor(Theme.FIELD_BACKGROUND_COLOR);
            g.fillRoundRect(0, 0, ventana_w, ventana_h, 4, 4);
            g.setColor(Theme.FIELD_BORDER_COLOR);
            g.drawLine(wstart + 2, hstart, wstart + ventana_w - 2, hstart);
            g.drawLine(wstart + ventana_w, hstart + 2, wstart + ventana_w, hstart + ventana_h - 2);
            g.drawLine(wstart + 2, hstart + ventana_h, wstart + ventana_w - 2, hstart + ventana_h);
            g.drawLine(wstart, hstart + 2, wstart, hstart + ventana_h - 2);
            g.drawLine(wstart, hstart + 2, wstart + 2, hstart);
            g.drawLine(wstart + ventana_w - 2, hstart, wstart + ventana_w, hstart + 2);
            g.drawLine(wstart + ventana_w, hstart + ventana_h - 2, wstart + ventana_w - 2, hstart + ventana_h);
            g.drawLine(wstart, hstart + ventana_h - 2, wstart + 2, hstart + ventana_h);
            super.paintComponent(g);
        } catch (Exception exception) {
        }
    }
}
