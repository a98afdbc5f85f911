package arel;

import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Asks, before a recorded call still being processed is removed, whether its processing is to
 * be cancelled: Yes or No; getAnswer tells which (false when the window was closed).
 */
public class CancelProcessingRecorderMessage extends RDialog
{
	private final MessengerButton btnYes = new MessengerButton("", "", "");
	private final MessengerButton btnNo = new MessengerButton("", "", "");
	private boolean answer = false;

	public CancelProcessingRecorderMessage()
	{
		super("", "");
		setModal(true);
		setSize(new Dimension(300, 130));
		RButtonPanel buttons = new RButtonPanel();
		btnYes.addActionListener(new CancelClickListener2(this));
		btnYes.addFocusListener(new CancelMessageFocusListener(this));
		buttons.addButton(btnYes);
		btnNo.addActionListener(new CloseRecorderListener(this));
		btnNo.addFocusListener(new CancelRecorderFocusListener(this));
		buttons.addButton(btnNo);
		JPanel content = (JPanel) getContentPane();
		content.add(buttons, BorderLayout.SOUTH);
	}

	/** Shows the question and waits for the answer. */
	public boolean getAnswer()
	{
		setVisibleAtCenter(true);
		return answer;
	}

	@Override
	public void onCloseClick()
	{
		setVisible(false);
	}

	@Override
	public String getApplicationKey()
	{
		return "";
	}

	// the buttons' listeners reach the private parts through these
	static boolean setAnswer(CancelProcessingRecorderMessage m, boolean answer) { return m.answer = answer; }
	static MessengerButton getBtnYes(CancelProcessingRecorderMessage m) { return m.btnYes; }
	static MessengerButton getCheckBox(CancelProcessingRecorderMessage m) { return m.btnNo; }
}
