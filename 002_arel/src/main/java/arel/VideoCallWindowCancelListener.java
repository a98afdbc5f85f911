/*
 * Maps the first text callback to doCancelCallTo and the second to doCancelPhoneCallTo on the
 * owning window, passing the text unchanged.
 */
package arel;

class VideoCallWindowCancelListener implements TextCallbackListener {
    final VideoCallWindow owner;

    VideoCallWindowCancelListener(VideoCallWindow argOwner) {
        owner = argOwner;
    }

    public void onFirstText(String temp) {
        owner.doCancelCallTo(temp);
    }

    public void onSecondText(String temp) {
        owner.doCancelPhoneCallTo(temp);
    }
}
