/*
 * Builds a dark, bordered panel with no layout manager that hosts a single ContactViewList and
 * passes contact queries and removals on to it. The constructor's init sets colors and the border,
 * registers a resize adapter, creates the list with roster type 1 and this panel as its parent,
 * then sizes the list once. Later resizes reach the private resize through the static
 * package-level entry point, which stretches the list over the panel with a 5-pixel inset. The
 * accessors catch exceptions and return null or 0 instead, and close drops the list reference, so
 * later calls fall into those fallbacks.
 */
package arel;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import arel.ui.Theme;

/**
 * Panel holding the list of chat contacts.
 * The list contains functionality
 *  - add/remove users in the chat list
 */
public class ChatContactsList extends JPanel implements DisplayColorConstants, Theme {

    protected int contactHeight = 0;
    private int[] cellHeight = new int[2];

    private ContactViewList chatUsersList = null;
    private Color backColor = new Color(43, 43, 43);

    /**
     * Constructor
     */
    public ChatContactsList() {
        // A null layout means the child list is never placed automatically, so resize must set its
        // bounds explicitly.
        super(null);
        init();

    }

    /**
     * Initialize customized contact list
     */
    private void init() {
        try {
            setOpaque(true);
            setBackground(backColor);
            setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createLineBorder(Color.GRAY),
                    BorderFactory.createEmptyBorder(4, 4, 4, 4)));

            addComponentListener(new ChatContactsResizeAdapter(this));

            cellHeight[0] = 38;
            cellHeight[1] = 94;

            // define chat contact list
            chatUsersList = new ContactViewList(true);
            // set roster type
            chatUsersList.setRosterType((short) 1);
            // The list is given this panel as its parent before it is added and sized.
            chatUsersList.setParent(this);
            chatUsersList.setCustomContactViewBackground(backColor);
            add(chatUsersList);

            resize();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns chat contact list
     */
    public ContactViewList getViewContacts() {
        return chatUsersList;
    }

    /**
     * Removes contact from the chat list
     */
    public void removeContact(String userBuddy) {
        try {
            chatUsersList.removeContact(userBuddy);
            repaint();
        } catch (Exception e) {
        } // end of catch
    }

    public ArrayList<Contact> getChatUsersList() {
        try {
            // The explicit null check covers calls made after close has cleared the list,
            // returning null without going through the catch.
            if (chatUsersList == null) return null;
            return chatUsersList.getContactsInView();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns number of contacts
     */
    public int getChatUsersCount() {
        try {
            return chatUsersList.getContactInListCount();
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public ArrayList getChatSelectedContactsInList() {
        try {
            return chatUsersList.getSelectedContactsInView();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Contact list resize.
     */
    private void resize() {
        try {
            // Width comes from the preferred size but height from the current size; 5 pixels are
            // inset on each side, so a preferred width of 200 and height of 300 give bounds (5, 5,
            // 190, 290).
            int panelWidth = getPreferredSize().width;

            if (chatUsersList == null) return;
            chatUsersList.setBounds(5, 5, panelWidth - 10,
                    getHeight() - 10);

        } catch (Exception e) {
            e.printStackTrace();
        } // end of catch
    }

    /**
     * Package-level entry point that lets other classes in the package trigger the private resize.
     */
    static void resize(ChatContactsList list) {
        list.resize();
    }

    /**
     * Closes object
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } // end of try
        finally {
            // Running in finally makes the superclass finalize happen even if close throws.
            super.finalize();
        } // end of finally
    }

    /**
     * Free resources
     */
    protected void close() {
        try {
            // After this, getViewContacts returns null and the count and selection methods fall
            // into their catch blocks.
            cellHeight = null;
            chatUsersList = null;
        } // end of try
        catch (Exception ex) {
        }
    }
}
