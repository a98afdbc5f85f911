/*
 * Wraps one Contact2 entry as a list item. It registers itself with the entry, may build a
 * ContactView for it, and rebuilds a display string from the entry's name, alias or address,
 * status and status message. That string is assembled from a thirteen-entry string table that the
 * static block builds once. Construction, clear, loadContact, refreshDisplayText and
 * getDisplayText read the shared static instanceCount: zero selects the full path (view creation,
 * alias, status suffix, status message), and non-zero takes a shorter one. Models added through
 * addContactListener are told on every refreshDisplayText, and most remaining methods hand back
 * the entry's own values.
 */
package arel;

import arel.ui.JRFrame;

public class Contact
{

	/**
	 * Takes instanceCount once into a local, so every branch uses the value from entry time. A
	 * view and the icon cache are set up only when that count is zero and the entry is not
	 * detached. The entry is then told about this wrapper and the display text is built. The entry
	 * must be non-null, because register is called on it on every path. When JRFrame.sBranchFlag
	 * is set, the static count goes up by one, so later wrappers take the non-zero paths.
	 */
	public Contact(Contact2 entry)
	{
		int count = Contact.instanceCount;
		// Resets each field before use; groupOrder starts at -1 and enabled at true until their
		// setters change them.
		contactView = null;
		contact = null;
		initialized = false;
		registry = null;
		groupRenderer = null;
		position = 0;
		groupKey = null;
		displayText = null;
		hidden = false;
		enabled = true;
		favoritesView = null;
		groupOrder = -1;
        contact = entry;
        Contact2 current = entry;
        if(count == 0)
        {
            if(!current.isDetached())
            {
                contactView = new ContactView(this);
                registry = IconCache.getInstance();
            }
            current = contact;
        }
        // Registration comes after contact is assigned and before refreshDisplayText, which reads
        // the entry; current and contact name the same entry on both paths.
        current.register(this);
        registry = IconCache.getInstance();
        // mContactListeners is filled only by addContactListener and is still empty here, so this
        // first refresh notifies no model and only builds the text.
        refreshDisplayText();
        if(JRFrame.sBranchFlag)
        {
            count++;
            instanceCount = count;
        }
    }

    /**
     * Same steps as the one-argument constructor, with three differences. The new view is marked
     * with the given cloned flag, and the icon cache is set only after registration. A non-zero
     * count flips JRFrame.sBranchFlag instead of raising instanceCount, which changes what the
     * next one-argument construction does.
     */
    public Contact(Contact2 entry, boolean cloned)
    {
		int count = Contact.instanceCount;
		contactView = null;
		contact = null;
		initialized = false;
		registry = null;
		groupRenderer = null;
		position = 0;
		groupKey = null;
		displayText = null;
		hidden = false;
		enabled = true;
		favoritesView = null;
		groupOrder = -1;
        contact = entry;
        Contact2 current = entry;
        if(count == 0)
        {
            if(!current.isDetached())
            {
                contactView = new ContactView(this);
                contactView.setCloned(cloned);
            }
            current = contact;
        }
        current.register(this);
        registry = IconCache.getInstance();
        refreshDisplayText();
        if(count != 0)
            JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
    }

	/**
	 * With a zero count it clears and drops the favorites view, the entry and the group renderer,
	 * then clears the ContactView. Any exception is swallowed, including the one thrown when
	 * construction built no view, so the method then just returns. After a zero-count clear the
	 * entry is null: delegating getters such as getId throw, and isRegistered returns false.
	 */
	public void clear()
    {
        try
        {
            if(Contact.instanceCount == 0)
            {
                if(favoritesView != null)
                    favoritesView.clear();
                favoritesView = null;
                contact = null;
                groupRenderer = null;
            }
            contactView.clear();
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    /**
     * Unregisters from the current entry first, then looks the id up in ContactRegistry and
     * registers with the found entry. If the lookup throws, the exception is swallowed after the
     * unregister, so this wrapper keeps its old entry but is no longer registered with it. The
     * display text is not rebuilt here.
     */
    public void loadContact(String id)
    {
        try
        {
            contact.unregister(this);
            contact = ContactRegistry.getInstance().findContact(id).getContact();
            if(instanceCount != 0)
            {
                contact.register(this);
                return;
            }
            if(contact == null)
                return;
            contact.register(this);
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    /**
     * getGroupOrder reports -1 until this is first called.
     */
    public void setGroup(String groupKey, short groupOrder)
    {
        this.groupKey = groupKey;
        this.groupOrder = groupOrder;
    }

    public String getGroupKey()
    {
        return groupKey;
    }

    public short getGroupOrder()
    {
        return groupOrder;
    }

    /** The group he is put in when it changes (the registry's groups); his place in it stays. */
    public void setTag(String tag)
    {
        groupKey = tag;
    }

    /** His part of a group message: his jabber id. */
    public String getUserXml()
    {
        return contact.getJid();
    }

    // the entry's parts, as the video message windows ask this view for them
    public String getId() { return contact.getId(); }
    public String getUserId() { return contact.getUserId(); }
    /**
     * Returns the same value as getUserId; both read the entry's user id.
     */
    public String getLogin() { return contact.getUserId(); }
    public VCard getCard() { return contact.getVCard(); }
    public String getNickname() { return contact.getDisplayName(); }
    public java.awt.Image getPhoto() { return contact.getImage(); }
    public boolean hasImage() { return contact.hasImage(); }
    public int getStatus() { return contact.getStatus(); }

    public Contact2 getContact()
    {
        return contact;
    }

    /** The window that waits on a request about this user (his card being stored), or null. */
    public Object getDialog()
    {
        return dialog;
    }

    public void setDialog(Object dialog)
    {
        this.dialog = dialog;
    }

    /** The user's call request that waits to be shown, or null. */
    public ArlMsg getMessageQuery()
    {
        // Read from the entry on each call, not cached in this wrapper.
        return contact.getMessage();
    }

    public String getName()
    {
        return contact.getName();
    }

    public ContactView getContactView()
    {
        return contactView;
    }

    /**
     * Builds the copy through the one-argument constructor, so it registers with the same Contact2
     * entry and follows the current instanceCount path. The copy does not get this wrapper's group
     * key, order, enabled flag, dialog, renderer or listeners. Marking the copy's view as cloned
     * throws a NullPointerException out of clone when that constructor built no view.
     */
    @Override
    public Object clone()
    {
        Contact copy = new Contact(contact);
        copy.contactView.setCloned(true);
        return copy;
    }

    public void setGroupRenderer(ContactsGroupRenderer contactsgrouprenderer)
    {
        groupRenderer = contactsgrouprenderer;
    }

    public ContactsGroupRenderer getGroupRenderer()
    {
        return groupRenderer;
    }

    /** Whether he is a user of the service (not an entry for an outside address). */
    public boolean isRegistered()
    {
        // Also false once clear has dropped the entry.
        return contact != null && !contact.isExternal();
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /** Whether he is among the most called users, and how often he was called (FrequentlyCalledCollection). */
    private boolean frequentlyCalled;
    private int callCount;

    public void setFrequentlyCalled(boolean frequentlyCalled)
    {
        this.frequentlyCalled = frequentlyCalled;
    }

    public void setCallCount(int callCount)
    {
        this.callCount = callCount;
    }

    /** The models of found-friends lists that show this contact: told when it changes. */
    private final java.util.ArrayList mContactListeners = new java.util.ArrayList();

    /**
     * A model that is already present is skipped by an equality check, so each model is told only
     * once per refresh.
     */
    public void addContactListener(ImportContactsModel model)
    {
        if (!mContactListeners.contains(model))
            mContactListeners.add(model);
    }

    /**
     * Tells each added model first, then rebuilds displayText in steps, assigning the field as it
     * goes. An exception is printed and leaves displayText at whatever it last held. With a zero
     * count, an invite entry gets a short form and returns early, while other entries get a name
     * or alias, one status suffix and the status message. With a non-zero count, the display name
     * is only extended by the switch and the prefix entry.
     */
    public void refreshDisplayText()
    {
		for (int i = 0; i < mContactListeners.size(); i++)
			((ImportContactsModel) mContactListeners.get(i)).updateImportContactItem(this);
		int count = instanceCount;
        try
        {
            Contact2 current = contact;
            if(count == 0)
            {
				// A null entry leaves the text unchanged on the zero-count path; with a non-zero
				// count the getDisplayName call below throws and is caught.
				if(current == null)
                    return;
				if(current.isInvite())
                {
                    InviteContactsGroupUser user = contact.getInviteUser();
                    String address;
                    // Falls back to the entry's own address when there is no invite user or its
                    // e-mail is null or blank after trimming; for example an e-mail of only spaces
                    // uses the address.
                    if(user == null || user.email() == null || user.email().trim().length() == 0)
                        address = contact.getAddress();
                    else
                        address = user.email();
                    // Invite form is entry 1, the address, then entry 5; no status or status
                    // message is shown for invites.
                    displayText = (new StringBuilder()).append(translate[1]).append(address).append(translate[5]).toString();
                    return;
                }
            }
            displayText = current.getDisplayName();
            String name;
            // The alias is used only on the zero-count path and only when the entry has one;
            // otherwise the address is taken.
            if(count == 0 && contact.hasAlias())
                name = contact.getAlias();
            else
                name = contact.getAddress();
            int index = name.toLowerCase().indexOf("");
            if(count == 0)
            {
                if(index != -1)
                {
                    int end = name.toLowerCase().indexOf("");
                    // The name is cut only when the found position lies strictly between zero and
                    // the trimmed length.
                    if(end > 0 && end < name.trim().length())
                        name = name.substring(0, end);
                }
                // Zero-count text so far is display name, entry 7, name, entry 10; index then
                // becomes the status code, so the switch picks a status suffix.
                displayText = (new StringBuilder()).append(displayText).append(translate[7]).append(name).append(translate[10]).toString();
                index = contact.getStatus();
            }
            // Cases fall through into the following ones unless the count is zero
            switch(index)
            {
            // With a zero count exactly one suffix is added: status 7 appends only entry 12, and a
            // status with no case, say 3, adds none. With a non-zero count, entering at case 0
            // appends entries 8, 3 and 6 in that order.
            case 4:
                displayText = (new StringBuilder()).append(displayText).append(translate[4]).toString();
                if(count == 0)
                    break;

            case 7:
                displayText = (new StringBuilder()).append(displayText).append(translate[12]).toString();
                if(count == 0)
                    break;

            case 1:
                displayText = (new StringBuilder()).append(displayText).append(translate[11]).toString();
                if(count == 0)
                    break;

            case 0:
                displayText = (new StringBuilder()).append(displayText).append(translate[8]).toString();
                if(count == 0)
                    break;

            case 5:
                displayText = (new StringBuilder()).append(displayText).append(translate[3]).toString();
                if(count == 0)
                    break;

            case 2:
                displayText = (new StringBuilder()).append(displayText).append(translate[6]).toString();
                break;

            default:
                break;
            }
            String statusMessage = contact.getStatusMessage();
			// Entry 1 goes in front of the text on both paths. Only with a zero count is a
			// non-blank status message added after entries 2 and 9, followed by closing entry 5.
			String prefixed = (new StringBuilder()).append(translate[1]).append(displayText).toString();
            if(count == 0)
            {
				displayText = prefixed;
                if(statusMessage != null && statusMessage.trim().length() != 0)
                    displayText = (new StringBuilder()).append(displayText).append(translate[2]).append(translate[9]).append(statusMessage).append("").toString();
                prefixed = (new StringBuilder()).append(displayText).append(translate[5]).toString();
            }
            displayText = prefixed;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Only a zero count turns a null text into an empty string; with a non-zero count null comes
     * back if refresh failed before its first assignment.
     */
    public String getDisplayText()
    {
        String text = displayText;
        if(instanceCount == 0 && text == null)
            return "";
        return displayText;
    }

    /**
     * Joins the display name, separator entry 0 and the entry's description; a null entry or any
     * exception falls back to Object's class-name-and-hash form.
     */
    @Override
    public String toString()
    {
        try
        {
            if(contact != null)
            {
				String text = contact.getDisplayName();
                text = (new StringBuilder()).append(text).append(translate[0]).append(contact.getDescription()).append("").toString();
                return text;
            }
        }
        catch(Exception exception) { }
        return super.toString();
    }

    private ContactView contactView;
    private Contact2 contact;
    private boolean initialized;
    private IconCache registry;
    private ContactsGroupRenderer groupRenderer;
    private int position;
    private String groupKey;
    private String displayText;
    private boolean hidden;
    private boolean enabled;
    private FavoritesContactView favoritesView;
    private short groupOrder;
    private Object dialog;
    /**
     * Shared by every instance. It is read by the constructors and the methods named above to
     * choose between the zero-count path and the shorter one, and the one-argument constructor
     * raises it when JRFrame.sBranchFlag is set.
     */
    public static int instanceCount = 0;
    /** Flag the encoders (Base64Codec2) test on their alternative branch; never set. */
    public static boolean branchFlag = false;
    /**
     * Filled once by the static block and read by index in refreshDisplayText and toString, where
     * entry 1 is put in front of the text and entry 5 at its end.
     */
    private static final String[] translate;

    /**
     * Each of the thirteen entries is built the same way. The source characters are XOR-ed in
     * place with a key chosen by position mod 5 from five fixed characters, and the result is
     * interned into its slot. source, decoded and chars refer to one array, so the writes in the
     * loop are what new String(decoded) reads.
     */
    static 
    {
        String strings[] = new String[13];
        char source[] = "".toCharArray();
        char decoded[] = source;
        char chars[];
        int length = (chars = source).length;
        char index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
            char value = chars[index];
            switch(index % 5)
            {
            case 0:
                key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[0] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
            char value = chars[index];
            switch(index % 5)
            {
            case 0:
                key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[1] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
            char value = chars[index];
            switch(index % 5)
            {
            case 0:
                key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[2] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
            char value = chars[index];
            switch(index % 5)
            {
            case 0:
				key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[3] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
			char value = chars[index];
            switch(index % 5)
            {
            case 0:
				key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[4] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
			char value = chars[index];
            switch(index % 5)
            {
            case 0:
				key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[5] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
			char value = chars[index];
            switch(index % 5)
            {
            case 0:
				key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[6] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
			char value = chars[index];
            switch(index % 5)
            {
            case 0:
				key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[7] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
			char value = chars[index];
            switch(index % 5)
            {
            case 0:
				key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[8] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
			char value = chars[index];
            switch(index % 5)
            {
            case 0:
				key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[9] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
			char value = chars[index];
            switch(index % 5)
            {
            case 0:
				key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[10] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
			char value = chars[index];
            switch(index % 5)
            {
            case 0:
				key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[11] = (new String(decoded)).intern();
        source = "".toCharArray();
        decoded = source;
        length = (chars = source).length;
        index = '\0';
        do
        {
            char key = index;
            if(length <= index)
                break;
			char value = chars[index];
            switch(index % 5)
            {
            case 0:
				key = '\025';
                break;

            case 1:
				key = '2';
                break;

            case 2:
				key = '\003';
                break;

            case 3:
				key = 'R';
                break;

            default:
				key = 'L';
                break;
            }
            chars[index] = (char)(value ^ key);
			index++;
        } while(true);
        strings[12] = (new String(decoded)).intern();
        // The table is assigned only after all thirteen slots are filled, and class initialization
        // finishes before any instance method can read it.
        translate = strings;
    }
}
