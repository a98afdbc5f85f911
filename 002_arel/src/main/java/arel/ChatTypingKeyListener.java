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
                temp2 = locale.getLanguage().equals(Chat._access$3500(area.window.chat)) ? 1 : 0;
                if(mode == 0)
                {
                    if(temp2 == 0)
                    {
                        Chat._access$3502(area.window.chat, inputContextLocale.getLanguage());
                        Chat._access$3600(area.window.chat, Chat._access$3500(area.window.chat));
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
                    if(state != '\n')
                    {
                        Chat._access$1602(area.window.chat, System.currentTimeMillis());
                        state = Chat._access$1500(area.window.chat) ? 1 : 0;
                        if(mode == 0)
                        {
                            if(state == 0)
                            {
                                Chat._access$3700(area.window.chat, true);
                                Chat._access$1502(area.window.chat, true);
                                if(mode == 0)
                                {
                                    state = e.isActionKey() ? 1 : 0;
                                    break label1;
                                }
                            }
                            state = Chat._access$1700(area.window.chat) ? 1 : 0;
                        }
                        if(mode == 0)
                        {
                            if(state != 0)
                                Chat._access$3700(area.window.chat, false);
                            state = e.isActionKey() ? 1 : 0;
                        }
                    } else
                    {
                        state = e.isActionKey() ? 1 : 0;
                    }
                }
            }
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
                String msg = Chat._access$700(area.window.chat).getText();
                if(msg != null)
                {
                    int selectionStart = Chat._access$700(area.window.chat).getSelectionStart();
                    int selectionEnd = Chat._access$700(area.window.chat).getSelectionEnd();
                    int length = Math.abs(selectionEnd - selectionStart);
                    if(mode == 0)
                    {
                        if(length > 0)
                            return;
                        length = msg.trim().length();
                    }
                    if(length >= Chat._access$600(area.window.chat))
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
                    if(keyCode != KeyEvent.VK_ENTER)
                        return;
                    obj = e;
                    if(mode != 0)
                        break label0;
                    keyCode = ((KeyEvent) (obj)).isShiftDown() ? 1 : 0;
                }
label1:
                {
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
                                TypingArea._access$3300(typingArea);
                                return;
                            }
                            controlKeyPressed = Chat._access$3100(typingArea.window.chat).isEnabled();
                        }
                        if(!controlKeyPressed)
                            return;
                        typingArea = area;
                        TypingArea._access$3300(typingArea);
                        return;
                    }
                }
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
