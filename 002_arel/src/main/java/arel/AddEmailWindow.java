/*
 * A modal dialog that collects e-mail addresses with a subject and invitation language and, on OK,
 * hands them to every registered EmailListReceiver. init builds a caption panel with a painted
 * border, a data panel holding AddEmailContent and EMailSubject, and a button panel with OK and
 * Cancel. Every show goes through setVisibleAtCenter, which first clears the content and disables
 * OK; the four-argument variant then refills list, subject and language. onOKClick rejects lists
 * longer than Settings.maxEmailCount with a message box and otherwise notifies listeners and hides
 * the dialog. Texts, keys and layout constraints come from the static strings table; language
 * changes arrive through the shared mLangAppServer.
 */
package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerTextArea;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;
import arel.registry.Registry;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * This class is used to show email add ui.
 */
public class AddEmailWindow extends RDialog 
{
    private static final long serialVersionUID = 794228920728725321L;

    /**
     * The dialog's own content pane cast to JPanel; it holds contentPane and buttonPanel.
     */
    protected JPanel content = null;

    protected JPanel contentPane = null;

    protected RButtonPanel buttonPanel = null;

    /* (non-Javadoc)
     * @see arel.ui.RDialog#applyLanguage()
     */
    @Override
	public void applyLanguage()
    {
        // Refreshes the texts of the child components with this dialog's application key, then
        // calls resize so the absolutely placed caption children get their fixed bounds back; any
        // exception is printed.
        try
        {
            // apply language in super class
            super.applyLanguage();
            mAddEmailContent.applyLanguage();
            lblTitle.changeLanguage(this.getApplicationKey());
            buttonPanel.applyLanguage();
            mAddEmailContent.applyLanguage();
            // mEMailSubject is null before init has run and after destroyWindow.
            if (mEMailSubject != null)
            {
                mEMailSubject.applyLanguage();
            }
            resize();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    protected JPanel pnlCaption = null;

    protected JPanel pnlData = null;

    /**
     * Used as the dialog size and as the width of the button, caption and data panels;
     * destroyWindow sets it to null.
     */
    protected Dimension size = new Dimension(450, 500);

    protected MessengerButton btnCancel = null;

    protected MessengerButton btnOK = null;

    private EMailSubject mEMailSubject = null;

    protected Image imTitleBackground = null;

    protected MessengerTextArea lblTitle = null;

    protected MessengerImageLabel lblImageTitle = null;
    
    protected AddEmailContent mAddEmailContent = null;
    
    /**
     * Raw list of EmailListReceiver objects, created on the first addEMailListOperationListener
     * call.
     */
    protected ArrayList mEMailListOperationListeners = null;
    
    private String mUserName = null;
    
    /**
     * Constructor.
     * 
     * @param userName
     *            user name passed on to the subject panel.
     * @param modal
     *            flag passed on to the subject panel.
     */
    public AddEmailWindow(String userName, boolean modal)
    {
        // The first two table entries go to RDialog's constructor.
        super(strings[0], strings[1]);
        // Must be set before init, because init passes mUserName to the EMailSubject constructor.
        mUserName = userName;
        init(modal);
        // The dialog itself is made modal whatever the flag is; the flag only reaches EMailSubject
        // through init.
        this.setModal(true);        
    }

    /**
     * Constructor that only passes the parent frame, title and key to the
     * super class.
     * 
     * @param parent -
     *            JRFrame instance active for this dialog
     */

    public AddEmailWindow(JRFrame parent, String title, String key,
            boolean isSubCategoryDialog)
    {
        // init is not run here, so the component fields stay null.
        super(parent, title, key);        
    }
    
    /**
     * Show existed email list in the list.
     * 
     * @param list email list that may or may not exist.
     */    
    public void showExistedEMailList(ArrayList list)
    {
        try
        {
            // The list is passed on even when null or empty. OK is enabled only for a list with at
            // least one entry: size 3 enables it, while null or size 0 disables it. Exceptions are
            // ignored.
            mAddEmailContent.setExistedEMailList(list);
            
            if (list != null && list.size() > 0)
            {
                btnOK.setEnabled(true);
            }
            else
            {
                btnOK.setEnabled(false);
            }
        }
        catch (Exception e)
        {
        }      
    }
    /**
     * initializes sizes, fonts, panels, buttons and other ui component
     * 
     * @param modal
     *            flag passed on to the subject panel.
     */
    protected void init(boolean modal)
    {
        try
        {
            setResizable(false);
            this.setPreferredSize(this.size);
            this.setSize(this.size);
            this.setBackground(Theme.background);
            // The icon is set only when the image resource loads.
            Image Image = ImageResources.getImage(ImageResources.iconKey);
            if (Image != null)
            {
                setIconImage(Image);
            }
            // contentPane and buttonPanel are added with table entries 10 and 12 as layout
            // constraints.
            content = (JPanel) getContentPane();
            setContainerBorder();
            buttonPanel = new RButtonPanel();
            buttonPanel.setPreferredSize(new Dimension(size.width, 26));
            buttonPanel.setSize(size.width, 26);
            contentPane = new JPanel(new BorderLayout());
            contentPane.setBackground(Theme.contentBackground);
            content.add(contentPane, strings[10]);
            content.add(buttonPanel, strings[12]);
            btnCancel = new MessengerButton(strings[16], strings[15],
                    this.getApplicationKey());
            btnCancel.setPreferredSize(new Dimension(73, 21));
            btnCancel.setSize(73, 21);
            // Both button listeners receive this window; the focus listeners below do too.
            btnCancel.addActionListener(new AddEmailActionListener3(this));
            btnOK = new MessengerButton(strings[14], strings[13],
                    this.getApplicationKey());
            btnOK.setPreferredSize(new Dimension(73, 21));
            btnOK.setSize(73, 21);
            btnOK.addActionListener(new AddEmailWindowActionListener(this));
            // OK starts disabled until showExistedEMailList or updateOKBtn enables it.
            btnOK.setEnabled(false);
            btnOK.addFocusListener(new OKButtonFocusListener(this));
            btnCancel.addFocusListener(new AddEmailWindowFocusListener(this));
            buttonPanel.addButton(btnOK);
            buttonPanel.addButton(btnCancel);
            // Loaded in its own try, so a failure leaves imTitleBackground null and the caption
            // then draws only its border.
            try
            {
                imTitleBackground = ImageResources
                        .getImage(ImageResources.titleBackgroundKey);
            }
            catch (Exception ex)
            {
            }
            // Draws a rounded border inset by 2 pixels with arc 6 and stretches the background
            // image inside it. For a 450x54 panel, the border is 446x50 at (2,2) and the image is
            // 443x47 at (4,4).
            pnlCaption = new JPanel()
            {
                /**
                 * panel serial version uid.
                 */
                private static final long serialVersionUID = -1171805991922390597L;
                
                @Override
                public void paintComponent(Graphics g)
                {
                    try
                    {
                        super.paintComponent(g);
                        g.setColor(Theme.borderColor);
                        int width = getWidth();
                        int height = getHeight();
                        g.drawRoundRect(2, 2, width - 4, height - 4, 6, 6);
                        if (imTitleBackground != null)
                            g.drawImage(imTitleBackground, 4, 4, width - 7,
                                    height - 7, null);
                    }
                    catch (Exception ex)
                    {
                    }
                }
            };
            // With no layout manager, lblTitle and lblImageTitle are placed only by resize.
            pnlCaption.setLayout(null);
            pnlCaption.setOpaque(false);
            contentPane.add(pnlCaption, strings[11]);
            // The caption is 54 pixels high and the data panel 238, both as wide as the dialog.
            pnlCaption.setPreferredSize(new Dimension(size.width, 54));
            pnlData = new JPanel();
            pnlData.setLayout(new BorderLayout());
            pnlData.setOpaque(false);
            contentPane.add(pnlData, strings[10]);
            pnlData.setPreferredSize(new Dimension(size.width, 238));
            // A non-editable, non-focusable, transparent text area serves as the title label.
            lblTitle = new MessengerTextArea(strings[9], strings[8],
                    this.getApplicationKey());
            lblTitle.setForeground(Theme.titleColor);
            lblTitle.setFont(Theme.titleFont);
            lblTitle.setFocusable(false);
            lblTitle.setEditable(false);
            lblTitle.setOpaque(false);
            pnlCaption.add(lblTitle);
            lblImageTitle = new MessengerImageLabel(ImageRegistry.getInstance()
                    .getIconCell16());
            Dimension imageDimension = new Dimension(40, 40);
            lblImageTitle.setImageSize(imageDimension);
            lblImageTitle.setPreferredSize(imageDimension);
            pnlCaption.add(lblImageTitle);
            // AddEmailContent receives this window, and EMailSubject receives the user name, true
            // and the modal flag; the subject panel is 446 by 150 pixels for the 450 width.
            mAddEmailContent = new AddEmailContent(this);
            pnlData.add(mAddEmailContent, strings[10]);
            mEMailSubject = new EMailSubject(mUserName, true, modal);
            mEMailSubject.setPreferredSize(new Dimension(size.width - 4, 150));
            pnlData.add(mEMailSubject, strings[12]);
            addComponentListener(new AddEmailWindowAdapter(this));
            // Called last, once every component that resize positions exists.
            resize();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
    }

    /**
     * add required listeners on this ui
     */
    @Override
    protected void addAppFrameListeners()
    {
        try
        {
            // Registers this dialog with the language manager; removeAppFrameListeners undoes it.
            mLangAppServer.addListener(this);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
    }

    /**
     * remove listeners from this ui added previously
     */
    @Override
    protected void removeAppFrameListeners()
    {
        try
        {
            mLangAppServer.removeListener(this);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * repaint all updated ui components.
     */
    private void updateView()
    {
        // Repaints from the outer container inward; exceptions are ignored, such as those after
        // destroyWindow has nulled the fields.
        try
        {
            content.repaint();
            contentPane.repaint();
            buttonPanel.repaint();
            pnlCaption.repaint();
            pnlData.repaint();
            mAddEmailContent.repaint();
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * enable or disable OK button.
     * 
     * @param enabled
     *            enable or disable flag.
     */
    public void updateOKBtn(boolean enabled)
    {
        // There is no null check, so btnOK must exist.
        btnOK.setEnabled(enabled);
    }

    /**
     * add a listener that receives the email list.
     * 
     * @param l
     *          new email listener.       
     */
    public void addEMailListOperationListener(EmailListReceiver l)
    {
        try
        {
            // Duplicates are kept, so a receiver added twice is notified twice per OK.
            if (mEMailListOperationListeners == null)
            {
                mEMailListOperationListeners = new ArrayList();
            }  
            mEMailListOperationListeners.add(l);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }     
    }
    /**
     * resize this ui.
     */
    private void resize()
    {
        try
        {
            // Fixed positions: the image at (8,8), 40x40, and the title from x=50, just right of
            // the image's right edge at 48, 340 wide and 32 high.
            this.buttonPanel.setSize(size.width, 26);
            this.lblImageTitle.setBounds(8, 8, 40, 40);
            this.lblTitle.setBounds(50, 10, 340, 32);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * called when ok button is clicked.
     */
    private void onOKClick()
    { 
        try
        {
            ArrayList emailLst = mAddEmailContent.getEMailList();
            String subject =  mEMailSubject.getEMailSubject();
            String language = mEMailSubject.getInvitationLanguage();
            // With a null list no receiver is notified, but the dialog still closes.
            if (emailLst != null)
            {
                // Only a count strictly above the limit is rejected; with a limit of 50, 51
                // addresses are blocked and 50 pass. The method returns without closing, so the
                // user can edit the list.
                if (emailLst.size() > Settings.maxEmailCount)
                {
                    // The translated description falls back to table entry 3 when it is null or
                    // blank. replaceAll then treats entry 4 as a regular expression and replaces
                    // each match with the limit.
                    String typedMaxEmailLimitExceedDesc = mLangAppServer.translate(
                            strings[5], this.getApplicationKey());
                    String maxEmailLimitExceedDesc = typedMaxEmailLimitExceedDesc;
                    if (typedMaxEmailLimitExceedDesc != null)
                    {
                        if (typedMaxEmailLimitExceedDesc.trim().length() == 0)
                        {
                            maxEmailLimitExceedDesc = strings[3];
                        }
                    }
                    else
                    {
                        maxEmailLimitExceedDesc = strings[3];
                    }
                    maxEmailLimitExceedDesc = maxEmailLimitExceedDesc.replaceAll(
                            strings[4], ("" + Settings.maxEmailCount));
                    // The title gets the same fallback, here to table entry 2.
                    String typedMaxEmailLimitExceedTitle = mLangAppServer.translate(
                            strings[6], this.getApplicationKey());
                    String maxEmailLimitExceedTitle = typedMaxEmailLimitExceedTitle;
                    if (typedMaxEmailLimitExceedTitle != null)
                    {
                        if (typedMaxEmailLimitExceedTitle.trim().length() == 0)
                        {
                            maxEmailLimitExceedTitle = strings[2];
                        }
                    }
                    else
                    {
                        maxEmailLimitExceedTitle = strings[2];
                    }                                        
                    // The message box uses this dialog's icon image and the 16-pixel cell icon.
                    MessageBox.showMessageBox(this, maxEmailLimitExceedTitle,
                            maxEmailLimitExceedDesc, this.getIconImage(),
                            ImageRegistry.getInstance().getIconCell16(),
                            (short) 0);
                    return;
                }
                // Each receiver, in the order added, gets the same list, subject and language.
                if (mEMailListOperationListeners != null)
                {
                    for(int i = 0; i < mEMailListOperationListeners.size(); i++)
                    {
                        ((EmailListReceiver)mEMailListOperationListeners.get(i)).addEMailList(
                                emailLst, subject, language);
                    }
                }
            }
            // This sits in the same try, so an exception thrown by a receiver skips the close and
            // is printed.
            onCloseClick();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * called when this ui closed or cancel button
     * clicked.  
     */
    private void onCancelClick()
    {
        onCloseClick();
    }

    /**
     * update ui.
     */
    protected void updateScreen()
    {
        try
        {
            // Runs on every show, so earlier input never carries over and OK needs a new list to
            // be enabled.
            mAddEmailContent.clearContent();
            btnOK.setEnabled(false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see arel.ui.RDialog#onHelpClicked()
     */
    @Override
    public void onHelpClicked()
    {
        try
        {
            // A null help URL returns without opening a browser.
            String url = Registry.getRegistry().getInviteFriendsHelpURL();
            if (url == null)
                return;
            BrowserLauncher.openURL(url);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see arel.ui.RDialog#onCloseClick()
     */
    @Override
    public void onCloseClick()
    {
        // Only hides the dialog; its components stay alive for the next show.
        setVisible(false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see arel.ui.RDialog#setVisible(boolean)
     */
    @Override
    public void setVisible(boolean visible) {
        // Routing every setVisible call through setVisibleAtCenter gives each show centering and a
        // reset.
        setVisibleAtCenter(visible);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see arel.ui.RDialog#setVisibleAtCenter(boolean)
     */
    @Override
    public void setVisibleAtCenter(boolean visible) {
        try
        {
            // The reset happens only when showing; hiding leaves the content untouched.
            if (visible)
            {
                updateScreen();
            }
            super.setVisibleAtCenter(visible);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }  
    }
    
    
    public void setVisibleAtCenter(boolean visible, ArrayList emailLst, String subject, String language)
    {
        try
        {
            if (visible)
            {
                // Clearing must come first: showExistedEMailList then sets the OK state from the
                // given list, and subject and language are applied after it.
                updateScreen();
                showExistedEMailList(emailLst);
                setEmailSubject(subject);
                setInvitationLanguage(language);
            }
            super.setVisibleAtCenter(visible);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }  
    }

    /**
     * returns the application key of this ui.
     */
    @Override
    public String getApplicationKey()
    {
        // This fixed table entry is the key used for the buttons, the title and each translate
        // call.
        return strings[7];
    }
    
    /**
     * set invitation email subject.
     */
    public void setEmailSubject(String subject) 
    {
    
        try
        {
            // Exceptions are ignored, including the one thrown when mEMailSubject is null.
            mEMailSubject.setEMailSubject(subject);
        }
        catch (Exception e)
        {
           
        }
    }
    
    /**
     * set invitation email language.
     */
    public void setInvitationLanguage(String language) 
    {
    
        try
        {
            mEMailSubject.setInvitationLanguage(language);
        }
        catch (Exception e)
        {
           
        }
    }
    
    /**
     * Destroys the window and releases its resources.
     */
    @Override
    public void destroyWindow()
    {
        try
        {
            // Components are removed before the fields are nulled; the listener list is cleared so
            // no receiver is notified later.
            removeAll();
            if (content != null)
            {
                content.removeAll();
                content = null;
            }
            if (contentPane != null)
            {
                contentPane.removeAll();
                contentPane = null;
            }
            if (buttonPanel != null)
            {
                buttonPanel.destroy();
                buttonPanel = null;
            }
            if (pnlCaption != null)
            {
                pnlCaption.removeAll();
                pnlCaption = null;
            }
            if (pnlData != null)
            {
                pnlData.removeAll();
                pnlData = null;
            }
            if (mEMailSubject != null)
            {
                mEMailSubject.removeAll();
                mEMailSubject = null;
            }
            size = null;
            btnCancel = null;
            btnOK = null;
            imTitleBackground = null;
            lblTitle = null;
            lblImageTitle = null;
            mAddEmailContent = null;
            
            if (mEMailListOperationListeners != null)
            {
                mEMailListOperationListeners.clear();
                mEMailListOperationListeners = null;
            }     
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    // getting language manager instance
    static
    {
        try
        {
            // Runs once at class initialization, and mLangAppServer is shared by every instance. A
            // failure is printed and the field is not assigned here.
            mLangAppServer = LanguageManager.getInstance();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    
    
    public static int stateFlag;
    // run-time flags the alternative branches of the content's listeners test; never set
    public static int flag;
    public static int branchFlag;

    // accessors of the window's listeners
    static void okClicked(AddEmailWindow window)
    {
        // Package-level static hooks give other classes a way to reach the private onOKClick and
        // onCancelClick.
        window.onOKClick();
    }

    static void cancelClicked(AddEmailWindow window)
    {
        window.onCancelClick();
    }

    /** Lays the window out again. */
    void relayout()
    {
        // Exposes the private resize to other classes in the package.
        resize();
    }

    /** The window is shown: the address field has the focus. */
    void onShown()
    {
        try
        {
            // Gives the address field of AddEmailContent the focus; any exception is ignored.
            AddEmailContent.getInputField(mAddEmailContent).requestFocusInWindow();
        }
        catch (Exception e)
        {
        }
    }
	    
	/**
	 * Table of keys, texts and layout constraints read throughout the class. Class initialization
	 * runs this later static block before any constructor, so the table is filled by the time one
	 * reads it.
	 */
	private static final String[] strings; 
	    
	    static 
	    {
	    	// Holds 17 entries, indices 0 to 16, and the class reads each of them somewhere.
	    	final String[] strs = new String[17];
	    	strs[0] = "".intern();
	    	strs[1] = "".intern();
	    	strs[2] = "".intern();
	    	strs[3] = "".intern();
	    	strs[4] = "".intern();
	    	strs[5] = "".intern();
	    	strs[6] = "".intern();
	    	strs[7] = "".intern();
	    	strs[8] = "".intern();
	    	strs[9] = "".intern();
	    	strs[10] = "".intern();
	    	strs[11] = "".intern();
	    	strs[12] = "".intern();
	    	strs[13] = "".intern();
	    	strs[14] = "".intern();
	    	strs[15] = "".intern();
	    	strs[16] = "".intern();
	    	strings = strs;
	    }
}
