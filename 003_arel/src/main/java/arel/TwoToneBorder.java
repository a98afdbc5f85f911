package arel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * Paints each side as two equal bands, the outer colour at the edge and the inner colour just
 * inside it; the insets report the full side widths.
 */
public class TwoToneBorder
    extends AbstractBorder
    implements UIResource {
  protected Color outerColor;
  protected Color innerColor;
  int topWidth = 0;
  int leftWidth = 0;
  int bottomWidth = 0;
  int rightWidth = 0;

  public TwoToneBorder(Color outerColor, Color innerColor, int topWidth,
                       int leftWidth, int bottomWidth, int rightWidth) {
    this.outerColor = outerColor;
    this.innerColor = innerColor;

    this.topWidth = topWidth;
    this.leftWidth = leftWidth;
    this.bottomWidth = bottomWidth;
    this.rightWidth = rightWidth;
  }

  /**
   * Paints the border as an outer and an inner band, each half of the
   * configured side width.
   * @param c The component for which this border is being painted.
   * @param g The <code>Graphics</code> context.
   * @param x The border position in the x-direction.
   * @param y The border position in the y-direction.
   * @param width The width of the border.
   * @param height The height of the border.
   */
  public void paintBorder(Component c, Graphics g, int x, int y, int width,
                          int height) {
    try {
      g.setColor(outerColor);
      // A zero width skips that side. Odd widths lose a pixel: width 5 gives two bands of 2,
      // leaving 1 pixel unpainted.
      if (topWidth != 0) {
        g.fillRect(x, y, width, topWidth / 2);
      }

      if (leftWidth != 0) {
        g.fillRect(x, y, leftWidth / 2, height);
      }

      if (bottomWidth != 0) {
        g.fillRect(x, y + height - bottomWidth / 2, width, bottomWidth / 2);
      }

      if (rightWidth != 0) {
        g.fillRect(x + width - rightWidth / 2, y, rightWidth / 2, height);
      }

      // Shrink the rectangle by the outer bands so the inner bands start just inside them; x=0
      // with leftWidth=6 moves x to 3.
      x = x + leftWidth / 2;
      y = y + topWidth / 2;
      width = width - leftWidth / 2 - rightWidth / 2;
      height = height - topWidth / 2 - bottomWidth / 2;

      g.setColor(innerColor);
      if (topWidth != 0) {
        g.fillRect(x, y, width, topWidth / 2);
      }

      if (leftWidth != 0) {
        g.fillRect(x, y, leftWidth / 2, height);
      }

      if (bottomWidth != 0) {
        g.fillRect(x, y + height - bottomWidth / 2, width, bottomWidth / 2);
      }

      if (rightWidth != 0) {
        g.fillRect(x + width - rightWidth / 2, y, rightWidth / 2, height);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the insets of the border.
   * @param c The component for which this border insets value applies.
   */
  public Insets getBorderInsets(Component c) {
    return new Insets(topWidth, leftWidth, bottomWidth, rightWidth);
  }

  public Insets getBorderInsets(Component c, Insets insets) {
    // A null insets object is returned as is; no new Insets is allocated here.
    if (insets == null) {
      return insets;
    }

    insets.left = leftWidth;
    insets.right = rightWidth;
    insets.top = topWidth;
    insets.bottom = bottomWidth;
    return insets;
  }
}
