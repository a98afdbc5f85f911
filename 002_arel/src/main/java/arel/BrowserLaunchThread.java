/*
 * Thread that opens one URL through BrowserLauncher.openURL away from the thread that starts it.
 * Any exception is printed and swallowed, so a failed launch never reaches the caller.
 */
package arel;

import browserlauncher.BrowserLauncher;

class BrowserLaunchThread extends Thread {
    final VideoCallLinkListener owner;
    final String url;
    BrowserLaunchThread(VideoCallLinkListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }
    @Override
    public void run() {
        try {
            BrowserLauncher.openURL(this.url);
        }
        catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
