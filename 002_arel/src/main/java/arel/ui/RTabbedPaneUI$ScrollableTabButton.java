/*
 * An arrow button for scrolling tabs that reports whether its direction moves forward. EAST and
 * SOUTH count as forward, or, when RDialog.sStateFlag is non-zero, any odd direction value.
 */
package arel.ui;

import javax.swing.SwingConstants;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicArrowButton;

public class RTabbedPaneUI$ScrollableTabButton extends BasicArrowButton implements UIResource, SwingConstants {
	private static final long serialVersionUID = 6114684543450182214L;

	public RTabbedPaneUI$ScrollableTabButton(int pDirection) {
        super(pDirection);
    }

    public boolean scrollsForward() {
    	if (RDialog.sStateFlag != 0)
    		return (direction & 1) != 0;
    	return direction == EAST || direction == SOUTH;
    }
}
