package arel;

import java.awt.Point;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Stands in for the missing owner of PopupMouseAdapter2, written from that caller only: a panel that shows its
 * popup menu where it is pressed with the popup trigger. Nothing in the program creates it.
 */
public class PopupHost extends JPanel {

	private final JPopupMenu popup = new JPopupMenu();

	public PopupHost() {
		addMouseListener(new PopupMouseAdapter2(this));
	}

	static void showPopup(PopupHost host, Point point) {
		host.popup.show(host, point.x, point.y);
	}
}
