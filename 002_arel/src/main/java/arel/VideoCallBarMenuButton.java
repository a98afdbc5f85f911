package arel;

import arel.ui.MessengerButton;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallBarMenuButton extends MessengerButton {
	final VideoCallBar videoCallBar;

	VideoCallBarMenuButton(final VideoCallBar videocallbar1, final String s, final String s1, final String s2) {
		super(s, s1, s2);
		videoCallBar = videocallbar1;
	}

	@Override
	public Point getToolTipLocation(final MouseEvent e) {
		Point p = super.getToolTipLocation(e);
    try {
		  if (p == null)
        p = new Point(0, 0);
		  p.setLocation(e.getPoint().x, -20);
		} catch (Exception ex) {
		}
		return p;
	}

	@Override
	public JToolTip createToolTip() {
	    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
	    return super.createToolTip();
	}
}
