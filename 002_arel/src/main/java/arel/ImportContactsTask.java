/*
 * Background task for the import-contacts wizard: it adds the selected user IDs as contacts, then
 * sorts the selected invite items into email addresses and social/IM items, builds up to two
 * invitation requests from them and sends the first. The wizard object holds all shared state; the
 * lists read here are consumed, and the counters and request queue filled here stay on it. If
 * neither list has items, the wizard is closed instead. Exceptions are printed and the task
 * returns.
 */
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
            // Adding contacts also reports the count to the usage tracker; the list is then
            // cleared and set to null, so a later run adds nothing.
            if (this.contacts.mOOVOOUsersIDToAdd != null) {
                if (!this.contacts.mOOVOOUsersIDToAdd.isEmpty()) {
                    contactRegistry.addContacts(this.contacts.mOOVOOUsersIDToAdd);
                    UsageTracker.track(54, this.contacts.mOOVOOUsersIDToAdd.size());
                    this.contacts.mOOVOOUsersIDToAdd.clear();
                    this.contacts.mOOVOOUsersIDToAdd = null;
                }
            }
            if (this.contacts.mEmailItemsToInvite != null) {
                if (!this.contacts.mEmailItemsToInvite.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < this.contacts.mEmailItemsToInvite.size(); i++) {
                        arrayList.add((EmailRequestItem) this.contacts.mEmailItemsToInvite.get(i));
                    }
                    // The account name and the panel's subject, text and language are read once
                    // and shared by both requests built below.
                    String userName = contactRegistry.getAccount().getUserName();
                    String eMailSubject = this.contacts.mInvitingContactsPanel.getEMailSubject();
                    String eMailText = this.contacts.mInvitingContactsPanel.getEMailText();
                    String invitationLanguage = this.contacts.mInvitingContactsPanel.getInvitationLanguage();
                    // Disables Next and shows the wait cursor; the current cursor is saved only
                    // when none was stored, so repeated runs keep the first one.
                    this.contacts.btnNext.setEnabled(false);
                    if (this.contacts.mDefaultCursor == null) {
                        this.contacts.mDefaultCursor = this.contacts.getCursor();
                    }
                    this.contacts.setCursor(Theme.WAIT_CURSOR);
                    if (arrayList == null) {
                        return;
                    }
                    if (arrayList.isEmpty()) {
                        return;
                    }
                    // The address list and request queue are emptied and reused when they already
                    // exist; the IM and social counters restart at zero for this run.
                    if (this.contacts.mVodEmailAddressList == null) {
                        this.contacts.mVodEmailAddressList = new ArrayList();
                    } else {
                        this.contacts.mVodEmailAddressList.clear();
                    }
                    ArrayList arrayList3 = new ArrayList();
                    ArrayList arrayList4 = new ArrayList();
                    short inviteType = this.contacts.getInviteType();
                    this.contacts.mIMInvitationsNumber = 0;
                    this.contacts.mSocialNetworkInvitationsNumber = 0;
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        EmailRequestItem emailRequestItem = (EmailRequestItem) arrayList.get(i2);
                        // Items are routed by the category derived from their serve type: category
                        // 1 counts only when an email is present, 2 and 3 both go to the social
                        // request and differ only in which counter they raise, anything else is
                        // skipped. For example, under invite type 0, one category-1 item with an
                        // address plus one category-2 and one category-3 item give one address and
                        // two social items.
                        int category = ServeTypeFormatter.getInviteCategory(emailRequestItem.mServeType);
                        switch (category) {
                            case 1:
                                if (emailRequestItem.mEmail != null) {
                                    // Invite type 1 keeps the whole item on the wizard's address
                                    // list; any other type collects only the address for the
                                    // simple request.
                                    if (inviteType == 1) {
                                        this.contacts.mVodEmailAddressList.add(arrayList.get(i2));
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
                    if (this.contacts.mRequestItemsToInvite == null) {
                        this.contacts.mRequestItemsToInvite = new ArrayList();
                    } else {
                        this.contacts.mRequestItemsToInvite.clear();
                    }
                    // At most two requests are queued, the simple one first and then the social
                    // one, each only when its list is non-empty.
                    if (!arrayList3.isEmpty()) {
                        SimpleRequest simpleRequest = new SimpleRequest(this, ImportContacts.getOpenWizard(), userName, arrayList3, eMailSubject, eMailText, invitationLanguage, (byte) 0);
                        this.contacts.mRequestItemsToInvite.add(simpleRequest);
                    }
                    if (!arrayList4.isEmpty()) {
                        SocialInviteRequest socialInviteRequest = new SocialInviteRequest(this, getOwner(), userName, arrayList4, eMailSubject, eMailText, invitationLanguage, true);
                        this.contacts.mRequestItemsToInvite.add(socialInviteRequest);
                    }
                    if (arrayList3 != null) {
                        arrayList3.clear();
                    }
                    if (arrayList4 != null) {
                        arrayList4.clear();
                    }
                    // send the first request; the rest follow from the queue
                    if (!this.contacts.mRequestItemsToInvite.isEmpty()) {
                        DownloadManager.getInstance().send((ActionHandler2) this.contacts.mRequestItemsToInvite.remove(0));
                    } else {
                        // Nothing was queued, for instance when every item was category 1 under
                        // invite type 1, so the wizard succeeds at once.
                        this.contacts.success();
                    }
                    return;
                }
            }
            // Reached when both lists were null or empty, including after contacts were added with
            // no items to invite.
            this.contacts.onCloseClick();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
