/*
 * A single callback that takes the new password string when a password change happens.
 */
package arel;

public interface PasswordChangeListener
{
	public void changePassword(String passwd);
}
