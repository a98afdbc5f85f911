/*
 * Shows a vertical list of settings categories beside a settings panel and switches that panel's
 * content when a row is picked. A one-column JTable holds fourteen items, each with a short key
 * equal to its row index and a toggle-button renderer. Picking a row runs valueChanged, then
 * showContent, which asks the owner MsgSettings whether it may switch and then calls the show
 * method matching the key. pastSelectedItemKey holds the key now shown, and pastOverItemIndex
 * holds the row under the pointer for rollover drawing. resize sizes this panel from the button
 * labels and widens the owner to match, both at build time and after a language change.
 */
package arel;

import arel.ui.GrayButtonUI;
import arel.ui.MessengerToggleButton;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;

public class MsgSettingsList extends JPanel implements ListSelectionListener
{
  /**
   * One toggle button per category, all joined in one ButtonGroup in init, so selecting one clears
   * the others; each also draws its table row through a renderer.
   */
  private MessengerToggleButton btnGeneral = null;
  private MessengerToggleButton btnPrivacy = null;
  private MessengerToggleButton btnVideoCalls = null;
  private MessengerToggleButton btnWebVideoCall = null;
  private MessengerToggleButton btnConnection = null;
  private MessengerToggleButton btnCamera = null;
  private MessengerToggleButton btnAudio = null;
  private MessengerToggleButton btnVideoMessages = null;
  private MessengerToggleButton btnReceivedFiles = null;
  private MessengerToggleButton btnNotifications = null;
  private MessengerToggleButton btnSounds = null;
  private MessengerToggleButton btnEMail = null;
  private MessengerToggleButton btnRecordedCalls = null;
  private MessengerToggleButton btnSupport = null;
  
  /**
   * Owner panel whose show methods are called from showContent; resize also changes its width.
   */
  private MsgSettings settingsPanel = null;
  private JTable mSettingsList = null;
  private SettingsListModel mListModel = null;
  
  /**
   * Key of the category now shown, or -1 before any switch. Because keys equal row indexes, it
   * doubles as the row to reselect when a switch is refused.
   */
  private short pastSelectedItemKey = -1;
  
  /**
   * Row the pointer was last over, or -1 when it is over no row; onResultListMoved uses it to
   * clear the old row's highlight only when the pointer changes rows.
   */
  private int pastOverItemIndex = -1;
  
  /**
   * Preferred size of this panel. The width 0xA5 (165) is what resize produces when no label needs
   * more than 101 pixels (149 + 16); resize changes only the width, so the height stays 0x1E1
   * (481).
   */
  private Dimension settingsListSize = new Dimension(0xA5, 0x1E1);
  private SettingsListItem mRecCallsItem = null;
  
  private static final String[] decodedStrings;
  /**
   * Fills the 29-entry text table at class load: each entry's characters are XORed with maskKey of
   * their position and the result is interned. Entry 28 is the key passed to every button; the
   * other entries are button texts.
   */
  static
  {
    String[] decoded = new String[29];
    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[0] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[1] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[2] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[3] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[4] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[5] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[6] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[7] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[8] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[9] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[10] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[11] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[12] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[13] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[14] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[15] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[16] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[17] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[18] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[19] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[20] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[21] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[22] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[23] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[24] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[25] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[26] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[27] = new String(chars).intern();
    chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      chars[i] = (char)(chars[i] ^ maskKey(i));
    }
    decoded[28] = new String(chars).intern();
    decodedStrings = decoded;
  }
  
  // Repeating five-character XOR mask of the string table.
  private static int maskKey(int index)
  {
    // The mask repeats every five positions, so, for example, position 7 gives 7 % 5 = 2 and is
    // XORed with 83.
    switch (index % 5)
    {
    case 0: 
      return 39;
    case 1: 
      return 112;
    case 2: 
      return 83;
    case 3: 
      return 73;
    default: 
      return 38;
    }
  }
  
  /**
   * Errors during construction are printed and swallowed, so a failed build can leave a panel with
   * some fields still null.
   */
  public MsgSettingsList(MsgSettings settingsPanel)
  {
    try
    {
      setLayout(null);
      // The owner is stored before init runs, because resize, called at the end of init, reads and
      // sets its size.
      this.settingsPanel = settingsPanel;
      init();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  private void init()
  {
    try
    {
      // The panel's own UI delegate is installed before any child is built or added.
      setUI(new SettingsListUI(this));
      ButtonGroup grpSettings = new ButtonGroup();
      ArrayList<SettingsListItem> settingsList = new ArrayList<SettingsListItem>();
      // Each button takes a label from the table, an icon, a second table entry, and the
      // application key. It gets the gray look and joins the shared group. The build order here
      // does not matter; row order is set below.
      btnGeneral = new MessengerToggleButton(decodedStrings[12], ImageResources.getIcon(ImageResources.ICON_GENERAL), decodedStrings[17], getApplicationKey());
      btnGeneral.setUI(new GrayButtonUI(btnGeneral));
      grpSettings.add(btnGeneral);
      
      btnPrivacy = new MessengerToggleButton(decodedStrings[27], ImageResources.getIcon(ImageResources.ICON_PRIVACY), decodedStrings[23], getApplicationKey());
      btnPrivacy.setUI(new GrayButtonUI(btnPrivacy));
      grpSettings.add(btnPrivacy);
      
      btnVideoCalls = new MessengerToggleButton(decodedStrings[10], ImageResources.getIcon(ImageResources.ICON_GENERAL), decodedStrings[1], getApplicationKey());
      btnVideoCalls.setUI(new GrayButtonUI(btnVideoCalls));
      grpSettings.add(btnVideoCalls);
      
      btnNotifications = new MessengerToggleButton(decodedStrings[9], ImageResources.getIcon(ImageResources.ICON_NOTIFICATIONS), decodedStrings[0], getApplicationKey());
      btnNotifications.setUI(new GrayButtonUI(btnNotifications));
      grpSettings.add(btnNotifications);
      
      btnSounds = new MessengerToggleButton(decodedStrings[24], ImageResources.getIcon(ImageResources.ICON_SOUNDS), decodedStrings[18], getApplicationKey());
      btnSounds.setUI(new GrayButtonUI(btnSounds));
      grpSettings.add(btnSounds);
      
      btnConnection = new MessengerToggleButton(decodedStrings[6], ImageResources.getIcon(ImageResources.ICON_CONNECTION), decodedStrings[4], getApplicationKey());
      btnConnection.setUI(new GrayButtonUI(btnConnection));
      grpSettings.add(btnConnection);
      
      btnCamera = new MessengerToggleButton(decodedStrings[3], ImageResources.getIcon(ImageResources.ICON_CAMERA), decodedStrings[2], getApplicationKey());
      btnCamera.setUI(new GrayButtonUI(btnCamera));
      grpSettings.add(btnCamera);
      
      btnAudio = new MessengerToggleButton(decodedStrings[7], ImageResources.getIcon(ImageResources.ICON_AUDIO), decodedStrings[16], getApplicationKey());
      btnAudio.setUI(new GrayButtonUI(btnAudio));
      grpSettings.add(btnAudio);
      
      btnVideoMessages = new MessengerToggleButton(decodedStrings[22], ImageResources.getIcon(ImageResources.ICON_VIDEO_MESSAGES), decodedStrings[21], getApplicationKey());
      btnVideoMessages.setUI(new GrayButtonUI(btnVideoMessages));
      grpSettings.add(btnVideoMessages);
      
      btnWebVideoCall = new MessengerToggleButton(decodedStrings[5], ImageResources.getIcon(ImageResources.ICON_WEB_VIDEO_CALL), decodedStrings[19], getApplicationKey());
      btnWebVideoCall.setUI(new GrayButtonUI(btnWebVideoCall));
      grpSettings.add(btnWebVideoCall);
      
      btnReceivedFiles = new MessengerToggleButton(decodedStrings[11], ImageResources.getIcon(ImageResources.ICON_RECEIVED_FILES), decodedStrings[8], getApplicationKey());
      btnReceivedFiles.setUI(new GrayButtonUI(btnReceivedFiles));
      grpSettings.add(btnReceivedFiles);
      
      btnEMail = new MessengerToggleButton(decodedStrings[26], ImageResources.getIcon(ImageResources.ICON_EMAIL), decodedStrings[13], getApplicationKey());
      btnEMail.setUI(new GrayButtonUI(btnEMail));
      grpSettings.add(btnEMail);
      
      btnRecordedCalls = new MessengerToggleButton(decodedStrings[14], ImageResources.getIcon(ImageResources.ICON_RECORDED_CALLS), decodedStrings[20], getApplicationKey());
      btnRecordedCalls.setUI(new GrayButtonUI(btnRecordedCalls));
      grpSettings.add(btnRecordedCalls);
      
      btnSupport = new MessengerToggleButton(decodedStrings[25], ImageResources.getIcon(ImageResources.ICON_SUPPORT), decodedStrings[15], getApplicationKey());
      btnSupport.setUI(new GrayButtonUI(btnSupport));
      grpSettings.add(btnSupport);
      
      // Keeps a separate item with key 11 that wraps the same recorded-calls button as row 11 of
      // the list.
      mRecCallsItem = new SettingsListItem((short)11, new ToggleButtonRenderer(btnRecordedCalls));
      // Rows are added with keys 0 to 13 in order, so a key equals its row index. setVisiblePanel
      // and the refused-switch path in showContent both use a key as a row index, so reordering
      // these lines without renumbering the keys would select the wrong rows.
      settingsList.add(new SettingsListItem((short)0, new ToggleButtonRenderer(btnGeneral)));
      settingsList.add(new SettingsListItem((short)1, new ToggleButtonRenderer(btnPrivacy)));
      settingsList.add(new SettingsListItem((short)2, new ToggleButtonRenderer(btnVideoCalls)));
      settingsList.add(new SettingsListItem((short)3, new ToggleButtonRenderer(btnCamera)));
      settingsList.add(new SettingsListItem((short)4, new ToggleButtonRenderer(btnAudio)));
      settingsList.add(new SettingsListItem((short)5, new ToggleButtonRenderer(btnSounds)));
      settingsList.add(new SettingsListItem((short)6, new ToggleButtonRenderer(btnNotifications)));
      settingsList.add(new SettingsListItem((short)7, new ToggleButtonRenderer(btnEMail)));
      settingsList.add(new SettingsListItem((short)8, new ToggleButtonRenderer(btnVideoMessages)));
      settingsList.add(new SettingsListItem((short)9, new ToggleButtonRenderer(btnWebVideoCall)));
      settingsList.add(new SettingsListItem((short)10, new ToggleButtonRenderer(btnReceivedFiles)));
      settingsList.add(new SettingsListItem((short)11, new ToggleButtonRenderer(btnRecordedCalls)));
      settingsList.add(new SettingsListItem((short)12, new ToggleButtonRenderer(btnConnection)));
      settingsList.add(new SettingsListItem((short)13, new ToggleButtonRenderer(btnSupport)));
      mListModel = new SettingsListModel(settingsList);
      // Each row supplies its own renderer, taken from its item, instead of the table's per-class
      // default. That way every row draws its own toggle button.
      mSettingsList = new JTable(mListModel)
      {
        @Override
        public TableCellRenderer getCellRenderer(int row, int column)
        {
          return mListModel.getItemAt(row).getValue();
        }
      };
      // Selection changes reach valueChanged, which is the only path that calls the owner's show
      // methods.
      mSettingsList.getSelectionModel().addListSelectionListener(this);
      mSettingsList.setAutoscrolls(true);
      // 0 is AUTO_RESIZE_OFF, so the column keeps its width, and 0 for the selection mode is
      // SINGLE_SELECTION, so at most one row is selected.
      mSettingsList.setAutoResizeMode(0);
      mSettingsList.setBorder(null);
      mSettingsList.setSelectionMode(0);
      // A 31-pixel row with one pixel of vertical spacing fits 14 rows in 434 pixels, inside the
      // 450-pixel table height set in resize.
      mSettingsList.setIntercellSpacing(new Dimension(0, 1));
      mSettingsList.setShowGrid(false);
      mSettingsList.setRowSelectionAllowed(true);
      mSettingsList.setRowHeight(31);
      mSettingsList.setOpaque(false);
      // Both listeners receive this panel, which lets them reach the static helpers below that
      // forward to the private rollover methods.
      mSettingsList.addMouseListener(new SettingsListMouseListener(this));
      mSettingsList.addMouseMotionListener(new ListMouseMotionListener(this));
      add(mSettingsList);
      // Called after the table is added, because resize sets the table's bounds and needs every
      // button's text.
      resize();
      // Only the button state is set here. pastSelectedItemKey stays -1, so a later selection of
      // row 0 still passes the same-key check in showContent and calls showGeneralPanel.
      btnGeneral.getModel().setSelected(true);
      btnGeneral.getModel().setRollover(false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Package-level entry to the private rollover reset, for callers outside this class in the same
   * package.
   */
  static void resetRolloverView(MsgSettingsList list)
  {
    list.resetRolloverView();
  }
  
  /**
   * Package-level entry to the private pointer-move handler; it forwards the event unchanged.
   */
  static void onResultListMoved(MsgSettingsList list, MouseEvent e)
  {
    list.onResultListMoved(e);
  }
  
  /**
   * Focus goes to the table and then to the General button, and that button is marked selected.
   * Setting pastOverItemIndex to 0 makes the next pointer move over row 0 count as no change, so
   * that row is not repainted again.
   */
  public void fireFocusOnList()
  {
    try
    {
      mSettingsList.requestFocus();
      btnGeneral.requestFocus();
      btnGeneral.setSelected(true);
      pastOverItemIndex = 0;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Clears the stored hover row and asks the model to drop every row's rollover state. This is the
   * only place highlights are cleared when the pointer leaves all rows.
   */
  private void resetRolloverView()
  {
    try
    {
      pastOverItemIndex = -1;
      mListModel.resetRolloverView();
      mSettingsList.repaint();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Moves the rollover highlight from the previously hovered row to the row under the pointer. For
   * example, moving from row 2 to row 5 turns row 2 off and row 5 on and stores 5; further moves
   * inside row 5 return early without repainting.
   */
  private void onResultListMoved(MouseEvent e)
  {
    try
    {
      Point p = e.getPoint();
      int rowAtPoint = mSettingsList.rowAtPoint(p);
      // rowAtPoint returns -1 outside all rows. The index is then forgotten, but the old row's
      // highlight is left for resetRolloverView to clear.
      if (rowAtPoint < 0)
      {
        pastOverItemIndex = rowAtPoint;
        return;
      }
      if (pastOverItemIndex == rowAtPoint) {
        return;
      }
      // No row to clear when the previous index is -1, as at startup or after the pointer left the
      // rows.
      if (pastOverItemIndex >= 0)
      {
        SettingsListItem pastMousedItem = mListModel.getItemAt(pastOverItemIndex);
        if (pastMousedItem != null)
        {
          pastMousedItem.getValue().setRolloverState(false);
          pastMousedItem.getValue().repaintButton();
        }
      }
      pastOverItemIndex = rowAtPoint;
      SettingsListItem mousedItem = mListModel.getItemAt(rowAtPoint);
      if (mousedItem == null) {
        return;
      }
      mousedItem.getValue().setRolloverState(true);
      mousedItem.getValue().repaintButton();
      // The button repaints refresh only the buttons' own state, so the table is repainted for the
      // changed renderers to show.
      mSettingsList.repaint();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * Runs on every selection event, including the ones raised by setVisiblePanel and by the restore
   * in showContent. In those cases the key already matches pastSelectedItemKey, so showContent
   * returns false and nothing is marked or repainted.
   */
  public void valueChanged(ListSelectionEvent e)
  {
    try
    {
      int row = mSettingsList.getSelectedRow();
      if (row < 0) {
        return;
      }
      if (row > mListModel.getRowCount()) {
        return;
      }
      SettingsListItem item = mListModel.getItemAt(row);
      if (item == null) {
        return;
      }
      // The row's renderer is marked selected only when the owner actually switched content.
      if (showContent(item.getType()))
      {
        item.getValue().setSelectedState(true);
        mSettingsList.repaint();
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * Relabels every button from the application key. It then recomputes the width, because new
   * labels can be wider or narrower. Errors here are swallowed silently.
   */
  public void applyLanguage()
  {
    try
    {
      btnGeneral.changeLanguage(getApplicationKey());
      btnPrivacy.changeLanguage(getApplicationKey());
      btnCamera.changeLanguage(getApplicationKey());
      btnAudio.changeLanguage(getApplicationKey());
      btnSounds.changeLanguage(getApplicationKey());
      btnNotifications.changeLanguage(getApplicationKey());
      btnVideoMessages.changeLanguage(getApplicationKey());
      btnReceivedFiles.changeLanguage(getApplicationKey());
      btnEMail.changeLanguage(getApplicationKey());
      btnRecordedCalls.changeLanguage(getApplicationKey());
      btnConnection.changeLanguage(getApplicationKey());
      btnSupport.changeLanguage(getApplicationKey());
      btnVideoCalls.changeLanguage(getApplicationKey());
      btnWebVideoCall.changeLanguage(getApplicationKey());
      resize();
      mSettingsList.repaint();
    }
    catch (Exception e) {}
  }
  
  /**
   * Returns the last entry of the text table; every button is built and relabelled with this same
   * value.
   */
  public String getApplicationKey()
  {
    return decodedStrings[28];
  }
  
  /**
   * Width is the largest of 149 and each non-null label's pixel width plus 48, all measured with
   * the General button's font. For example, a widest label of 120 px gives 168, a panel width of
   * 184 and an owner width of 684. The default gives 149, 165 and 665.
   */
  private void resize()
  {
    try
    {
      FontMetrics fmetrics = btnGeneral.getFontMetrics(btnGeneral.getFont());
      int width = 149;
      if (btnGeneral.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnGeneral.getText()) + 48);
      }
      if (btnPrivacy.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnPrivacy.getText()) + 48);
      }
      if (btnCamera.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnCamera.getText()) + 48);
      }
      if (btnAudio.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnAudio.getText()) + 48);
      }
      if (btnSounds.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnSounds.getText()) + 48);
      }
      if (btnNotifications.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnNotifications.getText()) + 48);
      }
      if (btnVideoMessages.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnVideoMessages.getText()) + 48);
      }
      if (btnReceivedFiles.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnReceivedFiles.getText()) + 48);
      }
      if (btnConnection.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnConnection.getText()) + 48);
      }
      if (btnEMail.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnEMail.getText()) + 48);
      }
      if (btnRecordedCalls.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnRecordedCalls.getText()) + 48);
      }
      if (btnSupport.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnSupport.getText()) + 48);
      }
      if (btnVideoCalls.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnVideoCalls.getText()) + 48);
      }
      if (btnWebVideoCall.getText() != null) {
        width = Math.max(width, fmetrics.stringWidth(btnWebVideoCall.getText()) + 48);
      }
      // Sixteen pixels are added around the table, which is placed 6 pixels from the left edge.
      settingsListSize.width = (width + 16);
      setPreferredSize(settingsListSize);
      mSettingsList.setBounds(6, 8, width, 450);
      Dimension pSize = settingsPanel.getSize();
      // The owner is kept exactly 500 pixels wider than this list, and its height is left as it
      // was. The size is only set when it differs, so an unchanged width does not resize it again.
      if (pSize.width != settingsListSize.width + 500)
      {
        pSize.width = settingsListSize.width + 500;
        settingsPanel.setSize(pSize);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Syncs the list to a category chosen elsewhere, without calling the owner's show methods. The
   * key is stored first, so the selection event raised by the next line reaches showContent with a
   * matching key and returns false. The matching button is then selected directly.
   */
  public void setVisiblePanel(short type)
  {
    try
    {
      pastSelectedItemKey = type;
      // Uses the key as the row index, which holds because row n carries key n.
      mSettingsList.getSelectionModel().setSelectionInterval(pastSelectedItemKey, pastSelectedItemKey);
      // Key values follow the keys given to the rows in init; a key with no case changes only the
      // table selection.
      switch (type)
      {
      case 0: 
        btnGeneral.setSelected(true);
        break;
      case 1: 
        btnPrivacy.setSelected(true);
        break;
      case 13: 
        btnSupport.setSelected(true);
        break;
      case 3: 
        btnCamera.setSelected(true);
        break;
      case 4: 
        btnAudio.setSelected(true);
        break;
      case 12: 
        btnConnection.setSelected(true);
        break;
      case 5: 
        btnSounds.setSelected(true);
        break;
      case 6: 
        btnNotifications.setSelected(true);
        break;
      case 7: 
        btnEMail.setSelected(true);
        break;
      case 8: 
        btnVideoMessages.setSelected(true);
        break;
      case 9: 
        btnWebVideoCall.setSelected(true);
        break;
      case 10: 
        btnReceivedFiles.setSelected(true);
        break;
      case 11: 
        btnRecordedCalls.setSelected(true);
        break;
      case 2: 
        btnVideoCalls.setSelected(true);
        break;
      }
      mSettingsList.repaint();
    }
    catch (Exception e) {}
  }
  
  /**
   * Returns true when the owner switched to the category with this key, and false otherwise. A
   * false result comes when the key is already shown or the owner refuses the change.
   */
  private boolean showContent(short type)
  {
    boolean value = true;
    try
    {
      // Repeat selections and the events raised by setVisiblePanel or by the restore below stop
      // here.
      if (pastSelectedItemKey == type)
      {
        value = false;
        return value;
      }
      // When the owner refuses, the previous row is reselected. That raises one more selection
      // event for the old key, which the check above ends.
      if (!settingsPanel.canChangePanel())
      {
        mSettingsList.getSelectionModel().setSelectionInterval(pastSelectedItemKey, pastSelectedItemKey);
        value = false;
        return value;
      }
      // Keys 0 to 13 each call one show method. Any other key calls none, but it is still stored
      // as shown.
      switch (type)
      {
      case 0: 
        settingsPanel.showGeneralPanel();
        break;
      case 1: 
        settingsPanel.showPrivacyPanel();
        break;
      case 2: 
        settingsPanel.showVideoCallsPanel();
        break;
      case 3: 
        settingsPanel.showCameraPanel();
        break;
      case 4: 
        settingsPanel.showAudioPanel();
        break;
      case 5: 
        settingsPanel.showSoundsPanel();
        break;
      case 6: 
        settingsPanel.showNotificationPanel();
        break;
      case 7: 
        settingsPanel.showEmailPanel();
        break;
      case 8: 
        settingsPanel.showVideoMessagesPanel();
        break;
      case 9: 
        settingsPanel.showWebVideoCallPanel();
        break;
      case 10: 
        settingsPanel.showReceivedFilesPanel();
        break;
      case 11: 
        settingsPanel.showRecordedCallsPanel();
        break;
      case 12: 
        settingsPanel.showConnectionPanel();
        break;
      case 13: 
        settingsPanel.showSupportPanel();
        break;
      }
      // Recorded only after the show call returns. If that call throws, the exception is
      // swallowed, the key is left unchanged and the method still returns true.
      pastSelectedItemKey = type;
    }
    catch (Exception e) {}
    return value;
  }
}
