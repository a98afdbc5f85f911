/*
 * Action that stops the shared timer, then starts playback unless the current item's key is
 * already in the controller's queue or BusyState is busy.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlaybackActionListener implements ActionListener {
	
	final AppController controller;
	
	PlaybackActionListener(AppController controller) {
		
		this.controller=controller;
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		try {
			
			AppController.getTimer().stop();

			if(!(AppController.getQueue(controller)!=null&&AppController.getQueue(controller).contains(AppController.getCurrent().key))) {
				// Busy is set before startPlayback, so later events skip playback for as long as
				// BusyState stays busy.
				if(!BusyState.isBusy()) {
					BusyState.setBusy();
					controller.startPlayback();
				}
			}
			
		} catch(Exception x) { }
		
	}
	
}
