package arel;

import java.util.ArrayList;

class ContactLoader extends RowListRequest {

	final InputPanel owner;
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

	ContactLoader(InputPanel owner, String url, String callback) {
		super(url, callback);
		this.owner = owner;
	}

	@Override
	public void onError(Exception e) {
		owner.setLoadState(false, true, null);
	}

	@Override
	public void onSuccess(BaseRequest response) {
		ArrayList list = null;
		boolean flag = ThemedPanel.debugMode;
		try {
			boolean z = false;
			z = response.hasError();
			if (!z) {
				ArrayList data = ((RowListRequest) response).getRows();
				if (data != null && data.size() > 0) {
					list = new ArrayList();
					for (int i = 0; i < data.size(); i++) {
						String[] row = ((String) data.get(i)).split("");
						boolean iscontact = row[0].trim()
								.equalsIgnoreCase(typeName);
						list.add(new LocalizedText(iscontact, row[1],
								row[2], row[3],
								row[4], row[5]));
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
				owner.setContacts(!z, z ? null : list);
			} else {
				owner.setLoadState(false, true, null);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			owner.setContacts(false, null);
		}
	}
}
