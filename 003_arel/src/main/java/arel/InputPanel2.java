package arel;

import java.awt.Image;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Panel with an input field, two option toggles and a picture; its key, focus and action listeners
 * reach it through the static hooks below.
 */
class InputPanel2 extends JPanel
{
	private final JTextField inputField = new JTextField();
	private final JRadioButton firstToggle = new JRadioButton();
	private final JRadioButton secondToggle = new JRadioButton();
	private Image image = null;

	InputPanel2()
	{
		super();
	}

	static JTextField getInputField(InputPanel2 panel)
	{
		return panel.inputField;
	}

	static JRadioButton getFirstToggle(InputPanel2 panel)
	{
		return panel.firstToggle;
	}

	static JRadioButton getSecondToggle(InputPanel2 panel)
	{
		return panel.secondToggle;
	}

	static JRadioButton accessFirstOption(InputPanel2 panel)
	{
		return panel.firstToggle;
	}

	static JRadioButton accessSecondOption(InputPanel2 panel)
	{
		return panel.secondToggle;
	}

	static Image getImage(InputPanel2 panel)
	{
		return panel.image;
	}

	static void handleAction(InputPanel2 panel)
	{
		panel.submitInput();
	}

	static void submit(InputPanel2 panel)
	{
		panel.submitInput();
	}

	// ActionBridge
	static void performAction()
	{
	}

	void submitInput()
	{
		repaint();
	}
}
