/*
 * Shared dialog sizes in pixels, given as width then height: small, medium and large.
 */
package arel;

import java.awt.Dimension;

public interface DialogSizes {
    public static final Dimension smallSize = new Dimension(240, 120);
    public static final Dimension largeSize = new Dimension(400, 155);
    public static final Dimension mediumSize = new Dimension(400, 120);
}
