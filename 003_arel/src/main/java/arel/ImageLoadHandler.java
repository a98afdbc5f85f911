package arel;

import java.awt.Image;

class ImageLoadHandler extends ImageUploader {
    final Settings owner;
    ImageLoadHandler(Settings settings, Image image) {
        super(image);
        owner = settings;
    }

    @Override
    public void onResponse(BaseRequest r) {
        if(((ImageUploader)r).isUploaded()) {
            Image i = ((ImageUploader)r).getImage();
            if( i != null) {
                try {
                    Document2 l = Settings.getProfile( owner ).getDocument();
                    if(l == null) {
                        l = new Document2();
                        Settings.getProfile( owner ).setDocument(l);
                    }
                    AppController.processImage(i);
                    l.setImage(i);
                    l.setUrl(((ImageUploader)r).getResponseUrl());
                    Patch m = Settings.getProfile( owner ).getPatch();
                    m.update();
                    l.setKey(Settings.getProfile( owner ).getId());
                    Settings.getProfile( owner ).getDocument().setRevision(m.getRevision());
                    Settings.getProfile( owner ).getDocument().setProfileId( Settings.getProfile( owner ).getId() );

                    Settings.getStore( owner ).put(0, Settings.getProfile( owner ).getId(), m.getRevision(), l);
                    l.setKey(Settings.getProfile( owner ).getId());
                    Settings.getConnection( owner ).store( Settings.getProfile( owner ).getDocument() );
                    Settings.getConnection( owner ).store( m );
                    l.setKey((String)null);
                    Event t = new Event(Settings.getProfile( owner ), (byte) 1, false );
                    owner.fireEvent(t);
                }
                catch(Exception pi) {

                }
            }
        }
    }
}
