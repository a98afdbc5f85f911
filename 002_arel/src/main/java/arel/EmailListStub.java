/*
 * No-op EmailListCallback whose addEMailList ignores its arguments; enabled starts false.
 */
package arel;

import java.util.ArrayList;

public class EmailListStub implements EmailListCallback {

	public static boolean enabled = false;

	public void addEMailList(ArrayList list, String input,
			String email) {
	}
}
