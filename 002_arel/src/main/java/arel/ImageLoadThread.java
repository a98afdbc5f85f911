/*
 * Runs in the background, downloads a card's picture from AppConfig2.imageBaseUrl plus the card
 * id, stores it on the ViewCard and repaints the card's image panel. A picture that arrives is
 * also saved through LocalStorage. When no picture arrives, the default card image is shown
 * instead.
 */
package arel;

import java.awt.Image;
import javax.swing.JPanel;

class ImageLoadThread extends Thread {

    final ViewCard card;
    final String cardId;

    ImageLoadThread(ViewCard cardPanel, String id) {
        super();

        card = cardPanel;
        cardId = id;
    }

    @Override
    public void run() {
        Image pic = null;
        boolean guard = ViewCard.guardFlag;

        try{
            // Logs the request URL to standard error before the download starts.
            System.err.println(strings[0] + AppConfig2.imageBaseUrl + ""  + cardId + strings[1]);

            pic = VCard.getImageFromUrl(AppConfig2.imageBaseUrl + ""  + cardId + strings[1]);
            ViewCard.setContactImage(card, pic);

            Image p = ViewCard.getContactImage(card);
            if(!guard) {
                // Only a non-null download is saved, passed to LocalStorage.saveObject together
                // with the card id.
                if (p != null) {
                    LocalStorage storage = LocalStorage.getInstance();
                    Image image = ViewCard.getContactImage(card);
                    storage.saveObject(1, cardId, 0, image);
                    if(guard) {
                        ViewCard.setContactImage(card, ImageResources.getImage(ImageResources.defaultCardImage));
                    }
                }

                else {
                    // With no download, the card falls back to the default image so the panel has
                    // something to show.
                    pic =  ImageResources.getImage(ImageResources.defaultCardImage);
                    ViewCard.setContactImage(card, pic);
                }
            }
            // The repaint is reached only if no earlier step threw; exceptions are swallowed and
            // leave the panel as it was.
            JPanel panel = ViewCard.getImagePanel(card);
            panel.repaint();

        }
        catch(Exception ex) {
        }
    }

    /**
     * Two message fragments used by run, the second also appended to the URL; they are built once
     * in the static block by XOR with a five-element key.
     */
    private static final String[] strings;

    static {
        String[] strs = new String[2];
        int[] key = {76, 44, 14, 73, 3};

        String temp = "";
        char[] tempArray = temp.toCharArray();
        char ch;
        for (int i = 0, len = tempArray.length; i < len; i++) {
            ch = tempArray[i];
            tempArray[i] = (char) (ch ^ key[i % 5]);
        }
        strs[0] = new String(tempArray).intern();

        temp = "";
        tempArray = temp.toCharArray();
        for (int i = 0, len = tempArray.length; i < len; i++) {
            ch = tempArray[i];
            tempArray[i] = (char) (ch ^ key[i % 5]);
        }
        strs[1] = new String(tempArray).intern();

        strings = strs;
    }

}
