/*
 * Shows one group as a titled, framed list of contacts. The constructor places a title label at
 * the top of this panel and a bordered inner panel holding a ContactList, and fills that list with
 * the given users. All later calls go to that one list: selection, checked-state queries, language
 * refresh and per-user data updates. Most of them catch any exception, print it and return a
 * fallback. destroy releases the list and drops every reference, after which mContactList is null.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GroupListView extends JPanel {
    /**
     * The single ContactList behind every selection, language and data-update call. It is placed
     * inside mTopPanel rather than directly in this panel, and destroy sets it to null.
     */
    private ContactList mContactList = null;
    private JPanel mTopPanel = null;
    /**
     * Colour of the one-pixel line border drawn around mTopPanel and so around the contact list.
     */
    private static final Color mSelectedColorLine = new Color(190, 201, 217);
    private Contact2[] mUsersArray = null;
    private MessengerLabel lblTitle = null;
    /**
     * Table of three strings built once at class load. Entries 0 and 1 are used as BorderLayout
     * constraints in the constructor, and entry 2 is the value getApplicationKey returns.
     */
    private static final String[] strings;
    
    static {
        // Each entry is built the same way: every character of a literal is XOR-ed with a key that
        // cycles through five values, and the result is interned.
        final String[] s = new String[3];
        final int n = 0;
        final char[] charArray = "".toCharArray();
        final int length = charArray.length;
        int i = 0;
        final char[] array = charArray;
        int length2;
        for (length2 = length; length2 > i; ++i) {
            final char c = array[i];
            int n2 = 0;
            // The key depends only on the character's position modulo 5. For example, index 7
            // gives 7 % 5 = 2 and is XOR-ed with 5, and index 10 gives 0 and is XOR-ed with 4.
            switch (i % 5) {
                case 0: {
                    n2 = 4;
                    break;
                }
                case 1: {
                    n2 = 73;
                    break;
                }
                case 2: {
                    n2 = 5;
                    break;
                }
                case 3: {
                    n2 = 13;
                    break;
                }
                default: {
                    n2 = 29;
                    break;
                }
            }
            array[i] = (char)(c ^ n2);
        }
        // Interning makes equal strings share one instance for the constraint and key lookups.
        s[n] = new String(array).intern();
        final int n3 = 1;
        final char[] charArray2 = "".toCharArray();
        final int length3 = charArray2.length;
        int j = 0;
        final char[] array2 = charArray2;
        int length4;
        for (length4 = length3; length4 > j; ++j) {
            final char c3 = array2[j];
            int n4 = 0;
            switch (j % 5) {
                case 0: {
                    n4 = 4;
                    break;
                }
                case 1: {
                    n4 = 73;
                    break;
                }
                case 2: {
                    n4 = 5;
                    break;
                }
                case 3: {
                    n4 = 13;
                    break;
                }
                default: {
                    n4 = 29;
                    break;
                }
            }
            array2[j] = (char)(c3 ^ n4);
        }
        s[n3] = new String(array2).intern();
        final int n5 = 2;
        final char[] charArray3 = "".toCharArray();
        final int length5 = charArray3.length;
        int k = 0;
        final char[] array3 = charArray3;
        int length6;
        for (length6 = length5; length6 > k; ++k) {
            final char c5 = array3[k];
            int n6 = 0;
            switch (k % 5) {
                case 0: {
                    n6 = 4;
                    break;
                }
                case 1: {
                    n6 = 73;
                    break;
                }
                case 2: {
                    n6 = 5;
                    break;
                }
                case 3: {
                    n6 = 13;
                    break;
                }
                default: {
                    n6 = 29;
                    break;
                }
            }
            array3[k] = (char)(c5 ^ n6);
        }
        s[n5] = new String(array3).intern();
        strings = s;
    }

    /**
     * 构造函数
     *
     * @param text    String
     * @param usersArray Contact2[]
     */
    public GroupListView(String text, String s, Contact2[] usersArray) {
        // All construction runs inside one try. If any step throws, the trace is printed and the
        // panel stays only partly built, with later fields still null.
        try {
            mUsersArray = usersArray;
            this.setLayout(new BorderLayout());
            this.setOpaque(false);
            // Leaves an inset of 8 pixels above and below and 10 pixels left and right around the
            // title and the framed list.
            this.setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
            mTopPanel = new JPanel(new BorderLayout(1, 1));
            mTopPanel.setBorder(BorderFactory.createLineBorder(mSelectedColorLine, 1));
            mTopPanel.setOpaque(false);
            // getApplicationKey only reads the static table, which the class initializer has
            // already filled, so calling it from the constructor is fine.
            this.lblTitle = new MessengerLabel(text, s, this.getApplicationKey());
            this.lblTitle.setFont(Theme.DEFAULT_FONT);
            this.lblTitle.setForeground(Color.black);
            this.lblTitle.setPreferredSize(new Dimension(100, 20));
            this.add(this.lblTitle, strings[0]);
            mContactList = new ContactList(false, false);
            // The same constraint string, strings[1], is used twice: once to place the list inside
            // mTopPanel and once to place mTopPanel inside this panel.
            mTopPanel.add(mContactList, strings[1]);
            // The list is filled only after it has been created and attached, so
            // showContactsResults works on the component that is actually displayed.
            mContactList.showContactsResults(usersArray);
            this.add(mTopPanel, strings[1]);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * setCheckContactListener
     *
     * @param checkContact CheckContactListener
     */
    public void setCheckContactListener(CheckContactListener checkContact) {
        try {
            mContactList.setCheckContactListener(checkContact);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * isAllContactsChecked
     *
     * @return boolean
     */
    public boolean isAllContactsChecked() {
        // If the list throws, this returns false, so a failure looks the same as "not every
        // contact checked".
        try {
            return mContactList.isAllContactsChecked();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * selectAll
     */
    public void selectAll() {
        try {
            mContactList.selectAll();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * deselectAll
     */
    public void deselectAll() {
        try {
            mContactList.deselectAll();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * getSelectedUsers
     *
     * @return ArrayList
     */
    public ArrayList getSelectedUsers() {
        // On failure this falls through to a new empty ArrayList instead of null, so callers can
        // always iterate the result.
        try {
            return mContactList.getSelectedUsers();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return new ArrayList();
    }

    /**
     * selectUsers
     *
     * @param usersArray Contact2[]
     */
    public void selectUsers(Contact2[] usersArray) {
        // Unlike the neighbouring methods, a failure here is swallowed without printing anything.
        try {
            mContactList.selectUsers(usersArray);
        }
        catch (Exception ex) {
        }
    }

    /**
     * applyLanguage
     */
    public void applyLanguage() {
        try {
            // The list is refreshed first. Then every direct child that implements
            // LanguageListener gets the application key, and then the list is refreshed again if
            // it is present. With a null list the first call throws straight to the catch, so no
            // child is updated.
            mContactList.applyLanguage();
            for (int i = 0; i < this.getComponentCount(); ++i) {
                Component component = this.getComponent(i);
                // Only direct children of this panel are checked. The contact list sits inside
                // mTopPanel, so it is reached only through the explicit applyLanguage calls.
                if (component instanceof LanguageListener) {
                    ((LanguageListener) component).changeLanguage(this.
                            getApplicationKey());
                }
            }
            if (mContactList != null) {
                mContactList.applyLanguage();
                return;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * getApplicationKey
     *
     * @return String
     */
    public String getApplicationKey() {
        // Returns the same interned string for every instance, because it comes from the static
        // table.
        return strings[2];
    }

    /**
     * userDataChanged
     *
     * @param serial String
     */
    public void userDataChanged(String serial) {
        try {
            // The null check makes this a no-op after destroy, and any exception from the list is
            // dropped silently.
            if (mContactList != null) {
                mContactList.userDataChanged(serial);
                return;
            }
        }
        catch (Exception ex) {
      }
    }

    /**
     * destroy
     */
    public void destroy() {
        // Destroys the list before dropping the references. A second call finds mContactList null
        // and only clears the other fields again.
        try {
            if (mContactList != null) {
                mContactList.destroy();
                mContactList = null;
            }
            mTopPanel = null;
            mUsersArray = null;
            lblTitle = null;
        }
        catch (Exception ex) {
      }
    }
}
