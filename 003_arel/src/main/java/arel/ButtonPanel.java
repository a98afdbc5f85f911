package arel;

import arel.ui.MessengerButton;
import arel.ui.MessengerTextField;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Stands in for the missing button panel that ActionDelegateListener, ButtonActionListener6, ButtonMouseListener,
 * EnterKeyAdapter5, EnterKeyListener4, EnterSubmitKeyAdapter, IconTextLabel, LimitedPasteField,
 * MaxLengthKeyListener4, PlaceholderFocusListener4, RadioFocusListener5, SeparatorComponent and ShownListener2
 * hang on: written from those callers only. A panel holding its text field, its buttons, its icon and its two
 * separator line colours, and whether the user is editing the field; nothing in the program creates it.
 */
class ButtonPanel extends JPanel {

	/** branch switches the listeners read; none is set */
	static boolean allowEmptyText = false;
	static boolean keepOpen = false;
	static boolean toggled = false;

	private final MessengerTextField field = new MessengerTextField();
	private final MessengerButton okButton = new MessengerButton();
	private final MessengerButton cancelButton = new MessengerButton();
	private final MessengerButton firstButton = new MessengerButton();
	private final MessengerButton secondButton = new MessengerButton();
	private ImageIcon icon = null;
	private Color topLineColor = Color.GRAY;
	private Color bottomLineColor = Color.WHITE;
	private String language = "";
	private boolean editing = false;

	ButtonPanel() {
		super();
		add(field);
		add(firstButton);
		add(secondButton);
		add(okButton);
		add(cancelButton);
	}

	/** the language the field's hint text is shown in */
	String getOwnerPanel() {
		return language;
	}

	// ButtonMouseListener
	void performClick() {
		okButton.doClick();
	}

	static MessengerButton getButton(ButtonPanel panel) {
		return panel.okButton;
	}

	// ActionDelegateListener, ButtonActionListener6
	static void handleAction(ButtonPanel panel) {
		panel.repaint();
	}

	static void handleButtonAction(ButtonPanel panel) {
		panel.repaint();
	}

	// EnterKeyAdapter5, EnterKeyListener4, EnterSubmitKeyAdapter
	static MessengerButton getOkButton(ButtonPanel panel) {
		return panel.okButton;
	}

	static MessengerButton getCancelButton(ButtonPanel panel) {
		return panel.cancelButton;
	}

	static void submit(ButtonPanel panel) {
		panel.okButton.doClick();
	}

	static void cancel(ButtonPanel panel) {
		panel.cancelButton.doClick();
	}

	static MessengerButton getPrimaryOption(ButtonPanel panel) {
		return panel.okButton;
	}

	// EnterKeyListener4, RadioFocusListener5
	static MessengerButton getFirstButton(ButtonPanel panel) {
		return panel.firstButton;
	}

	static MessengerButton getSecondButton(ButtonPanel panel) {
		return panel.secondButton;
	}

	// IconTextLabel
	static ImageIcon getIcon(ButtonPanel panel) {
		return panel.icon;
	}

	// LimitedPasteField, MaxLengthKeyListener4, PlaceholderFocusListener4
	static MessengerTextField getInputField(ButtonPanel panel) {
		return panel.field;
	}

	static MessengerTextField getField(ButtonPanel panel) {
		return panel.field;
	}

	static boolean isEditing(ButtonPanel panel) {
		return panel.editing;
	}

	static void setEditing(ButtonPanel panel, boolean editing) {
		panel.editing = editing;
	}

	// SeparatorComponent
	static Color getTopLineColor(ButtonPanel panel) {
		return panel.topLineColor;
	}

	static Color getBottomLineColor(ButtonPanel panel) {
		return panel.bottomLineColor;
	}

	// ShownListener2
	static void handleShown(ButtonPanel panel) {
		panel.repaint();
	}
}
