package arel;

import arel.registry.Registry;

import org.w3c.dom.Document;

/**
 * Asks the web service for the newest version of the program: the version, the oldest and newest
 * versions the service still serves, and where the update is downloaded from.
 */
public abstract class VersionRequest extends Response {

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
		version = valueOf(document, "version");
		minVersion = valueOf(document, "minVersion");
		maxVersion = valueOf(document, "maxVersion");
		downloadPath = valueOf(document, "downloadPath");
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
