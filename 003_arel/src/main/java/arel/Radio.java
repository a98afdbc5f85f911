package arel;

import arel.ui.MessengerButton;

import javax.swing.JPanel;

/**
 * Stands in for the missing option panel that ClearKeyListener, CommitKeyHandler, RadioFocusAdapter,
 * RadioFocusListener3, SessionResultHandler and ShownRefresher hang on: written from those callers only. A panel
 * holding its two option buttons (the default and the custom one) and the choice made; SessionResultHandler,
 * whose owner it is, resets it when the request fails and hides it when it succeeds. Nothing in the program
 * creates it.
 */
class Radio extends JPanel {

	private final MessengerButton firstButton = new MessengerButton();
	private final MessengerButton secondButton = new MessengerButton();
	private boolean committed = false;

	Radio() {
		super();
		add(firstButton);
		add(secondButton);
	}

	// SessionResultHandler
	void reset() {
		committed = false;
		firstButton.setSelected(false);
		secondButton.setSelected(false);
	}

	// ClearKeyListener
	static void clearSelection(Radio radio) {
		radio.firstButton.setSelected(false);
		radio.secondButton.setSelected(false);
	}

	// CommitKeyHandler
	static void commit(Radio radio) {
		radio.committed = true;
	}

	// RadioFocusAdapter
	static MessengerButton getFirstButton(Radio radio) {
		return radio.firstButton;
	}

	static MessengerButton getSecondButton(Radio radio) {
		return radio.secondButton;
	}

	// RadioFocusListener3
	static MessengerButton getDefaultOption(Radio radio) {
		return radio.firstButton;
	}

	static MessengerButton getCustomOption(Radio radio) {
		return radio.secondButton;
	}

	// ShownRefresher
	static void refresh(Radio radio) {
		radio.repaint();
	}
}
