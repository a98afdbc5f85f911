package arel.ui;

import arel.CardSendEvent;
import arel.Contact;
import arel.ViewContacts;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Stands in for the missing contact area that ContactArea$5, ContactArea$7 and the ContactArea*Listener/Handler
 * classes call back into: written from those callers only. A panel with a contact search field and the contact
 * view the search ends in, and its two buttons; the events it is told of, its actions, resizes and key releases
 * lay it out again and repaint it.
 */
public class ContactArea extends JPanel {

	private final MessengerTextField searchField = new MessengerTextField();
	private final ViewContacts contactsView = new ViewContacts();
	private final MessengerButton firstButton;
	private final MessengerButton secondButton;
	private boolean searchHintShown = false;

	public ContactArea() {
		firstButton = new ContactArea$5(this);
		secondButton = new ContactArea$7(this, "", "", "");
		add(searchField);
		add(firstButton);
		add(secondButton);
		add(contactsView);
	}

	// ContactAreaActionListener, ContactAreaModeSwitchListener, ContactAreaComponentListener, ContactAreaWindowListener
	void onAction() {
		repaint();
	}

	void switchMessengerMode() {
		revalidate();
		repaint();
	}

	void setDefaultFull() {
		revalidate();
	}

	void onWindowHidden() {
		repaint();
	}

	// ContactAreaResizeListener
	static void handleResize(ContactArea area) {
		area.revalidate();
	}

	// ContactAreaClickHandler
	static Component _access$2100(ContactArea area) {
		return area.contactsView;
	}

	// ContactAreaFocusHandler
	static MessengerTextField _access$1600(ContactArea area) {
		return area.searchField;
	}

	static ViewContacts _access$1700(ContactArea area) {
		return area.contactsView;
	}

	static boolean _access$1800(ContactArea area) {
		return area.searchHintShown;
	}

	static boolean _access$1802(ContactArea area, boolean shown) {
		return area.searchHintShown = shown;
	}

	// ContactAreaKeyListener
	static void _access$1500(ContactArea area, KeyEvent event) {
		area.repaint();
	}

	// ContactAreaEventListener
	static void _access$000(ContactArea area, Contact contact) {
		area.repaint();
	}

	static void _access$300(ContactArea area, String name) {
		area.repaint();
	}

	static void _access$400(ContactArea area, ArrayList data) {
		area.repaint();
	}

	static void _access$500(ContactArea area) {
		area.repaint();
	}

	static void _access$600(ContactArea area, CardSendEvent event) {
		area.repaint();
	}

	static void _access$700(ContactArea area, String with, ArrayList all) {
		area.repaint();
	}

	static void _access$800(ContactArea area, String id) {
		area.repaint();
	}

	static void _access$900(ContactArea area, String erId, String sender) {
		area.repaint();
	}

	static void _access$1000(ContactArea area, String groupId, String displayName, ArrayList members) {
		area.repaint();
	}

	static void _access$1100(ContactArea area) {
		area.repaint();
	}
}
