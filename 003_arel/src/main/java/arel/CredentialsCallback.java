/*
 * Lets an implementer receive a username and password pair in a single call.
 */
package arel;

public abstract interface CredentialsCallback {

	public abstract void setCredentials(final String username, final String password);
}
