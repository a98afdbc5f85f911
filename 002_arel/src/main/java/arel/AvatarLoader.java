/*
 * Background thread that fetches a user's avatar from the image server URL plus the file name,
 * caches it in local storage under that name and shows it in the owning frame.
 */
package arel;

import java.awt.Image;

class AvatarLoader extends Thread {

	final String fileName;
	final UserFrame frame;

	private static final String pathSuffix = new String("").intern();

	AvatarLoader(final UserFrame owner, String s) {
		super();
		this.frame = owner;
		this.fileName = s;
	}

	@Override
	public void run() {
		int flag = PopupMessage.flag;
		try {
			Image image = VCard.getImageFromUrl(new StringBuilder()
					.append(AppConfig2.imageServerUrl).append("").append(fileName).append(
							pathSuffix).toString());
			if (flag == 0) {
				if (image == null) {
					// A null image stops here before caching and leaves the frame's current
					// picture unchanged.
					return;
				}
				LocalStorage.getInstance()
						.saveObject(1, fileName, 0, image);
			}
			if (flag == 0) {
				// A frame that was hidden in the meantime is not updated.
				if (!frame.isVisible()) {
					return;
				}
				frame.setUserImage(image);
			}
			frame.repaint();
		} catch (Exception e) {
			// Any exception, whether from the download, the storage or the frame, falls back to
			// the no-avatar image.
			frame.setUserImage(ImageResources
					.getImage(ImageResources.NO_AVATAR));
		}
	}
}
