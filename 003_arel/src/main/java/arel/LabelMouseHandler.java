package arel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A clickable MultiLineLabel2: over its text the mouse shows the hand, and a click on the text
 * (while the label is underlined, that is clickable) goes to the listener.
 */
class LabelMouseHandler extends MouseAdapter {
	private MultiLineLabel2 label;
	private ActionListener listener;
	private Component source;

	LabelMouseHandler(MultiLineLabel2 label, ActionListener listener, Component source) {
		this.label = label;
		this.listener = listener;
		this.source = source;
	}

	private boolean onText(MouseEvent e) {
		return label != null && MultiLineLabel2.isActive(label) && MultiLineLabel2.getTextBounds(label) != null
				&& MultiLineLabel2.getTextBounds(label).contains(e.getPoint());
	}

	public void mouseMoved(MouseEvent e) {
		if (label != null) {
			label.setCursor(onText(e) ? MultiLineLabel2.getHoverCursor(label) : MultiLineLabel2.getDefaultCursor(label));
		}
	}

	public void mouseExited(MouseEvent e) {
		if (label != null) {
			label.setCursor(MultiLineLabel2.getDefaultCursor(label));
		}
	}

	public void mouseClicked(MouseEvent e) {
		if (listener != null && onText(e)) {
			listener.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, null));
		}
	}

	/** The label is going away: the handler lets go of it. */
	void dispose() {
		label = null;
		listener = null;
		source = null;
	}
}
