package arel;

import java.awt.Image;
import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.util.Hashtable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.imageio.ImageIO;

/**
 * A user's card: the personal details (names, e-mail, address, phone numbers, birthday, gender,
 * language, interests), the notification choices and the picture. The details are kept in a table
 * of elements, one entry a field; the picture is a {@link RosterImage}. Cards are stored in
 * {@link LocalStorage} (type 0), so the class is serializable.
 * <p>
 * Pictures of cards handed to {@link #loadUserImage(VCard)} are fetched one after another by the
 * {@link ImageQueueThread}, which takes the cards from {@link #getQueue()}.
 */
public class VCard extends JabberMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String UID = "UID";
	private static final String USER_ID = "USERID";
	private static final String MY_USER_NAME = "NICKNAME";
	private static final String DISPLAY_NAME = "FN";
	private static final String GIVEN_NAME = "GIVEN";
	private static final String FIRST_NAME = "FIRST";
	private static final String LAST_NAME = "FAMILY";
	private static final String EMAIL = "EMAIL";
	private static final String EMAIL_LANG = "EMAIL_LANG";
	private static final String CITY = "LOCALITY";
	private static final String STATE = "REGION";
	private static final String COUNTRY = "CTRY";
	private static final String PHONE_HOME = "TEL_HOME";
	private static final String PHONE_MOBILE = "TEL_CELL";
	private static final String PHONE_OFFICE = "TEL_WORK";
	private static final String BIRTHDAY_DAY = "BDAY_DAY";
	private static final String BIRTHDAY_MONTH = "BDAY_MONTH";
	private static final String BIRTHDAY_YEAR = "BDAY_YEAR";
	private static final String GENDER = "GENDER";
	private static final String LANGUAGE = "LANG";
	private static final String INTERESTS = "INTERESTS";
	private static final String ADDITIONAL_INTERESTS = "ADD_INTERESTS";
	private static final String MARKET_NOTIFY = "MARKET_NOTIFY";
	private static final String VOD_NOTIFY = "VOD_NOTIFY";
	private static final String VISIBLE_BIRTHDAY = "VISIBLE_BDAY";
	private static final String VISIBLE_GENDER = "VISIBLE_GENDER";
	private static final String VISIBLE_IMAGE = "VISIBLE_IMAGE";
	private static final String STORED_IMAGE_PATH = "PHOTO_PATH";

	private static final BlockingQueue<VCard> imageQueue = new LinkedBlockingQueue<VCard>();
	private static ImageQueueThread imageLoader = null;

	/** The user's picture; null until one is loaded or set. */
	public RosterImage mUserImage = null;

	private final Hashtable<String, Object> elements = new Hashtable<String, Object>();
	private String from = null;
	private int revisionNumber = 0;
	private transient Contact2 user = null;

	public VCard() {
	}

	/** Reads a picture from a URL; null when it cannot be read. */
	public static Image getImageFromUrl(String url) {
		try {
			if (url == null) {
				return null;
			}
			return ImageIO.read(new URL(url));
		} catch (Exception e) {
			return null;
		}
	}

	/** The cards whose pictures are waiting to be fetched. */
	public static BlockingQueue<VCard> getQueue() {
		return imageQueue;
	}

	/** Queues the card for its user's picture, starting the fetching thread the first time. */
	public static synchronized void loadUserImage(VCard card) {
		if (card == null) {
			return;
		}
		imageQueue.offer(card);
		if (imageLoader == null || !imageLoader.isAlive()) {
			imageLoader = new ImageQueueThread("");
			imageLoader.setDaemon(true);
			imageLoader.start();
		}
	}

	public Hashtable<String, Object> getElementsTable() {
		return elements;
	}

	private String getText(String key) {
		Object value = elements.get(key);
		return value instanceof String ? (String) value : null;
	}

	private void setText(String key, String value) {
		if (value == null) {
			elements.remove(key);
		} else {
			elements.put(key, value);
		}
	}

	private int getNumber(String key, int absent) {
		Object value = elements.get(key);
		return value instanceof Integer ? ((Integer) value).intValue() : absent;
	}

	private byte getVisibility(String key) {
		Object value = elements.get(key);
		return value instanceof Byte ? ((Byte) value).byteValue() : (byte) 2;
	}

	public Contact2 getUser() {
		return user;
	}

	public void setUser(Contact2 user) {
		this.user = user;
	}

	public String getUID() {
		return getText(UID);
	}

	public String getUserId() {
		String id = getText(USER_ID);
		if (id == null && user != null) {
			id = user.getUserId();
		}
		return id;
	}

	public String getMyUserName() {
		return getText(MY_USER_NAME);
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFrom() {
		return from;
	}

	public int getRevisionNumber() {
		return revisionNumber;
	}

	public void setRevisionNumber(int revisionNumber) {
		this.revisionNumber = revisionNumber;
	}

	public String getDisplayname() {
		return getText(DISPLAY_NAME);
	}

	public void setDisplayName(String displayName) {
		setText(DISPLAY_NAME, displayName);
	}

	public String getGivenName() {
		return getText(GIVEN_NAME);
	}

	public void setGivenName(String givenName) {
		setText(GIVEN_NAME, givenName);
	}

	public String getFirstName() {
		return getText(FIRST_NAME);
	}

	public void setFirstName(String firstName) {
		setText(FIRST_NAME, firstName);
	}

	public String getLastName() {
		return getText(LAST_NAME);
	}

	public void setLastName(String lastName) {
		setText(LAST_NAME, lastName);
	}

	public String getEmail() {
		return getText(EMAIL);
	}

	public void setEmail(String email) {
		setText(EMAIL, email);
	}

	public void setEmailLang(String language) {
		setText(EMAIL_LANG, language);
	}

	public String getCity() {
		return getText(CITY);
	}

	public void setCity(String city) {
		setText(CITY, city);
	}

	public String getState() {
		return getText(STATE);
	}

	public void setState(String state) {
		setText(STATE, state);
	}

	public String getCountry() {
		return getText(COUNTRY);
	}

	public void setCountry(String country) {
		setText(COUNTRY, country);
	}

	public String getPhoneHome() {
		return getText(PHONE_HOME);
	}

	public void setPhoneHome(String phone) {
		setText(PHONE_HOME, phone);
	}

	public String getPhoneMobile() {
		return getText(PHONE_MOBILE);
	}

	public void setPhoneMobile(String phone) {
		setText(PHONE_MOBILE, phone);
	}

	public String getPhoneOffice() {
		return getText(PHONE_OFFICE);
	}

	public void setPhoneOffice(String phone) {
		setText(PHONE_OFFICE, phone);
	}

	/** Day of the month, 0 when not given. */
	public int getPersonalBirthday_Day() {
		return getNumber(BIRTHDAY_DAY, 0);
	}

	public void setPersonalBirthday_Day(int day) {
		elements.put(BIRTHDAY_DAY, Integer.valueOf(day));
	}

	/** Month from 0, -1 when not given. */
	public int getPersonalBirthday_Month() {
		return getNumber(BIRTHDAY_MONTH, -1);
	}

	public void setPersonalBirthday_Month(int month) {
		elements.put(BIRTHDAY_MONTH, Integer.valueOf(month));
	}

	/** Year, 0 when not given. */
	public int getPersonalBirthday_Year() {
		return getNumber(BIRTHDAY_YEAR, 0);
	}

	public void setPersonalBirthday_Year(int year) {
		elements.put(BIRTHDAY_YEAR, Integer.valueOf(year));
	}

	public String getPersonalGender() {
		return getText(GENDER);
	}

	public void setPersonalGender(String gender) {
		setText(GENDER, gender);
	}

	public String getPersonalLanguage() {
		return getText(LANGUAGE);
	}

	public void setPersonalLanguage(String language) {
		setText(LANGUAGE, language);
	}

	public String getInterests() {
		return getText(INTERESTS);
	}

	public void setInterests(String interests) {
		setText(INTERESTS, interests);
	}

	public String getAdditionalInterests() {
		return getText(ADDITIONAL_INTERESTS);
	}

	public void setAdditionalInterests(String interests) {
		setText(ADDITIONAL_INTERESTS, interests);
	}

	public void setMarketNotify(String value) {
		setText(MARKET_NOTIFY, value);
	}

	public void setVodNotify(String value) {
		setText(VOD_NOTIFY, value);
	}

	/** Who may see the birthday; 2 when the card does not say. */
	public byte getVisibleBirthday() {
		return getVisibility(VISIBLE_BIRTHDAY);
	}

	/** Who may see the gender; 2 when the card does not say. */
	public byte getVisibleGender() {
		return getVisibility(VISIBLE_GENDER);
	}

	public boolean isImageInVisibleScope() {
		return getVisibility(VISIBLE_IMAGE) != 0;
	}

	public Image getImage() {
		return mUserImage == null ? null : mUserImage.getImage();
	}

	public Image getOriginalImage() {
		return mUserImage == null ? null : mUserImage.getOriginalImage();
	}

	public void setImage(Image image) {
		if (mUserImage == null) {
			mUserImage = new RosterImage(image, getUserId());
		} else {
			mUserImage.setImage(image);
		}
	}

	/** Sets the picture shown now, keeping the original one. */
	public void setCurrentImage(Image image) {
		if (mUserImage == null) {
			mUserImage = new RosterImage(image, getUserId());
		} else {
			mUserImage.setCurrentImage(image);
		}
	}

	public void setStoredImagePath(String path) {
		setText(STORED_IMAGE_PATH, path);
	}

	/** Names the file the user's next picture is stored in, in the given folder. */
	public void createNewStoredImagePath(String userId, String imageStorePath) {
		if (userId == null || imageStorePath == null) {
			return;
		}
		setStoredImagePath(new File(imageStorePath, userId + "_" + revisionNumber).getPath());
	}

	/** Reads the picture back from its stored file, found in the given folder when it is relative. */
	public void restoreUserImage(String servicePath) {
		try {
			String path = getText(STORED_IMAGE_PATH);
			if (path == null) {
				return;
			}
			File file = new File(path);
			if (!file.isAbsolute() && servicePath != null) {
				file = new File(servicePath, path);
			}
			if (!file.isFile()) {
				return;
			}
			Image image = ImageIO.read(file);
			if (image != null) {
				setImage(image);
			}
		} catch (Exception e) {
		}
	}
}
