package arel.ui.contact.views;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * The Transferable that a contact list drags: a user id and its group,
 * handed out as a DnDUserData under mLocalUserFlavor (a flavor local to this JVM).
 */
public class UserSelection implements Transferable {

	public static final DataFlavor mLocalUserFlavor = localFlavor();

	private final DnDUserData mData;

	public UserSelection(String id, String group) {
		mData = new DnDUserData(id, group);
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { mLocalUserFlavor };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return mLocalUserFlavor.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor))
			throw new UnsupportedFlavorException(flavor);
		return mData;
	}

	private static DataFlavor localFlavor() {
		try {
			return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + DnDUserData.class.getName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
