/*
 * An InfoPanel2 built from a name, label, image and size that also keeps a ComboPanel reference;
 * its updateContent override does nothing, so the content stays as constructed.
 */
package arel;

import java.awt.Dimension;
import java.awt.Image;

class ImageButtonItem extends InfoPanel2
{
    final ComboPanel owner4;

    ImageButtonItem(ComboPanel owner4, String name, String label, Image image, Dimension size)
    {
        super(name, label, image, size);
        this.owner4 = owner4;
    }

    @Override
    public void updateContent()
    {
    }
}
