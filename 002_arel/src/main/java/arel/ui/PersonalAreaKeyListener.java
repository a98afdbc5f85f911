package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//---------------------------------------------------------
final class PersonalAreaKeyListener extends KeyAdapter
{
    //----------------------------------------------------------
    PersonalAreaKeyListener(final PersonalArea personalArea) {this.personalArea = personalArea;}

    //------------------------------------------------
    // We check the text length and consume the key press (do not display it)
    // if the text in the edit box has reached the maximum (240 characters)
    //------------------------------------------------
    public void keyTyped(final KeyEvent e)
    {
        try
        {
            String text = PersonalArea.getMessageField(this.personalArea).getText();
            do
            {
                if (RDialog.sStateFlag == 0)
                {
                    if (text == null) {break;}
                    text = text.trim();
                }
                if (text.length() >= 240)
                { e.consume(); }
            }
            while (false);
        }
        catch (final Exception ex) {}
    }

    //----------------------------------------------------------
    // Enter, action keys, Backspace and Delete pass; for other keys we check the text length
    // and consume the key press (do not display it)
    // if the text in the edit box has reached the maximum (240 characters)
    //----------------------------------------------------------
    public void keyPressed(final KeyEvent e)
    {
        int bRDialog = RDialog.sStateFlag;
        try
        {
            final char enterChar = e.getKeyChar();
            if (bRDialog != 0)
            {
                if (enterChar != '\b')
                {
                    if (PersonalArea.getMessageField(this.personalArea).getText().length() >= 240)
                        { e.consume(); }
                }
            }
            else
            {
                do
                {
                    int interruptProcess = 1;
                    if (enterChar != '\n')
                        { interruptProcess = e.isActionKey() ? 1 : 0; }
                    if (bRDialog == 0)
                    {
                        if (interruptProcess != 0)
                            {break;}
                        interruptProcess = enterChar;
                    }
                    do
                    {
                        if (bRDialog == 0)
                        {
                            if (interruptProcess == '\b')
                                {break;}
                            interruptProcess = enterChar;
                        }
                        do
                        {
                            do
                            if (bRDialog == 0)
                            {
                                if (interruptProcess == '\177')
                                    {break;}
                                String text = PersonalArea.getMessageField(this.personalArea).getText();
                                if (bRDialog == 0)
                                {
                                    if (text == null)
                                        {break;}

                                    text = text.trim();
                                }
                                if (text.length() >= 240)
                                    { e.consume(); }
                            }
                            while (false);
                        }
                        while (bRDialog != 0);
                    }
                    while (bRDialog != 0);
                }
                while (bRDialog != 0);
            }
        }
        catch (final Exception ex) {}
    }

    //----------------------------------------------------------
    // If the key released is the Enter symbol, the user status is updated.
    //
    // Otherwise we check the content of the edit box:
    // the message-inserted flag of the area is set to true if the trimmed text is not empty, else to false
    //----------------------------------------------------------
    public void keyReleased(final KeyEvent e)
    {
        int stateFlag = RDialog.sStateFlag;
        try
        {
            do
            {
                if ((e.getKeyCode() == KeyEvent.VK_ENTER))
                {
                    PersonalArea.sendMessage(this.personalArea);
                    if (stateFlag == 0)
                    {break;}
                }

                if (stateFlag != 0) {}
                else
                {
                    final String statusText = PersonalArea.getMessageField(this.personalArea).getText();
                    if (statusText != null)
                    {
                        final int statusTextLength = PersonalArea.getMessageField(this.personalArea).getText().trim().length();
                        if (stateFlag != 0)
                            {break;}
                        if (statusTextLength != 0)
                        {
                            PersonalArea.setMessageInserted(this.personalArea, true);
                            break;
                        }
                    }
                }
                PersonalArea.setMessageInserted(this.personalArea, false);
            }
            while (false);
        }
        catch (final Exception ex) {}
    }

    //----------------------------------------------------------
    private final PersonalArea personalArea;
}
