package arel;

import arel.ui.JRFrame;
import arel.ui.SeeUMainFrame;

import java.util.ArrayList;

class InvitationRequest extends ActionHandler2 {
    final String message;
    final String fallbackMessage;
    final SeeUApplication application;
    private static final String[] dialogStrings;

    static {
        String[] strings = new String[2];
        char[] chars = "".toCharArray();
        int len = chars.length;
        char[] copy = chars;
        for (int pos = 0; (len = len) > pos; pos++) {
            char encoded = copy[pos];
            char decoded;
            switch (pos % 5) {
                case 0:
                    decoded = 7;
                    break;
                case 1:
                    decoded = 66;
                    break;
                case 2:
                    decoded = 25;
                    break;
                case 3:
                    decoded = 28;
                    break;
                default:
                    decoded = 93;
                    break;
            }
            copy[pos] = (char) (encoded ^ decoded);
        }
        strings[0] = new String(copy).intern();
        char[] chars2 = "".toCharArray();
        int len2 = chars2.length;
        char[] copy2 = chars2;
        for (int pos2 = 0; (len2 = len2) > pos2; pos2++) {
            char encoded2 = copy2[pos2];
            char decoded2;
            switch (pos2 % 5) {
                case 0:
                    decoded2 = 7;
                    break;
                case 1:
                    decoded2 = 66;
                    break;
                case 2:
                    decoded2 = 25;
                    break;
                case 3:
                    decoded2 = 28;
                    break;
                default:
                    decoded2 = 93;
                    break;
            }
            copy2[pos2] = (char) (encoded2 ^ decoded2);
        }
        strings[1] = new String(copy2).intern();
        dialogStrings = strings;
    }

    InvitationRequest(SeeUApplication application, CheckDialog listener, String key, ArrayList users, String name, String email, String message, byte type, String fallbackMessage, String flag) {
        super(listener, key, users, name, email, message, type);
        int state = SeeUApplication.flowState;
        this.application = application;
        this.message = fallbackMessage;
        this.fallbackMessage = flag;
        if (JRFrame.disabled) {
            state++;
            SeeUApplication.flowState = state;
        }
    }

    @Override
    public void requestComplite(Response response) {
        int state = SeeUApplication.flowState;
        try {
            SeeUMainFrame frame = SeeUApplication.getMainFrame(this.application);
            String msg = this.message;
            if (state == 0) {
                if (msg == null || this.message.trim().length() == 0) {
                    msg = this.fallbackMessage;
                }
            }
            frame.showInvitationByMailWasSentMessage(msg);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onRequestError(Exception ex) {
        String[] strings = dialogStrings;
        try {
            SeeUApplication.getMainFrame(this.application).messageBox(strings[0], strings[1]);
        } catch (Exception ignore) {
        }
        if (ex != null) {
            SeeUApplication.getMainFrame(this.application).messageBox(strings[0], strings[1]);
        }
    }
}
