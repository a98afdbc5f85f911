/*
 * Runnable that fetches the items from VideoCallController.getSource for owner.owner and hands
 * them to the VideoCallController singleton; failures are printed, not rethrown.
 */
package arel;

import java.util.ArrayList;

class ContactListLoadTask implements Runnable {

	final ControllerCallbacks owner;

	ContactListLoadTask(ControllerCallbacks owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			ArrayList items = VideoCallController.getSource(owner.owner)
					.getItems();

			VideoCallController.getInstance().setItems(items);
		} catch (Exception err) {
			err.printStackTrace();
		}
	}
}
