/*
 * When an image arrives, marks the owner as loaded, stores the image and shows it on the owner's
 * icon label; a null image leaves the owner unchanged.
 */
package arel;

import java.awt.Image;

import javax.swing.ImageIcon;

class ImageHandler implements ImageReceiver {
    final ActionOwner owner;

    ImageHandler(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Image image) {
        if (image != null) {
            ActionOwner.setImageLoaded(owner, true);
            ActionOwner.setImage(owner, image);
            ActionOwner.getIconLabel(owner).setIcon(new ImageIcon(image));
        }
    }
}
