/*
 * Builds a Swing panel with a fixed-size caption strip stacked above an empty, transparent content
 * area, both laid out by absolute bounds. When AddEmailWindow.stateFlag is 0, the constructor
 * fills the caption with an optional icon and a language-aware title label. applyLanguage later
 * re-translates that label and any direct content children that implement LanguageListener, using
 * the key from getApplicationKey. A static initializer fills lookupStrings, which supplies the
 * caption and content layout constraints and the application key, and stores the shared
 * LanguageManager instance.
 */
package arel;

import arel.ui.MessengerLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AddressBookPanel extends JPanel {
  private static final long serialVersionUID = 7953210458140896027L;
  /**
   * Shared by every instance; assigned once, at the end of the static initializer.
   */
  protected static LanguageManager mLangAppServer;
  /**
   * Both panels use a null layout, so each child must be positioned with setBounds or it will not
   * be visible.
   */
  protected JPanel mCaption = null;
  protected JPanel mContent = null;
  private JLabel lblImageCaption = null;
  protected MessengerLabel lblTitleCaption = null;
  private Image mCaptionBackground = null;

  /**
  * Applies the current language to the caption and to every
  * language-aware component of the content panel.
  */
  public void applyLanguage()
  {
    // Child components are only re-translated when this flag is 0; otherwise only the caption
    // label is updated.
    int appMode = AddEmailWindow.stateFlag;
    try
    {
      lblTitleCaption.changeLanguage( getApplicationKey() );
      if( appMode == 0 )
      {
        // Only direct children of the content panel are visited; components nested inside child
        // containers are not reached by this loop.
        if( mContent != null && mContent.getComponentCount() > 0 )
        {
          for( int k = 0; k < mContent.getComponentCount(); ++k )
          {
            final Component c = mContent.getComponent(k);
            if( c instanceof LanguageListener )
              ((LanguageListener)c).changeLanguage( getApplicationKey() );
          }
        }
      }
      // Any exception in the steps above skips this call, because the catch below swallows it
      // without logging.
      resize();
    }
    catch( Exception e )
    {
      ;
    }
  }

  /**
  * @return Application identifier
  */
  public String getApplicationKey()
  {
    // The third entry built by the static initializer; it is passed to the title label at
    // construction and on every language change.
    return lookupStrings[2];
  }

  public AddressBookPanel(final ImageIcon icon, final String caption, final String title, final Image captionBackground) {
  int appMode = AddEmailWindow.stateFlag;
  try {
  this.setLayout(new BorderLayout());
  this.setBackground(arel.ui.Theme.panelBackground);
  this.mCaptionBackground = captionBackground;
  // The caption panel receives this panel so it can fetch the private background image through
  // getCaptionBackground.
  mCaption = new AddressBookPanelCaptionPanel(this);
  // Caption and content share the 442 pixel width, and their heights add up to 54 + 392 = 446
  // pixels.
  mCaption.setPreferredSize(new Dimension(442, 54));
  mCaption.setLayout(null);
  mContent = new JPanel();
  mContent.setPreferredSize(new Dimension(442, 392));
  mContent.setLayout(null);
  mContent.setOpaque(false);
  // The first two lookup entries are used as the BorderLayout constraints that place the caption
  // and the content panel.
  final String s = lookupStrings[0];
  this.add(mCaption, s);
  this.add(mContent, lookupStrings[1]);
  if (appMode == 0) {
  if (icon != null) {
  this.lblImageCaption = new JLabel(icon);
  // Sized to the icon here, but the setBounds call below then forces it to 40 by 40 inside the
  // caption.
  this.lblImageCaption.setSize(icon.getIconWidth(), icon.getIconHeight());
  }
  lblTitleCaption = new MessengerLabel(caption, title, getApplicationKey());
  lblTitleCaption.setForeground(Color.BLACK);
  lblTitleCaption.setFont(arel.ui.Theme.captionFont);
  lblTitleCaption.setBorder(null);
  }
  if (appMode == 0) {
  if (this.lblImageCaption != null) {
  mCaption.add(this.lblImageCaption);
  this.lblImageCaption.setBounds(7, 7, 40, 40);
  }
  mCaption.add(lblTitleCaption);
  }
  // Starts at x = 54, which clears the icon's right edge at 7 + 40 = 47 and leaves a 7 pixel gap.
  lblTitleCaption.setBounds(54, 15, 415, 18);
  } catch (final Exception exc) {
  }
  }
  private void resize() {
  }

  // Lets the caption panel read the private background image.
  static Image getCaptionBackground(final AddressBookPanel panel) {
  // Static, so the caption panel can call it with the owning panel and no accessor has to be
  // exposed on instances.
  return panel.mCaptionBackground;
  }
  
  private static final String[] lookupStrings;
  
  static {
      // Each of the three entries is built the same way: every char of a literal is XOR-ed with a
      // key chosen by its position modulo 5, and the result is interned.
      final String[] decoded = new String[3];
      final char[] array;
      final int length = (array = "".toCharArray()).length;
      final int index = 0;
      char[] buffer = array;
      for (int i = index; length > i; i++) {
          final char[] array2 = buffer;
          final int n = i;
          final char c = array2[n];
          int n2 = -1;
          // The key repeats every five chars; for example, position 7 gives 7 % 5 = 2, so that
          // char is XOR-ed with 71.
          switch (i % 5) {
              case 0: {
                  n2 = 44;
                  break;
              }
              case 1: {
                  n2 = 18;
                  break;
              }
              case 2: {
                  n2 = 71;
                  break;
              }
              case 3: {
                  n2 = 53;
                  break;
              }
              default: {
                  n2 = 77;
                  break;
              }
          }
          // The char is changed in place, so the buffer array itself becomes the text handed to
          // new String below.
          array2[n] = (char)(c ^ n2);
      }
      decoded[0] = new String(buffer).intern();
      final char[] array3;
      final int length2 = (array3 = "".toCharArray()).length;
      final int index2 = 0;
      buffer = array3;
      for (int j = index2; length2 > j; j++) {
          final char[] array4 = buffer;
          final int n3 = j;
          final char c2 = array4[n3];
          int n4 = -1;
          switch (j % 5) {
              case 0: {
                  n4 = 44;
                  break;
              }
              case 1: {
                  n4 = 18;
                  break;
              }
              case 2: {
                  n4 = 71;
                  break;
              }
              case 3: {
                  n4 = 53;
                  break;
              }
              default: {
                  n4 = 77;
                  break;
              }
          }
          array4[n3] = (char)(c2 ^ n4);
      }
      decoded[1] = new String(buffer).intern();
      final char[] array5;
      final int length3 = (array5 = "".toCharArray()).length;
      final int index3 = 0;
      buffer = array5;
      for (int k = index3; length3 > k; k++) {
          final char[] array6 = buffer;
          final int n5 = k;
          final char c3 = array6[n5];
          int n6 = -1;
          switch (k % 5) {
              case 0: {
                  n6 = 44;
                  break;
              }
              case 1: {
                  n6 = 18;
                  break;
              }
              case 2: {
                  n6 = 71;
                  break;
              }
              case 3: {
                  n6 = 53;
                  break;
              }
              default: {
                  n6 = 77;
                  break;
              }
          }
          array6[n5] = (char)(c3 ^ n6);
      }
      decoded[2] = new String(buffer).intern();
      // lookupStrings is published only after all three entries are filled, so instance code never
      // sees a partly built array.
      lookupStrings = decoded;
      // The LanguageManager singleton is fetched once, when the class is loaded.
      AddressBookPanel.mLangAppServer = LanguageManager.getInstance();
  }
}
