/*
 * Handles the reply to an image upload for a session's profile. When the upload succeeded and an
 * image came back, the image is processed and set on the profile's document together with the
 * response URL. The profile's patch then gets a new revision, both are cached and sent over the
 * connection, and a profile event is fired.
 */
package arel;

import java.awt.Image;

class ImageLoadHandler extends ImageUploader {
    final AccountSession owner;
    ImageLoadHandler(AccountSession settings, Image image) {
        super(image);
        owner = settings;
    }

    @Override
    public void onResponse(BaseRequest r) {
        if(((ImageUploader)r).isUploaded()) {
            Image i = ((ImageUploader)r).getImage();
            if( i != null) {
                try {
                    Document2 l = AccountSession.getProfile( owner ).getDocument();
                    // A profile without a document gets a new one first.
                    if(l == null) {
                        l = new Document2();
                        AccountSession.getProfile( owner ).setDocument(l);
                    }
                    AppController.processImage(i);
                    l.setImage(i);
                    l.setUrl(((ImageUploader)r).getResponseUrl());
                    Patch m = AccountSession.getProfile( owner ).getPatch();
                    m.update();
                    l.setKey(AccountSession.getProfile( owner ).getId());
                    AccountSession.getProfile( owner ).getDocument().setRevision(m.getRevision());
                    AccountSession.getProfile( owner ).getDocument().setProfileId( AccountSession.getProfile( owner ).getId() );

                    // Cached under the profile id and the patch's new revision before sending; l's
                    // key is set for the sends and cleared after them.
                    AccountSession.getStore( owner ).put(0, AccountSession.getProfile( owner ).getId(), m.getRevision(), l);
                    l.setKey(AccountSession.getProfile( owner ).getId());
                    AccountSession.getConnection( owner ).store( AccountSession.getProfile( owner ).getDocument() );
                    AccountSession.getConnection( owner ).store( m );
                    l.setKey((String)null);
                    // An exception at any earlier step stops the sequence with no event, and the
                    // steps that already ran stay in effect.
                    Event t = new Event(AccountSession.getProfile( owner ), (byte) 1, false );
                    owner.fireEvent(t);
                }
                catch(Exception pi) {

                }
            }
        }
    }
}
