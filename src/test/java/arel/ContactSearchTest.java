package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The contact search: Search stays off until there is something to search for, then sends the
 * text; each result of the web service's reply becomes a found person.
 */
public class ContactSearchTest {

	@Test
	public void searchSendsTheTextAndReadsTheResults() {
		SearchContactContent content = new SearchContactContent(null);
		assertFalse(SearchContactContent.getSearchField(content).isEnabled());

		SearchContactContent._access$000(content).setText("car");
		content.updateSearchButton();
		SearchContactContent.submitSearch(content);
		ContactSearchQuery query = (ContactSearchQuery) SearchContactContent.getSearchRequest(content);

		query.onResponse(2, "<reply><result><loginName>carol</loginName><displayName>Carol</displayName>"
				+ "<country>DE</country></result><result><loginName>carl</loginName><isPartner>true</isPartner>"
				+ "<partnernic>CJ</partnernic></result></reply>");
		query.onResponse(3, "");

		ArrayList found = query.getResults();
		assertEquals(2, found.size());
		assertEquals("carol", ((ResultSet) found.get(0)).loginName);
		assertEquals("DE", ((ResultSet) found.get(0)).country);
		assertEquals("CJ", ((ResultSet) found.get(1)).partnernic);
	}
}
