package arel;

import java.util.ArrayList;

import javax.swing.ImageIcon;

/**
 * A service contacts are imported from (a mail server, a social network, an instant messenger: the
 * table of {@link ImportContactsPanel#initData}), as the import offers it: chosen or not, whether
 * its search may still run, and the address and password the user gave for it. It sends the
 * request for the account's contacts ({@link #sendRequest}) and asks which of the addresses found
 * belong to users of the service ({@link #submitEmails}); the listener hears how they end.
 */
public class EmailRequestItem2 {

	private final byte mTypeId;
	private final byte mKind;
	private final String mLabel;
	private boolean mEnabled = true;
	private boolean mSelected = false;
	private RequestListener mListener = null;
	private String mEmail = null;
	private String mName = null;

	EmailRequestItem2(byte typeId, byte kind, String label) {
		mTypeId = typeId;
		mKind = kind;
		mLabel = label;
	}

	/** The services of that kind (1 e-mail, 2 social network, 3 instant messaging), newly made. */
	private static EmailRequestItem2[] getServers(byte kind) {
		ArrayList rows = ImportContactsPanel.getServices();
		ArrayList list = new ArrayList();
		for (int i = 0; i < rows.size(); i++) {
			Object[] row = (Object[]) rows.get(i);
			if (((Byte) row[1]).byteValue() == kind) {
				list.add(new EmailRequestItem2(((Byte) row[0]).byteValue(), kind, (String) row[2]));
			}
		}
		return (EmailRequestItem2[]) list.toArray(new EmailRequestItem2[list.size()]);
	}

	public static EmailRequestItem2[] getEmailServers() {
		return getServers((byte) 1);
	}

	public static EmailRequestItem2[] getSnServers() {
		return getServers((byte) 2);
	}

	public static EmailRequestItem2[] getImServers() {
		return getServers((byte) 3);
	}

	public String getLabel() {
		return mLabel;
	}

	public byte getTypeId() {
		return mTypeId;
	}

	/** The service's picture (a blank placeholder). */
	public ImageIcon getLargeIcon() {
		return ImageResources.getIcon(ImageResources.EMAIL_IMAGE);
	}

	public boolean isTypeTwo() {
		return mKind == 2;
	}

	public boolean isTypeThree() {
		return mKind == 3;
	}

	public boolean isEnabled() {
		return mEnabled;
	}

	public void setEnabled(boolean enabled) {
		mEnabled = enabled;
	}

	public boolean isSelected() {
		return mSelected;
	}

	public void setSelected(boolean selected) {
		mSelected = selected;
	}

	public void setListener(RequestListener listener) {
		mListener = listener;
	}

	public void setEmail(String email) {
		mEmail = email;
	}

	/** The password of the account. */
	public void setName(String name) {
		mName = name;
	}

	public String toString() {
		return mLabel;
	}

	/**
	 * Asks the web service for the contacts of the account the user gave for the service; the
	 * contacts of a social network or a messenger are told apart by their ids ({@code byIds}),
	 * those of a mail server by their addresses.
	 */
	public static void sendRequest(EmailRequestItem2 item, boolean byIds) {
		DelegatingRequest request = new DelegatingRequest(byIds, item.mEmail, item.mName, item.mTypeId);
		request.setListener(item.mListener);
		request.setContext(item);
		DownloadManager.getInstance().send(request);
	}

	/** Whether any of the contacts found has an e-mail address. */
	public static boolean hasEmails(ArrayList items) {
		if (items == null) {
			return false;
		}
		for (int i = 0; i < items.size(); i++) {
			Object item = items.get(i);
			if (item instanceof EmailRequestItem && ((EmailRequestItem) item).mEmail != null
					&& ((EmailRequestItem) item).mEmail.trim().length() != 0) {
				return true;
			}
		}
		return false;
	}

	/** Asks the web service which of the addresses of the contacts found are its users'. */
	public static void submitEmails(ArrayList items, RequestListener listener) {
		StringBuilder addresses = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			Object item = items.get(i);
			if (item instanceof EmailRequestItem && ((EmailRequestItem) item).mEmail != null) {
				if (addresses.length() > 0) {
					addresses.append(',');
				}
				addresses.append(((EmailRequestItem) item).mEmail.trim());
			}
		}
		CallbackRequest request = new CallbackRequest(addresses.toString());
		request.setListener(listener);
		DownloadManager.getInstance().send(request);
	}
}
