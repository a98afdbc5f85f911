package arel;

import java.awt.Image;

class UserImageLoader extends Thread
{
    final VCard card;
    private static final String imageUrlSuffix;
    
    UserImageLoader(final VCard card, final String s) {
        super(s);
        this.card = card;
    }
    
    @Override
    public void run() {
        try {
            final String s = Settings.imageBaseUrl + "" + this.card.getUserId() + UserImageLoader.imageUrlSuffix;
            String url = s;
            if (JabberMessage.sGlobalFlag == 0) {
                if (url == null) {
                    return;
                }
                url = s;
            }
            final Image imageFromUrl = VCard.getImageFromUrl(url);
            this.card.mUserImage = new RosterImage(imageFromUrl, this.card.getUserId());
            LocalStorage.getInstance().saveObject(1, this.card.getUserId(), 0, imageFromUrl);
            if (this.card.mUserImage != null) {
                ContactRegistry.getInstance().postEvent(new ContactUpdateEvent(ContactRegistry.getInstance().getMyUser(), (byte)1));
            }
        }
        catch (Exception ex) {}
    }
    
    static {
        final char[] charArray = "".toCharArray();
        int length = charArray.length;
        char c = 65535;
        while (length > (c = (char)(c + '\u0001'))) {
            final char[] array = charArray;
            final char c2 = c;
            final char c3 = array[c2];
            char c4 = '\0';
            switch (c % '\u0005') {
                case 0: {
                    c4 = 'q';
                    break;
                }
                case 1: {
                    c4 = 'W';
                    break;
                }
                case 2: {
                    c4 = '7';
                    break;
                }
                case 3: {
                    c4 = '\t';
                    break;
                }
                default: {
                    c4 = 'S';
                    break;
                }
            }
            array[c2] = (char)(c3 ^ c4);
            length = charArray.length;
        }
        imageUrlSuffix = new String(charArray).intern();
    }
}
