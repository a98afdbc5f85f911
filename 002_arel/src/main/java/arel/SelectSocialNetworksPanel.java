package arel;

import java.util.ArrayList;

/** The page of the import wizard where the user checks the social networks to search his contacts in. */
public class SelectSocialNetworksPanel extends SelectMailApplicationPanel {

	public SelectSocialNetworksPanel(ImportContacts wizard) {
		super(wizard, "");
	}

	public void setSNServerList(EmailRequestItem2[] servers) {
		setEMailServerList(servers);
	}

	public ArrayList getSelectedSNServerList() {
		return getSelectedEMailServerList();
	}
}
