/*
 * An InfoPanel2 built from a title, text and image that keeps its ActionDialog owner and overrides
 * updateContent to do nothing.
 */
package arel;

import java.awt.Image;

class TitledImageItem extends InfoPanel2 {
    final ActionDialog owner3;

    TitledImageItem(ActionDialog owner, String title, String text, Image image) {
        super(title, text, image);
        this.owner3 = owner;
    }

    @Override
    public void updateContent() {
    }
}
