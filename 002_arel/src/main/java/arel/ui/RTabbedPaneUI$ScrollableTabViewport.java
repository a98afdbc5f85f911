/*
 * A plain JViewport marked as a UIResource, so look-and-feel changes can recognise and replace it.
 */
package arel.ui;

import javax.swing.JViewport;
import javax.swing.plaf.UIResource;

public class RTabbedPaneUI$ScrollableTabViewport extends JViewport implements UIResource {
	private static final long serialVersionUID = -3820937929560017778L;

	public RTabbedPaneUI$ScrollableTabViewport() {
        super();
    }

}
