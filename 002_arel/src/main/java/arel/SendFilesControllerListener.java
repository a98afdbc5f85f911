/*
 * Passes any action event to SendFilesPanel.onDeleteFilesEvent. It uses the panel held by the
 * controller, not the panel field stored alongside it.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendFilesControllerListener implements ActionListener
{
	final SendFilesPanel panel;
	final SendFilesPanel$SendFilesController controller;
	
	SendFilesControllerListener(final SendFilesPanel$SendFilesController controller, final SendFilesPanel panel)
	{
		super();
		
		this.controller = controller;
		this.panel = panel;
	}
	
	public void actionPerformed(final ActionEvent event)
	{
		SendFilesPanel.onDeleteFilesEvent(controller.panel);		
	}	
}
