package arel.ui;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;

/**
 * Card layout that remembers the currently shown card.
 */
public class ContentViewLayout extends CardLayout {
	private String componentId = null;
	private Hashtable table = new Hashtable();

	/**
	 * Displays a pane.
	 */
	@Override
	public void show(Container aContainer, String aString) {
		// The id is recorded even when no card has that name, in which case CardLayout shows
		// nothing new.
		componentId = aString;
		super.show(aContainer, componentId);
	}

	/**
	 * Returns the current ID.
	 * @return String
	 */
	public String getCurrentPanelID() {
		return componentId;
	}

	/**
	 * Sets a view.
	 * @param comp (Component)
	 * @param componentIdentifier (String)
	 */
	public void setPane(Component comp, String componentIdentifier) {
		try {
			// Only records the component; it is not added to any container. A null key or
			// component makes Hashtable throw, which is caught and printed.
			table.put(componentIdentifier, comp);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			destroy();
		} finally {
			super.finalize();
		}
	}

	public void destroy() {
		try {
			componentId = null;
			if (table != null) {
				table.clear();
			}
			table = null;
		} catch (Exception ex) {}
	}
}
