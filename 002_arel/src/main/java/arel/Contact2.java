package arel;

import java.awt.Image;
import java.util.ArrayList;

/**
 * One person of the roster as the client knows him: who he is (id, jabber id, names, alias,
 * e-mail account, invitation), how he is now (status, status text, priority, picture) and his card.
 * The views of the contact ({@link Contact}) register with it and are refreshed when it changes.
 */
public class Contact2 {

	/** The name is not shown (the user asked to hide it). */
	public boolean nameHidden = false;

	private String id;
	private String jid;
	private String userName;
	private String name;
	private String displayName = null;
	private String description;
	private String alias = null;
	private String alternateId = null;
	private String address = null;
	private String externalName = null;
	private String statusMessage = null;
	private int status = 0;
	private int priority = 0;
	private Presence presence = null;
	private Image image = null;
	private VCard vCard = null;
	private InviteContactsGroupUser inviteUser = null;
	private InviteContactsGroupUser emailAccount = null;
	private boolean allowCall = true;
	private boolean blocked = false;
	private boolean detached = false;
	private boolean external = false;
	private boolean starred = false;
	private boolean callRequested = false;
	private ArlMsg message = null;
	private boolean alternateAvatar = false;
	private boolean placeholder = false;
	private boolean ignored = false;
	private boolean enabled = true;
	private short type = 0;
	private boolean camera = false;
	private short videoCallType = 0;
	private boolean vCallExist = false;
	private boolean videoCallStarted = false;
	private boolean appletUser = false;
	private short callType = 0;
	private final ArrayList<Contact> views = new ArrayList<Contact>();

	/**
	 * @param name the name the user goes by
	 * @param jid his jabber id
	 * @param description a line about him
	 * @param id the key he is kept under
	 */
	public Contact2(String name, String jid, String description, String id) {
		this.name = name;
		this.jid = jid;
		this.description = description;
		this.id = id;
		this.userName = id;
	}

	public String getId() {
		return id;
	}

	public String getJid() {
		return jid;
	}

	/** The login name of the user. */
	public String getUserId() {
		return userName != null ? userName : id;
	}

	public String getUserName() {
		return getUserId();
	}

	/** Sets the login name and the name the user goes by. */
	public void setNames(String userName, String name) {
		this.userName = userName;
		this.name = name;
		refresh();
	}

	public String getName() {
		return name;
	}

	/** The name to show: the one set for display, the card's, the user's name, his login name. */
	public String getDisplayName() {
		if (displayName != null && displayName.trim().length() > 0) {
			return displayName;
		}
		if (vCard != null && vCard.getDisplayname() != null && vCard.getDisplayname().trim().length() > 0) {
			return vCard.getDisplayname();
		}
		if (name != null && name.trim().length() > 0) {
			return name;
		}
		return getUserId();
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		refresh();
	}

	public String getDescription() {
		return description;
	}

	public boolean hasAlias() {
		return alias != null && alias.trim().length() > 0;
	}

	public String getAlias() {
		return alias;
	}

	public boolean hasAlternateId() {
		return alternateId != null && alternateId.trim().length() > 0;
	}

	public String getAlternateId() {
		return alternateId;
	}

	/** Where the contact is reached; his jabber id unless another address is known. */
	public String getAddress() {
		return address != null ? address : jid;
	}

	public String getExternalName() {
		return externalName;
	}

	/** Marks an entry made for an address that is in no roster. */
	public void markAsPlaceholder() {
		placeholder = true;
	}

	public boolean isExternal() {
		return external;
	}

	public String getEmail() {
		if (emailAccount != null && emailAccount.email() != null) {
			return emailAccount.email();
		}
		return vCard == null ? null : vCard.getEmail();
	}

	public InviteContactsGroupUser getEMailAccount() {
		return getEmailAccount();
	}

	/** Whether the entry stands for an e-mail address rather than a user of the service. */
	public boolean isEMailContact() {
		return emailAccount != null;
	}

	public InviteContactsGroupUser getEmailAccount() {
		return emailAccount;
	}

	public boolean isInvite() {
		return inviteUser != null;
	}

	public InviteContactsGroupUser getInviteUser() {
		return inviteUser;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public int getPriority() {
		return priority;
	}

	/** The contact's presence as the session last heard it (null before any). */
	public Presence getPresence() {
		return presence;
	}

	/** Whether the contact is online (his presence has a priority). */
	public boolean isOnline() {
		return presence != null && presence.isOnline();
	}

	/** Whether the contact is away from the chat: his presence says away (priority 4) or offline. */
	public boolean isAway() {
		return presence != null && (presence.getPriority() == 4 || !presence.isOnline());
	}

	/** The session heard the contact's presence: his status, status text and priority follow it. */
	public void setPresence(Presence presence) {
		this.presence = presence;
		if (presence != null) {
			this.priority = presence.getPriority();
			this.status = presence.getPriority();
			this.statusMessage = presence.getStatus();
		}
	}

	public boolean hasImage() {
		return image != null;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public boolean usesAlternateAvatar() {
		return alternateAvatar;
	}

	public VCard getVCard() {
		return vCard;
	}

	public void setVCard(VCard card) {
		this.vCard = card;
		if (card != null) {
			card.setUser(this);
		}
	}

	public boolean hasPhoneHome() {
		return hasText(getPhoneHome());
	}

	public String getPhoneHome() {
		return vCard == null ? null : vCard.getPhoneHome();
	}

	public boolean hasPhoneMobile() {
		return hasText(getPhoneMobile());
	}

	public String getPhoneMobile() {
		return vCard == null ? null : vCard.getPhoneMobile();
	}

	public boolean hasPhoneOffice() {
		return hasText(getPhoneOffice());
	}

	public String getPhoneOffice() {
		return vCard == null ? null : vCard.getPhoneOffice();
	}

	private static boolean hasText(String s) {
		return s != null && s.trim().length() > 0;
	}

	public boolean isAllowCall() {
		return allowCall;
	}

	public void setAllowCall(boolean allowCall) {
		this.allowCall = allowCall;
	}

	public void setCallRequested(boolean callRequested) {
		this.callRequested = callRequested;
	}

	/** Whether a call request of his waits to be answered (the incoming call's popup asks). */
	public boolean hasVideoCallRequest() {
		return callRequested;
	}

	/** Whether he takes part in the call under way. */
	public boolean isInVideoCall() {
		CallSession session = VideoCallController.getActiveSession();
		return session != null && session.isParticipant(getUserId());
	}

	/** The kind of his waiting call request (1 or 2; 0 none); no message reports it. */
	public short getVideoCallType() {
		return videoCallType;
	}

	/** Whether his waiting request is for a call that already exists; no message reports it. */
	public boolean isVCallExist() {
		return vCallExist;
	}

	/** Whether the call of his waiting request has started; no message reports it. */
	public boolean isVideoCallStarted() {
		return videoCallStarted;
	}

	/** Whether he calls from the web client (the call popups are built for it); no message reports it. */
	public boolean isAppletUser() {
		return appletUser;
	}

	/** How he can be called (1, 2 and 4 may be added to a call); no message reports it. */
	public short getCallType() {
		return callType;
	}

	/** The call request of this user that waits to be shown (SeeUMainFrame sets it, MessageQueryThread shows it). */
	public ArlMsg getMessage() {
		return message;
	}

	public void setMessage(ArlMsg message) {
		this.message = message;
	}

	/** Blocked: marked so, or on the blocked users' list the server sent (ContactBook). */
	public boolean isBlocked() {
		return blocked || ContactBook.contains(getUserId());
	}

	/** A contact outside the roster: it gets no view of its own. */
	public boolean isDetached() {
		return detached;
	}

	public boolean isStarred() {
		return starred;
	}

	/** A favorite is a starred contact (the favorites lists and bar show these). */
	public boolean isFavorite() {
		return starred;
	}

	/** An ignored contact is left out of the contact lists. */
	public boolean isIgnored() {
		return ignored;
	}

	/** The kind of entry (5: one the lists of the user's own contacts leave out); 0 for a roster contact. */
	public short getType() {
		return type;
	}

	/** Whether a list of received contacts may still offer him (not yet in the roster). */
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** The kind of entry as the favorites bar reads it (0 and 5 are drawn grayed out): {@link #getType()}. */
	public short getRoleType() {
		return getType();
	}

	/** Whether his client has a camera (the favorites bar draws a camera); no message reports it. */
	public boolean hasCamera() {
		return camera;
	}

	public javax.swing.ImageIcon getImageIcon() {
		return image == null ? null : new javax.swing.ImageIcon(image);
	}

	/** The name the contact lists sort by. */
	public String getSortName() {
		return getDisplayName();
	}

	public Image getPicture() {
		return getImage();
	}

	/** The id the server knows the user by (block and unblock lists). */
	public String getIdentifier() {
		return getUserId();
	}

	/** Keeps the contact's card in the local store. */
	public void save() {
		if (vCard != null) {
			LocalStorage.getInstance().saveObject(0, getUserId(), vCard.getRevisionNumber(), vCard);
		}
	}

	public synchronized void register(Contact view) {
		if (view != null && !views.contains(view)) {
			views.add(view);
		}
	}

	public synchronized void unregister(Contact view) {
		views.remove(view);
	}

	/** Brings the text of every view of the contact up to date. */
	public void refresh() {
		Contact[] current;
		synchronized (this) {
			current = views.toArray(new Contact[views.size()]);
		}
		for (int i = 0; i < current.length; i++) {
			current[i].refreshDisplayText();
		}
	}
}
