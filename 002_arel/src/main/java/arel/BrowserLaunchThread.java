package arel;

import browserlauncher.a;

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
            a.b(this.url);
        }
        catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
