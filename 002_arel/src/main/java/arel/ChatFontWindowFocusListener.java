/*
 * Relays window focus changes to the static ChatFontDialog handlers, passing the dialog and the
 * original WindowEvent: onWindowGainedFocus on gain and onWindowLostFocus on loss.
 */
package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class ChatFontWindowFocusListener
    implements WindowFocusListener
{
    final ChatFontDialog dialog;

    ChatFontWindowFocusListener(ChatFontDialog chatfontdialog)
    {
        dialog = chatfontdialog;
    }

    @Override
    public void windowGainedFocus(WindowEvent windowevent)
    {
        ChatFontDialog.onWindowGainedFocus(dialog, windowevent);
    }

    @Override
    public void windowLostFocus(WindowEvent windowevent)
    {
        ChatFontDialog.onWindowLostFocus(dialog, windowevent);
    }
}
