/*
 * Runs an import-contacts wizard: the user chooses e-mail accounts, picks contacts from what those
 * accounts return, reviews a send page and ends on a summary page. init builds a caption, a tab
 * strip, a content area holding ChooseAccountPanel and InviteContactsPanel, separate send and
 * summary pages, and Back/Next/Cancel buttons. The shared field mCurrentICStep (1 choose, 2
 * invite, 4 send, 5 summary, -1 reset) decides which listener each button carries, which tab is
 * highlighted and which tooltips apply. Background threads and callbacks re-enter through the
 * static accessors near the end. Most methods read ImportContactsPanel.sMode once into a local and
 * do their full work only when it is 0.
 */
package arel;

import arel.registry.Registry;
import arel.ui.ContentViewLayout;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextArea;
import arel.ui.SeeUMainFrame;
import arel.ui.AnimatedButtonUI;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Wizard panel for importing e-mail contacts and sending invitations.
 */
public class ImportContactsTabPanel extends JPanel implements EmailItemListener, ICStateListener
{
  
  /**
   * Enter acts as a click on Next. When sMode is 0 a disabled Next ignores the key; in any other
   * mode the click is forced even if the button is disabled.
   */
  public void enterKeyEventHasReleased()
  {
    MessengerButton button = btnNext;
    if (ImportContactsPanel.sMode == 0)
    {
      if (!button.isEnabled())
        return;
      button = btnNext;
    }
    button.doClick();
  }
  
  public ImportContactsTabPanel()
  {
    // sMode is read before init so the toggle of JRFrame.sBranchFlag below depends on the mode at
    // construction time, not on anything init changes.
    int bitect = ImportContactsPanel.sMode;
    
    init();
    
    if (bitect != 0)
      JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
  }
  
  /**
   * Strip across the top of the wizard holding the three step labels; resize divides its width
   * among them.
   */
  private JPanel mTabsView = null;
  /**
   * Area whose layout (viewPanes) shows the choose-account or invite-contacts panel according to
   * the current step number.
   */
  private JPanel mContentView = null;
  
  /**
   * Step labels; updateCurrentStep marks one as selected with white text and mSelectedTabBorder
   * and the others with Theme.TEXT_COLOR and mTabBorder.
   */
  private MessengerLabel lblChooseAccount = null;
  private MessengerLabel lblInviteContacts = null;
  private MessengerLabel lblRecordVideoMessage = null;
  
  private ChooseAccountPanel mChooseAccountPanel = null;
  private InviteContactsPanel mInviteContactsPanel = null;
  
  private JPanel mButtonPanel = null;
  
  /**
   * Listeners are created once and kept so updateCurrentStep, showSendPage and showSummaryPage can
   * remove them by identity before adding the one a step needs, keeping at most one of these on
   * each button.
   */
  private ActionListener mNextActionListener = null;
  private ActionListener mFinishActionListener = null;
  private ActionListener mCancelActionListener = null;
  private ActionListener mSkipActionListener = null;
  /**
   * Created in makeSummaryPanel rather than next to the others, so it stays null if init fails
   * before that call.
   */
  private ActionListener mDoneActionListener = null;
  
  private MessengerLabel lblSummaryMessage = null;
  private MessengerLabel lblSendTitle = null;
  private MessengerLabel lblEmailInvitation = null;
  private MessengerLabel lblSendFooter = null;
  private MessengerTextArea lblEmailInvitationInfo = null;
  
  private MessengerTextArea lblPendingInfo = null;
  private MessengerTextArea lblAddressBookInfo = null;
  
  private MessengerLabel lblPendingTitle = null;
  private MessengerLabel lblAddressBookTitle = null;
  
  private JLabel lblPendingImage = null;
  private JLabel lblAddressBookImage = null;
  private JLabel lblEmailInvitationImage = null;
  
  /**
   * Cleared by updateCurrentStep for steps 1 and 2 and read by listener classes through
   * isFinishStep.
   */
  private boolean mIsFinishStep = false;
  
  private MessengerButton btnBack = null;
  private MessengerButton btnNext = null;
  private MessengerButton btnCancel = null;
  
  /**
   * Loaded once in init and handed to the painting classes through the static getters below.
   */
  private Image imgBtnBackground = null;
  private Image imgStep_1 = null;
  private Image imgStep_2 = null;
  private Image imgStep_3 = null;
  private Image imgTabBackground = null;
  
  /**
   * Starts at -1 and is forced back to -1 by initViewOnVisibleState so updateCurrentStep(1) is not
   * skipped by its equal-step check; updateStep can store any value.
   */
  private int mCurrentICStep = -1;
  
  /**
   * Number of account requests sent by getImportContactFromSelectedAccount that have not reported
   * back; while above zero setNextStepEnabledStatus keeps Next disabled in mode 0.
   */
  private int mRequestItemsSize = 0;
  
  /**
   * The selected border has a left inset of 20 instead of 24, so the highlighted tab's text sits 4
   * pixels further left.
   */
  private Border mTabBorder = BorderFactory.createEmptyBorder(2, 24, 2, 2);
  private Border mSelectedTabBorder = BorderFactory.createEmptyBorder(2, 20, 2, 2);
  
  private ContentViewLayout viewPanes = new ContentViewLayout();
  
  private JLabel lblTitleImage = null;
  private MessengerLabel lblTitle = null;
  
  private JPanel mICContent = null;
  private JPanel mICCaption = null;
  
  private JPanel mContentPane = null;
  
  private JPanel mSummaryPage = null;
  private JPanel mSendPage = null;
  
  /**
   * Switches mContentPane among the send page, the summary page and the wizard content (tabs plus
   * content area).
   */
  private ContentViewLayout mICContentViewPanes = new ContentViewLayout();
  
  /**
   * Snapshot of the friends selected on the invite step, taken by updateCurrentStep(4) and read by
   * showSendPage and sendInvitationsToRecipients.
   */
  private ArrayList listChooseAccountResults = null;
  
  /**
   * Distinct server display names filled by saveEmailServerNameToList while invitations are built;
   * cleared by initViewOnVisibleState.
   */
  private ArrayList mEmailServersList = null;
  
  /**
   * Set by sendInvitationsToRecipients when any selected item is an existing user; showSummaryPage
   * uses it to show or hide the pending block.
   */
  private boolean hasooVooUsers = false;
  
  public void exitImportContacts()
  {
    try
    {
      // Zeroing the outstanding count first means a late emailItemRequstedFinish starts from zero
      // instead of an old total; any exception from the reset is swallowed.
      mRequestItemsSize = 0;
      setItemViewToDefaults();
    }
    catch (Exception _ex)
    {
    }
  }
  
  /**
   * Builds every component once; the order matters because resize, called last, positions labels
   * on all pages and would stop at the first null one inside its own catch.
   */
  private void init()
  {
    try
    {
      // Region names passed to add on this BorderLayout come from stringTable entries 40, 32 and
      // 28.
      setLayout(new BorderLayout());
      setBackground(Color.BLACK);
      
      mContentPane = new JPanel();
      mContentPane.setOpaque(false);
      mContentPane.setLayout(mICContentViewPanes);
      
      add(mContentPane, ImportContactsTabPanel.stringTable[40]);
      
      // The send and summary pages are built before the wizard content; makeSummaryPanel also
      // creates mDoneActionListener, which showSummaryPage needs later.
      mSendPage = new JPanel();
      mICContentViewPanes.setPane(mSendPage, "");
      mContentPane.add(mSendPage, "");
      makeSendPanel();
      
      mSummaryPage = new JPanel();
      mICContentViewPanes.setPane(mSummaryPage, "");
      mContentPane.add(mSummaryPage, "");
      makeSummaryPanel();
      
      mICContent = new JPanel(new BorderLayout());
      mICContent.setOpaque(false);
      
      mICContentViewPanes.setPane(mICContent, "");
      mContentPane.add(mICContent, "");
      
      // Caption uses a null layout, so lblTitleImage and lblTitle only get positions from resize;
      // its preferred height is fixed at 51 pixels.
      mICCaption = new JPanel();
      mICCaption.setOpaque(true);
      mICCaption.setBackground(Theme.PANEL_BACKGROUND);
      mICCaption.setLayout(null);
      mICCaption.setPreferredSize(new Dimension(200, 51));
      
      add(mICCaption, ImportContactsTabPanel.stringTable[32]);
      
      lblTitleImage = new JLabel(ImageResources.getIcon(ImageResources.TITLE_ICON));
      mICCaption.add(lblTitleImage);
      
      lblTitle = new MessengerLabel(ImportContactsTabPanel.stringTable[36], ImportContactsTabPanel.stringTable[33], getApplicationKey());
      lblTitle.setFont(Theme.TITLE_FONT);
      lblTitle.setForeground(Theme.TEXT_COLOR);
      mICCaption.add(lblTitle);
      
      imgTabBackground = ImageResources.getImage(ImageResources.TAB_BACKGROUND);
      
      imgBtnBackground = ImageResources.getImage(ImageResources.BUTTON_BACKGROUND);
      
      imgStep_1 = ImageResources.getImage(ImageResources.STEP_1);
      imgStep_2 = ImageResources.getImage(ImageResources.STEP_2);
      imgStep_3 = ImageResources.getImage(ImageResources.STEP_3);
      
      // The tab strip gets an initial size of 625 by 37 so resize has a width to divide before the
      // first real layout pass.
      mTabsView = new ImportContactsTabsView(this, null);
      mTabsView.setOpaque(false);
      mTabsView.setPreferredSize(new Dimension(625, 37));
      mTabsView.setSize(625, 37);
      
      mICContent.add(mTabsView, ImportContactsTabPanel.stringTable[32]);
      
      lblChooseAccount = new MessengerLabel(ImportContactsTabPanel.stringTable[30], ImportContactsTabPanel.stringTable[35], getApplicationKey());
      lblChooseAccount.setFont(Theme.DEFAULT_FONT);
      lblChooseAccount.setForeground(Color.WHITE);
      lblChooseAccount.setBorder(mSelectedTabBorder);
      mTabsView.add(lblChooseAccount);
      
      lblInviteContacts = new MessengerLabel(ImportContactsTabPanel.stringTable[38], ImportContactsTabPanel.stringTable[34], getApplicationKey());
      lblInviteContacts.setFont(Theme.DEFAULT_FONT);
      lblInviteContacts.setForeground(Theme.TEXT_COLOR);
      lblInviteContacts.setBorder(mTabBorder);
      mTabsView.add(lblInviteContacts);
      
      lblRecordVideoMessage = new MessengerLabel(ImportContactsTabPanel.stringTable[39], ImportContactsTabPanel.stringTable[29], getApplicationKey());
      lblRecordVideoMessage.setFont(Theme.DEFAULT_FONT);
      lblRecordVideoMessage.setForeground(Theme.TEXT_COLOR);
      lblRecordVideoMessage.setBorder(mTabBorder);
      mTabsView.add(lblRecordVideoMessage);
      
      mContentView = new JPanel();
      mContentView.setBackground(Theme.CONTENT_BACKGROUND);
      mContentView.setLayout(viewPanes);
      
      mICContent.add(mContentView, ImportContactsTabPanel.stringTable[40]);
      // ChooseAccountPanel receives this panel so its account-request events can reach
      // emailItemRequstedFinish and emailItemUpdated.
      mChooseAccountPanel = new ChooseAccountPanel(ImportContactsTabPanel.this);
      viewPanes.setPane(mChooseAccountPanel, "");
      mContentView.add(mChooseAccountPanel, "");
      mInviteContactsPanel = new InviteContactsPanel();
      viewPanes.setPane(mInviteContactsPanel, "");
      mContentView.add(mInviteContactsPanel, "");
      // The invite panel reports its state back through the ICStateListener methods, such as
      // setNextStepEnabled.
      mInviteContactsPanel.setICStateListener(ImportContactsTabPanel.this);
      
      mButtonPanel = new ImportContactsButtonPanel(this);
      mButtonPanel.setOpaque(false);
      mButtonPanel.setPreferredSize(new Dimension(400, 38));
      add(mButtonPanel, ImportContactsTabPanel.stringTable[28]);
      
      // All three buttons share one 100 by 25 size and an AnimatedButtonUI built from the same
      // button image.
      Dimension dimension = new Dimension(100, 25);
      
      btnBack = new MessengerButton(ImportContactsTabPanel.stringTable[31], ImportContactsTabPanel.stringTable[37], getApplicationKey());
      
      btnBack.setPreferredSize(dimension);
      btnBack.setSize(dimension);
      
      AnimatedButtonUI animatedbuttonui = new AnimatedButtonUI(btnBack, ImageResources.getButtonImage(ImageResources.BUTTON_IMAGE_BASE), 100, 25, 0, 100, 200, 300, 400);
      
      btnBack.setUI(animatedbuttonui);
      animatedbuttonui.setDisabledTextColor(Theme.DISABLED_TEXT_COLOR);
      btnBack.addActionListener(new ImportContactsListener2(ImportContactsTabPanel.this));
      btnBack.addKeyListener(new ImportContactsKeyHandler2(ImportContactsTabPanel.this));
      btnBack.addFocusListener(new ImportContactsFocusListener5(ImportContactsTabPanel.this));
      // Next gets no action listener here; updateCurrentStep attaches mNextActionListener when the
      // wizard enters step 1 or 2.
      btnNext = new MessengerButton(ImportContactsTabPanel.stringTable[24], ImportContactsTabPanel.stringTable[22], getApplicationKey());
      
      btnNext.setPreferredSize(dimension);
      btnNext.setSize(dimension);
      
      AnimatedButtonUI animatedbuttonui1 = new AnimatedButtonUI(btnNext, ImageResources.getButtonImage(ImageResources.BUTTON_IMAGE_BASE), 100, 25, 0, 100, 200, 300, 400);
      
      btnNext.setUI(animatedbuttonui1);
      animatedbuttonui1.setDisabledTextColor(Theme.DISABLED_TEXT_COLOR);
      mNextActionListener = new ImportContactsListener3(ImportContactsTabPanel.this);
      mFinishActionListener = new ImportPanelActionListener(ImportContactsTabPanel.this);
      mCancelActionListener = new ImportContactsCancelListener(ImportContactsTabPanel.this);
      mSkipActionListener = new ImportContactsActionListener2(ImportContactsTabPanel.this);
      btnNext.addKeyListener(new ImportContactsKeyListener2(ImportContactsTabPanel.this));
      btnNext.addFocusListener(new ImportTabFocusListener(ImportContactsTabPanel.this));
      // Cancel likewise has no action listener yet; the step methods attach the cancel or done
      // listener.
      btnCancel = new MessengerButton(ImportContactsTabPanel.stringTable[25], ImportContactsTabPanel.stringTable[21], getApplicationKey());
      
      btnCancel.setPreferredSize(dimension);
      btnCancel.setSize(dimension);
      
      AnimatedButtonUI animatedbuttonui2 = new AnimatedButtonUI(btnCancel, ImageResources.getButtonImage(ImageResources.BUTTON_IMAGE_BASE), 100, 25, 0, 100, 200, 300, 400);
      
      btnCancel.setUI(animatedbuttonui2);
      animatedbuttonui2.setDisabledTextColor(Color.DARK_GRAY);
      btnCancel.addKeyListener(new ImportContactsKeyAdapter2(ImportContactsTabPanel.this));
      btnCancel.addFocusListener(new ImportContactsFocusListener4(ImportContactsTabPanel.this));
      mButtonPanel.add(btnBack);
      mButtonPanel.add(btnNext);
      mButtonPanel.add(btnCancel);
      
      // Every resize of this panel calls resize through callResize, recomputing the absolute
      // bounds of the null-layout pages.
      addComponentListener(new ImportContactsResizeListener(ImportContactsTabPanel.this));
      
      // Runs while the panel may still have width 0, giving widths such as -60 for lblTitle; the
      // resize listener replaces them once the panel is laid out.
      resize();
    }
    catch (Exception _ex)
    {
    }
  }
  
  private void makeSummaryPanel()
  {
    try
    {
      // Null layout: all children are placed by resize, using the panel width.
      mSummaryPage.setLayout(null);
      mSummaryPage.setOpaque(true);
      mSummaryPage.setBackground(Theme.PANEL_BACKGROUND);
      mDoneActionListener = new ImportContactsTabActionListener(ImportContactsTabPanel.this);
      lblSummaryMessage = new MessengerLabel(ImportContactsTabPanel.stringTable[8], ImportContactsTabPanel.stringTable[11], getApplicationKey());
      // Alignment 0 is SwingConstants.CENTER, centring the summary message horizontally.
      lblSummaryMessage.setHorizontalAlignment(0);
      lblSummaryMessage.setFocusable(false);
      lblSummaryMessage.setOpaque(false);
      lblSummaryMessage.setForeground(Theme.INFO_TEXT_COLOR);
      lblSummaryMessage.setFont(Theme.HEADER_FONT);
      mSummaryPage.add(lblSummaryMessage);
      // Each title gets default text and then a translation key with the application key, so a
      // language change can replace the text.
      lblPendingTitle = new MessengerLabel();
      lblPendingTitle.setFont(Theme.SUBTITLE_FONT);
      lblPendingTitle.setText(ImportContactsTabPanel.stringTable[14]);
      lblPendingTitle.setTextKey(ImportContactsTabPanel.stringTable[7], getApplicationKey());
      mSummaryPage.add(lblPendingTitle);
      lblAddressBookTitle = new MessengerLabel();
      lblAddressBookTitle.setFont(Theme.SUBTITLE_FONT);
      lblAddressBookTitle.setText(ImportContactsTabPanel.stringTable[6]);
      lblAddressBookTitle.setTextKey(ImportContactsTabPanel.stringTable[13], getApplicationKey());
      mSummaryPage.add(lblAddressBookTitle);
      lblPendingInfo = new MessengerTextArea(ImportContactsTabPanel.stringTable[12], ImportContactsTabPanel.stringTable[15], getApplicationKey());
      lblPendingInfo.setEditable(false);
      lblPendingInfo.setOpaque(false);
      lblPendingInfo.setFocusable(false);
      lblPendingInfo.setFont(Theme.DEFAULT_FONT);
      lblPendingInfo.setForeground(Theme.INFO_TEXT_COLOR);
      lblPendingInfo.setWrapStyleWord(true);
      lblPendingInfo.setLineWrap(true);
      mSummaryPage.add(lblPendingInfo);
      lblAddressBookInfo = new MessengerTextArea(ImportContactsTabPanel.stringTable[9], ImportContactsTabPanel.stringTable[10], getApplicationKey());
      lblAddressBookInfo.setEditable(false);
      lblAddressBookInfo.setOpaque(false);
      lblAddressBookInfo.setFocusable(false);
      lblAddressBookInfo.setFont(Theme.DEFAULT_FONT);
      lblAddressBookInfo.setForeground(Theme.INFO_TEXT_COLOR);
      lblAddressBookInfo.setWrapStyleWord(true);
      lblAddressBookInfo.setLineWrap(true);
      mSummaryPage.add(lblAddressBookInfo);
      // The pending and address-book blocks each pair an icon, a title and a wrapped read-only
      // text area; showSummaryPage decides which block is visible.
      lblPendingImage = new JLabel();
      lblPendingImage.setIcon(ImageResources.getIcon(ImageResources.PENDING_ICON));
      
      mSummaryPage.add(lblPendingImage);
      lblAddressBookImage = new JLabel();
      lblAddressBookImage.setIcon(ImageResources.getIcon(ImageResources.CONTACTS_ICON));
      
      mSummaryPage.add(lblAddressBookImage);
    }
    catch (Exception _ex)
    {
    }
  }
  
  private void makeSendPanel()
  {
    try
    {
      // Same construction pattern as the summary page, but failures here are printed instead of
      // swallowed silently.
      mSendPage.setLayout(null);
      mSendPage.setOpaque(true);
      mSendPage.setBackground(Theme.PANEL_BACKGROUND);
      lblSendTitle = new MessengerLabel(ImportContactsTabPanel.stringTable[56], ImportContactsTabPanel.stringTable[60], getApplicationKey());
      lblSendTitle.setHorizontalAlignment(0);
      lblSendTitle.setFocusable(false);
      lblSendTitle.setOpaque(false);
      lblSendTitle.setForeground(Theme.INFO_TEXT_COLOR);
      lblSendTitle.setFont(Theme.HEADER_FONT);
      mSendPage.add(lblSendTitle);
      lblEmailInvitation = new MessengerLabel();
      lblEmailInvitation.setFont(Theme.SUBTITLE_FONT);
      lblEmailInvitation.setText(ImportContactsTabPanel.stringTable[62]);
      lblEmailInvitation.setTextKey(ImportContactsTabPanel.stringTable[59], getApplicationKey());
      mSendPage.add(lblEmailInvitation);
      lblEmailInvitationInfo = new MessengerTextArea(ImportContactsTabPanel.stringTable[61], ImportContactsTabPanel.stringTable[58], getApplicationKey());
      lblEmailInvitationInfo.setEditable(false);
      lblEmailInvitationInfo.setOpaque(false);
      lblEmailInvitationInfo.setFocusable(false);
      lblEmailInvitationInfo.setFont(Theme.DEFAULT_FONT);
      lblEmailInvitationInfo.setForeground(Theme.INFO_TEXT_COLOR);
      lblEmailInvitationInfo.setWrapStyleWord(true);
      lblEmailInvitationInfo.setLineWrap(true);
      mSendPage.add(lblEmailInvitationInfo);
      lblSendFooter = new MessengerLabel(ImportContactsTabPanel.stringTable[55], ImportContactsTabPanel.stringTable[57], getApplicationKey());
      lblSendFooter.setHorizontalAlignment(0);
      lblSendFooter.setFocusable(false);
      lblSendFooter.setOpaque(false);
      lblSendFooter.setForeground(Theme.INFO_TEXT_COLOR);
      lblSendFooter.setFont(Theme.HEADER_FONT);
      mSendPage.add(lblSendFooter);
      lblEmailInvitationImage = new JLabel();
      lblEmailInvitationImage.setIcon(ImageResources.getIcon(ImageResources.CONTACTS_ICON));
      mSendPage.add(lblEmailInvitationImage);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
  
  private void onDoneClicked()
  {
    try
    {
      // Hides the wizard through the main frame with true as second argument; onCancelClicked uses
      // false.
      SeeUMainFrame frame = SeeUApplication.getMainFrame();
      if (ImportContactsPanel.sMode == 0)
      {
        if (frame == null)
          return;
      }
      frame.setImportContactVisibleState(false, true);
    }
    catch (Exception _ex)
    {
    }
  }
  
  private void onBackClicked()
  {
    // From step 2 it goes to step 1; from step 3 to step 2; from step 4 the wizard pane is shown
    // again and step 2 is entered. In mode 0 step 1 has nothing before it and returns.
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      sendStep:
      {
        inviteStep:
        {
          // When sMode is not 0 each branch falls through the later ones, so step 1 ends after
          // updateCurrentStep(1), then (2), then the wizard pane and (2) again.
          switch (mCurrentICStep)
          {
            case 1:
              if (bitect != 0)
                break;
              return;
            case 2:
              break;
            case 3:
              break inviteStep;
            case 4:
              break sendStep;
            default:
              return;
          }
          updateCurrentStep(1);
          if (bitect == 0)
            return;
        }
        updateCurrentStep(2);
        if (bitect == 0)
          return;
      }
      // Leaving the send page needs the wizard pane back in front before the step-2 view is
      // rebuilt by updateCurrentStep.
      mICContentViewPanes.show(mContentPane, "");
      updateCurrentStep(2);
    }
    catch (Exception _ex)
    {
    }
  }
  
  private void onFinishClicked()
  {
    try
    {
      // Next is disabled first so a second click cannot start a second thread before the first
      // finishes.
      btnNext.setEnabled(false);
      new ContactsImportThread2(this, ImportContactsTabPanel.stringTable[53]).start();
    }
    catch (Exception _ex)
    {
    }
  }
  
  private void onNextClicked()
  {
    // Step 1 starts ContactImportThread; steps 2 and 3 move to step 4, where updateCurrentStep
    // checks the limits and may start the send thread; step 4 starts SummaryLoaderThread. Other
    // steps do nothing.
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      sendStep:
      {
        switch (mCurrentICStep)
        {
          case 1:
            new ContactImportThread(this, ImportContactsTabPanel.stringTable[50]).start();
            if (bitect != 0)
              break;
            return;
          case 2:
          case 3:
            break;
          case 4:
            break sendStep;
          default:
            return;
        }
        // updateCurrentStep(4) stores 4 before checking limits, so mCurrentICStep is already 4
        // when a limit message returns early.
        updateCurrentStep(4);
        if (bitect == 0)
          return;
      }
      new SummaryLoaderThread(this, ImportContactsTabPanel.stringTable[49]).start();
    }
    catch (Exception _ex)
    {
    }
  }
  
  public void onCancelClicked()
  {
    try
    {
      // The shared RequestSender is turned off before the state reset so queued account requests
      // are not worked on while the wizard closes.
      RequestSender.getInstance().setEnabled(false);
      exitImportContacts();
      updateOnHidePanel();
      SeeUMainFrame frame = SeeUApplication.getMainFrame();
      if (ImportContactsPanel.sMode == 0)
      {
        if (frame == null)
          return;
      }
      frame.setImportContactVisibleState(false, false);
    }
    catch (Exception _ex)
    {
    }
  }
  
  private void onSkipClicked()
  {
  }
  
  public boolean isRecordedVideoMessage()
  {
    return false;
  }
  
  public void destroyMessageAndMoveToSecondStep()
  {
    try
    {
      // Goes back one page through onBackClicked; from the send page that is the invite step.
      onBackClicked();
    }
    catch (Exception _ex)
    {
    }
  }
  
  public void moveToSecondStep()
  {
    try
    {
      // Same path as destroyMessageAndMoveToSecondStep: one step back via onBackClicked.
      onBackClicked();
      return ;
    }
    catch (Exception _ex)
    {
    }
    return ;
  }
  
  public void setNextStepEnabled(boolean flag)
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // In mode 0 on step 1 the requested flag is ignored and Next is recomputed from the account
      // and request state; updateCurrentStep(1) relies on this by passing false.
      if (bitect == 0)
      {
        switch (mCurrentICStep)
        {
          case 1:
            setNextStepEnabledStatus();
            if (bitect != 0)
              break;
            return;
          default:
            break;
        }
      }
      btnNext.setEnabled(flag);
    }
    catch (Exception _ex)
    {
    }
  }
  
  private void setNextStepEnabledStatus()
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // The local i is reused for each value being tested. Mode 0 rules in order: pending requests
      // disable Next; any step other than 1 leaves it alone; a selected account or a known friend
      // enables it; otherwise it follows isTextEMailFieldEmpty.
      int i = mRequestItemsSize;
      if (bitect == 0)
      {
        if (i > 0)
        {
          btnNext.setEnabled(false);
          return;
        }
        i = mCurrentICStep;
      }
      if (bitect == 0)
      {
        if (i != 1)
          return;
        // Example: step 1, no pending requests, 0 selected accounts, 0 friends and
        // isTextEMailFieldEmpty false give a disabled Next.
        i = mChooseAccountPanel.getSelectedItemCount();
      }
      if (bitect == 0)
      {
        if (i > 0)
        {
          btnNext.setEnabled(true);
          return;
        }
        i = mInviteContactsPanel.getFriendsCount();
      }
      // When sMode is not 0, i still holds mRequestItemsSize here, so any pending request enables
      // Next.
      if (i > 0)
      {
        btnNext.setEnabled(true);
        return;
      }
      btnNext.setEnabled(mChooseAccountPanel.isTextEMailFieldEmpty());
    }
    catch (Exception _ex)
    {
    }
  }
  
  private void resize()
  {
    try
    {
      // All bounds derive from the panel width i. For i = 640, lblTitle is 580 wide, the summary
      // and send headers 620, and the info texts and titles 470.
      int i = getWidth();
      lblTitleImage.setBounds(8, 12, 40, 40);
      lblTitle.setBounds(54, 23, i - 60, 20);
      lblSummaryMessage.setBounds(20, 30, i - 20, 80);
      lblPendingImage.setBounds(70, 140, 40, 40);
      lblPendingTitle.setBounds(124, 140, i - 170, 20);
      lblPendingInfo.setBounds(124, 160, i - 170, 60);
      lblAddressBookImage.setBounds(70, 260, 40, 40);
      lblAddressBookTitle.setBounds(124, 260, i - 170, 20);
      lblAddressBookInfo.setBounds(124, 280, i - 170, 60);
      lblSendTitle.setBounds(20, 30, i - 20, 80);
      // j is the top of the send page's invitation block: title at 160, info at 180 and footer at
      // 250, 150 pixels high.
      int j = 160;
      lblEmailInvitation.setBounds(124, j, i - 170, 20);
      lblEmailInvitationImage.setBounds(70, j, 40, 40);
      lblEmailInvitationInfo.setBounds(124, j + 20, i - 170, 60);
      lblSendFooter.setBounds(20, j + 90, i - 20, 150);
      // Tabs get equal widths from at most 615 pixels. With a strip 625 wide, k = 605 and each tab
      // is 201 wide at x = 9, 215 and 421, with 5-pixel gaps.
      int k = Math.min(615, mTabsView.getWidth() - 20);
      int l = 8;
      int i1 = mTabsView.getHeight() - 13;
      j = k / 3;
      lblChooseAccount.setBounds(9, l, j, 24);
      lblChooseAccount.setSize(j, 24);
      k = 9 + j + 5;
      lblInviteContacts.setBounds(k, l, j, 24);
      lblInviteContacts.setSize(j, 24);
      k += j + 5;
      lblRecordVideoMessage.setBounds(k, l, j, 24);
      lblRecordVideoMessage.setSize(j, 24);
      return ;
    }
    catch (Exception _ex)
    {
    }
    return ;
  }
  
  /**
   * Prepares the wizard each time it is shown or hidden; flag tells which. It also clears the
   * lists of the previous run, so it must come before the user starts a new pass.
   */
  public void initViewOnVisibleState(boolean flag)
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      boolean lowResolution = Registry.getRegistry().isLowResolutionUsed();
      tabs:
      {
        // In mode 0 the tab strip is shown only when the panel is shown and the registry reports
        // no low-resolution use; other modes always show it.
        if (bitect == 0)
        {
          if (!lowResolution && flag)
          {
            mTabsView.setVisible(true);
            break tabs;
          }
          mTabsView.setVisible(false);
        }
        if (bitect != 0)
          mTabsView.setVisible(true);
      }
      if (flag)
      {
        mICCaption.setVisible(true);
        if (bitect != 0)
          mICCaption.setVisible(false);
      }
      else
      {
        mICCaption.setVisible(false);
      }
      // The reset to -1 lets updateCurrentStep(1) below pass its equal-step check even if the last
      // run ended on step 1.
      mCurrentICStep = -1;
      ArrayList arraylist = mEmailServersList;
      if (bitect == 0)
      {
        if (arraylist != null)
          mEmailServersList.clear();
        mEmailServersList = null;
        arraylist = listChooseAccountResults;
      }
      if (arraylist != null)
        listChooseAccountResults.clear();
      listChooseAccountResults = null;
      hasooVooUsers = false;
      mChooseAccountPanel.initViewOnVisibleState();
      mInviteContactsPanel.initViewOnVisibleState();
      // Order: children reset, wizard pane shown, step 1 wired, own e-mail preselected, then Next
      // recomputed from that preselection.
      showICStepsPage();
      updateCurrentStep(1);
      setUserEmailDefaultOption();
      setNextStepEnabledStatus();
    }
    catch (Exception _ex)
    {
    }
  }
  
  private void setUserEmailDefaultOption()
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // Uses the own contact's e-mail address; in mode 0 a missing contact or address leaves the
      // choose panel unchanged.
      Contact2 contact2 = ContactRegistry.getInstance().getOwnContact();
      if (bitect == 0 && contact2 == null)
        return;
      
      String email = contact2.getEmail();
      String s = email;
      
      if (bitect == 0)
      {
        if (s == null)
          return;
        s = email.toLowerCase().substring(email.toLowerCase().indexOf("") + "".length());
      }
      
      // A type of -1 from ServeTypeFormatter.getTypeId leaves the panel alone; any other value
      // preselects that server with the two parts of the address.
      short serverType = ServeTypeFormatter.getTypeId(s);
      if (serverType != -1)
      {
        String s1 = email.toLowerCase().substring(0, email.toLowerCase().indexOf(""));
        mChooseAccountPanel.setUserDefaultEmailServer(serverType, s1, s);
      }
    }
    catch (Exception e)
    {
    }
  }
  
  public void setItemViewToDefaults()
  {
    // Resets only the account list; the step and the selected-friend lists are left as they are.
    mChooseAccountPanel.resetItemViewToDefaults();
  }
  
  public void updateOnHidePanel()
  {
  }
  
  public void updateStep(short key_Error)
  {
    // Stores the step without refreshing tabs, buttons or tooltips, unlike updateCurrentStep.
    mCurrentICStep = key_Error;
  }
  
  public void showICStepsPage()
  {
    try
    {
      // Back and Next are made visible again because showSummaryPage hides them.
      btnBack.setVisible(true);
      btnNext.setVisible(true);
      btnCancel.setVisible(true);
      
      mICContentViewPanes.show(mContentPane, "");
    }
    catch (Exception e)
    {
    }
  }
  
  private void sendInvitationsToRecipients(boolean flag)
  {
    int bitect = ImportContactsPanel.sMode;
    
    // In mode 0 a non-empty selection is split into three local lists: user ids of existing users,
    // invite objects for everyone else, and e-mail strings for those same others. An empty or
    // missing selection only shows the summary.
    if (bitect == 0)
    {
      if (listChooseAccountResults != null && !listChooseAccountResults.isEmpty())
      {
        ArrayList arraylist = new ArrayList();
        ArrayList arraylist1 = new ArrayList();
        ArrayList arraylist2 = new ArrayList();
        hasooVooUsers = false;
        
        try
        {
          for (int loopct = 0; loopct < listChooseAccountResults.size(); loopct++)
          {
            ImportContactsItem contactlistitem = (ImportContactsItem) listChooseAccountResults.get(loopct);
            if (contactlistitem.isUser)
            {
              arraylist.add(contactlistitem.contact.getUserId());
              continue;
            }
            arraylist1.add(contactlistitem.inviteUser);
            saveEmailServerNameToList(contactlistitem.inviteUser);
            // An invitee with a non-empty parentMail gets its address and parentMail joined by
            // stringTable[0] entries; otherwise the plain address is used, so each invite object
            // adds one string.
            if (contactlistitem.inviteUser.parentMail() != null)
            {
              int k = contactlistitem.inviteUser.parentMail().length();
              if (k > 0)
              {
                arraylist2.add(contactlistitem.inviteUser.email() + ImportContactsTabPanel.stringTable[0] + ""
                    + ImportContactsTabPanel.stringTable[0] + contactlistitem.inviteUser.parentMail());
              }
              else
              {
                arraylist2.add(contactlistitem.inviteUser.email());
              }
            }
            else
            {
              arraylist2.add(contactlistitem.inviteUser.email());
            }
          }
          
          int key = 80;
          try
          {
            // Usage is tracked with key 80 and the selection size as text; a tracking failure does
            // not stop the send.
            UsageTracker.track(key, "" + listChooseAccountResults.size());
          }
          catch (Exception exception)
          {
          }
          
          if (!arraylist.isEmpty())
            hasooVooUsers = true;
          showSummaryPage();
          // Cancel stays disabled while the save below runs; onSaveImportContactFinished,
          // onSaveImportContactSaved or onSaveImportContactError enable it again.
          btnCancel.setEnabled(false);
          
          if (!arraylist2.isEmpty())
          {
            String s = mInviteContactsPanel.getEMailSubject();
            String s1 = mInviteContactsPanel.getEMailText();
            String s2 = mInviteContactsPanel.getInvitationLanguage();
            // E-mail invitations use the subject, text and language currently entered on the
            // invite panel.
            SeeUApplication.getMainFrame().doInviteFriendsByEMail(arraylist2, s, s1, s2);
          }
          ContactRegistry.getInstance().addImportedContacts(listChooseAccountResults, arraylist);
          
          if (!arraylist1.isEmpty())
          {
            // When there are non-user invitees the method returns with Cancel still disabled,
            // leaving it to the callback; without them Cancel is enabled at once.
            SaveUsersCallback saveuserscallback = new SaveUsersCallback(this);
            RequestSender.getInstance().saveUsers(saveuserscallback, arraylist1);
            return;
          }
          btnCancel.setEnabled(true);
          return;
        }
        catch (Exception e)
        {
          return;
        }
        finally
        {
          // The finally block clears the three local lists on every exit from the try, including
          // the early returns.
          arraylist.clear();
          arraylist1.clear();
          arraylist2.clear();
        }
      }
      hasooVooUsers = false;
    }
    showSummaryPage();
  }
  
  private void onSaveImportContactFinished()
  {
    try
    {
      btnCancel.setEnabled(true);
      return ;
    }
    catch (Exception _ex)
    {
    }
    return ;
  }
  
  private void onSaveImportContactSaved(ArrayList<InviteContactsGroupUser> arraylist)
  {
    try
    {
      // Cancel is enabled before the list checks so an empty result still leaves the wizard
      // closable; only a non-empty list reaches the main frame.
      btnCancel.setEnabled(true);
      if (ImportContactsPanel.sMode == 0 && arraylist == null)
        return;
      if (arraylist.isEmpty())
        return;
      SeeUApplication.getMainFrame().onImportContactList(arraylist);
    }
    catch (Exception e)
    {
    }
  }
  
  private void saveEmailServerNameToList(InviteContactsGroupUser user)
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // A null user adds nothing. In mode 0 the list is created only when missing; in other modes
      // it is replaced on each call.
      if (user == null)
        return;
      
      if (bitect != 0 || mEmailServersList == null)
        mEmailServersList = new ArrayList();
      
      // byte0 stays -1 when the type is null or does not parse; for example "300" is outside the
      // byte range, Byte.parseByte throws, and the catch keeps -1.
      byte byte0 = -1;
      try
      {
        String type = user.type();
        if (bitect == 0)
        {
          if (type != null)
            byte0 = Byte.parseByte(user.type());
        }
        else
        {
          byte0 = Byte.parseByte(type);
        }
      }
      catch (Exception _ex)
      {
      }
      
      String s;
      // -1 maps to stringTable[70]; other values are formatted by ServeTypeFormatter, and a null
      // or blank result is replaced by stringTable[69]. contains keeps each name once.
      if (bitect == 0 && byte0 == -1)
        s = ImportContactsTabPanel.stringTable[70];
      else
        s = ServeTypeFormatter.format(byte0);
      
      if (bitect == 0)
      {
        if (s != null && s.trim().length() != 0)
        {
          if (!mEmailServersList.contains(s))
            mEmailServersList.add(s);
          return;
        }
        s = ImportContactsTabPanel.stringTable[69];
        if (!mEmailServersList.contains(s))
          mEmailServersList.add(s);
      }
    }
    catch (Exception e)
    {
    }
  }
  
  private void onSaveImportContactError(byte errorCode)
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // In mode 0 only error code 1 shows the summary page; codes 4, 5 and all others just enable
      // Cancel. In other modes 4 and 5 also show the summary.
      enableCancel:
      {
        summary:
        {
          switch (errorCode)
          {
            case 1:
              break summary;
            case 4:
              break;
            case 5:
              if (bitect != 0)
                break;
              break enableCancel;
            default:
              break enableCancel;
          }
          if (bitect == 0)
            break enableCancel;
        }
        showSummaryPage();
      }
      btnCancel.setEnabled(true);
    }
    catch (Exception _ex)
    {
    }
  }
  
  public void showSummaryPage()
  {
    try
    {
      // Step 5 hides Back and Next and turns Cancel into a done button by removing all three known
      // listeners before adding mDoneActionListener.
      mCurrentICStep = 5;
      btnBack.setVisible(false);
      btnNext.setVisible(false);
      btnCancel.setVisible(true);
      btnCancel.removeActionListener(mCancelActionListener);
      btnCancel.removeActionListener(mSkipActionListener);
      btnCancel.removeActionListener(mDoneActionListener);
      btnCancel.setText(ImportContactsTabPanel.stringTable[48]);
      btnCancel.setTextKey(ImportContactsTabPanel.stringTable[47], getApplicationKey());
      btnCancel.addActionListener(mDoneActionListener);
      
      // The pending block follows the existing-user flag; the address-book block is hidden on
      // every call.
      lblPendingImage.setVisible(hasooVooUsers);
      lblPendingTitle.setVisible(hasooVooUsers);
      lblPendingInfo.setVisible(hasooVooUsers);
      
      lblAddressBookImage.setVisible(false);
      lblAddressBookTitle.setVisible(false);
      lblAddressBookInfo.setVisible(false);
      
      mICContentViewPanes.show(mContentPane, "");
      
      updateToolTipText();
      // resize is rerun because the summary labels may not have been laid out since the panel
      // width last changed.
      resize();
    }
    catch (Exception e)
    {
    }
  }
  
  public void showSendPage()
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // Step 4 shows the send page state: Back enabled, Next relabelled with stringTable[67],
      // Cancel back to the cancel listener.
      updateOnHidePanel();
      
      mCurrentICStep = 4;
      
      btnBack.setVisible(true);
      btnBack.setEnabled(true);
      btnNext.setVisible(true);
      btnNext.setText(ImportContactsTabPanel.stringTable[67]);
      btnNext.setTextKey(ImportContactsTabPanel.stringTable[68], getApplicationKey());
      // Focus goes to Next so Enter (enterKeyEventHasReleased) triggers it.
      btnNext.requestFocusInWindow();
      btnCancel.setVisible(true);
      btnCancel.setText(ImportContactsTabPanel.stringTable[25]);
      btnCancel.setTextKey(ImportContactsTabPanel.stringTable[21], getApplicationKey());
      btnCancel.removeActionListener(mCancelActionListener);
      btnCancel.removeActionListener(mSkipActionListener);
      btnCancel.removeActionListener(mDoneActionListener);
      btnCancel.addActionListener(mCancelActionListener);
      
      if (bitect == 0)
      {
        if (listChooseAccountResults != null)
        {
          int i = listChooseAccountResults.size();
          int invitedCount = 0;
          
          for (int loopct = 0; loopct < i; loopct++)
          {
            Object obj = listChooseAccountResults.get(loopct);
            if (obj instanceof ImportContactsItem)
            {
              ImportContactsItem contactlistitem = (ImportContactsItem) obj;
              if (contactlistitem.checked)
                invitedCount++;
            }
          }
          
          // The info text is reset to its template and then prefixed with the size of
          // listChooseAccountResults; 12 selected entries give "12" followed by the template text.
          lblEmailInvitationInfo.setText(ImportContactsTabPanel.stringTable[61]);
          lblEmailInvitationInfo.setTextKey(ImportContactsTabPanel.stringTable[58], getApplicationKey());
          
          lblEmailInvitationInfo.setText(i + lblEmailInvitationInfo.getText());
        }
        
        mICContentViewPanes.show(mContentPane, "");
        updateToolTipText();
      }
      resize();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
  
  /**
   * Moves the wizard to a step and rewires the UI for it. Step 1 and 2 set tabs and buttons; step
   * 4 checks the limits and may start the send thread; other steps only refresh tooltips.
   */
  private void updateCurrentStep(int key_Error)
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      int currentStep = mCurrentICStep;
      if (bitect == 0)
      {
        // In mode 0 a call for the step already current does nothing, which is why
        // initViewOnVisibleState first sets -1.
        if (currentStep == key_Error)
          return;
        mCurrentICStep = key_Error;
        // The content layout is asked for the pane named by the step number, such as "2" for the
        // invite step.
        viewPanes.show(mContentView, "" + mCurrentICStep);
        currentStep = mCurrentICStep;
      }
      
      sendStep:
      {
        switch (currentStep)
        {
          case 1:
          {
            lblChooseAccount.setForeground(Color.WHITE);
            lblChooseAccount.setBorder(mSelectedTabBorder);
            lblRecordVideoMessage.setForeground(Theme.TEXT_COLOR);
            lblRecordVideoMessage.setBorder(mTabBorder);
            lblInviteContacts.setForeground(Theme.TEXT_COLOR);
            lblInviteContacts.setBorder(mTabBorder);
            // Each listener is removed before Next or Cancel gets its step listener, so repeated
            // step changes never stack duplicates.
            btnNext.removeActionListener(mFinishActionListener);
            btnNext.removeActionListener(mNextActionListener);
            btnNext.setText(ImportContactsTabPanel.stringTable[24]);
            btnNext.setTextKey(ImportContactsTabPanel.stringTable[22], getApplicationKey());
            btnNext.addActionListener(mNextActionListener);
            btnCancel.removeActionListener(mCancelActionListener);
            btnCancel.removeActionListener(mSkipActionListener);
            btnCancel.removeActionListener(mDoneActionListener);
            btnCancel.setText(ImportContactsTabPanel.stringTable[25]);
            btnCancel.setTextKey(ImportContactsTabPanel.stringTable[21], getApplicationKey());
            btnCancel.addActionListener(mCancelActionListener);
            mIsFinishStep = false;
            // Back is disabled on the first step, and setNextStepEnabled(false) on step 1
            // recomputes Next instead of forcing it off.
            btnBack.setEnabled(false);
            setNextStepEnabled(false);
            if (bitect != 0)
              break;
            updateToolTipText();
            repaint();
            return;
          }
          
          case 2:
            break;
          
          case 4:
            break sendStep;
          
          default:
          {
            updateToolTipText();
            repaint();
            return;
          }
        }
        
        lblChooseAccount.setForeground(Theme.TEXT_COLOR);
        lblChooseAccount.setBorder(mTabBorder);
        lblRecordVideoMessage.setForeground(Theme.TEXT_COLOR);
        lblRecordVideoMessage.setBorder(mTabBorder);
        lblInviteContacts.setForeground(Color.WHITE);
        lblInviteContacts.setBorder(mSelectedTabBorder);
        btnNext.removeActionListener(mFinishActionListener);
        btnNext.removeActionListener(mNextActionListener);
        btnNext.setText(ImportContactsTabPanel.stringTable[24]);
        btnNext.setTextKey(ImportContactsTabPanel.stringTable[22], getApplicationKey());
        btnNext.addActionListener(mNextActionListener);
        btnCancel.removeActionListener(mCancelActionListener);
        btnCancel.removeActionListener(mSkipActionListener);
        btnCancel.removeActionListener(mDoneActionListener);
        btnCancel.setText(ImportContactsTabPanel.stringTable[25]);
        btnCancel.setTextKey(ImportContactsTabPanel.stringTable[21], getApplicationKey());
        btnCancel.addActionListener(mCancelActionListener);
        mIsFinishStep = false;
        btnCancel.setSelected(false);
        btnBack.setEnabled(true);
        // Next starts disabled on the invite step; the invite panel enables it through
        // setNextStepEnabled.
        btnNext.setEnabled(false);
        btnNext.setSelected(true);
        // The invite list is built from the found items of both the account requests and the
        // manual e-mails.
        ArrayList arraylist = mChooseAccountPanel.getFoundedItemRequest();
        arraylist.addAll(mChooseAccountPanel.getFoundedManualItemRequest());
        mInviteContactsPanel.showFoundedFriends(arraylist, null);
        
        if (bitect == 0)
        {
          updateToolTipText();
          repaint();
          return;
        }
      }
      
      // i counts e-mail contacts, j counts contacts that are already users
      int i = 0;
      int j = 0;
      if (bitect == 0)
      {
        if (listChooseAccountResults != null)
          listChooseAccountResults.clear();
        listChooseAccountResults = null;
      }
      
      // The selection is read once here and kept for showSendPage and sendInvitationsToRecipients;
      // in modes other than 0 the loop returns at the first item.
      listChooseAccountResults = mInviteContactsPanel.getSelectedFriends();
      
      for (int loopct = 0; loopct < listChooseAccountResults.size(); loopct++)
      {
        ImportContactsItem contactlistitem = (ImportContactsItem) listChooseAccountResults.get(loopct);
        if (bitect != 0)
          return;
        if (contactlistitem.isUser)
          j++;
        else
          i++;
      }
      
      ContactRegistry contactManager = ContactRegistry.getInstance();
      int k = contactManager.getUnknownUsersCount();
      int i1 = contactManager.getRosterUsersCount();
      int j1 = SeeUApplication.getMainFrame().getRosterEmailUsersCount();
      // Four limits are checked in order, stopping at the first exceeded: unknown users plus
      // selected users, roster users plus selected users, selected e-mail contacts plus roster
      // e-mail users, and selected e-mail contacts alone. With 3 unknown users, 5 selected users
      // and UNKNOWN_OUT_LIMIT 6, the first check fails at 8.
      int k1 = k + j;
      int l1 = Settings.UNKNOWN_OUT_LIMIT;
      
      if (bitect == 0)
      {
        if (k1 > l1)
        {
          showAllowedUnknownOutLimitMessage();
          return;
        }
        k1 = i1 + j;
        l1 = Settings.ROSTER_USERS_LIMIT;
      }
      if (bitect == 0)
      {
        if (k1 > l1)
        {
          showAllowedRosterUsersOutLimitMessage();
          return;
        }
        k1 = i + j1;
        l1 = Settings.IMPORT_CONTACTS_LIMIT;
      }
      if (bitect == 0)
      {
        if (k1 > l1)
        {
          showAllowedImportContactsOutLimitMessage();
          return;
        }
        k1 = i;
        l1 = Settings.EMAIL_INVITATION_LIMIT;
      }
      if (k1 > l1)
      {
        showSendInvitationToEmailContactsOutLimitMessage();
        return;
      }
      // Only when all limits pass is the send thread started.
      new ImportContactsSendThread(this, ImportContactsTabPanel.stringTable[23]).start();
      updateToolTipText();
      repaint();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
  
  public String getApplicationKey()
  {
    // Context passed with every translation key and to every MessengerLabel and MessengerButton.
    return ImportContactsTabPanel.stringTable[20];
  }
  
  public void applyLanguage()
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      if (bitect == 0)
      {
        if (mTabsView != null)
        {
          // Each child of the tab strip that implements LanguageListener relabels itself with the
          // application key.
          for (int i = 0; i < mTabsView.getComponentCount(); i++)
          {
            Component component = mTabsView.getComponent(i);
            if (component instanceof LanguageListener)
            {
              LanguageListener languageawarecomponent = (LanguageListener) component;
              languageawarecomponent.changeLanguage(getApplicationKey());
            }
          }
        }
        
        if (lblTitle != null)
          lblTitle.changeLanguage(getApplicationKey());
        if (mChooseAccountPanel != null)
          mChooseAccountPanel.applyLanguage();
        if (mInviteContactsPanel != null)
          mInviteContactsPanel.applyLanguage();
      }
      // Tooltips are refreshed for the current step in every mode.
      updateToolTipText();
    }
    catch (Exception e)
    {
    }
  }
  
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      // close catches its own exceptions, and the finally block runs super.finalize whatever close
      // does.
      close();
    }
    catch (Exception e)
    {
      return;
    }
    finally
    {
      super.finalize();
    }
  }
  
  public void getImportContactFromSelectedAccount()
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // arraylist1 collects the request objects; the manual e-mails go first when valid, then the
      // selected accounts.
      ArrayList arraylist1 = new ArrayList();
      mRequestItemsSize = 0;
      
      ArrayList arraylist;
      
      // In mode 0 invalid manual e-mails show a message and are skipped, but the selected accounts
      // are still requested.
      if (bitect == 0 && !mChooseAccountPanel.isInsertedManualEMailsValid())
      {
        mChooseAccountPanel.showManualFillRequiredDataMessage();
        arraylist = mChooseAccountPanel.getSelectedItems();
      }
      else
      {
        ArrayList arraylist2 = mChooseAccountPanel.getInsertedManualEMails();
        arraylist = arraylist2;
        if (bitect == 0)
        {
          if (arraylist2 != null && !arraylist2.isEmpty())
          {
            for (int k = 0; k < arraylist2.size(); k++)
              arraylist1.add(((EmailAccountItem) arraylist2.get(k)).setManualMailRequestInfo());
          }
          arraylist = mChooseAccountPanel.getSelectedItems();
        }
      }
      
      for (int i = 0; i < arraylist.size(); i++)
      {
        EmailAccountItem emailaccountitem = (EmailAccountItem) arraylist.get(i);
        if (bitect != 0)
          break;
        
        // Items in state 1 are skipped; an item without a request object is set to state 5; the
        // rest are set to state 6 and queued.
        int itemState = emailaccountitem.getItemState();
        if (itemState == 1)
          continue;
        EmailAccount emailaccount = emailaccountitem.getRequest();
        if (emailaccount == null)
        {
          emailaccountitem.setItemState((short) 5);
          continue;
        }
        emailaccount.updateItemState((short) 6);
        arraylist1.add(emailaccount);
      }
      
      // Example: 2 valid manual e-mails and 3 selected accounts, one in state 1 and one without a
      // request, queue 3 requests and set mRequestItemsSize to 3, which keeps Next disabled.
      if (!arraylist1.isEmpty())
      {
        mRequestItemsSize = arraylist1.size();
        setNextStepEnabledStatus();
        // The sender is enabled just before the queue is passed, mirroring the disable in
        // onCancelClicked.
        RequestSender.getInstance().setEnabled(true);
        RequestSender.getInstance().processQueue(arraylist1);
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
  
  protected void close()
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // After close the panel can't be used again; most methods touch the fields cleared here and
      // end in their catch blocks.
      removeAll();
      if (bitect == 0)
      {
        if (mContentView != null)
          mContentView.removeAll();
        mTabsView = null;
        mContentView = null;
        lblChooseAccount = null;
        lblInviteContacts = null;
        lblRecordVideoMessage = null;
        mChooseAccountPanel = null;
        mInviteContactsPanel = null;
        mButtonPanel = null;
        btnBack = null;
        btnNext = null;
        btnCancel = null;
        imgBtnBackground = null;
        imgStep_1 = null;
        imgStep_2 = null;
        imgStep_3 = null;
        imgTabBackground = null;
        mTabBorder = null;
        mSelectedTabBorder = null;
      }
      if (bitect == 0)
      {
        if (viewPanes != null)
          viewPanes.destroy();
        viewPanes = null;
        lblTitleImage = null;
        lblTitle = null;
        mICContent = null;
      }
      // Cleared in every mode, unlike the fields above, which are cleared only when sMode is 0.
      mICCaption = null;
    }
    catch (Exception exception)
    {
    }
  }
  
  /**
   * Counts down pending requests as they report back. In mode 0, an id of -1 or an item state of
   * 1, 2 or 3 counts as finished; the wizard moves to step 2 only when none remain and
   * isAllRequestedReady is true.
   */
  public void emailItemRequstedFinish(byte itemId)
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      short state = itemId;
      
      if (bitect == 0)
      {
        if (state == -1)
        {
          mRequestItemsSize = mRequestItemsSize - 1;
        }
        else
        {
          state = mChooseAccountPanel.getEmailItemState(itemId);
          if (state == 1 || state == 2 || state == 3)
            mRequestItemsSize = mRequestItemsSize - 1;
        }
        
        // Example: with 3 pending, two finishing items leave 1 and nothing changes; the third
        // brings 0, Next is recomputed and step 2 follows if all items are ready.
        if (mRequestItemsSize == 0)
          setNextStepEnabledStatus();
        
        if (mRequestItemsSize != 0)
          return;
        if (!mChooseAccountPanel.isAllRequestedReady())
          return;
      }
      else
      {
        // In other modes the raw id is the state; 1 counts down, and step 2 is entered only while
        // requests remain.
        if (state == 1)
          mRequestItemsSize = mRequestItemsSize - 1;
        if (mRequestItemsSize == 0)
          return;
      }
      updateCurrentStep(2);
    }
    catch (Exception _ex)
    {
    }
  }
  
  public void emailItemUpdated(byte itemId)
  {
    try
    {
      // An id of -1 skips the item refresh, but Next is still recomputed.
      if (itemId != -1)
      {
        mChooseAccountPanel.updateEmailItemState(itemId);
        mChooseAccountPanel.validate();
      }
      setNextStepEnabledStatus();
    }
    catch (Exception _ex)
    {
    }
  }
  
  private void showAllowedUnknownOutLimitMessage()
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      LanguageManager languagemanager = LanguageManager.getInstance();
      // Title and body are translated with the application key; in mode 0 a null or blank
      // translation falls back to a built-in entry of the string table.
      String s = languagemanager.translate(ImportContactsTabPanel.stringTable[3], getApplicationKey());
      if (bitect == 0 && (s == null || s.trim().length() == 0))
        s = ImportContactsTabPanel.stringTable[4];
      
      String s1 = languagemanager.translate(ImportContactsTabPanel.stringTable[64], getApplicationKey());
      if (bitect == 0 && (s1 == null || s1.trim().length() == 0))
        s1 = ImportContactsTabPanel.stringTable[63];
      
      // String.replace swaps the literal stringTable[2] placeholder for UNKNOWN_OUT_LIMIT.
      MessageBox.showMessageBox(s, s1.replace(ImportContactsTabPanel.stringTable[2], "" + Settings.UNKNOWN_OUT_LIMIT), ImageLoader.getInstance().getTile13Image(), ImageRegistry.getInstance().getIconCell3(), (short) 0);
    }
    catch (Exception e)
    {
    }
  }
  
  private void showAllowedRosterUsersOutLimitMessage()
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      LanguageManager languagemanager = LanguageManager.getInstance();
      String s = languagemanager.translate(ImportContactsTabPanel.stringTable[3], getApplicationKey());
      if (bitect == 0 && (s == null || s.trim().length() == 0))
        s = ImportContactsTabPanel.stringTable[4];
      
      String s1 = languagemanager.translate(ImportContactsTabPanel.stringTable[5], getApplicationKey());
      if (bitect == 0 && (s1 == null || s1.trim().length() == 0))
        s1 = ImportContactsTabPanel.stringTable[1];
      
      // Same pattern as the unknown-user message, with ROSTER_USERS_LIMIT in the body.
      MessageBox.showMessageBox(s, s1.replace(ImportContactsTabPanel.stringTable[2], "" + Settings.ROSTER_USERS_LIMIT), ImageLoader.getInstance().getTile13Image(), ImageRegistry.getInstance().getIconCell3(), (short) 0);
    }
    catch (Exception e)
    {
    }
  }
  
  private void showAllowedImportContactsOutLimitMessage()
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      LanguageManager languagemanager = LanguageManager.getInstance();
      String s = languagemanager.translate(ImportContactsTabPanel.stringTable[16], getApplicationKey());
      if (bitect == 0 && (s == null || s.trim().length() == 0))
        s = ImportContactsTabPanel.stringTable[18];
      
      String s1 = languagemanager.translate(ImportContactsTabPanel.stringTable[17], getApplicationKey());
      if (bitect == 0 && (s1 == null || s1.trim().length() == 0))
        s1 = ImportContactsTabPanel.stringTable[19];
      
      // Same pattern again, with IMPORT_CONTACTS_LIMIT and its own title and body entries.
      MessageBox.showMessageBox(s, s1.replace(ImportContactsTabPanel.stringTable[2], "" + Settings.IMPORT_CONTACTS_LIMIT), ImageLoader.getInstance().getTile13Image(), ImageRegistry.getInstance().getIconCell3(), (short) 0);
    }
    catch (Exception e)
    {
    }
  }
  
  private void showSendInvitationToEmailContactsOutLimitMessage()
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      LanguageManager languagemanager = LanguageManager.getInstance();
      String s1 = languagemanager.translate(ImportContactsTabPanel.stringTable[42], getApplicationKey());
      if (bitect == 0 && (s1 == null || s1.trim().length() == 0))
        s1 = ImportContactsTabPanel.stringTable[44];
      // replaceAll treats stringTable[2] as a regular expression, unlike the literal replace of
      // the other three limit messages.
      s1 = s1.replaceAll(ImportContactsTabPanel.stringTable[2], "" + Settings.EMAIL_INVITATION_LIMIT);
      
      String s = languagemanager.translate(ImportContactsTabPanel.stringTable[41], getApplicationKey());
      if (bitect == 0 && (s == null || s.trim().length() == 0))
        s = ImportContactsTabPanel.stringTable[43];
      
      // Uses icon cell 16 where the other limit messages use cell 3.
      MessageBox.showMessageBox(s, s1, ImageLoader.getInstance().getTile13Image(), ImageRegistry.getInstance().getIconCell16(), (short) 0);
    }
    catch (Exception exception1)
    {
    }
  }
  
  private void updateToolTipText()
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      closeStep:
      {
        sendStep:
        {
          // In mode 0, steps 1 to 3 set Back, Next and Cancel tips; step 4 sets a send tip on Next
          // and a close tip on Cancel; step 5 sets only the close tip; any other step sets none.
          if (bitect == 0)
          {
            switch (mCurrentICStep)
            {
              case 1:
              case 2:
              case 3:
                setBackStepToolTip(btnBack);
                setNextStepToolTip(btnNext);
                break;
              case 4:
                break sendStep;
              case 5:
                break closeStep;
              default:
                return;
            }
          }
          // Steps 1 to 3 reach this line after the switch; in other modes every line below runs in
          // turn.
          setCancelWizardToolTip(btnCancel);
          if (bitect == 0)
            return;
        }
        setSendVodWithInvitationsToolTip(btnNext);
        setCloseWizardToolTip(btnCancel);
        if (bitect == 0)
          return;
      }
      setCloseWizardToolTip(btnCancel);
    }
    catch (Exception exception)
    {
    }
  }
  
  private void setCancelWizardToolTip(MessengerButton messengerbutton)
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // In mode 0 a null or blank translation falls back to stringTable[51].
      String s = LanguageManager.getInstance().translate(ImportContactsTabPanel.stringTable[52], getApplicationKey());
      if (bitect == 0 && (s == null || s.trim().length() == 0))
        s = ImportContactsTabPanel.stringTable[51];
      messengerbutton.setToolTipText(s);
    }
    catch (Exception exception)
    {
    }
  }
  
  private void setBackStepToolTip(MessengerButton messengerbutton)
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // Back tooltip with fallback stringTable[45] in mode 0.
      String s = LanguageManager.getInstance().translate(ImportContactsTabPanel.stringTable[46], getApplicationKey());
      if (bitect == 0 && (s == null || s.trim().length() == 0))
        s = ImportContactsTabPanel.stringTable[45];
      messengerbutton.setToolTipText(s);
    }
    catch (Exception exception)
    {
    }
  }
  
  private void setNextStepToolTip(MessengerButton messengerbutton)
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // Next tooltip with fallback stringTable[26] in mode 0.
      String s = LanguageManager.getInstance().translate(ImportContactsTabPanel.stringTable[27], getApplicationKey());
      if (bitect == 0 && (s == null || s.trim().length() == 0))
        s = ImportContactsTabPanel.stringTable[26];
      messengerbutton.setToolTipText(s);
    }
    catch (Exception exception)
    {
    }
  }
  
  private void setSendVodWithInvitationsToolTip(MessengerButton messengerbutton)
  {
    int bitect = ImportContactsPanel.sMode;
    
    try
    {
      // Send tooltip used on step 4, with fallback stringTable[65] in mode 0.
      String s = LanguageManager.getInstance().translate(ImportContactsTabPanel.stringTable[66], getApplicationKey());
      if (bitect == 0 && (s == null || s.trim().length() == 0))
        s = ImportContactsTabPanel.stringTable[65];
      messengerbutton.setToolTipText(s);
    }
    catch (Exception exception)
    {
    }
  }
  
  private void setCloseWizardToolTip(MessengerButton messengerbutton)
  {
    try
    {
      // Unlike the other tooltip setters, this text is not translated; it is taken straight from
      // stringTable[54].
      messengerbutton.setToolTipText(ImportContactsTabPanel.stringTable[54]);
    }
    catch (Exception exception)
    {
    }
  }
  
  public void closeAllThreads()
  {
    try
    {
      InviteContactsPanel invitePanel = mInviteContactsPanel;
      if (ImportContactsPanel.sMode == 0)
      {
        // In mode 0 a missing invite panel, as after close, is skipped.
        if (invitePanel == null)
          return;
        invitePanel = mInviteContactsPanel;
      }
      invitePanel.closeAllThreads();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
  
  // Accessors used by the listener, thread and painting classes of this panel.
  
  static Image getTabBackground(ImportContactsTabPanel panel)
  {
    return panel.imgTabBackground;
  }
  
  static int getCurrentStep(ImportContactsTabPanel panel)
  {
    // Lets listener and painting classes read the step, with the values listed on mCurrentICStep.
    return panel.mCurrentICStep;
  }
  
  static Image getStep1Image(ImportContactsTabPanel panel)
  {
    return panel.imgStep_1;
  }
  
  static Image getStep2Image(ImportContactsTabPanel panel)
  {
    return panel.imgStep_2;
  }
  
  static Image getButtonBackground(ImportContactsTabPanel panel)
  {
    return panel.imgBtnBackground;
  }
  
  static MessengerButton getBackButton(ImportContactsTabPanel panel)
  {
    return panel.btnBack;
  }
  
  static MessengerButton getNextButton(ImportContactsTabPanel panel)
  {
    return panel.btnNext;
  }
  
  static MessengerButton getCancelButton(ImportContactsTabPanel panel)
  {
    return panel.btnCancel;
  }
  
  static void callBackClicked(ImportContactsTabPanel panel)
  {
    panel.onBackClicked();
  }
  
  static void callNextClicked(ImportContactsTabPanel panel)
  {
    panel.onNextClicked();
  }
  
  static void callFinishClicked(ImportContactsTabPanel panel)
  {
    panel.onFinishClicked();
  }
  
  static void callSkipClicked(ImportContactsTabPanel panel)
  {
    panel.onSkipClicked();
  }
  
  static boolean isFinishStep(ImportContactsTabPanel panel)
  {
    return panel.mIsFinishStep;
  }
  
  static void callResize(ImportContactsTabPanel panel)
  {
    panel.resize();
  }
  
  static void callDoneClicked(ImportContactsTabPanel panel)
  {
    panel.onDoneClicked();
  }
  
  static void callSendInvitations(ImportContactsTabPanel panel, boolean flag)
  {
    // The flag is passed through unchanged.
    panel.sendInvitationsToRecipients(flag);
  }
  
  static ChooseAccountPanel getChooseAccountPanel(ImportContactsTabPanel panel)
  {
    return panel.mChooseAccountPanel;
  }
  
  static int getRequestItemsSize(ImportContactsTabPanel panel)
  {
    return panel.mRequestItemsSize;
  }
  
  static void callUpdateCurrentStep(ImportContactsTabPanel panel, int step)
  {
    // Lets threads and callbacks move the wizard; the equal-step check in updateCurrentStep still
    // applies.
    panel.updateCurrentStep(step);
  }
  
  static void callSaveImportContactSaved(ImportContactsTabPanel panel, ArrayList list)
  {
    panel.onSaveImportContactSaved(list);
  }
  
  static void callSaveImportContactFinished(ImportContactsTabPanel panel)
  {
    panel.onSaveImportContactFinished();
  }
  
  static void callSaveImportContactError(ImportContactsTabPanel panel, byte errorCode)
  {
    panel.onSaveImportContactError(errorCode);
  }
  
  /**
   * Every label text, translation key, layout region and fallback message above is read from this
   * table by index.
   */
  private static final String stringTable[];
  static
  {
    // 71 slots, matching indexes 0 to 70 used in the methods above.
    String as[] = new String[71];
    // each entry is decoded by XOR with this five-value key
    int ai[] = new int[5];
    ai[0] = 35;
    ai[1] = 96;
    ai[2] = 87;
    ai[3] = 14;
    ai[4] = 1;
    char ac[];
    int i;
    
    ac = "".toCharArray();
    // The key index wraps with i % 5, so the five key values repeat every five characters.
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    // intern makes equal entries share one String instance.
    as[0] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[1] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[2] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[3] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[4] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[5] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[6] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[7] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[8] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[9] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[10] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[11] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[12] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[13] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[14] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[15] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[16] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[17] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[18] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[19] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[20] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[21] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[22] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[23] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[24] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[25] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[26] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[27] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[28] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[29] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[30] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[31] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[32] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[33] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[34] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[35] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[36] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[37] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[38] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[39] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[40] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[41] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[42] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[43] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[44] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[45] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[46] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[47] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[48] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[49] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[50] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[51] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[52] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[53] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[54] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[55] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[56] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[57] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[58] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[59] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[60] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[61] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[62] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[63] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[64] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[65] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[66] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[67] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[68] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[69] = (new String(ac)).intern();
    
    ac = "".toCharArray();
    for (i = 0; i < ac.length; i++)
      ac[i] = (char)(ac[i] ^ ai[i % 5]);
    as[70] = (new String(ac)).intern();
    
    // The final field is set once, after every slot is filled.
    stringTable = as;
  }
}
