/*
 * Callback contract for sending contact and favorites lists to a target and for receiving a
 * contact list.
 */
package arel;

import java.util.ArrayList;

public interface ContactListCallback {

	void sendContactList(String target, ArrayList contacts);

	void sendFavoritesList(String target, ArrayList favorites);

	void receiveContactList(ArrayList contacts);
}
