package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * The last page of the import wizard counts what Finish does: the friends it adds, and the
 * invitations it sends by the kind of the service each contact was found in.
 */
public class ImportWizardSummaryTest {

	private static EmailRequestItem found(String address, EmailRequestItem2 service) {
		EmailRequestItem item = new EmailRequestItem(address, address);
		item.mServeType = service.getTypeId();
		return item;
	}

	private static String text(SummaryPanel summary) {
		StringBuilder text = new StringBuilder();
		for (Component c : summary.getComponents()) {
			text.append(((JLabel) c).getText()).append('\n');
		}
		return text.toString();
	}

	@Test
	public void theSummaryCountsFriendsAndInvitationsByKindOfService() {
		ArrayList ids = new ArrayList();
		ids.add("anna");
		ids.add("ben");
		EmailRequestItem2 mail = EmailRequestItem2.getEmailServers()[0];
		ArrayList invites = new ArrayList();
		invites.add(found("carl@example.com", mail));
		invites.add(found("dora@example.com", mail));
		invites.add(found("eve", EmailRequestItem2.getSnServers()[0]));
		invites.add(found("finn", EmailRequestItem2.getImServers()[0]));

		SummaryPanel summary = new SummaryPanel();
		summary.showImportContactsSummary(ids, invites, (short) 4);

		String text = text(summary);
		assertTrue(text, text.contains("2 friends will be added"));
		assertTrue(text, text.contains("2 invitations will be sent by e-mail"));
		assertTrue(text, text.contains("1 invitations will be sent to social networks"));
		assertTrue(text, text.contains("1 invitations will be sent to messengers"));

		summary.showImportContactsSummary(null, new ArrayList(), (short) 4);
		assertTrue(text(summary).startsWith("No friends were chosen"));
		assertEquals("", ((JLabel) summary.getComponent(1)).getText());
	}
}
