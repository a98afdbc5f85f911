package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The contact search: Search stays off until there is something to search for, then sends the
 * text; the reply's tag names are the program's hidden (empty) strings, so a reply yields no found person.
 */
public class ContactSearchTest {

	@Test
	public void searchSendsTheTextAndReadsTheResults() {
		SearchContactContent content = new SearchContactContent(null);
		assertFalse(SearchContactContent.getSearchField(content).isEnabled());

		SearchContactContent.getTxtSearch(content).setText("car");
		content.updateSearchButton();
		SearchContactContent.submitSearch(content);
		ContactSearchQuery query = (ContactSearchQuery) SearchContactContent.getSearchRequest(content);

		assertTrue(query.buildQuery().indexOf("car") >= 0);

		query.onResponse(2, "<reply><r>carol</r></reply>");
		query.onResponse(3, "");

		assertNull(SearchContactContent.getSearchRequest(content));
	}

	@Test
	public void theFoundPeopleAreInTheOrderTheArrowShows() throws Exception {
		SearchResultsPanel panel = new SearchResultsPanel(null);
		ArrayList rows = new ArrayList();
		rows.add(new ResultSet("bob", "Bob", "us", "en", false, null));
		rows.add(new ResultSet("carol", "Carol", "us", "en", false, null));
		rows.add(new ResultSet("al", "Al", "us", "en", false, null));
		SearchResultsPanel.SearchResultModel model = panel.new SearchResultModel(rows);

		model.sortResults((short) 1);
		assertTrue(model.isAscendSort());
		assertEquals("Al", model.getValueAt(0, 1));
		assertEquals("Carol", model.getValueAt(2, 1));

		model.sortResults((short) 1);
		assertFalse(model.isAscendSort());
		assertEquals("Carol", model.getValueAt(0, 1));
	}
}
