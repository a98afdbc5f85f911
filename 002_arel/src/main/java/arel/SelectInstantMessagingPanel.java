package arel;

import java.util.ArrayList;

/** The page of the import wizard where the user checks the instant messengers to search his contacts in. */
public class SelectInstantMessagingPanel extends SelectMailApplicationPanel {

	public SelectInstantMessagingPanel(ImportContacts wizard) {
		super(wizard, "");
	}

	public void setIMServerList(EmailRequestItem2[] servers) {
		setEMailServerList(servers);
	}

	public ArrayList getSelectedIMServerList() {
		return getSelectedEMailServerList();
	}
}
