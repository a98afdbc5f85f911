/*
 * Base panel for VOD message screens. It holds per-panel state: the parent message, language
 * manager, language string, background color, and the command, window, reply, forward and back
 * flags. It also holds class-wide static state shared by every panel and read by other classes,
 * such as the window type, author, VOD id, addressee list, registry and the disabled switch. The
 * constructor ties a panel to its parent message and, unless disabled is set, takes the language
 * from the parent's language manager and listens for resizes. The static setters overwrite shared
 * values for all panels, so the last call wins.
 */
package arel.vod;

import arel.AppConfig;
import arel.Contact;
import arel.LanguageManager;
import arel.registry.Registry;

import java.awt.Color;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.JPanel;

public class VodPanel extends JPanel
    implements AppConfig, StreamListener
{

    public String getApplicationKey()
    {
        return strings[1];
    }

    /**
     * Fields start from defaults, with the language string taken from the first string-table
     * entry; when disabled is set the parent is stored but never read, so that default stays. The
     * registry is fetched only while it is still null and is then shared by all later panels.
     */
    public VodPanel(VodMessage parent)
    {
        mVodParent = null;
        langAppServer = null;
        sourceFile = strings[0];
        background1 = new Color(51, 51, 51);
        mCommandState = -1;
        mWindowState = -1;
        mReplyState = false;
        mForward = false;
        mBack = false;
        mStates = new VodStates();
        mVodParent = parent;
        if(!disabled)
        {
            if(mRegistry == null)
                mRegistry = Registry.getRegistry();
            langAppServer = mVodParent.getLangAppServer();
            sourceFile = langAppServer.getLanguage();
            addComponentListener(new PanelResizeListener(this));
        }
    }

    public static boolean isMessageValid()
    {
        return mIsMessageValid;
    }

    /**
     * With disabled unset, a null list is left alone; otherwise the shared list is emptied in
     * place.
     */
    public static void clearUsersAddressats()
    {
        ArrayList arraylist = mUsersAddressats;
        if(!disabled)
        {
            if(arraylist == null)
                return;
            arraylist = mUsersAddressats;
        }
        arraylist.clear();
    }

    /**
     * This byte is shared by all panels, and the recipients table compares it with 3 and 2 to
     * choose its drop checks.
     */
    public static void setWindowType(byte byte0)
    {
        WINDOW_TYPE = byte0;
    }

    public static byte getWindowType()
    {
        return WINDOW_TYPE;
    }

    public static void setAuthor(Contact port)
    {
        mUserAuthor = port;
    }

    public static void setVodId(String s)
    {
        mVodId = s;
    }

    protected void onComponentResized(ComponentEvent componentevent)
    {
    }

    public void applyLanguage()
    {
    }

    /**
     * Removes all child components and drops the parent reference, ignoring any exception.
     */
    public void destroyPanel()
    {
        try
        {
            removeAll();
            mVodParent = null;
        }
        catch(Exception exception) { }
    }

    protected VodMessage mVodParent;
    protected LanguageManager langAppServer;
    protected String sourceFile;
    protected Color background1;
    protected static Contact mUserAuthor;
    protected static String mVodId;
    protected static byte WINDOW_TYPE;
    protected static ArrayList mUsersAddressats;
    protected static Registry mRegistry;
    private static boolean mIsMessageValid;
    private byte mCommandState;
    private byte mWindowState;
    private boolean mReplyState;
    private boolean mForward;
    private boolean mBack;
    protected VodStates mStates;
    public static boolean disabled;
    private static final String strings[];

    // decodes the string table, then resets the shared state
    static 
    {
        String s;
        String s1;
        char ac[] = "".toCharArray();
        int i = ac.length;
        for(int j = 0; (i = i) > j; j++)
        {
            char ac1[] = ac;
            int k = j;
            char c = ac1[k];
            char c2;
            switch(j % 5)
            {
            case 0: // '\0'
                c2 = 'E';
                break;

            case 1: // '\001'
                c2 = '!';
                break;

            case 2: // '\002'
                c2 = '\037';
                break;

            case 3: // '\003'
                c2 = 'U';
                break;

            default:
                c2 = 'V';
                break;
            }
            ac1[k] = (char)(c ^ c2);
        }

        s = (new String(ac)).intern();
        char ac2[] = "".toCharArray();
        int l = ac2.length;
        for(int i1 = 0; (l = l) > i1; i1++)
        {
            char ac3[] = ac2;
            int j1 = i1;
            char c1 = ac3[j1];
            char c3;
            switch(i1 % 5)
            {
            case 0: // '\0'
                c3 = 'E';
                break;

            case 1: // '\001'
                c3 = '!';
                break;

            case 2: // '\002'
                c3 = '\037';
                break;

            case 3: // '\003'
                c3 = 'U';
                break;

            default:
                c3 = 'V';
                break;
            }
            ac3[j1] = (char)(c1 ^ c3);
        }

        s1 = (new String(ac2)).intern();
        strings = (new String[] {
            s, s1
        });
        // Shared state starts empty, with no author, VOD id, addressees or registry, a window type
        // of -1 and the message marked valid.
        mUserAuthor = null;
        mVodId = null;
        WINDOW_TYPE = -1;
        mUsersAddressats = null;
        mRegistry = null;
        mIsMessageValid = true;
    }
}
