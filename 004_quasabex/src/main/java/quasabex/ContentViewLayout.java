/*
 * Makes a container show one registered component at a time while remembering the id of the card
 * last shown, so the component behind it can be fetched later. Components are kept in a map
 * through setPane, keyed by the same ids that are passed to show. The card itself must still be
 * added to the parent under that id for show to switch to it, and it must also be registered with
 * setPane for getCurrentContainer to return it.
 */
package quasabex;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;

//************************************************************************************************
//
//		ContentViewLayout implements layout that allows components to switch between themselves. 
//
//************************************************************************************************
class ContentViewLayout extends CardLayout {
	/**
	 * Id given to the most recent show call; it stays null until show is first called.
	 */
	private String componentId = null;
	private Hashtable <String, Component> table = new Hashtable <String, Component>();

	//********************************************************************************************
	//
	//		ContentViewLayout constructor. 
	//
	//********************************************************************************************
	public ContentViewLayout() {
	}

	//********************************************************************************************
	//
	//		Switch between components
	//
	//********************************************************************************************
	public void show(Container parent, String componentId) {
		// The id is recorded before switching even when no card has that name, because
		// CardLayout.show does nothing for an unknown name.
		this.componentId = componentId;

		super.show(parent, this.componentId);
	}

	//********************************************************************************************
	//
	//		Get current component from table of components. It's currently displayed component.
	//
	//********************************************************************************************
	public Component getCurrentContainer() {
		// Returns null before the first show or while nothing is registered; an id with no
		// registered pane also yields null from the lookup.
		if (!table.isEmpty() && componentId != null) {
			return table.get(componentId);
		}
		return null;
	}

	//********************************************************************************************
	//
	//		Set component to hashtable of components. 
	//
	//********************************************************************************************
	public void setPane(Component curComp, String compId) {
		try {
			// Hashtable throws NullPointerException for a null id or component, and the catch
			// leaves the table unchanged. Registering an id again replaces the earlier component.
			table.put(compId, curComp);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
