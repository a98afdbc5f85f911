/*
 * Action listener that, on any event, tells the main frame to discard its pending viewers-close
 * request.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameActionListener4 implements ActionListener {

    final SeeUMainFrame frame;

    MainFrameActionListener4(SeeUMainFrame frame)
    {
        this.frame = frame;

    }

	public void actionPerformed(ActionEvent e) {
		frame.discardViewersCloseRequest();
	}
}
