/*
 * Forwards component events of an about dialog: a resize re-lays out its content through
 * AboutDialog.layoutContent, and showing the dialog repaints that content.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class AboutDialogListener extends ComponentAdapter {
		final AboutDialog outer;
		AboutDialogListener(AboutDialog aboutDialog) {
			super();
			outer = aboutDialog;
		}
		@Override
		public void componentResized(ComponentEvent e) {
			AboutDialog.layoutContent(outer);
		}
		@Override
		public void componentShown(ComponentEvent e) {
			AboutDialog.repaintContent(outer);
		}
}
