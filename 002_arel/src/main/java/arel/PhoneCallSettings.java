/*
 * Holds the call settings of a user package as plain fields set in the constructor; only the
 * balance can be changed afterwards, through setBalance. The constructor also rebuilds the
 * package's PhoneInfo from a ';'-separated country list, and isCallAllowed later asks that same
 * PhoneInfo whether a number may be called. Several getters return one field under different
 * names: count, video, balance and duration each have more than one.
 */
package arel;

import arel.registry.PhoneInfo;

/*
 * Phone call settings of a user package, including the countries the user may call.
 */
public class PhoneCallSettings {
	/**
	 * The constructor overwrites every initial value below, and it is the only way to create an
	 * instance.
	 */
	private int count = 0;
	private boolean enabled = false;
	private boolean active = false;
	private String countryCode ="";
	private long timestamp = 0;
	private double balance = 0D;
	private long duration = 0;
	private boolean connected = false;
	private boolean secure = false;
	private boolean video = false;
	private double volume = 0.1;
	private long offset = 0;
	private boolean muted = false;
	private int priority = 0;
	private int retryCount = 0;
	private int port = 0;
	private double width = 0;
	private double height = 0;
	private double scale = 0;
	/*
	 * Owning user package
	 */
	final UserPackage user;
	/*
	 * User settings class constructor
	 */
	private PhoneCallSettings(UserPackage user, int count, boolean enabled, boolean active, String country_code, long timestamp,
							  double balance, long duration, boolean connected, String countries, boolean secure, boolean video,
							  double volume, long offset, boolean muted, int priority, int retry_count, int port, double vw, double vh,
							  double scale, int count2) {
			super();
			boolean flag = Defs.controlFlag;
			this.user = user;
			this.count = count;
			this.enabled = enabled;
			this.active = active;
			this.countryCode = country_code;
			this.timestamp = timestamp;
			this.balance = balance;
			this.duration = duration;
			this.connected = connected;
			this.offset = offset;
			this.muted = muted;
			this.priority = priority;
			this.retryCount = retry_count;
			this.port = port;
			this.width = vw;
			this.height = vh;
			this.scale = scale;
			// Reloads the allowed countries from the ';'-separated list
			try {
				// A null countries string throws NullPointerException here, and the catch turns
				// that into connected being false.
				String[] countries_arr = countries.trim().split(";");
				if (!flag && UserPackage.getPhoneInfo(user) == null) {
					// An existing PhoneInfo is cleared and refilled rather than replaced, so the
					// same object stays attached to the user package.
					UserPackage.setPhoneInfo(user, new PhoneInfo());
				} else {
					UserPackage.getPhoneInfo(user).clear();
				}
				for (int i = 0; i < countries_arr.length; i++) {
					UserPackage.getPhoneInfo(user).addAllowedCountry(countries_arr[i]);
					if (flag)
						break;
				}
				if (!flag)
					UserPackage.getPhoneInfo(user).update();
			} catch (Exception e) {
				// A failure while rebuilding the country list still leaves a usable instance, with
				// connected forced to false.
				this.connected = false;
			}
			// These three fields are assigned after the try, so they are set even when the country
			// list fails.
			this.secure = secure;
			this.video = video;
			this.volume = volume;
	}
	/**
	 * Returns false when the package has no PhoneInfo; otherwise the answer comes from
	 * isAvailableCallTo on the list built by the constructor.
	 */
	public boolean isCallAllowed(String phoneNumber) {
		if (!Defs.controlFlag && UserPackage.getPhoneInfo(user) == null)
			return false;
		return UserPackage.getPhoneInfo(user).isAvailableCallTo(phoneNumber);
	}
	public boolean isVideo() {
		return video;
	}
	public long getDuration() {
		return duration;
	}
	public double getBalance() {
		return balance;
	}
	/**
	 * Without Defs.controlFlag only a balance above zero counts, so 0.0 gives false and 0.01 gives
	 * true; with the flag set, any non-zero value counts, including a negative one.
	 */
	public boolean hasPositiveBalance() {
		if (Defs.controlFlag)
			return (balance != 0);
		return (balance > 0);
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}
	public long getTimestamp() {
		return timestamp;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public int getCount() {
		return count;
	}
	/** How many users the package lets into one video call. */
	public int getUserCount() {
		return count;
	}
	/** Whether the package allows high quality video calls. */
	public boolean isVideoCallAllowed() {
		return video;
	}
	/** The credit of the video call settings. */
	public double getCredit() {
		return balance;
	}
	/** The phone time left, in seconds. */
	public long getRemainingBalance() {
		return duration;
	}
	/** The phone time left, in seconds. */
	public long getBalanceTime() {
		return duration;
	}
	public double getVolume() {
		return volume;
	}
	public double getWidth() {
		return width;
	}
	public double getHeight() {
		return height;
	}
	public boolean isMuted() {
		return muted;
	}
	/**
	 * The stored offset is a long, so it is widened to double here.
	 */
	public double getOffset() {
		return offset;
	}
	public int getPort() {
		return port;
	}
	public int getRetryCount() {
		return retryCount;
	}
	/**
	 * Static accessor that returns the same raw balance as getBalance.
	 */
	static double balanceOf(PhoneCallSettings settings) {
		return settings.balance;
	}
	/**
	 * Package-visible route to the private constructor; the tag only selects this overload and is
	 * not stored.
	 */
	PhoneCallSettings(UserPackage user, int count, boolean enabled, boolean active, String country_code, long timestamp,
					  double balance, long duration, boolean connected, String countries, boolean secure, boolean video,
					  double volume, long offset, boolean muted, int priority, int retry_count, int port, double vw, double vh,
					  double scale, int count2, SettingsAccessTag tag) {
		this(user, count, enabled, active, country_code, timestamp, balance, duration, connected, countries, secure, video,
				volume, offset, muted, priority, retry_count, port, vw, vh, scale, count2);
	}
}
