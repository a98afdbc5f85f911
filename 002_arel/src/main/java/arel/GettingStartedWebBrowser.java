package arel;

import browserlauncher.BrowserLauncher;

import os.ui.Safari;

class GettingStartedWebBrowser extends Safari {
    final GettingStarted gettingStarted;

    private static final String TEXT = decode("");

    // Removes the XOR mask from stored text.
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 125;
                    break;
                case 1:
                    mask = 45;
                    break;
                case 2:
                    mask = 62;
                    break;
                case 3:
                    mask = 18;
                    break;
                default:
                    mask = 113;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    GettingStartedWebBrowser(GettingStarted started) {
        this.gettingStarted = started;
    }

    protected void onPageLoaded(String url) {
        try {
            if(GettingStarted.isPageLoaded(this.gettingStarted)) {
                return;
            }

            GettingStarted.setPageLoaded(this.gettingStarted, true);
            (new GettingStartedEnableThread(this, TEXT)).start();
        } catch (Exception e) {
        }

    }

    protected void onRequestToOpenExternalWindow(String url) {
        try {
            if(url == null) {
                return;
            }

            BrowserLauncher.openURL(url);
        } catch (Exception e) {
        }

    }
}
