/*
 * Builds the content pane of a video-message manager: a title row with an icon, a button row with
 * select-all, open, remove and send controls plus a note panel, and an MVMResultPanel that holds
 * the message lists. Four views numbered 0 to 3 (received, sent, outbox and draft, as the icons
 * and count getters chosen in setTypeContent show) are switched through fireTypeMessageChanged.
 * Every switch or list update recomputes which controls are visible and enabled from the result
 * panel's counts, and list updates also push counts to the MessageCountListener set by
 * setMVMListener. Button, key and mouse events arrive through helper listener classes that call
 * the package-level static bridges, which forward to the private handlers; removal and sending run
 * on their own thread objects. init must finish before any other call, and close nulls every
 * field, so it must come last.
 */
package arel;

import arel.registry.Registry;
import arel.vod.ViewFinishListener;

import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import arel.registry.SentMessageHistoryItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Acts as the view for the result panel, registering itself as that panel's selection listener,
 * and receives view-type changes through fireTypeMessageChanged.
 */
public class MVMContent extends JPanel implements AppConfig,
                                                  MVMContentView,
                                                  TypeMessageListener,
                                                  VMViewListener
{

	private MessengerLabel      lblTitle            = null;
    private MessengerImageLabel lblTitleImage       = null;

    private MessengerButton     btnOpen             = null;
    private MessengerButton     btnRemove           = null;
    private MessengerButton     btnSend             = null;

    private MessengerLabel      lblEMailSettings    = null;
    private MessengerLabel      lblReceiveVM        = null;

    private JPanel              pnlTitle            = null;
    private JPanel              pnlButtons          = null;
    private JPanel              pnlNote             = null;

    private MVMResultPanel      mvmResultPanel      = null;
    private MessengerCheckBox   chbSelectAll        = null;

    private ManageVM            mManageVM           = null;
    /**
     * Icons are shared by all instances and are cut once from a single sprite strip in the static
     * block below; they stay null if loading fails.
     */
    private static ImageIcon    imgReceivedMsg      = null;
    private static ImageIcon    imgSentMsg          = null;
    private static ImageIcon    imgOutboxMsg        = null;
    private static ImageIcon    imgDraftMsg         = null;
    private LanguageManager       langAppServer       = null;
    private MessageCountListener mvmListener        = null;
    private Image               mInfoImage          = null;
    private SentMessageListener mVideoMessageListener= null;
    /**
     * Fixed size used both for the panel's own size and for every absolute bound computed in
     * resizeMVMContent; nothing shown here changes it except close, which nulls it.
     */
    private Dimension           manageVMContentSize = new Dimension(480,  415);
    /**
     * Created lazily on the first click of the e-mail settings link and reused afterwards.
     */
    private MsgSettings         msgSettings         = null;

    static {
        try {
            // The strip holds four 38x50 frames side by side, and frame n starts at x = 38 * n, so
            // the outbox frame (n = 2) is cut from x = 76. Any failure is swallowed, which leaves
            // all four icons null.
            BufferedImage tmpImg = (BufferedImage) ImageIO.read(ImageResources.getStream(ImageResources.MSG_ICONS));
            if (tmpImg != null){
                imgReceivedMsg = new ImageIcon(tmpImg.getSubimage(0, 0, 38, 50));
                imgSentMsg     = new ImageIcon(tmpImg.getSubimage(38, 0, 38, 50));
                imgOutboxMsg   = new ImageIcon(tmpImg.getSubimage(76, 0, 38, 50));
                imgDraftMsg    = new ImageIcon(tmpImg.getSubimage(114, 0, 38, 50));
            }
            tmpImg = null;
        }catch(Exception e){}
     }


    public MVMContent(ManageVM manageVM)
    {
        super();
        try

        {
            // If reading the language server throws, init is never reached and every control stays
            // null; the later delegating methods then fail inside their own catch blocks.
            mManageVM = manageVM;
            langAppServer = ManageVM.getLangAppServer();
            init();

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Delegates with exceptions swallowed, so a call before init or after close, when the result
     * panel is null, does nothing.
     */
    public void userDataChanged(String key){
        try{
            mvmResultPanel.userDataChanged(key);
        }catch(Exception e){}
    }

    public void updateSoringVODHistoryList(){
        try{
            mvmResultPanel.updateSoringVODHistoryList();
        }catch(Exception e){}
    }


    /**
     * Makes the first row of the current list the selected one.
     */
    public void updateSelectionInVODHistoryList(){
        try{
            mvmResultPanel.selectFirstInList();
        }catch(Exception e){}
    }


    /**
     * Returns -1 when the result panel does not exist yet or has been closed; otherwise returns
     * the view number stored in the panel.
     */
    public short  getCurrentTypeMessages(){
        if (mvmResultPanel == null) return  -1;
        return mvmResultPanel.getTypeContent();
    }


    /**
     * Switches the visible list to view type 0 to 3 and reconfigures title, icon, note and buttons
     * for it. The order matters: the registry refresh runs before the panel's type changes, the
     * list is re-sorted before the per-view setup, and selecting the first row comes last, after
     * views 2 and 3 have disabled their buttons.
     */
    private void setTypeContent(short type)
    {
        try
        {
        	// Leaving the received list refreshes it from history
        	if ((type!=0)&&(mvmResultPanel.getTypeContent()==0)){
        		// Only a move away from view 0 triggers this; going from 0 to 0 or from 2 to 3
        		// does not.
        		Registry.getRegistry().updateHistoryReceivedMessagesFromHistory();
        	}
            mvmResultPanel.setTypeContent(type);
            mvmResultPanel.updateSoringVODHistoryList();
            switch (type)
            {
                case 0:
                    btnSend.setVisible(false);
                	lblTitleImage.setIcon(imgReceivedMsg);
                    // The title gets both a literal text and a translation key; view 0 uses
                    // entries 31 and 29 of the string table.
                    lblTitle.setText(strings[31]);

                    lblTitle.setTextKey(strings[29], getApplicationKey());
                    lblReceiveVM.setVisible(true);
                    lblEMailSettings.setVisible(true);
                    chbSelectAll.setSelected(false);
                    // Select-all is shown only when the view has at least one message: with 0
                    // received messages it is hidden, with 3 it is shown enabled and unticked.
                    int numReceivedMessages = mvmResultPanel.getNumReceivedMessages();
                    if (numReceivedMessages == 0)
                    {
                    	chbSelectAll.setVisible(false);
                    }
                    else
                    {
                    	chbSelectAll.setVisible(true);
                    	chbSelectAll.setEnabled(true);
                    }
                    // Only view 0 shows the note with the receive hint and the e-mail settings
                    // link; views 1 to 3 hide it.
                    pnlNote.setVisible(true);
                    break;
                case 1:
                    btnSend.setVisible(false);
                	lblTitleImage.setIcon(imgSentMsg);
                    lblTitle.setText(strings[25]);
                    lblTitle.setTextKey(strings[30], getApplicationKey());

                    lblReceiveVM.setVisible(false);
                    lblEMailSettings.setVisible(false);
                    chbSelectAll.setSelected(false);
                    pnlNote.setVisible(false);
                    int numSentMessages = mvmResultPanel.getNumSentMessages();
                    if (numSentMessages == 0)
                    {
                    	chbSelectAll.setVisible(false);
                    }
                    else
                    {
                    	chbSelectAll.setVisible(true);
                    	chbSelectAll.setEnabled(true);
                    }
                    break;
                case 2:
                    int numOutboxMessages = mvmResultPanel.getNumOutboxMessages();
                    // Outbox is the only view that shows the send button; it starts disabled
                    // together with open and remove.
                    btnSend.setVisible(true);
                    btnSend.setEnabled(false);
                    btnOpen.setEnabled(false);
                    btnRemove.setEnabled(false);

                    if (numOutboxMessages == 0)
                    {
                    	chbSelectAll.setVisible(false);
                    }
                    else
                    {
            	        chbSelectAll.setVisible(true);
            	        chbSelectAll.setSelected(false);
                    	chbSelectAll.setEnabled(true);
                    }

                	lblTitleImage.setIcon(imgOutboxMsg);
                    lblTitle.setText(strings[28]);
                    lblTitle.setTextKey(strings[26], getApplicationKey());
                    lblReceiveVM.setVisible(false);
                    lblEMailSettings.setVisible(false);
                    chbSelectAll.setSelected(false);
                    pnlNote.setVisible(false);
                    break;
                case 3:
                    // Drafts hide send and disable open and remove in advance, as the outbox view
                    // does.
                    btnSend.setVisible(false);
                    btnOpen.setEnabled(false);
                    btnRemove.setEnabled(false);

                    lblTitleImage.setIcon(imgDraftMsg);
                    lblTitle.setText(strings[24]);
                    lblTitle.setTextKey(strings[27], getApplicationKey());

                    lblReceiveVM.setVisible(false);
                    lblEMailSettings.setVisible(false);
                    chbSelectAll.setSelected(false);
                    pnlNote.setVisible(false);
                    int numDraftMessages = mvmResultPanel.getNumDraftMessages();
                    if (numDraftMessages == 0)
                    {
                    	chbSelectAll.setVisible(false);
                    }
                    else
                    {
                    	chbSelectAll.setVisible(true);
                    	chbSelectAll.setEnabled(true);

                    }
                    break;
            }
            // Runs after all per-view setup. An unknown type matches no case, so it only changes
            // the panel type, the sort and the selection.
            mvmResultPanel.selectFirstInList();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Passes straight through to the panel, with exceptions swallowed.
     */
    public void setEnableMessageById(String mesId, boolean enable){
        try{
            mvmResultPanel.setEnableMessageById(mesId, enable);
        }catch(Exception e){}
    }


    /**
     * Replaces all four lists at once while showing the wait cursor. The result panel receives the
     * caller's lists, and afterwards each non-null list is cleared, so callers must not rely on
     * their contents after this call.
     */
    public void showMVMContent(ArrayList mvmReceivedList, ArrayList mvmSentList, ArrayList mvmOutboxList
                                , ArrayList mvmDraftList)
    {
        try
        {
            if (mManageVM!=null) mManageVM.setCursor(Theme.CURSOR_WAIT);
            mvmResultPanel.showMVMContent(mvmReceivedList, mvmSentList, mvmOutboxList, mvmDraftList);
            // Every action is reset because any previous selection no longer applies.
            btnOpen.setEnabled(false);
            btnRemove.setEnabled(false);
            btnSend.setEnabled(false);
            chbSelectAll.setSelected(false);
            btnSend.setVisible(false);
            int numReceivedMessages = mvmResultPanel.getNumReceivedMessages();
            int numSentMessages = mvmResultPanel.getNumSentMessages();
            int numOutboxMessages = mvmResultPanel.getNumOutboxMessages();
            int numDraftMessages = mvmResultPanel.getNumDraftMessages();

            // Controls are recomputed only when the received or sent list has entries; otherwise
            // select-all is hidden, even when the outbox or draft view is current.
            if (((mvmReceivedList != null) && (mvmReceivedList.size() != 0))
             || ((mvmSentList != null) && (mvmSentList.size() != 0)))
            {
                updateContentView(numReceivedMessages, numSentMessages, numOutboxMessages, numDraftMessages);
            }
            else
            {
                    chbSelectAll.setVisible(false);
            }

            if (mvmListener != null)
            {
                // The listener gets the unread received count, not the total; outbox and draft
                // counts are not sent from this method.
                numReceivedMessages = mvmResultPanel.getNumNotReadedReceivedMessages();
                mvmListener.fireNumReceivedMessagesChanged(numReceivedMessages);
                mvmListener.fireNumSentMessagesChanged(numSentMessages);

            }

            if (mvmReceivedList != null)
            {
                // Clearing empties the caller's list objects; setting the parameters to null only
                // affects the local variables.
                mvmReceivedList.clear();
                mvmReceivedList = null;
            }

            if (mvmSentList != null)
            {
                mvmSentList.clear();
                mvmSentList = null;
            }

            if (mvmOutboxList != null)
            {
                mvmOutboxList.clear();
                mvmOutboxList = null;
            }

            if (mvmDraftList != null)
            {
                mvmDraftList.clear();
                mvmDraftList = null;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // This sits outside the try block, so the default cursor returns even when the update
        // above throws.
        if (mManageVM!=null) mManageVM.setCursor(Theme.CURSOR_DEFAULT);
    }


    /**
     * Shows or hides select-all and the send button for the view the panel reports, using only the
     * count that belongs to that view. For example, in view 2 with outbox = 0, select-all is
     * hidden and send stays visible but disabled; with outbox = 5, select-all is shown unticked
     * and send keeps its current enabled state.
     */
    private void updateContentView(int recieved, int sent, int outbox, int draft){
        try{
            switch(mvmResultPanel.getCurrentTypeMessages()){
                case 0:
                    btnSend.setVisible(false);
                    if (recieved == 0){
                        chbSelectAll.setVisible(false);
                    }
                    else
                    {
                        chbSelectAll.setVisible(true);
                        chbSelectAll.setSelected(false);
                        chbSelectAll.setEnabled(true);
                    }
                    break;
                case 1:
                    btnSend.setVisible(false);
                    if (sent == 0)
                    {
                        chbSelectAll.setVisible(false);
                    }
                    else
                    {
                        chbSelectAll.setVisible(true);
                        chbSelectAll.setSelected(false);
                        chbSelectAll.setEnabled(true);
                    }
                    break;
                case 2:
                    btnSend.setVisible(true);
                    if (outbox == 0)
                    {
                        chbSelectAll.setVisible(false);
                        btnSend.setEnabled(false);
                    }
                    else
                    {
                        chbSelectAll.setVisible(true);
                        chbSelectAll.setSelected(false);
                        chbSelectAll.setEnabled(true);
                    }
                    break;
                case 3:
                    btnSend.setVisible(false);
                    if (draft == 0)
                    {
                        chbSelectAll.setVisible(false);
                        btnOpen.setEnabled(false);
                        btnRemove.setEnabled(false);
                    }
                    else
                    {
                        chbSelectAll.setVisible(true);
                        chbSelectAll.setSelected(false);
                        chbSelectAll.setEnabled(true);
                    }
                    break;
            }
        }catch(Exception e){}
    }


    /**
     * Replaces only the received list. When that list is empty and view 0 is current, select-all
     * is hidden directly; in every other case updateContentView decides from the current view's
     * count.
     */
    public void updateReceivedMVMContent(ArrayList mvmReceivedList)
    {
        try
        {

            mvmResultPanel.updateReceivedMVMContent(mvmReceivedList);
            btnOpen.setEnabled(false);
            btnRemove.setEnabled(false);
            chbSelectAll.setSelected(false);
            int numReceivedMessages = mvmResultPanel.getNumReceivedMessages();
            int numSentMessages = mvmResultPanel.getNumSentMessages();
            int numOutboxMessages = mvmResultPanel.getNumOutboxMessages();
            int numDraftMessages = mvmResultPanel.getNumDraftMessages();
            if (numReceivedMessages !=0 ) updateContentView(numReceivedMessages, numSentMessages, numOutboxMessages, numDraftMessages);
            else
                if (mvmResultPanel.getCurrentTypeMessages() == 0)
                {
                    chbSelectAll.setVisible(false);
                }
                else updateContentView(numReceivedMessages, numSentMessages, numOutboxMessages, numDraftMessages);


            if (mvmListener != null)
            {
                // Unlike showMVMContent, all four counts are fired here, and received is again the
                // unread count.
                numReceivedMessages = mvmResultPanel.getNumNotReadedReceivedMessages();
                mvmListener.fireNumReceivedMessagesChanged(numReceivedMessages);
                mvmListener.fireNumSentMessagesChanged(numSentMessages);
                mvmListener.fireNumOutboxMessagesChanged(numOutboxMessages);
                mvmListener.fireNumDraftMessagesChanged(numDraftMessages);

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Replaces only the sent list; the direct hide happens only when view 1 is current and the
     * sent list is empty.
     */
    public void updateSentMVMContent(ArrayList mvmSentList)
    {
        try
        {

            mvmResultPanel.updateSentMVMContent(mvmSentList);
            btnOpen.setEnabled(false);
            btnRemove.setEnabled(false);
            chbSelectAll.setSelected(false);
            int numReceivedMessages = mvmResultPanel.getNumReceivedMessages();
            int numSentMessages = mvmResultPanel.getNumSentMessages();
            int numOutboxMessages = mvmResultPanel.getNumOutboxMessages();
            int numDraftMessages = mvmResultPanel.getNumDraftMessages();
            if ((mvmResultPanel.getCurrentTypeMessages() == 1)
               &&(numSentMessages == 0))
            {
                chbSelectAll.setVisible(false);
            }
            else updateContentView(numReceivedMessages, numSentMessages, numOutboxMessages, numDraftMessages);


            if (mvmListener != null)
            {
                numReceivedMessages = mvmResultPanel.getNumNotReadedReceivedMessages();
                mvmListener.fireNumReceivedMessagesChanged(numReceivedMessages);
                mvmListener.fireNumSentMessagesChanged(numSentMessages);
                mvmListener.fireNumOutboxMessagesChanged(numOutboxMessages);
                mvmListener.fireNumDraftMessagesChanged(numDraftMessages);


            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Replaces the outbox list. Send is disabled as well because the selection it would act on is
     * gone.
     */
    public void updateOutboxMVMContent(ArrayList mvmOutboxList)
    {
        try
        {
            mvmResultPanel.updateOutboxMVMContent(mvmOutboxList);

            btnOpen.setEnabled(false);
            btnRemove.setEnabled(false);
            btnSend.setEnabled(false);

            chbSelectAll.setSelected(false);
            int numReceivedMessages = mvmResultPanel.getNumReceivedMessages();
            int numSentMessages = mvmResultPanel.getNumSentMessages();
            int numOutboxMessages = mvmResultPanel.getNumOutboxMessages();
            int numDraftMessages = mvmResultPanel.getNumDraftMessages();
            if ((mvmResultPanel.getCurrentTypeMessages() == 2)
               &&(numOutboxMessages == 0))
            {
                chbSelectAll.setVisible(false);
            }
            else updateContentView(numReceivedMessages, numSentMessages, numOutboxMessages, numDraftMessages);


            if (mvmListener != null)
            {
                numReceivedMessages = mvmResultPanel.getNumNotReadedReceivedMessages();
                mvmListener.fireNumReceivedMessagesChanged(numReceivedMessages);
                mvmListener.fireNumSentMessagesChanged(numSentMessages);
                mvmListener.fireNumOutboxMessagesChanged(numOutboxMessages);
                mvmListener.fireNumDraftMessagesChanged(numDraftMessages);


            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Replaces the draft list; the direct hide happens only when view 3 is current and there are
     * no drafts.
     */
    public void updateDraftMVMContent(ArrayList mvmDraftList)
    {
        try
        {

            mvmResultPanel.updateDraftMVMContent(mvmDraftList);
            btnOpen.setEnabled(false);
            btnRemove.setEnabled(false);
            chbSelectAll.setSelected(false);
            int numReceivedMessages = mvmResultPanel.getNumReceivedMessages();
            int numSentMessages = mvmResultPanel.getNumSentMessages();
            int numOutboxMessages = mvmResultPanel.getNumOutboxMessages();
            int numDraftMessages = mvmResultPanel.getNumDraftMessages();
            if ((mvmResultPanel.getCurrentTypeMessages() == 3)
               &&(numDraftMessages == 0))
            {
                chbSelectAll.setVisible(false);
            }
            else updateContentView(numReceivedMessages, numSentMessages, numOutboxMessages, numDraftMessages);


            if (mvmListener != null)
            {
                numReceivedMessages = mvmResultPanel.getNumNotReadedReceivedMessages();
                mvmListener.fireNumReceivedMessagesChanged(numReceivedMessages);
                mvmListener.fireNumSentMessagesChanged(numSentMessages);
                mvmListener.fireNumOutboxMessagesChanged(numOutboxMessages);
                mvmListener.fireNumDraftMessagesChanged(numDraftMessages);


            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }



    /**
     * Empties the panel by passing null for all four lists, resets every button and reports zero
     * for each count.
     */
    public void clearMVMContent()
    {
        try
        {
            mvmResultPanel.showMVMContent(null, null, null, null);
            btnOpen.setEnabled(false);
            btnRemove.setEnabled(false);
            btnSend.setEnabled(false);

            // Clearing the selected state removes any pressed state left on the buttons.
            btnOpen.setSelected(false);
            btnRemove.setSelected(false);
            btnSend.setSelected(false);
            chbSelectAll.setEnabled(false);
            chbSelectAll.setVisible(false);
            if (mvmListener != null)
            {              
                mvmListener.fireNumReceivedMessagesChanged(0);
                mvmListener.fireNumSentMessagesChanged(0);
                mvmListener.fireNumOutboxMessagesChanged(0);
                mvmListener.fireNumDraftMessagesChanged(0);

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * This listener also gates openVM: without it no message of any type can be opened.
     */
    public void setVideoMessageListener(SentMessageListener videoMessageListener)
    {
        mVideoMessageListener = videoMessageListener;
    }


    /**
     * Builds the component tree once. pnlButtons uses a null layout, so its children get absolute
     * bounds in resizeMVMContent, which must therefore run after every child exists. The
     * BorderLayout constraints come from the string table, and the last step selects view 0.
     */
    private void init()
    {
    	 try {
             setLayout(new BorderLayout());
             setBackground(Theme.PANEL_BACKGROUND);
             setBorder(Theme.PANEL_BORDER);
             setSize(manageVMContentSize);
             setPreferredSize(manageVMContentSize);
             addComponentListener(new ContentResizeListener2(this));

            // Title
            pnlTitle = new JPanel(new BorderLayout(8, 0));
            pnlTitle.setBackground(Theme.PANEL_BACKGROUND);

            lblTitleImage = new MessengerImageLabel();
            Dimension imgDim = new Dimension(38, 50);
            // The image label is sized to exactly one 38x50 sprite frame.
            lblTitleImage.setImageSize(imgDim);

            lblTitleImage.setPreferredSize(imgDim);
            pnlTitle.add(lblTitleImage, strings[21]);

            lblTitle = new MessengerLabel();
            lblTitle.setForeground(Color.BLACK);
            lblTitle.setFont(new Font(strings[13], Font.PLAIN, 14));

            pnlTitle.add(lblTitle, strings[8]);
            pnlTitle.setPreferredSize(new Dimension(manageVMContentSize.width, 49));
            add(pnlTitle, strings[19]);

            // Buttons panel
            pnlButtons = new JPanel(null);
            pnlButtons.setBackground(Theme.PANEL_BACKGROUND);
            // The row is 70 pixels high, enough for the buttons at y 4 to 27 and the note panel
            // that starts at y 33.
            pnlButtons.setPreferredSize(new Dimension(manageVMContentSize.width, 70));
            pnlButtons.setSize(manageVMContentSize.width, 70);

            // Select All checkbox
            chbSelectAll = new MessengerCheckBox(strings[20],
                                                 strings[22],
                                                 getApplicationKey(),
                                                 ImageIO.read(ImageResources.getStream(ImageResources.SELECT_ALL_ICON)),
                                                 true);
            chbSelectAll.addActionListener(new ContentToggleListener(this));
            pnlButtons.add(chbSelectAll);

            // Open button
            btnOpen = new MessengerButton(strings[14],
                                          strings[15],
                                          getApplicationKey());
            btnOpen.setUI(new AnimatedButtonUI(ImageResources.getStream(
                    ImageResources.OPEN_ICON)));
            btnOpen.addActionListener(new MVMContentActionListener(this));
            pnlButtons.add(btnOpen);

            // Remove button
            btnRemove = new MessengerButton(strings[9],
                                            strings[7],
                                            getApplicationKey());
            // Unlike the other buttons, remove uses the longer constructor that also takes the
            // button and numeric arguments; its 110x21 pair matches the bounds the button gets in
            // resizeMVMContent.
            btnRemove.setUI(new AnimatedButtonUI(btnRemove, ImageResources.getStream(
                    ImageResources.REMOVE_ICON),
                                                 110, 21, 0, 110, 220, 330, 440));
            btnRemove.addActionListener(new MVMContentActionListener2(this));
            pnlButtons.add(btnRemove);

            // Send button
            btnSend = new MessengerButton(strings[17],
                                          strings[6],
                                          getApplicationKey());
            btnSend.setUI(new AnimatedButtonUI(ImageResources.getStream(ImageResources.SEND_ICON)));
            btnSend.addActionListener(new SendActionListener(this));
            pnlButtons.add(btnSend);

            // Note panel
            mInfoImage = ImageResources.loadImage(ImageResources.INFO_ICON);
            // Paints a rounded box with the info icon at (4, 4); the labels inside start at x = 30
            // to leave room for the icon. Because the panel is not opaque, the area outside the
            // rounded corners shows the parent background.
            pnlNote = new JPanel(null)
            {
                public void paintComponent(Graphics g)
                {
                    try
                    {
                        // Subtracting 3 and 2 keeps the outline inside the bounds; with the 460x38
                        // bounds set in resizeMVMContent the box is 457 by 36.
                        int w = getWidth() - 3;
                        int h = getHeight() - 2;

                        g.setColor(Theme.NOTE_FILL);
                        g.fillRoundRect(0, 0, w, h, 7, 7);
                        g.setColor(Theme.NOTE_BORDER);
                        g.drawRoundRect(0, 0, w, h, 7, 7);
                        if (mInfoImage != null)
                        {
                            g.drawImage(mInfoImage, 4, 4,
                                        mInfoImage.getWidth(null),
                                        mInfoImage.getHeight(null), null);
                        }
                        // Runs after the box is drawn. Since the panel is set non-opaque, this
                        // does not fill a background over the box.
                        super.paintComponent(g);
                    }
                    catch (Exception e)
                    {}
                }
            };
            pnlNote.setOpaque(false);
            pnlButtons.add(pnlNote);

            // Note labels
            lblReceiveVM = new MessengerLabel(strings[11],
                                              strings[10],
                                              getApplicationKey());
            lblReceiveVM.setFont(Theme.DEFAULT_FONT);
            pnlNote.add(lblReceiveVM);

            lblEMailSettings = new MessengerLabel(strings[16],
                                                  strings[18],
                                                  getApplicationKey())
            {
                // Replaces the label's painting entirely. The text is drawn at baseline 14 in the
                // link colour, with an underline 2 pixels lower from x = 4 to 4 plus the text
                // width. Nothing is drawn when the text is null.
                public void paintComponent(Graphics g)
                {
                    try
                    {
                        if (getText() == null){
                            return;
                        }

                        g.setFont(Theme.DEFAULT_FONT);
                        g.setColor(Theme.SETTINGS_LINK_COLOR);
                        FontMetrics fontMetrics = getFontMetrics(Theme.DEFAULT_FONT);
                        int y = 14;
                        int xEnd = 4 + fontMetrics.stringWidth(getText());
                        g.drawString(getText(), 4, y);
                        g.drawLine(4, y + 2, xEnd, y + 2);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            };
            // Mouse events on this link go to MVMContentMouseListener, which has the click and
            // hover bridges below available.
            lblEMailSettings.addMouseListener(new MVMContentMouseListener(this));
            pnlNote.add(lblEMailSettings);

            // MVM result panel
            add(pnlButtons, strings[12]);


    		// The result panel gets this object both as its constructor argument and as its
    		// selection listener.
    		mvmResultPanel = new MVMResultPanel(this);
            add(mvmResultPanel, strings[8]);
            mvmResultPanel.setMVMListSelectionListener(this);
            // One key handler is shared by the table, the checkbox and the panel, so the same
            // shortcuts work wherever focus is.
            MVMKeyHandler keyHandler = new MVMKeyHandler(this);
            mvmResultPanel.getResultListTable().addKeyListener(keyHandler);
            chbSelectAll.addKeyListener(keyHandler);
            mvmResultPanel.addKeyListener(keyHandler);

            // Must come after every child is created, because it sets bounds on all of them.
            resizeMVMContent();
            setTypeContent((short) 0);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Unlike most methods here, this one has no try block, so a call after close throws to the
     * caller.
     */
    public void clearAllLoaders()
    {
    	mvmResultPanel.clearAllLoaders();	
    }



    /**
     * Handles key-pressed events only. Delete removes the selection, meta with key code 65
     * (KeyEvent.VK_A) or 97 selects all, and key code 10 (KeyEvent.VK_ENTER) opens. Delete is
     * tested first and returns, so it never also triggers the other actions.
     */
    private void onKeyEvent(KeyEvent e)
    {
        try
        {
            if (e.getID() != KeyEvent.KEY_PRESSED)
            {
                return;
            }

            if (e.getKeyCode() == KeyEvent.VK_DELETE)
            {
                onRemoveClicked();
                return;
            }

            if (e.isMetaDown())
            {
                if ((e.getKeyCode() ==
                     97) || (e.getKeyCode() ==
                             65))
                {
                    selectAllList();
                    return;
                }
            }

            if (e.getKeyCode() ==
                10)
            {
                onOpenClicked();
            }
        }
        catch (Exception e2)
        {
            e2.printStackTrace();
        }
    }


    /**
     * The box is ticked before the rows are selected, so isSelectAllChecked already reports true
     * while the panel selects.
     */
    private void selectAllList(){
        try{
            chbSelectAll.setSelected(true);
            doSelectAll(true);
        }catch(Exception e){}
    }

    public boolean isSelectAllChecked(){
        return chbSelectAll.isSelected();
    }
    // the listeners and threads of this panel reach its private parts through these
    static void onOpenClicked(MVMContent c){ c.onOpenClicked(); }
    static void onRemoveClicked(MVMContent c){ c.onRemoveClicked(); }
    static void onEMailSettingsClicked(MVMContent c){ c.onEMailSettingsClicked(); }
    static void onMouseEntered(MVMContent c){ c.onMouseEntered(); }
    static void onMouseExited(MVMContent c){ c.onMouseExited(); }
    /**
     * These return private fields so helper classes can act without more public methods;
     * getManageVM exposes the manager only as a ViewFinishListener.
     */
    static SentMessageListener getVideoMessageListener(MVMContent c){ return c.mVideoMessageListener; }
    static ViewFinishListener getManageVM(MVMContent c){ return c.mManageVM; }
    static MVMResultPanel getMvmResultPanel(MVMContent c){ return c.mvmResultPanel; }
    static void onResized(MVMContent c){ c.resizeMVMContent(); }
    static void doSelectAll(MVMContent c, boolean enable){ c.doSelectAll(enable); }
    static void onSendClicked(MVMContent c){ c.onSendClicked(); }
    static void onKeyEvent(MVMContent c, KeyEvent e){ c.onKeyEvent(e); }
    static MessengerButton getSendButton(MVMContent c){ return c.btnSend; }
    /**
     * Instance form of getVideoMessageListener, available within the package.
     */
    SentMessageListener getMessageSentListener(){ return mVideoMessageListener; }


    private void doSelectAll(boolean enable)
    {
        try
        {
            // Selection of every row is left to the panel; failures are printed and otherwise
            // ignored.
            mvmResultPanel.doSelectAll(enable);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }



    private void onEMailSettingsClicked()
    {
        try
        {
        	// The settings object is fetched on the first click and reused; the short argument is
        	// passed as it stands.
        	if (msgSettings == null) {
        		msgSettings = MsgSettings.getSettings();
        	}
            msgSettings.setVisible((short) 7);            
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    private void onMouseEntered()
    {
        try
        {
            // Hovering over the link switches the manager's cursor to a hand; without a manager
            // nothing changes.
            if (mManageVM == null) return;
            mManageVM.setCursor(Theme.CURSOR_HAND);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void onMouseExited()
    {
        try
        {
            if (mManageVM == null) return;
            mManageVM.setCursor(Theme.CURSOR_DEFAULT);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Lays out the button row with absolute bounds taken from the fixed 480-pixel width, not the
     * current size. With 480, send sits at x 110, open at 230 and remove at 350, each 110 wide, so
     * they are 10 pixels apart and remove ends at 460.
     */
    private void resizeMVMContent()
    {
        try
        {
            FontMetrics fontMetrics = chbSelectAll.getFontMetrics(chbSelectAll.
                    getFont());
            // 75 is the width used when the box has no text; otherwise the width is the text width
            // plus 46, capped at the full content width.
            int selAllWidth = 75;
            if (chbSelectAll.getText() != null)
            {
                selAllWidth = Math.min(manageVMContentSize.width,
                                       fontMetrics.stringWidth(chbSelectAll.
                                        getText()) + 46);
            }
            pnlButtons.setSize(manageVMContentSize.width - 20, 70);
            chbSelectAll.setBounds(0, 4, selAllWidth, 21);

            btnSend.setBounds(manageVMContentSize.width - 3 * 110 - 40, 6, 110,
                              21);

            btnOpen.setBounds(manageVMContentSize.width - 2 * 110 - 30, 6, 110,
                              21);

            btnRemove.setBounds(manageVMContentSize.width - 110 - 20, 6, 110,
                                21);

            pnlNote.setBounds(0, 33, 460, 38);

            lblReceiveVM.setBounds(30, 2, 460 - 32, 14);

            // The width is 30 plus the text width, measured with the select-all box's font
            // metrics; with null text the link gets width 0.
            int emailWidth = 0;
            if (lblEMailSettings.getText() != null)
            {
                emailWidth = 30 +
                             fontMetrics.stringWidth(lblEMailSettings.getText());
            }
            lblEMailSettings.setBounds(30, 16, emailWidth, 18);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Counts are pushed only while a listener is set; setting null stops them.
     */
    public void setMVMListener(MessageCountListener messageCountListener)
    {
        mvmListener = messageCountListener;
    }





    /**
     * Opens only when exactly one row is selected; with none or several it just clears the
     * button's selected state.
     */
    private void onOpenClicked()
    {
        try
        {
            if (mvmResultPanel.getSelectedItemsCount() == 1)
            {

                    openVM(mvmResultPanel.getSelectedInfo());

            }
            btnOpen.setSelected(false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void onSendClicked(){
        try
        {
        	// Send is disabled before the notifier thread starts, so repeated clicks cannot start
        	// a second one. It is re-enabled only when the selection holds no sent history item or
        	// an exception occurs; after a successful start it stays disabled here.
        	btnSend.setEnabled(false);
        	btnSend.setSelected(false);
        	MVMInfo info = mvmResultPanel.getSelectedInfo();
            if ((info != null) && (info.getSentMessageHistoryItem() != null))
            {
            	SentMessageHistoryItem item = info.getSentMessageHistoryItem();
            	MessageSentNotifier mSentNotifier = new MessageSentNotifier(this, strings[5],item);
                mSentNotifier.start();

            }
            else{
            	btnSend.setEnabled(true);
           	}
        }
        catch (Exception ex)
        {
        	btnSend.setEnabled(true);
            ex.printStackTrace();
        }
    }







    /**
     * Confirms and deletes the selected rows. A null selection returns at once. One item gets the
     * single-item prompt, and any other count, including zero, gets the multi-item one. A blank
     * translation falls back to a string-table entry.
     */
    private void onRemoveClicked()
    {


        try
        {
            btnRemove.setSelected(false);
            String message;
            ArrayList items = mvmResultPanel.getSelectedHistoryItems();
            if (items == null)
            {
                return;
            }

            int ret = 0;
            if (items.size()==1){
                message = langAppServer.translate(strings[4],
                        getApplicationKey());
                if ((message == null) || (message.trim().length() == 0))
                {
                    message = strings[1];
                }
                // Both prompts use the same owner, title, icons and box style; only the message
                // differs.
                ret = MessageBox.showMessageBox(mManageVM,
                                                mManageVM.getTitle(),
                                                message,
                                                mManageVM.getIconImage(),
                                                ImageRegistry.getInstance().getIconCell49(),
                                                (short) 1);
            }	
            else {
                message = langAppServer.translate(strings[0],
										        getApplicationKey());
                if ((message == null) || (message.trim().length() == 0))
                {
                    message = strings[3];
                }
                ret = MessageBox.showMessageBox(mManageVM,
										        mManageVM.getTitle(),
										        message,
										        mManageVM.getIconImage(),
                                                ImageRegistry.getInstance().getIconCell49(),
										        (short) 1);

            }


    	       // Deletion runs on a separate MessageCleanupThread, and only when the message box
    	       // returns 4; any other answer leaves the rows untouched.
    	       if (ret == 4)
               {
                    MessageCleanupThread mRemoveThread = new MessageCleanupThread(this,
                    strings[2],
                    items);            
                    mRemoveThread.start();
               }
            

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Re-translates all labels after a language change, then lays the row out again because text
     * widths may have changed.
     */
    public void applyLanguage()
    {
        try
        {
            mvmResultPanel.applyLanguage();

            // Because of the break, the outer loop runs its body at most once; it only guards the
            // inner loop against an empty panel.
            for (Component component = null; pnlButtons.getComponentCount() != 0; )
            {
                for (int i = 0; i < pnlButtons.getComponentCount(); ++i)
                {
                    component = pnlButtons.getComponent(i);
                    if (component instanceof LanguageListener)
                    {
                        ((LanguageListener) component).changeLanguage(
                                getApplicationKey());
                    }
                }
                break;
            }

            for (Component component = null; pnlTitle.getComponentCount() != 0; )
            {
                for (int i = 0; i < pnlTitle.getComponentCount(); ++i)
                {
                    component = pnlTitle.getComponent(i);
                    if (component instanceof LanguageListener)
                    {
                        ((LanguageListener) component).changeLanguage(
                                getApplicationKey());
                    }
                }
                break;
            }
            // These labels sit inside pnlNote, not directly in pnlButtons, so the loops above do
            // not reach them.
            lblReceiveVM.changeLanguage(getApplicationKey());
            lblEMailSettings.changeLanguage(getApplicationKey());

            pnlNote.repaint();
            resizeMVMContent();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * The same key is passed to every translated control and to each translate call.
     */
    public String getApplicationKey()
    {
        return strings[23];
    }

     /**
      * View changes from outside enter here and go straight to setTypeContent.
      */
     public void fireTypeMessageChanged(short message)
     {
        setTypeContent(message);
     }

     public void setRemoveEnable(boolean enable){
        try{
            btnRemove.setEnabled(enable);
        }catch(Exception e){
            e.printStackTrace();
        }
     }

     /**
      * Send follows open only while it is visible, which is the case only in the outbox view.
      */
     public void setOpenEnable(boolean enable){
        try{
            btnOpen.setEnabled(enable);
            if (btnSend.isVisible())
                btnSend.setEnabled(enable);
        }catch(Exception e){
            e.printStackTrace();
        }
     }



     public void setAllSelected(boolean enable){
        try{
            chbSelectAll.setSelected(enable);
        }catch(Exception e){}
     }




     /**
      * Ignores null or disabled entries, and does nothing at all without the video message
      * listener. View 0 hands the received item to the download controller's queue; views 1 to 3
      * pass the sent item and the type to the listener; other type values are ignored.
      */
     public void openVM(MVMInfo info){
        try{
            if ((info == null)||(!info.isEnabled)) return;

            if(mVideoMessageListener != null){
            	switch (info.mvmType){
            	    case 0:
                        // Received messages are only queued here
                        VodDownloadController.getInstance().enqueueReceived(info.getReceivedMessageHistoryItem());
                        break;
                    case 1:
            		case 2:
            		case 3:
            		    mVideoMessageListener.onSentMessageShow(info.getSentMessageHistoryItem(), info.mvmType);
                        break;
            	}
            }
        }catch(Exception e){
            e.printStackTrace();
        }
     }


    /**
     * Calls close when the object is finalized; a throwable from close is rethrown, and the
     * superclass finalizer still runs in the finally block.
     */
    protected void finalize() throws Throwable
    {
       try
       {
           close();
       }
       catch (Throwable t)
       {
           throw t;
       }
       finally
       {
           super.finalize();
       }

    }

    /**
     * Removes all children and nulls every reference field. Later calls reach null fields and end
     * in their catch blocks, except in methods without one, such as clearAllLoaders and
     * isSelectAllChecked.
     */
    protected void close(){

        try
        {
            removeAll();
            lblTitle = null;
            lblTitleImage = null;
            btnOpen = null;
            btnRemove = null;
            btnSend = null;
            lblEMailSettings = null;
            lblReceiveVM = null;
            pnlTitle = null;
            pnlButtons = null;
            pnlNote = null;
            mvmResultPanel = null;
            chbSelectAll = null;
            mManageVM = null;
            mvmListener = null;
            mInfoImage = null;
            mVideoMessageListener = null;
            manageVMContentSize = null;
            msgSettings = null;
        }
        catch (Exception e)
        {
        }
    }

    public static boolean disabled=false;
    /**
     * Holds the 32 texts used throughout for labels, translation keys, layout constraints and font
     * names, indexed by position; they are decoded once when the class loads.
     */
    private static final String[] strings;
    static{String[] s=new String[32];
        s[0]=decode("");
        s[1]=decode("");
        s[2]=decode("");
        s[3]=decode("");
        s[4]=decode("");
        s[5]=decode("");
        s[6]=decode("");
        s[7]=decode("");
        s[8]=decode("");
        s[9]=decode("");
        s[10]=decode("");
        s[11]=decode("");
        s[12]=decode("");
        s[13]=decode("");
        s[14]=decode("");
        s[15]=decode("");
        s[16]=decode("");
        s[17]=decode("");
        s[18]=decode("");
        s[19]=decode("");
        s[20]=decode("");
        s[21]=decode("");
        s[22]=decode("");
        s[23]=decode("");
        s[24]=decode("");
        s[25]=decode("");
        s[26]=decode("");
        s[27]=decode("");
        s[28]=decode("");
        s[29]=decode("");
        s[30]=decode("");
        s[31]=decode("");
        strings=s;
    }

    // Strings are stored XOR-encoded with a repeating 5-char key
    private static String decode(String value)
    {
        // Each character is XORed with the key slot i % 5, so positions 0, 5 and 10 share one
        // slot. The result is interned, so equal texts share one String instance.
        StringBuilder sb=new StringBuilder();
        char[] c=value.toCharArray();
        int len=c.length;
        for(int i=0;len>i;i++) sb.append((char)(c[i]^(i%5==0?0x77:i%5==1?0x55:i%5==2?0x56:i%5==3?0x46:0x4e)));
        return sb.toString().intern();
    }
}
