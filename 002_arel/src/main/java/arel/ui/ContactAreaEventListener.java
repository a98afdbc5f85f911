/*
 * Forwards each client event callback to a matching static ContactArea.repaint overload, always
 * passing the area given at construction plus the event's data. onRefresh and onEnd both use the
 * overload that takes only the area.
 */
package arel.ui;

import arel.CardSendEvent;
import arel.Contact;
import arel.ClientEventListener2;

import java.util.ArrayList;

class ContactAreaEventListener extends ClientEventListener2 {
	
	final ContactArea area;
	
	ContactAreaEventListener(ContactArea area) { super();  this.area = area; }
	
	public void onContact(Contact c) { ContactArea.repaint(area, c); }
	
	/**
	 * Only the contact's name is handed on here, not the Contact itself as in onContact.
	 */
	public void onContactName(Contact c) { ContactArea.repaint(area, c.getName()); }
	
	public void onList(ArrayList data) { ContactArea.repaint(area, data); }
	
	public void onRefresh() { ContactArea.repaint(area); }
	
	public void onCardSend(CardSendEvent e) { ContactArea.repaint(area, e); }
	
	public void onChat(String with, ArrayList all) { ContactArea.repaint(area, with, all); }
	
	public void onId(String id) { ContactArea.repaint(area, id); }
	
	public void onSender(String erId, String sender) { ContactArea.repaint(area, erId, sender); }
	
	public void onGroup(String groupId, String dName, ArrayList mems) {
		
		ContactArea.repaint(area, groupId, dName, mems);
	}
	
	public void onEnd() { ContactArea.repaint(area); }
}
