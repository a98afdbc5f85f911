package arel;

import java.awt.Point;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * The panel of a text field with a submit button, a list and the field's popup menu, whose listeners
 * (ActionDispatchListener2, ClearSelectionAdapter, EnterKeyHandler4, FocusHostHistoryListener, FocusRefreshListener,
 * LengthLimitKeyAdapter, NamedLoadThread, RefreshActionListener9, ResizeAdapter22, TextMotionHandler,
 * TextPopupListener) call back into it.
 */
class FocusHost extends JPanel {

	// TextPopupListener
	static boolean controlFlag = false;
	final JPopupMenu popupMenu = new JPopupMenu();

	private final JTextField textField = new JTextField();
	private final JButton submitButton = new JButton();
	private final JList selectionTarget = new JList();
	private String loaded = null;
	private Point mousePoint = null;

	FocusHost() {
		super();
		add(textField);
		add(submitButton);
		add(selectionTarget);
	}

	static JTextField getTextField(FocusHost host) {
		return host.textField;
	}

	static JButton getSubmitButton(FocusHost host) {
		return host.submitButton;
	}

	static JList getSelectionTarget(FocusHost host) {
		return host.selectionTarget;
	}

	// EnterKeyHandler4, ActionDispatchListener2: the submit button's work
	static void submit(FocusHost host) {
		host.submitButton.doClick();
	}

	static void dispatch(FocusHost host) {
		host.repaint();
	}

	static void handleAction(FocusHost host) {
		host.repaint();
	}

	static void openHistory(FocusHost host) {
		host.repaint();
	}

	// FocusRefreshListener
	static void onFocus(FocusHost host) {
		host.repaint();
	}

	// LengthLimitKeyAdapter
	static void onKeyReleased(FocusHost host, KeyEvent event) {
		host.repaint();
	}

	// NamedLoadThread
	static void load(FocusHost host, String name) {
		host.loaded = name;
		host.repaint();
	}

	// ResizeAdapter22
	static void onResize(FocusHost host) {
		host.revalidate();
		host.repaint();
	}

	// TextMotionHandler
	static void handleMouseMoved(FocusHost host, Point point) {
		host.mousePoint = point;
	}
}
