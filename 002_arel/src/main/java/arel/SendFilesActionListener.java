package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The open button of the send-files window: the selected file opens.
 */
class SendFilesActionListener implements ActionListener
{
	final SendFilesPanel panel;
	final SendFilesPanel$SendFilesController controller;

	SendFilesActionListener(final SendFilesPanel$SendFilesController controller, final SendFilesPanel panel)
	{
		this.controller = controller;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		SendFilesPanel.openFile(controller.panel);
	}
}
