package arel;

import arel.registry.PhoneInfo;
import arel.ui.EventMarker;
import arel.ui.SeeUMainFrame;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.SwingUtilities;

/**
 * The user's package (plan) and credit, as the web service tells them: a {@link PackageRequest}
 * asks for them (on a {@link UserPackageThread}) and its reply fills the package; the package's
 * listeners hear of each change. Until a reply came, and when the request fails, the package is the
 * unpaid one: no credit, no plan features, no countries to call.
 *
 * The reply's package is a list of name=value pairs joined by '&amp;' (values URL-encoded), read
 * under the program's hidden key names (empty here, so a reply leaves the package unpaid). The
 * reply's extra is the ids, joined by ';', of the countries credit may call.
 */
public class UserPackage {

	/** the program's hidden package key names: they stay empty */
	private static final String[] KEYS = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };

	/** The most users any package lets into one video call. */
	public static final int MAX_ALLOWED_USERS_VC = 6;

	/** Set when the account was created in this run. */
	public static boolean PACKAGE_FOR_NEW_USER = false;

	private static UserPackage sPackage = null;
	private static final ArrayList sListeners = new ArrayList();
	private static int sStoredPackageId = 0;

	private boolean mReady = true;
	private boolean mUpdating = false;
	private PhoneInfo mPhoneInfo = null;
	private final ArrayList mBannerListeners = new ArrayList();

	private int mPackageId = 0;
	private int mPackageType = 0;
	private String mPackageName = null;
	private double mCreditTotalBalance = 0D;
	private String mBuycreditRates = null;
	private int mMaxFileSizeForUpload = 0;
	private boolean mShowBanners = false;
	private boolean mChatHistoryEnabled = false;
	private PhoneCallSettings mVCInformation = null;
	private VodInformation mVodInformation = new VodInformation(0L, 0L);
	private CreditInformation mCreditInformation = new CreditInformation(false);

	private UserPackage() {
		mVCInformation = settingsOf(new HashMap());
	}

	/** The user's package; the first call asks the web service for it. */
	public static synchronized UserPackage getPackage() {
		if (sPackage == null) {
			sPackage = new UserPackage();
			sPackage.updateCreditInfo();
		}
		return sPackage;
	}

	/** Asks the web service for the package and credit again, unless a request is under way. */
	public void updateCreditInfo() {
		synchronized (this) {
			if (mUpdating)
				return;
			mUpdating = true;
		}
		new UserPackageThread(this, "UserPackage").start();
	}

	public static void addUpdatePackageListener(UserPackageListener listener) {
		synchronized (sListeners) {
			if (listener != null && !sListeners.contains(listener))
				sListeners.add(listener);
		}
	}

	public void addBannerListener(EventMarker listener) {
		if (listener != null && !mBannerListeners.contains(listener))
			mBannerListeners.add(listener);
	}

	/** The id of the package the user had at the last sign-in. */
	public static void setStoredUserPckgId(int id) {
		sStoredPackageId = id;
	}

	public int getPackageId() {
		return mPackageId;
	}

	public int getPackageType() {
		return mPackageType;
	}

	public String getPackageName() {
		return mPackageName;
	}

	public double getCreditTotalBalance() {
		return mCreditTotalBalance;
	}

	/** The address of the page of call rates, or null. */
	public String getBuycreditRates() {
		return mBuycreditRates;
	}

	public int getMaxFileSizeForUpload() {
		return mMaxFileSizeForUpload;
	}

	public boolean isShowBanners() {
		return mShowBanners;
	}

	public boolean isChatHistoryEnabled() {
		return mChatHistoryEnabled;
	}

	public PhoneCallSettings getVCInformation() {
		return mVCInformation;
	}

	public VodInformation getVodInformation() {
		return mVodInformation;
	}

	public CreditInformation getCreditInformation() {
		return mCreditInformation;
	}

	/** Whether credit may call the country of that code. */
	public boolean isAllowCreditCallToCountry(String countryCode) {
		PhoneInfo info = mPhoneInfo;
		return info != null && info.isAvailableCallByCreditTo(countryCode);
	}

	// ------------------------------------------------------------------ the request

	/** Runs the package request here and now (on the package's thread). */
	private void requestPackage() {
		try {
			DownloadManager.getInstance().process(new UserPackageRequestHandler(this));
		} catch (Exception e) {
			onRequestFailed(this);
		}
	}

	static void onRequestFailed(UserPackage owner) {
		SeeUApplication.log("UserPackage", "the package request failed");
	}

	static void onRequestComplete(UserPackage owner, String payload, String extra) {
		HashMap values = parse(payload);
		synchronized (owner) {
			owner.mPackageId = intOf(values, KEYS[0]);
			owner.mPackageType = intOf(values, KEYS[1]);
			owner.mPackageName = (String) values.get(KEYS[2]);
			owner.mCreditTotalBalance = doubleOf(values, KEYS[3]);
			owner.mBuycreditRates = (String) values.get(KEYS[4]);
			owner.mMaxFileSizeForUpload = intOf(values, KEYS[5]);
			owner.mShowBanners = boolOf(values, KEYS[6]);
			owner.mChatHistoryEnabled = boolOf(values, KEYS[7]);
			owner.mVodInformation = new VodInformation(longOf(values, KEYS[8]), longOf(values, KEYS[9]));
			owner.mCreditInformation = new CreditInformation(boolOf(values, KEYS[10]));
			owner.mVCInformation = owner.settingsOf(values);
			if (owner.mPhoneInfo != null) {
				owner.mPhoneInfo.clearCreditPhoneList();
				String[] ids = (extra == null ? "" : extra.trim()).split(";");
				for (int i = 0; i < ids.length; i++)
					owner.mPhoneInfo.addAllowedCountryByCredit(ids[i]);
				owner.mPhoneInfo.update();
			}
		}
		if (values.get(KEYS[11]) != null)
			showUserPackageExpired(intOf(values, KEYS[11]), (byte) intOf(values, KEYS[12]));
		fireUpdated();
	}

	/** Video call settings from the reply's values (the unpaid ones when there are none). */
	private PhoneCallSettings settingsOf(HashMap values) {
		return new PhoneCallSettings(this, intOf(values, KEYS[13]), boolOf(values, KEYS[14]), boolOf(values, KEYS[15]),
				values.get(KEYS[16]) == null ? "" : (String) values.get(KEYS[16]), longOf(values, KEYS[17]),
				doubleOf(values, KEYS[18]), longOf(values, KEYS[19]), boolOf(values, KEYS[20]),
				values.get(KEYS[21]) == null ? "" : (String) values.get(KEYS[21]), false, boolOf(values, KEYS[22]),
				0D, 0L, false, 0, 0, 0, 0D, 0D, 0D, 0, (SettingsAccessTag) null);
	}

	private static void fireUpdated() {
		final Object[] listeners;
		synchronized (sListeners) {
			listeners = sListeners.toArray();
		}
		SwingUtilities.invokeLater(() -> {
			for (int i = 0; i < listeners.length; i++) {
				try {
					((UserPackageListener) listeners[i]).userPackageUpdated();
				} catch (Exception e) {
				}
			}
		});
	}

	private static HashMap parse(String payload) {
		HashMap values = new HashMap();
		if (payload == null)
			return values;
		String[] pairs = payload.trim().split("&");
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			if (eq <= 0)
				continue;
			try {
				values.put(pairs[i].substring(0, eq), URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8"));
			} catch (Exception e) {
			}
		}
		return values;
	}

	private static int intOf(HashMap values, String name) {
		return (int) longOf(values, name);
	}

	private static long longOf(HashMap values, String name) {
		try {
			return Long.parseLong(((String) values.get(name)).trim());
		} catch (Exception e) {
			return 0L;
		}
	}

	private static double doubleOf(HashMap values, String name) {
		try {
			return Double.parseDouble(((String) values.get(name)).trim());
		} catch (Exception e) {
			return 0D;
		}
	}

	private static boolean boolOf(HashMap values, String name) {
		String value = (String) values.get(name);
		return value != null && (value.trim().equals("1") || value.trim().equalsIgnoreCase("true"));
	}

	// ------------------------------------------------------------------ what the user is shown

	/**
	 * The package doesn't include what the user asked for (3 high quality video, 7 more users in the
	 * call, 8 video messages, 10 sending files): offers the plans page.
	 */
	public static void showUserPackageInfo(final int type) {
		SwingUtilities.invokeLater(() -> {
			SeeUMainFrame frame = SeeUApplication.getMainFrame();
			if (frame == null)
				return;
			if (MessageBox.showMessageBox(frame, frame.getTitle(), "", frame.getIconImage(), null, (short) 1) == 4)
				frame.onMyPlanClicked();
		});
	}

	/** The package ran out: the user is told on the event thread. */
	static void showUserPackageExpired(int expiredType, byte expiredFlag) {
		SwingUtilities.invokeLater(new UserPackageExpiredTask(expiredType, expiredFlag));
	}

	static void st_showUserPackageExpired(int expiredType, byte expiredFlag) {
		showUserPackageInfo(expiredType);
	}

	/** The applications of the user's package changed: the user is told on the event thread. */
	public static void showUserAppChanges() {
		SwingUtilities.invokeLater(new UserAppChangesRunner());
	}

	static void st_showUserAppChanges() {
		SeeUMainFrame frame = SeeUApplication.getMainFrame();
		if (frame != null)
			MessageBox.showMessageBox(frame, frame.getTitle(), "", frame.getIconImage(), null, (short) 0);
	}

	// ------------------------------------------------------------------ for the package's own classes

	static boolean setReady(UserPackage owner, boolean ready) {
		return owner.mReady = ready;
	}

	static boolean setUpdating(UserPackage owner, boolean updating) {
		return owner.mUpdating = updating;
	}

	static void requestPackage(UserPackage owner) {
		owner.requestPackage();
	}

	static PhoneInfo getPhoneInfo(UserPackage owner) {
		return owner.mPhoneInfo;
	}

	static PhoneInfo setPhoneInfo(UserPackage owner, PhoneInfo info) {
		return owner.mPhoneInfo = info;
	}
}
