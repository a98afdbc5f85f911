/*
 * Handles the result of an image upload for an AccountSession. After a successful upload with an
 * image, it puts the image and the returned URL into the profile's Document2, creating one if
 * absent. It then refreshes the profile's Patch and writes the name, patch data and document into
 * the session's store and cache. Finally it signals the session with an Event of type 1. A failed
 * request calls onUploadFailed instead.
 */
package arel;

import java.awt.Image;

class ImageLoadListener extends ImageUploader {
	
	final AccountSession settings;
	
	ImageLoadListener(AccountSession settings, Image image) {
		super(image);
		this.settings=settings;
	}
	
	@Override
	public void onComplete(BaseRequest response) {
		
		// Only an uploaded response with a non-null image changes any state; otherwise the call
		// does nothing.
		if(((ImageUploader) response).isUploaded()) {
			
			Image image=((ImageUploader) response).getImage();
					if(image!=null) {
						
						try {
						
							Document2 document=AccountSession.getProfile(settings).getDocument();
							
							if(document==null) {
								document=new Document2();
								AccountSession.getProfile(settings).setDocument(document);
							}
							
							document.setImage(image);
							document.setUrl(((ImageUploader) response).getResponseUrl());
							
							Patch patch=AccountSession.getProfile(settings).getPatch();
							// Updated before its data is copied, so the document, the store and
							// the cache all get the refreshed bytes.
							patch.update();
							
							document.setFileName(AccountSession.getProfile(settings).getName());
							AccountSession.getProfile(settings).getDocument().setData(patch.getData());
							
							AccountSession.getProfile(settings).getDocument().setShortName(AccountSession.getProfile(settings).getName());
							
							// Stored under slot 0 with the profile name as key; the file name is
							// set again afterwards.
							AccountSession.getStore(settings).put(0, AccountSession.getProfile(settings).getName(), patch.getData(), document);
							document.setFileName(AccountSession.getProfile(settings).getName());
							
							AccountSession.getCache(settings).saveDocument(AccountSession.getProfile(settings).getDocument());
							AccountSession.getCache(settings).savePatch(patch);
							
							// Cleared only after both cache saves, so the name is present while
							// the document and patch are saved.
							document.setFileName((String)null);
							
							settings.handleResult(new Event(AccountSession.getProfile(settings), (byte) 1));
							
						} catch(Exception x) { x.printStackTrace(); }
						
					}
			
		}
		
	}

	@Override
	public void onError(Exception x) {
		
		try {
			
			settings.onUploadFailed();
			
		} catch(Exception xx) { }
		
	}
	
}
