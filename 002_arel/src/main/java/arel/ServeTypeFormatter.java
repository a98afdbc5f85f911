package arel;

/**
 * Names and kinds of the services contacts are imported from, by their type id (the table of
 * {@link ImportContactsPanel#initData}).
 */
public class ServeTypeFormatter {

	/** The label of the service of that type id; "" when there is none. */
	public static String format(byte typeId) {
		Object[] row = ImportContactsPanel.getService(typeId);
		return row == null ? "" : (String) row[2];
	}

	/** The kind of the service: 1 e-mail, 2 social network, 3 instant messaging; 0 when unknown. */
	public static byte classify(byte typeId) {
		Object[] row = ImportContactsPanel.getService(typeId);
		return row == null ? 0 : ((Byte) row[1]).byteValue();
	}

	/** How a contact of that service is invited: by the kind of its service. */
	public static int getInviteCategory(byte typeId) {
		return classify(typeId);
	}

	/** The type id of the e-mail service of that mail domain, or -1. */
	public static short getTypeId(String domain) {
		if (domain == null) {
			return -1;
		}
		java.util.ArrayList rows = ImportContactsPanel.getServices();
		for (int i = 0; i < rows.size(); i++) {
			Object[] row = (Object[]) rows.get(i);
			String[] domains = (String[]) row[3];
			for (int j = 0; j < domains.length; j++) {
				if (domains[j].equalsIgnoreCase(domain.trim())) {
					return ((Byte) row[0]).shortValue();
				}
			}
		}
		return -1;
	}
}
