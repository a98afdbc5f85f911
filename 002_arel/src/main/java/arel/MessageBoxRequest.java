/*
 * A request whose success callback does nothing. When its error callback gets an exception, it
 * shows a message box through the application's UI using two strings from a table built at class
 * load.
 */
package arel;

import java.util.ArrayList;

class MessageBoxRequest extends ActionHandler2 {
    final SeeUApplication application;

    MessageBoxRequest(SeeUApplication app, CheckDialog dlg, String surl, ArrayList vparams, String returncode1, String querycode, String arlcode, byte arlext,
            String method) {
        super(dlg, surl, vparams, returncode1, querycode, arlcode, arlext, method);
        application = app;
    }

    @Override
    public void requestComplite(Response request) {}

    @Override
    public void onRequestError(Exception e) {
        // A null exception produces no message box; otherwise messages[1] and messages[0] are
        // passed to messageBox in that order.
        if (e!=null)
            SeeUApplication.getUi(application).messageBox(messages[1], messages[0]);
    }

    private static final String[] messages;

    // XOR-decoded string table
    static {
        String[] encoded = { "", "" };
        // Each character is XORed with a key picked by its index modulo 5, and the resulting
        // string is interned.
        for (int k = 0; k < encoded.length; k++) {
            char[] chars = encoded[k].toCharArray();
            // The key repeats every five characters, so position 7 uses the same key as position
            // 2.
            for (int i = 0; i < chars.length; i++) {
                int m;
                switch (i % 5) {
                case 0:
                    m = 63;
                    break;
                case 1:
                    m = 63;
                    break;
                case 2:
                    m = 71;
                    break;
                case 3:
                    m = 27;
                    break;
                default:
                    m = 14;
                }
                chars[i] = (char) (chars[i] ^ m);
            }
            encoded[k] = new String(chars).intern();
        }
        messages = encoded;
    }
}
