/*
 * A Rectangle with an extra anchor x coordinate. Copying a rectangle sets the anchor to that
 * rectangle's x, and a null rectangle gives an empty rectangle at the origin with anchor 0.
 */
package arel;

import java.awt.Rectangle;

public class TaggedRectangle extends Rectangle {
    private int anchorX = 0;

    public TaggedRectangle() {
    }

    public TaggedRectangle(Rectangle rectangle) {
        if (rectangle != null) {
            this.x = rectangle.x;
            this.y = rectangle.y;
            this.width = rectangle.width;
            this.height = rectangle.height;
            this.anchorX = rectangle.x;
        }

    }

    public TaggedRectangle(int anchorX, int x, int y, int width, int height) {
        super(x, y, width, height);
        this.anchorX = anchorX;
    }

    public int getAnchorX() {
        return this.anchorX;
    }
}
