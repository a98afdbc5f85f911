package arel.ui;

import arel.CardSendEvent;
import arel.Contact;
import arel.ClientEventListener2;

import java.util.ArrayList;

class ContactAreaEventListener extends ClientEventListener2 {
	
	final ContactArea area;
	
	ContactAreaEventListener(ContactArea area) { super();  this.area = area; }
	
	public void onContact(Contact c) { ContactArea._access$000(area, c); }
	
	public void onContactName(Contact c) { ContactArea._access$300(area, c.getName()); }
	
	public void onList(ArrayList data) { ContactArea._access$400(area, data); }
	
	public void onRefresh() { ContactArea._access$500(area); }
	
	public void onCardSend(CardSendEvent e) { ContactArea._access$600(area, e); }
	
	public void onChat(String with, ArrayList all) { ContactArea._access$700(area, with, all); }
	
	public void onId(String id) { ContactArea._access$800(area, id); }
	
	public void onSender(String erId, String sender) { ContactArea._access$900(area, erId, sender); }
	
	public void onGroup(String groupId, String dName, ArrayList mems) {
		
		ContactArea._access$1000(area, groupId, dName, mems);
	}
	
	public void onEnd() { ContactArea._access$1100(area); }
}
