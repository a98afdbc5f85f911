/*
 * Runs a single multi-step wizard frame for importing contacts. The user picks mail,
 * social-network and instant-messaging servers, then signs in to each selected server in turn; the
 * fetched contacts are merged without duplicates, and their addresses are submitted to find
 * existing users. The user then chooses users to add and contacts to invite, and finishes from a
 * summary. The step lives in mCurrentPanel: onNextClicked and onBackClicked switch on it, show the
 * matching named pane through viewPanes and set the buttons. Asynchronous results come back
 * through requestComplite and onRequestError. The Next button swaps between two action listeners,
 * tracked by mIsFinishStep. The per-run lists are shared between steps and dropped by clear() when
 * the frame is hidden.
 */
package arel;

import arel.ui.ContentViewLayout;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;
import arel.ui.Theme;
import arel.registry.Registry;

import browserlauncher.BrowserLauncher;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Implementing RequestListener lets the import thread and the submitted lookup report back through
 * requestComplite and onRequestError; isCheck satisfies CheckDialog and returns true.
 */
public class ImportContacts extends JRFrame implements RequestListener, CheckDialog
{
    private RButtonPanel buttonPanel = null;
    private JPanel _contentPane = null;
    private JPanel mBasePane = null;
    
    private ContentViewLayout viewPanes = new ContentViewLayout();

    private MessengerButton btnCancel = null;
    MessengerButton btnNext = null;
    private MessengerButton btnBack = null;
    
    /**
     * Holds one of the byte step constants below, widened to short. It selects the branch in
     * onNextClicked, onBackClicked and checkForAllowedCount. setVisibleByPanelId can store any
     * short, and ids outside 0..8 fall through to the default branches.
     */
    private short mCurrentPanel = SELECT_APPLICATION_PANEL;
    
    // Select Application Panel.
    private SelectApplicationPanel mSelectApplicationPanel = null;
    
    // Select Mail Application Panel.
    private SelectMailApplicationPanel mSelectMailApplicationPanel = null;
    
    // Select Instant Messaging Panel.
    private SelectInstantMessagingPanel mSelectInstantMessagingPanel = null;
    
    // Select Social Networks Panel.
    private SelectSocialNetworksPanel mSelectSocialNetworksPanel = null;
    
    // Access EMail Application.
    private AccessApplicationPanel mAccessApplicationPanel = null;
    
    // Inviting Contacts.
    InvitingContactsPanel mInvitingContactsPanel = null;
 
    // Adding users panel.
    private AddingUsersPanel mAddingUsersPanel = null;
    
    // Import Contacts Summary Panel.
    private SummaryPanel mSummaryPanel = null;
    
    // Maintain single instance. 
    private static ImportContacts mImportContacts = null;

    /**
     * Step identifiers. INVITING_CONTACTS_PANEL and INVITING_DATA_PANEL share one pane name, so
     * both show the same inviting panel; they differ only in which view onNextClicked and
     * onBackClicked ask that panel to display.
     */
    private static final byte SELECT_APPLICATION_PANEL = 0;
    private static final byte SELECT_EMAIL_PANEL = 1;
    private static final byte SELECT_SOCIAL_NETWORKS_PANEL = 2;
    private static final byte SELECT_INSTANT_MESSAGING_PANEL = 3;
    private static final byte ACCESS_EMAIL_APPLICATION_PANEL = 4;
    private static final byte ADDING_USERS_PANEL = 5;
    private static final byte INVITING_CONTACTS_PANEL = 6;
    private static final byte INVITING_DATA_PANEL = 7;
    private static final byte SUMMARY_PANEL = 8;

    
    /**
     * Get the single instance of import contacts dialog. 
     * @return ImportContacts
     */
    public static ImportContacts getImportContacts()
    {
        // The frame is created on the first call, and every later call returns the same instance;
        // the constructor also stores itself in mImportContacts.
        if (mImportContacts == null)
            mImportContacts = new ImportContacts();
        return mImportContacts;
    }
    

    private ImportContacts()
    {
        super(stringTable[16], stringTable[4], new Insets(0,0,0,0));
        // All construction runs inside one try block. If a step throws, the trace is printed and
        // the fields after that step stay null.
        try
        {
            setResizable(false);
            
            setFont(Theme.DEFAULT_FONT);
            setBackground(Theme.BACKGROUND_COLOR);
            // The size is fixed at 594 by 462 and, with setResizable(false), the user cannot
            // change it.
            setPreferredSize(new Dimension(594, 462));
            setSize(594, 462);
            
            setIconImage(ImageResources.getImage(ImageResources.APP_ICON));
            
            buttonPanel = new RButtonPanel(); 
            buttonPanel.setPreferredSize(new Dimension(590, 26));
            
            // One Dimension of 73 by 21 is shared by all three buttons, so they stay the same
            // size.
            Dimension size = new Dimension(73, 21);
            btnBack = new MessengerButton(stringTable[8], stringTable[1], 
                    getApplicationKey());
            btnBack.setPreferredSize(size);
            btnBack.setSize(size);
            // Each listener is given this frame. The static bridge methods at the end of the class
            // let such helpers reach the private click handlers.
            btnBack.addActionListener(new ImportContactsActionListener(this));
            btnBack.addKeyListener(new ImportContactsKeyAdapter(this));
            btnBack.addFocusListener(new ImportContactsFocusListener2(this));
            
            btnNext = new MessengerButton(stringTable[17], stringTable[6], 
                    getApplicationKey());
            btnNext.setPreferredSize(size);
            btnNext.setSize(size);
            // Both Next listeners are only stored here, not attached. setVisibleAtCenter removes
            // both and adds mNextActionListener, and each later step swap does the same
            // remove-both-then-add-one, so btnNext carries a single action listener once the frame
            // has been shown.
            mNextActionListener = new ImportContactsNextListener(this);
            mFinishActionListener = new ContactsImportListener(this);
            btnNext.addKeyListener(new ImportContactsKeyHandler(this));
            btnNext.addFocusListener(new ImportContactsFocusListener3(this));
            
            btnCancel = new MessengerButton(stringTable[10], 
                                    stringTable[3], getApplicationKey());
            btnCancel.setPreferredSize(size);
            btnCancel.setSize(size);
            btnCancel.addActionListener(new ImportContactsListener(this));
            btnCancel.addKeyListener(new ImportContactsKeyListener(this));
            btnCancel.addFocusListener(new ImportContactsFocusListener(this));
            
            // The buttons are added to the panel in the order Back, Next, Cancel.
            buttonPanel.addButton(btnBack);
            buttonPanel.addButton(btnNext);
            buttonPanel.addButton(btnCancel);
            
            _contentPane = null;
            // Every step pane is registered twice under the same name: with viewPanes.setPane and
            // with _contentPane.add. This lets viewPanes.show(_contentPane, name) switch panes by
            // that name.
            _contentPane = new JPanel();
            _contentPane.setLayout(viewPanes);
            _contentPane.setBackground(Theme.BACKGROUND_COLOR);
            
            // Add content panes to the main pane.
            mBasePane = (JPanel)getContentPane();
            setContainerBorder();
            
            mBasePane.add(_contentPane, stringTable[12]);
            mBasePane.add(buttonPanel, stringTable[2]);
            
            // The singleton field is assigned before any step panel is built, so it already refers
            // to this frame while the panels are being constructed.
            mImportContacts = this;
           
            // Select Application Panel.
            mSelectApplicationPanel = new SelectApplicationPanel(this);
            viewPanes.setPane(mSelectApplicationPanel, stringTable[14]);
            _contentPane.add(mSelectApplicationPanel, stringTable[14]);
            
            // Select Mail Application Panel.
            mSelectMailApplicationPanel = new SelectMailApplicationPanel(this);
            viewPanes.setPane(mSelectMailApplicationPanel, stringTable[15]);
            _contentPane.add(mSelectMailApplicationPanel, stringTable[15]);
            
            // Select Social Networks Panel.
            mSelectSocialNetworksPanel = new SelectSocialNetworksPanel(this);
            viewPanes.setPane(mSelectSocialNetworksPanel, stringTable[13]);
            _contentPane.add(mSelectSocialNetworksPanel, stringTable[13]);
            
            // Select Instant Messaging Panel.
            mSelectInstantMessagingPanel = new SelectInstantMessagingPanel(this);
            viewPanes.setPane(mSelectInstantMessagingPanel, stringTable[7]);
            _contentPane.add(mSelectInstantMessagingPanel, stringTable[7]);
            
            // Mail application access panel. 
            mAccessApplicationPanel = new AccessApplicationPanel(this);
            viewPanes.setPane(mAccessApplicationPanel, stringTable[5]);
            _contentPane.add(mAccessApplicationPanel, stringTable[5]);
            
            // Adding users panel.
            mAddingUsersPanel = new AddingUsersPanel(this);
            viewPanes.setPane(mAddingUsersPanel, stringTable[0]);
            _contentPane.add(mAddingUsersPanel, stringTable[0]);
            
            // Inviting Contacts panel.
            mInvitingContactsPanel = new InvitingContactsPanel(this);
            viewPanes.setPane(mInvitingContactsPanel, stringTable[11]);
            _contentPane.add(mInvitingContactsPanel, stringTable[11]);
            
            // Import Summary panel. 
            mSummaryPanel = new SummaryPanel();
            viewPanes.setPane(mSummaryPanel, stringTable[9]);
            _contentPane.add(mSummaryPanel, stringTable[9]);
            
            // The component listener is added last, after every pane exists.
            addComponentListener(new ImportContactsShownListener(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Set contact action listener.
     * @param contactActionListener
     */
    public void setContactActionListener(ContactsUpdateListener contactActionListener)
    {
        // May be null; vieContactCard checks for that and returns without doing anything.
        mContactActionListener = contactActionListener;
    }

    /**
     * Update all pannels and repaint.
     */
    protected void updateView()
    {
        try
        {
            // Repaints both areas and gives focus to Cancel. An exception is caught and ignored.
            _contentPane.repaint();
            buttonPanel.repaint();
            btnCancel.requestFocus(true);
        }
        catch(Exception ex)
        {
            
        }       
    }
    
    /**
     * Returns panel name by identifier.
     * @param id - panel identifier
     * @return panel name
     */
    private String getPanelNameById(short id)
    {
        try
        {
            // Maps a step id to its pane name. Both inviting ids return stringTable[11]. Any other
            // id, and any exception, yields the first step's name; for example, id 9 shows the
            // application-selection pane.
            switch (id)
            {
            case ImportContacts.SELECT_APPLICATION_PANEL:
                return ImportContacts.stringTable[14];
                
            case ImportContacts.SELECT_EMAIL_PANEL:
                return ImportContacts.stringTable[15];
                
            case ImportContacts.SELECT_SOCIAL_NETWORKS_PANEL:
                return ImportContacts.stringTable[13];
                
            case ImportContacts.SELECT_INSTANT_MESSAGING_PANEL:
                return ImportContacts.stringTable[7];
                
            case ImportContacts.ACCESS_EMAIL_APPLICATION_PANEL:
                return ImportContacts.stringTable[5];
                
            case ImportContacts.ADDING_USERS_PANEL:
                return ImportContacts.stringTable[0];
                
            case ImportContacts.INVITING_CONTACTS_PANEL:
                return ImportContacts.stringTable[11];
                
            case ImportContacts.INVITING_DATA_PANEL:
                return ImportContacts.stringTable[11];
                
            case ImportContacts.SUMMARY_PANEL:
                return ImportContacts.stringTable[9];
                
            default:
                return ImportContacts.stringTable[14];
            }
        }
        catch (Exception e)
        {
            return ImportContacts.stringTable[14];
        }
    }
    
    /**
     * Check that servers items is selected.
     * @return boolean - is selected server items; true or false.
     */
    private boolean isServerItemsSelected()
    {
        // Checks the mail, social-network and instant-messaging panels in that order and stops at
        // the first with a checked server. For example, with no mail server checked but one social
        // server checked, it returns true without asking the messaging panel.
        boolean isSelected = mSelectMailApplicationPanel.isCheckSelectedServers();
        
        // Will be enable after checking sn items. 
        if (!isSelected)
        {
            isSelected = mSelectSocialNetworksPanel.isCheckSelectedServers();
            
            // Will be enable after checking im items. 
            if (!isSelected)
            {
                isSelected = mSelectInstantMessagingPanel.isCheckSelectedServers();
            }
        }
        
        return isSelected;
    }
    
    /**
     * Returns list of selected EMail servers.
     * @return selected servers
     */
    public ArrayList getSelectedEMailServerList()
    {
        try
        {
            // Returns null if the panel is missing or throws; getSelectedServerList passes that
            // null to addAll.
            return mSelectMailApplicationPanel.getSelectedEMailServerList();
        }
        catch (Exception e)
        {
            return null;
        }
    }
    
    
    /**
     * Returns list of selected SN servers.
     * @return selected servers
     */
    public ArrayList getSelectedSnServerList()
    {
        try
        {
            return mSelectSocialNetworksPanel.getSelectedSNServerList();
        }
        catch (Exception e)
        {
            return null;
        }
    }
    
    
    /**
     * Returns list of selected IM servers.
     * @return selected servers
     */
    public ArrayList getSelectedImServerList()
    {
        try
        {
            return mSelectInstantMessagingPanel.getSelectedIMServerList();
        }
        catch (Exception e)
        {
            return null;
        }
    }
    
    
    /**
     * Skip current search for email items. 
     */
    public void onSkipStep()
    {
        try
        {
            // Marks the current server enabled. On the access step, onNextClicked then takes its
            // first branch and moves to the next server without importing from this one.
            if (mEMailServerCurrent != null)
                mEMailServerCurrent.setEnabled(true);
            btnNext.setEnabled(true);
        } 
        catch (Exception e) 
        {
            
        }
    }
    
    
    /**
     * Sets enabled Next button at every panel. 
     * @param enabled - button status
     */
    public void setNextButtonEnabled(boolean enabled)
    {
        // The server's enabled flag is set opposite to the button. setNextButtonEnabled(true)
        // clears the flag, so the next Next click on the access step goes to the
        // selected-or-import branches instead of the skip branch.
        if (mEMailServerCurrent != null)
        {
            mEMailServerCurrent.setEnabled(!enabled);
        }
        btnNext.setEnabled(enabled);
    }
    
    /**
     * Update status of Next button at every panel except
     * accessing application panel. This status depends on current
     * selection of services panel.  
     */
    public void setNextButtonStatus()
    {
        // Next is enabled exactly when isServerItemsSelected finds at least one checked server on
        // any of the three selection panels.
        btnNext.setEnabled(isServerItemsSelected());
    }
    
    /**
     * Back button click handler.
     */
    private void onBackClicked()
    {
        try
        {
            // Each case shows the previous pane, sets mCurrentPanel and sets both buttons.
            // Exceptions are swallowed, so a failure part way can leave the buttons as they were.
            switch (mCurrentPanel)
            {
                // On the first step there is nothing to go back to; only the button states are
                // reset.
                case SELECT_APPLICATION_PANEL:
                    btnNext.setEnabled(true);
                    btnBack.setEnabled(false);
                    break;
                    
                case SELECT_EMAIL_PANEL:
                    viewPanes.show(_contentPane, stringTable[14]);
                    mCurrentPanel = SELECT_APPLICATION_PANEL;
                    btnNext.setEnabled(true);
                    btnBack.setEnabled(false);
                    break;
                    
                case SELECT_SOCIAL_NETWORKS_PANEL:
                    viewPanes.show(_contentPane, stringTable[15]);
                    mCurrentPanel = SELECT_EMAIL_PANEL;
                    btnNext.setEnabled(true);
                    btnBack.setEnabled(true);
                    break;
                    
                case SELECT_INSTANT_MESSAGING_PANEL:
                    viewPanes.show(_contentPane, stringTable[13]);
                    mCurrentPanel = SELECT_SOCIAL_NETWORKS_PANEL;
                    btnNext.setEnabled(true);
                    btnBack.setEnabled(true);
                    break;
                
                // Returning to the adding-users step drops the chosen user ids, so they are
                // rebuilt when Next is pressed there again.
                case INVITING_CONTACTS_PANEL:
                    mOOVOOUsersIDToAdd = null;
                    viewPanes.show(_contentPane, stringTable[0]);
                    mCurrentPanel = ADDING_USERS_PANEL;
                    mAddingUsersPanel.requestFocusInWindow();
                    btnNext.setEnabled(true);
                    btnBack.setEnabled(false);
                    break;
                    
                // Leaving the invitation data view drops the chosen invite items and restores the
                // Next label and listener. Removing both listeners before adding one keeps a
                // single Next listener attached; removing a listener that is not attached has no
                // effect in Swing.
                case INVITING_DATA_PANEL:
                    mEmailItemsToInvite = null;
                    viewPanes.show(_contentPane, stringTable[11]);
                    mCurrentPanel = INVITING_CONTACTS_PANEL;
                    mInvitingContactsPanel.requestFocusInWindow();
                    mInvitingContactsPanel.showFinalEmailServersResults(mTotalEmailUsersItems);
                    
                    // Remove listeners from finish button.
                    btnNext.removeActionListener(mFinishActionListener);
                    btnNext.removeActionListener(mNextActionListener);
                    btnNext.setText(stringTable[17]);
                    btnNext.setTextKey(stringTable[6], getApplicationKey());
                    btnNext.addActionListener(mNextActionListener);
                    
                    mIsFinishStep = false;
                    btnNext.setEnabled(true);
                    // Back is enabled only when the invite type is neither 2 nor 3 and a list of
                    // user ids to add exists.
                    btnBack.setEnabled((mInviteType == 2 || mInviteType == 3 ||
                            mOOVOOUsersIDToAdd == null) ? false : true);
                    break;
                    
                case SUMMARY_PANEL:
                    // A non-empty invite selection returns to the invitation data view; otherwise
                    // the inviting contacts list is shown again.
                    if (mEmailItemsToInvite != null && mEmailItemsToInvite.size() != 0)
                    {
                        viewPanes.show(_contentPane, stringTable[11]);
                        mCurrentPanel = INVITING_DATA_PANEL;
                        Contact currentContact = ContactRegistry.getInstance().getCurrentContact();
                        // With no current contact, an empty nickname is passed to the panel.
                        String userName = (currentContact == null) ? "" : currentContact.getNickname();
                        mInvitingContactsPanel.showInvitingDataPanel(userName, isEmailServerParticipant(), isOnlyIMServerParticipant(), mInviteType);
                        
                        // Replace actionLisreners.
                        if (mInviteType == 2 || mInviteType == 3)
                        {
                            btnNext.removeActionListener(mNextActionListener);
                            btnNext.removeActionListener(mFinishActionListener);
                            btnNext.setText(stringTable[19]);
                            btnNext.setTextKey(stringTable[18], getApplicationKey());
                            btnNext.addActionListener(mFinishActionListener);
                            mIsFinishStep = true;
                        }
                        else
                        {
                            btnNext.setEnabled(true);
                        }
                        
                        btnBack.setEnabled(true);
                    }
                    else
                    {
                        viewPanes.show(_contentPane, stringTable[11]);
                        mCurrentPanel = INVITING_CONTACTS_PANEL;
                        mInvitingContactsPanel.requestFocusInWindow();
                        mInvitingContactsPanel.showFinalEmailServersResults(mTotalEmailUsersItems);
                        btnNext.setEnabled(true);
                        btnBack.setEnabled((mInviteType == 2 || mInviteType == 3 ||
                                mOOVOOUsersIDToAdd == null) ? false : true);
                    }
    
                    // Remove listeners from finish button.
                    btnNext.removeActionListener(mFinishActionListener);
                    btnNext.removeActionListener(mNextActionListener);
                    btnNext.setText(stringTable[17]);
                    btnNext.setTextKey(stringTable[6], getApplicationKey());
                    btnNext.addActionListener(mNextActionListener);
                    
                    mIsFinishStep = false;
                    btnNext.setEnabled(true);
                    break;
                    
                default:
                    break;
            }
        }
        catch (Exception e) {}
    }
    
    /**
     * Cancel button click handler. 
     */
    private void onCancelClicked()
    {
        try
        {
            // Cancel shares the close path, so it clears the invite selection and hides the frame.
            onCloseClick();
        }
        catch(Exception ex)
        {
         
        }
    }
    
    /**
     * Returns current invite type.
     * @return current invite type
     */
    public short getInviteType()
    {
        return mInviteType;
    }
    
    
    /**
     * Returns next e-mail server in list or null.
     * @param server - indicates current server
     * @return next server
     */
    private EmailRequestItem2 getNext(EmailRequestItem2 server)
    {
        // Steps through mServerListArr by position. For [a, b, c], b yields c and c yields null
        // because index 2 is not below size - 1 = 2. A server not in the list gives index -1, so
        // the first element is returned when the list is non-empty.
        int index = mServerListArr.indexOf(server);
        if (index < mServerListArr.size() - 1)
            return (EmailRequestItem2) mServerListArr.get(index + 1);
        
        return null;
    }
    
    
    /**
     * Shows warning message when count of allowed emails out of limit.
     */
    private void showAllowedUnknownOutLimitMessage()
    {
        try
        {
            // A translation that is null or blank falls back to the default string. The
            // placeholder stringTable[23] is replaced literally with MAX_UNKNOWN_USERS.
            String title = mLangAppServer.translate(stringTable[4], getApplicationKey());
            title = title == null || title.trim().length() == 0 ? stringTable[16] : title;
            String message = mLangAppServer.translate(stringTable[24], getApplicationKey());
            message = message == null || message.trim().length() == 0 ? stringTable[22] : message;
            
            message = message.replace(stringTable[23], AppConfig2.MAX_UNKNOWN_USERS + "");
            
            MessageBox.showMessageBox(title, message, ImageLoader.getInstance().getTile13Image(),
                    ImageRegistry.getInstance().getIconCell3(), (short) 0);
        }
        catch (Exception e)
        {
        }
    }
    
    
    /**
     * Shows warning message when count of allowed roster users out of limit.
     */
    private void showAllowedRosterUsersOutLimitMessage()
    {
        try
        {
            // Same as the unknown-users message, but uses the roster text pair and inserts
            // MAX_ROSTER_USERS.
            String title = mLangAppServer.translate(stringTable[4], getApplicationKey());
            title = title == null || title.trim().length() == 0 ? stringTable[16] : title;
            String message = mLangAppServer.translate(stringTable[29], getApplicationKey());
            message = message == null || message.trim().length() == 0 ? stringTable[30] : message;
            
            message = message.replace(stringTable[23], AppConfig2.MAX_ROSTER_USERS + "");
            
            MessageBox.showMessageBox(title, message, ImageLoader.getInstance().getTile13Image(),
                    ImageRegistry.getInstance().getIconCell3(), (short) 0);
        }
        catch (Exception e)
        {
        }
    }
    

    /* (non-Javadoc)
     * @see arel.ui.JRFrame#onHelpClicked()
     */
    @Override
    public void onHelpClicked()
    {
        try {
            // Opens the help address from the registry in the system browser; any failure is
            // ignored.
            BrowserLauncher.openURL(Registry.getRegistry().getImportContactsHelpURL());
        }
        catch (Exception e)
        {
            
        }
    }
    
    
    /**
     * Handles clicks on finish button. 
     */
    private void onFinishClicked()
    {
        try
        {
            // The limits are checked only when there are user ids to add. For example, with 95
            // unknown users, 10 to add and a limit of 100, the sum 105 exceeds the limit, so the
            // message is shown and the frame closes without starting the task.
            if (mOOVOOUsersIDToAdd != null && !mOOVOOUsersIDToAdd.isEmpty())
            {
                // Check for maximum allowed counts.
                ContactRegistry registry = ContactRegistry.getInstance();
                int oovooCount = registry.getUnknownUsersCount();
                int rosterCount = registry.getRosterUsersCount();
                    
                if (oovooCount + mOOVOOUsersIDToAdd.size() > AppConfig2.MAX_UNKNOWN_USERS)
                {
                    showAllowedUnknownOutLimitMessage();
                    onCloseClick();
                    return;
                }
                // The same count of new ids is added to the roster count and checked against the
                // roster limit.
                if (rosterCount + mOOVOOUsersIDToAdd.size() > AppConfig2.MAX_ROSTER_USERS)
                {
                    showAllowedRosterUsersOutLimitMessage();
                    onCloseClick();
                    return;
                }
            }
            
            // Adding contacts to DB task.
            ImportContactsTask task = new ImportContactsTask(this, stringTable[20], this);
            task.start();
        }
        catch (Exception e)
        {
            // Close dialog.
            onCloseClick();
        }
    }

    /**
     * Next button click handler.
     */
    public void onNextClicked()
    {
        try
        {
            // Each case moves the wizard one step forward, unless a count check fails. The access
            // step may stay where it is while results for the current server are pending.
            switch (mCurrentPanel)
            {
                case SELECT_APPLICATION_PANEL:
                    viewPanes.show(_contentPane, stringTable[15]);
                    mCurrentPanel = SELECT_EMAIL_PANEL;
                    btnNext.setEnabled(true);
                    btnBack.setEnabled(true);
                    // Set only when leaving the first step through Next; setVisibleAtCenter resets
                    // it to false on every show or hide.
                    mIsFromFindFriendsMenu = true;
                    break;
                    
                case SELECT_EMAIL_PANEL:
                    viewPanes.show(_contentPane, stringTable[13]);
                    mCurrentPanel = SELECT_SOCIAL_NETWORKS_PANEL;
                    btnNext.setEnabled(true);
                    btnBack.setEnabled(true);
                    break;
                    
                case SELECT_SOCIAL_NETWORKS_PANEL:
                    // Invite type 2 skips the messaging selection step and goes straight to the
                    // access step, using the combined server list.
                    if (mInviteType == 2)
                    {
                        // Expects at least one selected server; with an empty list, get(0) throws
                        // and the outer catch prints the trace.
                        mServerListArr = getSelectedServerList();
                        btnCancel.setFocusable(false);
                        btnCancel.setSelected(false);
                        btnNext.setEnabled(false);
                        btnBack.setEnabled(false);
                        
                        // Get current server and show server info on the accessing panel.
                        mEMailServerCurrent = (EmailRequestItem2) mServerListArr.get(0);
                        mAccessApplicationPanel.showEMailServerInfo(mEMailServerCurrent);
                        viewPanes.show(_contentPane, stringTable[5]);
                        mCurrentPanel = ACCESS_EMAIL_APPLICATION_PANEL;
                        mAccessApplicationPanel.requestFocusInWindow();
                        break;
                    }
                    viewPanes.show(_contentPane, stringTable[7]);
                    mCurrentPanel = SELECT_INSTANT_MESSAGING_PANEL;
                    // Next on the messaging step is enabled only if some server is checked on any
                    // of the three selection panels.
                    if (isServerItemsSelected())
                    {
                        btnNext.setEnabled(true);
                    }
                    else
                    {
                        btnNext.setEnabled(false);
                    }
                    btnBack.setEnabled(true);
                    break;

                case SELECT_INSTANT_MESSAGING_PANEL:
                    // Builds the combined list in mail, social, messaging order and starts at its
                    // first server. Both navigation buttons stay disabled until that server's
                    // request completes.
                    mServerListArr = getSelectedServerList();
                    btnCancel.setFocusable(false);
                    btnCancel.setSelected(false);
                    btnNext.setEnabled(false);
                    btnBack.setEnabled(false);
                    
                    // Get current server and show server info on the accessing panel.
                    mEMailServerCurrent = (EmailRequestItem2) mServerListArr.get(0);
                    mAccessApplicationPanel.showEMailServerInfo(mEMailServerCurrent);
                    viewPanes.show(_contentPane, stringTable[5]);
                    mCurrentPanel = ACCESS_EMAIL_APPLICATION_PANEL;
                    mAccessApplicationPanel.requestFocusInWindow();
                    break;

                // Three branches depend on the current server's flags. Enabled means skipped,
                // through onSkipStep or setNextButtonEnabled(false). Selected means
                // requestComplite already merged its contacts. Neither means the import has not
                // run yet.
                case ACCESS_EMAIL_APPLICATION_PANEL:
                    if (mEMailServerCurrent.isEnabled())
                    {
                        // If another server remains, it is shown and the buttons stay disabled
                        // until its result arrives; otherwise the collected contacts decide the
                        // next step.
                        mEMailServerCurrent = getNext(mEMailServerCurrent);
                        if (mEMailServerCurrent != null)
                        {
                            mAccessApplicationPanel.showEMailServerInfo(mEMailServerCurrent);
                            btnNext.setEnabled(false);
                            btnBack.setEnabled(false);
                            break;
                        }
                            
                        // All servers were checked and no items were found.
                        if (mTotalEmailUsersItems == null || mTotalEmailUsersItems.size() == 0)
                        {
                            mOOVOOUsersIDToAdd = null;
                            mEmailItemsToInvite = null;
                            viewPanes.show(_contentPane, stringTable[9]);
                            mCurrentPanel = SUMMARY_PANEL;
                            mSummaryPanel.showImportContactsSummary(mOOVOOUsersIDToAdd, 
                                mEmailItemsToInvite, mInviteType);
                            
                            // Replace actionLisreners.
                            btnNext.removeActionListener(mNextActionListener);
                            btnNext.removeActionListener(mFinishActionListener);
                            btnNext.setText(stringTable[19]);
                            btnNext.setTextKey(stringTable[18], getApplicationKey());
                            btnNext.addActionListener(mFinishActionListener);
                            mIsFinishStep = true;
                            btnNext.setEnabled(true);
                            btnBack.setEnabled(false);
                            break;
                        }
                        
                        // When the collected items contain email addresses, they are submitted for
                        // lookup; the reply arrives in requestComplite as a Request and moves the
                        // wizard to the adding-users pane.
                        if (EmailRequestItem2.hasEmails(mTotalEmailUsersItems))
                        {
                            // Change panel.
                            viewPanes.show(_contentPane, stringTable[0]);
                            mCurrentPanel = ADDING_USERS_PANEL;
                            mAddingUsersPanel.requestFocusInWindow();
                            mAddingUsersPanel.showSearchUsersProcess();
                            btnNext.setEnabled(false);
                            btnBack.setEnabled(false);
                            
                            // Start users verification.
                            EmailRequestItem2.submitEmails(mTotalEmailUsersItems, this);
                            break;
                        }
                        // Change panel.
                        viewPanes.show(_contentPane, stringTable[11]);
                        mCurrentPanel = INVITING_CONTACTS_PANEL;
                        mInvitingContactsPanel.requestFocusInWindow();
                        
                        mInvitingContactsPanel.showFinalEmailServersResults(mTotalEmailUsersItems);
                        btnNext.setEnabled(true);
                        btnBack.setEnabled((mInviteType == 2 || mInviteType == 3) ? false : true);
                        break;
                    }
                    
                    if (mEMailServerCurrent.isSelected())
                    {
                        // The selected flag is cleared before moving on, so a server's merged
                        // results are not treated as pending again.
                        mEMailServerCurrent.setSelected(false);
                        mEMailServerCurrent = getNext(mEMailServerCurrent);
                        if (mEMailServerCurrent != null)
                        {
                            mAccessApplicationPanel.showEMailServerInfo(mEMailServerCurrent);
                            btnNext.setEnabled(false);
                            btnBack.setEnabled(false);
                            break;
                        }
                        
                        // All servers were checked and no items were found.
                        if (mTotalEmailUsersItems == null || mTotalEmailUsersItems.size() == 0)
                        {
                            // In this branch an empty result shows the adding-users pane with a
                            // not-found count of 0, not the summary, and switches Next to Finish.
                            viewPanes.show(_contentPane, stringTable[0]);
                            mCurrentPanel = ADDING_USERS_PANEL;
                            mAddingUsersPanel.requestFocusInWindow();
                            
                            // Show that `no result`.
                            mAddingUsersPanel.showNotFoundUsers(0);
                            
                            // Replace actionLisreners.
                            btnNext.removeActionListener(mNextActionListener);
                            btnNext.removeActionListener(mFinishActionListener);
                            btnNext.setText(stringTable[19]);
                            btnNext.setTextKey(stringTable[18], getApplicationKey());
                            btnNext.addActionListener(mFinishActionListener);
                            mIsFinishStep = true;
                            btnNext.setEnabled(true);
                            btnBack.setEnabled(false);
                            break;
                        }
                        
                        if (EmailRequestItem2.hasEmails(mTotalEmailUsersItems))
                        {
                            // Change panel.
                            viewPanes.show(_contentPane, stringTable[0]);
                            mCurrentPanel = ADDING_USERS_PANEL;
                            mAddingUsersPanel.requestFocusInWindow();
                            mAddingUsersPanel.showSearchUsersProcess();
                            btnNext.setEnabled(false);
                            btnBack.setEnabled(false);
                            
                            // Start users verification.
                            EmailRequestItem2.submitEmails(mTotalEmailUsersItems, this);
                            break;
                        }
                        // Change panel.
                        viewPanes.show(_contentPane, stringTable[11]);
                        mCurrentPanel = INVITING_CONTACTS_PANEL;
                        mInvitingContactsPanel.requestFocusInWindow();
                        
                        mInvitingContactsPanel.showFinalEmailServersResults(mTotalEmailUsersItems);
                        btnNext.setEnabled(true);
                        btnBack.setEnabled((mInviteType == 2 || mInviteType == 3 ||
                                mOOVOOUsersIDToAdd == null) ? false : true);
                        break;
                    }
                    
                    // Neither flag is set, so this frame becomes the server's listener and the
                    // import thread runs; it reports through requestComplite or onRequestError,
                    // which re-enable Next.
                    mEMailServerCurrent.setListener(this);
                    new ContactsImportThread(this).start();
                    break;
                    
                case ADDING_USERS_PANEL:
                    ArrayList selected = mAddingUsersPanel.getSelectedItems();
                    // If the selection exceeds the roster or unknown-user room, a message is shown
                    // and the wizard stays on this step.
                    if (!checkForAllowedCount(selected))
                        break;
                    
                    // Create list if null.
                    if (selected != null)
                    {
                        // The id list is reset only when a selection exists. A null selection
                        // keeps whatever ids an earlier pass stored.
                        if (mOOVOOUsersIDToAdd == null)
                        {
                            mOOVOOUsersIDToAdd = new ArrayList();
                        }
                        else
                        {
                            mOOVOOUsersIDToAdd.clear();
                        }
                    }
                    
                    if (selected != null && selected.size() > 0)
                    {
                        for (int i = 0; i < selected.size(); i++)
                        {
                            EmailRequestItem item = (EmailRequestItem) selected.get(i);
                            // Items without a uid are skipped, so the id list can be shorter than
                            // the selection.
                            if (item.mUid != null)
                                mOOVOOUsersIDToAdd.add(item.mUid);
                        }
                    }
                    
                    // Change panel.
                    mEmailItemsToInvite = null;
                    // The invite selection is dropped before the inviting list is shown, so that
                    // step starts with no stored choice.
                    viewPanes.show(_contentPane, stringTable[11]);
                    mCurrentPanel = INVITING_CONTACTS_PANEL;
                    mInvitingContactsPanel.requestFocusInWindow();
                    mInvitingContactsPanel.showFinalEmailServersResults(mTotalEmailUsersItems);                        
                    
                    btnNext.setEnabled(true);
                    btnBack.setEnabled(true);
                    break;
                    
                case INVITING_CONTACTS_PANEL:
                    // The selection is read from the panel and stored before the count check, so
                    // it stays stored even when the check keeps the wizard here.
                    mEmailItemsToInvite = mInvitingContactsPanel.getSelectedItems();
                    
                    if (!checkForAllowedCount(mEmailItemsToInvite))
                        break;
                    
                    // Inviting data is empty.
                    if (mEmailItemsToInvite == null || mEmailItemsToInvite.size() == 0)
                    {
                        // Change panel.
                        viewPanes.show(_contentPane, stringTable[9]);
                        mCurrentPanel = SUMMARY_PANEL;
                        mSummaryPanel.showImportContactsSummary(mOOVOOUsersIDToAdd, 
                            mEmailItemsToInvite, mInviteType);
                        
                        // Replace actionLisreners.
                        btnNext.removeActionListener(mNextActionListener);
                        btnNext.removeActionListener(mFinishActionListener);
                        btnNext.setText(stringTable[19]);
                        btnNext.setTextKey(stringTable[18], getApplicationKey());
                        btnNext.addActionListener(mFinishActionListener);
                        mIsFinishStep = true;
                    }
                    else
                    {
                        // Change panel.
                        viewPanes.show(_contentPane, stringTable[11]);
                    
                        mCurrentPanel = INVITING_DATA_PANEL;
                        Contact currentContact = ContactRegistry.getInstance().getCurrentContact();
                        String userName = (currentContact == null) ? "" : currentContact.getNickname();
                        mInvitingContactsPanel.showInvitingDataPanel(userName, isEmailServerParticipant(), isOnlyIMServerParticipant(), mInviteType);
                        
                        // Replace actionLisreners.
                        if (mInviteType == 2 || mInviteType == 3)
                        {
                            btnNext.removeActionListener(mNextActionListener);
                            btnNext.removeActionListener(mFinishActionListener);
                            btnNext.setText(stringTable[19]);
                            btnNext.setTextKey(stringTable[18], getApplicationKey());
                            btnNext.addActionListener(mFinishActionListener);
                            mIsFinishStep = true;
                        }
                    }
                    
                    btnNext.setEnabled(true);
                    btnBack.setEnabled(true);
                    break;

                case INVITING_DATA_PANEL:
                    // The last forward step: the summary shows the users to add and the items to
                    // invite, and Next becomes Finish.
                    viewPanes.show(_contentPane, stringTable[9]);
                    mCurrentPanel = SUMMARY_PANEL;
                    mSummaryPanel.showImportContactsSummary(mOOVOOUsersIDToAdd, 
                        mEmailItemsToInvite, mInviteType);
                    
                    // Replace actionLisreners.
                    btnNext.removeActionListener(mNextActionListener);
                    btnNext.removeActionListener(mFinishActionListener);
                    btnNext.setText(stringTable[19]);
                    btnNext.setTextKey(stringTable[18], getApplicationKey());
                    btnNext.addActionListener(mFinishActionListener);
                    mIsFinishStep = true;
                    
                    btnNext.setEnabled(true);
                    btnBack.setEnabled(true);
                    break;
                    
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    
    private boolean isEmailServerParticipant()
    {
        try
        {
            // Returns true if any invite item is classified as type 1. Null, an empty list or any
            // exception gives false.
            if (mEmailItemsToInvite == null || mEmailItemsToInvite.size() <= 0)
                return false;
            
            for (int i = 0; i < mEmailItemsToInvite.size(); i++)
            {
                EmailRequestItem item = (EmailRequestItem) mEmailItemsToInvite.get(i);
                byte type = ServeTypeFormatter.classify(item.mServeType);
                // 1 - e-mail service.
                if (type == 1)
                    return true;
            }
        }
        catch (Exception e)
        {
            return false;
        }
                    
        return false;
    }

    
    private boolean isOnlyIMServerParticipant()
    {
        boolean isIM = true;
        try
        {
            // A null or empty list returns true, because no item breaks the rule. For items
            // classified [3, 3, 1], the loop stops at the third and returns false. An exception
            // keeps the value reached so far.
            if (mEmailItemsToInvite == null || mEmailItemsToInvite.size() <= 0)
                return isIM;
                    
            for (int i = 0; i < mEmailItemsToInvite.size(); i++)
            {
                EmailRequestItem item = (EmailRequestItem) mEmailItemsToInvite.get(i);
                // 3 - instant messenger service.
                if (ServeTypeFormatter.classify(item.mServeType) != 3)
                {
                    isIM = false;
                    break;
                }
            }
        }
        catch (Exception e)
        {
        }
                
        return isIM;
    }

    
    
    private ArrayList getSelectedServerList()
    {
        // Concatenates the mail, social and messaging selections in that order. If one getter
        // returns null, addAll throws and the catch returns what was added before it.
        ArrayList list = new ArrayList();
        
        try
        {
            list.addAll(getSelectedEMailServerList());
            list.addAll(getSelectedSnServerList());
            list.addAll(getSelectedImServerList());

        }
        catch (Exception ex)
        {   
        }
            
        return list;
    }
    
    
    /**
     * Checks for list size maximum count in such list.
     * @param selected - selected users
     */
    private boolean checkForAllowedCount(ArrayList selected)
    {
        try
        {
            // A null selection counts as allowed. Any exception also ends in true.
            if (selected == null)
                return true;            
            switch (mCurrentPanel)
            {
            case ADDING_USERS_PANEL:
                // Checks for max value.
                int count = ContactRegistry.getInstance().getRosterUsersCount() + selected.size();
                if (count > AppConfig2.MAX_ROSTER_USERS)
                {                
                    showAllowedRosterUsersOutLimitMessage();
                    return false;
                }
                
                // allowed values.
                int oovoos = AppConfig2.MAX_UNKNOWN_USERS;
                int currentOvoos = ContactRegistry.getInstance().getUnknownUsersCount();
                
                int rosters = AppConfig2.MAX_ROSTER_USERS;
                int currentRosters = ContactRegistry.getInstance().getRosterUsersCount();
                
                // The selection must also fit the smaller of the two remaining capacities. With a
                // roster limit of 50 and 45 used (5 left), an unknown limit of 20 and 18 used (2
                // left), selecting 3 passes the roster check (48) but fails here. Any selection
                // larger than the roster room was already rejected above, so this check fails only
                // on the unknown-users room.
                int min = Math.min(rosters - currentRosters, oovoos - 
                        currentOvoos);
                
                if (selected.size() > min)
                {                       
                    showAllowedUnknownOutLimitMessage();
                    return false;
                }
                break;
                
            case INVITING_CONTACTS_PANEL:
                // A selection larger than MAX_EMAIL_USERS is rejected. This title uses replaceAll,
                // so stringTable[23] is read as a regular expression, unlike the literal replace
                // in the other messages.
                if (selected.size() > AppConfig2.MAX_EMAIL_USERS)
                {
                    String title = mLangAppServer.translate(stringTable[26], getApplicationKey());
                    title = title == null || title.trim().length() == 0 ? stringTable[25] : title;
                    title = title.replaceAll(stringTable[23], AppConfig2.MAX_EMAIL_USERS + "");
                    
                    String message = mLangAppServer.translate(stringTable[27], getApplicationKey());
                    message = message == null || message.trim().length() == 0 ? stringTable[28] : message;
                    
                    MessageBox.showMessageBox(this, message, title, getIconImage(), ImageRegistry.getInstance().getIconCell16(), (short) 0);

                    return false;
                }
                break;
                
            default:
                break;                
            }
        }
        catch (Exception e)
        {
        }
        
        return true;
    }
    
    
    /**
     * Cancel button click handler.
     */
    @Override
    public void onCloseClick()
    {
        try
        {
            // The invite list is emptied before it is dropped, so any other holder of the same
            // list object sees it empty as well.
            if (mEmailItemsToInvite != null)
            {
                mEmailItemsToInvite.clear();
                mEmailItemsToInvite = null;
            }
            
            // The cursor is captured the first time one of these paths runs and reused as the
            // default afterwards.
            if (mDefaultCursor == null)
                mDefaultCursor = getCursor();
            setCursor(mDefaultCursor);
            // This goes through the overridden setVisible and on to setVisibleAtCenter(false),
            // which calls clear().
            setVisible(false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    
    /* (non-Javadoc)
     * @see arel.ui.JRFrame#applyLanguage()
     */
    @Override
    public void applyLanguage()
    {
        try
        {
        // Passes the language to the frame, the button row and every step pane. The null checks
        // cover panes never created because construction stopped early.
        super.applyLanguage();
        
        buttonPanel.applyLanguage();
        
        if (mSelectApplicationPanel != null)
            mSelectApplicationPanel.applyLanguage();
        
        if (mSelectMailApplicationPanel != null)
            mSelectMailApplicationPanel.applyLanguage();
        
        if (mSelectSocialNetworksPanel != null)
            mSelectSocialNetworksPanel.applyLanguage();
        
        if (mSelectInstantMessagingPanel != null)
            mSelectInstantMessagingPanel.applyLanguage();
        
        if (mAccessApplicationPanel != null)
            mAccessApplicationPanel.applyLanguage();
        
        if ( mInvitingContactsPanel != null)
            mInvitingContactsPanel.applyLanguage();
        
        if ( mAddingUsersPanel != null)
            mAddingUsersPanel.applyLanguage();
        
        if ( mSummaryPanel != null)
            mSummaryPanel.applyLanguage();
        }
        catch (Exception e)
        {
           
        }
    }
    
    
    /* (non-Javadoc)
     * @see arel.ui.JRFrame#getApplicationKey()
     */
    @Override
    public String getApplicationKey()
    {
        // The same key is passed to every MessengerButton, every translate call and the import
        // task.
        return stringTable[20];
    }
    
    
    /* (non-Javadoc)
     * @see java.awt.Window#setVisible(boolean)
     */
    @Override
    public void setVisible(boolean visible)
    {
        try
        {
        // After the frame is shown, the invite list is reset to all contacts selected and the
        // wizard returns to the first step with invite type 4; hiding returns before these steps.
        setVisibleAtCenter(visible);
        if (!visible)
            return;
        mInvitingContactsPanel.updateSelectedAllContact(true);
        viewPanes.show(_contentPane, stringTable[14]);
        mCurrentPanel = SELECT_APPLICATION_PANEL;
        mInviteType = 4;
        }
        catch (Exception e)
        {
           
        }
    }
    
    
    /**
     * Sets visible dialog and set specified panel.
     * @param visible - visibility
     * @param id - panel id
     * @param inviteType - invite type
     */
    public void setVisibleByPanelId(boolean visible, short id, short inviteType)
    {
        try
        {
        // setVisibleAtCenter sets the invite type to 4 when showing, so the given type must be
        // assigned after it, as here. The wizard then jumps to the given step with both buttons
        // disabled.
        setVisibleAtCenter(visible);
        mInviteType = inviteType;
        String panelName = getPanelNameById(id);
        viewPanes.show(_contentPane, panelName);
        mCurrentPanel = id;
        btnNext.setEnabled(false);
        btnBack.setEnabled(false);
        }
        catch (Exception e)
        {
            
        }
    }
    
    /* (non-Javadoc)
     * @see arel.ui.JRFrame#setVisibleAtCenter(boolean)
     */
    @Override
    public void setVisibleAtCenter(boolean visible)
    {
        try
        {
        // Showing resets the cursor, reloads the three server lists into their panels, puts the
        // buttons back in first-step state and re-initialises the inviting and adding panes.
        // Hiding calls clear() instead.
        if (visible)
        {
            if (mDefaultCursor == null)
                mDefaultCursor = getCursor();
            setCursor(mDefaultCursor);

            ImportContactsPanel.initData();

            mSelectApplicationPanel.updateViewPanel();
            
            EmailRequestItem2[] emailServers = EmailRequestItem2.getEmailServers();
            mSelectMailApplicationPanel.setEMailServerList(emailServers);
            mSelectMailApplicationPanel.updateViewPanel();            

            EmailRequestItem2[] SNServer = EmailRequestItem2.getSnServers();
            mSelectSocialNetworksPanel.setSNServerList(SNServer);
            mSelectSocialNetworksPanel.updateViewPanel();

            EmailRequestItem2[] IMServer = EmailRequestItem2.getImServers();
            mSelectInstantMessagingPanel.setIMServerList(IMServer);        
            mSelectInstantMessagingPanel.updateViewPanel();

            btnBack.setEnabled(false);
            
            btnNext.setEnabled(true);
            btnCancel.requestFocus(true);
            btnNext.removeActionListener(mFinishActionListener);
            btnNext.setText(stringTable[17]);
            btnNext.setTextKey(stringTable[6], getApplicationKey());
            btnNext.removeActionListener(mFinishActionListener);
            // Removing both listeners before adding the Next one keeps a single Next listener on
            // btnNext, whatever step the previous run ended on.
            btnNext.removeActionListener(mNextActionListener);
            btnNext.addActionListener(mNextActionListener);
            mIsFinishStep =false;
            mInviteType = 4;
            mInvitingContactsPanel.initView();
            mAddingUsersPanel.initView();
        }
            else
            {
                clear();
            }
            
            // Both showing and hiding reset this flag before the frame's own visibility change
            // runs.
            mIsFromFindFriendsMenu = false;
        super.setVisibleAtCenter(visible);
        } catch (Exception e) {}
    }
    
    
    public void requestComplite(Response response)
    {
        try
        {
        // A response that is an AbstractEmailRequest is handled as a server fetch; otherwise a
        // Request is handled as the address lookup. The email type is tested first.
        if (response instanceof AbstractEmailRequest)
        {
            AbstractEmailRequest request = (AbstractEmailRequest) response;
            if (!request.hasFailed())
            {
                // A successful response flagged isNextPage shows the sign-in failure view for the
                // current server and re-enables Next, without merging anything.
                if (request.isNextPage())
                {
                    mAccessApplicationPanel.showEmailAndOrPasswordFailed(
                            mEMailServerCurrent);
                    btnNext.setEnabled(true);
                }
                else
                {
                    if (request.hasRequests())
                    {
                        // Fetched items are merged into the running total, compared by uid or by
                        // email depending on isUseSsl.
                        addToTotal(request.getRequestItems(), request.isUseSsl());
                    }
                    
                    mAccessApplicationPanel.showEmailServerResults(mEMailServerCurrent,
                        (request.hasRequests()) ? request.getRequestItems().size() : 0);
                    btnNext.setEnabled(true);
                    // Marking the server selected sends the next Next click through the second
                    // access branch, which advances to the following server.
                    mEMailServerCurrent.setSelected(true);
                }
            }
            else
            {
                // Failed to getting contacts
                mAccessApplicationPanel.showEmailSearchFailed(
                        mEMailServerCurrent, request.getErrorMessage());
                btnNext.setEnabled(true);
            }
        }
        else if (response instanceof Request)
        {
            Request request = (Request) response;
            if (!request.hasFailed())
            {
                // Change panel.
                viewPanes.show(_contentPane, stringTable[0]);
                // A successful lookup always lands on the adding-users pane, whether or not users
                // were found.
                mCurrentPanel = ADDING_USERS_PANEL;
                mAddingUsersPanel.requestFocusInWindow();
                
                if (request.hasUsers())
                {
                    // Mark found users.
                    markAs_ooVooUsers(request.getUsers());
                    mTotalOOVOOUsersItems = request.getUsers();
                    mAddingUsersPanel.showUsers(mTotalOOVOOUsersItems);
                }
                else
                {
                    // The not-found view is given the number of collected contacts, or 0 when none
                    // were collected.
                    mAddingUsersPanel.showNotFoundUsers((mTotalEmailUsersItems == null) ?
                        0 : mTotalEmailUsersItems.size());
                    
                    // Show that `no result` when total email users is empty.
                    if (mTotalEmailUsersItems == null || mTotalEmailUsersItems.size() == 0)
                    {
                        // Replace actionLisreners.
                        btnBack.setEnabled(false);
                        btnNext.removeActionListener(mNextActionListener);
                        btnNext.removeActionListener(mFinishActionListener);
                        btnNext.setText(stringTable[19]);
                        btnNext.setTextKey(stringTable[18], getApplicationKey());
                        btnNext.addActionListener(mFinishActionListener);
                        mIsFinishStep = true;
                    }
                }
                btnNext.setEnabled(true);
            }
            else
            {
                // Failed to getting contacts
                mAddingUsersPanel.showNotFoundUsers((mTotalEmailUsersItems == null) ?
                    0 : mTotalEmailUsersItems.size());
                btnNext.setEnabled(true);
            }
        }
        }
        catch (Exception e)
        {
           
        }
    }
    
    
    public void onRequestError(Response response, Exception exception)
    {
        try
        {
            // Next is disabled first. It is enabled again only on the email-request path; other
            // response types leave it disabled.
            btnNext.setEnabled(false);
            
            // A null response is treated like a failed server fetch and reported against the
            // current server.
            if (response == null || response instanceof AbstractEmailRequest)
            {
                // Failed to getting contacts
                mAccessApplicationPanel.showEmailSearchFailed(mEMailServerCurrent,
                    exception.getLocalizedMessage());
                btnNext.setEnabled(true);
                return;
            }
            else if (!(response instanceof Request))
            {
                return;
            }
            
            // Show `no result`.
            viewPanes.show(_contentPane, stringTable[11]);
            mCurrentPanel = INVITING_CONTACTS_PANEL;
            mInvitingContactsPanel.requestFocusInWindow();
            mInvitingContactsPanel.showFinalEmailServersResults(mTotalEmailUsersItems);
        }
        catch (Exception e)
        {

        }
    }
    
    
    /**
     * Check for items with repeating uids in the list.
     * @param items - all response items 
     */
    private void checkListForRepeatingItemsBuUid(ArrayList items)
    {
        try
        {
            // Removes items with the same uid within one response, in place. The outer index walks
            // from the end and removes matching earlier items. For [x(uid u, name "Ann"), y(uid u,
            // name u)], x is removed and y takes the name "Ann", because y's name equals its uid.
            // An item whose name is non-blank and differs from its uid keeps it.
            if (items.size() == 1)
                return;
                
            for (int i = items.size() - 1; i > 0; i--)
            {
                EmailRequestItem itemA = (EmailRequestItem) items.get(i);
                // A null uid is compared as an empty string; earlier items with a null uid are
                // skipped, not matched.
                String uidA = (itemA.mUid == null) ? "" : itemA.mUid;
                
                for (int y = i - 1; y >= 0; y--)
                {
                    EmailRequestItem itemB = (EmailRequestItem) items.get(y);
                    if (itemB.mUid == null)
                        continue;
                    
                    int cpmResult = uidA.compareTo(itemB.mUid);
                    if ( cpmResult == 0 )
                    {
                        // The earlier duplicate is removed before the name rule is checked, so the
                        // continue below does not keep it in the list.
                        items.remove(itemB);
                        
                        String name;
                        if (itemA.mDisplayName != null && itemA.mDisplayName.trim().length() != 0)
                        {
                            if (itemA.mDisplayName.compareTo(uidA) != 0)
                                continue;
                            name = itemB.mDisplayName;
                        }
                        else
                        {
                            name = itemB.mDisplayName;
                        }
                        
                        if (name != null && name.compareTo(uidA) != 0) // Prefer not yet set displayName!!!
                            itemA.mDisplayName = itemB.mDisplayName;
                    }
                }
            }
        }
        catch (Exception e)
        {
            
        }
    }

    /**
     * Check for items with repeating e-mail in the list.
     * @param items - all response items 
     */
    private void checkListForRepeatingItemsByMail(ArrayList items)
    {
        try
        {
            // Same removal and name rule as the uid version, keyed on the email address.
            if (items.size() == 1)
                return;
                
            for (int i = items.size() - 1; i > 0; i--)
            {
                EmailRequestItem itemA = (EmailRequestItem) items.get(i);
                String emailA = (itemA.mEmail == null) ? "" : itemA.mEmail;
                
                for (int y = i - 1; y >= 0; y--)
                {
                    EmailRequestItem itemB = (EmailRequestItem) items.get(y);
                    if (itemB.mEmail == null)
                        continue;
                    
                    int cpmResult = emailA.compareTo(itemB.mEmail);
                    if ( cpmResult == 0 )
                    {
                        items.remove(itemB);
                        
                        String name;
                        if (itemA.mDisplayName != null && itemA.mDisplayName.trim().length() != 0)
                        {
                            if (itemA.mDisplayName.compareTo(emailA) != 0)
                                continue;
                            name = itemB.mDisplayName;
                        }
                        else
                        {
                            name = itemB.mDisplayName;
                        }
                        
                        if (name != null && name.compareTo(emailA) != 0) // Prefer not yet set displayName!!!
                            itemA.mDisplayName = itemB.mDisplayName;
                    }
                }
            }
        }
        catch (Exception e)
        {
            
        }
    }
    
    /**
     * Addes item to mTotalEmailUsersItems.
     * @param result
     */
    private void addToTotal(ArrayList result, boolean isSsl)
    {
        try
        {
            // Duplicates inside the new result are removed first. Then each existing total item
            // removes its first match from the result, possibly taking that match's name. For
            // example, a total holding a@x and a result [a@x, b@x] ends with b@x appended.
            if (mTotalEmailUsersItems ==  null)
            {
                mTotalEmailUsersItems = new ArrayList();
            }
            
            if (isSsl)
            {
                checkListForRepeatingItemsBuUid(result);    
            }
            else
            {
                checkListForRepeatingItemsByMail(result);
            }
            
            for (int i = 0; i < mTotalEmailUsersItems.size(); i++)
            {
                EmailRequestItem total = (EmailRequestItem) mTotalEmailUsersItems.get(i);
                if (!isSsl)
                {
                    result = checkItemBuMail(total, result);
                }
                else
                {
                    result = checkItemByUid(total, result);
                }
            }
            
            // If every fetched item was already known, nothing is appended.
            if (result == null || result.isEmpty())
                return;
            
            for (int i = 0; i < result.size(); i ++)
            {
                mTotalEmailUsersItems.add(result.get(i));
            }
            
        }
        catch (Exception e)
        {
        }
    }
    
    
    /**
     * Marks total items which are found in the list.
     * @param users - found users
     */
    private void markAs_ooVooUsers(ArrayList users)
    {
        try
        {            
            // Each collected item that equals a found user, by EmailRequestItem.equals, gets
            // ooVooUser set and the user's data copied in by isItem.
            if (mTotalEmailUsersItems ==  null)
            {
                mTotalEmailUsersItems = new ArrayList();
            }
            
            for (int i = 0; i < mTotalEmailUsersItems.size(); i ++)
            {
                EmailRequestItem item = (EmailRequestItem) mTotalEmailUsersItems.get(i);
                if (isItem(item, users))
                {
                    item.ooVooUser = true;
                }
            }
            
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }
        
    }
    
    
    /**
     * Check item by uid. If it founded, then removes second item from list 
     * @param item - current item.
     * @param list for checking. 
     */
    private ArrayList checkItemByUid(EmailRequestItem item, ArrayList list)
    {
        try
        {
            // Removes at most one item from the list, the first with the same uid, and returns the
            // same list object. A total item whose name is non-blank and differs from its uid
            // keeps that name.
            String uid = (item.mUid == null) ? "" : item.mUid;
            
            for (int i = 0; i < list.size(); i++)
            {
                EmailRequestItem tItem = (EmailRequestItem) list.get(i);
                if (tItem.mUid == null)
                    continue;

                int cpmResult = uid.compareTo(tItem.mUid);
                if ( cpmResult == 0 )
                {
                    list.remove(tItem); 
                    
                    String name;
                    if (item.mDisplayName != null && 
                            item.mDisplayName.trim().length() != 0)
                    {
                        if (item.mDisplayName.compareTo(uid) != 0)
                            break;
                        name = tItem.mDisplayName;
                    }
                    else
                    {
                        name = tItem.mDisplayName;
                    }
                    
                    if (name != null)
                    {
                        if (name.compareTo(uid) != 0) // Prefer not yet set displayName!!!
                        {
                            item.mDisplayName = tItem.mDisplayName;
                        }
                    }
                    
                    break;
                }
            }
        }
        catch (Exception e)
        {
            
        }
        
        return list;
    }

    
    /**
     * Check item by e-mail. If it founded, then removes second item from list 
     * @param item - current item.
     * @param list for checking. 
     */
    private ArrayList checkItemBuMail(EmailRequestItem item, ArrayList list)
    {
        try
        {   
            // Same as checkItemByUid, comparing email addresses; a null address on the given item
            // compares as an empty string.
            String mail = (item.mEmail == null) ? "" : item.mEmail;
            
            for (int i = 0; i < list.size(); i++)
            {
                EmailRequestItem tItem = (EmailRequestItem) list.get(i);
                if (tItem.mEmail == null)
                    continue;

                int cpmResult = mail.compareTo(tItem.mEmail);
                if ( cpmResult == 0 )
                {
                    list.remove(tItem);    
                    
                    String name;
                    if (item.mDisplayName != null && 
                            item.mDisplayName.trim().length() != 0)
                    {
                        if (item.mDisplayName.compareTo(mail) != 0)
                            break;
                        name = tItem.mDisplayName;
                    }
                    else
                    {
                        name = tItem.mDisplayName;
                    }
                    
                    if (name != null )
                    {
                        if (name.compareTo(mail) != 0) // Prefer not yet set displayName!!!
                        {
                            item.mDisplayName = tItem.mDisplayName;
                        }
                    }
                    
                    break;
                }
            }
        }
        catch (Exception e)
        {
            
        }
        
        return list;
    }
    
    
    /**
     * Checks whether the list contains an item equal to the given one
     * and copies its user data to the given item. 
     * @param item
     * @param list
     * @return true if such item was found
     */
    private boolean isItem(EmailRequestItem item, ArrayList list)
    {
        try
        {
            // The first equal item wins: its country, display name, language and uid overwrite the
            // given item. A null list throws inside the try and yields false.
            for (int i = 0; i < list.size(); i++)
            {
                EmailRequestItem tItem = (EmailRequestItem) list.get(i);
                if (tItem.equals(item))
                {
                    item.mCountry = tItem.mCountry;
                    item.mDisplayName = tItem.mDisplayName;
                    item.mLanguage = tItem.mLanguage;
                    item.mUid =  tItem.mUid;
                    return true;
                }
            }
        }
        catch (Exception e)
        {
           
        }
        
        return false;
    }
    
    
    /**
     * Show Web View by contact.
     */
    public void vieContactCard(String uId)
    {
        try
        {
            if (mContactActionListener == null)
                return;
                
            // The uid and the short code 11 are passed through unchanged.
            mContactActionListener.showContactCard(uId, (short) 11);
        }
        catch (Exception e)
        {
            
        }
    }
    
    
    /**
     * Clean data.
     */
    private void clear()
    {
        try
        {   
            // Drops the per-run lists so the next show starts fresh; mRequestItemsToInvite and
            // mVodEmailAddressList are not touched here.
            mTotalEmailUsersItems = null;
            mTotalOOVOOUsersItems = null;
            mServerListArr = null;
            mEmailItemsToInvite = null;
            mOOVOOUsersIDToAdd = null;
        }
        catch (Exception e)
        {
            
        }
    }
    
    
    /**
     * Shows that `some errors were happed.`.
     */
    public void showError()
    {
        try
        {
        // Restores the cursor and re-enables Next so the user can try again; the summary pane
        // shows the failure.
        if (mDefaultCursor == null)
            mDefaultCursor = getCursor();
              
        setCursor(mDefaultCursor);
        btnNext.setEnabled(true);
        
            mSummaryPanel.showFailedSendInvitationsMessage();
        }
        catch (Exception e)
        {
           
        }
    }
    
    
    /**
     * Sends the next pending invitation request or closes dialog.
     */
    public void success()
    {
            
        try
        {
            // Works as a queue: each call takes the first pending invitation request and hands it
            // to the download manager. Only when the queue is empty does it move on. The queue
            // must be set before the first call.
            if (!mRequestItemsToInvite.isEmpty())
            {
                /*** Send messages for next eMailItem *****/
                DownloadManager.getInstance().enqueue(
                    (ActionHandler2) mRequestItemsToInvite.remove(0));
                return;
            }
            
            // Get Email address list.
            if (mVodEmailAddressList == null || mVodEmailAddressList.size() <= 0)
            {
                onCloseClick();
                return;
            }
                
            String appKey = stringTable[21];
            // If the application key is not registered, the frame stays open with the cursor
            // restored and Next enabled.
            if (!StringUtils.isRegistered(appKey))
            {
                if (mContactActionListener != null)
                {
                }
                
                if (mDefaultCursor == null)
                    mDefaultCursor = getCursor();
                setCursor(mDefaultCursor);
                btnNext.setEnabled(true);
                return;
            }
            
            mInvitingContactsPanel.getEMailSubject();
            mInvitingContactsPanel.getEMailText();
            mInvitingContactsPanel.getInvitationLanguage();
            
            // Close dialog.
            onCloseClick();
                
            if (mContactActionListener != null)
            {
            }
        }
        catch (Exception e)
        {
        } 
    }
    
    protected int mEmailInvitationNumber = 0;
    protected int mIMInvitationsNumber = 0;
    protected  int mSocialNetworkInvitationsNumber = 0;
    /**
     * True only after the user leaves the first step with Next in the current run.
     */
    protected boolean mIsFromFindFriendsMenu = false;
    
    private ServerAccessListener mServerAccessListener = null;
    
    /**
     * The server currently being accessed. It is shared with requestComplite, onRequestError and
     * the import thread, which reaches it through getEmailRequest.
     */
    private EmailRequestItem2 mEMailServerCurrent = null;
    /**
     * The combined selected servers, in mail, social, messaging order; getNext walks it.
     */
    private ArrayList mServerListArr = null;
    
    /**
     * Pending invitation requests, consumed from the front by success().
     */
    ArrayList mRequestItemsToInvite = null;
    ArrayList mVodEmailAddressList = null;
    
    /** Action listener. */
    private ContactsUpdateListener mContactActionListener = null;

    /** Holds default cursor. */
    Cursor mDefaultCursor = null;
    
    /** Defines the type of invite. */
    private short mInviteType = 4;

    private short mCallType = 0;

    /**
     * Contacts merged from every server in this run, with no duplicate uid or email within one
     * merge key. Reset by clear().
     */
    private ArrayList mTotalEmailUsersItems = null;
    /**
     * Uids chosen on the adding-users step. Null after Back from the inviting list, after an empty
     * fetch and after clear().
     */
    ArrayList mOOVOOUsersIDToAdd = null;
    /**
     * Items chosen on the inviting step. Null when nothing was chosen or the selection was dropped
     * by Back, close or clear().
     */
    ArrayList mEmailItemsToInvite = null;
    private ArrayList mTotalOOVOOUsersItems = null;
    
    // Inviting listeners.
    private ActionListener mNextActionListener = null;
    /**
     * Swapped against mNextActionListener on btnNext; every swap removes both before adding one.
     */
    private ActionListener mFinishActionListener = null;
    
    /**
     * True exactly while mFinishActionListener is the one attached to btnNext; every site that
     * swaps the listeners also sets this flag.
     */
    private boolean mIsFinishStep = false;
    
    
    static
    {
        // Initialises the static state when the class loads; if the language manager cannot be
        // obtained, the exception is ignored.
        mImportContacts = null;
        
        try
        {
            // Application language. 
            mLangAppServer = LanguageManager.getInstance();
        }
        catch (Exception e)
        {
            
        }
    }
    
    
    
/**
 * Strings, default used in code.
 */
private static final String[] stringTable = {
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
"",
};
       
    // the wizard's parts, as its threads and listeners reach them
    AccessApplicationPanel getEmailDialog() {
        // Package-level access to the access pane, the current server and the buttons for the
        // wizard's threads and listeners.
        return mAccessApplicationPanel;
    }

    EmailRequestItem2 getEmailRequest() {
        return mEMailServerCurrent;
    }

    MessengerButton getStartButton() {
        return btnNext;
    }

    MessengerButton getStopButton() {
        return btnCancel;
    }

    /**
     * Static bridges let helper classes call the private click handlers and read the buttons of a
     * given frame.
     */
    static void onBackClicked(ImportContacts contacts) {
        contacts.onBackClicked();
    }

    static MessengerButton getBtnBack(ImportContacts contacts) {
        return contacts.btnBack;
    }

    static MessengerButton getBtnNext(ImportContacts contacts) {
        return contacts.btnNext;
    }

    static MessengerButton getBtnCancel(ImportContacts contacts) {
        return contacts.btnCancel;
    }

    static void onFinishClicked(ImportContacts contacts) {
        contacts.onFinishClicked();
    }

    /**
     * Lets a listener tell whether btnNext currently acts as Finish.
     */
    static boolean isFinishStep(ImportContacts contacts) {
        return contacts.mIsFinishStep;
    }

    static void onCancelClicked(ImportContacts contacts) {
        contacts.onCancelClicked();
    }

    /** The wizard, waiting for its invitation requests. */
    static ImportContacts getOpenWizard() {
        // Returns null until getImportContacts has created the frame.
        return mImportContacts;
    }

    public boolean isCheck() {
        return true;
    }
    
    /**
     * Empty override: calling it leaves the frame, its panes and its state as they are.
     */
    @Override
    public void destroyWindow() {
    }
    
}
