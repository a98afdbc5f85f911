package arel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

class ContactCard
{    
    public boolean hasUser = true;
    private java.awt.Rectangle mainBounds = null;
    private Contact userCard = null;
    private InviteContactsGroupUser contact = null;
    private boolean selected = false;
    private boolean hovered = false;
    private boolean enabled = true;
    private String contactKey = null;
    private short type = (short)-1;
    private boolean locked = false;
    public boolean clickable = true;
    public static String prefNick;
    public static String prefEmail;
    public static String prefPhone;
    public static String prefStatus;
    public static String prefTitle;
    public static String prefGroup;
    private java.awt.Rectangle cardBounds = null;
    public boolean cardPressed = false;
    private static Image cardIconSmallNormal = null;
    private static Image cardIconSmallHover = null;
    private static Image cardIconSmallPressed = null;
    private static Image cardIconLargeNormal = null;
    private static Image cardIconLargePressed = null;
    private static Image cardIconLargeHover = null;
    private java.awt.Rectangle avatarBounds = null;
    public boolean avatarPressed = false;
    private static Image avatarIconSmallNormal = null;
    private static Image avatarIconSmallPressed = null;
    private static Image avatarIconSmallHover = null;
    private static Image avatarIconLargeNormal = null;
    private static Image avatarIconLargePressed = null;
    private static Image avatarIconLargeHover = null;
    private java.awt.Rectangle statusBounds = null;
    public boolean statusPressed = false;
    private static Image statusIconSmallNormal = null;
    private static Image statusIconSmallPressed = null;
    private static Image statusIconSmallHover = null;
    private static Image statusIconLargeNormal = null;
    private static Image statusIconLargePressed = null;
    private static Image statusIconLargeHover = null;
    private java.awt.Rectangle actionBounds = null;
    public boolean actionPressed = false;
    private static Image actionIconSmallNormal = null;
    private static Image actionIconSmallPressed = null;
    private static Image actionIconSmallHover = null;
    private static Image actionIconLargeNormal = null;
    private static Image actionIconLargePressed = null;
    private static Image actionIconLargeHover = null;
    private static Image defaultAvatar = null;
    private static Image badgeIcon = null;
    
    private static final String[] lookupStrings = new String[] {
decode(""), 
decode(""), 
decode(""), 
decode(""), 
decode(""), 
decode(""), 
decode(""), 
decode(""), 
decode(""), 
decode(""), 
decode(""), 
decode(""), 
decode(""), 
decode("")};
    
    // Default labels until loadSettings() replaces them
    static
    {
        prefNick = lookupStrings[11];
        prefEmail = lookupStrings[9];
        prefPhone = lookupStrings[4];
        prefStatus = lookupStrings[1];
        prefTitle = lookupStrings[0];
        prefGroup = lookupStrings[7];
    }
    
    /**
     * Restores an encoded string by XOR-ing each character with a repeating five-value key.
     */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 35;
                    break;
                case 3:
                    key = 118;
                    break;
                default:
                    key = 23;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    /**
     * Initializes the ContactCard instance.
     * 
     * Constructs the card wrapper using a full Contact object.
     * Shared icon images are loaded when they are not loaded yet.
     * 
     * @param userCard The Contact object associated with this card.
     * @param key The unique identifier key for the contact.
     * @param type The type/category of the contact.
     */
    public ContactCard(Contact userCard, String key, short type)
    {        
        this.userCard = userCard;
        contactKey = key;
        this.type = type;
        hasUser = true;
        
        try
        {
            if (cardIconSmallNormal == null)
            {
                BufferedImage icons = ImageIO.read(ImageResources.getResource(ImageResources.CARD_ICONS_SMALL));
                cardIconSmallNormal = icons.getSubimage(0, 0, 18, 18);
                cardIconSmallHover = icons.getSubimage(36, 0, 18, 18);
                cardIconSmallPressed = icons.getSubimage(18, 0, 18, 18);
                icons = null;
            }
            if (cardIconLargeNormal == null)
            {
                BufferedImage icons = ImageIO.read(ImageResources.getResource(ImageResources.CARD_ICONS_LARGE));                
                cardIconLargeNormal = icons.getSubimage(0, 0, 26, 26);
                cardIconLargePressed = icons.getSubimage(52, 0, 26, 26);
                cardIconLargeHover = icons.getSubimage(26, 0, 26, 26);
                icons = null;
            }
            if (avatarIconSmallNormal == null)
            {
                BufferedImage icons = ImageIO.read(ImageResources.getResource(ImageResources.AVATAR_ICONS_SMALL));                                
                avatarIconSmallNormal = icons.getSubimage(0, 0, 18, 18);
                avatarIconSmallPressed = icons.getSubimage(36, 0, 18, 18);
                avatarIconSmallHover = icons.getSubimage(18, 0, 18, 18);
                icons = null;
            }
            if (avatarIconLargeNormal == null)
            {
                BufferedImage icons = ImageIO.read(ImageResources.getResource(ImageResources.AVATAR_ICONS_LARGE));                
                avatarIconLargeNormal = icons.getSubimage(0, 0, 26, 26);
                avatarIconLargePressed = icons.getSubimage(52, 0, 26, 26);
                avatarIconLargeHover = icons.getSubimage(26, 0, 26, 26);
                icons = null;
            }
            if (statusIconSmallNormal == null)
            {
                BufferedImage icons = ImageIO.read(ImageResources.getResource(ImageResources.STATUS_ICONS_SMALL));                
                statusIconSmallNormal = icons.getSubimage(0, 0, 18, 18);
                statusIconSmallPressed = icons.getSubimage(36, 0, 18, 18);
                statusIconSmallHover = icons.getSubimage(18, 0, 18, 18);
                icons = null;
            }
            if (statusIconLargeNormal == null)
            {
                BufferedImage icons = ImageIO.read(ImageResources.getResource(ImageResources.STATUS_ICONS_LARGE));
                statusIconLargeNormal = icons.getSubimage(0, 0, 26, 26);
                statusIconLargePressed = icons.getSubimage(52, 0, 26, 26);
                statusIconLargeHover = icons.getSubimage(26, 0, 26, 26);
                icons = null;
            }
            if (badgeIcon == null)
            {
                badgeIcon = ImageResources.getImage(ImageResources.BADGE_ICON);
            }
            if (defaultAvatar == null)
            {
                defaultAvatar = ImageResources.getImage(ImageResources.DEFAULT_AVATAR);
            }
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    /**
     * Constructs a new ContactCard using an `InviteContactsGroupUser` object.
     * 
     * @param contact The contact object to be wrapped in the card.
     * @param key The unique contact key.
     * @param type The type of card (used for identification or categorization).
     */
    public ContactCard(InviteContactsGroupUser contact, String key, short type)
    {
        this.contact = contact;
        contactKey = key;
        this.type = type;
        hasUser = false;
        
        try
        {
            String email = this.contact.email();
            String userName = this.contact.nick();            
            if (((userName == null) ? true : this.contact.nick().trim().length() == 0))
            {
                userName = this.contact.email();
            }
            
            userCard = new Contact(userName, email, lookupStrings[13], email);
            userCard.setInviteUser(contact);
            userCard.setKey(key);
            if (statusIconSmallNormal == null)
            {
                BufferedImage icons = ImageIO.read(ImageResources.getResource(ImageResources.STATUS_ICONS_SMALL));
                statusIconSmallNormal = icons.getSubimage(0, 0, 18, 18);
                statusIconSmallPressed = icons.getSubimage(36, 0, 18, 18);
                statusIconSmallHover = icons.getSubimage(18, 0, 18, 18);
                icons = null;
            }
            if (statusIconLargeNormal == null)
            {
                BufferedImage icons = ImageIO.read(ImageResources.getResource(ImageResources.STATUS_ICONS_LARGE));
                statusIconLargeNormal = icons.getSubimage(0, 0, 26, 26);
                statusIconLargePressed = icons.getSubimage(52, 0, 26, 26);
                statusIconLargeHover = icons.getSubimage(26, 0, 26, 26);
                icons = null;
            }
            if (actionIconSmallNormal == null)
            {
                BufferedImage icons = ImageIO.read(ImageResources.getResource(ImageResources.ACTION_ICONS_SMALL));
                actionIconSmallNormal = icons.getSubimage(0, 0, 18, 18);
                actionIconSmallPressed = icons.getSubimage(36, 0, 18, 18);
                actionIconSmallHover = icons.getSubimage(18, 0, 18, 18);
                icons = null;
            }
            if (actionIconLargeNormal == null)
            {
                BufferedImage icons = ImageIO.read(ImageResources.getResource(ImageResources.ACTION_ICONS_LARGE));
                actionIconLargeNormal = icons.getSubimage(0, 0, 26, 26);
                actionIconLargePressed = icons.getSubimage(52, 0, 26, 26);
                actionIconLargeHover = icons.getSubimage(26, 0, 26, 26);
                icons = null;
            }
            if (badgeIcon == null)
            {
                badgeIcon = ImageResources.getImage(ImageResources.BADGE_ICON);
            }
            if (defaultAvatar == null)
            {
                defaultAvatar = ImageResources.getImage(ImageResources.DEFAULT_AVATAR);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Refreshes the underlying user card.
     */
    public void refresh()
    {
        userCard.refresh();
    }
    
    /**
     * Returns the appropriate avatar icon based on size and interaction state.
     * 
     * @param large Boolean indicating whether to return the large avatar icon (true) or small avatar icon (false).
     * @param hover Boolean indicating whether the interaction state applies; when false the normal icon is returned.
     * @return An `Image` object representing the selected avatar icon.
     */
    public Image getAvatarIcon(boolean large, boolean hover)
    {
        if (large)
        {
            if (!hover) 
                return avatarIconLargeNormal;
            if (avatarPressed) 
                return avatarIconLargePressed;
            if ((hovered) || (selected)) 
                return avatarIconLargeHover;
            return avatarIconLargeNormal;
        }
        if (!hover) 
            return avatarIconSmallNormal;
        if (avatarPressed) 
            return avatarIconSmallPressed;
        if ((hovered) || (selected)) 
            return avatarIconSmallHover;
        return avatarIconSmallNormal;
    }
    
    /**
     * Returns the appropriate card icon based on size and interaction state.
     * 
     * @param large Boolean indicating whether to return the large card icon (true) or small card icon (false).
     * @param hover Boolean indicating whether the interaction state applies; when false the normal icon is returned.
     * @return An `Image` object representing the selected card icon.
     */
    public Image getCardIcon(boolean large, boolean hover)
    {
        if (large)
        {
            if (!hover) 
                return cardIconLargeNormal;
            if (cardPressed) 
                return cardIconLargePressed;
            if ((hovered) || (selected)) 
                return cardIconLargeHover;
            return cardIconLargeNormal;
        }
        if (!hover) 
            return cardIconSmallNormal;
        if (cardPressed) 
            return cardIconSmallHover;
        if ((hovered) || (selected)) 
            return cardIconSmallPressed;
        return cardIconSmallNormal;
    }
    
    /**
     * Returns the appropriate status icon based on size and interaction state.
     * 
     * @param large Boolean indicating whether to return the large status icon (true) or small status icon (false).
     * @param hover Boolean indicating whether the interaction state applies; when false the normal icon is returned.
     * @return An `Image` object representing the selected status icon.
     */
    public Image getStatusIcon(boolean large, boolean hover)
    {
        if (large)
        {
            if (!hover) 
                return statusIconLargeNormal;
            if (statusPressed) 
                return statusIconLargePressed;
            if ((hovered) || (selected)) 
                return statusIconLargeHover;
            return statusIconLargeNormal;
        }
        if (!hover) 
            return statusIconSmallNormal;
        if (statusPressed) 
            return statusIconSmallPressed;
        if ((hovered) || (selected)) 
            return statusIconSmallHover;
        return statusIconSmallNormal;
    }
    
    /**
     * Returns the appropriate action icon based on size and interaction state.
     * 
     * @param large Boolean indicating whether to return the large action icon (true) or small action icon (false).
     * @param hover Boolean indicating whether the interaction state applies; when false the normal icon is returned.
     * @return An `Image` object representing the selected action icon.
     */
    public Image getActionIcon(boolean large, boolean hover)
    {
        if (large)
        {
            if (!hover) 
                return actionIconLargeNormal;
            if (actionPressed) 
                return actionIconLargePressed;
            if (hovered || selected) 
                return actionIconLargeHover;
            return actionIconLargeNormal;
        }
        if (!hover) 
            return actionIconSmallNormal;
        if (actionPressed) 
            return actionIconSmallPressed;
        if (hovered || selected) 
            return actionIconSmallHover;
        return actionIconSmallNormal;
    }
    
    /**
     * Returns the badge icon when the user card reports a badge.
     * 
     * @return An `Image` object if the user card has a badge, otherwise `null`.
     */
    public Image getStatusBadge()
    {
        if ((userCard != null) && (userCard.hasBadge())) 
            return badgeIcon;
        return null;
    }
    
    public void setMainBounds(java.awt.Rectangle bounds)
    {
        mainBounds = bounds;
    }
    
    /**
     * Sets the main area bounds of the ContactCard.
     * 
     * Behavior:
     * - If the main bounds object does not exist, it is created.
     * - If it already exists, its coordinates and size are updated.
     * 
     * @param x The x-coordinate of the top-left corner of the main area.
     * @param y The y-coordinate of the top-left corner of the main area.
     * @param width The width of the main area.
     * @param height The height of the main area.
     */
    public void setMainBounds(int x, int y, int width, int height)
    {
        try
        {
            if (mainBounds == null)
            {
                mainBounds = new java.awt.Rectangle(x, y, width, height);
            }
            else
            {
                mainBounds.x = x;
                mainBounds.y = y;
                mainBounds.width = width;
                mainBounds.height = height;
            }
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    /**
     * Repaints the main panel of the contact card.
     * Performs partial repaint with small margin.
     * 
     * @param obj The JComponent containing this card
     */
    public void repaintMain(javax.swing.JComponent obj)
    {
        try
        {
            if (mainBounds != null)
                obj.repaint(mainBounds.x - 2, mainBounds.y - 2, mainBounds.width + 6, mainBounds.height + 4);
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    /**
     * Repaints only the avatar section of the contact card.
     * Performs partial repaint with small margin.
     * 
     * @param obj The JComponent containing this card
     */
    public void repaintAvatar(javax.swing.JComponent obj)
    {
        try
        {
            if (avatarBounds != null)
                obj.repaint(avatarBounds.x - 2, avatarBounds.y - 2, avatarBounds.width + 6, avatarBounds.height + 4);
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    /**
     * Repaints only the card icon section.
     * Performs partial repaint with small margin.
     * 
     * @param obj The JComponent containing this card
     */
    public void repaintCard(javax.swing.JComponent obj)
    {
        try
        {
            if (cardBounds != null)
                obj.repaint(cardBounds.x - 2, cardBounds.y - 2, cardBounds.width + 6, cardBounds.height + 4);
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    /**
     * Repaints only the status icon section.
     * Performs partial repaint with small margin.
     * 
     * @param obj The JComponent containing this card
     */
    public void repaintStatus(javax.swing.JComponent obj)
    {
        try
        {
            if (statusBounds != null)
                obj.repaint(statusBounds.x - 2, statusBounds.y - 2, statusBounds.width + 6, statusBounds.height + 4);
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    /**
     * Repaints only the action icon section.
     * Performs partial repaint with small margin.
     * 
     * @param obj The JComponent containing this card
     */
    public void repaintAction(javax.swing.JComponent obj)
    {
        try
        {
            if (actionBounds != null)
                obj.repaint(actionBounds.x - 2, actionBounds.y - 2, actionBounds.width + 6, actionBounds.height + 4);
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    /**
     * Returns whether this contact card is enabled.
     * 
     * @return true if the card is enabled, false otherwise.
     */
    public boolean isEnabled()
    {
        return enabled;
    }
    
    /**
     * Enables or disables this contact card.
     * 
     * @param value true to enable the card, false to disable it.
     */
    public void setEnabled(boolean value)
    {
        enabled = value;
    }
    
    /**
     * Returns the area covered by the main section of the contact card.
     * 
     * @return A Rectangle representing the full area of the main section,
     *         or null if no bounds have been set.
     */
    public java.awt.Rectangle getMainBounds()
    {
        return mainBounds;
    }
    
    public void setCardBounds(int x, int y, int width, int height)
    {
        try
        {
            if (cardBounds == null) cardBounds = new java.awt.Rectangle();
            cardBounds.x = x;
            cardBounds.y = y;
            cardBounds.width = width;
            cardBounds.height = height;
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    public void setAvatarBounds(int x, int y, int width, int height)
    {
        try
        {
            if (avatarBounds == null) avatarBounds = new java.awt.Rectangle();
            avatarBounds.x = x;
            avatarBounds.y = y;
            avatarBounds.width = width;
            avatarBounds.height = height;
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    public void setStatusBounds(int x, int y, int width, int height)
    {
        try
        {
            if (statusBounds == null) statusBounds = new java.awt.Rectangle();
            statusBounds.x = x;
            statusBounds.y = y;
            statusBounds.width = width;
            statusBounds.height = height;
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    public void setActionBounds(int x, int y, int width, int height)
    {
        try
        {
            if (actionBounds == null) actionBounds = new java.awt.Rectangle();
            actionBounds.x = x;
            actionBounds.y = y;
            actionBounds.width = width;
            actionBounds.height = height;
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    public java.awt.Rectangle getActionBounds()
    {
        return actionBounds;
    }
    
    public java.awt.Rectangle getStatusBounds()
    {
        return statusBounds;
    }
    
    public java.awt.Rectangle getCardBounds() 
    {
        return cardBounds;
    }
    
    public java.awt.Rectangle getAvatarBounds()
    {
        return avatarBounds;
    }
    
    public boolean isPointInsideMain(java.awt.Point point)
    {
        if ((mainBounds != null) && (point.x >= mainBounds.x + 3) && (point.x <= mainBounds.x + 3 + mainBounds.width - 4)) {
            return (point.y >= mainBounds.y + 3) && (point.y <= mainBounds.y + 3 + mainBounds.height);
        }
        return false;
    }
    
    public boolean isWithinMainBounds(int y, int x)
    {
        if ((mainBounds != null) && (y <= mainBounds.y)) {
            return x >= mainBounds.y + mainBounds.height;
        }
        return false;
    }
    
    public InviteContactsGroupUser getContact()
    {
        return contact;
    }
    
    public Contact getUserCard()
    {
        return userCard;
    }
    
    /**
     * Returns the unique key associated with this contact card.
     * 
     * @return The contact key as a String.
     */
    public String getContactKey()
    {
        return contactKey;
    }
    
    /**
     * Returns the type of the contact represented by this card.
     * 
     * @return The type identifier as a short value.
     */
    public short getType()
    {
        return type;
    }
    
    /**
     * Resets the pressed states of all interactive areas (avatar, card, status, and action).
     */
    public void resetPressedStates()
    {
        try
        {
            avatarPressed = false;
            cardPressed = false;
            statusPressed = false;
            actionPressed = false;
        }
        catch (Exception ex)
        {
            
        }
    }
    
    /**
     * Handles mouse movement events within the card, updating states and triggering repaints.
     * 
     * @param inside Boolean indicating if the mouse is inside the card; stored as the selected state.
     * @param point The current mouse position as a `java.awt.Point`.
     * @param obj The component that triggered the event.
     * @param clear Boolean that, on a clickable card, clears the pressed states and repaints the card.
     */
    public void handleMouseMove(boolean inside, java.awt.Point point, javax.swing.JComponent obj, boolean clear)
    {
        try
        {
            if ((!inside) && (!selected)) return;
            if (hasUser)
            {
                if (((!inside) && (selected)) || ((clear) && (clickable)))
                {
                    selected = inside;
                    avatarPressed = false;
                    cardPressed = false;
                    statusPressed = false;
                    repaintMain(obj);
                    return;
                }
                if (!selected)
                {
                    selected = inside;
                    if ((clickable) && (!locked))
                    {
                        int state = userCard.getState();
                        if (state != 5)
                        {
                            if ((avatarBounds != null) && (avatarBounds.contains(point)))
                            {
                                avatarPressed = true;
                                cardPressed = false;
                            }
                            else if ((state != 0) && (cardBounds != null) && (cardBounds.contains(point)))
                            {
                                avatarPressed = false;
                                cardPressed = true;
                            }
                        }
                        else if (statusBounds.contains(point))
                        {
                            statusPressed = true;
                        }
                    }
                    repaintMain(obj);
                    return;
                }
                if ((!clickable) || (locked)) return;
                int state = userCard.getState();
                if (state != 5)
                {
                    if ((avatarBounds != null) && (avatarBounds.contains(point)))
                    {
                        if ((cardPressed) && (state != 0))
                        {
                            cardPressed = false;
                            repaintCard(obj);
                        }
                        if (!avatarPressed)
                        {
                            avatarPressed = true;
                            repaintAvatar(obj);
                        }
                        return;
                    }
                    if (avatarPressed)
                    {
                        avatarPressed = false;
                        repaintAvatar(obj);
                    }
                    if (state == 0) return;
                    if ((cardBounds != null) && (cardBounds.contains(point)))
                    {
                        if (avatarPressed)
                        {
                            avatarPressed = false;
                            repaintAvatar(obj);
                        }
                        if (!cardPressed)
                        {
                            cardPressed = true;
                            repaintCard(obj);
                        }
                        return;
                    }
                    if (cardPressed)
                    {
                        cardPressed = false;
                        repaintCard(obj);
                    }
                    return;
                }
                if ((statusBounds != null) && (statusBounds.contains(point)))
                {
                    if (!statusPressed)
                    {
                        statusPressed = true;
                        repaintStatus(obj);
                    }
                    return;
                }
                if (statusPressed)
                {
                    statusPressed = false;
                    repaintStatus(obj);
                }
            }
            else
            {
                if (((!inside) && (selected)) || ((clear) && (clickable)))
                {
                    selected = inside;
                    statusPressed = false;
                    actionPressed = false;
                    repaintMain(obj);
                    return;
                }
                if (!selected)
                {
                    selected = inside;
                    if (clickable)
                    {
                        if ((statusBounds != null) && (statusBounds.contains(point)))
                        {
                            statusPressed = true;
                            actionPressed = false;
                        }
                        else if ((actionBounds != null) && (actionBounds.contains(point)))
                        {
                            statusPressed = false;
                            actionPressed = true;
                        }
                    }
                    repaintMain(obj);
                    return;
                }
                if (!clickable) return;
                if ((statusBounds != null) && (statusBounds.contains(point)))
                {
                    if (!statusPressed)
                    {
                        statusPressed = true;
                        repaintStatus(obj);
                    }
                    if (!actionPressed) return;
                    actionPressed = false;
                    repaintAction(obj);
                    return;
                }
                if (statusPressed)
                {
                    statusPressed = false;
                    repaintStatus(obj);
                }
                if ((actionBounds != null) && (actionBounds.contains(point)))
                {
                    if (!actionPressed)
                    {
                        actionPressed = true;
                        repaintAction(obj);
                    }
                    if (!statusPressed) return;
                    statusPressed = false;
                    repaintStatus(obj);
                    return;
                }
                if (actionPressed)
                {
                    actionPressed = false;
                    repaintAction(obj);
                }
            }            
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Sets whether this contact card is clickable.
     * 
     * @param value true to make the card clickable, false to make it non-interactive.
     */
    public void setClickable(boolean value)
    {
        clickable = value;
    }
    
    /**
     * Sets the selected state of the card; when deselected, resets the avatar, card and status pressed states.
     * 
     * @param value Boolean indicating whether the card should be selected.
     */
    public void setSelected(boolean value)
    {
        selected = value;
        if (!selected)
        {
            avatarPressed = false;
            cardPressed = false;
            statusPressed = false;
        }
    }
    
    /**
     * Returns whether the card is currently selected.
     * 
     * @return Boolean indicating the selection state.
     */
    public boolean isSelected()
    {
        return selected;
    }
    
    /**
     * Sets whether this contact card is hovered.
     * 
     * @param value true to mark the card as hovered, false otherwise.
     */
    public void setHovered(boolean value)
    {
        hovered = value;
    }
    
    /**
     * Returns whether the card is currently hovered.
     * 
     * @return Boolean indicating the hovered state.
     */
    public boolean isHovered()
    {
        return hovered;
    }
    
    /**
     * Returns whether the card is locked.
     * When locked, certain interactions may be restricted.
     * 
     * @return true if the card is locked, false otherwise.
     */
    public boolean isLocked()
    {
        return locked;
    }
    
    /**
     * Locks or unlocks the card.
     * When locked, certain interactions may be restricted.
     * 
     * @param value true to lock the card, false to unlock it.
     */
    public void setLocked(boolean value)
    {
        locked = value;
    }
    
    /**
     * Builds a 32x32 avatar image with a white border.
     * Cards without a user get the email contact image; otherwise the vCard image is used
     * when present and enabled, and the default no-user image in all other cases.
     * 
     * @return The avatar image, or null if it could not be created.
     */
    public Image buildAvatarImage()
    {
        BufferedImage bimg = null;
        try
        {
            if (!hasUser) 
            {   
                bimg = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
                Graphics2D g2d = (Graphics2D) bimg.getGraphics();
                g2d.drawImage(JabberContactsList.mEmailContactImage, 0, 0, 32, 32, null);
                g2d.setColor(Color.WHITE);
                g2d.drawRect(0, 0, 31, 31);
                return bimg;
            }
            VCard vcard = userCard.getVCard();
            Image cb_av = null;
            if ((vcard != null) && (vcard.getImage() != null) && userCard.isAvatarEnabled())
            {
            	cb_av = vcard.getImage();
            }
            else
            {
            	cb_av = JabberContactsList.mNoUserImage;
            }
            bimg = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2d = (Graphics2D) bimg.getGraphics();
            g2d.drawImage(cb_av, 0, 0, 32, 32, null);
            g2d.setColor(Color.WHITE);
            g2d.drawRect(0, 0, 31, 31);
        }
        catch (Exception ex) { ex.printStackTrace(); }
        return bimg;
    }
    
    /**
     * Loads the display labels through the language manager.
     * Sets default values if settings are empty.
     */
    public static void loadSettings()
    {
        try
        {
            LanguageManager lm = LanguageManager.getInstance();
            prefNick = lm.translate(lookupStrings[5], lookupStrings[10]);
            if ((prefNick == null) || (prefNick.trim().length() == 0))
            {
                prefNick = lookupStrings[11];
            }
            prefEmail = lm.translate(lookupStrings[6], lookupStrings[10]);
            if ((prefEmail == null) || (prefEmail.trim().length() == 0))
            {
                prefEmail = lookupStrings[9];
            }
            prefPhone = lm.translate(lookupStrings[3], lookupStrings[10]);
            if ((prefPhone == null) || (prefPhone.trim().length() == 0))
            {
                prefPhone = lookupStrings[4];
            }
            prefStatus = lm.translate(lookupStrings[12], lookupStrings[10]);
            if ((prefStatus == null) || (prefStatus.trim().length() == 0))
            {
                prefStatus = lookupStrings[1];
            }
            prefGroup = lm.translate(lookupStrings[2], lookupStrings[10]);
            if ((prefGroup == null) || (prefGroup.trim().length() == 0))
            {
                prefGroup = lookupStrings[7];
            }
            prefTitle = lm.translate(lookupStrings[8], lookupStrings[10]);
            if ((prefTitle == null) || (prefTitle.trim().length() == 0))
            {
                prefTitle = lookupStrings[0];
            }
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    /**
     * Refreshes the user card and clears the main bounds and contact key.
     */
    public void release()
    {
        try
        {
            this.refresh();
            mainBounds = null;
            contactKey = null;
        }
        catch (Exception ex) {}
    }
    
    /**
     * Finalization method called by garbage collector.
     * Clears the held references before finalizing.
     * 
     * @throws Throwable if an error occurs during finalization.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            clearReferences();
        }
        finally
        {
            super.finalize();
        }
    }
    
    /**
     * Clears the main bounds and contact key references.
     */
    protected void clearReferences()
    {
        try
        {
            mainBounds = null;
            contactKey = null;
        }
        catch (Exception ex) {}
    }
}
