package arel;

import arel.ui.RSlider;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.plaf.ButtonUI;

/**
 * Stands in for the missing audio panel that ButtonActionListener8, DisableActionListener, DisableClickListener,
 * EnableButton, JvcChangeForwarder, LightweightTooltipButton5, LightweightTooltipPanel, ModelActionListener,
 * NamedActionListener, NamedActionListener2 and OwnerUiButton hang on: written from those callers only. A panel
 * holding its action button, its slider and the item chosen by name; its controller and its owner are plain
 * holders of the calls the listeners make. Nothing in the program creates it.
 */
class AudioPanel extends JPanel {

	/** the item chosen by name (NamedActionListener) */
	static class Item {
		String label;

		Item(String label) {
			this.label = label;
		}
	}

	/** what DisableActionListener, DisableClickListener and JvcChangeForwarder call on */
	static class Controller {
		private boolean busy = false;
		private String label = null;
		private int value = 0;

		void trigger() {
			busy = true;
		}

		void performAction() {
			busy = true;
		}

		void update(boolean busy, String label, int value) {
			this.busy = busy;
			this.label = label;
			this.value = value;
		}
	}

	/** what ModelActionListener and OwnerUiButton call on */
	static class Owner {
		private int state = 0;
		private int updates = 0;

		void updateModel() {
			updates++;
		}

		int getState() {
			return state;
		}
	}

	private static final Controller sharedController = new Controller();
	private static ButtonUI defaultUi = null;

	final Controller controller = new Controller();
	final Owner owner = new Owner();

	private final JButton actionButton = new JButton();
	private final RSlider slider = new RSlider();
	private Item selectedItem = null;
	private boolean changed = false;

	AudioPanel() {
		super();
		add(actionButton);
		add(slider);
	}

	// OwnerUiButton
	static ButtonUI defaultUi() {
		return defaultUi;
	}

	static JPanel getPanel(AudioPanel panel) {
		return panel;
	}

	// ButtonActionListener8
	static void handleButtonAction(AudioPanel panel) {
		panel.controller.performAction();
	}

	// DisableActionListener, OwnerUiButton
	static JButton getActionButton(AudioPanel panel) {
		return panel.actionButton;
	}

	// DisableClickListener
	static JButton getActionComponent(AudioPanel panel) {
		return panel.actionButton;
	}

	// JvcChangeForwarder
	static Item getSelectedItem(AudioPanel panel) {
		return panel.selectedItem;
	}

	static void setChanged(AudioPanel panel, boolean changed) {
		panel.changed = changed;
	}

	static Controller getController() {
		return sharedController;
	}

	static RSlider getSlider(AudioPanel panel) {
		return panel.slider;
	}

	// NamedActionListener, NamedActionListener2
	static void selectItem(AudioPanel panel, String name) {
		panel.selectedItem = new Item(name);
	}

	static void handle(AudioPanel panel, String name) {
		selectItem(panel, name);
	}
}
