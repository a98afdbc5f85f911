package arel;

import java.awt.Image;

class ImageLoadListener extends ImageUploader {
	
	final Settings settings;
	
	ImageLoadListener(Settings settings, Image image) {
		super(image);
		this.settings=settings;
	}
	
	@Override
	public void onComplete(BaseRequest response) {
		
		if(((ImageUploader) response).isUploaded()) {
			
			Image image=((ImageUploader) response).getImage();
					if(image!=null) {
						
						try {
						
							Document2 document=Settings.getProfile(settings).getDocument();
							
							if(document==null) {
								document=new Document2();
								Settings.getProfile(settings).setDocument(document);
							}
							
							document.setImage(image);
							document.setUrl(((ImageUploader) response).getResponseUrl());
							
							Patch patch=Settings.getProfile(settings).getPatch();
							patch.update();
							
							document.setFileName(Settings.getProfile(settings).getName());
							Settings.getProfile(settings).getDocument().setData(patch.getData());
							
							Settings.getProfile(settings).getDocument().setShortName(Settings.getProfile(settings).getName());
							
							Settings.getStore(settings).put(0, Settings.getProfile(settings).getName(), patch.getData(), document);
							document.setFileName(Settings.getProfile(settings).getName());
							
							Settings.getCache(settings).saveDocument(Settings.getProfile(settings).getDocument());
							Settings.getCache(settings).savePatch(patch);
							
							document.setFileName((String)null);
							
							settings.handleResult(new Event(Settings.getProfile(settings), (byte) 1));
							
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
