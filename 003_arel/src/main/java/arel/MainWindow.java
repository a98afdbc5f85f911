package arel;

import java.awt.Image;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JToggleButton;

/**
 * Stands in for the missing window that its listeners, filters, threads and panels call back into, written
 * from those callers only. Several owners stand under this one name (their users share almost no members);
 * this class holds the union its callers in this part name, grouped by user. Nothing in the program creates it.
 */
public class MainWindow extends JFrame {

	// ItemUploadThread, LevelPanel, MeterLabel: the flags their branches read
	public static int guard = 0;
	public static int branchFlag = 0;
	public static int flowFlag = 0;

	// BackgroundPanel: the image it paints behind its children
	Image backgroundImage = null;

	// ModeSwitchHandler, ResetActionListener3: the two mode buttons and the mode they select
	private final JToggleButton firstModeButton = new JToggleButton();
	private final JToggleButton secondModeButton = new JToggleButton();
	private short viewMode = 0;
	private AbstractButton selectedModeButton = null;

	public MainWindow() {
		super();
		secondModeButton.addActionListener(new ModeSwitchHandler(this));
	}

	// ModeSwitchHandler
	static AbstractButton getFirstModeButton(MainWindow window) {
		return window.firstModeButton;
	}

	static AbstractButton getSecondModeButton(MainWindow window) {
		return window.secondModeButton;
	}

	static void setMode(MainWindow window, short mode) {
		window.viewMode = mode;
	}

	static void updateModeSelection(MainWindow window, AbstractButton button) {
		window.selectedModeButton = button;
		window.repaint();
	}

	// ResetActionListener3: back to the first mode
	static void reset(MainWindow window) {
		window.firstModeButton.setSelected(true);
		window.secondModeButton.setSelected(false);
		setMode(window, (short) 0);
		updateModeSelection(window, window.firstModeButton);
	}

	// ActionHandler15
	static void performAction(MainWindow window) {
		window.repaint();
	}

	// ButtonActionListener10
	void onButtonAction() {
		repaint();
	}

	// DialogOpenListener
	static void openDialog(MainWindow window) {
		window.setVisible(true);
		window.toFront();
	}

	// QuitAction
	void quit() {
		setVisible(false);
		dispose();
	}

	// ExportActionListener: the item its panel hands on
	private static Object exportedItem = null;

	static void exportItem(Object item) {
		exportedItem = item;
	}
}
