/*
 * Paints the face and arrow of a scroll-bar button as a Swing icon, drawn straight onto the
 * button's own area. paintIcon reads the shared RDialog.sStateFlag and the button model to pick a
 * rollover, pressed or plain background. It then hands the same Graphics2D to one arrow method
 * chosen by the direction code. The arrow methods read the size field that paintIcon has just
 * copied from the component, so they rely on being called after it. Gradient paints are built
 * lazily and cached in fields, and close() drops every cached paint and colour.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.io.Serializable;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.plaf.UIResource;

/**
 * Implementing UIResource marks the icon as supplied by the look and feel, so Swing may replace it
 * when the UI is reinstalled.
 */
class ScrollBarButtonIcon implements Icon, UIResource, Serializable {

	private Dimension size;
	/**
	 * Cached gradients, null until first needed. Their end points come from the button size at the
	 * time they are built and are reused afterwards. The arrow paints are the exception: they are
	 * rebuilt on every call while the state flag is set.
	 */
	private GradientPaint arrowRightPaint, arrowLeftPaint, arrowUpPaint, arrowDownPaint,
			scrollButtonOver, scrollButtonPressed, scrollButtonBorderOver,
			scrollButtonBorderPressed;

	protected Dimension arrowSize;
	/**
	 * Most colours are copied from Theme once, at construction, so later changes to Theme do not
	 * reach an icon that already exists.
	 */
	protected Color scrollBarArrow_shadow, scrollBarArrow_highlight, scrollButtonBackground,
			scrollButtonOverHighlight, scrollButtonOverShadow, 
			scrollButtonPressedHighlight, scrollButtonPressedShadow,
			scrollButtonBorderOverHighlight, scrollButtonBorderOverShadow,
			scrollButtonBorderPressedHighlight, scrollButtonBorderPressedShadow;

	/**
	 * dir selects the arrow: 1 up, 3 right, 5 down, 7 left, and other values paint no arrow. The
	 * 16 by 16 size set here is only a default, since paintIcon replaces it with the component's
	 * real size.
	 */
	public ScrollBarButtonIcon(int dir) {
	    	direction = 1;
	    	size = null;
		arrowDownPaint = null;
	    	arrowUpPaint = null;
	    	arrowLeftPaint = null;
	    	arrowRightPaint = null;
		scrollButtonOver = null;
		scrollButtonPressed = null;
		scrollButtonBorderOver = null;
		scrollButtonBorderPressed = null;
		arrowSize = null;
	    	scrollBarArrow_shadow = Theme.scrollBarArrowShadow;
	    	scrollBarArrow_highlight = Theme.scrollBarArrowHighlight;
	    	scrollButtonBackground = new Color(239,239,239);
		scrollButtonOverHighlight = Theme.scrollButtonOverHighlight;
		scrollButtonOverShadow = Theme.scrollButtonOverShadow;
		scrollButtonPressedHighlight = Theme.scrollButtonPressedHighlight;
		scrollButtonPressedShadow = Theme.scrollButtonPressedShadow;
		scrollButtonBorderOverHighlight = Theme.scrollButtonBorderOverHighlight;
		scrollButtonBorderOverShadow = Theme.scrollButtonBorderOverShadow;
		scrollButtonBorderPressedHighlight = new Color(190,190,190);
		scrollButtonBorderPressedShadow = new Color(72,72,72);
		try {
	    	direction = dir;
		size = new Dimension(16, 16);
		arrowSize = new Dimension(7, 4);
		} catch (Exception e) { e.printStackTrace(); }
	}
	/**
	 * xPos and yPos are ignored, so everything is drawn from the component's origin. The component
	 * must be a JButton; any other type throws in the cast, the exception is printed and the rest
	 * of the paint is skipped.
	 */
	public void paintIcon(Component component, Graphics g, int xPos, int yPos) {
	int stateFlag;
		stateFlag=arel.ui.RDialog.sStateFlag;
		try {
        	Graphics2D g2 = (Graphics2D)g;
		Paint pa = g2.getPaint();
		Color co = g2.getColor();
		// The arrow methods read this field, so it must be set before any of them runs.
		size = component.getSize();
        	JButton button = (JButton)component;
        	ButtonModel buttonModel = button.getModel();
		// Rollover wins over pressed because it is tested first, and both only apply while the
		// state flag is zero.
		if((stateFlag==0)&&(buttonModel.isRollover())) {
		
		// The border runs from highlight on the left to shadow on the right across the full width.
		// The fill is inset one pixel so it sits inside that outline: for a 16 by 16 button the
		// outline covers 0 to 15 and the fill covers 1 to 14.
		if(scrollButtonBorderOver == null)
        		scrollButtonBorderOver = new GradientPaint(0, 0, scrollButtonBorderOverHighlight, size.width, 0, scrollButtonBorderOverShadow, false);
		g2.setPaint(scrollButtonBorderOver);
        	g2.drawRect(0, 0, size.width-1, size.height-1);

		if(scrollButtonOver == null)
		scrollButtonOver = new GradientPaint(1, 1, scrollButtonOverHighlight, size.width-2, 1, scrollButtonOverShadow, false);
		g2.setPaint(scrollButtonOver);
		g2.fillRect(1, 1, size.width-2, size.height-2);
	}
	else
	if((stateFlag==0)&&((buttonModel.isPressed())||(buttonModel.isSelected()) ) ) {

		// Pressed or selected reverses the gradient, shadow on the left to highlight on the right,
		// giving a sunken look.
		if(scrollButtonBorderPressed == null)
                	scrollButtonBorderPressed = new GradientPaint(0, 0, scrollButtonBorderPressedShadow, size.width-1, 0, scrollButtonBorderPressedHighlight, false);
		
		g2.setPaint(scrollButtonBorderPressed);
                g2.drawRect(0, 0, size.width-1, size.height-1);

		if(scrollButtonPressed == null)
		scrollButtonPressed = new GradientPaint(1, 1, scrollButtonPressedShadow, size.width-2, 1, scrollButtonPressedHighlight, false);
		g2.setPaint(scrollButtonPressed);
                g2.fillRect(1, 1, size.width-2, size.height-2);
	}
	else
	if((stateFlag!=0)&&(buttonModel.isRollover())) {
		// with the state flag set, the pressed fill is painted and then covered by the background
		if(scrollButtonBorderPressed == null)
		scrollButtonPressed = new GradientPaint(1, 1, scrollButtonPressedShadow, size.width-2, 1, scrollButtonPressedHighlight, false);
		g2.setPaint(scrollButtonPressed);
                g2.fillRect(0, 0, size.width-1, size.height-1);
		g2.setColor(scrollButtonBackground);
        	g2.fillRect(0, 0, size.width-1, size.height-1);
	}
	else {
		// fillRect with width-1 and height-1 leaves the last column and row unpainted; for a 16 by
		// 16 button it covers pixels 0 to 14.
		g2.setColor(scrollButtonBackground);
        	g2.fillRect(0, 0, size.width-1, size.height-1);
    	}

		// With the state flag set, only direction 5 draws, and it draws a right-pointing arrow;
		// every other direction draws no arrow.
		if(stateFlag!=0) {
			if(direction == 5)
        			paintArrowRight(g2, buttonModel);
		}
		else
		if(direction == 5)
        		paintArrowDown(g2, buttonModel);
		else
		if(direction == 1)
        		paintArrowUp(g2, buttonModel);
		else
		if(direction == 7)
        		paintArrowLeft(g2, buttonModel);
		else
		if(direction == 3)
        		paintArrowRight(g2, buttonModel);

        	// Restores the caller's colour and paint so later drawing on the shared Graphics is
        	// unaffected.
        	g2.setColor(co);
		g2.setPaint(pa);
	} catch (Exception e) { e.printStackTrace(); }
    	}

	public void paintArrowDown(Graphics2D g, ButtonModel buttonModel) {
	int stateFlag,xP,yP;
		stateFlag=arel.ui.RDialog.sStateFlag;
		try {
        	// For a 16 by 16 button xP is 5 and yP is 6. The rows then span x 5 to 11, 6 to 10, 7
        	// to 9 and 8 alone, at y 6 to 9: a 7 by 4 triangle pointing down.
        	xP = size.width / 2 - 3;
        	yP = size.height / 2 - 2;

		// Disabled buttons get a flat grey arrow only while the state flag is zero.
		if((stateFlag==0)&&(!buttonModel.isEnabled()))
                	g.setPaint(Color.GRAY);
		else {
			if((stateFlag!=0)||(arrowDownPaint == null))
			arrowDownPaint = new GradientPaint(xP, yP, scrollBarArrow_highlight, xP + 6, yP + 3, scrollBarArrow_shadow, true);

                	g.setPaint(arrowDownPaint);
		}

        	g.drawLine(xP, yP, xP + 6, yP);
        	yP++;
        	g.drawLine(xP+1, yP, xP + 5, yP);
        	yP++;
        	g.drawLine(xP+2, yP, xP + 4, yP);
        	yP++;
        	g.drawLine(xP+3, yP, xP + 3, yP);
	} catch (Exception e) { e.printStackTrace(); }
    	}

	public void paintArrowUp(Graphics2D g, ButtonModel buttonModel) {
	int stateFlag,xP,yP;
		stateFlag=arel.ui.RDialog.sStateFlag;
		try {
        	// For 16 by 16, xP is 5 and yP is 10. Rows are drawn upward from y 10 to 7, widest at
        	// the bottom, so the tip points up.
        	xP = (size.width / 2) - 3;
        	yP = (size.height / 2) + 2;

		if((stateFlag==0)&&(!buttonModel.isEnabled()))
			g.setPaint(Color.GRAY);
		else {
			if((stateFlag!=0)||(arrowUpPaint == null))
			arrowUpPaint = new GradientPaint(xP, yP - 3, scrollBarArrow_shadow, xP + 6, yP, scrollBarArrow_highlight, false);

                	g.setPaint(arrowUpPaint);
		}

        	g.drawLine(xP, yP, xP + 6, yP);
        	yP--;
        	g.drawLine(xP+1, yP, xP + 5, yP);
        	yP--;
        	g.drawLine(xP+2, yP, xP + 4, yP);
        	yP--;
        	g.drawLine(xP+3, yP, xP + 3, yP);
	} catch (Exception e) { e.printStackTrace(); }
    	}

	public void paintArrowLeft(Graphics2D g, ButtonModel buttonModel) {
	int stateFlag,xP,yP;
		stateFlag=arel.ui.RDialog.sStateFlag;
		try {
        	// For 16 by 16, xP is 9 and yP is 5. Columns step left from x 9 (y 5 to 11) to x 6 (y
        	// 8 only), so the tip points left.
        	xP = (size.width / 2) + 1;
        	yP = (size.height / 2) - 3;

		if((stateFlag==0)&&(!buttonModel.isEnabled()))
                	g.setPaint(Color.GRAY);
		else {
			if((stateFlag!=0)||(arrowLeftPaint == null))
			arrowLeftPaint = new GradientPaint(xP - 3, yP, scrollBarArrow_shadow, xP, yP + 6, scrollBarArrow_highlight, false);

                	g.setPaint(arrowLeftPaint);
		}

        	g.drawLine(xP, yP, xP, yP + 6);
        	xP--;
        	g.drawLine(xP, yP+1, xP, yP + 5);
        	xP--;
        	g.drawLine(xP, yP+2, xP, yP + 4);
        	xP--;
        	g.drawLine(xP, yP+3, xP, yP + 3);
	} catch (Exception e) { e.printStackTrace(); }
    	}

	public void paintArrowRight(Graphics2D g, ButtonModel buttonModel) {
	int stateFlag,xP,yP;
		stateFlag=arel.ui.RDialog.sStateFlag;
		try {
        	// For 16 by 16, xP is 6 and yP is 5. Columns step right from x 6 to 9, narrowing to a
        	// tip at x 9, y 8.
        	xP = (size.width / 2) - 2;
        	yP = (size.height / 2) - 3;

		if((stateFlag==0)&&(!buttonModel.isEnabled()))
                	g.setPaint(Color.GRAY);
		else {
			if((stateFlag!=0)||(arrowRightPaint == null))
			arrowRightPaint = new GradientPaint(xP, yP, scrollBarArrow_highlight, xP + 3, yP + 6, scrollBarArrow_shadow, false);

                	g.setPaint(arrowRightPaint);
		}

		g.drawLine(xP, yP, xP, yP + 6);
        	xP++;
        	g.drawLine(xP, yP+1, xP, yP + 5);
        	xP++;
        	g.drawLine(xP, yP+2, xP, yP + 4);
        	xP++;
        	g.drawLine(xP, yP+3, xP, yP + 3);
	} catch (Exception e) { e.printStackTrace(); }
    	}

	/**
	 * The reported size stays 15 by 15 whatever the button's real size, while painting uses the
	 * component's actual size.
	 */
	public int getIconWidth(){ return 15; }
  	public int getIconHeight(){ return 15; }
	private int direction = 1;

	/**
	 * Releases the cached objects when the icon is collected; the finally block still runs the
	 * superclass finalizer.
	 */
	protected void finalize() throws Throwable {
		try {
		close();
		} finally { super.finalize(); }
	} 
	/**
	 * Nulls every cached paint, colour and size but keeps direction, and swallows any exception
	 * without reporting it.
	 */
	protected void close() {
		try {
		size = null;
		arrowDownPaint = null;
	    	arrowUpPaint = null;
	    	arrowLeftPaint = null;
	    	arrowRightPaint = null;
		scrollButtonOver = null;
		scrollButtonPressed = null;
		scrollButtonBorderOver = null;
		scrollButtonBorderPressed = null;
		arrowSize = null;
	    	scrollBarArrow_shadow = null;
	    	scrollBarArrow_highlight = null;
	    	scrollButtonBackground = null;
		scrollButtonOverHighlight = null;
		scrollButtonOverShadow = null;
		scrollButtonPressedHighlight = null;
		scrollButtonPressedShadow = null;
		scrollButtonBorderOverHighlight = null;
		scrollButtonBorderOverShadow = null;
		scrollButtonBorderPressedHighlight = null;
		scrollButtonBorderPressedShadow = null;
		} catch (Exception nexe) {}
	}

}
