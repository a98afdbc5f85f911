/*
 * Component listener that holds a ManageRecFiles reference. Showing the component runs no code in
 * this listener.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ManageRecFilesListener extends ComponentAdapter {

	final ManageRecFiles files;

	ManageRecFilesListener(ManageRecFiles mrecf) {
		super();
		this.files = mrecf;
	}

	@Override
	public void componentShown(ComponentEvent componentevent) {
	}
}
