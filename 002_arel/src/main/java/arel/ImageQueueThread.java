package arel;

import java.awt.Image;

import javax.swing.ImageIcon;

final class ImageQueueThread extends BackgroundTask
{
    private static final String imageUrlSuffix;
    
    ImageQueueThread(final String s) {
        super(s);
    }
    
    @Override
    public void run() {
        final int sGlobalFlag = JabberMessage.sGlobalFlag;
        try {
            final ContactRegistry contactManager = ContactRegistry.getInstance();
            final LocalStorage imageCache = LocalStorage.getInstance();
            int loaded = 0;
            while (VCard.getQueue() != null) {
                final VCard card = (VCard)VCard.getQueue().take();
                Contact2 contact2 = null;
                try {
                    final Contact item = contactManager.findContact(card.getUserId());
                    contact2 = item == null ? null : item.getContact();
                    if (sGlobalFlag != 0) {
                        return;
                    }
                    if (contact2 == null) {
                        contact2 = contactManager.getContactList().findContact(card.getUserId(), false);
                    }
                    if (contact2 == null) {
                        contact2 = card.getUser();
                    }
                    if (contact2 == null) {
                        contact2 = contactManager.findCachedContact(card.getUserId());
                        if (contact2 != null) {
                            contactManager.removeCachedContact(card.getUserId());
                            final String t = contact2.getUserId();
                            final Image imageFromUrl = VCard.getImageFromUrl(Settings.imageBaseUrl + "" + t + ImageQueueThread.imageUrlSuffix);
                            LocalStorage.getInstance().saveObject(1, t, card.getRevisionNumber(), imageFromUrl);
                            contact2.setImage(imageFromUrl);
                            contact2.setVCard(card);
                            contact2.refresh();
                            continue;
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    continue;
                }
                try {
                    if (contact2 == null) {
                        continue;
                    }
                    final String t2 = contact2.getUserId();
                    final String url = Settings.imageBaseUrl + "" + t2 + ImageQueueThread.imageUrlSuffix;
                    if (contact2 != null && url != null) {
                        ++loaded;
                        final ImageIcon copy = null;
                        final Image imageFromUrl2 = VCard.getImageFromUrl(url);
                        card.mUserImage = new RosterImage(imageFromUrl2, contact2.getUserId(), false);
                        if (copy != null) {
                            card.mUserImage.setMyUserImage(copy);
                        }
                        imageCache.saveObject(1, contact2.getUserId(), card.getRevisionNumber(), imageFromUrl2);
                        contactManager.postEvent(new ContactUpdateEvent(contact2, (byte)1));
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        catch (Exception ex2) {}
    }
    
    static {
        final char[] charArray = "".toCharArray();
        int length = charArray.length;
        char c = '\uffff';
        while (length > (c = (char)(c + '\u0001'))) {
            final char[] array = charArray;
            final char c2 = c;
            final char c3 = array[c2];
            char c4 = '\0';
            switch (c % '\u0005') {
                case 0: {
                    c4 = 'z';
                    break;
                }
                case 1: {
                    c4 = ':';
                    break;
                }
                case 2: {
                    c4 = 's';
                    break;
                }
                case 3: {
                    c4 = '0';
                    break;
                }
                default: {
                    c4 = '\u000e';
                    break;
                }
            }
            array[c2] = (char)(c3 ^ c4);
            length = charArray.length;
        }
        imageUrlSuffix = new String(charArray).intern();
    }
}
