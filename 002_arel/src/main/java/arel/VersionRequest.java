package arel;

import arel.registry.Registry;

import org.w3c.dom.Document;

/**
 * Asks the web service for the newest version of the program: the version, the oldest and newest
 * versions the service still serves, and where the update is downloaded from.
 */
public abstract class VersionRequest extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "", "", "", "" };

	protected static Registry registry = Registry.getRegistry();

	private String version = null;
	private String minVersion = null;
	private String maxVersion = null;
	private String downloadPath = null;

	public VersionRequest() {
	}

	protected String buildQuery() {
		return arguments(new Object[] { userId });
	}

	protected void parseReply(Document document) throws Exception {
		version = valueOf(document, TAGS[0]);
		minVersion = valueOf(document, TAGS[1]);
		maxVersion = valueOf(document, TAGS[2]);
		downloadPath = valueOf(document, TAGS[3]);
	}

	public String getVersion() {
		return version;
	}

	public String getMinVersion() {
		return minVersion;
	}

	public String getMaxVersion() {
		return maxVersion;
	}

	public String getDownloadPath() {
		return downloadPath;
	}
}
