package arel;

import arel.ui.MessengerButton;
import arel.ui.MessengerTextField;

import javax.swing.JPanel;

/**
 * Stands in for the missing options panel that FocusKeyAdapter, FocusNavKeyListener, RadioFocusListener4,
 * ResetActionListener2 and StatusUpdateCallback hang on: written from those callers only. A panel holding its
 * two text fields, its option toggle and its content, the state saved to go back to, and the last status text;
 * nothing in the program creates it.
 */
class OptionsPanel extends JPanel {

	/** the panel's content, redrawn on reset (ResetActionListener2) */
	static class Content extends JPanel {
		void refresh() {
			revalidate();
			repaint();
		}
	}

	final MessengerTextField firstField = new MessengerTextField();
	final MessengerTextField inputField = new MessengerTextField();
	final MessengerButton optionToggle = new MessengerButton();

	private final Content content = new Content();
	private Object savedState = null;
	private Object state = null;
	private String status = "";

	OptionsPanel() {
		super();
		add(firstField);
		add(inputField);
		add(optionToggle);
		add(content);
	}

	// FocusKeyAdapter
	static void submit(OptionsPanel panel) {
		panel.savedState = panel.state;
	}

	// FocusNavKeyListener
	static void onEnterPressed(OptionsPanel panel) {
		submit(panel);
	}

	// ResetActionListener2
	static MessengerButton getToggleButton(OptionsPanel panel) {
		return panel.optionToggle;
	}

	static Content getContent(OptionsPanel panel) {
		return panel.content;
	}

	static Object getSavedState(OptionsPanel panel) {
		return panel.savedState;
	}

	static void restoreState(OptionsPanel panel, Object state) {
		panel.state = state;
	}

	// StatusUpdateCallback
	static void updateStatus(OptionsPanel panel, String text) {
		panel.status = text;
		panel.repaint();
	}
}
