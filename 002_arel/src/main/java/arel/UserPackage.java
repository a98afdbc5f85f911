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
 * The reply's package is a list of name=value pairs joined by '&amp;' (values URL-encoded): id,
 * type, name, balance, rates, maxFileSize, banners, chatHistory, phoneCredits, expired, expiredFlag,
 * vod.free, vod.duration and the video call settings vc.users, vc.enabled, vc.active, vc.country,
 * vc.timestamp, vc.balance, vc.time, vc.connected, vc.countries (country ids joined by ';'),
 * vc.video. The reply's extra is the ids, joined by ';', of the countries credit may call.
 */
public class UserPackage {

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
			owner.mPackageId = intOf(values, "id");
			owner.mPackageType = intOf(values, "type");
			owner.mPackageName = (String) values.get("name");
			owner.mCreditTotalBalance = doubleOf(values, "balance");
			owner.mBuycreditRates = (String) values.get("rates");
			owner.mMaxFileSizeForUpload = intOf(values, "maxFileSize");
			owner.mShowBanners = boolOf(values, "banners");
			owner.mChatHistoryEnabled = boolOf(values, "chatHistory");
			owner.mVodInformation = new VodInformation(longOf(values, "vod.free"), longOf(values, "vod.duration"));
			owner.mCreditInformation = new CreditInformation(boolOf(values, "phoneCredits"));
			owner.mVCInformation = owner.settingsOf(values);
			if (owner.mPhoneInfo != null) {
				owner.mPhoneInfo.clearCreditPhoneList();
				String[] ids = (extra == null ? "" : extra.trim()).split(";");
				for (int i = 0; i < ids.length; i++)
					owner.mPhoneInfo.addAllowedCountryByCredit(ids[i]);
				owner.mPhoneInfo.update();
			}
		}
		if (values.get("expired") != null)
			showUserPackageExpired(intOf(values, "expired"), (byte) intOf(values, "expiredFlag"));
		fireUpdated();
	}

	/** Video call settings from the reply's values (the unpaid ones when there are none). */
	private PhoneCallSettings settingsOf(HashMap values) {
		return new PhoneCallSettings(this, intOf(values, "vc.users"), boolOf(values, "vc.enabled"), boolOf(values, "vc.active"),
				values.get("vc.country") == null ? "" : (String) values.get("vc.country"), longOf(values, "vc.timestamp"),
				doubleOf(values, "vc.balance"), longOf(values, "vc.time"), boolOf(values, "vc.connected"),
				values.get("vc.countries") == null ? "" : (String) values.get("vc.countries"), false, boolOf(values, "vc.video"),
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

	static boolean _access$002(UserPackage owner, boolean ready) {
		return owner.mReady = ready;
	}

	static boolean _access$102(UserPackage owner, boolean updating) {
		return owner.mUpdating = updating;
	}

	static void _access$200(UserPackage owner) {
		owner.requestPackage();
	}

	static PhoneInfo _access$2500(UserPackage owner) {
		return owner.mPhoneInfo;
	}

	static PhoneInfo _access$2502(UserPackage owner, PhoneInfo info) {
		return owner.mPhoneInfo = info;
	}
}
