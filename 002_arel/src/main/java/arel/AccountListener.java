package arel;

/**
 * Receives the data of the account a user asks for in the registration window ({@link NewAccount})
 * and opens the account; the application is the listener.
 */
public interface AccountListener {

	void createAccount(UserData userData);
}
