package arel;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The contact search's request to the web service ({@link SearchContactContent#getSearchRequest}):
 * the searched text and age range go out; each result element of the reply (its tag and its
 * children's tags are the program's hidden strings) becomes a {@link ResultSet} that the search's
 * results panel lists.
 */
class ContactSearchQuery extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "", "", "", "", "", "", "" };

	private final SearchContactContent content;
	private final String text;
	private final String ages;
	private final ArrayList results = new ArrayList();

	ContactSearchQuery(SearchContactContent content, String text, String ages) {
		this.content = content;
		this.text = text;
		this.ages = ages;
	}

	protected String buildQuery() {
		return arguments(new Object[] { userId, sessionKey, text, ages });
	}

	protected void parseReply(Document document) throws Exception {
		if (document == null) {
			return;
		}
		NodeList rows = document.getElementsByTagNameNS("*", TAGS[0]);
		if (rows.getLength() == 0) {
			rows = document.getElementsByTagName(TAGS[0]);
		}
		for (int i = 0; i < rows.getLength(); i++) {
			Element row = (Element) rows.item(i);
			results.add(new ResultSet(child(row, TAGS[1]), child(row, TAGS[2]), child(row, TAGS[3]),
					child(row, TAGS[4]), "true".equalsIgnoreCase(child(row, TAGS[5])), child(row, TAGS[6])));
		}
	}

	private static String child(Element row, String name) {
		NodeList list = row.getElementsByTagNameNS("*", name);
		if (list.getLength() == 0) {
			list = row.getElementsByTagName(name);
		}
		return list.getLength() == 0 ? null : list.item(0).getTextContent();
	}

	public ArrayList getResults() {
		return results;
	}

	public void requestComplite(Response response) {
		SwingUtilities.invokeLater(() -> content.onSearchDone(this, results));
	}

	public void onRequestError(Exception e) {
		SwingUtilities.invokeLater(() -> content.onSearchDone(this, null));
	}
}
