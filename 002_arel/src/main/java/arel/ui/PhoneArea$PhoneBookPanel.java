/*
 * A help panel that swaps between a phone book list and a message pane, based on the phone book
 * entries the Registry returns. While the panel is visible it is registered as a Registry history
 * listener, so changes refresh the title and the content. Hiding the panel unregisters it and
 * clears the book's results. The two panes share mContentView, and ContentViewLayout switches
 * between them by string key: strings[1] for the book and strings[3] for the message. close()
 * destroys the book and drops every view reference.
 */
package arel.ui;

import arel.LanguageManager;
import arel.registry.HistoryAdapter;
import arel.registry.Registry;

import java.util.ArrayList;

import javax.swing.JPanel;

class PhoneArea$PhoneBookPanel
    extends PhoneArea$PhoneHelpPanel
{

    private PhoneBook mPhoneBook;
    private HistoryAdapter mHistoryListener;
    private PhoneArea$PhoneMessage mPhoneMessage;
    private ContentViewLayout viewPanes;
    private JPanel mContentView;
    private JPanel mMessagePanel;
    final PhoneArea phoneArea;
    /**
     * The string table is filled once, when the class loads, and is indexed by position from every
     * method.
     */
    private static final String[] strings;

    static
    {
        String[] encoded = { "", "", "", "", "", "", "", "", "", "" };
        strings = new String[encoded.length];
        for(int i = 0; i < encoded.length; i++)
            strings[i] = decode(encoded[i]);
    }

    // Undoes the XOR encoding of the string table
    private static String decode(String s)
    {
        // Each character is XORed with a key picked from a five-entry cycle by its index modulo 5.
        // Because XOR is its own inverse, applying the same cycle again restores the input.
        char[] chars = s.toCharArray();
        for(int i = 0; i < chars.length; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 14;
                break;
            case 1:
                key = 57;
                break;
            case 2:
                key = 110;
                break;
            case 3:
                key = 53;
                break;
            default:
                key = 89;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        // Interning lets decoded strings that match each other share one instance.
        return new String(chars).intern();
    }

    /**
     * Builds the view tree in order: first the layout container, then the phone book pane, then
     * the message pane with its centered message. It shows the book pane first and lays out the
     * result. phonearea1 only supplies the PhoneBook, and any construction failure is swallowed,
     * which can leave fields null.
     */
    public PhoneArea$PhoneBookPanel(PhoneArea phonearea, PhoneArea phonearea1)
    {
        super(phonearea, strings[9], strings[5], PhoneArea.mPBookDialerTitle);
        mPhoneBook = null;
        mHistoryListener = null;
        mPhoneMessage = null;
        viewPanes = new ContentViewLayout();
        mContentView = null;
        mMessagePanel = null;
        phoneArea = phonearea;
        try
        {
            mHistoryListener = new PhoneBookHistoryListener(this, phonearea);
            mContentView = new JPanel();
            mContentView.setLayout(viewPanes);
            mContentView.setOpaque(false);
            add(mContentView);
            mPhoneBook = new PhoneBook(phonearea1);
            // Each pane is registered with the layout and added to the container under the same
            // key, which show() later uses to select it.
            viewPanes.setPane(mPhoneBook, strings[1]);
            mContentView.add(mPhoneBook, strings[1]);
            mMessagePanel = new JPanel();
            mMessagePanel.setLayout(null);
            mMessagePanel.setOpaque(false);
            mPhoneMessage = new PhoneArea$PhoneMessage(phonearea);
            mPhoneMessage.setMessageText(strings[7], strings[8], getApplicationKey());
            mMessagePanel.add(mPhoneMessage);
            viewPanes.setPane(mMessagePanel, strings[3]);
            mContentView.add(mMessagePanel, strings[3]);
            viewPanes.show(mContentView, strings[1]);
            resize();
        }
        catch(Exception exception)
        {
        }
    }

    @Override
    protected void onCloseHelpPanelClicked()
    {
        // The value 2 is passed to PhoneArea as this panel's identifier when it closes.
        phoneArea.closeHelpPanel((short)2);
    }

    @Override
    protected void resize()
    {
        try
        {
            super.resize();
            int i;
            int j;
            i = getHeight();
            j = getWidth();
            // The content area leaves 4-pixel side margins, a 26-pixel top band and a 2-pixel
            // bottom gap. For example, a 300x200 panel gives a 292x172 content area.
            mContentView.setBounds(4, 26, j - 8, i - 28);
            mMessagePanel.setBounds(0, 0, j - 8, i - 28);
            mPhoneBook.setBounds(0, 0, j - 8, i - 28);
            // The 183x50 message is centered horizontally within the content area, 20 pixels from
            // its top. With a content width of 292, it sits at x=(292-183)/2=54.
            mPhoneMessage.setBounds(((j - 8) - 183) / 2, 20, 183, 50);
        }
        catch(Exception exception)
        {
        }
    }

    @Override
    public void changeLanguage(String s)
    {
        try
        {
            super.changeLanguage(s);
            // Re-translating the message and rerunning updateHistory rebuilds the title in the new
            // language, because the title text comes from translation.
            mPhoneMessage.setMessageText(strings[7], strings[8], getApplicationKey());
            updateHistory();
            mPhoneBook.changeLanguage(s);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public void setVisible(boolean flag)
    {
        int flag1 = RDialog.sStateFlag;
        try
        {
            // When shown with the flag at 0, the panel refreshes its data and starts listening,
            // then returns without clearing results. When hidden, it stops listening and clears
            // the book's results.
            super.setVisible(flag);
            Registry registry;
            if(flag1 == 0)
            {
                if(flag)
                {
                    updateHistory();
                    registry = Registry.getRegistry();
                    registry.addHistoryListener(mHistoryListener);
                    if(flag1 == 0)
                        return;
                }
                registry = Registry.getRegistry();
                registry.removeHistoryListener(mHistoryListener);
            }
            mPhoneBook.clearResults();
        }
        catch(Exception exception)
        {
        }
    }

    /**
     * Fetches the current phone book list from the Registry and renders it through the list
     * overload.
     */
    public void updateHistory()
    {
        try
        {
            Registry registry = Registry.getRegistry();
            ArrayList arraylist = registry.getPhoneBook();
            updateHistory(arraylist);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Sets the title and chooses the visible pane: the message pane for a null or empty list,
     * otherwise the book pane filled with the entries.
     */
    public void updateHistory(ArrayList arraylist)
    {
        int i = RDialog.sStateFlag;
        try
        {
            ArrayList arraylist1 = arraylist;
            update:
            {
                if((i == 0 && arraylist1 == null) || arraylist1.size() == 0)
                {
                    // Empty phone book: show the message pane
                    String s = LanguageManager.getInstance().translate(strings[5], getApplicationKey());
                    if(i == 0)
                    {
                        if(s == null)
                            s = strings[2];
                        else if(s.trim().length() == 0)
                            s = strings[2];
                    }
                    lblTitle.setText(s);
                    viewPanes.show(mContentView, strings[3]);
                    mPhoneMessage.repaint();
                    if(i == 0)
                        break update;
                }
                String s = LanguageManager.getInstance().translate(strings[0], getApplicationKey());
                if(i == 0)
                {
                    if(s == null)
                        s = strings[4];
                    else if(s.trim().length() == 0)
                        s = strings[4];
                }
                // The strings[6] placeholder in the title is replaced with the entry count. For
                // example, a list of 12 entries puts "12" in its place.
                String s1 = s.replace(strings[6], "" + arraylist.size());
                lblTitle.setText(s1);
                mPhoneBook.showContentPhoneBook(arraylist);
                viewPanes.show(mContentView, strings[1]);
            }
            mContentView.repaint();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    protected void close()
    {
        try
        {
            // Teardown runs after the superclass close. The book is destroyed only if it exists,
            // and then every view and listener reference is released.
            super.close();
            PhoneArea$PhoneBookPanel phonebookpanel = this;
            if(RDialog.sStateFlag == 0)
            {
                if(phonebookpanel.mPhoneBook != null)
                    mPhoneBook.destroy();
                mPhoneBook = null;
                mHistoryListener = null;
                mPhoneMessage = null;
                viewPanes = null;
                mContentView = null;
                phonebookpanel = this;
            }
            phonebookpanel.mMessagePanel = null;
        }
        catch(Exception exception)
        {
        }
    }
}
