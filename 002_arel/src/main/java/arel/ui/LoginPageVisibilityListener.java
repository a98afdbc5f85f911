/*
 * Component listener on the login page that suspends the application controller when the page is
 * hidden and resumes it when the page is shown again. componentHidden records in
 * loginPage.wasSuspended whether it suspended, and componentShown resumes only when the controller
 * allows it and that flag is set. A show that comes without a prior hide therefore resumes
 * nothing. Each handler first writes three lines from messages to standard error, with messages[0]
 * before and after a handler-specific entry. Exceptions from the controller are discarded in both
 * handlers.
 */
package arel.ui;

import arel.SeeUApplication;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class LoginPageVisibilityListener extends ComponentAdapter {

    final LoginPage loginPage;
    /**
     * Filled once by the static initializer; entry 0 frames each log block, entry 2 is written on
     * show and entry 1 on hide.
     */
    private static final String[] messages;

    LoginPageVisibilityListener(LoginPage loginpage) {
        super();
        loginPage = loginpage;
    }

    @Override
    public void componentShown(ComponentEvent componentevent) {
        int testVersion = RDialog.isTestVersion;
        System.err.println(messages[0]);
        System.err.println(messages[2]);
        System.err.println(messages[0]);
        try {
            boolean resumable = SeeUApplication.getController().canResume();
            if (testVersion == 0) {
                // Resumes only a suspension this listener caused; clearing the flag first means a
                // second show without a hide in between does not resume again.
                if (resumable && loginPage.wasSuspended) {
                    loginPage.wasSuspended = false;
                    SeeUApplication.getController().setMode(7);
                    SeeUApplication.getController().resume();
                }
                // The repaint runs whether or not a resume happened.
                loginPage.repaint();
            }
        }
        catch (Exception exception) { }
    }

    @Override
    public void componentHidden(ComponentEvent componentevent) {
        System.err.println(messages[0]);
        System.err.println(messages[1]);
        System.err.println(messages[0]);
        try {
            boolean suspendable = SeeUApplication.getController().canSuspend();
            // With the test flag zero, suspends when the controller allows it and then, in either
            // case, starts a HistoryLoaderThread given this listener.
            if (RDialog.isTestVersion == 0) {
                if (suspendable) {
                    // Consumed by componentShown, which resumes only while this is true.
                    loginPage.wasSuspended = true;
                    SeeUApplication.getController().setMode(0);
                    SeeUApplication.getController().suspend();
                }
                (new HistoryLoaderThread(this)).start();
            }
        }
        catch (Exception exception) { }
    }

    // Each string is stored XOR-encoded with a five-value key cycle.
    static {
        // All three entries are built the same way: each character is XORed with the key chosen by
        // its index modulo 5, so index 7 uses 7 % 5 = 2 and key 98, and XORing again with the same
        // key gives back the stored character.
        String[] strings = new String[3];
        char[] chars = "".toCharArray();
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 20;
                    break;

                case 1:
                    key = 28;
                    break;

                case 2:
                    key = 98;
                    break;

                case 3:
                    key = 105;
                    break;

                default:
                    key = 70;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal strings share one instance.
        strings[0] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 20;
                    break;

                case 1:
                    key = 28;
                    break;

                case 2:
                    key = 98;
                    break;

                case 3:
                    key = 105;
                    break;

                default:
                    key = 70;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        strings[1] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; length > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 20;
                    break;

                case 1:
                    key = 28;
                    break;

                case 2:
                    key = 98;
                    break;

                case 3:
                    key = 105;
                    break;

                default:
                    key = 70;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        strings[2] = new String(chars).intern();
        // Assigned only after all three entries are built, so the final static field is set once.
        messages = strings;
    }
}
