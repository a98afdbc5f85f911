package arel;

import java.util.ArrayList;

/** Hears the invited e-mail contacts that the import's store read back. */
public interface ResultHandler {

	void onResult(ArrayList<InviteContactsGroupUser> users);
}
