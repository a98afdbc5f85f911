/*
 * Panel that paints its ButtonPanel3 owner's image, stretched to the panel's full current width
 * and height.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class ImagePanel6 extends JPanel {
    final ButtonPanel3 owner;

    ImagePanel6(ButtonPanel3 owner) {
        this.owner = owner;
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            // When the owner has no image, nothing is drawn; exceptions thrown while painting are
            // printed rather than rethrown.
            if (ButtonPanel3.getImage(this.owner) != null) {
                g.drawImage(ButtonPanel3.getImage(this.owner), 0, 0, getWidth(), getHeight(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
