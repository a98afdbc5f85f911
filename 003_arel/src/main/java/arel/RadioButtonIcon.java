package arel;

import java.awt.Color;

/**
 * Radio icon: an 11-pixel disc inside a 12-pixel outline, in a 13x13 box. The component must be an
 * AbstractButton, or the cast fails and the error is printed.
 */
class RadioButtonIcon implements javax.swing.Icon, javax.swing.plaf.UIResource, java.io.Serializable {
    RadioButtonIcon() {
    }

    public void paintIcon(final java.awt.Component c, final java.awt.Graphics g, final int x, final int y) {
    	// Read once per paint. A nonzero flag adds the disabled look over enabled buttons and
    	// keeps the selection ring after hover.
    	final int flag = ComboState.flag;

    	try {
		    final javax.swing.ButtonModel mod = ((javax.swing.AbstractButton) c).getModel();
		    final java.awt.Graphics2D g2 = ((java.awt.Graphics2D) (g));

		    // Paints are created on first use and then reused; this one is made again whenever the
		    // icon is painted at another x or y, so its gradient follows the icon.
		    if (this.ovalPaint == null || this.ovalPaint.getPoint1().getX() != x || this.ovalPaint.getPoint1().getY() != y) {
		      this.ovalPaint = new java.awt.GradientPaint(x, y, new java.awt.Color(228, 228, 224), x + 11, y + 11, new java.awt.Color(252, 251, 253), false);
		    }

		    g2.setPaint(this.ovalPaint);
		    g2.fillOval(x, y, 11, 11);

		    // Thats why we render widget with required style.
		    if (mod.isEnabled()) {
		    	// The selection ring is skipped after the hover rendering unless the flag is set.
		    	boolean showRing = true;

		    	// Armed or rollover: fill with the highlight color and draw the hover ring just
		    	// inside the outer border.
		    	if (mod.isArmed() || mod.isRollover()) {
			      // Thats why we render background for this panel.
			      g2.setPaint(this.highlightColor);
			      g2.fillOval(x, y, 11, 11);

			      if (this.hoverPaint == null) {
			        this.hoverPaint = new java.awt.GradientPaint(0, 0, new java.awt.Color(121, 198, 249), 9, 9, new java.awt.Color(207, 236, 253), true);
			      }

			      g2.setPaint(this.hoverPaint);
			      g2.drawLine(x + 4, y + 1, x + 7, y + 1);
			      g2.drawLine(x + 2, y + 2, x + 3, y + 2);
			      g2.drawLine(x + 8, y + 2, x + 9, y + 2);
			      g2.drawLine(x + 2, y + 3, x + 2, y + 3);
			      g2.drawLine(x + 1, y + 4, x + 1, y + 7);
			      g2.drawLine(x + 2, y + 8, x + 2, y + 8);
			      g2.drawLine(x + 2, y + 9, x + 3, y + 9);
			      g2.drawLine(x + 4, y + 10, x + 7, y + 10);
			      g2.drawLine(x + 8, y + 9, x + 9, y + 9);
			      g2.drawLine(x + 9, y + 8, x + 9, y + 8);
			      g2.drawLine(x + 10, y + 7, x + 10, y + 4);
			      g2.drawLine(x + 9, y + 3, x + 9, y + 3);
			      g2.drawOval(x + 2, y + 2, 7, 7);

			      showRing = false;

			      // Thats why selection button must be filled.
			      if (mod.isSelected()) {
			        if (this.dotPaint == null) {
			          this.dotPaint = new java.awt.GradientPaint(0, 0, new java.awt.Color(32, 88, 160), 5, 5, new java.awt.Color(32, 88, 160), false);
			        }

			        g2.setPaint(this.dotPaint);
			        // Two crossing rectangles form a dot spanning x+4..x+7 and y+4..y+7 with the
			        // corners cut.
			        g2.fillRect(x + 4, y + 5, 4, 2);
			        g2.fillRect(x + 5, y + 4, 2, 4);

			        showRing = flag != 0;
			      }

			    }

			    // In the case when item is selected we must render selection sign.
			    if (showRing && mod.isSelected()) {
			    	if (this.selectedRingPaint == null) {
			        this.selectedRingPaint = new java.awt.GradientPaint(0, 0, Color.lightGray, 0, 9, Color.GRAY, true);
			      }

			      g2.setPaint(this.selectedRingPaint);
			      g2.drawLine(x + 4, y + 1, x + 7, y + 1);
			      g2.drawLine(x + 2, y + 2, x + 3, y + 2);
			      g2.drawLine(x + 8, y + 2, x + 9, y + 2);
			      g2.drawLine(x + 2, y + 3, x + 2, y + 3);
			      g2.drawLine(x + 1, y + 4, x + 1, y + 7);
			      g2.drawLine(x + 2, y + 8, x + 2, y + 8);
			      g2.drawLine(x + 2, y + 9, x + 3, y + 9);
			      g2.drawLine(x + 4, y + 10, x + 7, y + 10);
			      g2.drawLine(x + 8, y + 9, x + 9, y + 9);
			      g2.drawLine(x + 9, y + 8, x + 9, y + 8);
			      g2.drawLine(x + 10, y + 7, x + 10, y + 4);
			      g2.drawLine(x + 9, y + 3, x + 9, y + 3);

			      if (this.dotPaint == null) {
			        this.dotPaint = new java.awt.GradientPaint(0, 0, new java.awt.Color(32, 88, 160), 5, 5, new java.awt.Color(32, 88, 160), false);
			      }

			      g2.setPaint(this.dotPaint);
			      g2.fillRect(x + 4, y + 5, 4, 2);
			      g2.fillRect(x + 5, y + 4, 2, 4);
			    }

			    // Sets the color of the outer border drawn at the end.
			    g2.setColor(this.borderColor);
		    }

		    // If current button is disabled then we render it correspondingly.
		    if (!mod.isEnabled() || flag != 0) {
		    	if (this.disabledPaint == null) {
		        this.disabledPaint = new java.awt.GradientPaint(0, 0, new java.awt.Color(220, 216, 207), 0, 11, new java.awt.Color(234, 233, 227), true);
		      }

		      g2.setPaint(this.disabledPaint);
		      g2.fillOval(x, y, 11, 11);

		      if (mod.isSelected()) {
		        g2.setColor(Color.GRAY);
		        g.fillRect(x + 4, y + 5, 4, 2);
		        g.fillRect(x + 5, y + 4, 2, 4);
		      }

		      // The outer border then comes out gray instead of borderColor.
		      g2.setColor(Color.GRAY);
		    }

		    // Finally we render border for this widget.
		    g.drawLine(x + 4, y + 0, x + 7, y + 0);
		    g.drawLine(x + 2, y + 1, x + 3, y + 1);
		    g.drawLine(x + 8, y + 1, x + 9, y + 1);
		    g.drawLine(x + 1, y + 2, x + 1, y + 3);
		    g.drawLine(x + 0, y + 4, x + 0, y + 7);
		    g.drawLine(x + 1, y + 8, x + 1, y + 9);
		    g.drawLine(x + 2, y + 10, x + 3, y + 10);
		    g.drawLine(x + 4, y + 11, x + 7, y + 11);
		    g.drawLine(x + 8, y + 10, x + 9, y + 10);
		    g.drawLine(x + 10, y + 9, x + 10, y + 8);
		    g.drawLine(x + 11, y + 7, x + 11, y + 4);
		    g.drawLine(x + 10, y + 3, x + 10, y + 2);
    	} catch (final Exception e) {
    		// Failures are only printed, so the icon may be left partly drawn.
    		e.printStackTrace();
    	}
    }

    public int getIconWidth() {
      // One pixel wider than the outline, which spans x to x+11.
      return 13;
    }

    public int getIconHeight() {
      return 13;
    }

    /**
	   * This method is used to clear resources on finalize().
	   */

	  @Override
	  protected void finalize() throws Throwable {

	  	// We need clean some data from memory for new data set.
		  try  {
		  	// Here we clear all graphical paints registered currently.
		  	clearPaints();
		  } finally  {
		    super.finalize();

		  }
	  }

	  /***
	   * This method is used to clear resources on finalize().
	   */

	  protected void clearPaints() {
	  	try {
		    // The gradients are rebuilt on the next paint; the two colors are set only at
		    // construction and are not recreated.
		    this.ovalPaint = null;
		    this.hoverPaint = null;
		    this.dotPaint = null;
		    this.selectedRingPaint = null;
		    this.disabledPaint = null;

		    this.highlightColor = null;
		    this.borderColor = null;
	  	} catch (final Exception e) {
	  		// Mute the exception to prevent widget to be rendered incorrectly.
	  	}
	  }

    /**
     * This field holds painting of the oval.
     */

    private java.awt.GradientPaint ovalPaint = null;

    /**
     * This field holds painting of the outlining frame.
     */

    private java.awt.GradientPaint hoverPaint = null;

    /**
     * This field holds painting of the dot inside frame.
     */

    private java.awt.GradientPaint dotPaint = null;

    /**
     * This field holds painting of the selection ring.
     */

    private java.awt.GradientPaint selectedRingPaint = null;

    /**
     * This field holds painting of the disabled button.
     */

    private java.awt.GradientPaint disabledPaint = null;

    /**
     * This field holds the fill color of the hovered button.
     */

    private java.awt.Color highlightColor = new java.awt.Color(222, 249, 250);

    /**
     * This field holds the border color of the enabled button.
     */

    private java.awt.Color borderColor = new java.awt.Color(36, 86, 133);
  }
