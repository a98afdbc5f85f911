/*
 * Fetches a contact's image by id from an address built from AppConfig2.baseUrl, the id and a
 * suffix, logs that address to standard error, caches the image in LocalStorage and sets it on the
 * card's image label. The card and the id are fixed at construction, and run is the only entry
 * point once start is called.
 */
package arel;

import java.awt.Image;

import javax.swing.ImageIcon;

/* This thread loads the image of the given id and shows it on the card
 */
class AvatarLoader2 extends Thread {
		final String contactId;
		final AddContactCard outer;
        private static final String[] strings;

        // Decodes the texts used to build the image address
        static {
        	String[] encoded = { "", "" };
        	String[] decoded = new String[encoded.length];
        	for (int n = 0; n < encoded.length; n++) {
        		char[] chars = encoded[n].toCharArray();
        		for (int i = 0; i < chars.length; i++) {
        			int key;
        			switch (i % 5) {
        			case 0:
        				key = 31;
        				break;
        			case 1:
        				key = 83;
        				break;
        			case 2:
        				key = 55;
        				break;
        			case 3:
        				key = 83;
        				break;
        			default:
        				key = 63;
        				break;
        			}
        			chars[i] = (char) (chars[i] ^ key);
        		}
        		decoded[n] = new String(chars).intern();
        	}
        	strings = decoded;
        }
		AvatarLoader2(AddContactCard addContactCard, String string) {
			super();
			outer = addContactCard;
			contactId = string;
		}
		@Override
		public void run() {
			try {
				Image image = VCard.getImageFromUrl(AppConfig2.baseUrl+""+contactId+strings[0]);
				System.err.println(strings[1]+AppConfig2.baseUrl+""+contactId+strings[0]);
				// When AddContactCard.flag is set, caching and the icon update are skipped and
				// only the repaint runs; a null image ends the thread without a repaint.
				if (!AddContactCard.flag) {
					if (image == null)
						return;
					LocalStorage.getInstance().saveObject(1,contactId,0,image);
					AddContactCard.getContactImageLabel(outer).setIcon(new ImageIcon(image));
				}
				AddContactCard.getContactImageLabel(outer).repaint();
			} catch (Exception e) {
			}
		}
}
