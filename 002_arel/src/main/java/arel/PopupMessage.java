package arel;

import arel.ui.JRDialog;
import arel.ui.Theme;
import arel.ui.UiConstants;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Basisklasse für Popup-Nachrichten.
 * Nicht alle Implementierungen dieser Klasse werden zeitbegrenzt angezeigt (siehe <code>isTimeLimitedMessage</code>).
 */
public abstract class PopupMessage extends JRDialog
    implements AppConfig, Theme, UiConstants, Sizeable {

  /**
   * Hiermit wird der Content-Bereich dieser Popup-Nachricht beinhaltet
   */
  protected JPanel content = null;
  /**
   * Die Instanz mit der alle Sprachänderungen zur Anwendung kommen
   */
  protected LanguageManager langAppServer = null;
  /**
   * Dies ist die Größe, mit der das Bild eines Benutzers dargestellt werden soll
   */
  protected Dimension personImageSize = new Dimension(34, 28);
  /**
   * Dies ist die Größe, mit der ein Symbol-Bild in einer Nachricht dargestellt werden soll
   */
  protected Dimension messageImageSize = new Dimension(43, 43);
  /**
   * Hiermit wird das UserFrame beinhaltet, in dem das gesamte Programm dargestellt wird
   */
  protected UserFrame userFrame = null;
  /**
   * Hiermit lassen sich alle Listener definieren, die über verschiedene Dinge informiert werden sollen
   */
  protected ArrayList popupListeners = null;
  /**
   * Dieser Thread entscheidet, wann die Popup-Nachricht automatisch geschlossen werden soll
   */
  protected Thread timer = null;
  /**
   * Hiermit lässt sich die Hintergrundfarbe des Popup-Fensters einstellen
   */
  protected Color mBackground = new Color(0, 0, 0, 200);
  /**
   * Hiermit werden alle Bilder für das Popup-Fenster geladen
   */
  protected ImageLoader menuImageLoader = ImageLoader.getInstance();
  /**
   * Hiermit lässt sich ein anwendungsspezifisches Object wieder auffinden, dessen Identifikation mit diesem Popup
   * zusammenhängt. Der Zugriff erfolgt über <code>getEventObject()</code>
   */
  private Object mEventObject = null;
  /**
   * Hiermit lassen sich anwendungsspezifische Listener für das Popup-Fenster abspeichern, um z.B. bei für diese Listener
   * relevanten Ereignissen informiert zu werden. Der Zugriff erfolgt über <code>getPopupWindowListeners()</code>
   */
  private ArrayList mPopupWindowListeners = null;
  /**
   * Gibt an, ob diese Instanz der PopupMessage nur als Zeit-begrenzte Popup-Nachricht erscheinen soll
   * (was den TimerThread voraussetzt) oder nicht
   */
  protected boolean isTimeLimitedMessage = true;
  /**
   * Dieser Flag gibt an, ob die Nachricht durch den TimerThread eine Nachricht geschlossen wird oder nicht
   */
  protected boolean isClosedByTimerMessage = false;
  /**
   * Hiermit kann ein Benutzer ein bestimmter Benutzer beinhaltet werden, der sich so z.B. aus einem Event
   * herausfiltern lässt. Die Verwendung ist aber rein optional
   * @see arel.Contact2
   */
  protected Contact2 mUser = null;
  protected boolean mWaitOnSettingClosed = true;
  private JFrame mMainFrame = null;
  private PopupCloseTimer mCloseMessageTask = null;
  private static final String[] STRINGS;
  // flags the helper classes read (zero in a normal run)
  static int flag = 0;
  static int state = 0;
  static int stateCounter = 0;
  static int flowFlag = 0;
  static int checksDisabled = 0;

  static {
    String[] strings = new String[9];
    strings[0] = decode("");
    strings[1] = decode("");
    strings[2] = decode("");
    strings[3] = decode("");
    strings[4] = decode("");
    strings[5] = decode("");
    strings[6] = decode("");
    strings[7] = decode("");
    strings[8] = decode("");
    STRINGS = strings;
  }

  /**
   * Entschlüsselt eine per XOR verschleierte String-Konstante
   */
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 60;
          break;
        case 1:
          key = 68;
          break;
        case 2:
          key = 40;
          break;
        case 3:
          key = 103;
          break;
        default:
          key = 116;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  /**
   * Erzeugt eine neue Popup-Nachricht für den übergebenen Benutzer und meldet sie beim LanguageManager an
   */
  public PopupMessage(JFrame parent, Contact2 chatPartner) {
    super();
    try {
      this.mUser = chatPartner;
      langAppServer = LanguageManager.getInstance();
      langAppServer.addListener(this);
      init();
    }
    catch (Exception e) {
    }
  }

  /**
   * Gibt das Benutzer-Objekt zurück, das im entsprechenden Konstruktor übergeben wurde OderNull
   * @return Das Benutzer-Objekt oder null, falls kein gültiges Objekt übergeben wurde
   */
  public Contact2 getUser() {
    return mUser;
  }

  /**
   * Gibt die dem Benutzer zugeordnete ID zurück,
   * falls vorhanden
   * @return Die vorhandene ID oder einen leeren String, falls kein User vorhanden ist
   */
  public String getUserID() {
    return mUser == null ? "" : mUser.getUserId();
  }

  /**
   * Aktualisiert die visuelle Darstellung der PopupMessage
   */
  private void updateViewMessage() {
    try {
      content.repaint();
    }
    catch (Exception e) {
    }
  }

  /**
   * Das Fenster wird angezeigt: der Inhalt wird neu gezeichnet
   */
  static void handleShown(PopupMessage popup) {
    popup.updateViewMessage();
  }

  /**
   * Ändert die Benutzerdaten, die das Objekt beinhaltet wie hier übergeben
   * @param newUserData Der neue Benutzer bzw. die neuen Benutzerdaten
   */
  protected void updateUserData(Contact2 newUserData) {
    this.mUser = newUserData;
  }

  /**
   * Gibt die Kernzeit zurück, nach der die PopupMessage automatisch beim TimeLimited-Flag geschlossen werden soll
   * @return die Zeit, zu der das Window automatisch geschlossen werden soll (in ms)
   */
  public long getDisposeTime() {
    return 8000L;
  }

  /**
   * Kürzt den übergebenen String so, dass er die angegebene Breite nicht überschreitet. Wurde gekürzt, wird
   * eine Endung angehängt
   * @param orig    der Originaltext
   * @param length  die maximale Breite des Strings (in Pixel nicht Zeichen)
   * @param fM      die FontMetrics, mit denen die Breite ermittelt wird
   * @return der gekürzte String oder im Fehlerfall der String orig
   */
  protected String getStringByWidth(String orig, int length, FontMetrics fM) {
    String nString = "";
    try {
      for (int i = 0; i < orig.length(); i++) {
        nString += orig.charAt(i);
        if (fM.stringWidth(nString) >= length) {
          break;
        }
      }
      if (nString.compareTo(orig) != 0) {
        nString += STRINGS[0];
      }
    }
    catch (Exception e) {
      nString = orig;
    }
    return nString;
  }

  /**
   * Entfernt bestimmte Zeichenfolgen aus dem String und ersetzt zwei weitere
   * durch \r bzw. \n.
   * @param str String der formatiert werden soll
   * @return der formatierte String
   */
  protected String formatText(String str) {
    try {
      if (str == null)
        return str;
      String newStr = str.replaceAll(STRINGS[1], "");
      newStr = newStr.replaceAll(STRINGS[3], "");
      newStr = newStr.replaceAll(STRINGS[5], "");
      newStr = newStr.replaceAll(STRINGS[6], "");
      newStr = newStr.replaceAll(STRINGS[2], "");
      newStr = newStr.replaceAll(STRINGS[7], "\r");
      newStr = newStr.replaceAll(STRINGS[4], "\n");
      str = newStr;
    }
    catch (Exception e) {
    }
    return str;
  }

  protected void onLinkEntered(JComponent c, AWTEvent e) {
    try {
      PopupMessage.this.setCursor(LINK_CURSOR);
    }
    catch (Exception e1) {
      e1.printStackTrace();
    }
  }

  protected void onLinkExited(JComponent c) {
    try {
      PopupMessage.this.setCursor(NORMAL_CURSOR);
    }
    catch (Exception e) {
    }
  }

  /**
   * Hier wird die Chat Nachricht erzeugt
   */
  public static PopupMessage getChatMessage(JFrame parent, Contact2 chatPartner, String aText, Chat chatObj) {
    return new ChatMessage(parent, chatPartner, aText, chatObj);
  }

  /**
   * Hier wird die Login Nachricht erzeugt
   */
  public static PopupMessage getLoginMessage(JFrame parent, Contact2 chatPartner) {
    return new LoginMessage(parent, chatPartner);
  }

  /**
   * Hier wird eine Videochat Nachricht erzeugt
   */
  public static PopupMessage getVideoCallMessage(JFrame parent, Contact2 chatPartner, boolean vLoadListener,
      boolean aReceivedLoadListener, boolean done, boolean isOnline) {
    return new VideoCallMessage(parent, chatPartner, vLoadListener, aReceivedLoadListener, done, isOnline);
  }

  /**
   * Hier wird eine Videochat Nachricht mit Text erzeugt
   */
  public static PopupMessage getVideoCallMessage(JFrame parent, Contact2 chatPartner, String aText, boolean done,
      boolean showStart,
      boolean isOnline) {
    return new VideoCallMessage(parent, chatPartner, aText, done, showStart, isOnline);
  }

  /**
   * Hier wird eine informierende Videochat Nachricht erzeugt
   */
  public static PopupMessage getInformationVideoChatMessage(JFrame parent, Contact2 chatPartner, String aText,
      boolean done,
      boolean isOnline) {
    return new VideoCallMessage(parent, chatPartner, aText, done, isOnline);
  }

  /**
   * Hier wird eine VideoMessage erzeugt
   */
  public static PopupMessage getVideoMessage(JFrame parent, Contact2 chatPartner, boolean showWithButtons,
      String aFile) {
    return new VideoMessage(parent, chatPartner, showWithButtons, aFile);
  }

  /**
   * Hier wird die Nachricht zum Empfang einer Kontaktliste erzeugt
   */
  public static PopupMessage getReceiveContactListMessage(JFrame parent, Contact2 chatPartner,
      boolean contactDataReceived) {
    return new ReceiveContactListMessage(parent, chatPartner, contactDataReceived);
  }

  /**
   * Hier wird die Nachricht zum Senden von Dateien erzeugt
   */
  public static PopupMessage getSendFilesMessage(JFrame parent, Contact2 chatPartner, int isRecv, String aText) {
    return new SendFilesMessage(parent, chatPartner, isRecv, aText);
  }

  /**
   * Diese Methode initialisiert die gesamten Komponenten
   */
  private void init() {
    try {
      mMainFrame = SeeUApplication.getMainFrame();

      setBackground(mBackground);
      setLayout(new BorderLayout());
      this.setUndecorated(false);
      setPreferredSize(POPUP_SIZE);
      setSize(POPUP_SIZE);
      setResizable(false);
      setFocusable(false);
      if (this.getContentPane() instanceof JPanel) {
        ((JPanel) (getContentPane())).setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(Color.BLACK),
            BorderFactory.createLineBorder(Color.WHITE)));
        ((JPanel) (getContentPane())).setBackground(mBackground);
      }
      // Content erzeugen
      content = new JPanel();
      content.setSize(POPUP_SIZE.width, POPUP_SIZE.height - 22);
      content.setPreferredSize(new Dimension(POPUP_SIZE.width, POPUP_SIZE.height - 22));
      content.setLayout(null);
      content.setBackground(mBackground);

      addComponentListener(new PopupMessageShownAdapter(this));
      setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      addWindowListener(new PopupWindowListener(PopupMessage.this));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Bei der PopupMessage wird die Breite hier zurückgegeben
   * @return Die Frame-Breite (in Pixel)
   */
  @Override
  public int getWidth() {
    return POPUP_SIZE.width;
  }

  /**
   * Bei der PopupMessage wird die Höhe hier zurückgegeben
   * @return Die Frame-Höhe (in Pixel)
   */
  @Override
  public int getHeight() {
    return POPUP_SIZE.height;
  }

  /**
   * Startet den Timer, der bei Ablauf der Zeit das Popup schließt
   */
  protected void startCloseTimer() {
    try {
      timer = new PopupCloseTimer(PopupMessage.this, getDisposeTime());
      timer.start();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Mit diesem Listener wird man über wichtige Änderungen informiert
   * @param pListen Ein Listener, der die jeweiligen Notifications erhalten soll
   */
  public void addPopupMessageListener(PopupMessageListener pListen) {
    try {
      if (popupListeners == null)
        popupListeners = new ArrayList();
      popupListeners.add(pListen);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Diese Methode wendet eine Sprache auf alle sprachabhängigen Komponenten in einem Container
   * an.
   */
  public void applyLanguage() {
    try {
      for (int i = 0; i < content.getComponentCount(); i++) {
        Component c = content.getComponent(i);
        if (c instanceof LanguageListener)
          ((LanguageListener) c).changeLanguage(getApplicationKey());
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public String getApplicationKey() {
    return STRINGS[8];
  }

  /**
   * Setzt das Objekt sichtbar oder unsichtbar
   * @param val Wenn true das Objekt wird sichtbar wenn false dann nicht mehr sichtbar
   */
  @Override
  public void setVisible(boolean val) {
    try {
      if (isVisible() == val) {
        return;
      }
      if (val) {
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        Component focusOwner = kfm.getFocusOwner();
        if (focusOwner != null) {
          if (focusOwner instanceof JComponent)
            super.setFocusOwner((JComponent) focusOwner);
        }
        setAlwaysOnTop(true);
        setFocusable(false);

        if (PopupMessage.this.popupListeners != null) {
          for (int i = 0; i < PopupMessage.this.popupListeners.size(); i++) {
            ((PopupMessageListener) PopupMessage.this.popupListeners.get(i)).onPopupClosed(PopupMessage.this);
          }
        }
        // if a TimeLimitedMessage is opened -> start timer
        if (isTimeLimitedMessage) {
          startCloseTimer();
        }
        super.setVisible(true);
        try {
          kfm.focusPreviousComponent();
          if (focusOwner != null) {
            if (focusOwner instanceof JComponent)
              ((JComponent) (focusOwner)).requestFocus(true);
          }
        }
        catch (Exception e) {
        }
      }
      else {
        setAlwaysOnTop(false);
        langAppServer.removeListener(this);
        super.setVisible(false);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Diese Methode schließt alle offenen ChatMessage-Fenster zur angegebenen ID
   */
  public static void closeAllChatMessagesFor(String id) {
    try {
      if (ChatMessage.mChatMessages == null) {
        return;
      }
      ArrayList mes = (ArrayList) ChatMessage.mChatMessages.get(id);
      if (mes == null) {
        return;
      }
      mes = (ArrayList) mes.clone();
      for (int i = 0; i < mes.size(); i++) {
        ((ChatMessage) mes.get(i)).setVisible(false);
      }
      mes.clear();
    }
    catch (Exception e) {
    }
  }

  /**
   * Schließt die angezeigte Popup-Nachricht wieder
   */
  public void closeMessage() {
    try {
      if (PopupMessage.this.popupListeners != null) {
        for (int i = 0; i < PopupMessage.this.popupListeners.size(); i++) {
          ((PopupMessageListener) PopupMessage.this.popupListeners.get(i)).onPopupOpened(PopupMessage.this);
        }
        PopupMessage.this.popupListeners.clear();
        PopupMessage.this.popupListeners = null;
        setAlwaysOnTop(false);
        langAppServer.removeListener(this);
        return;
      }
      setVisible(false);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Hiermit lässt sich ein anwendungsspezifisches Objekt setzen, das über <code>getEventObject()</code> wieder
   * zugänglich ist
   * @param aEventObject Das anwendungsspezifische Objekt, das später indentifiziert werden soll
   * @see #getEventObject()
   */
  public void setEventObject(Object aEventObject) {
    mEventObject = aEventObject;
  }

  /**
   * Hiermit wird das anwendungsspezifische Event-Objekt als Object zurückgegeben
   * @return Das anwendungsspezifische Objekt oder null, falls keines gesetzt wurde
   * @see #setEventObject(Object aEventObject)
   */
  public Object getEventObject() {
    return mEventObject;
  }

  /**
   * Hiermit lässt sich eine ArrayList mit eventuell anwendungsspezifischen Listenern setzen
   * @param aPopupListener Die Liste mit zusätzlichen Listenern für das Popup-Fenster
   * @see #getPopupWindowListeners()
   */
  public void setPopupWindowListeners(ArrayList aPopupListener) {
    mPopupWindowListeners = aPopupListener;
  }

  /**
   * Gibt die Liste mit anwendungsspezifischen Listenern für das Popup-Fenster zurück
   * @return Die Liste oder null, falls keine vorhanden oder nicht gesetzt
   * @see #setPopupWindowListeners(java.util.ArrayList aPopupListener)
   */
  public ArrayList getPopupWindowListeners() {
    return mPopupWindowListeners;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      close();
    }
    finally {
      super.finalize();
    }
  }

  /**
   * Fordert eine Garbage Collection an
   */
  protected void close() {
    try {
      System.gc();
    }
    catch (Exception e) {
    }
  }
}
