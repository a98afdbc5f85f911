package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

		// the lines' words are hidden strings (empty): the counts stand alone, added, e-mail, social, messenger
		assertEquals("2\n2\n1\n1\n\n", text(summary));

		summary.showImportContactsSummary(null, new ArrayList(), (short) 4);
		assertEquals("\n\n\n\n\n", text(summary));
	}

	@Test
	public void theFoundContactsShowFiftyAPageUpToTheLast() {
		ArrayList found = new ArrayList();
		for (int i = 0; i < 100; i++) {
			ImportContactsItem item = new ImportContactsItem();
			item.name = "c" + i;
			found.add(item);
		}
		ImportContactsModel model = new ImportContactsModel(found, (short) 0, 3);

		model.showSearchResults("c");
		assertEquals(50, model.getRowCount());
		model.showNexResults();
		model.showNexResults();
		assertEquals(50, model.getRowCount());
		assertNotNull(model.getValueAt(0, 0));

		model.finishSearch();
		model.showNexResults();
		model.showNexResults();
		assertEquals(50, model.getRowCount());
		assertNotNull(model.getValueAt(0, 0));
	}

	@Test
	public void theFoundUsersThatAreContactsAlreadySortApartFromTheOthers() {
		ArrayList found = new ArrayList();
		for (int i = 0; i < 12; i++) {
			String id = "user" + (char) ('a' + i) + "@example.org";
			if (i % 2 == 0) {
				ContactRegistry.getInstance().onRosterUpdate(new RosterUser(new Contact(new Contact2(id, id, null, id))));
			}
			EmailRequestItem item = new EmailRequestItem(id, id);
			item.mUid = id;
			item.ooVooUser = true;
			found.add(item);
		}
		ResultViewModel model = new ResultViewModel(null, true);
		model.setValues(found);

		int changes = 0;
		for (int row = 1; row < model.getRowCount(); row++) {
			EmailRequestItem above = (EmailRequestItem) model.getValueAt(row - 1, 0);
			if (((EmailRequestItem) model.getValueAt(row, 0)).isEnabled != above.isEnabled) {
				changes++;
			}
		}
		assertEquals(12, model.getRowCount());
		assertEquals("the contacts (greyed) stand together, the others together", 1, changes);
	}
}
