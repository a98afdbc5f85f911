/*
 * Builds the credits and phone-minutes strip of a video call window: a separator, a credits icon,
 * a caption, the balance text and an out-of-phone-minutes icon, laid out left to right by hand.
 * updateCreditsData, hideCreditsData, showOutOfPhoneMinutes, showPhoneCreditsUsedNotify and
 * onPackageTimeOver change visibility and icons, then call resizeCreditsArea, which repositions
 * only the visible children and asks the window's status area to relayout. When the call bar is
 * showing, state changes go to it. Otherwise a single VCNotifyWindow is created lazily, shared by
 * the credits and phone paths and switched between types 1, 0 and 7.
 */
package arel;

import arel.ui.CustomLabelUI;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.FontMetrics;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class CreditsArea extends JLabel implements VCNotifyListener
{
  /**
   * Caption whose text comes from lookupStrings and is reloaded per language by applyLanguage.
   */
  private MessengerLabel lblCredits;
  private JLabel imCredits;
  private JLabel imPhoneOut;
  private JLabel lblSeparator;
  private JLabel lblCreditsData;
  private ImageIcon icCredits;
  private ImageIcon icCreditsOut;
  /**
   * Set when the last balance update was at or below its threshold; gates the credits notification
   * in onCreditsClicked.
   */
  private boolean isOutOfCredits;
  private boolean isOutPhoneMinutesUsed;
  private VCNotifyWindow mBuyCreditsNotify;
  /**
   * 1 while credit data is displayed, 0 after construction or hideCreditsData; updateCreditsData
   * uses it to tell a first display from a repeat.
   */
  private short mWindowType;
  final VideoCallWindow videoCallWindow;
  private static final String[] lookupStrings;
  
  public CreditsArea(VideoCallWindow window) {
    this.lblCredits = null;
    this.imCredits = null;
    this.imPhoneOut = null;
    this.lblSeparator = null;
    this.lblCreditsData = null;
    this.icCredits = null;
    this.icCreditsOut = null;
    this.isOutOfCredits = false;
    this.isOutPhoneMinutesUsed = false;
    this.mBuyCreditsNotify = null;
    this.mWindowType = 0;
    this.videoCallWindow = window;
    try {
      setOpaque(false);
      // With no layout manager, children keep only the bounds given in resizeCreditsArea.
      setLayout(null);
      this.lblSeparator = new JLabel(new ImageIcon(ImageResources.getImage(ImageResources.SEPARATOR)));
      this.lblSeparator.setSize(2, 21);
      this.lblSeparator.setFocusable(false);
      this.lblSeparator.setEnabled(true);
      add(this.lblSeparator);
      (this.imCredits = new JLabel()).addMouseListener(new CreditsAreaMouseListener(this, window));
      this.imCredits.setVisible(false);
      add(this.imCredits);
      (this.imPhoneOut = new JLabel(ImageResources.getIcon(ImageResources.PHONE_OUT))).addMouseListener(new CreditsMouseListener(this, window));
      this.imPhoneOut.setVisible(false);
      add(this.imPhoneOut);
      (this.lblCredits = new MessengerLabel(CreditsArea.lookupStrings[1], CreditsArea.lookupStrings[0], window.getApplicationKey())).setOpaque(false);
      this.lblCredits.setFont(Theme.DEFAULT_FONT);
      this.lblCredits.setForeground(Color.WHITE);
      add(this.lblCredits);
      this.lblCredits.setVisible(false);
      (this.lblCreditsData = new JLabel()).setUI(new CustomLabelUI(this.lblCreditsData, Color.WHITE, Color.DARK_GRAY));
      this.lblCreditsData.setForeground(Color.WHITE);
      this.lblCreditsData.setFont(Theme.DEFAULT_FONT);
      // 2 is SwingConstants.LEFT, placing the text to the left of any icon.
      this.lblCreditsData.setHorizontalTextPosition(2);
      this.lblCreditsData.setIconTextGap(5);
      add(this.lblCreditsData);
      this.lblCreditsData.setVisible(false);
    }
    catch (Exception ex) {}
  }
  
  public boolean isCreditsUsed() {
    return this.mWindowType == 1;
  }
  
  public boolean isOutOfPhoneMinutesUsed() {
    return this.isOutPhoneMinutesUsed;
  }
  
  public boolean isOutOfCreditsUsed() {
    return this.isOutOfCredits;
  }
  
  public void onNotifyLinkClicked(short linkType) {
    try {
      SeeUApplication.getInstance().showBuyCreditsBilling();
    }
    catch (Exception ex) {}
  }
  
  /**
   * Resets the credit widgets only when they are shown, but still tells a visible call bar to hide
   * its credit info in either mode.
   */
  public void hideCreditsData() {
    try {
      if (this.mWindowType == 1) {
        this.lblCredits.setVisible(false);
        this.lblCreditsData.setVisible(false);
        this.imCredits.setVisible(false);
        this.mWindowType = 0;
        resizeCreditsArea();
      }
      if (this.videoCallWindow.mVideoCallBar == null) {
        return;
      }
      if (!this.videoCallWindow.mVideoCallBar.isVisible()) {
        return;
      }
      this.videoCallWindow.mVideoCallBar.hideCreditsInfo();
    }
    catch (Exception ex) {}
  }
  
  /**
   * Shows the balance text and chooses the normal or out-of-credits icon by comparing credits with
   * threshold. Icons and layout change only when the out or normal state flips or when coming from
   * mode 0. Crossing into the out state can open the credits notification.
   */
  public void updateCreditsData(final double credits, final String creditsText, final boolean flag, final double threshold) {
    try {
      boolean resize = false;
      boolean showNotify = false;
      // On a first display, any notify window left open by the phone paths is hidden first.
      if (this.mWindowType != 1) {
        if (this.mBuyCreditsNotify != null) {
          final boolean visible = this.mBuyCreditsNotify.isVisible();
          if (visible) {
            this.mBuyCreditsNotify.setVisible(false);
          }
        }
      }
      this.lblCredits.setVisible(true);
      this.lblCreditsData.setVisible(true);
      this.lblCreditsData.setText(creditsText);
      this.imCredits.setVisible(true);
      // Gives -1, 0 or 1, so the out branch runs for credits <= threshold: 0.5 against 1.0 gives
      // -1 and 1.0 against 1.0 gives 0. A NaN credit gives 1 and takes the normal branch.
      final int comparison = ((credits < threshold) ? -1 : ((credits != threshold) ? 1 : 0));
      if (comparison <= 0) {
        // nothing to change when the out-of-credits state is already shown
        if (!this.isOutOfCredits || this.mWindowType != 1) {
          this.isOutOfCredits = true;
          if (this.icCreditsOut == null) {
            this.icCreditsOut = ImageResources.getIcon(ImageResources.CREDITS_OUT);
          }
          this.imCredits.setIcon(this.icCreditsOut);
          resize = true;
          final boolean barVisible = this.videoCallWindow.mVideoCallBar != null && this.videoCallWindow.mVideoCallBar.isVisible();
          // Computed after isOutOfCredits is set, so it rests on the window's notify enabled and
          // suppressed flags.
          showNotify = VideoCallWindow.isNotifyEnabled(this.videoCallWindow) && this.isOutOfCredits && !VideoCallWindow.isNotifySuppressed(this.videoCallWindow);
          if (barVisible) {
            this.videoCallWindow.mVideoCallBar.setCreditsOutUsed(showNotify);
          }
        }
      }
      else if (this.isOutOfCredits || this.mWindowType != 1) {
        this.isOutOfCredits = false;
        if (this.icCredits == null) {
          this.icCredits = ImageResources.getIcon(ImageResources.CREDITS);
        }
        this.imCredits.setIcon(this.icCredits);
        if (this.videoCallWindow.mVideoCallBar != null && this.videoCallWindow.mVideoCallBar.isVisible()) {
          this.videoCallWindow.mVideoCallBar.setCreditsUsed();
        }
        resize = true;
      }
      // Set after both branches have read the previous mode, so a later call with an unchanged
      // state skips the icon and resize work.
      this.mWindowType = 1;
      if (resize) {
        this.resizeCreditsArea();
      }
      // Runs after the resize so the strip has its final size when the notification opens.
      if (showNotify) {
        this.onCreditsClicked();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Does nothing when the icon already matches the requested state. A visible call bar takes the
   * change instead of a notification. Otherwise a notification opens only when minutes have just
   * run out and showNotify is true.
   */
  public void showOutOfPhoneMinutes(final boolean isOutPhoneMinutesUsed, final boolean showNotify) {
    try {
      if (this.imPhoneOut.isVisible() == isOutPhoneMinutesUsed) {
        return;
      }
      this.imPhoneOut.setVisible(isOutPhoneMinutesUsed);
      this.isOutPhoneMinutesUsed = isOutPhoneMinutesUsed;
      this.resizeCreditsArea();
      if (this.videoCallWindow.mVideoCallBar != null && this.videoCallWindow.mVideoCallBar.isVisible()) {
        if (!isOutPhoneMinutesUsed) {
          this.videoCallWindow.mVideoCallBar.hidePhoneInfo();
        }
        else {
          this.videoCallWindow.mVideoCallBar.setPhoneOutInfo();
        }
        return;
      }
      if (!isOutPhoneMinutesUsed) {
        return;
      }
      if (showNotify) {
        this.onPhoneOutClicked();
      }
    }
    catch (Exception ex) {}
  }
  
  /**
   * Always marks phone minutes as used, but shows the icon and a type 7 notice only when the
   * package reports no phone credits.
   */
  protected void showPhoneCreditsUsedNotify() {
    try {
      this.isOutPhoneMinutesUsed = true;
      final boolean hasPhoneCredits = UserPackage.getPackage().getCreditInformation().hasPhoneCredits();
      this.imPhoneOut.setVisible(!hasPhoneCredits);
      this.resizeCreditsArea();
      if (hasPhoneCredits) {
        return;
      }
      if (this.videoCallWindow.mVideoCallBar != null && this.videoCallWindow.mVideoCallBar.isVisible()) {
        this.videoCallWindow.mVideoCallBar.showPhoneCreditsUsedNotify();
        return;
      }
      if (this.mBuyCreditsNotify == null) {
        this.mBuyCreditsNotify = new VCNotifyWindow((short)7, this.videoCallWindow.mScene.getOwnerWindow());
        this.mBuyCreditsNotify.addVCNotifyListener(this);
      }
      else if (this.mBuyCreditsNotify.getNotifyType() != 7) {
        if (this.mBuyCreditsNotify.isVisible()) {
          this.mBuyCreditsNotify.setVisible(false);
        }
        this.mBuyCreditsNotify.updateNotifyType((short)7);
      }
      if (this.mBuyCreditsNotify.isVisible()) {
        return;
      }
      this.mBuyCreditsNotify.showNotifyWindow(VideoCallController.getMainWindow(), this);
    }
    catch (Exception ex) {}
  }
  
  public void onPackageTimeOver() {
    try {
      this.isOutPhoneMinutesUsed = false;
      this.imPhoneOut.setVisible(false);
      if (this.videoCallWindow.mVideoCallBar != null && this.videoCallWindow.mVideoCallBar.isVisible()) {
        this.videoCallWindow.mVideoCallBar.hidePhoneInfo();
      }
      this.resizeCreditsArea();
    }
    catch (Exception ex) {}
  }
  
  /**
   * Shows the type 1 notice only if notifications are enabled, not suppressed and the last update
   * found the balance at or below threshold. A window already open with type 1 is left as is.
   */
  private void onCreditsClicked() {
    try {
      if (!VideoCallWindow.isNotifyEnabled(this.videoCallWindow)) {
        return;
      }
      if (!this.isOutOfCredits) {
        return;
      }
      if (VideoCallWindow.isNotifySuppressed(this.videoCallWindow)) {
        return;
      }
      if (this.mBuyCreditsNotify == null) {
        this.mBuyCreditsNotify = new VCNotifyWindow((short)1, this.videoCallWindow.mScene.getOwnerWindow());
        this.mBuyCreditsNotify.addVCNotifyListener(this);
      }
      else if (this.mBuyCreditsNotify.getNotifyType() != 1) {
        if (this.mBuyCreditsNotify.isVisible()) {
          this.mBuyCreditsNotify.setVisible(false);
        }
        this.mBuyCreditsNotify.updateNotifyType((short)1);
      }
      if (this.mBuyCreditsNotify.isVisible()) {
        return;
      }
      this.mBuyCreditsNotify.showNotifyWindow(VideoCallController.getMainWindow(), this);
    }
    catch (Exception ex) {}
  }
  
  /**
   * Picks type 0 for a total balance of zero or less and type 7 otherwise. Unlike
   * onCreditsClicked, it hides an existing window and resets its type even when that type already
   * matches.
   */
  private void onPhoneOutClicked() {
    try {
      if (!VideoCallWindow.isNotifyEnabled(this.videoCallWindow)) {
        return;
      }
      if (VideoCallWindow.isNotifySuppressed(this.videoCallWindow)) {
        return;
      }
      final double creditTotalBalance = UserPackage.getPackage().getCreditTotalBalance();
      if (this.mBuyCreditsNotify == null) {
        if (creditTotalBalance <= 0.0) {
          this.mBuyCreditsNotify = new VCNotifyWindow((short)0, this.videoCallWindow.mScene.getOwnerWindow());
        }
        else {
          this.mBuyCreditsNotify = new VCNotifyWindow((short)7, this.videoCallWindow.mScene.getOwnerWindow());
        }
        this.mBuyCreditsNotify.addVCNotifyListener(this);
      }
      else {
        if (this.mBuyCreditsNotify.isVisible()) {
          this.mBuyCreditsNotify.setVisible(false);
        }
        if (creditTotalBalance <= 0.0) {
          this.mBuyCreditsNotify.updateNotifyType((short)0);
        }
        else {
          this.mBuyCreditsNotify.updateNotifyType((short)7);
        }
      }
      if (this.mBuyCreditsNotify.isVisible()) {
        return;
      }
      this.mBuyCreditsNotify.showNotifyWindow(VideoCallController.getMainWindow(), this);
    }
    catch (Exception ex) {}
  }
  
  /**
   * Walks x from 1, reserving 7 for the separator, then 24 for the credits icon, caption width +
   * 2, 72 for the data and 31 for the phone icon. With both icons, the data and a caption 40 wide,
   * x goes 8, 32, 78, 150, 181, giving a width of 181.
   */
  private void resizeCreditsArea() {
    try {
      final FontMetrics fontMetrics = this.lblCredits.getFontMetrics(this.lblCredits.getFont());
      int x = 1;
      boolean separatorVisible = false;
      this.lblSeparator.setBounds(x, 2, 2, 20);
      x += 7;
      if (this.imCredits.isVisible()) {
        this.imCredits.setBounds(x, 2, 22, 22);
        x += 24;
        separatorVisible = true;
      }
      if (this.lblCredits.isVisible()) {
        // Adds 4 to the measured text width as padding, and uses zero width when the caption has
        // no text.
        final int width = (this.lblCredits.getText() == null) ? 0 : (fontMetrics.stringWidth(this.lblCredits.getText()) + 4);
        this.lblCredits.setBounds(x, 2, width, 20);
        x += width + 2;
      }
      if (this.lblCreditsData.isVisible()) {
        this.lblCreditsData.setBounds(x, 2, 70, 20);
        x += 72;
      }
      if (this.imPhoneOut.isVisible()) {
        this.imPhoneOut.setBounds(x + 2, 0, 22, 22);
        x += 31;
        separatorVisible = true;
      }
      this.setSize(x, 22);
      // The separator is shown only when at least one icon is visible, so it never stands next to
      // text alone.
      this.lblSeparator.setVisible(separatorVisible);
      // The strip's width has just changed, so the enclosing status area must reposition its own
      // children.
      VideoCallWindow.getStatusArea(this.videoCallWindow).resizeStatusArea();
    }
    catch (Exception ex) {}
  }
  
  public void applyLanguage() {
    try {
      this.lblCredits.changeLanguage(this.videoCallWindow.getApplicationKey());
    }
    catch (Exception ex) {}
  }
  
  protected void destroy() {
  }
  
  /**
   * Static package-level entry points that let the mouse listeners attached in the constructor
   * reach the private click handlers.
   */
  static void creditsClicked(CreditsArea area) {
    area.onCreditsClicked();
  }
  
  static void phoneOutClicked(CreditsArea area) {
    area.onPhoneOutClicked();
  }
  
  static {
    // Fills the two caption strings used by the MessengerLabel constructor. Each character is
    // XOR-ed with a key that repeats every five positions, and the result is interned.
    final String[] array = new String[0x2];
    final char[] charArray = "".toCharArray();
    for (int length = charArray.length, n = 0; length > n; ++n) {
      charArray[n] ^= switch (n % 5) {
        case 0 -> '>';
        case 1 -> '8';
        case 2 -> 'e';
        case 3 -> ']';
        default -> '8';
      };
    }
    array[0] = new String(charArray).intern();
    final char[] charArray2 = "".toCharArray();
    for (int length2 = charArray2.length, j = 0; length2 > j; ++j) {
      charArray2[j] ^= switch (j % 5) {
        case 0 -> '>';
        case 1 -> '8';
        case 2 -> 'e';
        case 3 -> ']';
        default -> '8';
      };
    }
    array[1] = new String(charArray2).intern();
    lookupStrings = array;
  }
}
