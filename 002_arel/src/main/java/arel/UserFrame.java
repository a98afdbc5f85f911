/*
 * Draws one contact entry of a popup message: a framed picture with a status badge, then the name
 * lines and the wrapped message lines to its right. The constructors and update methods fill the
 * name, message, picture and status fields. They wrap text with the shared TextWrapper at 125
 * pixels, or 200 in the video call layout, and cut names by pixel width in getStringByWidth.
 * updateUserImage picks a default, alternate or stored picture, or hands this frame to an
 * AvatarLoader. setVideoCallMessageView switches to a text-only layout, and paintComponent reads
 * all these fields on every repaint; most steps branch on whether PopupMessage.flag is zero.
 */
package arel;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import arel.ui.Theme;

class UserFrame extends JLabel implements Theme {

    /**
     * user picture
     */
    private Image userImage = null;
    private Image userStatus = null;
    /**
     * The picture area; paintComponent draws its border one pixel outside it, covering x 6 to 42,
     * and the status badge overlaps the picture's top-right corner.
     */
    private Rectangle userImageBounds = new Rectangle(7, 6, 34, 28);
    private Rectangle userStatusBounds = new Rectangle(32, 3, 12, 12);
    /**
     * Left edge of all text: 48 lies just right of the picture border, and setVideoCallMessageView
     * moves it to 2 once the picture is hidden.
     */
    private int strPosX = 48;
    /**
     * Baseline of the first name line; every later name or message line is drawn 14 pixels below
     * the one before.
     */
    private int strNamePosY = 18;
    private int strMessagePosY = 18 + 18;
    /**
     * received message
     */
    public String messageText = null;

    /**
     * user name
     */
    private String userName = null;

    /**
     * encoded texts: [0] name shown for contacts with a hidden name, [1] suffix of a cut user name
     */
    private static final String[] TEXTS = { decode(""), decode("") };

    /**
     * text wrapper
     */
    protected static TextWrapper mTextDefiner = TextWrapper.getInstance();

    /**
     * Metrics of MESSAGE_FONT, used to measure names when cutting them and to measure the appended
     * label in the four-argument constructors.
     */
    private FontMetrics fm = this.getFontMetrics(MESSAGE_FONT);

    /**
     * Cleared by setVideoCallMessageView; while true, paintComponent draws the border, picture and
     * status badge.
     */
    private boolean toShowUserImage = true;

    /**
     * Chooses the 200 pixel text width over 125 in the four-argument constructor and in
     * updateUserFrame.
     */
    boolean isVideoCallMessage = false;

    /*
     * Decodes a text stored XOR-encoded with a five character key
     */
    private static String decode(String s) {
        // Each character is XORed with one of five key values chosen by its index modulo 5, so
        // index 7 uses the value under case 2. Applying XOR twice gives back the input, so the
        // same routine also encodes, and the result is interned.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 63;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 95;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /*
     * Constructor
     */
    public UserFrame(Contact2 contact, String message) {
        try {

            // The message is always wrapped at 125 pixels here, whatever layout is used later.
            messageText = mTextDefiner.wrap(message, 125, MESSAGE_FONT);
            updateUserImage(contact);
            if (PopupMessage.flag == 0) {
                // With no contact the frame keeps the default picture set by updateUserImage and
                // has no name or status, so only the message lines are painted.
                if (contact == null) {
                    return;
                }
                userStatus = IconCache.getInstance().getSpriteIcon(contact.getStatus(), (short) 0).getImage();
            }
            // Hidden names are replaced by the first stored text; other names are cut to 125
            // pixels but not wrapped, so they take one line.
            userName = contact.nameHidden ? TEXTS[0] : getStringByWidth(contact.getDisplayName(), 125, fm);
        } catch (Exception e) {
            // Any failure is printed and the frame keeps whatever fields were already set.
            e.printStackTrace();
        }
    }

    /*
     * Constructor
     */
    public UserFrame(Contact2 contact, String message, boolean isVideoCallMessage) {
        this(contact, message);
        // When the flag is zero, only a true argument switches to the text-only layout; with any
        // other flag value the layout is always switched.
        if (PopupMessage.flag == 0) {
            this.isVideoCallMessage = isVideoCallMessage;
            if (!isVideoCallMessage) {
                return;
            }
        }
        setVideoCallMessageView();
    }

    /*
     * Constructor with a label appended to the user name
     */
    public UserFrame(Contact2 contact, String message, String g_id, boolean isVideoCallMessage) {
        final int PC = PopupMessage.flag;
        try {
            this.isVideoCallMessage = isVideoCallMessage;
            // With a zero flag this becomes 200 for video call messages and 125 otherwise; with
            // any other flag it stays 1 or 0.
            int width = (isVideoCallMessage) ? 1 : 0;
            if (PC == 0) {
                width = (width != 0) ? 200 : 125;
            }
            int mWidth = width;
            updateUserImage(contact);
            if (PC == 0) {
                if (!isVideoCallMessage) {
                    // In this constructor g_id supplies the message lines, while message is a
                    // label joined to the name.
                    messageText = mTextDefiner.wrap(g_id, mWidth, MESSAGE_FONT);
                    if (PC == 0) {
                        if (contact == null) {
                            return;
                        }
                        userStatus = IconCache.getInstance().getSpriteIcon(contact.getStatus(), (short) 0).getImage();
                    }
                    userName = contact.nameHidden ? TEXTS[0] : getStringByWidth(contact.getDisplayName(), mWidth, fm);
                    if (PC == 0) {
                        if (message == null) {
                            return;
                        }
                    }
                    // a cut name gets the label on its own line
                    if (this.userName != null && this.userName.trim().endsWith(TEXTS[1])) {
                        // The name plus label is returned without wrapping; paintComponent splits
                        // it at the newline, giving two lines.
                        userName = userName + "\n" + message;
                        return;
                    }
                    // Otherwise the label follows a space and the whole name is wrapped, so it may
                    // take several lines.
                    userName = userName + " " + message;
                    this.userName = mTextDefiner.wrap(userName, mWidth, MESSAGE_FONT);
                    return;
                }
                messageText = mTextDefiner.wrap(g_id, mWidth, MESSAGE_FONT);
            }
            if (contact != null) {
                userStatus = IconCache.getInstance().getSpriteIcon(contact.getStatus(), (short) 0).getImage();
                // Room is kept for the label and a 6 pixel gap: a 50 pixel label at width 200
                // leaves 144 pixels for the name.
                int strlen = (message != null) ? fm.stringWidth(message) : 0;
                userName = (contact.nameHidden) ? TEXTS[0] : getStringByWidth(contact.getDisplayName(), (mWidth - strlen) - 6, fm);
                if (message != null) {
                    userName = userName + " " + message;
                }
            }
            setVideoCallMessageView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Constructor with a given picture, always in the video call layout
     */
    public UserFrame(Contact2 contact, String message, String messageText, Image userImage) {
        final int PC = PopupMessage.flag;
        try {
            // The picture is taken as given, so updateUserImage and the avatar loading are not
            // used here.
            this.messageText = messageText;
            this.userImage = userImage;
            if (PC == 0) {
                if (contact != null) {
                    userStatus = IconCache.getInstance().getSpriteIcon(contact.getStatus(), (short) 0).getImage();
                    // The label follows the name and a space, with an empty label when it is null;
                    // the joined text is cut at 200 pixels and then wrapped at 200.
                    String msg = contact.getDisplayName() + " ";
                    String suffix = message;
                    if (PC == 0) {
                        suffix = suffix != null ? message : "";
                    }
                    msg = msg + suffix;
                    userName = contact.nameHidden ? TEXTS[0] : getStringByWidth(msg, 200, fm);
                    userName = mTextDefiner.wrap(userName, 200, MESSAGE_FONT);
                }
                setVideoCallMessageView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Image getUserImage() {
        return userImage;
    }

    public void setUserImage(Image userImage) {
        this.userImage = userImage;
    }

    /**
     * Only sets two fields and does not repaint; the constructors call it before the first paint.
     */
    public void setVideoCallMessageView() {
        try {
            toShowUserImage = false;
            strPosX = 2;
        } catch (Exception e) {
        }
    }

    /*
     * Updates userframe with message
     */
    public void updateUserFrame(Contact2 contact, String message) {
        final int PC = PopupMessage.flag;
        try {
            // Picks the wrap width from the layout chosen at construction, as the four-argument
            // constructor does.
            int width = (isVideoCallMessage) ? 1 : 0;
            if (PC == 0) {
                width = (width != 0) ? 200 : 125;
            }
            int wrapwidth = width;
            messageText = mTextDefiner.wrap(message, wrapwidth, MESSAGE_FONT);
            updateUserImage(contact);
            if (PC == 0) {
                if (contact != null) {
                    userStatus = IconCache.getInstance().getSpriteIcon(contact.getStatus(), (short) 0).getImage();
                    // The name is cut at the same width as the message but not wrapped, and the
                    // frame repaints only when the flag is zero.
                    userName = (contact.nameHidden) ? TEXTS[0] : getStringByWidth(contact.getDisplayName(), wrapwidth, fm);
                }
                repaint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Updates userframe with a vc message and the caller name
     */
    public void updateVCMessageUserFrame(Contact2 contact, String callerName, String gId) {
        final int PC = PopupMessage.flag;
        try {
            // Here gId supplies the message lines and the caller name is joined to the contact
            // name after a space, an empty one standing in for null.
            messageText = mTextDefiner.wrap(gId, 200, MESSAGE_FONT);
            updateUserImage(contact);
            if (PC == 0) {
                if (contact == null) {
                    return;
                }
                userStatus = IconCache.getInstance().getSpriteIcon(contact.getStatus(), (short) 0).getImage();
            }
            userName = (PC != 0) ? contact.getDisplayName() : contact.nameHidden ? TEXTS[0] : contact.getDisplayName();
            userName = userName + " " + ((PC != 0) ? callerName : callerName != null ? callerName : "");
            // The joined name is first cut at 200 pixels and marked if cut, then wrapped at 200,
            // so it may span lines.
            userName = getStringByWidth(userName, 200, fm);
            userName = mTextDefiner.wrap(userName, 200, MESSAGE_FONT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateVCMessageUserFrame(Contact2 contact, String callerName) {
        try {
            // In this form the caller name becomes the message text and the contact name stands
            // alone.
            messageText = mTextDefiner.wrap(callerName, 200, MESSAGE_FONT);
            updateUserImage(contact);
            if (PopupMessage.flag == 0) {
                if (contact != null) {
                    userStatus = IconCache.getInstance().getSpriteIcon(contact.getStatus(), (short) 0).getImage();
                    userName = (contact.nameHidden) ? TEXTS[0] : getStringByWidth(contact.getDisplayName(), 200, fm);
                }
                repaint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateVideoChatRoomMessage(Contact2 contact, String callerName, String chatRoomiD) {
        final int PC = PopupMessage.flag;
        try {
            // Unlike the other update methods the picture is left untouched, and any failure is
            // silently ignored.
            messageText = mTextDefiner.wrap(chatRoomiD, 200, MESSAGE_FONT);
            if (PC == 0) {
                if (contact == null) {
                    return;
                }
                userStatus = IconCache.getInstance().getSpriteIcon(contact.getStatus(), (short) 0).getImage();
            }
            String uName = (PC != 0) ? contact.getDisplayName() : contact.nameHidden ? TEXTS[0] : contact.getDisplayName();
            String str = uName + " " + ((PC != 0) ? callerName : callerName != null ? callerName : "");
            userName = getStringByWidth(str, 200, fm);
            userName = mTextDefiner.wrap(userName, 200, MESSAGE_FONT);
        } catch (Exception e) {
        }
    }

    /*
     * Cuts the text after the first character that reaches the given width
     * and marks a cut text with a suffix
     */
    private String getStringByWidth(String str, int iWidth, FontMetrics fm2) {
        final int PC = PopupMessage.flag;
        String str2 = "";
        try {
            // Builds the prefix one character at a time and stops at the first prefix whose width
            // reaches iWidth, so the result can exceed the limit by its last character.
            for (int i = 0; i < str.length(); i++) {
                str2 = str2 + str.charAt(i);
                if (PC != 0) {
                    return str2;
                }
                if (fm2.stringWidth(str2) >= iWidth) {
                    break;
                }
            }
            // A shortened text gets the second stored text appended: if "abcdef" reaches the width
            // at "abcd", the result is "abcd" plus that suffix. An empty text comes back
            // unchanged.
            if (str2.compareTo(str) != 0) {
                str2 = str2 + TEXTS[1];
            }
            return str2;
        } catch (Exception e) {
            // On a failure, such as a null text, the input is returned uncut.
            return str;
        }
    }

    /*
     * Method: updateUserImage
     * (1) Uses the default picture when there is no contact
     * (2) Takes the cached picture if there is one
     * (3) Otherwise loads the picture in the background
     */
    private void updateUserImage(Contact2 contact) {
        final int PC = PopupMessage.flag;
        try {
            Object imageIcon = null;
            if (PC == 0) {
                if (contact == null) {
                    userImage = ImageResources.getImage(ImageResources.DEFAULT_AVATAR);
                    return;
                }
                if (contact.usesAlternateAvatar()) {
                    userImage = ImageResources.getImage(ImageResources.ALTERNATE_AVATAR);
                    return;
                }
                try {
                    // The default picture is set before the storage lookup, so a failing lookup
                    // still leaves a picture to paint.
                    userImage = ImageResources.getImage(ImageResources.DEFAULT_AVATAR);
                    imageIcon = LocalStorage.getInstance().loadObject(1, contact.getAddress());
                } catch (Exception e) {
                    return;
                }
            }
            try {
                if (PC == 0) {
                    // A stored object is used only if it is an ImageIcon; anything else counts as
                    // missing.
                    if (imageIcon != null && (imageIcon instanceof ImageIcon)) {
                        userImage = ((ImageIcon) imageIcon).getImage();
                        return;
                    }
                    // On a miss the registry is asked to update the contact, and the loader gets
                    // the address cut before its first '/', so "a@b/c" becomes "a@b".
                    ContactRegistry.getInstance().requestUpdate(contact);
                }
                String operatorId = contact.getAddress();
                if (PC == 0) {
                    if (operatorId.indexOf('/') != -1) {
                        operatorId = operatorId.substring(0, operatorId.indexOf('/'));
                    }
                }
                // The loader is given this frame, and the picture stays the default until
                // something replaces it through setUserImage.
                new AvatarLoader(this, operatorId).start();
                return;
            } catch (Exception e1) {
                if (PC == 0) {
                    return;
                }
            }
            // Reached only with a non-zero flag after the loader step threw.
            userImage = ImageResources.getImage(ImageResources.DEFAULT_AVATAR);
        } catch (Exception e) {
        }
    }

    /**
     * paints user message frame
     */
    @Override
    public void paintComponent(Graphics g) {
        final int PC = PopupMessage.flag;
        try {

            // The caller's color is saved and put back after drawing; after an exception it is not
            // restored.
            Color tempColor = g.getColor();
            int y = strNamePosY;

            if ((PC != 0) || toShowUserImage) {
                g.setColor(FRAME_BORDER_COLOR);
                // The border is two pixels larger than the picture in each direction, so it
                // surrounds it with a one pixel margin.
                g.drawRect(userImageBounds.x - 1, userImageBounds.y - 1,
                        userImageBounds.width + 2, userImageBounds.height + 2);

                if ((PC != 0) || (userImage != null)) {
                    g.drawImage(userImage, userImageBounds.x, userImageBounds.y,
                            userImageBounds.width, userImageBounds.height, null);
                }
                if ((PC != 0) || userStatus != null) {
                    g.drawImage(userStatus, userStatusBounds.x, userStatusBounds.y,
                            userStatusBounds.width, userStatusBounds.height, null);
                }
            }
            g.setFont(DEFAULT_FONT);

            if ((PC != 0) || this.userName != null) {
                // Names may hold several lines from wrapping or an appended label, and each is
                // drawn 14 pixels lower.
                String name[] = this.userName.split("\n");
                for (int i = 0; i < name.length; ++i) {
                    // Each line is drawn twice: a darker copy one pixel to the left, then the
                    // normal color over it, giving a shadowed look.
                    g.setColor(NAME_COLOR.darker());
                    g.drawString(name[i], strPosX - 1, y);
                    g.setColor(NAME_COLOR);
                    g.drawString(name[i], strPosX, y);
                    y += 14;
                    if (PC != 0) {
                        return;
                    }
                }
            }

            if ((PC != 0) || (messageText != null)) {
                // Message lines continue below the names: two name lines at 18 and 32 put the
                // first message line at 46.
                String message[] = messageText.split("\n");
                for (int i = 0; i < message.length; ++i) {
                    g.setColor(Color.DARK_GRAY);
                    g.drawString(message[i], strPosX - 1, y);
                    g.setColor(MESSAGE_COLOR);
                    g.drawString(message[i], strPosX, y);
                    y += 14;
                    if (PC != 0) {
                        return;
                    }
                }
            }
            g.setColor(tempColor);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
