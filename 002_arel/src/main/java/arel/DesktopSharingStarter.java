/*
 * Thread that marks the receiver window as shown, waits one second, shows a
 * started-desktop-sharing message naming the peer, waits three more seconds, then flags the peer
 * as started and hides the message; any exception is only printed.
 */
package arel;

class DesktopSharingStarter extends Thread {
    final ReceiverDesktopWindow window;

    DesktopSharingStarter(ReceiverDesktopWindow window) {
        super();
        this.window = window;
    }

    public void run() {
        try {
            ReceiverDesktopWindow.setWasShowed(window, true);
            Thread.sleep(1000);
            window.showStartedDesktopSharingMessage(ReceiverDesktopWindow.getDS(window)
                    .getSession().getPeer().getDisplayName());
            Thread.sleep(3000);
            ReceiverDesktopWindow.getDS(window).getSession().getPeer().setStarted(true);
            window.hideStartedDesktopSharingMessage();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
