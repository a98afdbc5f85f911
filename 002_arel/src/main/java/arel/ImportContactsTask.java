package arel;

import arel.ui.Theme;

import java.util.ArrayList;

class ImportContactsTask extends ManagedThread {
    final ImportContacts contacts;

    ImportContactsTask(ImportContacts contacts, String name, CheckDialog listener) {
        super(name, listener);
        this.contacts = contacts;
    }

    @Override // arel.ManagedThread
    public void run() {
        try {
            ContactRegistry contactRegistry = ContactRegistry.getInstance();
            if (this.contacts.mLastSelectionAck != null) {
                if (!this.contacts.mLastSelectionAck.isEmpty()) {
                    contactRegistry.addContacts(this.contacts.mLastSelectionAck);
                    UsageTracker.track(54, this.contacts.mLastSelectionAck.size());
                    this.contacts.mLastSelectionAck.clear();
                    this.contacts.mLastSelectionAck = null;
                }
            }
            if (this.contacts.mLastSelectionNoAck != null) {
                if (!this.contacts.mLastSelectionNoAck.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < this.contacts.mLastSelectionNoAck.size(); i++) {
                        arrayList.add((EmailRequestItem) this.contacts.mLastSelectionNoAck.get(i));
                    }
                    String userName = contactRegistry.getAccount().getUserName();
                    String eMailSubject = this.contacts.mEMailInviteMessageConfiguration.getEMailSubject();
                    String eMailText = this.contacts.mEMailInviteMessageConfiguration.getEMailText();
                    String invitationLanguage = this.contacts.mEMailInviteMessageConfiguration.getInvitationLanguage();
                    this.contacts.mBtnInvite.setEnabled(false);
                    if (this.contacts.mCursor == null) {
                        this.contacts.mCursor = this.contacts.getCursor();
                    }
                    this.contacts.setCursor(Theme.WAIT_CURSOR);
                    if (arrayList == null) {
                        return;
                    }
                    if (arrayList.isEmpty()) {
                        return;
                    }
                    if (this.contacts.mSelectedEmailItems == null) {
                        this.contacts.mSelectedEmailItems = new ArrayList();
                    } else {
                        this.contacts.mSelectedEmailItems.clear();
                    }
                    ArrayList arrayList3 = new ArrayList();
                    ArrayList arrayList4 = new ArrayList();
                    short inviteType = this.contacts.mEMailInviteMessageConfiguration.getInviteType();
                    this.contacts.mIMInvitationsNumber = 0;
                    this.contacts.mSocialNetworkInvitationsNumber = 0;
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        EmailRequestItem emailRequestItem = (EmailRequestItem) arrayList.get(i2);
                        int category = ServeTypeFormatter.getInviteCategory(emailRequestItem.mServeType);
                        switch (category) {
                            case 1:
                                if (emailRequestItem.mEmail != null) {
                                    if (inviteType == 1) {
                                        this.contacts.mSelectedEmailItems.add(arrayList.get(i2));
                                    } else {
                                        arrayList3.add(emailRequestItem.mEmail);
                                    }
                                    this.contacts.mEmailInvitationNumber++;
                                }
                                break;
                            case 2:
                                this.contacts.mSocialNetworkInvitationsNumber++;
                                arrayList4.add(emailRequestItem);
                                break;
                            case 3:
                                this.contacts.mIMInvitationsNumber++;
                                arrayList4.add(emailRequestItem);
                                break;
                            default:
                                break;
                        }
                    }
                    if (this.contacts.mEmailInvites == null) {
                        this.contacts.mEmailInvites = new ArrayList();
                    } else {
                        this.contacts.mEmailInvites.clear();
                    }
                    if (!arrayList3.isEmpty()) {
                        SimpleRequest simpleRequest = new SimpleRequest(this, ImportContacts._access$1300(), userName, arrayList3, eMailSubject, eMailText, invitationLanguage, (byte) 0);
                        this.contacts.mEmailInvites.add(simpleRequest);
                    }
                    if (!arrayList4.isEmpty()) {
                        SocialInviteRequest socialInviteRequest = new SocialInviteRequest(this, getOwner(), userName, arrayList4, eMailSubject, eMailText, invitationLanguage, true);
                        this.contacts.mEmailInvites.add(socialInviteRequest);
                    }
                    if (arrayList3 != null) {
                        arrayList3.clear();
                    }
                    if (arrayList4 != null) {
                        arrayList4.clear();
                    }
                    // send the first request; the rest follow from the queue
                    if (!this.contacts.mEmailInvites.isEmpty()) {
                        DownloadManager.getInstance().send((ActionHandler2) this.contacts.mEmailInvites.remove(0));
                    } else {
                        this.contacts.success();
                    }
                    return;
                }
            }
            this.contacts.onCloseClick();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
