package arel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * What the import pages share: the run-time flags their alternative branches test (all 0, never
 * set) and the table of the services contacts can be imported from ({@link #initData}), read from
 * {@code arel/import/services.txt}: a type id, a kind (1 e-mail, 2 social network, 3 instant
 * messaging), a label and the mail domains of each service.
 */
public class ImportContactsPanel {

	public static int sMode;
	public static int sFlag;
	public static int state;
	public static int flowMode;
	public static int flowFlag;
	public static int flowState;
	public static int branchFlag;
	public static int bypassMode;
	public static int checkLevel;
	public static int controlFlag;
	public static int controlMode;
	public static int guardFlag;
	public static int importMode;

	static final String SERVICES = "/arel/import/services.txt";

	/** The rows of the service table: {type id (Byte), kind (Byte), label, domains (String[])}. */
	private static ArrayList services = null;

	/** Reads the service table (once). */
	public static synchronized void initData() {
		if (services != null) {
			return;
		}
		ArrayList rows = new ArrayList();
		try {
			InputStream in = ImportContactsPanel.class.getResourceAsStream(SERVICES);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			try {
				for (String line; (line = reader.readLine()) != null;) {
					if (line.trim().length() == 0 || line.startsWith("#")) {
						continue;
					}
					String[] cells = line.split("\t", -1);
					String[] domains = cells.length > 3 && cells[3].trim().length() > 0 ? cells[3].trim().split(",") : new String[0];
					rows.add(new Object[] { Byte.valueOf(cells[0].trim()), Byte.valueOf(cells[1].trim()), cells[2], domains });
				}
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		services = rows;
	}

	/** The rows of the service table, read on first use. */
	static ArrayList getServices() {
		initData();
		return services;
	}

	/** The row of the service of that type id, or null. */
	static Object[] getService(byte typeId) {
		ArrayList rows = getServices();
		for (int i = 0; i < rows.size(); i++) {
			Object[] row = (Object[]) rows.get(i);
			if (((Byte) row[0]).byteValue() == typeId) {
				return row;
			}
		}
		return null;
	}
}
