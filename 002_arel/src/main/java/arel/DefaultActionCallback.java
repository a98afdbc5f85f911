/*
 * Single-method callback that receives a contact and a short type value.
 */
package arel;

public abstract interface DefaultActionCallback {
	abstract void defaultActionPerformed(Contact contact, short type);
}
