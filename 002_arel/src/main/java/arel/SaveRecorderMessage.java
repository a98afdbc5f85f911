package arel;

import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

/** Tells that the recording of a call was saved among the recorded calls; OK closes it. */
public class SaveRecorderMessage extends RDialog
{
	private final MessengerButton btnOk = new MessengerButton("", "", "");

	public SaveRecorderMessage()
	{
		super("", "");
		setSize(new Dimension(300, 130));
		RButtonPanel buttons = new RButtonPanel();
		btnOk.addActionListener(event -> onCloseClick());
		btnOk.addFocusListener(new SaveRecorderFocusListener(this));
		buttons.addButton(btnOk);
		JPanel content = (JPanel) getContentPane();
		content.add(buttons, BorderLayout.SOUTH);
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

	// the button's focus listener reaches it through this
	static MessengerButton getBtnOk(SaveRecorderMessage m) { return m.btnOk; }
}
