package arel;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * The service check at sign-in: the request whose reply tells whether the client may connect
 * (getConnectStatus), the central servers to connect to (getCentralIpList), where a new version is
 * downloaded (getDownloadPath), the oldest and newest versions the service accepts, and whether it
 * refused this version (isVersionError). Its callbacks (VersionCheckCallback, SocketConnectTask)
 * extend it and take the reply in requestComplite.
 *
 * It also holds the program's fixed values: the limits on contacts and invitations and the
 * addresses of the web pages and the pictures. The web addresses point at this machine (the
 * product's own servers are not served); the static int fields are run-time flags.
 */
public abstract class AppConfig2 extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "", "", "", "", "", "" };

	/** How many contacts unknown to the service may be added from one import. */
	public static final int MAX_UNKNOWN_USERS = 100;
	/** How many contacts the roster holds at most. */
	public static final int MAX_ROSTER_USERS = 500;
	/** How many addresses one e-mail invitation may go to. */
	public static final int MAX_EMAIL_USERS = 50;
	/** How many contacts unknown to the service a user may add outside an import. */
	public static final int ALLOWED_UNKNOWN_OUT_LIMIT = 100;

	/** the program's hidden page paths: they stay empty */
	private static final String[] PATHS = new String[] { "", "", "" };

	/** The web service's host, on this machine; its pages and pictures under the hidden paths. */
	public static String baseUrl = "http://localhost/";
	public static String PLAN_PAGE_URL = baseUrl + PATHS[0];
	public static String bannerUrl = baseUrl + PATHS[1];
	public static String imageServerUrl = baseUrl + PATHS[2];
	public static String imageBaseUrl = imageServerUrl;
	public static String imageUrlPrefix = imageServerUrl;

	/** How the window backgrounds draw their edge images. */
	public static boolean useTopRightImage = false;
	public static boolean useRightHoverImage = false;

	public static int fileIndex;
	public static int guard;
	public static int flag;
	public static int flowFlag;
	public static int counter;

	private String connectStatus = null;
	private ArrayList centralIpList = null;
	private String downloadPath = null;
	private String minVersion = null;
	private String maxVersion = null;
	private boolean versionError = false;

	public AppConfig2() {
		super();
	}

	protected void parseReply(Document document) throws Exception {
		connectStatus = valueOf(document, TAGS[0]);
		ArrayList ips = valuesOf(document, TAGS[1]);
		centralIpList = ips.isEmpty() ? null : ips;
		downloadPath = valueOf(document, TAGS[2]);
		minVersion = valueOf(document, TAGS[3]);
		maxVersion = valueOf(document, TAGS[4]);
		versionError = "true".equalsIgnoreCase(valueOf(document, TAGS[5]));
	}

	public void onRequestError(Exception e) {
	}

	public String getConnectStatus() {
		return connectStatus;
	}

	public ArrayList getCentralIpList() {
		return centralIpList;
	}

	public String getDownloadPath() {
		return downloadPath;
	}

	public String getMinVersion() {
		return minVersion;
	}

	public String getMaxVersion() {
		return maxVersion;
	}

	public boolean isVersionError() {
		return versionError;
	}
}
