/*
 * Wraps a contacts list component in a bordered, scrollable Swing panel and forwards most calls to
 * it. Many of those calls check for null first, because destroy clears the reference. Every
 * constructor goes through init, which either adopts the list passed in or creates a new one,
 * links it back to this view through setView, and places it inside a scroll pane's viewport.
 * View-state changes and selection events go out to listener lists that may be null, and firing
 * while a list is null or empty does nothing. Methods that call the contacts list without a null
 * check expect it to be set, so they must not run after destroy.
 */
package arel;

import arel.registry.Registry;
import arel.ui.JRScrollPane;
import arel.ui.Theme;
import arel.ui.UserChangeListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A UI class which combines: JPanel with a border,
 * solid color background, and JabberContactsList
 * which displays the roster contacts.
 *
 */
public class ViewContacts extends JPanel {
    /**
     * The contacts list that almost every method here delegates to; set by the first constructor
     * or by init, and set to null by destroy and finalize.
     */
    private JabberContactsList mContactTable = null;
    private JRScrollPane scrollPane = null;
    /**
     * ContactViewListener objects read by fireItemStateChanged; a null list is treated the same as
     * an empty one.
     */
    private ArrayList mStateListeners = null;
    /**
     * ContactSelectionListener2 objects, created on the first addGroupSelectListener call; that
     * method refuses an entry already present, so each listener is called once per event.
     */
    private ArrayList mGroupListeners = null;
    private UserChangeListener mExternalListener = null;
    /**
     * Holds the flag passed to init; it stays false for the no-argument constructor and for the
     * constructor that takes an existing list.
     */
    boolean isMainRoster = false;
    
    /**
     * setView runs before init, so init's null check finds the list already set and does not
     * create a second one.
     */
    public ViewContacts(JabberContactsList contactsTable) {
        mContactTable = contactsTable;
        mContactTable.setView(this);
        init(false);
    }

    public void openOnlineGroups()
    {
        if(mContactTable!=null)
            mContactTable.openOnlineGroups();
    }
    
    /**
     * Leaves mContactTable null so that init creates a fresh list, with the main-roster flag
     * false.
     */
    public ViewContacts() {
        init(false);
    }
    
    public ViewContacts(boolean isMainRoster) {
        init(isMainRoster);
    }
    
    public void setContactListUpdateListener(ContactListUpdateListener contactListUpdateListener)
    {
        if(mContactTable!=null)
            mContactTable.setContactListUpdateListener(contactListUpdateListener);
    }
    
    public void removeContactListUpdateListener()
    {
        if(mContactTable!=null)
            mContactTable.removeContactListUpdateListener();
    }

    /**
     * Any exception thrown while clearing the list is swallowed, so callers get no signal of
     * failure.
     */
    public void clear()
    {
        try
        {
            if(mContactTable!=null)
                mContactTable.clear();
        }
        catch(Exception e)
        {
        }
    }
    
    
    /**
     * Tears down in order: panel children first, then the list's contents and update listener,
     * then the matching hash entry, and finally both list objects. The view must not be used for
     * list operations afterwards.
     */
    public void destroy()
    {
        try
        {
            this.removeAll(); // remove components
            
            if(mContactTable != null)
            {
                mContactTable.clear();
                
                removeContactListUpdateListener();
                // The hash entry is keyed by the decimal string of the list's hashCode; the object
                // it returns is destroyed as well after mContactTable is released.
                JabberContactsList contactsListBackLink = (JabberContactsList) JabberContactsList.removeFromContactListHash("" + mContactTable.hashCode()); // remove from backlink
                JabberContactsList.contactListHashSizeDump();
                mContactTable.destroy();
                mContactTable.destroyDefaultActionListener();
                mContactTable = null;

                contactsListBackLink.destroy();
                contactsListBackLink.destroyDefaultActionListener();
                contactsListBackLink = null;
                
            }
            // Dropping the scroll pane and all listener references lets them be collected; any
            // exception along the way is ignored, so teardown may stop partway through.
            scrollPane = null;

            if(mStateListeners != null)
                mStateListeners.clear();
            mStateListeners = null;
            
            if(mGroupListeners != null)
                mGroupListeners.clear();
            mGroupListeners = null;
            
            mExternalListener = null;
        }
        catch(Exception e)
        {
            //ignore
        }
    }
    
    
    /**
     * No null check here, so this must be called while the list exists, that is before destroy.
     */
    public void setDefaultActionListener(DefaultActionCallback defaultActionListener)
    {
        this.mContactTable.setDefaultActionListener(defaultActionListener);
    }
    
    public void destroyDefaultActionListener()
    {
        if(mContactTable!=null)
            mContactTable.destroyDefaultActionListener();
    }
    
    public JabberContactsList getJabberContactsList()
    {
        return mContactTable;
    }
    
    /**
     * Sets the UserChangeListener to be notified when user's properties change.
     *
     * @param l the listener to notify
     */
    public void setExternalJabberEventListener(UserChangeListener l) {
        mExternalListener = l;
    }
    
    /**
     * Updates the list entry first, then notifies the external listener, then repaints so the row
     * shows the new priority; all exceptions are dropped.
     */
    public final void priorityChanged(String jid) {
        try {
            mContactTable.priorityChanged(jid);

            if (mExternalListener != null) {
                mExternalListener.userPriorityChanged(jid);
            }

            mContactTable.repaint();
        } catch (Exception e) {
        }
    }

    /**
     * Same three steps as priorityChanged, using the list's priorityChanged call to refresh the
     * entry but notifying userVCardChanged instead.
     */
    public final void vcardChanged(String jid) {
        try {
            mContactTable.priorityChanged(jid);

            if (mExternalListener != null) {
                mExternalListener.userVCardChanged(jid);
            }

            mContactTable.repaint();
        } catch (Exception e) {
        }
    }
    
    public void setFavoritesView(boolean favoriteView)
    {
        mContactTable.setFavoritesView(favoriteView);
    }
    
    public void setRosterView(boolean bOutOfRosterView, short idRosterView)
    {
        mContactTable.setRosterView(bOutOfRosterView, idRosterView);
    }
    
    /**
     * Builds the panel: the tree background colour, a BorderLayout, and a JRScrollPane whose
     * viewport shows the contacts list. Exceptions are printed and the panel is left partly built.
     */
    private void init(boolean isMainRoster) {
      try {
        this.isMainRoster = isMainRoster;

        // Creates a list only when no constructor supplied one, so a list passed to the
        // constructor is kept.
        if (mContactTable == null) {
            mContactTable = new JabberContactsList();
            mContactTable.setView(this);
        }

        setBackground(Theme.TREE_BACKGROUND_COLOR);

        setLayout(new BorderLayout());
        scrollPane = new JRScrollPane();
        scrollPane.getViewport().setBackground(Color.BLACK);
        // The list is handed the scroll pane as its scroll-bar controller before it is placed in
        // that pane's viewport.
        mContactTable.setScrollBarController(scrollPane);
        scrollPane.getViewport().add(mContactTable);
        this.add(scrollPane, "");
        // Two one-pixel line borders stacked: the theme border colour outside and black inside,
        // giving a two-pixel frame.
        scrollPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Theme.BORDER_COLOR, 1),
                BorderFactory.createLineBorder(Color.BLACK, 1)));
      } catch (Exception ex) {
          ex.printStackTrace();
      }
    }
    
    public JRScrollPane getScrollPane() {
        return scrollPane;
    }
    
    // view states: 0 = small icons, 1 = large icons, 2 = detail
    public void setSmallIconState()
    {
        mContactTable.changeViewState((byte) 0);
        fireItemStateChanged((short) 0);
    }
    
    /**
     * Each state setter changes the list first and then sends the same code to the listeners; for
     * example, setLargeIconState sends 1 to both.
     */
    public void setLargeIconState()
    {
        mContactTable.changeViewState((byte) 1);
        fireItemStateChanged((short) 1);
    }
    
    public void setDetailState()
    {
        mContactTable.changeViewState((byte) 2);
        fireItemStateChanged((short) 2);
    }
    
    public void search(String str)
    {
        if(mContactTable!=null)
            mContactTable.search(str);
    }
    
    public void searchStarted()
    {
        if(mContactTable!=null)
            mContactTable.searchStarted();
    }
    
    public void searchEnded()
    {
        if(mContactTable!=null)
            mContactTable.searchEnded();
    }
    
    /**
     * The int is narrowed to short, so values outside the short range wrap around; for example,
     * 65537 arrives as 1.
     */
    public void sort(int value)
    {
        mContactTable.changeSortType((short)value);
    }
    
    public void showFrequentlyCalled(boolean flag)
    {
        mContactTable.showFrequentlyCalled(flag);
    }

    /**
     * Unlike its neighbours this catches and prints exceptions, including the one thrown when the
     * list is null.
     */
    public void hideActionButtons(boolean hide) {
      try {
          mContactTable.hideActionButtons(hide);
      } catch (Exception ex) {
          ex.printStackTrace();
      }
    }
    
    public void removeUser(String key)
    {
        if(mContactTable!=null)
            mContactTable.onUserRemoved(key);
    }
    
    /**
     * Returns null both when the list is gone and whenever the list itself returns null.
     */
    public Contact removeEmailContact(String groupName, String email_name)
    {
        if(mContactTable!=null)
            return mContactTable.onEmailContactRemoved(groupName, email_name);
        
        return null;
    }
    
    public Contact findEmailContact(String groupName, String email_name)
    {
        if(mContactTable!=null)
            return mContactTable.findEmailContact(groupName, email_name);
        
        return null;
    }
    
    /**
     * Routes a contact by type. A contact that is an invite and has an invite user goes to the
     * email-contact path; every other contact goes to the ordinary incoming-user path. A null
     * contact is ignored.
     */
    public void addUser(Contact newUser) {
      try {
        if (newUser == null) {
            return;
        }
        if (mContactTable != null) {
            if(newUser.getContact().isInvite() && newUser.getContact().getInviteUser() != null)
            {
                mContactTable.onIncommingEmailContact(newUser);
            }
            else
            {
                mContactTable.onIncommingUser(newUser);
            }
        }
      } catch (Exception ex) {
      }
    }

    /**
     * Builds a lookup id from jid and the registry's domain name, then returns the first contact
     * in the list's group array whose jid equals it, ignoring case. Returns null when nothing
     * matches, or when any step throws, for example on a null jid.
     */
    public Contact getUser(String jid) {
        try {
            String fullJid = "";
            if (jid.indexOf("") != -1) {
                fullJid = jid.substring(0, jid.indexOf(""));
            } else {
                fullJid = jid;
            }
            if (fullJid.indexOf("") == -1) {
                fullJid = fullJid + "" + Registry.getRegistry().getDomainName();
            }
            JabberContactsList jabberContactsList = mContactTable;

            Contact[] onlineRoservaedContactsAndCloned = mContactTable.getUserInGroup("");
            if (onlineRoservaedContactsAndCloned != null) {
                for (int i = 0; i < onlineRoservaedContactsAndCloned.length; i++) {
                    if (onlineRoservaedContactsAndCloned[i].getContact().getJid().equalsIgnoreCase(fullJid) )
                    {
                        return onlineRoservaedContactsAndCloned[i];
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
    
    public int getUsersCount()
    {
        return mContactTable.getUsersCount();
    }
    public int getRosterEmailUsersCount(){return mContactTable.getRosterEmailUsersCount();}
    public int getUsersWithoutUnknownCount()
    {
        return mContactTable.getUsersWithoutUnknownCount();
    }
    
    /**
     * Copies the group array into a new list in its order. Returns null, not an empty list, when
     * the array is null or has no elements.
     */
    public ArrayList getUsers() {
        ArrayList result = null;
        JabberContactsList jabberContactsList = mContactTable;
        Contact[] onlineRoservaedContactsAndCloned = mContactTable.getUserInGroup("");
        if (onlineRoservaedContactsAndCloned == null) {
            return result;
        }
        if (onlineRoservaedContactsAndCloned.length > 0) {
            for (int i = 0; i < onlineRoservaedContactsAndCloned.length; i++) {
                if (result == null) {
                    result = new ArrayList();
                }
                result.add(onlineRoservaedContactsAndCloned[i]);
            }
        }
        return result;
    }
    
    public ContactsArray getSelectedContactsAndCloned()
    {
        return mContactTable.getSelectedUsers();
    }
    
    public ContactsArray getAllContactsAndCloned()
    {
        return mContactTable.getAllContacts();
    }
    
    //listeners support
    protected void fireItemStateChanged(short state) {
        if (mStateListeners == null) {
            return;
        }
        if (mStateListeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < mStateListeners.size(); i++) {
            ContactViewListener l = (ContactViewListener) mStateListeners.get(i);
            l.setView(state);
        }
    }
    
    /**
     * Notifies every selection listener, in the order they were added, that a single contact was
     * selected.
     */
    public void fireContactSelected(Contact c)
    {
        if (mGroupListeners == null) {
            return;
        }
        if (mGroupListeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < mGroupListeners.size(); i++) {
            ContactSelectionListener2 l = (ContactSelectionListener2) mGroupListeners.get(i);
            l.contactSelected(c);
        }
    }
    
    /**
     * Overload for several contacts at once; listeners receive the whole ContactsArray in one
     * call.
     */
    public void fireContactSelected(ContactsArray arrayList)
    {
        if (mGroupListeners == null) {
            return;
        }
        if (mGroupListeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < mGroupListeners.size(); i++) {
            ContactSelectionListener2 l = (ContactSelectionListener2) mGroupListeners.get(i);
            l.contactSelected(arrayList);
        }
    }
    
    /**
     * Tells listeners that the single selected contact has been cleared.
     */
    public void fireContactUnselected()
    {
        if (mGroupListeners == null) {
            return;
        }
        if (mGroupListeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < mGroupListeners.size(); i++) {
            ContactSelectionListener2 l = (ContactSelectionListener2) mGroupListeners.get(i);
            l.contactUnselected();
        }
    }
    
    /**
     * Plural form: calls contactUnselecteds rather than contactUnselected on each listener.
     */
    public void fireContactUnselecteds()
    {
        if (mGroupListeners == null) {
            return;
        }
        if (mGroupListeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < mGroupListeners.size(); i++) {
            ContactSelectionListener2 l = (ContactSelectionListener2) mGroupListeners.get(i);
            l.contactUnselecteds();
        }
    }
    
    /**
     * Passes the selected group's name unchanged to each listener.
     */
    public void fireGroupSelected(String groupName)
    {
        if (mGroupListeners == null) {
            return;
        }
        if (mGroupListeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < mGroupListeners.size(); i++) {
            ContactSelectionListener2 l = (ContactSelectionListener2) mGroupListeners.get(i);
            l.groupSelected(groupName);
        }
    }
    
    /**
     * Tells every listener that the group selection was cleared; does nothing when no listener has
     * been added.
     */
    public void fireGroupUnselected() {
        if (mGroupListeners == null) {
            return;
        }
        if (mGroupListeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < mGroupListeners.size(); i++) {
            ContactSelectionListener2 l = (ContactSelectionListener2) mGroupListeners.get(i);
            l.groupUnselected();
        }
    }
    
    /**
     * contains uses equals, so a listener that equals one already registered is not added again.
     */
    public void addGroupSelectListener(ContactSelectionListener2 l) {
        if (mGroupListeners == null) {
            mGroupListeners = new ArrayList();
        }
        if (!mGroupListeners.contains(l)) {
            mGroupListeners.add(l);
        }
    }
    
    /**
     * Does nothing if no listener was ever added or if this one is not registered.
     */
    public void removeGroupSelectListener(ContactSelectionListener2 l) {
        if (mGroupListeners == null) {
            return;
        }
        if (mGroupListeners.contains(l)) {
            mGroupListeners.remove(l);
        }
    }
    public void applyLanguage(){}
    /**
     * Releases references only; unlike destroy, it does not clear, unregister or destroy the
     * contacts list.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            mContactTable = null;
            scrollPane = null;
            
            if(mStateListeners != null)
                mStateListeners.clear();
            mStateListeners = null;
            
            if(mGroupListeners != null)
                mGroupListeners.clear();
            mGroupListeners = null;
            
            mExternalListener = null;
        }
        catch (Exception ex)
        {
        }
    }
}
