/*
 * Builds and drives the sign-in panel: user ID and password fields that show hint text until real
 * input arrives, a presence-status label with a popup selector, remember-password and auto-login
 * checkboxes, new-account and forgot-password links, a result area with icon and message, and the
 * login button. Every child is placed by hand: resizeLoginInfoPanel stacks the widgets inside
 * mLoginInfoPanel, and resize centres that panel, the logo and the user picture within the main
 * frame. A click or Enter goes through onLoginClicked, which runs checkSignInTerms and then
 * startSignIn; startSignIn stores the credentials in the registry, calls SeeUApplication.signIn
 * and locks the inputs through setSignInView. The show...Message methods report outcomes and call
 * stopSignIn to unlock the view. The flags isEnteredUserID and isEnteredPassword are shared by all
 * these methods to tell real input from hint text, and the listener classes reach this state
 * through the static accessors near the end.
 */
package arel.ui;

import arel.ChangePictureCard;
import arel.Contact;
import arel.ForgotPassword;
import arel.IconCache;
import arel.ImageRegistry;
import arel.ImageResources;
import arel.LanguageListener;
import arel.LanguageManager;
import arel.LocalStorage;
import arel.MessageBox;
import arel.NewAccount;
import arel.PrefsStore;
import arel.SeeUApplication;
import arel.ImageLoader;
import arel.VCard;
import arel.registry.Registry;
import browserlauncher.BrowserLauncher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

/**
 *
 * Class &quot;LoginPage&quot; contains methods for displaying login ui of the
 * application.
 *
 *
 * A login/sign up menu would contain following sub-menus
 * <ul>
 * <li>Login Button</li>
 * <li>User Name</li>
 * <li>Password</li>
 * <li>Sign Up Option</li>
 * <li>Forgot password link</li>
 * <li>Save password check box</li>
 * <li>Auto Sign-In check box</li>
 * <li>Status Pop up Menu</li>
 * </ul>
 *
 * In addition to the above list, it also takes care of the connectivity state
 * of the client with the server.
 *
 */
public class LoginPage extends JPanel {

    /**
     * Table of texts read by index throughout the class: display defaults, translation keys, the
     * application key in slot 20 and the registry flag values in slots 8 and 9; it is filled once
     * by the static initializer below.
     */
    private static final String[] strings = new String[56];
    /**
     * Login button mode: 0 while the button offers sign-in, 2 while a sign-in is running;
     * setSignInView, setSignInStoppedView, init and applyLanguage keep it in step with the button
     * text.
     */
    private byte nCurBtnState = 0;
    private JButton btnStatus = null;
    private UserFrame mUserFrame = null;
    private JLabel mLoginImage = null;
    private MessengerPopupMenu mStatusMenu = null;
    private MessengerLabel lblStatus = null;
    private MessengerLabel lblPersonStatus = null;
    MessengerTextField txtName = null;
    JPasswordField txtPassword = null;
    JButton btnLogin = null;
    private MessengerCheckBox chbRememberID = null;
    private MessengerCheckBox chbAutoLogin = null;
    private LineMessage lblGetNewAccount = null;
    private LineMessage lblForgetPassword = null;
    private LanguageManager langAppServer = null;
    /**
     * Set true when onExtensionClicked shows the status menu; while it is true, the next click on
     * the status button hides the menu instead of showing it again.
     */
    boolean isMenuOpen = false;
    /**
     * True when the password field holds a real password rather than the translated hint;
     * setUnknownUserPassword sets it, and listeners change it through setEchoCharSet.
     */
    boolean isEchoCharSet = false;
    private JLabel mLoginResultImage = null;
    private JPanel mLoginInfoPanel = null;
    private MessengerLabel mLoginResult = null;
    /**
     * Fixed 80 x 48 box for the result icon; resizeLoginInfoPanel centres it horizontally using
     * this width.
     */
    private Dimension mLoginResultImageSize = new Dimension(80, 48);
    /**
     * True from startSignIn until stopSignIn; onLoginClicked uses it to decide between cancelling
     * and starting, and applyLanguage uses it to pick the button text.
     */
    private boolean isSignIn = false;
    private Registry mRegistry = null;
    private VCard mMyVCard = null;
    private NewAccount mNewAccountWindow = null;
    private ChangePictureCard mChangePictureCard = null;
    SeeUMainFrame mMainFrame = null;
    private JMenuItem itStatusOnline = null;
    private JMenuItem itStatusBusy = null;
    private JMenuItem itStatusAway = null;
    private JMenuItem itStatusInvisible = null;
    private ForgotPassword forgotPassword = null;
    /**
     * Size of the user picture panel; UserFrame draws the picture 3 pixels smaller in each
     * direction, so it fits inside the frame image.
     */
    private Dimension mUserImageSize = new Dimension(92, 76);
    private ImageIcon userImage = null;
    private Image mLoginBottomImage = null;
    /**
     * Drawing position of the bottom image, centred horizontally and resting on the bottom edge;
     * recomputed by resize because the panel size changes.
     */
    private int mLoginBottomImageX = 0;
    private int mLoginBottomImageY = 0;
    private Color TEXT_FIELD_FOREGROUND = new Color(0xd6d6d6);
    private Color TEXT_FIELD_BACKGROUND = Theme.TEXT_FIELD_BACKGROUND;
    private Color TEXT_FIELD_BORDER = Theme.FIELD_BORDER_COLOR;
    private SeeUApplication mAppContext = null;
    /**
     * Both flags are true only for real typed or stored input, never for hint text, so every
     * validity check reads them before reading the field contents.
     */
    boolean isEnteredUserID = false;
    boolean isEnteredPassword = false;
    private KeyAdapter mKeyListener = null;
    /**
     * Presence code sent with signIn; the codes follow onPriorityChanged (2 online, 1 busy, 4
     * away, 0 invisible), so the default is online until the registry value is loaded.
     */
    private byte mCurrentUserStatus = 2;
    private Image mResizeControlImage = null;
    /**
     * Mouse-press flags for the two fields, read and written by the listener classes through the
     * static accessors.
     */
    boolean onNameMousePressed = false;
    boolean onPasswordMousePressed = false;
    boolean wasSuspended = false;
    private boolean playedSignOut = false;
    private long mLastResizeTime = 0L;
    /**
     * Result icons loaded lazily by the show...Message methods on first use and reused after that.
     */
    ImageIcon imSignIn = null;
    ImageIcon imConnectionLost = null;
    ImageIcon imSignInOther = null;
    ImageIcon imConnectionWait = null;
    ImageIcon imSignInFailed = null;
    ImageIcon imIncorrectUser = null;
    ImageIcon imTryingReconnect = null;
    ImageIcon imFailedReconnect = null;

    static {
        {
            // Each block XORs the characters of a literal with a key that repeats every five
            // positions and stores the interned result in the matching slot; every later use of
            // strings[n] depends on this initializer having run, which the JVM guarantees before
            // any instance exists.
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            // Interning makes equal texts share one String instance across the table.
            strings[0] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[1] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[2] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[3] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[4] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[5] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[6] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[7] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[8] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[9] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[10] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[11] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[12] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[13] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[14] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[15] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[16] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[17] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[18] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[19] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[20] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[21] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[22] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[23] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[24] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[25] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[26] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[27] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[28] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[29] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[30] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[31] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[32] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[33] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[34] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[35] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[36] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[37] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[38] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[39] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[40] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[41] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[42] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[43] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[44] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[45] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[46] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[47] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[48] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[49] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[50] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[51] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[52] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[53] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            strings[54] = new String(data).intern();
        }

        {
            char[] data = "".toCharArray();
            for (int i = 0, l = data.length; i < l; i++) {
                data[i] ^= (i%5 == 0 ? 29 : (i%5 == 1 ? 60 : (i%5 == 2 ? 69 : (i%5 == 3 ? 121 : 57))));
            }
            // Slot 55 is the last one; the array is sized 56, so a new slot needs a larger array.
            strings[55] = new String(data).intern();
        }

    }

    /**
     * Constructs the object &quot;LoginPage&quot;.
     *
     * @see LanguageManager
     * @see SeeUMainFrame
     */
    public LoginPage(LanguageManager lng, SeeUMainFrame mf) {
        // The registry and application context are fetched before init, because init reads the
        // remember, auto-login and start-status settings from the registry.
        super();
        mRegistry = SeeUApplication.getRegistry();
        langAppServer = lng;
        mAppContext = SeeUApplication.getInstance();
        mMainFrame = mf;
        // Builds every child component; if init fails part way, the remaining fields stay null and
        // later methods fail inside their own try blocks.
        init();
    }

    /**
     * Method initializes GUI components and sets their default value.
     *
     * @see MessengerPopupMenu
     * @see MessengerTextField
     * @see MessengerCheckBox
     * @see LineMessage
     * @see JButton
     * @see JPanel
     * @see AnimatedButtonUI
     */
    private void init() {
        try {
            // With a null layout, nothing is positioned automatically; resizeLoginInfoPanel and
            // resize set every bound.
            setLayout(null);
            setOpaque(false);
            // The default contact, if any, decides the first user picture: its stored object for
            // key 1 is cast to an icon, otherwise the default user image is used.
            Contact defaultContact = SeeUApplication.getDefaultContact();
            if (defaultContact == null) {
                userImage = ImageResources.getImageIcon(ImageResources.DEFAULT_USER_IMAGE);
            } else {
                userImage = (ImageIcon) LocalStorage.getInstance()
                        .loadObjectOf(defaultContact.getContact().getUserId(), 1, defaultContact.getContact().getUserId());
            }
            mLoginBottomImage = ImageResources.getImage(ImageResources.LOGIN_BOTTOM_IMAGE);
            mResizeControlImage = ImageResources.getImage(ImageResources.RESIZE_CONTROL_IMAGE);
            mStatusMenu = new LoginPageStatusMenu(this);
            if (mLoginBottomImage != null) {
                // At construction time the panel has no size yet, so these values are only
                // provisional; resize recomputes them once the frame has a size.
                mLoginBottomImageX = (this.getWidth() - mLoginBottomImage.getWidth(null)) / 2;
                mLoginBottomImageY = this.getHeight() - mLoginBottomImage.getHeight(null);
            }
            mStatusMenu.setBackground(Theme.MENU_BACKGROUND);
            mStatusMenu.setBorder(BorderFactory.createLineBorder(Theme.SELECTED_FOREGROUND));
            // The menu items must exist before onPriorityChanged runs, since it selects them
            // directly.
            buildStatusMenu(mStatusMenu);
            mStatusMenu.addPopupMenuListener(new LoginPagePopupListener(this));
            ImageIcon temp = ImageResources.getImageIcon(ImageResources.LOGIN_LOGO_IMAGE);
            mLoginImage = new JLabel(temp);
            mLoginImage.setSize(290, 58);
            add(mLoginImage);
            mUserFrame = new UserFrame();
            mUserFrame.setSize(mUserImageSize);
            mUserFrame.setPreferredSize(mUserImageSize);
            add(mUserFrame);
            mLoginInfoPanel = new JPanel();
            mLoginInfoPanel.setLayout(null);
            mLoginInfoPanel.setOpaque(false);
            add(mLoginInfoPanel);
            if (defaultContact != null) {
                mMyVCard = defaultContact.getContact().getVCard();
            }
            txtName = new LoginPageNameField(this);
            // The hint text and its translation key are set first, so the field has a hint even
            // when no ID is stored.
            txtName.setText(strings[18]);
            txtName.setTextKey(strings[19], strings[20]);
            // Both branches show a stored ID that is not blank and mark it as entered; only a null
            // or blank stored ID falls back to the hint.
            if (mRegistry.isRemembeUsrAndPwd()) {
                setUnknownUserID(false, mRegistry.getJabberUserId());
            } else {
                setUnknownUserID(true, mRegistry.getJabberUserId());
            }
            txtName.setCaretColor(TEXT_FIELD_FOREGROUND);
            // Nested border: an outer theme-coloured line, an inner black line, and 2,2,1,1 pixels
            // of padding before the text.
            txtName.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(TEXT_FIELD_BORDER), BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK), BorderFactory.createEmptyBorder(2, 2, 1, 1))));
            txtName.setBackground(TEXT_FIELD_BACKGROUND);
            txtName.setFont(Theme.DEFAULT_FONT);
            txtName.setForeground(TEXT_FIELD_FOREGROUND);
            txtName.addMouseListener(new LoginPageMouseListener(this));
            txtName.addKeyListener(new LoginPageKeyTypedListener(this));
            txtName.addFocusListener(new LoginFocusHandler(this));
            mLoginInfoPanel.add(txtName);
            txtPassword = new LoginPagePasswordField(this);
            // Unlike the ID, the stored password is shown only when the remember flag is set;
            // otherwise the field gets the translated hint and isEnteredPassword stays false.
            if (mRegistry.isRemembeUsrAndPwd()) {
                setUnknownUserPassword(false, mRegistry.getJabberUserPwd());
            } else {
                setUnknownUserPassword(true, mRegistry.getJabberUserPwd());
            }
            txtPassword.setCaretColor(TEXT_FIELD_FOREGROUND);
            txtPassword.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(TEXT_FIELD_BORDER), BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK), BorderFactory.createEmptyBorder(2, 2, 1, 1))));
            txtPassword.setBackground(TEXT_FIELD_BACKGROUND);
            txtPassword.setFont(Theme.DEFAULT_FONT);
            txtPassword.setForeground(TEXT_FIELD_FOREGROUND);
            txtPassword.addMouseListener(new LoginPageMouseListener2(this));
            txtPassword.addKeyListener(new LoginKeyListener(this));
            txtPassword.addFocusListener(new LoginPageFocusListener(this));
            mLoginInfoPanel.add(txtPassword);
            // The third argument of each MessengerLabel and MessengerCheckBox here is the same
            // value that getApplicationKey returns.
            lblStatus = new MessengerLabel(strings[46], strings[50], strings[20]);
            lblStatus.setForeground(Color.WHITE);
            lblStatus.setFont(Theme.STATUS_LABEL_FONT);
            lblStatus.setFocusable(false);
            mLoginInfoPanel.add(lblStatus);
            lblPersonStatus = new MessengerLabel("", strings[15], strings[20]);
            lblPersonStatus.setFont(Theme.DEFAULT_FONT);
            lblPersonStatus.setForeground(Theme.STATUS_TEXT_FOREGROUND);
            lblPersonStatus.setFocusable(false);
            mLoginInfoPanel.add(lblPersonStatus);
            btnStatus = new JButton();
            btnStatus.setPreferredSize(new Dimension(15, 15));
            btnStatus.setUI(new AnimatedButtonUI(btnStatus, ImageResources.getImageSource(ImageResources.STATUS_BUTTON_IMAGE), 15, 15, 0, 15, 30, 45, 30));
            btnStatus.addMouseListener(new LoginPageMouseHandler(this));
            mLoginInfoPanel.add(btnStatus);
            // ImageIO.read can throw an IOException; it is caught by the outer catch, which also
            // skips building every widget after this point.
            chbRememberID = new MessengerCheckBox(strings[45], strings[53], strings[20], ImageIO.read(ImageResources.getImageSource(ImageResources.CHECK_BOX_IMAGE)));
            // Checkbox states start from the registry, which updateRememberPasswordValue and
            // updateAutoSignInValue keep in step with later clicks.
            chbRememberID.setSelected(mRegistry.isRemembeUsrAndPwd());
            chbRememberID.setFont(Theme.DEFAULT_FONT);
            chbRememberID.addActionListener(new RememberIdActionListener(this));
            chbRememberID.setForeground(UiConstants.borderColor);
            mLoginInfoPanel.add(chbRememberID);
            chbAutoLogin = new MessengerCheckBox(strings[54], strings[49], strings[20], ImageIO.read(ImageResources.getImageSource(ImageResources.CHECK_BOX_IMAGE)));
            chbAutoLogin.setSelected(mRegistry.isAutoLogin());
            chbAutoLogin.setFont(Theme.DEFAULT_FONT);
            chbAutoLogin.addActionListener(new LoginPageActionListener(this));
            chbAutoLogin.setForeground(UiConstants.borderColor);
            mLoginInfoPanel.add(chbAutoLogin);
            mLoginResultImage = new JLabel();
            mLoginResultImage.setSize(mLoginResultImageSize);
            mLoginResultImage.setPreferredSize(mLoginResultImageSize);
            mLoginResultImage.setHorizontalAlignment(SwingConstants.CENTER);
            mLoginResultImage.setVerticalAlignment(SwingConstants.CENTER);
            mLoginResultImage.setBorder(Theme.RESULT_IMAGE_BORDER);
            mLoginResultImage.setOpaque(false);
            mLoginResultImage.setBackground(Color.BLACK);
            mLoginResultImage.setFocusable(false);
            mLoginInfoPanel.add(mLoginResultImage);
            mLoginResult = new MessengerLabel(strings[55], strings[25], strings[20]);
            mLoginResult.setHorizontalAlignment(SwingConstants.CENTER);
            mLoginResult.setFont(Theme.DEFAULT_FONT);
            mLoginResult.setForeground(Color.WHITE);
            mLoginResult.setFocusable(false);
            mLoginInfoPanel.add(mLoginResult);
            // The result area stays hidden until startSignIn or one of the show...Message methods
            // fills it.
            mLoginResultImage.setVisible(false);
            mLoginResult.setVisible(false);
            isSignIn = false;
            // Translations fall back to a built-in text when the lookup returns null or only
            // whitespace; the same pattern is repeated wherever a translated text is needed.
            String txt = langAppServer.translate(strings[32], getApplicationKey());
            if (txt != null) {
                if (txt.trim().length() == 0) {
                    txt = strings[31];
                }
            } else {
                txt = strings[31];
            }
            nCurBtnState = 0;
            btnLogin = new JButton(txt);
            btnLogin.setPreferredSize(new Dimension(71, 28));
            btnLogin.setForeground(Theme.LOGIN_BUTTON_FOREGROUND);
            // The login button sprite is laid out like the status button's but with 80-pixel-wide
            // frames, while the button's preferred width is 71.
            AnimatedButtonUI btnUI = new AnimatedButtonUI(this, ImageResources.getImageSource(ImageResources.LOGIN_BUTTON_IMAGE), 80, 28, 0, 80, 160, 240, 160);
            btnUI.setTextColor(Theme.LOGIN_BUTTON_TEXT_COLOR);
            btnLogin.setUI(btnUI);
            btnLogin.setFont(Theme.DEFAULT_FONT);
            btnLogin.addMouseListener(new LoginPageClickListener(this));
            // The button never takes focus, so Enter is handled through the shared key listener
            // rather than by the button itself.
            btnLogin.setFocusable(false);
            mLoginInfoPanel.add(btnLogin);
            txt = null;
            ImageIcon imShade = ImageResources.getImageIcon(ImageResources.FORGOT_PASSWORD_ICON);
            lblForgetPassword = new LineMessage(mMainFrame);
            lblForgetPassword.setFont(Theme.DEFAULT_FONT);
            lblForgetPassword.setShadeForeground(Theme.LINK_SHADE_FOREGROUND);
            lblForgetPassword.setBorderPainted(false);
            lblForgetPassword.setBorder(null);
            lblForgetPassword.setSize(220, 18);
            lblForgetPassword.showMessage(strings[48], strings[47], strings[20], imShade, true, new LoginPageActionListener2(this), Theme.LINK_FOREGROUND);
            lblForgetPassword.setFocusable(false);
            mLoginInfoPanel.add(lblForgetPassword);
            imShade = ImageResources.getImageIcon(ImageResources.NEW_ACCOUNT_ICON);
            lblGetNewAccount = new LineMessage(mMainFrame);
            lblGetNewAccount.setFont(Theme.DEFAULT_FONT);
            lblGetNewAccount.setShadeForeground(Theme.LINK_SHADE_FOREGROUND);
            lblGetNewAccount.setBorderPainted(false);
            lblGetNewAccount.setBorder(null);
            lblGetNewAccount.setSize(220, 18);
            lblGetNewAccount.showMessage(strings[51], strings[52], strings[20], imShade, true, new LoginPageSubmitListener(this), Theme.LINK_FOREGROUND);
            lblGetNewAccount.setFocusable(false);
            mLoginInfoPanel.add(lblGetNewAccount);
            // Inner layout first, then the outer placement that centres the info panel using the
            // same width rules.
            resizeLoginInfoPanel();
            addComponentListener(new LoginPageResizeListener(this));
            resize();
            // One listener instance is registered on the page, the main frame and every input, so
            // a key press reaches the same handler wherever the focus is.
            mKeyListener = new LoginPageKeyPressedListener(this);
            addKeyListener(mKeyListener);
            mMainFrame.addKeyListener(mKeyListener);
            txtPassword.addKeyListener(mKeyListener);
            txtName.addKeyListener(mKeyListener);
            btnLogin.addKeyListener(mKeyListener);
            chbRememberID.addKeyListener(mKeyListener);
            chbAutoLogin.addKeyListener(mKeyListener);
            btnStatus.addKeyListener(mKeyListener);
            // Only the stored start status is loaded here; onLoadingLoginPage applies it to the
            // label and the menu later.
            mCurrentUserStatus = (byte) mRegistry.getUserStatusOnStart();
            addComponentListener(new LoginPageVisibilityListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setAutoLoginFlagState(boolean state) {
        // Changes only the checkbox; the registry is written by updateAutoSignInValue, not here.
        chbAutoLogin.setSelected(state);
    }

    public void setRememberPasswordState(boolean state) {
        // Changes only the checkbox; the registry is written by updateRememberPasswordValue, not
        // here.
        chbRememberID.setSelected(state);
    }

    void onKeyEvent(KeyEvent ev) {
        try {
            // The handler acts only on KEY_PRESSED and only while the login button is enabled;
            // since onLoginClicked disables the button first, repeated Enter presses during a
            // click are ignored.
            boolean useCode = !(ev.getID() == KeyEvent.KEY_PRESSED && btnLogin.isEnabled());
            if (useCode) {
                return;
            }
            int code = ev.getKeyCode();
            if (code == KeyEvent.VK_ENTER) {
                onLoginClicked();
            }
        } catch (Exception ex) {
        }
    }

    private void showCantCreateAccountMsg() {
        try {
            // This lookup uses the LanguageManager singleton rather than the manager passed to the
            // constructor; blank or null results fall back to the default text.
            String text = LanguageManager.getInstance().translate(strings[42], getApplicationKey());
            if (text != null) {
                if (text.trim().length() == 0) {
                    text = strings[40];
                }
            } else {
                text = strings[40];
            }
            // Title and text are shown in a modal-style message box with a fixed tile image and
            // icon.
            MessageBox.showMessageBox(strings[41], text,
                    ImageLoader.getInstance().getTile38Image(), ImageRegistry.getInstance().getIconCell0(), (short) 0);
        } catch (Exception ex) {
        }
    }

    void updateRememberPasswordValue() {
        try {
            // Keeps the rule that auto-login is on only while remember is on: clearing remember
            // also clears auto-login, both on screen and in the registry.
            boolean isRemember = chbRememberID.isSelected();
            if (!isRemember) {
                boolean isAutoLogin = chbAutoLogin.isSelected();
                if (isAutoLogin) {
                    chbAutoLogin.setSelected(false);
                    mRegistry.setAutoLoginFlag(LoginPage.strings[8]);
                }
            }
            // Slot 9 is the value written for "on" and slot 8 for "off"; updateRegistry then saves
            // the change.
            mRegistry.setRemembeUsrAndPwdFlag(isRemember ? LoginPage.strings[9] : LoginPage.strings[8]);
            mRegistry.updateRegistry();
        } catch (Exception ex) {
        }
    }

    void updateAutoSignInValue() {
        try {
            // The reverse of updateRememberPasswordValue: turning auto-login on also turns
            // remember on, because auto-login without stored credentials would have nothing to
            // send.
            if (chbAutoLogin.isSelected()) {
                if (!chbRememberID.isSelected()) {
                    chbRememberID.setSelected(true);
                    mRegistry.setRemembeUsrAndPwdFlag(strings[9]);
                }
                // Inside this branch the checkbox is selected, so this always writes the "on"
                // value.
                mRegistry.setAutoLoginFlag(chbAutoLogin.isSelected() ? strings[9] : strings[8]);
                mRegistry.updateRegistry();
            } else {
                mRegistry.setAutoLoginFlag(strings[8]);
                mRegistry.updateRegistry();
                chbAutoLogin.setSelected(false);
            }
        } catch (Exception ex) {
        }
    }

    void checkCompletedPasswordField() {
        try {
            // getPassword never returns null, so an empty field gives an empty string, and the
            // flag becomes false.
            String text = new String(txtPassword.getPassword());
            if (text != null && text.length() > 0) {
                isEnteredPassword = true;
            } else {
                isEnteredPassword = false;
            }
            updateLoginButton();
            text = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void checkCompletedUserIDField() {
        try {
            // Runs on every change to the name: it updates the flag and the button, then reloads
            // the picture stored under the typed ID, falling back to the default picture when none
            // is stored.
            if (txtName.getText() != null && txtName.getText().length() > 0) {
                isEnteredUserID = true;
            } else {
                isEnteredUserID = false;
            }
            updateLoginButton();
            if (txtName.getText() != null) {
                userImage = (ImageIcon) LocalStorage.getInstance()
                        .loadObjectOf(txtName.getText(), 1, txtName.getText());
                if (userImage == null) {
                    userImage = ImageResources.getImageIcon(ImageResources.DEFAULT_USER_IMAGE);
                }
            } else {
                userImage = ImageResources.getImageIcon(ImageResources.DEFAULT_USER_IMAGE);
            }
            // Repaints so that UserFrame draws the newly chosen picture.
            repaint();
        } catch (Exception ex) {
            // If loading the stored object fails, for example when it is not an icon, the default
            // picture is used.
            userImage = ImageResources.getImageIcon(ImageResources.DEFAULT_USER_IMAGE);
            ex.printStackTrace();
        }
    }

    void setUnknownUserID(boolean isUnknown, String text) {
        try {
            // Any non-blank text is shown as a real ID whatever isUnknown says; only null or blank
            // text brings back the hint. For example, (true, "bob") shows bob with the flag set,
            // and (false, "  ") shows the hint with the flag cleared.
            if (isUnknown || text == null || text.trim().length() == 0) {
                if (text != null && text.trim().length() != 0) {
                    txtName.setText(text);
                    // Clearing the key keeps a language change from replacing the real ID with
                    // hint text.
                    txtName.setTextKey(null, null);
                    isEnteredUserID = true;
                } else {
                    txtName.setText(strings[18]);
                    txtName.setTextKey(strings[19], strings[20]);
                    isEnteredUserID = false;
                }
            } else {
                txtName.setText(text);
                txtName.setTextKey(null, null);
                isEnteredUserID = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void setUnknownUserPassword(boolean isUnknown, String password) {
        try {
            // Unlike setUnknownUserID, isUnknown=true always shows the hint, even when a password
            // is given: (true, "secret") shows the hint and clears both flags.
            if (isUnknown || password == null || password.trim().length() == 0) {
                isEnteredPassword = false;
                isEchoCharSet = false;
                // The hint is looked up with slot 20 as its second argument and falls back to slot
                // 30 when the result is null or blank.
                String value = langAppServer.translate(strings[28], strings[20]);
                if (value != null) {
                    if (value.trim().length() == 0) {
                        value = strings[30];
                    }
                } else {
                    value = strings[30];
                }
                txtPassword.setText(value);
            } else {
                isEnteredPassword = true;
                isEchoCharSet = true;
                txtPassword.setText(password);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setUser(Contact user) {
        try {
            if (user != null) {
                // Shows the picture stored under this contact's user ID, or the default picture
                // when none is stored or the contact is null.
                userImage = (ImageIcon) LocalStorage.getInstance()
                        .loadObjectOf(user.getContact().getUserId(), 1, user.getContact().getUserId());
                if (userImage == null) {
                    userImage = ImageResources.getImageIcon(ImageResources.DEFAULT_USER_IMAGE);
                }
                updateLoginButton();
            } else {
                userImage = ImageResources.getImageIcon(ImageResources.DEFAULT_USER_IMAGE);
                updateLoginButton();
            }
            repaint();
        } catch (Exception ex) {
        }
    }

    private void updateLoginButton() {
        try {
            // Derives a state that is true only when both flags are set and both values are
            // non-empty; hint text is never counted, because the flags are false whenever a field
            // shows its hint.
            String name = null;
            String pass = null;
            boolean state = false;
            if (isEnteredUserID) {
                name = txtName.getText();
            }
            if (isEnteredPassword) {
                pass = new String(txtPassword.getPassword());
            }
            if (name != null) {
                if (name.length() > 0) {
                    if (pass == null) {
                        state = false;
                    } else {
                        state = (pass.length() > 0);
                    }
                } else {
                    state = false;
                }
            } else {
                state = false;
            }
            name = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setUserImage(Image image) {
        try {
            // A null image selects the default picture; otherwise the image is wrapped in a new
            // icon, and the next paint of UserFrame uses it.
            if (image != null) {
                userImage = new ImageIcon(image);
                if (userImage != null) {
                    return;
                }
                userImage = ImageResources.getImageIcon(ImageResources.DEFAULT_USER_IMAGE);
                return;
            }
            userImage = ImageResources.getImageIcon(ImageResources.DEFAULT_USER_IMAGE);
        } catch (Exception ex) {
        }
    }

    @Override
    public void setName(String name) {
        // Overrides Component.setName: instead of naming the Swing component, it fills the user ID
        // field, showing the hint for null or blank names.
        if (name == null || name.trim().length() == 0) {
            setUnknownUserID(true, null);
            return;
        }
        if (name.trim().length() == 0) {
            setUnknownUserID(true, null);
        } else {
            setUnknownUserID(false, name);
        }
    }

    public void setPassword(String password) {
        // Null or blank passwords bring back the hint; any other value is shown as a real password
        // with both flags set.
        if (password == null || password.trim().length() == 0) {
            setUnknownUserPassword(true, null);
            return;
        }
        if (password.trim().length() == 0) {
            setUnknownUserPassword(true, null);
        } else {
            setUnknownUserPassword(false, password);
        }
    }

    public void startSignIn() {
        try {
            // Order matters: the progress message appears, the credentials are saved, signIn is
            // called with the current presence code, and only then are the inputs locked.
            isSignIn = true;
            mLoginResult.setText(strings[26]);
            mLoginResult.setTextKey(strings[25], strings[20]);
            if (imSignIn == null) {
                try {
                    imSignIn = ImageResources.getImageIcon(ImageResources.SIGNING_IN_IMAGE);
                } catch (Exception ex) {
                }
            }
            if (imSignIn != null) {
                mLoginResultImage.setIcon(imSignIn);
            }
            mLoginResultImage.setVisible(true);
            mLoginResult.setVisible(true);
            // The ID is lowercased for both the registry and signIn, so "Bob" is stored and sent
            // as "bob"; the field text itself keeps its case.
            mRegistry.setJabberUserId(txtName.getText().toLowerCase());
            // The password is written to the registry on every attempt; setPreloginState shows it
            // back only when the remember flag is set.
            mRegistry.setJabberUserPwd(new String(txtPassword.getPassword()));
            mRegistry.updateRegistry();
            SeeUApplication.getInstance().signIn(txtName.getText().toLowerCase(),
                    new String(txtPassword.getPassword()), mCurrentUserStatus);
            setSignInView();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setSignInStoppedView() {
        try {
            mLoginResultImage.setVisible(false);
            mLoginResult.setVisible(false);
            String txt = langAppServer.translate(strings[32], getApplicationKey());
            if (txt != null) {
                if (txt.trim().length() == 0) {
                    txt = strings[31];
                }
            } else {
                txt = strings[31];
            }
            // Button mode returns to 0, and the button again offers sign-in.
            nCurBtnState = 0;
            btnLogin.setText(txt);
            txtName.setEnabled(true);
            txtPassword.setEnabled(true);
            chbRememberID.setEnabled(true);
            chbAutoLogin.setEnabled(true);
            btnStatus.setEnabled(true);
            lblForgetPassword.setEnabled(true);
            lblGetNewAccount.setEnabled(true);
            // The button text changes width, so the layout is recomputed before the main frame
            // refreshes its own login-state display.
            resize();
            mMainFrame.updateLoginState();
        } catch (Exception ex) {
        }
    }

    private void setSignInView() {
        try {
            String txt = langAppServer.translate(strings[27], getApplicationKey());
            if (txt != null) {
                if (txt.trim().length() == 0) {
                    txt = strings[29];
                }
            } else {
                txt = strings[29];
            }
            // Mode 2: while isSignIn is true, a click on the button goes to the cancel path in
            // onLoginClicked.
            nCurBtnState = 2;
            btnLogin.setText(txt);
            txtName.setEnabled(false);
            txtPassword.setEnabled(false);
            chbRememberID.setEnabled(false);
            chbAutoLogin.setEnabled(false);
            btnStatus.setEnabled(false);
            lblForgetPassword.setEnabled(false);
            lblGetNewAccount.setEnabled(false);
            resize();
            mMainFrame.updateLoginState();
            // The fields are now disabled, so focus ends on the page itself, which carries the
            // shared key listener.
            txtName.requestFocus(true);
            requestFocus(true);
        } catch (Exception ex) {
        }
    }

    private void buildStatusMenu(MessengerPopupMenu stateMenu) {
        try {
            IconCache ic = IconCache.getInstance();
            stateMenu.setBackground(Theme.MENU_BACKGROUND);
            stateMenu.setBorder(BorderFactory.createLineBorder(Theme.SELECTED_FOREGROUND));
            stateMenu.setEnabled(true);
            stateMenu.setSelectable(true);
            // Each add returns the created item, so it can be kept for onPriorityChanged to
            // select; the four items map to presence codes 2, 1, 4 and 0, each with its own
            // listener.
            itStatusOnline = stateMenu.add(strings[5], strings[4]);
            itStatusOnline.setIcon(ic.getSpriteIconAt((short) 2, (short) 0));
            itStatusOnline.addActionListener(new LoginPageStatusAction(this));
            itStatusBusy = stateMenu.add(strings[6], strings[3]);
            itStatusBusy.setIcon(ic.getSpriteIconAt((short) 1, (short) 0));
            itStatusBusy.addActionListener(new LoginPriorityAction(this));
            itStatusAway = stateMenu.add(strings[2], strings[7]);
            itStatusAway.setIcon(ic.getSpriteIconAt((short) 4, (short) 0));
            itStatusAway.addActionListener(new LoginPageStatusListener(this));
            itStatusInvisible = stateMenu.add(strings[1], strings[0]);
            itStatusInvisible.setIcon(ic.getSubImageIcon((short) 0));
            itStatusInvisible.addActionListener(new LoginPageActionListener3(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onLoadingLoginPage() {
        try {
            // Re-reads the stored start status, pushes it to the main frame's menu, and then
            // updates this page's label and menu selection.
            mCurrentUserStatus = (byte) mRegistry.getUserStatusOnStart();
            mMainFrame.changeUserStatusOnAppMenu(mCurrentUserStatus);
            onPriorityChanged(mCurrentUserStatus);
        } catch (Exception ex) {
        }
    }

    /**
     *
     * Activates the corresponding menu item present in the Status Pop-up Menu.
     *
     * @param priority refers to a <code>byte</code> value corresponding to the
     * priority of user: 2 for online, 1 for busy, 4 for away and 0 for
     * invisible.
     *
     * @see Registry
     * @see LanguageManager
     */
    public void onPriorityChanged(byte priority) {
        try {
            mCurrentUserStatus = priority;
            // Falls back to the static registry when the field is null, for example after close.
            if (mRegistry == null) {
                mRegistry = Registry.getRegistry();
            }
            // The status is saved before the switch runs, so a code outside 2, 1, 4 and 0 is still
            // stored but leaves the label and the menu unchanged.
            mRegistry.setJabberUserStatusOnStart(mCurrentUserStatus);
            mRegistry.updateRegistry();
            switch (priority) {
                case 2: {
                    String text = langAppServer.translate(strings[15], getApplicationKey());
                    if (text != null) {
                        if (text.trim().length() == 0) {
                            text = strings[16];
                        }
                    } else {
                        text = strings[16];
                    }
                    setUserStatus(text);
                    // Exactly one item is selected in each case, so the menu acts like a radio
                    // group.
                    itStatusOnline.setSelected(true);
                    itStatusBusy.setSelected(false);
                    itStatusAway.setSelected(false);
                    itStatusInvisible.setSelected(false);
                }
                break;
                case 1: {
                    String text = langAppServer.translate(strings[10], getApplicationKey());
                    if (text != null) {
                        if (text.trim().length() == 0) {
                            text = strings[14];
                        }
                    } else {
                        text = strings[14];
                    }
                    setUserStatus(text);
                    itStatusOnline.setSelected(false);
                    itStatusBusy.setSelected(true);
                    itStatusAway.setSelected(false);
                    itStatusInvisible.setSelected(false);
                }
                break;
                case 4: {
                    String text = langAppServer.translate(strings[11], getApplicationKey());
                    if (text != null) {
                        if (text.trim().length() == 0) {
                            text = strings[17];
                        }
                    } else {
                        text = strings[17];
                    }
                    setUserStatus(text);
                    itStatusOnline.setSelected(false);
                    itStatusBusy.setSelected(false);
                    itStatusAway.setSelected(true);
                    itStatusInvisible.setSelected(false);
                }
                break;
                case 0: {
                    String text = langAppServer.translate(strings[12], getApplicationKey());
                    if (text != null) {
                        if (text.trim().length() == 0) {
                            text = strings[13];
                        }
                    } else {
                        text = strings[13];
                    }
                    setUserStatus(text);
                    itStatusOnline.setSelected(false);
                    itStatusBusy.setSelected(false);
                    itStatusAway.setSelected(false);
                    itStatusInvisible.setSelected(true);
                }
                break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setUserStatus(String value) {
        try {
            lblPersonStatus.setText(value);
            lblPersonStatus.repaint();

            // Sizes the label to its text and places the status button 4 pixels after it: a label
            // at x 100 with text 40 pixels wide puts the button at x 144.
            FontMetrics fm = getFontMetrics(lblPersonStatus.getFont());
            int x = lblPersonStatus.getX();
            int y = lblPersonStatus.getY();
            int width = fm.stringWidth(lblPersonStatus.getText());
            lblPersonStatus.setBounds(x, y, width, 16);
            btnStatus.setBounds(x + width + 4, y, 15, 15);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void updateData() {
    }

    public void setPreloginState() {
        try {
            // With remember set, both stored values are shown; otherwise the password always
            // reverts to the hint, and the ID still shows if it is not blank (see
            // setUnknownUserID).
            if (mRegistry.isRemembeUsrAndPwd()) {
                setUnknownUserID(false, mRegistry.getJabberUserId());
                setUnknownUserPassword(false, mRegistry.getJabberUserPwd());
                return;
            }

            setUnknownUserID(true, mRegistry.getJabberUserId());
            setUnknownUserPassword(true, null);
        } catch (Exception ex) {
        }
    }

    public void stopSignIn() {
        try {
            isSignIn = false;
            // Clears the flag before restoring the view, so applyLanguage and onLoginClicked see
            // the stopped state.
            setSignInStoppedView();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void lockState(boolean isSeeU) {
        try {
            // Change menu layout
            mMainFrame.updateLoginState();
        } catch (Exception ex) {
        }
    }

    synchronized void onLoginClicked() {
        try {
            // Synchronized and disabling the button first, so a second click or Enter cannot start
            // another attempt while this one is being handled.
            btnLogin.setEnabled(false);
            if (isSignIn) {
                // While a sign-in is running, the click asks the application to cancel; when it
                // agrees, SignInStopThread takes over and the method returns. If cancelSignIn
                // returns false, control falls through to validation and a new startSignIn.
                boolean isCancelSignIn = SeeUApplication.getInstance().cancelSignIn();
                if (isCancelSignIn) {
                    new SignInStopThread(this, strings[36]).start();
                    return;
                }
            }
            // Failed validation re-enables the button; checkSignInTerms has already shown the
            // message.
            if (!checkSignInTerms()) {
                btnLogin.setEnabled(true);
                return;
            }
            startSignIn();
            new String(this.txtPassword.getPassword());
            // The loader thread starts only after startSignIn has called signIn and locked the
            // view.
            LoginPageLoaderThread t = new LoginPageLoaderThread(this, strings[35]);
            t.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean checkSignInTerms() {
        try {
            String UserName = "";
            String password = "";
            boolean isValidName = false;
            boolean isValidPass = false;
            boolean isValidInput = false;
            // Any previous result message is cleared first, so a failed check shows only the
            // incorrect-ID message.
            hideMessage();
            /* Validating the contents of the password field */
            if (!isEnteredPassword) {
                // Fields that hold no real input, or only whitespace, are reset to their hints
                // before the checks run.
                setUnknownUserPassword(true, null);
            } else {
                password = new String(txtPassword.getPassword());
                if (password == null) {
                    setUnknownUserPassword(true, null);
                } else {
                    if (password.trim().length() == 0) {
                        setUnknownUserPassword(true, null);
                    }
                }
            }

            /* Validating the contents of the User ID field */

            isValidName = isEnteredUserID;
            if (!isValidName) {
                setUnknownUserID(true, null);
            } else {
                UserName = txtName.getText();
                if (UserName == null) {
                    setUnknownUserID(true, null);
                } else {
                    if (UserName.trim().length() == 0) {
                        setUnknownUserID(true, null);
                    }
                }
            }
            mRegistry.updateRegistry();

            isValidInput = true;

            // The checks run in order: ID characters, password flag, ID flag, ID text, then
            // password text. The first failure shows the incorrect-ID message and makes the method
            // return false. For example, "john doe" with any password fails on the first check.
            isValidName = checkTypedUserID();
            isValidPass = isEnteredPassword;
            if(isValidName == false){
                showIncorrectUserIDMessage();
                isValidInput = false;
            } else if (!isValidPass) {
                showIncorrectUserIDMessage();
                isValidInput = false;
            } else if (!isEnteredUserID) {
                showIncorrectUserIDMessage();
                isValidInput = false;
            } else if (UserName == null) {
                showIncorrectUserIDMessage();
                isValidInput = false;
            } else if (UserName.trim().length() == 0) {
                showIncorrectUserIDMessage();
                isValidInput = false;
            } else if (password == null) {
                showIncorrectUserIDMessage();
                isValidInput = false;
            } else if (password.trim().length() == 0) {
                showIncorrectUserIDMessage();
                isValidInput = false;
            }
            UserName = null;
            password = null;
            return isValidInput;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only when an exception was caught, which counts as invalid input.
        return false;
    }

    private boolean checkTypedUserID() {
        try {
            String UserName = txtName.getText();
            // A null or blank ID passes here; the emptiness is rejected by the later checks in
            // checkSignInTerms.
            if (UserName == null) {
                return true;
            } else if (UserName.trim().length() == 0) {
                return true;
            }
            UserName = UserName.trim();
            // The ID fails if the pattern in slot 39 matches anywhere in the trimmed text.
            String pattern = strings[39];
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(UserName);
            if (m.find()) {
                return false;
            }
            // Each remaining character must be a letter, a digit, or one of '_', '-' and '.':
            // "john.doe_1" passes, while "a@b" fails at '@'.
            for (int i = 0; i < UserName.length(); i++) {
                char ch = UserName.charAt(i);
                if (!Character.isLetterOrDigit(ch)) {
                    if (ch != '_' && ch != '-' && ch != '.') {
                        return false;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return true;
    }

    void onGetNewAcountClicked() {
        try {
            PrefsStore ps = PrefsStore.getInstance();
            // When option B is set, the browser page opens instead, and only while isActive allows
            // it; saveCount records the use. The in-app window is never shown in that case.
            boolean isAutomatonPage = PrefsStore.getInstance().isOptionB();
            if (isAutomatonPage) {
                boolean canRunCount = ps.isActive();
                if (canRunCount) {
                    BrowserLauncher.openPage(8);
                    ps.saveCount();
                }
                return;
            }
            // An existing window is relocalized; if it is already visible, it is brought to the
            // front instead of creating another.
            if (mNewAccountWindow != null) {
                mNewAccountWindow.applyLanguage();
                if (mNewAccountWindow.isVisible()) {
                    mNewAccountWindow.toFront();
                    return;
                }
            }
            mNewAccountWindow = NewAccount.getNewAccount(mMainFrame);
            // When account creation is not allowed, a message box is shown, and the window is not
            // displayed.
            if (!mNewAccountWindow.isCanCreateAccount()) {
                showCantCreateAccountMsg();
                return;
            }
            mNewAccountWindow.setRegistrationListener(SeeUApplication.getInstance());
            mNewAccountWindow.setVisibleAtCenter(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void onForgetPasswordClicked() {
        try {
            // When option A is set, the browser page opens instead of the dialog.
            boolean isAutomatonPage = PrefsStore.getInstance().isOptionA();
            if (isAutomatonPage) {
                BrowserLauncher.openPage(7);
                return;
            }
            // The dialog is fetched once and reused; a visible one is only brought to the front.
            if (forgotPassword == null) {
                forgotPassword = ForgotPassword.getForgotPassword();
            }
            if (forgotPassword.isVisible()) {
                forgotPassword.toFront();
                return;
            }
            forgotPassword.setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void hidePopupMenu() {
        try {
            // The area under the menu is repainted before hiding, so no trace of the menu is left
            // on the panel.
            repaint(mStatusMenu.getBounds());
            mStatusMenu.setVisible(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void onExtensionClicked(MouseEvent e) {
        try {
            // Ignored while the status button is disabled, which setSignInView does during
            // sign-in.
            if (!btnStatus.isEnabled()) {
                return;
            }
            if (isMenuOpen) {
                hidePopupMenu();
                return;
            }
            // The menu opens just below the status button: x 0, and y equal to the button's
            // height.
            mStatusMenu.show(btnStatus, 0, btnStatus.getHeight());
            isMenuOpen = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void resizeLoginInfoPanel() {
        try {
            // The width starts at 228 and grows to fit the widest text plus padding; resize uses
            // the same rules, so both methods must change together.
            int width = 228;
            FontMetrics fm = getFontMetrics(Theme.DEFAULT_FONT);
            width = Math.max(width, fm.stringWidth(chbRememberID.getText()) + 20);
            width = Math.max(width, fm.stringWidth(chbAutoLogin.getText()) + 20);
            width = Math.max(width, fm.stringWidth(lblGetNewAccount.getMessageText()) + 36);
            width = Math.max(width, fm.stringWidth(lblForgetPassword.getText()) + 26);
            if (mLoginResult.getText() != null) {
                width = Math.max(width, fm.stringWidth(mLoginResult.getText()) + 10);
            }
            int offsetX = 0;
            int offsetY = 0;
            // The widgets are stacked top to bottom. At width 228, the fields sit at y 4 and 36,
            // the status row at 71, the checkboxes at 101 and 124, the links at 159 and 182, the
            // result icon at 205, the result text at 257 and the button at 281. The button ends at
            // 309, inside the 325-pixel panel height set by resize.
            txtName.setBounds(offsetX, offsetY += 4, width, 22);
            txtPassword.setBounds(offsetX, offsetY += 32, width, 22);
            int w = lblStatus.getFontMetrics(lblStatus.getFont()).stringWidth(lblStatus.getText()) + 5;
            lblStatus.setBounds(offsetX, offsetY += 35, w, 16);
            // The status row runs left to right: the caption, an 8-pixel gap, the status text, a
            // 4-pixel gap, then the 15 x 15 status button.
            offsetX += w + 8;
            w = fm.stringWidth(lblPersonStatus.getText());
            lblPersonStatus.setBounds(offsetX, offsetY, w, 16);
            offsetX += w + 4;
            btnStatus.setBounds(offsetX, offsetY, 15, 15);
            offsetX = 0;
            offsetY += 30;
            chbRememberID.setBounds(offsetX, offsetY, width, 18);
            chbAutoLogin.setBounds(offsetX, offsetY += 23, width, 18);
            // The links are shifted 6 pixels left of the other widgets.
            lblGetNewAccount.setBounds(offsetX - 6, offsetY += 35, width, 18);
            lblForgetPassword.setBounds(offsetX - 6, offsetY += 23, width, 18);
            // The result icon is centred: (228 - 80) / 2 = 74.
            mLoginResultImage.setBounds((width - mLoginResultImage.getWidth()) / 2, offsetY += 23, mLoginResultImage.getWidth(), mLoginResultImage.getHeight());
            mLoginResult.setBounds(offsetX, offsetY += 4 + mLoginResultImage.getHeight(), width, 16);
            int btnWidth = 0;
            if (btnLogin.getText() != null) {
                btnWidth = fm.stringWidth(btnLogin.getText()) + 10;
            }
            // The button is at least 71 pixels wide and is right-aligned to the panel width.
            btnWidth = Math.max(btnWidth, 71);
            btnLogin.setBounds(offsetX + width - btnWidth, offsetY += 24, btnWidth, 28);
        } catch (Exception ex) {
        }
    }

    synchronized void resize() {
        try {
            // The usable area is the frame size minus 4 pixels of width and 26 of height.
            int w = mMainFrame.getWidth() - 4;
            int h = mMainFrame.getHeight() - 26;
            int infoWidth = 228;
            FontMetrics fm = getFontMetrics(Theme.DEFAULT_FONT);
            infoWidth = Math.max(infoWidth, fm.stringWidth(chbRememberID.getText()) + 20);
            infoWidth = Math.max(infoWidth, fm.stringWidth(chbAutoLogin.getText()) + 20);
            infoWidth = Math.max(infoWidth, fm.stringWidth(lblGetNewAccount.getMessageText()) + 36);
            infoWidth = Math.max(infoWidth, fm.stringWidth(lblForgetPassword.getText()) + 26);
            if (mLoginResult.getText() != null) {
                infoWidth = Math.max(infoWidth, fm.stringWidth(mLoginResult.getText()) + 10);
            }
            // The info panel is centred horizontally in the usable width.
            int offsetX = (w - infoWidth) / 2;
            int offsetY = 0;
            mLoginImage.setBounds((w - mLoginImage.getWidth()) / 2, offsetY += 4, mLoginImage.getWidth(), mLoginImage.getHeight());
            offsetY += 64;
            // The user picture is shown only when the height is at least 520: the picture starts
            // at y 68 and the panel at 158. Below 520 the picture is hidden, and the panel moves
            // down by |h - 442|; h = 480 puts the panel at y 110, and h = 400 at y 114.
            if (h >= 520) {
                mUserFrame.setVisible(true);
                mUserFrame.setBounds((w - mUserFrame.getWidth()) / 2, offsetY, mUserFrame.getWidth(), mUserFrame.getHeight());
                offsetY += 86;
            } else {
                mUserFrame.setVisible(false);
                offsetY += Math.abs(h - 442);
            }

            // Fixed height 325, which holds the stack laid out by resizeLoginInfoPanel.
            mLoginInfoPanel.setBounds(offsetX, offsetY += 4, infoWidth, 325);
            if (mLoginBottomImage != null) {
                // Uses this panel's own size, which can differ from the frame-based w and h above.
                mLoginBottomImageX = (this.getWidth() - mLoginBottomImage.getWidth(null)) / 2;
                mLoginBottomImageY = this.getHeight() - mLoginBottomImage.getHeight(null);
            }
            repaint();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            int w = getWidth();
            int h = getHeight();
            // The panel is not opaque, so super.paintComponent does not clear the background; this
            // black fill and the images drawn here stay behind the children.
            g.setColor(Color.BLACK);
            g.fillRect(0, 0, w, h);
            if (mLoginBottomImage != null) {
                g.drawImage(mLoginBottomImage, mLoginBottomImageX, mLoginBottomImageY, mLoginBottomImage.getWidth(null), mLoginBottomImage.getHeight(null), null);
            }
            if (mResizeControlImage != null) {
                // The resize grip sits 2 pixels inside the bottom-right corner.
                int ox = w - (mResizeControlImage.getWidth(null) + 2);
                int oy = h - (mResizeControlImage.getHeight(null) + 2);
                g.drawImage(mResizeControlImage, ox, oy, null);
            }
            super.paintComponent(g);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showLostConnectionMessage() {
        try {
            // Each show...Message method follows the same order: unlock the view, set the text and
            // its key, set the icon, recompute the layout, then show the result area.
            stopSignIn();
            mLoginResult.setText(strings[34]);
            mLoginResult.setTextKey(strings[33], strings[20]);
            // The icon is loaded on first use; if loading fails, the previous icon stays in the
            // label.
            if (imConnectionLost == null) {
                try {
                    imConnectionLost = ImageResources.getImageIcon(ImageResources.CONNECTION_LOST_IMAGE);
                } catch (Exception ex) {
                }
            }
            if (imConnectionLost != null) {
                mLoginResultImage.setIcon(imConnectionLost);
            }
            resize();
            mLoginResult.setVisible(true);
            mLoginResultImage.setVisible(true);
            lockState(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showSignInFromAnotherComputerMessage() {
        try {
            stopSignIn();
            mLoginResult.setText(strings[38]);
            mLoginResult.setTextKey(strings[37], strings[20]);
            // Also resets the fields to their pre-login contents, so the password returns to the
            // hint unless remember is set.
            setPreloginState();
            if (imSignInOther == null) {
                imSignInOther = ImageResources.getImageIcon(ImageResources.SIGN_IN_OTHER_IMAGE);
            }
            if (imSignIn != null) {
                mLoginResultImage.setIcon(imSignInOther);
            }
            resize();
            mLoginResult.setVisible(true);
            mLoginResultImage.setVisible(true);
            lockState(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showAuthenticationFailedMessage() {
        try {
            stopSignIn();
            mLoginResult.setText(strings[22]);
            mLoginResult.setTextKey(strings[21], strings[20]);
            if (imConnectionWait == null) {
                try {
                    // Shows the same image resource as the lost-connection message, held in its
                    // own field.
                    imConnectionWait = ImageResources.getImageIcon(ImageResources.CONNECTION_LOST_IMAGE);
                } catch (Exception ex) {
                }
            }
            if (imConnectionWait != null) {
                mLoginResultImage.setIcon(imConnectionWait);
            }
            resize();
            mLoginResult.setVisible(true);
            mLoginResultImage.setVisible(true);
            lockState(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showSignInFailedMessage() {
        try {
            stopSignIn();
            mLoginResult.setText(strings[24]);
            mLoginResult.setTextKey(strings[23], strings[20]);
            if (imSignInFailed == null) {
                try {
                    imSignInFailed = ImageResources.getImageIcon(ImageResources.SIGN_IN_FAILED_IMAGE);
                } catch (Exception ex) {
                }
            }
            if (imSignInFailed != null) {
                mLoginResultImage.setIcon(imSignInFailed);
            }
            resize();
            mLoginResult.setVisible(true);
            mLoginResultImage.setVisible(true);
            lockState(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showIncorrectUserIDMessage() {
        try {
            // Stops only a running sign-in, because checkSignInTerms calls this before any sign-in
            // has started.
            if (isSignIn) {
                stopSignIn();
            }
            mLoginResult.setText(strings[44]);
            mLoginResult.setTextKey(strings[43], strings[20]);
            if (imIncorrectUser == null) {
                imIncorrectUser = ImageResources.getImageIcon(ImageResources.INCORRECT_USER_IMAGE);
            }
            if (imIncorrectUser != null) {
                mLoginResultImage.setIcon(imIncorrectUser);
            }
            resize();
            mLoginResult.setVisible(true);
            mLoginResultImage.setVisible(true);
            lockState(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void hideMessage() {
        try {
            mLoginResult.setText("");
            // Clearing the key keeps a language change from bringing back the old message.
            mLoginResult.setTextKey(null, null);
            mLoginResultImage.setIcon(null);
            mLoginResult.setVisible(false);
            mLoginResultImage.setVisible(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void applyLanguage() {
        try {
            // Only direct children of this page are visited; the fields and labels inside
            // mLoginInfoPanel are not reached by this loop.
            for (int i = 0; i < getComponentCount(); i++) {
                Component c = getComponent(i);
                if (c instanceof LanguageListener) {
                    ((LanguageListener) c).changeLanguage(getApplicationKey());
                }
            }
            // The password hint is re-translated only when the field does not hold a real
            // password.
            if (!isEnteredPassword) {
                String value = langAppServer.translate(strings[28], strings[20]);
                if (value != null) {
                    if (value.trim().length() == 0) {
                        value = strings[30];
                    }
                } else {
                    value = strings[30];
                }
                txtPassword.setText(value);
            }
            if (btnLogin != null) {
                String value = null;
                // The button text follows isSignIn, and nCurBtnState is set to match: 2 while
                // signing in, 0 otherwise.
                if (isSignIn) {
                    value = langAppServer.translate(strings[27], getApplicationKey());
                    if (value != null) {
                        if (value.trim().length() == 0) {
                            value = strings[29];
                        }
                    } else {
                        value = strings[29];
                    }
                    nCurBtnState = 2;
                } else {
                    value = langAppServer.translate(strings[32], getApplicationKey());
                    if (value != null) {
                        if (value.trim().length() == 0) {
                            value = strings[31];
                        }
                    } else {
                        value = strings[31];
                    }
                    nCurBtnState = 0;
                }
                btnLogin.setText(value);
            }
            if (forgotPassword != null) {
                forgotPassword.applyLanguage();
            }
            mMainFrame.updateLoginState();
            mStatusMenu.applyLanguage();
            // Translated texts change widths, so the layout is recomputed last.
            resize();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getApplicationKey() {
        // Slot 20 serves as the application key for every translation lookup and text key in this
        // class.
        return strings[20];
    }

    // ------------------------------------------------------------------ for part 003's listeners of this page

    public static MessengerTextField getUserField(LoginPage page) {
        // These static accessors let the listener classes reach this page's fields and handlers;
        // each one reads or writes the given page directly, with no null check.
        return page.txtName;
    }

    public static JPasswordField getPasswordField(LoginPage page) {
        return page.txtPassword;
    }

    public static JButton getLoginButton(LoginPage page) {
        return page.btnLogin;
    }

    public static boolean isEnteredUserID(LoginPage page) {
        return page.isEnteredUserID;
    }

    public static boolean isEnteredPassword(LoginPage page) {
        return page.isEnteredPassword;
    }

    public static boolean isEchoCharSet(LoginPage page) {
        return page.isEchoCharSet;
    }

    public static void setEchoCharSet(LoginPage page, boolean set) {
        // Only the flag changes; the field contents and the echo character are left to the caller.
        page.isEchoCharSet = set;
    }

    public static boolean isNameMousePressed(LoginPage page) {
        return page.onNameMousePressed;
    }

    public static void setNameMousePressed(LoginPage page, boolean pressed) {
        page.onNameMousePressed = pressed;
    }

    public static boolean isPasswordMousePressed(LoginPage page) {
        return page.onPasswordMousePressed;
    }

    public static ImageIcon getUserImage(LoginPage page) {
        return page.userImage;
    }

    public static void setUserImageIcon(LoginPage page, ImageIcon image) {
        // Sets the picture without repainting; UserFrame shows it at its next paint.
        page.userImage = image;
    }

    public static Dimension getUserImageSize(LoginPage page) {
        return page.mUserImageSize;
    }

    public static void clickLogin(LoginPage page) {
        // Same path as Enter: validation, then sign-in or cancel.
        page.onLoginClicked();
    }

    public static void userIDTyped(LoginPage page) {
        // Runs the flag, button and picture update that follows a change to the ID field.
        page.checkCompletedUserIDField();
    }

    public static void passwordTyped(LoginPage page) {
        page.checkCompletedPasswordField();
    }

    public static void keyPressed(LoginPage page, KeyEvent event) {
        page.onKeyEvent(event);
    }

    /** The user id field shows its hint again. */
    public static void resetUserID(LoginPage page) {
        // Passing null always selects the hint, whatever the first argument is.
        page.setUnknownUserID(true, null);
    }

    /** The password field shows its hint again. */
    public static void resetPassword(LoginPage page) {
        page.setUnknownUserPassword(true, null);
    }

    public byte getCurrentLoginState() {
        // Returns 0 when the button offers sign-in and 2 while a sign-in is running.
        return nCurBtnState;
    }

    /**
     *
     * Class &quot;LoginPage.UserFrame&quot; extends JPanel contains methods for
     * displaying the user icon.
     *
     *
     * @see LoginPage
     *
     */
    private class UserFrame extends JPanel {

        private LoginPage parentComp = null;

        /**
         * Constructs the object &quot;LoginPage.UserFrame&quot; for the
         * enclosing &quot;LoginPage&quot;.
         *
         * @see LoginPage
         */
        public UserFrame() {
            super();
            // Keeps the enclosing page, whose width decides where the frame image and the picture
            // are drawn.
            parentComp = LoginPage.this;
        }

        @Override
        public void paint(Graphics g) {
            try {
                // Positions come from the page width: at width 300, the frame image goes to x 90,
                // y 64, and the picture to x 105, y 70, scaled to 89 x 73.
                super.paint(g);
                int w = parentComp.getWidth();
                int offsetX = (w - parentComp.mUserFrame.getWidth()) / 2 + 1;
                int offsetY = 70;
                g.drawImage(ImageResources.getImage(ImageResources.USER_FRAME_IMAGE), (w - 120) / 2, 64, null);
                if (userImage != null) {
                    g.drawImage(userImage.getImage(), offsetX, offsetY, mUserImageSize.width - 3, mUserImageSize.height - 3, null);
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // close runs on collection, and the superclass finalize runs even if close throws.
            close();
        } finally {
            super.finalize();
        }
    }

    /**
     * Releases all resources acquired by this module.
     */
    protected void close() {
        try {
            // Only drops references; after this, methods that touch these fields fail, and those
            // wrapped in try/catch catch the failure.
            btnStatus = null;
            mUserFrame = null;
            mLoginImage = null;
            mStatusMenu = null;
            lblStatus = null;
            lblPersonStatus = null;
            txtName = null;
            txtPassword = null;
            btnLogin = null;
            chbRememberID = null;
            chbAutoLogin = null;
            lblGetNewAccount = null;
            lblForgetPassword = null;
            mLoginResultImage = null;
            mLoginResult = null;
            mLoginResultImageSize = null;
            itStatusOnline = null;
            itStatusBusy = null;
            itStatusAway = null;
            itStatusInvisible = null;
            mUserImageSize = null;
            userImage = null;
            mLoginBottomImage = null;
            TEXT_FIELD_FOREGROUND = null;
            TEXT_FIELD_BACKGROUND = null;
            TEXT_FIELD_BORDER = null;
            mKeyListener = null;
            mResizeControlImage = null;
        } catch (Exception ex) {
        }
    }
}
