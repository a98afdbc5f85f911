/*
 * Key listener for the chat typing area that tracks input language, composing notices and message
 * length, and decides what Enter does. Both handlers take their full path when Chat.chatMode is 0,
 * reading and writing state held on area.window.chat. keyTyped refreshes the typing time and sends
 * a composing notice on the first key of a burst. It then blocks further characters once the
 * trimmed text reaches the chat's maximum length. keyPressed turns plain Enter into a send, and
 * Shift or Meta with Enter into a newline.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.im.InputContext;
import java.util.Locale;

import javax.swing.JEditorPane;
import javax.swing.text.Document;

class ChatTypingKeyListener extends KeyAdapter
{

    ChatTypingKeyListener(TypingArea this$1, Chat.ChatTextWindow chatTextWindow)
    {
        super();
        area = this$1;
        window = chatTextWindow;
    }

    public void keyTyped(KeyEvent e)
    {
        int mode = Chat.chatMode;
        try
        {
            // If the input context reports a locale whose language differs from the chat's stored
            // input language, the chat is switched to that language before the key is handled; a
            // null locale skips this check.
            Locale inputContextLocale = InputContext.getInstance().getLocale();
            Locale locale = inputContextLocale;
            int temp2;
label0:
            {
                if(mode == 0)
                {
                    if(locale == null)
                    {
                        temp2 = e.getKeyChar();
                        break label0;
                    }
                    locale = inputContextLocale;
                }
                temp2 = locale.getLanguage().equals(Chat.getInputLanguage(area.window.chat)) ? 1 : 0;
                if(mode == 0)
                {
                    if(temp2 == 0)
                    {
                        Chat.setInputLanguage(area.window.chat, inputContextLocale.getLanguage());
                        Chat.applyInputLanguage(area.window.chat, Chat.getInputLanguage(area.window.chat));
                    }
                    temp2 = e.getKeyChar();
                }
            }
            int typedKey = temp2;
            int state = typedKey;
label1:
            {
                if(mode == 0)
                {
                    // Newline chars skip the typing bookkeeping; any other char refreshes the last
                    // typing time.
                    if(state != '\n')
                    {
                        Chat.setTypingTime(area.window.chat, System.currentTimeMillis());
                        state = Chat.getTyping(area.window.chat) ? 1 : 0;
                        if(mode == 0)
                        {
                            // On the first key of a burst the chat sends a composing notice and
                            // sets its typing flag. When the flag was already set and the chat is
                            // sending, sendComposing is called with false instead.
                            if(state == 0)
                            {
                                Chat.sendComposing(area.window.chat, true);
                                Chat.setTyping(area.window.chat, true);
                                if(mode == 0)
                                {
                                    state = e.isActionKey() ? 1 : 0;
                                    break label1;
                                }
                            }
                            state = Chat.getSending(area.window.chat) ? 1 : 0;
                        }
                        if(mode == 0)
                        {
                            if(state != 0)
                                Chat.sendComposing(area.window.chat, false);
                            state = e.isActionKey() ? 1 : 0;
                        }
                    } else
                    {
                        state = e.isActionKey() ? 1 : 0;
                    }
                }
            }
            // Action keys, backspace ('\b') and delete ('\177') skip the length limit, so text can
            // still be edited once it is full.
            if(mode == 0)
            {
                if(state != 0)
                    return;
                state = typedKey;
            }
            int keyChar = '\b';
            if(mode == 0)
            {
                if(state == keyChar)
                    return;
                state = typedKey;
                keyChar = '\177';
            }
            if(state != keyChar)
            {
                String msg = Chat.getEditor(area.window.chat).getText();
                if(msg != null)
                {
                    int selectionStart = Chat.getEditor(area.window.chat).getSelectionStart();
                    int selectionEnd = Chat.getEditor(area.window.chat).getSelectionEnd();
                    // With a selection, the typed char replaces it, so no check is made. Otherwise
                    // the trimmed length is compared with the chat's maximum: with a limit of 500
                    // and 500 trimmed chars, the key is consumed and nothing is inserted.
                    int length = Math.abs(selectionEnd - selectionStart);
                    if(mode == 0)
                    {
                        if(length > 0)
                            return;
                        length = msg.trim().length();
                    }
                    if(length >= Chat.getMAX_MESSAGE_LENGTH(area.window.chat))
                        e.consume();
                    return;
                }
            }
            return;
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
            return;
        }
    }

    public void keyPressed(KeyEvent e)
    {
        int mode = Chat.chatMode;
        try
        {
            int keyCode = e.getKeyCode();
            Object obj;
label0:
            {
                if(mode == 0)
                {
                    // Only Enter is handled; other keys pass through untouched.
                    if(keyCode != KeyEvent.VK_ENTER)
                        return;
                    obj = e;
                    if(mode != 0)
                        break label0;
                    keyCode = ((KeyEvent) (obj)).isShiftDown() ? 1 : 0;
                }
label1:
                {
                    // Plain Enter, with neither Shift nor Meta, is consumed so no newline is
                    // inserted, and the message is sent only while the chat's send button is
                    // enabled.
                    if(keyCode == 0)
                    {
                        boolean controlKeyPressed = e.isMetaDown();
                        TypingArea typingArea;
                        if(mode == 0)
                        {
                            if(controlKeyPressed)
                                break label1;
                            e.consume();
                            typingArea = area;
                            if(mode != 0)
                            {
                                TypingArea.sendMessage(typingArea);
                                return;
                            }
                            controlKeyPressed = Chat.getSendButton(typingArea.window.chat).isEnabled();
                        }
                        if(!controlKeyPressed)
                            return;
                        typingArea = area;
                        TypingArea.sendMessage(typingArea);
                        return;
                    }
                }
                // For Shift+Enter or Meta+Enter the default action is consumed and a newline is
                // appended at the document end rather than at the caret, so "hi" becomes "hi\n".
                e.consume();
                obj = e.getSource();
            }
            String s = ((JEditorPane) (obj)).getText();
            String text = s + "\n";
            Document doc = ((JEditorPane)e.getSource()).getDocument();
            Document target = doc;
            if(mode == 0)
            {
                if(target == null)
                    return;
                target = doc;
            }
            target.insertString(doc.getLength(), "\n", null);
            return;
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
            return;
        }
    }

    final Chat.ChatTextWindow window;
    final TypingArea area;
}
