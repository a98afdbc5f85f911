/*
 * Runs FavoritesButtonPanel.manageFiles for the stored panel whenever an action fires; the event
 * itself is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FavoritesButtonActionListener2 implements ActionListener {
		final FavoritesButtonPanel panel;

		FavoritesButtonActionListener2(FavoritesButtonPanel favoritesbuttonpanel) {
			panel = favoritesbuttonpanel;
		}

		public void actionPerformed(ActionEvent actionevent) {
			FavoritesButtonPanel.manageFiles(panel);
		}
	}
