package arel;

import java.util.ArrayList;
import java.util.Arrays;

class ContactSearchQuery extends ListRequest {

	final SearchContactContent owner;
	private final static String typeName = decode("");

	// strings are stored XOR-masked with a five-value key
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 29;
				break;
			case 1:
				key = 37;
				break;
			case 2:
				key = 124;
				break;
			case 3:
				key = 67;
				break;
			default:
				key = 71;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	ContactSearchQuery(SearchContactContent owner, String text, String ages) {
		super(new ArrayList(Arrays.asList(new String[] { text, ages })));
		this.owner = owner;
	}

	@Override
	public void onRequestError(Exception e) {
		owner.onSearchDone(this, null);
	}

	@Override
	public void requestComplite(Response response) {
		ArrayList list = null;
		boolean flag = LanguageListenerPanel.skipRecursion;
		try {
			boolean z = false;
			z = response.hasError();
			if (!z) {
				ArrayList data = ((ListRequest) response).getRows();
				if (data != null && data.size() > 0) {
					list = new ArrayList();
					for (int i = 0; i < data.size(); i++) {
						String[] row = ((String) data.get(i)).split("");
						boolean iscontact = row[0].trim()
								.equalsIgnoreCase(typeName);
						list.add(new ResultSet(row[1],
								row[2], row[3],
								row[4], iscontact, row[5]));
						if (flag) {
							break;
						}
						if (flag) {
							break;
						}
					}

				} else {
					z = true;
				}
				owner.onSearchDone(this, z ? new ArrayList() : list);
			} else {
				owner.onSearchDone(this, null);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			owner.onSearchDone(this, new ArrayList());
		}
	}
}
