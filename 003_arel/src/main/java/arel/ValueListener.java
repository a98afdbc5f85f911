/*
 * Callback that receives a string value along with a contact.
 */
package arel;

public interface ValueListener {
    void onValue(String value, Contact contact);
}
