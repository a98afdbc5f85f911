/*
 * Callback notified with a short type value when it changes.
 */
package arel;

public interface TypeMessageListener {
	void fireTypeMessageChanged(short _type);
}
