/*
 * Builds the recipient side of a video-message panel: a "send to" caption, add-email, add-phone
 * and remove buttons, a recipients list and a personal-message text area, all placed by absolute
 * bounds whenever the panel is resized. Contacts move between a shared ViewContacts roster and the
 * recipients list: adding takes them out of the roster and records them in mRemovedAddUsers, and
 * removing hands them back to the roster. updateControlls reads the parent's window type, recorder
 * state and reply/forward flags to decide which buttons show, who is listed and whether the
 * message can be edited. The getters read the list and the text area back, and
 * getMessageInformation gathers their results into a MessageState. The constructor runs init
 * before updateControlls and updateToolTips, because both use the controls that init creates.
 */
package arel.vod;

import arel.ContactView;
import arel.ContactsArray;
import arel.ImageResources;
import arel.SeeUApplication;
import arel.ViewContacts;
import arel.Contact;
import arel.LocaleRegistry;
import arel.ui.MessengerLabel;
import arel.ui.ROptionalTextArea;
import arel.ui.RecorderButton;
import arel.ui.Theme;

import arel.registry.SentMessageHistoryItem;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

/**
 * The static handle and get methods near the end let code outside this class's private scope
 * trigger the click handlers and read the roster, the Remove button, the recipients list and the
 * cursor.
 */
public class VodInformationPanel extends VodPanel implements StreamListener
{
    /**
     * Nested list component that holds the chosen recipients. It is created in init and destroyed
     * and nulled in destroyPanel, so every method that uses it is wrapped in try/catch or checks
     * it for null first.
     */
    private VodInformationPanel$RecipientsList mVODRecipientsList;
    private ROptionalTextArea mPersonalMessage;
    private MessengerLabel lblSendTo;
    /**
     * Resource key of the current caption. updateLabelSendTo reloads the caption from this key
     * when it is called with null text and key, so the key must already be set before such calls;
     * init sets it to strings[5].
     */
    private String mLabelSendToTextKey;
    private RecorderButton mRemoveButton;
    private RecorderButton mAddEmailButton;
    private RecorderButton mAddPhoneButton;
    /**
     * Roster the user picks contacts from. It is supplied later through setViewContacts and stays
     * null until then; several branches of updateControlls check it for null before use.
     */
    private ViewContacts mViewContacts;
    /**
     * Editable state of the personal message, saved at the end of window types 1, 2 and 3. It is
     * restored by the last switch in updateControlls for recorder state 6 when neither reply nor
     * forward is set.
     */
    private boolean mPersonalMessageTextBoxEnableBefore;
    /**
     * Contacts moved from the roster into the recipients list, keyed by contact id. The map is
     * created on the first add and loses entries on remove. updateControlls writes its contents
     * back into the roster and then clears it.
     */
    private Hashtable<String, Contact> mRemovedAddUsers;
    /**
     * Set to 3 in the constructor and read only through getRosterType.
     */
    private short mRosterType;
    /**
     * Caption colour and font, both assigned once in the static initializer.
     */
    public static Color mCaptionForeground;
    public static Font mCaptionFont;
    private static Cursor mHandCursor;
    /**
     * Table of 22 text values filled by the static initializer. Its entries are used by index as
     * resource keys, fallback captions, message prefixes and a resource path.
     */
    private static final String[] strings;

    /**
     * Resets every field, then builds the children and applies the state-dependent setup and the
     * tooltips. An exception during setup is printed and leaves the panel partly built.
     */
    public VodInformationPanel(VodMessage vodMessage)
    {
        super(vodMessage);
        mVODRecipientsList = null;
        mRemoveButton = null;
        mAddEmailButton = null;
        mAddPhoneButton = null;
        lblSendTo = null;
        mLabelSendToTextKey = null;
        mPersonalMessage = null;
        mViewContacts = null;
        mPersonalMessageTextBoxEnableBefore = true;
        mRemovedAddUsers = null;
        mRosterType = 3;
        try
        {
            super.setBackground(Color.BLACK);
            // With a null layout the children get no position until onComponentResized sets their
            // bounds.
            super.setLayout(null);
            // Must run before the two calls below, because they use the buttons, the list and the
            // text area that init creates.
            init();
            updateControlls();
            updateToolTips();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Clears the children and the moved-contacts map, unregisters the roster from the application
     * before destroying it, destroys the recipients list and drops the references. Errors are
     * swallowed, so super.destroyPanel still runs.
     */
    @Override
    public void destroyPanel()
    {
        try
        {
            removeAll();
            if (mRemovedAddUsers != null)
                mRemovedAddUsers.clear();
            mRemovedAddUsers = null;
            if (mViewContacts != null)
            {
                SeeUApplication.getInstance().removeClonedView(mViewContacts);
                mViewContacts.destroy();
            }
            mViewContacts = null;
            if (mVODRecipientsList != null)
                mVODRecipientsList.destroy();
            mVODRecipientsList = null;
            mRemoveButton = null;
            mAddEmailButton = null;
            mAddPhoneButton = null;
        }
        catch (Exception exception) { }
        super.destroyPanel();
    }

    /**
     * Sets the "send to" caption. Non-null text and key replace the stored key. The caption is
     * then looked up by the stored key and falls back to strings[10] when it is missing or blank.
     * A positive count puts strings[8] + count + strings[9] in front of it; for example, a count
     * of 3 gives strings[8] + "3" + strings[9] followed by the label.
     */
    public void updateLabelSendTo(int recipientCount, String text, String textKey)
    {
        try
        {
            // Both arguments must be non-null to switch the key. Passing nulls only refreshes the
            // count under the current key, which is how the add and remove handlers call it.
            if (text != null && textKey != null)
            {
                lblSendTo.setText(text);
                lblSendTo.setTextKey(textKey, getApplicationKey());
                mLabelSendToTextKey = textKey;
            }
            String label = langAppServer.getString(mLabelSendToTextKey, getApplicationKey());
            if (label == null || label.trim().length() == 0)
                label = strings[10];
            if (recipientCount > 0)
                label = label.replaceFirst("", strings[8] + recipientCount + strings[9]);
            lblSendTo.setText(label);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Returns every contact now in the recipients list. It returns null when the list is missing
     * or the call throws, and the three getters below follow the same pattern for ooVoo contacts,
     * email contacts and plain email addresses.
     */
    public ArrayList getVODContactList()
    {
        ArrayList arraylist = null;
        try
        {
            arraylist = mVODRecipientsList.getContactsInView();
        }
        catch (Exception exception) { }
        return arraylist;
    }

    public ArrayList getVODOoVooContactList()
    {
        ArrayList arraylist = null;
        try
        {
            arraylist = mVODRecipientsList.getOoVooContactsInView();
        }
        catch (Exception exception) { }
        return arraylist;
    }

    public ArrayList getVODEmailContactList()
    {
        ArrayList arraylist = null;
        try
        {
            arraylist = mVODRecipientsList.getEmailContactsInView();
        }
        catch (Exception exception) { }
        return arraylist;
    }

    /**
     * Plain email addresses held by the list. addressatsExist falls back to this when the contact
     * list is empty, and getMessageInformation stores it as the recipients.
     */
    public ArrayList getVODEMailList()
    {
        ArrayList arraylist = null;
        try
        {
            arraylist = mVODRecipientsList.getEmails();
        }
        catch (Exception exception) { }
        return arraylist;
    }

    /**
     * Subject taken from the recipients list, falling back to strings[17] when it is null or
     * blank. A null list throws inside the try, so the method returns null.
     */
    public String getVODEmailSubject()
    {
        String s = null;
        try
        {
            s = mVODRecipientsList.getEMailSubject();
            if (s == null || s.trim().length() == 0)
                s = strings[17];
        }
        catch (Exception exception) { }
        return s;
    }

    /**
     * Language chosen in the recipients list, falling back to the language server's current
     * language when it is blank. A null list gives null.
     */
    public String getVODEmailLanguage()
    {
        String s = null;
        try
        {
            s = mVODRecipientsList.getEMailLanguage();
            if (s == null || s.trim().length() == 0)
                s = langAppServer.getLanguage();
        }
        catch (Exception exception) { }
        return s;
    }

    /**
     * Returns the message text. Null or blank text is returned unchanged. If the trimmed,
     * lowercased text starts with strings[0] or strings[2], the trimmed text is returned with a
     * leading part cut off. Otherwise text the area does not mark as entered by the user becomes
     * an empty string.
     */
    public String getVODPersonalMessage()
    {
        String s = null;
        try
        {
            s = mPersonalMessage.getText();
            if (s == null)
                return s;
            if (s.trim().length() <= 0)
                return s;
            String s1 = s.trim().toLowerCase();
            if (s1.startsWith(strings[0]) || s1.startsWith(strings[2]))
            {
                // Strip the known prefix from the message
                int i = 0;
                // The checks run in order and a later match wins. A strings[1] match sets the cut
                // length, a strings[0] match resets it to 0, and a strings[2] match sets it to
                // that prefix's length. So text matching strings[2] loses strings[2].length()
                // leading characters.
                if (s1.startsWith(strings[1]))
                    i = strings[1].length();
                if (s1.startsWith(strings[0]))
                    i = 0;
                if (s1.startsWith(strings[2]))
                    i = strings[2].length();
                // The cut is taken from the trimmed original, not from the lowercased copy, so the
                // returned text keeps its case.
                s = s.trim().substring(i);
                return s;
            }
            if (!mPersonalMessage.wasEnteredMessage())
                s = "";
        }
        catch (Exception exception) { }
        return s;
    }

    /**
     * Builds a new MessageState from the getters: ooVoo contacts become the attachments, email
     * contacts the contacts, plain emails the recipients, the subject the title, the language the
     * sender and the personal message the text. Each getter swallows its own errors, so a field
     * can end up null instead of this call failing.
     */
    public MessageState getMessageInformation()
    {
        MessageState messageState = new MessageState();
        messageState.setAttachments(getVODOoVooContactList());
        messageState.setContacts(getVODEmailContactList());
        messageState.setRecipients(getVODEMailList());
        messageState.setTitle(getVODEmailSubject());
        messageState.setSender(getVODEmailLanguage());
        messageState.setText(getVODPersonalMessage());
        return messageState;
    }

    public void setVODPersonalMessage(String personalMessage)
    {
        try
        {
            // Null, empty and whitespace-only input all count as having no message.
            boolean hasMessage = personalMessage != null && personalMessage.trim().length() != 0;
            if (hasMessage)
            {
                // The text key is cleared first so that the typed text is shown on its own, and
                // the area is then marked as entered so getVODPersonalMessage returns it.
                mPersonalMessage.setTextKey(null, null);
                mPersonalMessage.setText(personalMessage);
                mPersonalMessage.setEnteredMessage(true);
            }
            else
            {
                // With no message the area goes back to its optional text built from strings[3]
                // and strings[4].
                mPersonalMessage.setOptionalTextParameters(strings[3], strings[4], getApplicationKey());
            }
        }
        catch (Exception exception) { }
    }

    /**
     * Stores the roster and removes from it every contact already in the recipients list, so no
     * one is offered twice. The list then becomes the roster's external event listener. If the
     * list is not built yet, only the reference is stored.
     */
    public void setViewContacts(ViewContacts viewContacts)
    {
        try
        {
            mViewContacts = viewContacts;
            if (mVODRecipientsList == null)
                return;
            ArrayList arraylist = mVODRecipientsList.getContactsInView();
            if (arraylist != null)
            {
                for (int i = 0; i < arraylist.size(); i++)
                {
                    Contact item = (Contact)arraylist.get(i);
                    mViewContacts.removeUser(item.getContact().getId());
                }

            }
            if (mViewContacts != null)
                mViewContacts.setExternalJabberEventListener(mVODRecipientsList);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Handles the roster's add action and ignores any other action. The selected contacts, taken
     * as clones, go into the recipients list. Only if the list accepts them are they recorded in
     * mRemovedAddUsers and removed from the roster; the caption count and the parent toolbar are
     * then refreshed.
     */
    public void onContactListOperationEvent(boolean isAddButton)
    {
        try
        {
            if (!isAddButton)
                return;
            ContactsArray contacts = mViewContacts.getSelectedContactsAndCloned();
            if (!mVODRecipientsList.addContacts(contacts))
                return;
            for (int i = 0; i < contacts.size(); i++)
            {
                // The map is created on the first added contact and kept from then on.
                if (mRemovedAddUsers == null)
                    mRemovedAddUsers = new Hashtable<String, Contact>();
                Contact contact = contacts.getContact(i);
                // The first Contact recorded for an id is kept, so adding the same id again does
                // not replace it.
                if (!mRemovedAddUsers.containsKey(contact.getId()))
                    mRemovedAddUsers.put(contact.getId(), contact);
                mViewContacts.removeUser(contact.getId());
            }

            updateLabelSendTo(mVODRecipientsList.getRecipientsCount(), null, null);
            mVodParent.updateToolbar();
        }
        catch (Exception exception) { }
    }

    /**
     * Returns true when the id is not yet in the recipients table model. With no list, table or
     * model it defaults to true, and a lookup that throws also leaves it true.
     */
    public boolean canAddUserToList(String id)
    {
        boolean canAdd = true;
        try
        {
            if (mVODRecipientsList == null || VodInformationPanel$RecipientsList.getTable(mVODRecipientsList) == null || VodInformationPanel$RecipientsList.getTable(mVODRecipientsList).getModel() == null)
                return canAdd;
            canAdd = !((RecipientsListModel)VodInformationPanel$RecipientsList.getTable(mVODRecipientsList).getModel()).containsContact(id);
        }
        catch (Exception exception) { }
        return canAdd;
    }

    /**
     * Refreshes the caption count and the parent toolbar after contacts were added to the list.
     */
    public void onAddedContactsEvent()
    {
        try
        {
            updateLabelSendTo(mVODRecipientsList.getRecipientsCount(), null, null);
            mVodParent.updateToolbar();
        }
        catch (Exception exception) { }
    }

    /**
     * Returns the removed contacts to the roster and drops them from mRemovedAddUsers. It then
     * refreshes the toolbar and closes the parent's drawer if it is open. A null list does
     * nothing, and an exception is printed.
     */
    private void onRemoveContactsEvent(ArrayList contacts)
    {
        try
        {
            if (contacts == null)
                return;
            for (int i = 0; i < contacts.size(); i++)
            {
                Contact contact = (Contact)contacts.get(i);
                if (mRemovedAddUsers != null)
                    mRemovedAddUsers.remove(contact.getId());
                mViewContacts.addUser(contact);
            }

            mVodParent.updateToolbar();
            if (mVodParent.isDrawerOpened())
                mVodParent.toggleDockWindow();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Returns true when the list holds at least one contact or, failing that, at least one plain
     * email address. Null lists count as empty.
     */
    public boolean addressatsExist()
    {
        boolean exist = false;
        try
        {
            ArrayList contacts = getVODContactList();
            if (contacts == null || contacts.isEmpty())
                contacts = getVODEMailList();
            if (contacts == null || contacts.isEmpty())
                exist = false;
            else
                exist = true;
        }
        catch (Exception exception) { }
        return exist;
    }

    /**
     * Removes the selected rows and turns each returned ContactView or Contact into its inner
     * contact. It passes these to onRemoveContactsEvent, refreshes the caption count and disables
     * Remove. Entries of any other type are skipped.
     */
    private void onRemoveClicked()
    {
        try
        {
            ArrayList arraylist = mVODRecipientsList.onRemoveItems();
            if (arraylist != null)
            {
                ArrayList arraylist1 = new ArrayList();
                int i = 0;
                // Index loop written as a do/while with a break. It stops once i reaches the size,
                // so an empty result passes an empty list on.
                do
                {
                    if (i >= arraylist.size())
                        break;
                    Object obj = arraylist.get(i);
                    if (obj instanceof ContactView)
                        arraylist1.add(((ContactView)obj).getContact().getContact());
                    else if (obj instanceof Contact)
                        arraylist1.add(((Contact)obj).getContact());
                    i++;
                }
                while (true);
                onRemoveContactsEvent(arraylist1);
            }
            updateLabelSendTo(mVODRecipientsList.getRecipientsCount(), null, null);
            mRemoveButton.setEnabled(false);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Adds the children in this order: caption, add-email, add-phone, remove, recipients list and
     * message area. Exceptions are swallowed, so a failure partway leaves the later fields null,
     * and later calls then fail inside their own try blocks.
     */
    private void init()
    {
        try
        {
            lblSendTo = new MessengerLabel();
            // The caption starts as strings[7] with key strings[5], and that key is also stored so
            // later count refreshes can reload it.
            lblSendTo.setText(strings[7]);
            lblSendTo.setTextKey(strings[5], getApplicationKey());
            mLabelSendToTextKey = strings[5];
            lblSendTo.setForeground(Color.WHITE);
            add(lblSendTo);
            // The add-email icon is loaded from the path in strings[6], relative to this class. If
            // the resource is missing, the null URL makes the ImageIcon constructor throw, the
            // catch swallows it, and the remaining controls are not built.
            URL resource = VodInformationPanel.class.getResource(strings[6]);
            Image image1 = (new ImageIcon(resource)).getImage();
            mAddEmailButton = new RecorderButton(null, image1);
            mAddEmailButton.addActionListener(new InformationPanelFirstAction(this));
            add(mAddEmailButton);
            URL url = ImageResources.getUrl(ImageResources.ADD_PHONE_ICON);
            Image image2 = (new ImageIcon(url)).getImage();
            mAddPhoneButton = new RecorderButton(null, image2);
            mAddPhoneButton.addActionListener(new InformationPanelSecondAction(this));
            // Add-phone starts disabled, and so does Remove a few lines below. onRemoveClicked
            // disables Remove again after each removal.
            mAddPhoneButton.setEnabled(false);
            add(mAddPhoneButton);
            URL url1 = ImageResources.getUrl(ImageResources.REMOVE_ICON);
            Image image3 = (new ImageIcon(url1)).getImage();
            mRemoveButton = new RecorderButton(null, image3);
            mRemoveButton.addActionListener(new InformationPanelThirdAction(this));
            mRemoveButton.setEnabled(false);
            add(mRemoveButton);
            mVODRecipientsList = new VodInformationPanel$RecipientsList(this);
            // Drag and drop on the list is set up only when the parent supports it.
            if (mVodParent.dragAndDropSupported())
                mVODRecipientsList.initDnD();
            add(mVODRecipientsList);
            // The area is built with the same optional-text parameters that setVODPersonalMessage
            // restores for a blank message.
            mPersonalMessage = new ROptionalTextArea(strings[3], strings[4], getApplicationKey());
            mPersonalMessage.setBackground(background1);
            mPersonalMessage.setCaretColor(Theme.TEXT_COLOR);
            mPersonalMessage.setForeground(Theme.TEXT_COLOR);
            // A line border in the background colour around 2/1/1/1 pixels of inner padding.
            mPersonalMessage.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(background1), BorderFactory.createEmptyBorder(2, 1, 1, 1)));
            mPersonalMessage.setFont(Theme.DEFAULT_FONT);
            add(mPersonalMessage);
        }
        catch (Exception exception) { }
    }

    private void onAddEmailClicked()
    {
        try
        {
            // The list handles adding email addresses; an exception is printed.
            mVODRecipientsList.onAddEmails();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private void onAddMobilePhoneClicked()
    {
        try
        {
            // The list handles adding a mobile phone; an exception is printed.
            mVODRecipientsList.onAddMobilePhone();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    // Adjusts recipients, buttons and the personal message to the window type and recorder state
    public void updateControlls()
    {
        try
        {
            // Does nothing when the message is not valid. The outer switch picks window type 1 to
            // 4 and the inner switch picks the recorder state. A last switch on recorder state
            // then sets editability for states 5, 6 and 7 and overrides what the window branch
            // set.
            if (!isMessageValid()) return;
            int recorderState = mVodParent.getRecorderState();
            byte windowType = getWindowType();
            boolean reply = mVodParent.isReply();
            boolean forward = mVodParent.isForward();
            mVodParent.back();
            switch (windowType)
            {
            // Window type 1, recorder state 1 hides all three buttons. Plain view lists only the
            // author and shows the parent's message read-only. Reply also lists the author but
            // adds the strings[13] prefix and allows editing. Forward returns the author to the
            // roster, adds the strings[14] prefix, empties the list and allows editing.
            case 1:
                switch (recorderState)
                {
                case 1:
                    mRemoveButton.setVisible(false);
                    mAddEmailButton.setVisible(false);
                    mAddPhoneButton.setVisible(false);
                    if (!reply && !forward)
                    {
                        if (mUserAuthor != null && mViewContacts != null)
                            mViewContacts.removeUser(mUserAuthor.getId());
                        if (mRemovedAddUsers != null)
                        {
                            // Writes mRemovedAddUsers back into the roster, skipping the author by
                            // case-insensitive id, then clears the map so the next call starts
                            // empty. The branches below repeat this step.
                            for (Iterator iterator = mRemovedAddUsers.values().iterator(); iterator.hasNext();)
                            {
                                Contact contact = (Contact)iterator.next();
                                if (mUserAuthor == null)
                                    mViewContacts.addUser(contact);
                                else if (!mUserAuthor.getId().equalsIgnoreCase(contact.getId()))
                                    mViewContacts.addUser(contact);
                            }

                            mRemovedAddUsers.clear();
                        }
                        mVODRecipientsList.addContact(new Contact(mUserAuthor.getContact(), true));
                        // A count of 0 leaves out the count prefix, so the caption is just the
                        // text found under key strings[11], or strings[10] if none is found.
                        updateLabelSendTo(0, strings[16], strings[11]);
                        mPersonalMessage.setText(mVodParent.getPesronalMessage());
                        mPersonalMessage.setEditable(false);
                        mRemoveButton.setVisible(false);
                    } else
                    if (reply)
                    {
                        mVODRecipientsList.addContact(new Contact(mUserAuthor.getContact(), true));
                        if (mUserAuthor != null && mViewContacts != null)
                            mViewContacts.removeUser(mUserAuthor.getId());
                        if (mRemovedAddUsers != null)
                        {
                            for (Iterator iterator1 = mRemovedAddUsers.values().iterator(); iterator1.hasNext();)
                            {
                                Contact contact1 = (Contact)iterator1.next();
                                if (mUserAuthor == null)
                                    mViewContacts.addUser(contact1);
                                else if (!mUserAuthor.getId().equalsIgnoreCase(contact1.getId()))
                                    mViewContacts.addUser(contact1);
                            }

                            mRemovedAddUsers.clear();
                        }
                        // Reply shows the parent's message after the strings[13] prefix, and
                        // getVODPersonalMessage later cuts off a matching prefix.
                        mPersonalMessage.setText((new StringBuilder(String.valueOf(strings[13]))).append(mVodParent.getPesronalMessage()).toString());
                        mPersonalMessage.setEditable(true);
                        updateLabelSendTo(mVODRecipientsList.getRecipientsCount(), strings[12], strings[15]);
                        mRemoveButton.setVisible(true);
                        mAddEmailButton.setVisible(true);
                        mAddPhoneButton.setVisible(true);
                    } else
                    if (forward)
                    {
                        if (mUserAuthor != null && mViewContacts != null)
                            mViewContacts.addUser(mUserAuthor);
                        if (mRemovedAddUsers != null)
                        {
                            for (Iterator iterator2 = mRemovedAddUsers.values().iterator(); iterator2.hasNext();)
                            {
                                Contact contact2 = (Contact)iterator2.next();
                                if (mUserAuthor == null)
                                    mViewContacts.addUser(contact2);
                                else if (!mUserAuthor.getId().equalsIgnoreCase(contact2.getId()))
                                    mViewContacts.addUser(contact2);
                            }

                            mRemovedAddUsers.clear();
                        }
                        mPersonalMessage.setText((new StringBuilder(String.valueOf(strings[14]))).append(mVodParent.getPesronalMessage()).toString());
                        mPersonalMessage.setEditable(true);
                        // Forward starts with an empty list, so the count passed to the caption is
                        // 0 and no count prefix appears.
                        mVODRecipientsList.clearRecipientsList();
                        updateLabelSendTo(mVODRecipientsList.getRecipientsCount(), strings[12], strings[15]);
                        mRemoveButton.setVisible(true);
                        mAddEmailButton.setVisible(true);
                        mAddPhoneButton.setVisible(true);
                    }
                    break;

                // States 5 and 6 only change editability here. The last switch applies the same
                // for state 5 and may use the saved value for state 6.
                case 5:
                    mPersonalMessage.setEditable(false);
                    break;

                case 6:
                    mPersonalMessage.setEditable(true);
                    break;
                }
                // When back() returns true, the list is reset to just the author and the author is
                // taken out of the roster, after whatever the state branch did.
                boolean flag = mVodParent.back();
                if (flag)
                {
                    mVODRecipientsList.clearRecipientsList();
                    mVODRecipientsList.addContact(new Contact(mUserAuthor.getContact(), true));
                    if (mUserAuthor != null && mViewContacts != null)
                        mViewContacts.removeUser(mUserAuthor.getId());
                }
                // Saved for the recorder-state-6 case in the last switch.
                mPersonalMessageTextBoxEnableBefore = mPersonalMessage.isEditable();
                break;

            // Window type 2 handles recorder state 2 like type 1 does: the message is editable
            // only for reply or forward. Plain view shows only the author with the buttons hidden.
            // Reply lists the author behind the strings[13] prefix. Forward returns the author to
            // the roster, uses the strings[14] prefix and empties the list.
            case 2:
                switch (recorderState)
                {
                case 2:
                    mPersonalMessage.setEditable(reply || forward);
                    if (!reply && !forward)
                    {
                        if (mUserAuthor != null && mViewContacts != null)
                            mViewContacts.removeUser(mUserAuthor.getId());
                        if (mRemovedAddUsers != null)
                        {
                            for (Iterator iterator3 = mRemovedAddUsers.values().iterator(); iterator3.hasNext();)
                            {
                                Contact contact3 = (Contact)iterator3.next();
                                if (mUserAuthor == null)
                                    mViewContacts.addUser(contact3);
                                else if (!mUserAuthor.getId().equalsIgnoreCase(contact3.getId()))
                                    mViewContacts.addUser(contact3);
                            }

                            mRemovedAddUsers.clear();
                        }
                        mRemoveButton.setVisible(false);
                        mAddEmailButton.setVisible(false);
                        mAddPhoneButton.setVisible(false);
                        mVODRecipientsList.addContact(new Contact(mUserAuthor.getContact(), true));
                        updateLabelSendTo(0, strings[16], strings[11]);
                        mPersonalMessage.setText(mVodParent.getPesronalMessage());
                    } else
                    if (reply)
                    {
                        mRemoveButton.setVisible(true);
                        mAddEmailButton.setVisible(true);
                        mAddPhoneButton.setVisible(true);
                        mVODRecipientsList.addContact(new Contact(mUserAuthor.getContact(), true));
                        if (mRemovedAddUsers != null)
                        {
                            for (Iterator iterator4 = mRemovedAddUsers.values().iterator(); iterator4.hasNext();)
                            {
                                Contact contact4 = (Contact)iterator4.next();
                                if (mUserAuthor == null)
                                    mViewContacts.addUser(contact4);
                                else if (!mUserAuthor.getId().equalsIgnoreCase(contact4.getId()))
                                    mViewContacts.addUser(contact4);
                            }

                            mRemovedAddUsers.clear();
                        }
                        mPersonalMessage.setText((new StringBuilder(String.valueOf(strings[13]))).append(mVodParent.getPesronalMessage()).toString());
                        updateLabelSendTo(mVODRecipientsList.getRecipientsCount(), strings[12], strings[15]);
                    } else
                    if (forward)
                    {
                        if (mUserAuthor != null && mViewContacts != null)
                            mViewContacts.addUser(mUserAuthor);
                        if (mRemovedAddUsers != null)
                        {
                            for (Iterator iterator5 = mRemovedAddUsers.values().iterator(); iterator5.hasNext();)
                            {
                                Contact contact5 = (Contact)iterator5.next();
                                if (mUserAuthor == null)
                                    mViewContacts.addUser(contact5);
                                else if (!mUserAuthor.getId().equalsIgnoreCase(contact5.getId()))
                                    mViewContacts.addUser(contact5);
                            }

                            mRemovedAddUsers.clear();
                        }
                        mRemoveButton.setVisible(true);
                        mAddEmailButton.setVisible(true);
                        mAddPhoneButton.setVisible(true);
                        mPersonalMessage.setText((new StringBuilder(String.valueOf(strings[14]))).append(mVodParent.getPesronalMessage()).toString());
                        mVODRecipientsList.clearRecipientsList();
                        updateLabelSendTo(mVODRecipientsList.getRecipientsCount(), strings[12], strings[15]);
                    }
                    break;
                }
                // When back() returns true this branch also hides the three buttons, which window
                // type 1 does not do.
                boolean flag1 = mVodParent.back();
                if (flag1)
                {
                    mRemoveButton.setVisible(false);
                    mAddEmailButton.setVisible(false);
                    mAddPhoneButton.setVisible(false);
                    mVODRecipientsList.clearRecipientsList();
                    mVODRecipientsList.addContact(new Contact(mUserAuthor.getContact(), true));
                    if (mUserAuthor != null && mViewContacts != null)
                        mViewContacts.removeUser(mUserAuthor.getId());
                }
                mPersonalMessageTextBoxEnableBefore = mPersonalMessage.isEditable();
                break;

            // Window type 3 uses the parent's history item type. Types 2 and 3 make the message
            // editable. Any other type makes it editable only when forwarding, and the buttons
            // show only then.
            case 3:
                if (recorderState == 3)
                {
                    int historyItemType = mVodParent.getSentHistoryItemType();
                    switch (historyItemType)
                    {
                    case 2:
                    case 3:
                        mPersonalMessage.setEditable(true);
                        break;

                    default:
                        if (forward)
                        {
                            mRemoveButton.setVisible(true);
                            mAddEmailButton.setVisible(true);
                            mAddPhoneButton.setVisible(true);
                        } else
                        {
                            mRemoveButton.setVisible(false);
                            mAddEmailButton.setVisible(false);
                            mAddPhoneButton.setVisible(false);
                        }
                        mPersonalMessage.setEditable(forward);
                        break;
                    }
                    // When not forwarding, and only once a roster is attached, the list is rebuilt
                    // from the parent's addressats and the history item's email addresses. Null
                    // addressats are skipped, and each listed one is removed from the roster.
                    if (!forward)
                    {
                        if (mViewContacts != null)
                        {
                            mVODRecipientsList.clearRecipientsList();
                            Contact addressats[] = mVodParent.getAddressats();
                            if (addressats != null && addressats.length > 0)
                            {
                                for (int k = 0; k < addressats.length; k++)
                                {
                                    Contact addressat = addressats[k];
                                    if (addressat != null)
                                    {
                                        mVODRecipientsList.addContact(new Contact(addressat.getContact(), true));
                                        mViewContacts.removeUser(addressat.getId());
                                    }
                                }

                            }
                            SentMessageHistoryItem sentmessagehistoryitem = mVodParent.getSentHistoryItem();
                            if (sentmessagehistoryitem != null)
                            {
                                ArrayList arraylist1 = sentmessagehistoryitem.getEmailList();
                                if (arraylist1 != null)
                                {
                                    for (int l = 0; l < arraylist1.size(); l++)
                                        mVODRecipientsList.addEmail((String)arraylist1.get(l));

                                }
                            }
                            // History item type 1 hides the three buttons again, even if the
                            // earlier switch showed them.
                            historyItemType = mVodParent.getSentHistoryItemType();
                            switch (historyItemType)
                            {
                            case 1:
                                mRemoveButton.setVisible(false);
                                mAddEmailButton.setVisible(false);
                                mAddPhoneButton.setVisible(false);
                                break;
                            }
                            // An editable area goes through setVODPersonalMessage, so a blank
                            // message falls back to the optional text. A read-only area gets the
                            // raw text.
                            if (mPersonalMessage.isEditable())
                                setVODPersonalMessage(mVodParent.getPesronalMessage());
                            else
                                mPersonalMessage.setText(mVodParent.getPesronalMessage());
                        }
                    } else
                    {
                        // Forward empties the list, uses the strings[14] prefix and sets the
                        // caption with a count of 0.
                        mVODRecipientsList.clearRecipientsList();
                        mPersonalMessage.setText((new StringBuilder(String.valueOf(strings[14]))).append(mVodParent.getPesronalMessage()).toString());
                        updateLabelSendTo(mVODRecipientsList.getRecipientsCount(), strings[12], strings[15]);
                    }
                } else
                if (recorderState == 6)
                {
                    int historyItemType = mVodParent.getSentHistoryItemType();
                    switch (historyItemType)
                    {
                    case 2:
                    case 3:
                        mPersonalMessage.setEditable(true);
                        break;

                    default:
                        // Recorder state 6 here only sets editability: types 2 and 3 are editable,
                        // any other type only when forwarding.
                        mPersonalMessage.setEditable(forward);
                        break;
                    }
                }
                mPersonalMessageTextBoxEnableBefore = mPersonalMessage.isEditable();
                break;

            // Window type 4 fills the area from the parent only when the user has not typed
            // anything, and locks it only in recorder state 1. It does not update the saved
            // editable state.
            case 4:
                if (!mPersonalMessage.wasEnteredMessage())
                    mPersonalMessage.setText(mVodParent.getPesronalMessage());
                if (recorderState == 1)
                    mPersonalMessage.setEditable(false);
                else
                    mPersonalMessage.setEditable(true);
                break;
            }
            // States 5 and 7 lock the area. State 6 unlocks it for reply or forward and otherwise
            // restores mPersonalMessageTextBoxEnableBefore. Example: window type 3, state 6,
            // history type 1, no forward sets it read-only and saves false, so this switch keeps
            // it read-only.
            switch (recorderState)
            {
            case 5:
            case 7:
                mPersonalMessage.setEditable(false);
                break;

            case 6:
                if (reply || forward)
                    mPersonalMessage.setEditable(true);
                else
                    mPersonalMessage.setEditable(mPersonalMessageTextBoxEnableBefore);
                break;
            }
            repaint();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Absolute layout. The caption is fixed at 178x20. Three 30x26 buttons sit at the right edge,
     * 40 px apart, with Remove rightmost. The list runs from y 31 to height-34 and the message
     * area takes the bottom 31 px. For a 400x200 panel, Remove is at x 370, the list is 399x135
     * and the area starts at y 170.
     */
    @Override
    protected void onComponentResized(ComponentEvent event)
    {
        try
        {
            int height = getHeight();
            int width = getWidth();
            lblSendTo.setBounds(1, 10, 178, 20);
            mRemoveButton.setBounds(width - 30, 2, 30, 26);
            mAddPhoneButton.setBounds(width - 70, 2, 30, 26);
            mAddEmailButton.setBounds(width - 110, 2, 30, 26);
            mVODRecipientsList.setBounds(1, 31, width - 1, height - 65);
            mPersonalMessage.setBounds(1, height - 30, width - 1, 31);
        }
        catch (Exception exception) { }
    }

    @Override
    public void applyLanguage()
    {
        // Reloads the message area's text for the application key and then refreshes the button
        // tooltips.
        try
        {
            mPersonalMessage.getText();
            if (mPersonalMessage != null)
                mPersonalMessage.changeLanguage(getApplicationKey());
            updateToolTips();
        }
        catch (Exception exception) { }
    }

    /**
     * Tooltips come from the keys strings[18] and strings[19] and fall back to strings[20] and
     * strings[21] when missing or blank. Only the Remove and add-email buttons get tooltips here.
     */
    private void updateToolTips()
    {
        try
        {
            String s = langAppServer.getString(strings[18], getApplicationKey());
            if (s == null || s.trim().length() == 0)
                s = strings[20];
            mRemoveButton.setToolTipText(s);
            s = langAppServer.getString(strings[19], getApplicationKey());
            if (s == null || s.trim().length() == 0)
                s = strings[21];
            mAddEmailButton.setToolTipText(s);
        }
        catch (Exception exception) { }
    }

    /**
     * Runs the add-email handler for the given panel; the two methods below do the same for
     * add-phone and remove.
     */
    static void handleFirstAction(VodInformationPanel p)
    {
        p.onAddEmailClicked();
    }

    static void handleSecondAction(VodInformationPanel p)
    {
        p.onAddMobilePhoneClicked();
    }

    static void handleThirdAction(VodInformationPanel p)
    {
        p.onRemoveClicked();
    }

    /**
     * The get methods from here on hand out private state of the given panel without any checks,
     * so they return null after destroyPanel.
     */
    static short getRosterType(VodInformationPanel p)
    {
        return p.mRosterType;
    }

    static ViewContacts getViewContacts(VodInformationPanel p)
    {
        return p.mViewContacts;
    }

    static RecorderButton getRemoveButton(VodInformationPanel p)
    {
        return p.mRemoveButton;
    }

    static VodInformationPanel$RecipientsList getRecipientsList(VodInformationPanel p)
    {
        return p.mVODRecipientsList;
    }

    /**
     * Shared hand cursor set up by the static initializer.
     */
    static Cursor getHandCursor()
    {
        return mHandCursor;
    }

    // Key used to decode the string table
    private static char xorKey(int index)
    {
        // Returns one of five values chosen by the index modulo 5, so the sequence repeats every
        // five characters; index 7 gives the same value as index 2.
        switch (index % 5)
        {
        case 0:
            return 30;
        case 1:
            return 14;
        case 2:
            return 35;
        case 3:
            return 70;
        default:
            return 57;
        }
    }

    /**
     * Fills the 22-entry table, each entry by XORing every character of its literal with xorKey of
     * that character's position. It then sets the caption colour to (201, 201, 201), the caption
     * font from Theme and the hand cursor.
     */
    static 
    {
        String values[] = new String[22];
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            // intern makes entries with the same content share one String instance.
            values[0] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[1] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[2] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[3] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[4] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[5] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[6] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[7] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[8] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[9] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[10] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[11] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[12] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[13] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[14] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[15] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[16] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[17] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[18] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[19] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[20] = (new String(chars)).intern();
        }
        {
            char chars[] = "".toCharArray();
            for (int i = 0; i < chars.length; i++)
                chars[i] ^= xorKey(i);

            values[21] = (new String(chars)).intern();
        }
        // The final field is assigned once, after all 22 entries are built.
        strings = values;
        mCaptionForeground = new Color(201, 201, 201);
        mCaptionFont = Theme.CAPTION_FONT;
        // Predefined cursor type 12 is Cursor.HAND_CURSOR, which getHandCursor returns.
        mHandCursor = Cursor.getPredefinedCursor(12);
    }
}
