/*
 * A 60 by 29 pixel label that shows a level with an image button and a MeterLabel, placed by
 * BorderLayout constraints held in layoutKeys. setLevel sorts a level into one of seven bands, and
 * setActive switches the button between two ImageButtonUI skins. Static accessors give other
 * classes the band index and the colors, and launchUrl opens the configured link through
 * UrlOpener. reset removes all children and references; after it, the color accessors return null
 * and calls to setActive fail silently.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;

import browserlauncher.UrlOpener;

class LevelPanel extends JLabel
{
  private int level = 0;
  /**
   * Starts true while the button starts with normalUi, so a first setActive(true) returns early
   * and the normal image stays until the panel has been set inactive once.
   */
  private boolean active = true;
  private int levelIndex = 0;
  private Color dimColor = new Color(113, 113, 113);
  private Color activeColor = new Color(102, 255, 51);
  private Color backgroundColor = Colors.panelBackground;
  private JButton button = null;
  private JLabel label = null;
  private ImageButtonUI normalUi = null;
  private ImageButtonUI activeUi = null;
  /**
   * BorderLayout constraints: index 0 places the button and index 1 places the meter label.
   */
  private static final String[] layoutKeys;
  final MainWindow owner;
  
  public LevelPanel(MainWindow paramMainWindow)
  {
    this.owner = paramMainWindow;
    try
    {
      setLayout(new BorderLayout());
      setOpaque(false);
      setSize(60, 29);
      setPreferredSize(new Dimension(60, 29));
      // The 4-pixel top inset moves the contents down inside the fixed 29-pixel height.
      setBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0));
      this.normalUi = new ImageButtonUI(ImageResources.load(ImageResources.levelButtonImage));
      this.activeUi = new ImageButtonUI(ImageResources.load(ImageResources.levelButtonActiveImage));
      this.button = new JButton();
      add(this.button, layoutKeys[0]);
      this.button.setPreferredSize(new Dimension(25, 25));
      this.button.setUI(this.normalUi);
      this.button.addActionListener(new DocActionListener(this));
      this.label = new MeterLabel(this, paramMainWindow);
      add(this.label, layoutKeys[1]);
    }
    catch (Exception localException) {}
  }
  
  public void reset()
  {
    try
    {
      // After this, button and label are null, so later calls such as setActive throw inside their
      // try blocks and do nothing.
      removeAll();
      this.dimColor = null;
      this.activeColor = null;
      this.backgroundColor = null;
      this.button = null;
      this.label = null;
      this.normalUi = null;
      this.activeUi = null;
    }
    catch (Exception localException) {}
  }
  
  private void openUrl()
  {
    try
    {
      // Nothing opens when no link URL is set; errors from the settings or the opener are
      // swallowed.
      String str = AppSettings.getInstance().getLinkUrl();
      if (str != null) {
        UrlOpener.open(str);
      }
    }
    catch (Exception localException) {}
  }
  
  public void setLevel(int paramInt)
  {
    this.level = paramInt;
    // Maps the level to a band index: 0 or below gives 0, 1 to 9 give 1, 10 to 29 give 2, 30 to 49
    // give 3, 50 to 74 give 4, 75 to 89 give 5, and 90 or more give 6. For example, 42 passes only
    // the 30 to 49 test and yields 3.
    if (paramInt <= 0) {
      this.levelIndex = 0;
    }
    if ((paramInt > 0) && (paramInt < 10)) {
      this.levelIndex = 1;
    }
    if ((paramInt >= 10) && (paramInt < 30)) {
      this.levelIndex = 2;
    }
    if ((paramInt >= 30) && (paramInt < 50)) {
      this.levelIndex = 3;
    }
    if ((paramInt >= 50) && (paramInt < 75)) {
      this.levelIndex = 4;
    }
    if ((paramInt >= 75) && (paramInt < 90)) {
      this.levelIndex = 5;
    }
    if (paramInt >= 90) {
      this.levelIndex = 6;
    }
    repaint();
  }
  
  public void setActive(boolean paramBoolean)
  {
    try
    {
      // Returning when the state has not changed skips the skin swap and the repaint.
      if (this.active == paramBoolean) {
        return;
      }
      this.active = paramBoolean;
      if (this.active)
      {
        this.button.setUI(this.activeUi);
        // When MainWindow.branchFlag is nonzero, the normal skin is used even in the active state.
        if (MainWindow.branchFlag != 0) {
          this.button.setUI(this.normalUi);
        }
      }
      else
      {
        this.button.setUI(this.normalUi);
      }
      repaint();
    }
    catch (Exception localException) {}
  }
  
  /**
   * Static bridge that lets other classes trigger the private openUrl.
   */
  static void launchUrl(LevelPanel panel)
  {
    panel.openUrl();
  }
  
  static int levelIndexOf(LevelPanel panel)
  {
    return panel.levelIndex;
  }
  
  static Color dimColorOf(LevelPanel panel)
  {
    return panel.dimColor;
  }
  
  static Color activeColorOf(LevelPanel panel)
  {
    return panel.activeColor;
  }
  
  static Color backgroundColorOf(LevelPanel panel)
  {
    return panel.backgroundColor;
  }
  
  static
  {
    String[] keys = new String[2];
    // These keys are decoded with this class's own key, which is not the one ImageCache uses.
    keys[1] = xorToString("".toCharArray());
    keys[0] = xorToString("".toCharArray());
    layoutKeys = keys;
  }

  // XORs every character with a repeating five-character key.
  private static String xorToString(char[] c){
    // Works like ImageCache's decoder in place, but with a different five-character key: character
    // i is XORed with key position i % 5, so index 3 uses '&' and index 5 uses 'W'.
    int i = 0;
    do
    {
      switch (i % 5)
      {
      case 0: 
        c[i] ^= 'W';
        break;
      case 1: 
        c[i] ^= 'F';
        break;
      case 2: 
        c[i] ^= 'q';
        break;
      case 3: 
        c[i] ^= '&';
        break;
      default: 
        c[i] ^= '|'; break;
      }
      i++;
    }
    while (i < c.length);
    return new String(c).intern();
  }
}
