/*
 * Callback contract with one notification that a user package was updated.
 */
package arel;

public abstract interface UserPackageListener {
	public abstract void userPackageUpdated();
}
