package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Graphics;

class ImageHostBackgroundLabel extends LabeledButton {
    final ImageHost owner;

    ImageHostBackgroundLabel(ImageHost owner, String arelName, String renderName, String themeName) {
        super(arelName, renderName, themeName);
        this.owner = owner;
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            if (ImageHost.getImage() != null) {
                g.drawImage(ImageHost.getImage(), 0, 1, getWidth(), ImageHost.getImage().getHeight(null), null);
            }
            g.setFont(Theme.labelFont);
            g.setColor(Color.BLACK);
            if (getText() != null) {
                g.drawString(getText(), 10, 15);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
