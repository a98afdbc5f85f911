/*
 * Builds a popup with an icon, a user frame and an underlined link, and fires the link click to
 * the registered VideoChatListener objects before closing itself. The constructor sets the user
 * through PopupMessage, then builds the components in order: icon, UserFrame, link, button
 * placement and title. Text comes from langAppServer lookups by key, with fixed KEYS entries used
 * when the lookup is null or blank. isFavorites picks which set of keys is used. The shared
 * PopupMessage.flag gates most branches, and applyLanguage re-centres the link after text changes.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

class ReceiveContactListMessage extends PopupMessage {
   private MessengerLabel btnReceiveList = null;
   private ImageIcon receiveListImage = null;
   /**
    * True selects KEYS 8, 4, 5 and 0; false selects KEYS 7, 2, 6 and 1.
    */
   private boolean isFavorites = false;
   private static final String[] KEYS;

   // Text keys are stored XOR-encoded with a repeating five-value key
   static {
      String[] encoded = new String[]{"", "", "", "", "", "", "", "", ""};
      for(int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         for(int position = 0; position < chars.length; position++) {
            int key;
            // The key repeats every five characters, so position 7 takes the case 2 value, 117.
            switch(position % 5) {
            case 0:
               key = 12;
               break;
            case 1:
               key = 6;
               break;
            case 2:
               key = 117;
               break;
            case 3:
               key = 21;
               break;
            default:
               key = 54;
               break;
            }
            chars[position] = (char)(chars[position] ^ key);
         }
         // Interning makes each decoded string the canonical instance for its content.
         encoded[index] = new String(chars).intern();
      }
      KEYS = encoded;
   }

   public ReceiveContactListMessage(JFrame frame, Contact2 user, boolean isFavorites) {
      super(frame, user);
      // Set before the content is built, so the popup is marked as not time-limited from the
      // start.
      this.isTimeLimitedMessage = false;
      this.buildReceiveContactsMessage(user, isFavorites);
   }

   @Override
   protected void updateUserData(Contact2 user) {
      // Copied once so the whole update sees a single flag value.
      int flag = PopupMessage.flag;

      try {
         this.mUser = user;
         // Before buildReceiveContactsMessage has made userFrame, only mUser is updated.
         if(this.userFrame != null) {
            String userText;
            if(flag == 0 && this.isFavorites) {
               userText = this.langAppServer.getText(KEYS[8], this.getApplicationKey());
               if(userText == null || userText.trim().length() == 0) {
                  userText = KEYS[4];
               }
            } else {
               userText = this.langAppServer.getText(KEYS[7], this.getApplicationKey());
               // When the flag is non-zero, the looked-up text is passed on even if it is null or
               // blank.
               if(flag == 0 && (userText == null || userText.trim().length() == 0)) {
                  userText = KEYS[2];
               }
            }

            this.userFrame.updateUserFrame(user, userText);
         }
      } catch (Exception e) {
         // Lookup or frame update failures are swallowed, so the previous frame text stays.
         ;
      }

   }

   /**
    * Components are added to content in a fixed order with absolute bounds; any exception aborts
    * the remaining steps and is only printed.
    */
   private void buildReceiveContactsMessage(Contact2 user, boolean isFavorites) {
      int flag = PopupMessage.flag;

      try {
         this.isFavorites = isFavorites;

         ImageIcon icon = null;
         try {
            icon = ImageResources.getIcon(ImageResources.receiveIcon);
         } catch (Exception e) {
            ;
         }

         JLabel iconLabel = new JLabel(icon);
         iconLabel.setBorder(null);
         iconLabel.setPreferredSize(messageImageSize);
         // Pins the 43x43 icon near the right edge: with a width of 300, x is 252.
         iconLabel.setBounds(size.width - 48, 5, 43, 43);
         this.content.add(iconLabel);
         String userText = "";
         if(flag == 0) {
            if(isFavorites) {
               userText = this.langAppServer.getText(KEYS[8], this.getApplicationKey());
               if(userText == null || userText.trim().length() == 0) {
                  userText = KEYS[4];
               }
            } else {
               userText = this.langAppServer.getText(KEYS[7], this.getApplicationKey());
               if(userText == null || userText.trim().length() == 0) {
                  userText = KEYS[2];
               }
            }
         }

         this.userFrame = new UserFrame(user, userText);
         this.content.add(this.userFrame);
         // The frame stops 50 pixels short of the full width, which leaves the icon column free.
         this.userFrame.setBounds(0, 0, size.width - 50, 50);

         try {
            this.receiveListImage = ImageResources.getIcon(ImageResources.receiveListIcon);
         } catch (Exception e) {
            ;
         }

         // Painted by hand: a 22x22 image at the origin, the text at x 25 with baseline 12, and an
         // underline 3 pixels below the baseline that spans the measured text width.
         this.btnReceiveList = new MessengerLabel() {
            @Override
            public void paintComponent(Graphics graphics) {
               try {
                  Graphics2D graphics2D = (Graphics2D)graphics;
                  if(PopupMessage.flag == 0) {
                     if(ReceiveContactListMessage.this.receiveListImage != null) {
                        graphics2D.drawImage(ReceiveContactListMessage.this.receiveListImage.getImage(), 0, 0, 22, 22, null);
                     }
                  }

                  int textWidth = this.getFontMetrics(Theme.linkButtonFont).stringWidth(this.getText());
                  int textX = 25;
                  int textY = 12;
                  graphics2D.setColor(Theme.linkButtonColor);
                  graphics2D.setFont(Theme.linkButtonFont);
                  graphics2D.drawString(this.getText(), textX, textY);
                  graphics2D.drawLine(textX, textY + 3, textX + textWidth, textY + 3);
               } catch (Exception e) {
                  ;
               }

            }
         };
         if(flag == 0) {
            if(isFavorites) {
               this.btnReceiveList.setText(KEYS[0]);
               // setText gives the fallback text right away; setTextKey records the key for later
               // language lookups.
               this.btnReceiveList.setTextKey(KEYS[5], this.getApplicationKey());
            } else {
               this.btnReceiveList.setText(KEYS[1]);
               this.btnReceiveList.setTextKey(KEYS[6], this.getApplicationKey());
            }
         } else {
            this.btnReceiveList.setTextKey(KEYS[6], this.getApplicationKey());
         }

         this.btnReceiveList.setOpaque(false);
         this.btnReceiveList.addMouseListener(new ReceiveContactListMouseListener(this));
         this.content.add(this.btnReceiveList);
         // Must run after the text is set, because the button width is measured from that text.
         this.resizeButton();
         String title = "";
         if(flag == 0) {
            if(isFavorites) {
               title = this.langAppServer.getText(KEYS[5], this.getApplicationKey());
               if(title == null || title.trim().length() == 0) {
                  title = KEYS[0];
               }
            } else {
               title = this.langAppServer.getText(KEYS[6], this.getApplicationKey());
               if(title == null || title.trim().length() == 0) {
                  title = KEYS[1];
               }
            }
         }

         this.setTitle(title);
         // KEYS[3] is passed as the layout constraint for the content panel.
         this.add(this.content, KEYS[3]);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /** The receive-list link (ReceiveContactListMouseListener). */
   static MessengerLabel getBtnReceiveList(ReceiveContactListMessage message) {
      // Static accessor that gives the mouse listener the private link label.
      return message.btnReceiveList;
   }

   /**
    * Centres the link horizontally in content at y 62 with height 24.
    */
   private void resizeButton() {
      try {
         MessengerLabel button = this.btnReceiveList;
         if(PopupMessage.flag == 0) {
            if(button == null) {
               return;
            }

            button = this.btnReceiveList;
         }

         // Adds 25 pixels for the image and gap to the text width. With a text width of 150 and a
         // content width of 300, the width is 175 and x is 62.
         int buttonWidth = button.getFontMetrics(this.btnReceiveList.getFont()).stringWidth(this.btnReceiveList.getText()) + 25;
         int buttonX = (this.content.getWidth() - buttonWidth) / 2;
         this.btnReceiveList.setBounds(buttonX, 62, buttonWidth, 24);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void onReceiveListClicked() {
      int flag = PopupMessage.flag;

      try {
         // Disabled first so that repeated clicks cannot fire the listeners again while they run.
         this.btnReceiveList.setEnabled(false);
         Object eventObject = this.getEventObject();
         ArrayList listeners = this.getPopupWindowListeners();
         if(flag == 0) {
            // If either the event object or the listener list is null, no listener is called, but
            // the popup still closes when the flag is 0.
            if(eventObject != null && listeners != null) {
               Iterator iterator = listeners.iterator();

               while(iterator.hasNext()) {
                  ((VideoChatListener)iterator.next()).onPopupWindowLinkClik(eventObject);
               }
            }

            this.closeMessage();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void applyLanguage() {
      try {
         super.applyLanguage();
         // Language changes can alter the link text, so its width and centring are recomputed.
         this.resizeButton();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
