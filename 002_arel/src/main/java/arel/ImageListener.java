package arel;

import java.awt.Image;

/** Told by the video view about a user's picture: keep it as his display picture, or add him. */
interface ImageListener {

	void saveAsDisplayPicture(String userId, Image image);

	void onAddUserClicked(String userId);
}
