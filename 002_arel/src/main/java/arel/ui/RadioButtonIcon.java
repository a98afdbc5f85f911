/*
 * Paints a 13 by 13 radio-button glyph for a Swing button by reading the button's ButtonModel on
 * each paintIcon call. Each call draws a round background, then a state-specific inner ring and
 * centre dot, then an outer outline. The state is checked in this order: disabled, then armed or
 * rollover, then selected without hover. Gradient paints are built on first use and kept in fields
 * for later paints. close clears these cached paints and colors, and finalize calls it.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.plaf.UIResource;

/**
 * RadioButton을 위한 Icon 패인트 클래스
 *
 */
class RadioButtonIcon implements Icon, UIResource, Serializable {

    /**
     * Built in absolute coordinates from x,y to x+11,y+11, so it must be rebuilt when the icon
     * moves.
     */
    private GradientPaint checkIconBackground = null;
    
    /**
     * End points are fixed at 0,0 and 9,9 with cycling on, so the colour pattern repeats across
     * the drawing surface instead of following x and y.
     */
    private GradientPaint checkIconRollover = null;
    
    /**
     * Both end colours are equal, so this paints the centre dot as a solid colour.
     */
    private GradientPaint checkIconSelected = null;
    
    /**
     * Cyclic vertical gradient from light gray to gray, used for the inner ring of a selected
     * button that is not hovered.
     */
    private GradientPaint checkIconBorderSelected = null;
    
    private GradientPaint checkIconDisabled = null;
    
    private Color checkIconOverBackground = new Color(222, 249, 250);
    
    private Color border = new Color(36, 86, 133);
    
    /**
     * Draw the icon at the specified location.  Icon implementations
     * may use the Component argument to get properties useful for
     * painting, e.g. the foreground or background color.
     * 
     * @param c the source component
     * @param g the <code>Graphics</code> object for painting
     * @param x the x position of the icon
     * @param y the y position of the icon
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        try {
            // A component that is not an AbstractButton throws ClassCastException here, which the
            // catch below prints.
            ButtonModel model = ((AbstractButton) c).getModel();
            Graphics2D g2 = (Graphics2D) g;

            // This is built on the first paint and rebuilt whenever the icon is painted at another
            // location, so its gradient end points follow the current x and y.
            if (checkIconBackground == null || checkIconBackground.getPoint1().getX() != x || checkIconBackground.getPoint1().getY() != y)
                checkIconBackground = new GradientPaint(x, y, new Color(228, 228, 224), x + 11, y + 11, new Color(252, 251, 253), false);
            g2.setPaint(checkIconBackground);
            // Fills an 11 by 11 circle, leaving room in the 13 pixel icon for the outline drawn
            // last.
            g2.fillOval(x, y, 11, 11);

            if (model.isEnabled()) {
                // A pressed (armed) button and a hovered button share the same look.
                if (model.isArmed() || model.isRollover()) {
                    // 마우스가 Over된 상태
                    g2.setPaint(checkIconOverBackground);
                    // Covers the gradient background with a flat tint.
                    g2.fillOval(x, y, 11, 11);

                    if (checkIconRollover == null)
                        checkIconRollover = new GradientPaint(0.0f, 0.0f, new Color(121, 198, 249), 9.0f, 9.0f, new Color(207, 236, 253), true);
                    g2.setPaint(checkIconRollover);

                    // These twelve lines trace a pixel ring one step inside the final outline. For
                    // example, this top run covers x+4..x+7 on row y+1, and the outline's top run
                    // covers the same columns on row y+0.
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

                    // Adds a second, smaller ring 7 pixels wide inside the traced one.
                    g2.drawOval(x + 2, y + 2, 7, 7);

                    // 선택된 상태시 서클안에 되는 Icon
                    if (model.isSelected()) {
                        if (checkIconSelected == null)
                            checkIconSelected = new GradientPaint(0f, 0f, new Color(32, 88, 160), 5f, 5f, new Color(32, 88, 160));
                        g2.setPaint(checkIconSelected);

                        // The 4x2 and 2x4 rectangles overlap to make a small rounded dot filling
                        // x+4..x+7 and y+4..y+7.
                        g2.fillRect(x + 4, y + 5, 4, 2);
                        g2.fillRect(x + 5, y + 4, 2, 4);
                    }
                } else if (model.isSelected()) {
                    // Selected but not hovered: the same traced ring is drawn in gray, followed by
                    // the same dot.
                    if (checkIconBorderSelected == null) {
                        checkIconBorderSelected = new GradientPaint(0.0f, 0.0f, Color.lightGray, 0.0f, 9.0f, Color.GRAY, true);
                    }
                    g2.setPaint(checkIconBorderSelected);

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

                    // This paint is shared with the hover branch, so whichever branch runs first
                    // creates it.
                    if (checkIconSelected == null)
                        checkIconSelected = new GradientPaint(0f, 0f, new Color(32, 88, 160), 5f, 5f, new Color(32, 88, 160));
                    g2.setPaint(checkIconSelected);

                    g2.fillRect(x + 4, y + 5, 4, 2);
                    g2.fillRect(x + 5, y + 4, 2, 4);
                }
                // setColor replaces the current paint, so the outline drawn after the branches
                // uses this colour.
                g2.setColor(border);
            } else {
                // When disabled, this fill covers the normal background completely.
                if (checkIconDisabled == null) {
                    checkIconDisabled = new GradientPaint(0.0f, 0.0f, new Color(220, 216, 207), 0.0f, 11.0f, new Color(234, 233, 227), true);
                }
                g2.setPaint(checkIconDisabled);

                g2.fillOval(x, y, 11, 11);

                if (model.isSelected()) {
                    g2.setColor(Color.GRAY);
                    // g is the same object as g2, so the gray set just above applies here.
                    g.fillRect(x + 4, y + 5, 4, 2);
                    g.fillRect(x + 5, y + 4, 2, 4);
                }
                g2.setColor(Color.GRAY);
            }

            // The outer outline spans offsets 0..11 on both axes, and fits inside the 13 by 13
            // size.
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
        } catch (Exception e) {
            // The exception is printed rather than rethrown, so the icon may be left partly drawn.
            e.printStackTrace();
        }
    }

    public int getIconWidth() {
        return 13;
    }

    public int getIconHeight() {
        return 13;
    }
    
    /* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable {
		try{
			// The finally block makes sure super.finalize still runs if close throws.
			this.close();
		}finally{
			super.finalize();
		}
	}
	
	/**
	 * 사용된 객체를 닫는다.
	 */
	protected void close(){
        try{
        	// After these fields are cleared, the next paint rebuilds the gradient fields on first
        	// use.
        	this.checkIconBackground = null;
        	this.checkIconRollover = null;
        	this.checkIconSelected = null;
        	this.checkIconBorderSelected = null;
        	this.checkIconDisabled = null;
        	this.checkIconOverBackground = null;
        	this.border = null;
        }catch(Exception e){
        }
	}
}
