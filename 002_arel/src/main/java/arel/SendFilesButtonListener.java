/*
 * Triggers SendFilesPanel.sendFiles on each action event, passing the panel held in the
 * controller's panel field.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendFilesButtonListener implements ActionListener
{
	final SendFilesPanel	panel;
	final SendFilesPanel$SendFilesController	controller;
	
	SendFilesButtonListener(final SendFilesPanel$SendFilesController insendfilescontroller, final SendFilesPanel insendfilespanel)
	{
		controller = insendfilescontroller;
		panel = insendfilespanel;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		SendFilesPanel.sendFiles(controller.panel);
	}
}
