/*
 * Builds and runs a settings panel for how the messenger connects: automatic proxy detection, a
 * manual proxy, or a direct connection. It also edits the proxy server, port, user and password,
 * stores them in the Registry and runs a connection test. The constructor builds every component
 * in init and then registers the panel with ContactRegistry and as a proxy-user-data listener.
 * loadData fills the fields from the Registry, combo changes go through changeConnectionOption,
 * and saveData validates the port before writing. The test button swaps between a start and a stop
 * listener, and the outcome returns through the onConnectionTestResult overloads. The static
 * package-level methods at the bottom let the separate listener and field classes reach private
 * members.
 */
package arel;

import arel.registry.Registry;
import arel.ui.AnimatedButtonUI;
import arel.ui.JTextFieldExt;
import arel.ui.LineMessage;
import arel.ui.MessengerButton;
import arel.ui.MessengerComboBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextPane;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.InetSocketAddress;
import java.util.Vector;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * SettingsPanel for connection parameters
 */
public class MsgConnectionPanel extends SettingsPanel implements ConnectionTestListener, LanguageAware {
  // XOR-obfuscated string table
  private static final String[] STRINGS = {
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode("")
  };

  /**
   * Fallback labels for the three combo entries, used whenever the language server returns null or
   * blank text for them.
   */
  private final String PROXY_AUTOMATIC_DETECTION_VALUE = STRINGS[22];
  private final String MANUAL_VALUE = STRINGS[19];
  private final String DIRECT_VALUE = STRINGS[21];

  /**
   * The entry order 0 automatic, 1 manual, 2 direct is relied on by load, save, validation, option
   * change and the connection test, which passes the index on as the connection type.
   */
  private MessengerComboBox cmbConnectionOptions = null;

  private MessengerLabel lblProxyServer = null;
  private MessengerLabel lblProxyUser = null;
  private MessengerLabel lblProxyPort = null;
  private MessengerLabel lblProxyPassword = null;
  private MessengerLabel lblTestConnection = null;
  private MessengerLabel lblSettings = null;
  private MessengerTextPane lblTest = null;
  private LineMessage lblTestResult = null;

  private MessengerButton btnTestConnection = null;
  private MessengerButton btnSetDefault = null;

  private LineMessage txtNote = null;

  private JTextFieldExt txtProxyServer = null;
  private JTextFieldExt txtProxyPort = null;
  private JTextFieldExt txtProxyUser = null;
  private JPasswordField txtProxyPassword = null;

  /**
   * Localized combo labels, looked up in init and again in applyLanguage so that a language switch
   * can rebuild the list.
   */
  private String strProxyAutomaticDetection = null;
  private String strManual = null;
  private String strDirect = null;

  private MsgSettings msgSettings = null;

  /**
   * Dirty flag. Key typing, combo changes and setParametersChanged set it, and saveData clears it.
   * checkConnectionData skips all validation while it is false.
   */
  private boolean isParametersChanged = false;
  private ContactRegistry mJabberManager = null;
  private ActionListener mTestConnectionAction = null;
  private ActionListener mStopTestConnectionAction = null;
  /**
   * Set when the user stops a running test, so a result arriving afterwards is ignored.
   * startConnectionTest resets it.
   */
  private boolean mTestConnectionStopped = false;

  public static boolean CONNECTION_PANEL_OPENED = false;

  Color mDisabledBackground = Theme.DISABLED_BACKGROUND;

  /**
   * XORs each character with one of five keys chosen by position modulo 5, so position 5 reuses
   * the key of position 0. The result is interned so equal decoded texts share one instance.
   */
  private static String decode(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 33;
          break;
        case 1:
          key = 126;
          break;
        case 2:
          key = 122;
          break;
        case 3:
          key = 12;
          break;
        default:
          key = 99;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }


  /**
   * MsgConnectionPanel Constructor
   * 
   * @param msgSettings MsgSettings parent
   */
  public MsgConnectionPanel(MsgSettings msgSettings) {
    // Assigns msgSettings before init, which passes it nowhere but uses it later as the parent of
    // message boxes.
    super(null);
    this.msgSettings = msgSettings;

    // Components are created before the panel registers as a listener, so callbacks that touch the
    // button or the result label find them already built.
    init();
    mJabberManager = ContactRegistry.getInstance();
    mJabberManager.addListener(this);

    Registry.getRegistry().addProxyUserDataListener(new ProxyUserDataAdapter(this));

  }

  /**
   * Initialize main components
   */
  private void init() {

    // Any exception here is printed and swallowed, which leaves every component not yet created as
    // null for the rest of the panel's life.
    try {
      lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.CONNECTION_SETTINGS_ICON));
      // 38x50 matches the bounds that resize later gives the title image.
      Dimension d = new Dimension(38, 50);
      lblTitleImage.setImageSize(d);
      lblTitleImage.setPreferredSize(d);
      add(lblTitleImage);

      lblTitle = new MessengerLabel(STRINGS[42], STRINGS[36], this.getApplicationKey());
      lblTitle.setFont(lblTitlePanelFont);
      lblTitle.setVerticalTextPosition(SwingConstants.CENTER);
      lblTitle.setForeground(lblTitlePanelForeground);
      add(lblTitle);

      lblSettings = getTitleLabel(STRINGS[31], STRINGS[46]);
      add(lblSettings);

      txtNote = new LineMessage();
      txtNote.setSize(475, 40);
      txtNote.showMessage(STRINGS[40], STRINGS[30], this.getApplicationKey(), ImageResources.getIcon(ImageResources.NOTE_ICON));
      txtNote.setBorderPainted(true);
      txtNote.setBackground(Theme.NOTE_BACKGROUND);
      txtNote.setFont(lblFont);
      add(txtNote);

      // Each combo label falls back to its constant when the localized text is missing or blank.
      strProxyAutomaticDetection = langAppServer.getString(STRINGS[20], this.getApplicationKey());
      if (strProxyAutomaticDetection == null || strProxyAutomaticDetection.trim().length() == 0) {
        strProxyAutomaticDetection = PROXY_AUTOMATIC_DETECTION_VALUE;
      }
      strManual = langAppServer.getString(STRINGS[24], this.getApplicationKey());
      if (strManual == null || strManual.trim().length() == 0) {
        strManual = MANUAL_VALUE;
      }
      strDirect = langAppServer.getString(STRINGS[23], this.getApplicationKey());
      if (strDirect == null || strDirect.trim().length() == 0) {
        strDirect = DIRECT_VALUE;
      }

      // The insertion order here fixes the meaning of each combo index used throughout the class.
      Vector v = new Vector();
      v.add(strProxyAutomaticDetection);
      v.add(strManual);
      v.add(strDirect);
      cmbConnectionOptions = new MessengerComboBox(v);
      cmbConnectionOptions.setMinPopupWidth(220);
      add(cmbConnectionOptions);
      // The item listener is attached after the combo is filled, so building the initial list does
      // not fire it.
      cmbConnectionOptions.addItemListener(new MsgConnectionItemListener(this));

      cmbConnectionOptions.setSize(220, 22);

      lblProxyServer = new MessengerLabel(STRINGS[32], STRINGS[41], this.getApplicationKey());
      lblProxyServer.setFont(lblFont);
      lblProxyServer.setForeground(Color.BLACK);
      add(lblProxyServer);

      txtProxyServer = new MsgConnectionPanelProxyServerField(this);

      txtProxyServer.setFont(lblFont);
      add(txtProxyServer);
      txtProxyServer.addKeyListener(new MsgConnectionKeyListener(this));

      lblProxyUser = new MessengerLabel(STRINGS[29], STRINGS[28], this.getApplicationKey());
      lblProxyUser.setFont(lblFont);
      lblProxyUser.setForeground(Color.BLACK);
      add(lblProxyUser);

      txtProxyUser = new MsgConnectionPanelProxyUserField(this);
      txtProxyUser.setFont(lblFont);
      add(txtProxyUser);
      txtProxyUser.addKeyListener(new MsgConnectionKeyReleaseHandler(this));

      lblProxyPort = new MessengerLabel(STRINGS[33], STRINGS[43], this.getApplicationKey());
      lblProxyPort.setFont(lblFont);
      lblProxyPort.setForeground(Color.BLACK);
      add(lblProxyPort);

      txtProxyPort = new MsgConnectionPanelProxyPortField(this);
      txtProxyPort.setFont(lblFont);
      add(txtProxyPort);
      txtProxyPort.addKeyListener(new ConnectionKeyListener(this));

      lblProxyPassword = new MessengerLabel(STRINGS[38], STRINGS[45], this.getApplicationKey());
      lblProxyPassword.setFont(lblFont);
      lblProxyPassword.setForeground(Color.BLACK);
      add(lblProxyPassword);

      txtProxyPassword = new MsgConnectionPanelProxyPasswordField(this);
      // Masks typed password characters with '*'.
      txtProxyPassword.setEchoChar('*');
      txtProxyPassword.setFont(lblFont);
      add(txtProxyPassword);
      txtProxyPassword.addKeyListener(new MsgConnectionPanelKeyAdapter(this));

      btnSetDefault = new MessengerButton(STRINGS[44], STRINGS[27], this.getApplicationKey());
      btnSetDefault.setPreferredSize(new Dimension(150, 21));
      btnSetDefault.setUI(new AnimatedButtonUI(ImageResources.getButtonImage(ImageResources.SET_DEFAULT_BUTTON_IMAGE)));
      btnSetDefault.setVisible(true);
      btnSetDefault.addActionListener(new ConnectionPanelActionListener(this));
      add(btnSetDefault);

      // Hidden until a test starts. startConnectionTest shows it and stopConnectionTest hides it
      // again.
      lblTestResult = new LineMessage();
      lblTestResult.setSize(475, 40);
      lblTestResult.setPreferredSize(new Dimension(475, 40));
      lblTestResult.setFont(lblFont);
      lblTestResult.setVisible(false);
      add(lblTestResult);

      lblTestConnection = getTitleLabel(STRINGS[26], STRINGS[25]);
      add(lblTestConnection);

      lblTest = new MessengerTextPane();
      lblTest.setText(STRINGS[37]);
      lblTest.setTextKey(STRINGS[34], this.getApplicationKey());
      lblTest.setFont(lblFont);
      lblTest.setForeground(Color.BLACK);
      lblTest.setEditable(false);
      lblTest.setFocusable(false);
      lblTest.setOpaque(false);
      add(lblTest);

      btnTestConnection = new MessengerButton(STRINGS[39], STRINGS[35], this.getApplicationKey());
      btnTestConnection.setPreferredSize(new Dimension(150, 21));
      btnTestConnection.setUI(new AnimatedButtonUI(ImageResources.getButtonImage(ImageResources.TEST_BUTTON_IMAGE)));
      btnTestConnection.setBorder(Theme.BUTTON_BORDER);
      btnTestConnection.setHorizontalTextPosition(SwingConstants.CENTER);
      // Both listeners are kept so the test button can be switched between starting and stopping a
      // test without creating new objects each time.
      mTestConnectionAction = new MsgConnectionActionListener(this);
      mStopTestConnectionAction = new MsgConnectionActionListener2(this);
      btnTestConnection.addActionListener(mTestConnectionAction);
      add(btnTestConnection);

      // Places every component with absolute bounds. It has to run after all components exist,
      // because it dereferences each one.
      resize();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows a port error box whose localized title and message fall back to table texts when missing
   * or blank.
   */
  private void showErrorPortNumberMessage() {
    try {
      String strTitle = langAppServer.getString(STRINGS[15], this.getApplicationKey());
      if (strTitle == null || strTitle.trim().length() == 0) {
        strTitle = STRINGS[17];
      }
      String strMessage = langAppServer.getString(STRINGS[16], this.getApplicationKey());
      if (strMessage == null || strMessage.trim().length() == 0) {
        strMessage = STRINGS[18];
      }
      MessageBox.showMessageBox(this.msgSettings, strMessage, strTitle, this.msgSettings.getIconImage(), ImageRegistry.getInstance().getIconCell4(), (short) 0);
    }
    catch (Exception e1) {
      e1.printStackTrace();
    }
  }

  /**
   * Validates the port and then writes the connection type and each proxy field to the Registry. A
   * bad port aborts before anything is written.
   */
  private void saveConnectionData() {
    try {

      String strPort = txtProxyPort.getText();
      if (strPort != null && strPort.trim().length() > 0) {
        // A port that fails to parse leaves i at 0, which fails the range check. For example,
        // "abc" gives 0, so the error box appears, focus returns to the port field and nothing is
        // saved.
        int i = 0;

        try {
          i = Integer.parseInt(strPort);
        }
        catch (Exception e) {
        }

        // A blank port skips this check entirely, so only non-empty text is range-checked.
        if (i < 1 || i > 65536) {
          showErrorPortNumberMessage();
          txtProxyPort.requestFocus();
          return;
        }
      }

      Registry registry = Registry.getRegistry();

      // The combo index picks the connection type. The manual case also publishes the server and
      // port as JVM system properties under keys from the table, with null text replaced by "".
      switch (cmbConnectionOptions.getSelectedIndex()) {
        case 0:
          registry.setConnectionType("");
          break;

        case 1:
          registry.setConnectionType("");
          // set proxy values
          System.setProperty(STRINGS[0], (txtProxyServer.getText() != null ? txtProxyServer.getText() : ""));
          System.setProperty(STRINGS[2], (txtProxyPort.getText() != null ? txtProxyPort.getText() : ""));
          break;

        case 2:
          registry.setConnectionType("");
          break;

        // Reached when no entry is selected (index -1), in which case a stored Registry entry is
        // removed instead.
        default:
          registry
              .remove(STRINGS[5]);
      }

      // Each proxy field is stored when non-blank, and its Registry entry is removed otherwise, so
      // clearing a field erases the saved value.
      if (txtProxyServer.getText() != null && (txtProxyServer.getText().trim()).length() > 0) {
        registry.setConnectionProxyServer(txtProxyServer.getText());
      }
      else {
        registry.remove(STRINGS[6]);
      }
      if (txtProxyPort.getText() != null && (txtProxyPort.getText().trim()).length() > 0) {
        registry.setConnectionProxyPort(txtProxyPort.getText());
      }
      else {
        registry.remove(STRINGS[3]);
      }
      if (txtProxyUser.getText() != null && (txtProxyUser.getText().trim()).length() > 0) {
        registry.setConnectionProxyUser(txtProxyUser.getText());
      }
      else {
        registry.remove(STRINGS[4]);
      }
      // getPassword returns a char array, so it is turned into a String for the blank check and
      // for storage.
      if (new String(txtProxyPassword.getPassword()) != null && (new String(txtProxyPassword.getPassword()).trim()).length() > 0) {
        registry.setConnectionProxyPassword(new String(txtProxyPassword.getPassword()));
      }
      else {
        registry.remove(STRINGS[1]);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Mirrors the stored connection type into the UI: type 1 enables and fills the proxy fields,
   * type 2 clears and disables them, and any other value is shown as automatic detection.
   */
  private void updateConnectionData() {
    try {
      // Hides the result of an earlier test so it does not appear next to freshly loaded settings.
      lblTestResult.setVisible(false);
      Registry registry = Registry.getRegistry();

      switch (registry.getConnectionType()) {

        case 1:
          // The fields are filled only after the combo is switched, so any field changes caused by
          // the selection happen before the stored values are written in.
          setEditableConnectionSettings(true, true);
          cmbConnectionOptions.setSelectedIndex(1);

          // String concatenation turns the returned port into text for the field.
          txtProxyPort.setText(registry.getConnectionProxyPort() + "");
          String strItemParam = registry
              .getConnectionProxyServer();
          // Missing Registry values become empty text rather than being passed to setText as null.
          if (strItemParam == null) {
            txtProxyServer.setText("");
          }
          else {
            txtProxyServer.setText(strItemParam);
          }
          strItemParam = registry
              .getConnectionProxyUser();
          if (strItemParam == null) {
            txtProxyUser.setText("");
          }
          else {
            txtProxyUser.setText(strItemParam);
          }
          strItemParam = registry
              .getConnectionProxyPassword();
          if (strItemParam == null) {
            txtProxyPassword.setText("");
          }
          else {
            txtProxyPassword.setText(strItemParam);
          }
          break;

        case 2:
          setEditableConnectionSettings(false, false);
          cmbConnectionOptions.setSelectedIndex(2);
          break;

        default:
          setEditableConnectionSettings(false, false);
          loadDefaultProxyConnectionSettings();
          cmbConnectionOptions.setSelectedIndex(0);
          break;
      }

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void loadDefaultProxyConnectionSettings() {
  }

  /**
   * Filters keystrokes for a port-style field. It runs on key-typed events, before the character
   * enters the text, so strText is the content without the new key, and consuming the event keeps
   * the key out.
   */
  private void onKeyTyped(KeyEvent e, JTextField comp) {
    try {
      // Any typed key marks the settings dirty, even one rejected below.
      isParametersChanged = true;
      String strText = comp.getText();
      char ch = e.getKeyChar();
      if (ch >= '0' && ch <= '9') {

        if (strText != null) {
          // Five characters already present means a sixth digit would exceed the port length, so
          // it is dropped with a beep.
          if (strText.trim().length() >= 5) {
            e.consume();
            Toolkit.getDefaultToolkit().beep();
          }
          // With four characters present, the candidate five-digit value is checked. For example,
          // "6553" plus '7' gives 65537, which is over 65536 and rejected, while "1234" plus '5'
          // gives 12345 and is accepted.
          if (strText.trim().length() == 4) {
            strText += e.getKeyChar();
            int i = 0;

            try {
              i = Integer.parseInt(strText);
            }
            catch (Exception ex) {
            }

            if (i < 1 || i > 65536) {
              e.consume();
              Toolkit.getDefaultToolkit().beep();
            }
          }

          // 48 is the character '0'. A zero typed into an empty field is rejected so the port
          // cannot start with a leading zero.
          if (ch == 48) {
            // is 0 at the beginning
            if (strText.trim().length() == 0) {
              e.consume();
              Toolkit.getDefaultToolkit().beep();
            }
          }
        }
      }
      else {
        // Every non-digit character is consumed with a beep.
        e.consume();
        Toolkit.getDefaultToolkit().beep();
      }
    }
    catch (Exception e1) {
      e1.printStackTrace();
    }
  }

  /**
   * Returns false only when manual mode is selected and the proxy server or the port is blank,
   * after showing a message that names the missing item. Every other case passes.
   */
  public boolean checkConnectionData() {
    try {

      // Unchanged settings are treated as valid without looking at the fields.
      if (!isParametersChanged) {
        return true;
      }

      switch (cmbConnectionOptions.getSelectedIndex()) {
        case 0:
          return true;

        case 1:
          if (txtProxyServer.getText() != null && txtProxyServer.getText().trim().length() != 0) {
            if (txtProxyPort.getText() != null && txtProxyPort.getText().trim().length() != 0) {
              return true;
            }
            // proxy port missing
            String strErrorMessage = langAppServer.getString(STRINGS[10], this.getApplicationKey());
            if (strErrorMessage == null || strErrorMessage.trim().length() == 0) {
              strErrorMessage = STRINGS[9];
            }
            MessageBox.showMessageBox(this.msgSettings, this.msgSettings.getTitle(), strErrorMessage, this.msgSettings.getIconImage(),
                ImageRegistry.getInstance().getIconCell4(), (short) 0);
          }
          else {
            // proxy server missing
            String strErrorMessage = langAppServer.getString(STRINGS[7], this.getApplicationKey());
            if (strErrorMessage == null || strErrorMessage.trim().length() == 0) {
              strErrorMessage = STRINGS[8];
            }
            MessageBox.showMessageBox(this.msgSettings, this.msgSettings.getTitle(), strErrorMessage, this.msgSettings.getIconImage(),
                ImageRegistry.getInstance().getIconCell4(), (short) 0);
          }
          return false;

        default:
          return true;
      }

    }
    catch (Exception e1) {
      e1.printStackTrace();
    }

    // An exception during validation falls through to true, so it never blocks the caller.
    return true;
  }

  /**
   * Applies the enabled state for the chosen option and then recomputes the dirty flag by
   * comparing the selection with the type stored in the Registry.
   */
  private void changeConnectionOption() {
    try {
      switch (cmbConnectionOptions.getSelectedIndex()) {

        case 0:
          setEditableConnectionSettings(false, false);
          loadDefaultProxyConnectionSettings();
          break;

        case 1:
          setEditableConnectionSettings(true, true);
          loadDefaultProxyConnectionSettings();
          break;

        case 2:
          setEditableConnectionSettings(false, false);
          break;

        default:
          break;
      }

      int nPreviousIndex = Registry.getRegistry().getConnectionType();

      // A selection that differs from the stored type is always a change. For example, stored 2
      // with 1 selected gives true.
      if (nPreviousIndex != cmbConnectionOptions.getSelectedIndex()) {
        isParametersChanged = true;
        return;
      }

      // When the stored type is reselected, only automatic counts as unchanged, because manual
      // proxy fields may still differ from the saved ones. Going from stored 2 to 1 and back to 2
      // therefore still leaves the flag true.
      if (cmbConnectionOptions.getSelectedIndex() == 0) {
        isParametersChanged = false;
      }

      else {
        isParametersChanged = true;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * With isEditable false, all four fields are cleared and disabled. When editable, server and
   * port are enabled, while user and password are enabled only in manual mode and are cleared
   * otherwise.
   */
  public void setEditableConnectionSettings(boolean isEditable, boolean isManualMode) {
    try {
      if (!isEditable) {
        txtProxyServer.setText("");
        txtProxyPort.setText("");
        txtProxyUser.setText("");
        txtProxyPassword.setText("");
      }
      else if (!isManualMode) {
        txtProxyUser.setText("");
        txtProxyPassword.setText("");
      }
      txtProxyServer.setEnabled(isEditable);
      txtProxyServer.setEditable(isEditable);
      txtProxyPort.setEnabled(isEditable);
      txtProxyPort.setEditable(isEditable);
      txtProxyUser.setEnabled(isEditable ? isManualMode : false);
      txtProxyUser.setEditable(isEditable ? isManualMode : false);
      txtProxyPassword.setEnabled(isEditable ? isManualMode : false);
      txtProxyPassword.setEditable(isEditable ? isManualMode : false);
      // Focus moves to the server field only when it is editable and visible.
      if (isEditable && txtProxyServer.isVisible()) {
        txtProxyServer.requestFocus();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isParametersChanged() {
    try {
      return isParametersChanged;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Selecting the first entry goes through the combo like a user choice does. Nothing is written
   * to the Registry here, only later by saveData.
   */
  private void onSetDefaultClicked() {
    try {
      cmbConnectionOptions.setSelectedIndex(0);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onTestConnectionClicked() {
    try {
      // A test starts only when the current settings pass checkConnectionData, which may show an
      // error box instead.
      if (checkConnectionData()) {
        startConnectionTest();
      }

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onStopTestConnectionClicked() {
    try {
      stopConnectionTest();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Switches the button into stop mode, shows a pending message, and asks ContactRegistry to test
   * with the selected type and the proxy details.
   */
  public void startConnectionTest() {
    try {
      btnTestConnection.setText(STRINGS[12]);
      btnTestConnection.setTextKey(STRINGS[14], this.getApplicationKey());
      removeAllActionsFromTestButton();
      btnTestConnection.addActionListener(mStopTestConnectionAction);
      if (lblTestResult != null) {
        lblTestResult.setVisible(true);
        lblTestResult.showMessage(STRINGS[13], STRINGS[11], this.getApplicationKey(), ImageResources.getIcon(ImageResources.TEST_PENDING_ICON), false, null, Color.BLACK,
            Theme.NOTE_BACKGROUND, true);
      }
      mTestConnectionStopped = false;
      String strServer = txtProxyServer.getText();
      String strPort = txtProxyPort.getText();
      InetSocketAddress isaProxyAddress = null;
      // The address stays null when the port is blank or unparsable. For example, server "proxy"
      // with port " 8080" parses the trimmed value 8080, while port " " passes the length check
      // but fails to parse, so null is passed.
      if (strServer != null && strPort != null && strPort.length() > 0) {
        try {
          isaProxyAddress = new InetSocketAddress(strServer, Integer.parseInt(strPort.trim()));
        }
        catch (Exception e) {
        }
      }
      String strPassword = null;
      if (txtProxyPassword.getPassword() != null) {
        strPassword = new String(txtProxyPassword.getPassword());
      }
      // The panel registered itself with this same ContactRegistry in the constructor, which is
      // how the result callbacks below reach it.
      mJabberManager.testConnection((short) cmbConnectionOptions.getSelectedIndex(), isaProxyAddress, txtProxyUser.getText(), strPassword);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void stopConnectionTest() {
    try {
      // The flag is set first so that a result delivered during or after this method is dropped by
      // the callbacks.
      mTestConnectionStopped = true;
      btnTestConnection.setText(STRINGS[39]);
      btnTestConnection.setTextKey(STRINGS[35], this.getApplicationKey());
      removeAllActionsFromTestButton();
      btnTestConnection.addActionListener(mTestConnectionAction);

      if (lblTestResult == null) {
        return;
      }
      lblTestResult.setVisible(false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Removes every listener on the button, not only the two stored ones, so after each swap the
   * button carries exactly one action. Exceptions are ignored silently.
   */
  private void removeAllActionsFromTestButton() {
    try {
      ActionListener[] arrList = btnTestConnection.getActionListeners();
      if (arrList == null || arrList.length == 0) {
        return;
      }
      for (int i = 0; i < arrList.length; i++) {
        btnTestConnection.removeActionListener(arrList[i]);
      }
    }
    catch (Exception exc) {
    }
  }

  /**
   * Method implements navigation for help link (for testing connection).
   */
  private void openHelpConnectionLink() {
    // Opens the help address that the Registry supplies for failed connection tests.
    try {
      BrowserLauncher.openURL(Registry.getRegistry().getConnectionFailedTestHelpURL());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void resize() {
    try {
      lblTitleImage.setBounds(8, 8, 38, 50);
      lblTitle.setBounds(60, 8, 427, 50);
      lblSettings.setBounds(8, 60, 475, 18);
      txtNote.setBounds(8, 87, 475, 40);
      cmbConnectionOptions.setBounds(10, 140, 220, 22);

      FontMetrics fontMetrics = lblProxyServer.getFontMetrics(lblProxyServer.getFont());
      int nMaxLableWidht = 0;
      int nMaxRightLableWidth = 0;
      int nAvailableWidth = getWidth() - 20;
      if (lblProxyServer.getText() != null) {
        nMaxLableWidht = Math.max(nMaxLableWidht, fontMetrics.stringWidth(lblProxyServer.getText()));
      }
      if (lblProxyUser.getText() != null) {
        nMaxLableWidht = Math.max(nMaxLableWidht, fontMetrics.stringWidth(lblProxyUser.getText()));
      }
      if (lblProxyPort.getText() != null) {
        nMaxRightLableWidth = Math.max(nMaxRightLableWidth, fontMetrics.stringWidth(lblProxyPort.getText()));
      }
      if (lblProxyPassword.getText() != null) {
        nMaxRightLableWidth = Math.max(nMaxRightLableWidth, fontMetrics.stringWidth(lblProxyPassword.getText()));
      }
      // two fields share the width left after both label columns and the gaps
      int nMaxFieldWidth = (nAvailableWidth - nMaxLableWidht - nMaxRightLableWidth - 12 - 40) / 2;

      int x = 10;
      lblProxyServer.setBounds(x, 180, nMaxLableWidht, 15);
      lblProxyUser.setBounds(x, 215, nMaxLableWidht, 15);
      x = x + 6 + nMaxLableWidht;
      txtProxyServer.setBounds(x, 175, nMaxFieldWidth, 21);
      txtProxyUser.setBounds(x, 210, nMaxFieldWidth, 21);
      x = x + nMaxFieldWidth + 35;
      lblProxyPort.setBounds(x, 180, nMaxRightLableWidth, 15);
      lblProxyPassword.setBounds(x, 215, nMaxRightLableWidth, 15);
      x = x + nMaxRightLableWidth + 6;
      txtProxyPort.setBounds(x, 175, nMaxFieldWidth, 21);
      txtProxyPassword.setBounds(x, 210, nMaxFieldWidth, 21);

      // Buttons are at least 150 wide and grow to the text width plus 35. For example, a text 130
      // wide gives 165. They are right-aligned 14 pixels from the edge.
      int nMaxButtonWidth = 150;
      if (btnSetDefault.getText() != null) {
        nMaxButtonWidth = Math.max(nMaxButtonWidth, 35 + fontMetrics.stringWidth(btnSetDefault.getText()));
      }
      x = getWidth() - 14 - nMaxButtonWidth;
      btnSetDefault.setBounds(x, 255, nMaxButtonWidth, 21);

      lblTestConnection.setBounds(8, 303, 475, 18);
      // The test description shrinks by the button width so it does not run under the test button.
      lblTest.setBounds(10, 335, getWidth() - 30 - nMaxButtonWidth, 32);
      btnTestConnection.setBounds(x, 336, nMaxButtonWidth, 21);

      lblTestResult.setBounds(8, 370, 475, 40);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Success callback. It does nothing if the user already stopped the test, and otherwise restores
   * the start action and shows the success message.
   */
  public void onConnectionTestResult() {
    try {
      if (mTestConnectionStopped) {
        return;
      }
      btnTestConnection.setText(STRINGS[39]);
      btnTestConnection.setTextKey(STRINGS[35], this.getApplicationKey());
      removeAllActionsFromTestButton();
      btnTestConnection.addActionListener(mTestConnectionAction);
      if (lblTestResult == null) {
        return;
      }
      lblTestResult.setVisible(true);
      lblTestResult.showSuccessMessage(STRINGS[47], STRINGS[48], this.getApplicationKey(), false, null);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Failure callback with the same stop check. It does not call setVisible, relying on
   * startConnectionTest having already shown the result label, and it attaches a
   * MsgConnectionListener to the failure message.
   */
  public void onConnectionTestResult(Exception e) {
    try {
      if (mTestConnectionStopped) {
        return;
      }
      btnTestConnection.setText(STRINGS[39]);
      btnTestConnection.setTextKey(STRINGS[35], this.getApplicationKey());
      removeAllActionsFromTestButton();
      btnTestConnection.addActionListener(mTestConnectionAction);
      if (lblTestResult == null) {
        return;
      }
      lblTestResult.showFailedMessage(STRINGS[49], STRINGS[50], this.getApplicationKey(), true, new MsgConnectionListener(this));
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public boolean isChanged() {
    return true;
  }

  /**
   * The static methods from here on give the separate listener and field classes access to private
   * methods and fields, always through an explicit panel argument.
   */
  static void changeConnectionOption(MsgConnectionPanel panel) {
    panel.changeConnectionOption();
  }

  static boolean setParametersChanged(MsgConnectionPanel panel, boolean changed) {
    // Returns the value just assigned, so callers get the new flag.
    return panel.isParametersChanged = changed;
  }

  static void handleKeyTyped(MsgConnectionPanel panel, KeyEvent e, JTextField field) {
    panel.onKeyTyped(e, field);
  }

  /**
   * Returns the port field, the only field handed out under this name.
   */
  static JTextField getWatchedField(MsgConnectionPanel panel) {
    return panel.txtProxyPort;
  }

  static void handleAction(MsgConnectionPanel panel) {
    panel.onSetDefaultClicked();
  }

  void onCheckClick() {
    onTestConnectionClicked();
  }

  void handleAction() {
    onStopTestConnectionClicked();
  }

  static void openHelpConnectionLink(MsgConnectionPanel panel) {
    panel.openHelpConnectionLink();
  }

  static MessengerComboBox getProxyTypeCombo(MsgConnectionPanel panel) {
    return panel.cmbConnectionOptions;
  }

  static JTextField getProxyUserField(MsgConnectionPanel panel) {
    return panel.txtProxyUser;
  }

  static JPasswordField getProxyPasswordField(MsgConnectionPanel panel) {
    return panel.txtProxyPassword;
  }

  public boolean isAsyncSave() {
    return false;
  }

  /**
   * Reloads the UI from the Registry, discarding unsaved edits.
   */
  public void loadData() {
    updateConnectionData();
  }


  public void loadDefaults() {

  }

  /**
   * Writes the settings and then marks the panel as unchanged.
   */
  public void saveData() {
    saveConnectionData();
    isParametersChanged = false;
  }

  @Override
  public void applyLanguage() {
    try {
      super.applyLanguage();
      // The index is saved before removeAllItems clears the selection, and it is restored only
      // when it is one of the three valid entries. Exceptions in this method are ignored silently.
      int nSelectedIndex = cmbConnectionOptions.getSelectedIndex();

      strProxyAutomaticDetection = langAppServer.getString(STRINGS[20], this.getApplicationKey());
      if (strProxyAutomaticDetection == null || strProxyAutomaticDetection.trim().length() == 0) {
        strProxyAutomaticDetection = PROXY_AUTOMATIC_DETECTION_VALUE;
      }
      strManual = langAppServer.getString(STRINGS[24], this.getApplicationKey());
      if (strManual == null || strManual.trim().length() == 0) {
        strManual = MANUAL_VALUE;
      }
      strDirect = langAppServer.getString(STRINGS[23], this.getApplicationKey());
      if (strDirect == null || strDirect.trim().length() == 0) {
        strDirect = DIRECT_VALUE;
      }


      cmbConnectionOptions.removeAllItems();
      cmbConnectionOptions.addItem(strProxyAutomaticDetection);
      cmbConnectionOptions.addItem(strManual);
      cmbConnectionOptions.addItem(strDirect);

      if (nSelectedIndex >= 0 && nSelectedIndex < 3) {
        cmbConnectionOptions.setSelectedIndex(nSelectedIndex);
      }
      // Runs the layout again because the label and button widths depend on the newly localized
      // texts.
      resize();
    }
    catch (Exception e) {
    }
  }

}
