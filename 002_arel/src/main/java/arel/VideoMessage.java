/*
 * Builds a popup that announces a received video message, made of an icon, a user header, a
 * clickable play link and a title. The constructor stores the audio flag and message ID and then
 * calls buildVideoMessage, which lays everything out in content. A mouse listener is attached to
 * the play link only when audio is supported, and that listener can reach the link through
 * getBtnPlayMessage. onPlayClicked forwards the event object to every popup listener and closes
 * the dialog, while applyLanguage re-centres the link after the text changes.
 */
package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

class VideoMessage extends PopupMessage {
    /** Whether audio playback is supported. */
    private boolean isAudioSupported = true;

    /** The ID of the message. */
    private String mMessageID = null;

    /** Shows the play button information. */
    private MessengerLabel btnPlayMessage = null;

    /** The play icon. */
    private ImageIcon playImage = null;

    /**
     * Constructs a video message dialog.
     *
     * @param frame
     *  Pass the main frame of the dialog.
     * @param aUser
     *  Pass the contact object which represents the user.
     * @param audioSupported
     *  Pass TRUE if the audio can be played, FALSE otherwise.
     * @param messageID
     *  Pass the message ID of the received message.
     */
    public VideoMessage(JFrame frame, Contact2 aUser, boolean audioSupported,
            String messageID) {
        super(frame, aUser);
        // The audio flag must be stored before buildVideoMessage runs, because it decides whether
        // the play link gets a click listener.
        isAudioSupported = audioSupported;
        mMessageID = messageID;
        buildVideoMessage(aUser);
        // Each dialog built while JRFrame.stateToggle is true adds one to the shared
        // PopupMessage.stateCounter.
        if (JRFrame.stateToggle) {
            PopupMessage.stateCounter++;
        }
    }

    /**
     * Updates the information of the user.
     *
     * @param aUser
     *  Pass the contact object which represents the user.
     */
    @Override
    protected void updateUserData(Contact2 aUser) {
        try {
            mUser = aUser;
            // When userFrame does not exist yet, only mUser is replaced and the header is not
            // redrawn.
            if (userFrame == null) {
                return;
            }

            // A lookup result that is null or only whitespace falls back to strings[0]; for
            // example, "  " trims to length 0 and is replaced.
            String text = langAppServer.getString(
                    strings[1],
                    getApplicationKey());
            if (text != null) {
                text = text.trim();
                if (text.length() == 0) {
                    text = strings[0];
                }
            } else {
                text = strings[0];
            }

            // Any exception here is swallowed, so a failed update leaves the previous header
            // showing.
            userFrame.updateUserFrame(aUser, text);
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates the message components.
     *
     * @param aUser
     *  Pass the contact object which represents the user.
     */
    private void buildVideoMessage(Contact2 aUser) {
        try {
            ImageIcon timeImage = null;
            try {
                // If the icon fails to load, timeImage stays null and the label is still added,
                // just without an image.
                timeImage = ImageResources.getIcon(ImageResources.videoMessageIcon);
            } catch (Exception ignored) {
            }
            JLabel timeIcon = new JLabel(timeImage);
            timeIcon.setBorder(null);
            timeIcon.setPreferredSize(messageImageSize);
            timeIcon.setSize(messageImageSize);
            // The icon is pinned to the right edge: with a popup width of 300 it gets x = 252 and
            // a 43-px box ending at 295, which leaves a 5-px margin.
            timeIcon.setBounds(popupSize.width - 48, 5, 43, 43);
            content.add(timeIcon);

            String text = langAppServer.getString(
                    strings[1],
                    getApplicationKey());
            if (text != null) {
                text = text.trim();
                if (text.length() == 0) {
                    text = strings[0];
                }
            } else {
                text = strings[0];
            }

            userFrame = new UserFrame(aUser, text);
            content.add(userFrame);
            // The header's width stops 50 px short of the popup width so that it does not cover
            // the icon column.
            userFrame.setBounds(0, 0, popupSize.width - 50, 50);

            try {
                playImage = ImageResources.getIcon(ImageResources.playIcon);
            } catch (Exception ignored) {
            }

            btnPlayMessage = new MessengerLabel(strings[4],
                    strings[3],
                    getApplicationKey()) {
                @Override
                public void paintComponent(Graphics g) {
                    try {
                        Graphics2D gg = (Graphics2D) g;
                        int x = 0;
                        // The text starts at x = 25 only when the play icon loaded, which is the
                        // 22-px icon plus a 3-px gap; otherwise it starts at 0.
                        if (playImage != null) {
                            gg.drawImage(playImage.getImage(), x, 0, 22, 22,
                                    null);
                            x += 25;
                        }

                        FontMetrics fm = getFontMetrics(Theme.linkFont);
                        int w = fm.stringWidth(getText());

                        final int y = 12;

                        gg.setColor(Theme.linkColor);
                        gg.setFont(Theme.linkFont);
                        gg.drawString(getText(), x, y);
                        // The underline is drawn 5 px below the baseline and spans the text width
                        // measured in Theme.linkFont.
                        gg.drawLine(x, y + 5, x + w, y + 5);
                    } catch (Exception ignored) {
                    }
                }
            };
            btnPlayMessage.setOpaque(false);

            // Without audio support the link is still shown, but no click listener is attached to
            // it here.
            if (isAudioSupported) {
                btnPlayMessage.addMouseListener(
                        new VideoMessageMouseListener(this));
            }

            content.add(btnPlayMessage);

            //Resize button
            resizeButton();

            // The title uses the same lookup-with-fallback as above, here keyed by strings[6] with
            // strings[2] as the default.
            text = langAppServer.getString(
                    strings[6],
                    getApplicationKey());
            if (text != null) {
                text = text.trim();
                if (text.length() == 0) {
                    text = strings[2];
                }
            } else {
                text = strings[2];
            }
            setTitle(text);

            add(content, strings[5]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resizes the play messages button.
     */
    private void resizeButton() {
        try {
            FontMetrics fm = btnPlayMessage.getFontMetrics(
                    btnPlayMessage.getFont());
            // The width adds 25 px for the icon to the text width; for example, 75-px text gives w
            // = 100, and a content width of 300 then gives x = 100, which centres the link.
            int w = fm.stringWidth(btnPlayMessage.getText()) + 25;
            int x = (content.getWidth() - w) / 2;

            btnPlayMessage.setBounds(x, 62, w, 24);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This static accessor gives code outside the instance, such as the mouse listener, access to
     * the private play label.
     */
    static MessengerLabel getBtnPlayMessage(VideoMessage message) {
        return message.btnPlayMessage;
    }

    /**
     * Notifies the popup listeners and closes the message.
     */
    public void onPlayClicked() {
        try {
            // The link is disabled before any listener runs.
            btnPlayMessage.setEnabled(false);

            Object eventObject = getEventObject();

            ArrayList<VideoChatListener> listeners =
                    getPopupWindowListeners();
            // Listeners are called only when both the event object and the list are non-null, yet
            // the dialog still closes when either is null. An exception thrown by a listener skips
            // the close.
            if (eventObject != null && listeners != null) {
                //Loop thru the listeners
                for (VideoChatListener l : listeners) {
                    l.onPopupWindowLinkClik(eventObject);
                }
            }

            closeMessage(); //Close the dialog
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applyLanguage() {
        try {
            // The parent's language update runs first so that resizeButton measures the newly
            // applied text.
            super.applyLanguage();

            //Resize button
            resizeButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * XOR-decodes an obfuscated string literal.
     */
    private static String decode(String text) {
        // Each character is XORed with a key chosen by its index mod 5, and the result is
        // interned; for example, index 7 gives 7 % 5 = 2, which selects key 53.
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    // <editor-fold defaultstate="collapsed" desc=" Constants ">
    private static final String[] strings = new String[]{
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };
    // </editor-fold>

}
