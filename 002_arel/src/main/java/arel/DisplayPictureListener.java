package arel;

import java.awt.Image;

/**
 * DisplayPictureListener
 */
class DisplayPictureListener implements ImageListener {
    /**
     * owning controller
     */
    final VideoCallController owner;

    /**
     * constructor
     * 
     * @param aObj
     *            owning controller
     */
    DisplayPictureListener(VideoCallController aObj) {
        owner = aObj;
    }

    /**
     * store the image as the user's display picture
     * 
     * @param userId
     *            user id
     * @param buff
     *            image
     */
    public void saveAsDisplayPicture(String userId, Image buff) {
        if ((VideoCallController.getChat() != null) &&
                buff != null) {
            VideoCallController.getChat().setAvatar(userId, buff);
        }

        if (VideoCallController.getVideoState(owner) != null) {
        }
    }

    /**
     * Add user action
     * 
     * @param userId
     *            user id of the added user
     */
    public void onAddUserClicked(String userId) {
        ChatViewCallbacks chatWindow = VideoCallController.getChat();
        if (VideoCallController.callMode == 0) {
            if (chatWindow == null) {
                return;
            }

            chatWindow = VideoCallController.getChat();
        }

        chatWindow.removeUser(userId);
    }

}
