package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A helper dialog for selecting the font.
 */
public class ChatFontDialog extends RDialog {
  //Panel for buttons
  private RButtonPanel buttonPanel = null;

  // dialog size
  private Dimension dlgSize = new Dimension(410, 300);

  //Buttons
  private MessengerButton btnCancel = null;
  private MessengerButton btnOK = null;

  //Labels
  private MessengerLabel lblFontTitle = null;
  private MessengerLabel lblFontStyleTitle = null;
  private MessengerLabel lblFontSizeTitle = null;

  //Text Fields
  private JTextField txtFont = null;
  private JTextField txtFontStyle = null;
  private JTextField txtFontSize = null;
  private JLabel lblPreview = null;

  //Lists ( & Scrollpanes)
  private JList lstFont = null;
  private JList lstFontStyle = null;
  private JList lstFontSize = null;
  private JScrollPane scrlListFont = null;
  private JScrollPane scrlListFontStyle = null;
  private JScrollPane scrlListFontSize = null;

  // border color
  private Color borderColor = new Color(127, 157, 185);

  // a sample text displaying in background
  private String strSample = null;
  private int strSampleLength = 0; // length of Sample in pixels

  // selected font specs
  private String fontFamily = null;
  private int fontStyle;
  private int fontSize;
  private int fontSizeDef = 2; // offset added to the listed size

  // last selected or default font
  private Font selectedFont = null;

  // available fonts
  private String[] fontFamilies = null;

  private JRFrame owner = null;

  // Font Styles
  static final String[] styleNames = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
  static final Integer[] styleValues = new Integer[]{Integer.valueOf(Font.PLAIN), Integer.valueOf(	Font.ITALIC),	Integer.valueOf(Font.BOLD), Integer.valueOf(Font.BOLD | Font.ITALIC)};

  static final String[] sizeNames = new String[]{"", "", xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))}; // font size names
  private boolean wasSaved = false;
  private static final String[] strings = new String[] {
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars(""))),
      (xorDecode(toXorChars("")))
  };

  static {
      try {
          mLangAppServer = LanguageManager.getInstance();
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

  private static final char[] toXorChars(String s) {
      char[] chs = s.toCharArray();
      // single character strings get an extra XOR
      if(chs.length == 1)
          chs[0] ^= 35;
      return chs;
  }
  // XOR with a rotating five-value key
  private static final String xorDecode(char[] chs) {
      for(int x=0, l=chs.length;x<l;++x) {
          int xork = 35;
          switch(x%5) {
              case 0: xork = 118; break;
              case 1: xork = 5; break;
              case 2: xork = 25; break;
              case 3: xork = 9; break;
              case 4: xork = 35; break;
          }
          chs[x] ^= xork;
      }
      return (new String(chs)).intern();
  }
  /**
   * Class constructor
   * @param owner JRFrame
   */
  public ChatFontDialog(JRFrame owner) {
    super(owner, strings[17], strings[16]);
    try {
        setModal(true);
        this.owner = owner;
        init();
    } catch (Exception ex) {
        ex.printStackTrace();
    }
  }
  /**
   * Called when the owner window gains the focus; does nothing.
   */
  private void onWindowGainedFocus(WindowEvent e){
      // do nothing
  }
  /**
   * Called when the owner window loses the focus; does nothing.
   */
  private void onWindowLostFocus(WindowEvent e){
      // do nothing
  }
  /**
   * initialize dialog components
   */
  private void init() {

    boolean flag = Config.flag;
    try {
      this.setResizable(false);
      this.setPreferredSize(dlgSize);
      this.setSize(dlgSize);
      this.setBackground(Theme.BACKGROUND_COLOR);
      this.setMinimizeOption(false);
      this.setLocationRelativeTo(owner);

      owner.addWindowFocusListener(new ChatFontWindowFocusListener(this));

      strSample = mLangAppServer.translate(strings[5], getApplicationKey());
      if (strSample == null || flag || strSample.length() == 0)
        strSample = strings[12];

      strSampleLength = (this.getFontMetrics(Theme.DEFAULT_FONT)).stringWidth(strSample);

      //get the content pane
      JPanel contentPane = (JPanel) this.getContentPane();

      // set the content pane's border and layout
      setContainerBorder();

      //create button panel
      buttonPanel = new RButtonPanel();
      buttonPanel.setPreferredSize(new Dimension(dlgSize.width, 26));
      buttonPanel.setSize(dlgSize.width, 26);
      contentPane.add(buttonPanel, strings[3]);

      // remove layout from main panel to set own ultimate layout
      JPanel pnl = new JPanel(null);
      contentPane.add(pnl, strings[1]);
      pnl.setBackground(Theme.BACKGROUND_COLOR);

      // cancel btn
      btnCancel = new MessengerButton(strings[7], strings[4], getApplicationKey());
      btnCancel.setPreferredSize(new Dimension(73, 21));
      btnCancel.setSize(73, 21);
      btnCancel.addActionListener(new ChatFontActionListener(this));
      btnCancel.setUI(new AnimatedButtonUI(btnCancel));

      // OK button
      btnOK = new MessengerButton(strings[2], strings[14], getApplicationKey());
      btnOK.setPreferredSize(new Dimension(73, 21));
      btnOK.setSize(73, 21);
      btnOK.addActionListener(new ChatFontDialogActionListener(this));
      btnOK.setUI(new AnimatedButtonUI(btnOK));
      btnOK.setSelected(true);

      // add buttons to buttonPanel
      buttonPanel.addButton(btnOK);
      buttonPanel.addButton(btnCancel);

      // get a list with all available font in the system
      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
      fontFamilies = ge.getAvailableFontFamilyNames();

      // font titles
      lblFontTitle = new MessengerLabel(strings[10], strings[11], getApplicationKey());
      lblFontTitle.setFont(Theme.DEFAULT_FONT);
      lblFontTitle.setForeground(Color.BLACK);
      pnl.add(lblFontTitle);

      lblFontStyleTitle = new MessengerLabel(strings[9], strings[13], getApplicationKey());
      lblFontStyleTitle.setFont(Theme.DEFAULT_FONT);
      lblFontStyleTitle.setForeground(Color.BLACK);
      pnl.add(lblFontStyleTitle);

      lblFontSizeTitle = new MessengerLabel(strings[8], strings[0], getApplicationKey());
      lblFontSizeTitle.setFont(Theme.DEFAULT_FONT);
      lblFontSizeTitle.setForeground(Color.BLACK);
      pnl.add(lblFontSizeTitle);

      // preview text
      lblPreview = new JLabel(strings[6]);
      lblPreview.setForeground(Color.BLACK);
      lblPreview.setBorder(BorderFactory.createRaisedBevelBorder());
      lblPreview.setHorizontalAlignment(SwingConstants.CENTER);
      lblPreview.setVerticalAlignment(SwingConstants.CENTER);
      pnl.add(lblPreview);

      // read-only text fields showing the current selection
      txtFont = new JTextField();
      txtFont.setFont(Theme.DEFAULT_FONT);
      txtFont.setForeground(Color.BLACK);
      txtFont.setBackground(Color.WHITE);
      txtFont.setEditable(false);
      txtFont.setFocusable(false);
      pnl.add(txtFont);

      txtFontStyle = new JTextField();
      txtFontStyle.setFont(Theme.DEFAULT_FONT);
      txtFontStyle.setForeground(Color.BLACK);
      txtFontStyle.setBackground(Color.WHITE);
      txtFontStyle.setEditable(false);
      txtFontStyle.setFocusable(false);
      pnl.add(txtFontStyle);

      txtFontSize = new JTextField();
      txtFontSize.setFont(Theme.DEFAULT_FONT);
      txtFontSize.setForeground(Color.BLACK);
      txtFontSize.setBackground(Color.WHITE);
      txtFontSize.setEditable(false);
      txtFontSize.setFocusable(false);
      pnl.add(txtFontSize);

      // list with font types
      lstFont = new JList(fontFamilies);
      lstFont.setFont(Theme.DEFAULT_FONT);
      lstFont.addListSelectionListener(new ChatFontSelectionListener(this));
      scrlListFont = new JScrollPane(lstFont);
      pnl.add(scrlListFont);

      lstFontSize = new JList(sizeNames);
      lstFontSize.setFont(Theme.DEFAULT_FONT);
      lstFontSize.addListSelectionListener(new ChatFontSelectionListener2(this));
      scrlListFontSize = new JScrollPane(lstFontSize);
      pnl.add(scrlListFontSize);

      lstFontStyle = new JList(styleNames);
      lstFontStyle.setFont(Theme.DEFAULT_FONT);
      lstFontStyle.addListSelectionListener(new ChatFontSelectionListener3(this));
      scrlListFontStyle = new JScrollPane(lstFontStyle);
      pnl.add(scrlListFontStyle);

      if(!flag && selectedFont == null)
      {
        // first element in list
        fontFamily = fontFamilies[0];
        fontStyle = 0;
        fontSize = 10;
        selectedFont = new Font(fontFamily, fontStyle, fontSize);
      }
      else
      {
        if (!flag) {
          fontFamily = selectedFont.getFontName();
          fontStyle = selectedFont.getStyle();
        }
        fontSize = selectedFont.getSize();
      }
      lblPreview.setFont(selectedFont);
      resize();
    }
    catch (Exception e) {
        e.printStackTrace();
    }
  }

  /**
   * exterm function to change the fonts when the list changes
   */
  private void fontStyleChanged() {
      boolean flag = Config.flag;
      try {
          txtFontStyle.setText(lstFontStyle.getSelectedValue().toString());
          int idx = lstFontStyle.getSelectedIndex();
          if (!flag && idx < 0)
              return;
          if (idx >= styleValues.length)
              return;
          setFontStyle(styleValues[lstFontStyle.getSelectedIndex()].intValue());
      } catch (Exception e) {
          e.printStackTrace();
      }
  }
  /**
   * exterm function to change the fonts when the list changes
   */
  private void fontSizeChanged() {
      try {
          String s = lstFontSize.getSelectedValue().toString();
          if (Config.flag)
              return;
          if (s != null) {
              txtFontSize.setText(s);
              setFontSize( Integer.parseInt(s) );
          }
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

  /**
   * exterm function to change the fonts when the list changes
   */
  private void fontFamilyChanged() {

    try
    {
      String s = lstFont.getSelectedValue().toString();
      if (!Config.flag) {
          if (s == null)
              return;
          txtFont.setText(s);
      }
      setFontFamily(s);
    }
    catch (Exception e) {
        e.printStackTrace();
    }
  }

  /**
   * Do the resizing
   */
  private void resize() {
      try {
          lblFontTitle.setBounds(12, 10, 180, 14);
          txtFont.setBounds(12, 26, 180, 20);
          scrlListFont.setBounds(12, 45, 180, 98);
          lblFontStyleTitle.setBounds(204, 10, 122, 14);
          txtFontStyle.setBounds(204, 26, 122, 20);
          scrlListFontStyle.setBounds(204, 45, 122, 98);
          lblFontSizeTitle.setBounds(338, 10, 55, 14);
          txtFontSize.setBounds(338, 26, 55, 20);
          scrlListFontSize.setBounds(338, 45, 55, 98);

          lblPreview.setBounds(212, 176, 170, 32);
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

  /**
   * Apply current language for the language switch functionality
   */
  @Override
  public void applyLanguage() {
      boolean flag = Config.flag;
      try {
          super.applyLanguage();

          strSample = mLangAppServer.translate(strings[5], getApplicationKey());
          if (strSample == null || flag || strSample.length() == 0)
              strSample = strings[12];

          strSampleLength = this.getFontMetrics(Theme.DEFAULT_FONT).stringWidth(strSample);

          buttonPanel.applyLanguage();
          resize();

      } catch (Exception ex) {
          ex.printStackTrace();
      }
  }

  /**
   * Return last selected font
   * @return Font
   */
  public Font getSelectedFont() {
    return selectedFont;
  }

  /**
   * Set font family
   * @param n String
   */
  public void setFontFamily(String n) {
    fontFamily = n;
    changeFont();
  }

  /**
   * Set Font style
   * @param i int
   */
  public void setFontStyle(int i) {
    fontStyle = i;
    changeFont();
  }
  /**
   * Set Font size
   * @param i int
   */
  private void setFontSize(int i) {
    fontSize = i + fontSizeDef;
    changeFont();
  }

  /**
   * Set font
   * @param f Font
   */
  public void setSelectedFont(Font f) {
    try
    {
      if(f == null)
        return;
      // save new font
      selectedFont = f;
      // reset font vars
      fontFamily = f.getFamily();
      fontStyle = f.getStyle();
      fontSize = f.getSize();
      int selectedFontSize = fontSize - fontSizeDef;

      // now do the selection
      lstFontStyle.setSelectedIndex(Arrays.asList(styleValues).indexOf(Integer.valueOf(fontStyle)));
      lstFont.setSelectedValue(fontFamily, true);
      lstFontSize.setSelectedValue(""+selectedFontSize, true);

      lblPreview.setFont(f);
    } catch (Exception ex) {
    }
  }

  /**
   * change Label (preview) font
   */
  protected void changeFont() {
      try {
          selectedFont = new Font(fontFamily,fontStyle, fontSize);
          lblPreview.setFont(selectedFont);
      } catch (Exception ex) {
          ex.printStackTrace();
      }
  }

  /**
   * Handle cancel operation
   */
  private void onCancelClick() {
      try {
          wasSaved = false;
          onCloseClick();
      } catch (Exception e) {}
  }

  /**
   * Handle OK operation
   */
  private void onOKClick() {
    wasSaved = true;
    onCloseClick();
  }

  /**
   * Make a good looking preview (with round edges)
   * @param g Graphics
   */
  @Override
  public void paint(Graphics g) {
      try {
          super.paint(g);
          // preview rectangle
          g.setColor(borderColor);
          g.drawRoundRect(205, 192, 188, 64, 6,6);

          // clear the border behind the sample text
          g.setColor(Theme.BACKGROUND_COLOR );
          g.drawLine(210, 192, 226+strSampleLength, 192);

          // sample text
          g.setColor(Theme.TEXT_COLOR );
          g.setFont(Theme.DEFAULT_FONT);
          g.drawString(strSample, 218, 196);
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

  /**
   * hide the dialog; the selected font is set to null unless it was confirmed
   */
  @Override
  public void onCloseClick() {
    if(!wasSaved && !Config.flag)
      selectedFont = null;

    setVisible(false);
  }

  /**
   * set dialog visible
   * @param b boolean
   */
  @Override
  public void setVisible(boolean b) {
    if(b)
      wasSaved = false;
    super.setVisible(b);
  }

  /**
   * set dialog visible and autoposition at center relative to it's owner
   * @param b boolean
   */
  @Override
  public void setVisibleAtCenter(boolean b) {
    if(b)
      wasSaved = false;
    super.setVisibleAtCenter(b);
  }

  /**
   * Return this dialog's key
   * @return String
   */
  @Override
  public String getApplicationKey()
  {
    return strings[15];
  }

  // entry points for the listener classes
  static void onWindowGainedFocus(ChatFontDialog dialog, WindowEvent event) {
    dialog.onWindowGainedFocus(event);
  }

  static void onWindowLostFocus(ChatFontDialog dialog, WindowEvent event) {
    dialog.onWindowLostFocus(event);
  }

  static void onCancelClick(ChatFontDialog dialog) {
    dialog.onCancelClick();
  }

  static void onOKClick(ChatFontDialog dialog) {
    dialog.onOKClick();
  }

  static void fontFamilyChanged(ChatFontDialog dialog) {
    dialog.fontFamilyChanged();
  }

  static void fontSizeChanged(ChatFontDialog dialog) {
    dialog.fontSizeChanged();
  }

  static void fontStyleChanged(ChatFontDialog dialog) {
    dialog.fontStyleChanged();
  }
}
