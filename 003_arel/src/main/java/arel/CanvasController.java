package arel;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Written for ClickMouseAdapter, MouseMoveListener, PointerMotionListener,
 * DispatchActionListener3, DispatchActionListener4 and GqcActionForwarder (R4): the canvas whose
 * mouse and actions they forward; no class of this name is in any part. It keeps the last point
 * the mouse reached; what its actions do cannot be told from their users.
 */
class CanvasController extends JPanel {

	private Point point = null;

	CanvasController() {
		addMouseListener(new ClickMouseAdapter(this));
		addMouseMotionListener(new MouseMoveListener(this));
	}

	Point getPoint() {
		return point;
	}

	static void updatePoint(CanvasController canvas, Point point) {
		canvas.point = point;
	}

	static void updatePoint(CanvasController canvas, MouseEvent event) {
		updatePoint(canvas, event.getPoint());
	}

	static void handleClick(CanvasController canvas, MouseEvent event) {
		updatePoint(canvas, event);
	}

	static void handlePress(CanvasController canvas, MouseEvent event) {
		updatePoint(canvas, event);
	}

	static void handleEnter(CanvasController canvas, MouseEvent event) {
		updatePoint(canvas, event);
	}

	static void dispatchAction(CanvasController canvas, ActionEvent event) {
	}

	static void dispatch(CanvasController canvas, ActionEvent event) {
	}

	static void handleAction(CanvasController canvas, ActionEvent event) {
	}
}
