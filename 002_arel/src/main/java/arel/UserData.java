package arel;

/**
 * The account a new user asks for in the registration window: what he filled in on the form
 * ({@link RegistrationDetails#getRegistrationInfo()}), handed to the {@link AccountListener}.
 */
public class UserData {

	public String userId = null;
	public String password = null;
	public String email = null;
	public String firstName = null;
	public String lastName = null;
	public String fullName = null;
	/** The gender as a card states it. */
	public String gender = null;
	/** The birthday as milliseconds (0 when not given) and as text. */
	public long birthday = 0L;
	public String birthdayText = null;
	public String receiveNews = null;
	public String planToUse = null;
	/** Whether the new account signs in by itself when the program starts. */
	public boolean autoSignIn = false;

	public UserData() {
	}
}
