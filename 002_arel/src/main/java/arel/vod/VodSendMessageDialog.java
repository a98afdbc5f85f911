/*
 * Shows and drives the upload of one recorded video message in a small fixed-size frame with a
 * progress bar, a recipient line, a cancel/close button and an auto-close check box. A dialog
 * built from a MessageState first writes the media into a new file and queues a VodSendCallback. A
 * dialog built from an outbox item rebuilds a MessageState from that item's kept file and queues a
 * VodUploadCallback. Both requests go to the DownloadManager. The requests and listener classes
 * reach the private state and steps through the static accessors near the end, and report back
 * through setCompleted or one of the onUploadError overloads. The flags isUploadError,
 * isUploadCancelled and isUploadCompleted, together with the single button whose listener is
 * swapped between cancel, close and commit, decide what closing, cancelling and hiding do. Each
 * closing path clears the message info, passes the message id to the view listener when there is
 * one, then destroys and disposes the frame.
 */
package arel.vod;

import arel.VideoCallController;
import arel.Connection2;
import arel.Contact;
import arel.Contact2;
import arel.ContactRegistry;
import arel.DownloadManager;
import arel.FileUtils;
import arel.FlvFile;
import arel.ImageRegistry;
import arel.ImageResources;
import arel.LanguageManager;
import arel.MessageBox;
import arel.SeeUApplication;
import arel.UsageTracker;
import arel.ui.AnimatedButtonUI;
import arel.ui.GradientProgressBarUI;
import arel.ui.JRFrame;
import arel.ui.LineMessage;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.RContentPane;
import arel.ui.Theme;

import arel.registry.SentMessageHistoryItem;

import arel.registry.Registry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class VodSendMessageDialog extends JRFrame{
    /**
     * Every caption, translation key and layout constraint in the class is read from here by fixed
     * index, so the order of entries must not change. Entries 21, 23 and 25, for example, are
     * passed as BorderLayout constraints when panels are added.
     */
    private static final String[] TEXTS;

    static {
        // the texts are stored masked; each char is XOR-ed with a five-step key
        String[] masked = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", ""
        };
        // Decodes into a separate array and publishes it to TEXTS only after every entry is done,
        // so the field never holds a half-filled array.
        String[] texts = new String[masked.length];
        for(int i = 0; i < masked.length; i++){
            texts[i] = unmask(masked[i]);
        }
        TEXTS = texts;
        // The language manager is fetched once for the whole class. A failure is printed and not
        // rethrown, so class loading still completes.
        try{
            mLangAppServer = LanguageManager.getInstance();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * XOR is its own inverse, so the same routine both masks and unmasks; each char is combined
     * with the key value for its position. Interning lets equal decoded strings share one
     * instance.
     */
    private static String unmask(String text){
        char[] chars = text.toCharArray();
        for(int i = 0; i < chars.length; i++){
            chars[i] = (char)(chars[i] ^ maskAt(i));
        }
        return new String(chars).intern();
    }

    /**
     * The key repeats every five positions: index 0 gives 83, 1 gives 85, 2 gives 23, 3 gives 41
     * and 4 gives 111. Index 7, for example, gives 7 % 5 = 2 and so 23. Indexes come from a loop
     * counter starting at 0, so the remainder is never negative.
     */
    private static int maskAt(int index){
        switch(index % 5){
            case 0:
                return 83;
            case 1:
                return 85;
            case 2:
                return 23;
            case 3:
                return 41;
            default:
                return 111;
        }
    }

    /**
     * Fixed frame size; resize places every child with absolute bounds that assume this 400-pixel
     * width. destroyWindow sets it to null.
     */
    private Dimension messageSize = new Dimension(400, 219);
    
    private RButtonPanel buttonPanel = null;
    private MessengerButton btnCancel = null;
    private JPanel contentPane = null;
    
    private JPanel mTopPanel = null;
    private JPanel mDataPanel = null;
    
    private JLabel lblTitle = null;
    private JLabel lblTitleImage = null;
    private MessengerLabel lblSendVMTo = null;
    private MessengerLabel lblSendVM = null;
    private JLabel lblSendingSize = null;
    private LineMessage lblMessage = null;
    
    private JLabel msgErrorPanel = null;
    private MessengerLabel lblRetry = null;
    private MessengerLabel lblErrorMessage = null;
    private JLabel lblErrorImage = null;
    
    private JProgressBar sendProgressBar = null;
    private LineMessage mLineMessage = null;
    private MessengerCheckBox chbCloseWindow = null;
    
    private Image imTitleBackground = null;
    
    /**
     * State of the message being sent. For an outbox resend it starts null and is replaced by a
     * fresh MessageState built from the outbox item each time an upload starts.
     */
    public MessageState mVodMessageInfo = null;
    
    /**
     * Set by the onUploadError overloads and cleared by resendRequest; while it is set, cancelling
     * and closing skip the confirmation and just close.
     */
    private boolean isUploadError = false;
    /**
     * Set once a cancel or sign-out stops the request; setVisibleAtCenter(false) then tears the
     * window down instead of leaving it open.
     */
    private boolean isUploadCancelled = false;
    /**
     * Set only by setCompleted(true); like the error flag, it makes onCloseClick and onCancelClick
     * close without asking.
     */
    private boolean isUploadCompleted = false;
    
    /**
     * Both listeners are kept so they can be removed before the button's role is swapped; each
     * swap removes both and then adds exactly one.
     */
    private ActionListener mCancelAction = null;
    private ActionListener mCloseAction = null;
    
    private String mMessageDisplaySize = null;
    /**
     * Text shown in front of the total size in lblSendingSize. Restarts recompute it, and the
     * request side replaces it through setSentSize.
     */
    private String mMessageSendedSize = TEXTS[34];
    
    private FlvFile mFlv = null;
    /**
     * The request currently queued with the DownloadManager, or null when none is running.
     */
    private Connection2 mCurrentRequest = null;
    private SentMessageHistoryItem mOutBoxItem = null;
    private String mSendToAddressats = null;
    private int mUploadLength = 0;
    
    private ViewFinishListener mViewListener = null;
    private boolean mDownloadOnSignIn = false;
    /**
     * Path returned by the registry when a new message is kept in the outbox on cancel or
     * sign-out. restartUploadMessage reads it once and then clears it.
     */
    private String mOutBoxFilePath = null;
    /**
     * Confirmation box shown by isCancelDownloadMessage. The error overloads close it if an upload
     * fails while it is still open.
     */
    private MessageBox mCancelMsgBox = null;

    private final String LOG_NAME = TEXTS[35];
    
    public VodSendMessageDialog(MessageState messageInfo, ViewFinishListener mViewListener){
        // The same pair of texts is reused as the title and translation key of the cancel
        // confirmation in isCancelDownloadMessage.
        super(TEXTS[16], TEXTS[17], new Insets(1, 1, 1, 1));
        try{
        	this.createLog(LOG_NAME);
        	this.mViewListener = mViewListener;        	
            this.mVodMessageInfo = messageInfo;
        	// The sender's display name is stored on the message as its note before anything is
        	// uploaded.
        	Contact2 currentUserInfo = ContactRegistry.getInstance().getCurrentUser().getContact();
            this.mVodMessageInfo.setNote(currentUserInfo.getDisplayName());
        	Registry mRegistry = Registry.getRegistry();
        	if(mVodMessageInfo != null){
        		// Title, recipients, attachment ids and text are copied into the history item
        		// first, so the draft or outbox copy in the registry matches what is about to be
        		// sent.
        		SentMessageHistoryItem historyItem = mVodMessageInfo.getHistoryItem();
        		if(historyItem != null){
        			historyItem.setEmailSubject(mVodMessageInfo.getTitle());
        			historyItem.setEmailList(mVodMessageInfo.getRecipients());
        			ArrayList attachments = mVodMessageInfo.getAttachments();
        			if(attachments != null){
        				// Attachments may hold Contact or Contact2 objects; only their ids are
        				// stored, and entries of any other type are skipped.
        				ArrayList attToId = new ArrayList();
        				for(int i = 0; i < attachments.size(); i++){
    						Object obj = attachments.get(i);
    						if (obj instanceof Contact){
    							attToId.add(((Contact)obj).getContact().getId());
    						}else if (obj instanceof Contact2){
    							attToId.add(((Contact2)obj).getId());
    						}
        				}
        				historyItem.setToId(attToId);
        			}
        			historyItem.setSubject(mVodMessageInfo.getText());
        			// A send-enabled message replaces its draft entry, and otherwise a
        			// receive-enabled one replaces its outbox entry. When neither flag is set, the
        			// registry is not touched here.
        			if(mVodMessageInfo.isSendEnabled()){
        				mRegistry.replaceUpdatedDraftMessageHistoryItem(historyItem);
        			}else if(mVodMessageInfo.isReceiveEnabled()){
        				mRegistry.replaceUpdatedOutboxMessageHistoryItem(historyItem);
        			}
        		}
            }
            // false keeps the window listener registered, which the upload start depends on.
            init(false);
        }catch(Exception e){ e.printStackTrace();}
    }
    
    /** Sends a message of the outbox again: its kept file is uploaded. */
    public VodSendMessageDialog(SentMessageHistoryItem outBoxItem, ViewFinishListener mViewListener){
        // No MessageState exists yet here; startUploadOutboxMessage builds one from the outbox
        // item when the upload begins.
        super(TEXTS[16], TEXTS[17], new Insets(1, 1, 1, 1));
        try{
        	this.createLog(LOG_NAME);
        	this.mViewListener = mViewListener;
        	this.mOutBoxItem = outBoxItem;
            init(false);
        }catch(Exception e){ e.printStackTrace();}
    }

    /**
     * Looks the id up in the contact registry and returns the inner Contact2, or null when no
     * contact has that id.
     */
    private static Contact2 entryOf(ContactRegistry registry, String id){
    	Contact contact = registry.findContact(id);
    	return contact == null ? null : contact.getContact();
    }

    /**
     * Builds the whole layout once. readOnly true skips only the window listener; the constructors
     * always pass false.
     */
    private void init(boolean readOnly) {
        try{
        	setResizable(false);
            setPreferredSize(messageSize);
            setSize(messageSize);
            setBackground(Theme.BACKGROUND_COLOR);
            
            // The cast assumes the frame's content pane is an RContentPane, as set up by JRFrame.
            RContentPane rInternalPane = (RContentPane)getContentPane();
        	
        	setContainerBorder();
            ImageIcon icon = ImageResources.getIcon(ImageResources.WINDOW_ICON);
            if(icon != null)
                setIconImage(icon.getImage());
            
            buttonPanel = new RButtonPanel();
            buttonPanel.setPreferredSize(new Dimension(messageSize.width, 26));
            buttonPanel.setSize(messageSize.width,26);
            
            // Caption and translation key are given as a pair so applyLanguage can retranslate the
            // button later.
            btnCancel = new MessengerButton(TEXTS[1], TEXTS[0], getApplicationKey());
            btnCancel.setPreferredSize(new Dimension(80,21));   
            btnCancel.setSize(80,21);
            mCancelAction = new CancelClickListener2(this);
            mCloseAction = new CloseClickListener2(this);
            btnCancel.addActionListener(mCancelAction);
            btnCancel.setUI(new AnimatedButtonUI(btnCancel));
            
            buttonPanel.addButton(btnCancel);
            // The button stays disabled until an onUploadError overload enables it. While it is
            // disabled, onCloseClick returns without doing anything, so the window cannot be
            // closed in the middle of an upload through that path.
            btnCancel.setEnabled(false);
                        
            contentPane = new JPanel(new BorderLayout());
            contentPane.setBackground(Theme.BACKGROUND_COLOR);
            rInternalPane.add(contentPane, TEXTS[21]);
            
            rInternalPane.add(buttonPanel, TEXTS[25]);
            
            try{
                imTitleBackground = ImageResources.getImage(ImageResources.TITLE_BACKGROUND);
            }catch(Exception e){}
            mTopPanel = new VodSendMessageDialogTopPanel(this);
            // Null layouts on both inner panels: children get no size until resize gives them
            // absolute bounds.
            mTopPanel.setLayout(null);
        	mTopPanel.setOpaque(false);
        	
            contentPane.add(mTopPanel, TEXTS[23]);
            mTopPanel.setPreferredSize(new Dimension(messageSize.width, 54));
        	
            mDataPanel = new JPanel();
            mDataPanel.setLayout(null);
            mDataPanel.setOpaque(false);
           
            contentPane.add(mDataPanel, TEXTS[21]);
            mDataPanel.setPreferredSize(new Dimension(messageSize.width, 105));
            
            lblTitle = new JLabel();
			lblTitle.setFocusable(false);
			lblTitle.setOpaque(false);
			lblTitle.setFont(Theme.TITLE_FONT);
			lblTitle.setForeground(new Color(0x42, 0x42, 0x42));
			mTopPanel.add(lblTitle);            

			ImageRegistry mImgReg = ImageRegistry.getInstance();
			ImageIcon mImgAttach = mImgReg.getIconCell27();
			lblTitleImage = new JLabel(mImgAttach);
			mTopPanel.add(lblTitleImage);

			ContactRegistry mRegistry = ContactRegistry.getInstance();
			// Translation falls back to the built-in text when the result is null or blank; the
			// same pattern repeats for every translated string in the class.
			String displayNameRes = mLangAppServer.translate(TEXTS[8], getApplicationKey());
			if(displayNameRes != null) {
				if(displayNameRes.trim().length() == 0) {
					displayNameRes = TEXTS[7];
				}
			}else {
				displayNameRes = TEXTS[7];
			}

			// Builds the recipient list from whichever source the dialog was built from: the
			// message's attachments and email recipients, or the outbox item's ids and email list.
			// Each name is followed by the TEXTS[32] separator.
			mSendToAddressats = "";
			if(mVodMessageInfo != null) {
				ArrayList attachments = mVodMessageInfo.getAttachments();
				if(attachments != null && !attachments.isEmpty()) {
					ArrayList mAttachments = mVodMessageInfo.getAttachments();
					for(int i = 0; i < mAttachments.size(); i++){
						Object obj = mAttachments.get(i);
						String mName = "";
						// Attachments may be Contact, Contact2 or a plain String id; any other
						// type leaves the name empty.
						if (obj instanceof Contact){
							mName = ((Contact)obj).getContact().getId();
						}else if (obj instanceof Contact2){
							mName = ((Contact2)obj).getId();
						}else if (obj instanceof String){
							mName = (String)obj;
						}
						Contact2 mFindedUser = entryOf(mRegistry, mName);
						String mDisplayName = mName;
						// The assignment inside the condition replaces the id with the contact's
						// display name when the contact is found. When the contact is missing, or
						// the name is null or blank, the id is used again.
						if(mFindedUser == null || ((mDisplayName = mFindedUser.getDisplayName()) == null || mDisplayName.trim().length() == 0)){
							mDisplayName = mName;
						}
						if(mDisplayName.toLowerCase().indexOf("") != -1){
							mDisplayName = mDisplayName.substring(0, mDisplayName.indexOf(""));
						}
						mSendToAddressats = mSendToAddressats + mDisplayName + TEXTS[32];
					}					
				}
				// Email recipients are added after the contacts, as their toString text, with no
				// registry lookup.
				ArrayList emailRecipients = mVodMessageInfo.getRecipients();
				if(emailRecipients != null && !emailRecipients.isEmpty()) {
					emailRecipients = mVodMessageInfo.getRecipients();
					if(emailRecipients != null) {
						for(int i = 0; i < emailRecipients.size(); i++) {
							String recipientName = emailRecipients.get(i).toString();
							mSendToAddressats = mSendToAddressats + recipientName + TEXTS[32];
						}
					}
				}
			}else if(mOutBoxItem != null) {
				ArrayList toId = mOutBoxItem.getToId();
				if(toId != null && !toId.isEmpty()) {
					toId = mOutBoxItem.getToId();
					for(int i = 0; i < toId.size(); i++) {
						String dm = toId.get(i).toString();
						Contact2 mFindedUser = entryOf(mRegistry, dm);
						String mDisplayName = dm;
						if(mFindedUser == null || ((mDisplayName = mFindedUser.getDisplayName()) == null || mDisplayName.trim().length() == 0)){
							mDisplayName = dm;
						}
						if(mDisplayName.toLowerCase().indexOf("") != -1){
							mDisplayName = mDisplayName.substring(0, mDisplayName.indexOf(""));
						}
						mSendToAddressats = mSendToAddressats + mDisplayName + TEXTS[32];
					}
				}
				// The outbox item stores email addresses separately from ids, so they are appended
				// after the looked-up names just as for a new message.
				if(mOutBoxItem.getEmailList() != null && !mOutBoxItem.getEmailList().isEmpty()) {
					for(int i = 0; i < mOutBoxItem.getEmailList().size(); i++) {
						String emln = mOutBoxItem.getEmailList().get(i).toString();
						mSendToAddressats = mSendToAddressats + emln + TEXTS[32];
					}
				}
			}
			if(mSendToAddressats != null){
				mSendToAddressats = mSendToAddressats.trim();
				if(mSendToAddressats.endsWith("")){
					mSendToAddressats = mSendToAddressats.substring(0, mSendToAddressats.length() - 1);
				}
			}
			// The label is the translated prefix followed by the recipients. applyLanguage
			// rebuilds it the same way from mSendToAddressats.
			displayNameRes = displayNameRes + mSendToAddressats;
			lblSendVMTo = new MessengerLabel(displayNameRes);
			lblSendVMTo.setForeground(Color.BLACK);
			lblSendVMTo.setFont(Theme.DEFAULT_FONT);
			lblSendVMTo.setOpaque(false);
			mDataPanel.add(lblSendVMTo);
			
			lblSendVM = new MessengerLabel(TEXTS[26], TEXTS[31], getApplicationKey());
			lblSendVM.setForeground(Color.BLACK);
			lblSendVM.setFont(Theme.DEFAULT_FONT);
			lblSendVM.setOpaque(false);
			mDataPanel.add(lblSendVM);
			
			lblSendingSize = new JLabel();
			lblSendingSize.setForeground(Color.BLACK);
			lblSendingSize.setFont(Theme.DEFAULT_FONT);
			lblSendingSize.setOpaque(false);
			lblSendingSize.setHorizontalAlignment(SwingConstants.RIGHT);
			mDataPanel.add(lblSendingSize);

            // Range 0 to 100, so the value a request sets is a percentage; the UI starts in
            // indeterminate mode.
            sendProgressBar = new JProgressBar( JProgressBar.HORIZONTAL );

            sendProgressBar.setMinimum(0);
	        sendProgressBar.setMaximum(100);
            sendProgressBar.setSize(370, 16);
            sendProgressBar.setPreferredSize(new Dimension(370,16));
            GradientProgressBarUI mProgressBarUI = new GradientProgressBarUI();
            mProgressBarUI.setIndeterminate(true);
            sendProgressBar.setUI(mProgressBarUI);
	        
	        mDataPanel.add(sendProgressBar);
	        
	        // Notice line, hidden at first; showCallExistMessage makes it visible when a call is
	        // active as the window is shown.
	        mLineMessage = new LineMessage();
	        Dimension lineMsgSize = new Dimension(370,22);
	        mLineMessage.setSize(lineMsgSize);        
	        mLineMessage.setPreferredSize(lineMsgSize);
	        mLineMessage.showMessage(TEXTS[28], TEXTS[30], getApplicationKey(),
    	            ImageResources.getIcon(ImageResources.CALL_NOTICE_ICON), Theme.NOTICE_COLOR);
	        mLineMessage.setForeground(Color.BLACK);
	        mLineMessage.setFont(Theme.DEFAULT_FONT);
	        mDataPanel.add(mLineMessage);
	        
			mLineMessage.setVisible(false);
			
			chbCloseWindow = new MessengerCheckBox(TEXTS[22], TEXTS[27], getApplicationKey());
			// Starts from the stored auto-close setting; closeWindowChecked writes it back, and
			// setVisibleAtCenter(false) reads the box to decide whether to tear the window down.
			chbCloseWindow.setSelected(Registry.getRegistry().isAutoCloseSendVMDialog());           
			
			chbCloseWindow.addActionListener(new DialogActionListener(this));
			chbCloseWindow.addMouseListener(new SendDialogHoverListener(this));
			mDataPanel.add(chbCloseWindow);
	        
	        // Holds the error icon, the error text and the retry link. It shares the progress
	        // bar's position and stays hidden until onUploadError() or onUploadError(Exception)
	        // shows it.
	        msgErrorPanel = new VodSendMessageDialogErrorPanel(this);
	        msgErrorPanel.setLayout(null);
	        msgErrorPanel.setOpaque(false);
	        mDataPanel.add(msgErrorPanel);
	        
	        lblRetry = new VodSendMessageDialogRetryLabel(this, TEXTS[29], TEXTS[24], getApplicationKey());
	        lblRetry.addMouseListener(new SendDialogMouseListener(this));
	        msgErrorPanel.add(lblRetry);
	        ImageIcon mImgErr = ImageResources.getIcon(ImageResources.ERROR_ICON);	        
	        lblErrorImage = new JLabel();
	        if(mImgErr != null) 
	        	lblErrorImage.setIcon(mImgErr);
	        msgErrorPanel.add(lblErrorImage);
	        lblErrorMessage = new MessengerLabel(TEXTS[13], TEXTS[12], getApplicationKey());
	        lblErrorMessage.setForeground(Color.BLACK);
	        lblErrorMessage.setFont(Theme.DEFAULT_FONT);
	        lblErrorMessage.setOpaque(false);
	        msgErrorPanel.add(lblErrorMessage);
	        msgErrorPanel.setVisible(false);
	        
	        // Success or failure line at the same spot as the progress bar and the error panel.
	        // The handlers switch their visibility so that the wanted one shows.
	        lblMessage = new LineMessage();
	        lblMessage.setFont(Theme.DEFAULT_FONT);
			lblMessage.setForeground(Theme.MESSAGE_COLOR);
	        mDataPanel.add(lblMessage);
	        lblMessage.setVisible(false);
	        
	        addComponentListener(new SendDialogResizeListener(this));
	        
	        if(!readOnly) { addWindowListener(new SendDialogWindowListener(this)); }
	        
	        // Gives every child its bounds right away, because the null layouts place nothing on
	        // their own.
	        resize();
	        
        } catch(Exception e) { e.printStackTrace(); }
    }
    
    /**
     * Hand cursor while the pointer is over the retry link; errors are ignored.
     */
    private void onLinkEntered(){
    	try{
    		setCursor(Theme.HAND_CURSOR);
    	}catch(Exception e){}
    }
    
    private void onLinkExited(){
    	try{
    		setCursor(Theme.DEFAULT_CURSOR);
    	}catch(Exception e){}
    }
    
    /**
     * Resets the bar to 0 before restarting, since every restart begins from offset 0.
     */
    private void onRetryClicked(){
    	try{
    		sendProgressBar.setValue(0);
    		resendRequest();
    	}catch(Exception e){}
    }
	
    /**
     * Joins four random non-negative ints and the TEXTS[33] suffix. The result becomes both the
     * output name of the message and the name of its file in storage; "" is returned if building
     * it throws.
     */
    private String getMessageID(){
    	String mMessageID = "";
    	try{
    		Random randomGen = new Random();
			mMessageID = "" + Math.abs(randomGen.nextInt()) + ""
					+ Math.abs(randomGen.nextInt()) + ""
					+ Math.abs(randomGen.nextInt()) + ""
					+ Math.abs(randomGen.nextInt())
					+ TEXTS[33];
    	}catch(Exception e){
    		mMessageID = "";
    	}
    	return mMessageID;
    }
  
	/**
	 * Resend path for an outbox item. It builds a fresh MessageState from the item's stored fields
	 * and file, updates the title and size labels, and queues a VodUploadCallback; a missing file
	 * or any exception ends in onUploadError.
	 */
	private void startUploadOutboxMessage(){
		try{
			mVodMessageInfo = new MessageState();
			Contact2 currentUserInfo = ContactRegistry.getInstance().getCurrentUser().getContact();
            mVodMessageInfo.setNote(currentUserInfo.getDisplayName());
			String mMessageID = getMessageID();
			File mFlvFile = new File(mOutBoxItem.getLocalPath());
			// File.length() gives 0 for a missing file, so the size label is filled before the
			// existence check below.
			mMessageDisplaySize = FileUtils.formatSizeShort(mFlvFile.length());
			lblSendingSize.setText(mMessageSendedSize + "" + mMessageDisplaySize);
        	if(mMessageDisplaySize == null) mMessageDisplaySize = "";        	
        	String mMessageTitle = mLangAppServer.translate(TEXTS[3], getApplicationKey());
        	if(mMessageTitle != null) {
        		if(mMessageTitle.trim().length() == 0) mMessageTitle = TEXTS[6];
        	}else {
        		mMessageTitle = TEXTS[6];
        	}
        	// The title template has a placeholder, TEXTS[5], that is replaced by the formatted
        	// file size.
        	mMessageTitle = mMessageTitle.replace(TEXTS[5], mMessageDisplaySize);
        	lblTitle.setText(mMessageTitle);
			repaint();
			boolean mStatus = false;
			mFlv = new FlvFile();
			mStatus = mFlvFile.exists();
			if(mStatus) {
				mVodMessageInfo.setFile(mFlvFile);
				mVodMessageInfo.setOutputName(mMessageID);
                
				// The ids and getDisNamesId are read as parallel lists. An id whose parallel entry
				// is a Byte goes back to the contacts list, as saveToOutBoxMessages stores a Byte
				// only for those. Every other id, including one with no parallel entry, goes back
				// to the attachments. Ids [a,b,c] with entries ["x",(byte)-1], for example, give
				// attachments [a,c] and contacts [b].
				ArrayList attachments = mOutBoxItem.getToId();
				if(attachments != null){
					ArrayList toSDNumber = mOutBoxItem.getDisNamesId();
					if(toSDNumber == null || toSDNumber.isEmpty()) {
						mVodMessageInfo.setAttachments(attachments);
					}else{
						ArrayList sdRecipients = null; 
						ArrayList attRecipients = null;
						for(int i = 0; i < attachments.size(); i++){
							Object obj = attachments.get(i);
							Object sdNumber = null;
							if(toSDNumber.size() > i){
								sdNumber = toSDNumber.get(i);
							}
							if (sdNumber == null || !(sdNumber instanceof Byte)){
								if(sdRecipients == null) sdRecipients = new ArrayList();
								sdRecipients.add(obj);
							}else{
								if(attRecipients == null) attRecipients = new ArrayList();
								attRecipients.add(obj);
							}
						}
						if(sdRecipients != null) mVodMessageInfo.setAttachments(sdRecipients);
						if(attRecipients != null) mVodMessageInfo.setContacts(attRecipients);
					}
				}
				mVodMessageInfo.setText(mOutBoxItem.getSubject());
				mVodMessageInfo.setRecipients(mOutBoxItem.getEmailList());
				mVodMessageInfo.setTitle(mOutBoxItem.getEmailSubject());
						
				// The stored receive time is parsed as milliseconds; a null or non-numeric value
				// makes parseLong throw, and the current time is used instead.
				long mSendTime = 0;
				try{
					mSendTime = Long.parseLong(mOutBoxItem.getReceiveTime());
				}catch(Exception e){
					mSendTime = System.currentTimeMillis();
				}
				mVodMessageInfo.setTimestamp(mSendTime);
				mVodMessageInfo.setHistoryItem(mOutBoxItem);
				
        		// setDialog links the request back to this frame so it can report progress and
        		// results.
        		this.mCurrentRequest = new VodUploadCallback(this, mVodMessageInfo);
				this.mCurrentRequest.setDialog(this);
				DownloadManager.getInstance().addRequest(mCurrentRequest);
			}else{
				// The file is gone, so nothing is queued and the error state is shown.
				onUploadError(TEXTS[4]);
			}
		}catch(Exception exc){
			onUploadError(TEXTS[2]);
		}
	}
	
	/**
	 * Hides and disposes the cancel confirmation if one is open, then clears the field; it does
	 * nothing when no box is open.
	 */
	private void closeCancelBox() {
		try{
			if(mCancelMsgBox == null) return;
			mCancelMsgBox.setVisible(false);
			mCancelMsgBox.dispose();
			mCancelMsgBox = null;
		}catch(Exception e){}
	}
	
    /**
     * Path for a new message: the recorded media is written into a fresh file in the sent-messages
     * storage, named after a new message id, and a VodSendCallback is queued. Any step that fails
     * shows the error state instead of queuing a request.
     */
    private void startUploadMessage(){
    	try{
    		// A file left over from an earlier attempt is closed before a new one is created.
    		if(mFlv != null){
    			mFlv.close();
    		}
        	mFlv = null;
        	String mMessageID = getMessageID();
        	mVodMessageInfo.setOutputName(mMessageID);

        	mFlv = new FlvFile();

        	String mFlvFilePath = Registry.getRegistry().getSentMessagesStorage();
    		
    		boolean isEndSlach = mFlvFilePath.endsWith("");
    		if(!isEndSlach){
    			mFlvFilePath = mFlvFilePath + "";    			
    		}
    		
    		mFlvFilePath = mFlvFilePath + mMessageID;

    		// false means the output file could not be created; the recorder is then left as it is
    		// and nothing is queued.
    		boolean isOpened  = mFlv.createOutputFile(mFlvFilePath);

            if(!isOpened) { onUploadError(TEXTS[2]); return; }

            // The send time is taken now, before the media is written, and becomes the message's
            // timestamp in the history entries.
            long mSendingTime = System.currentTimeMillis(); 
            mVodMessageInfo.setTimestamp(mSendingTime);
            boolean isTranscoded = false;
            isTranscoded = mFlv.writeMedia(mVodMessageInfo);
            if(!isTranscoded) { onUploadError(TEXTS[2]); return; }
            
            // The recorder is released only after a successful write, so failed writes return with
            // it still held.
            mVodMessageInfo.getRecorder().release();
            
    		File mFlvFile = mFlv.getFile();
    		mVodMessageInfo.setFile(mFlvFile);
        	mMessageDisplaySize = FileUtils.formatSizeShort(mFlvFile.length());
        	if(mMessageDisplaySize == null) mMessageDisplaySize = "";        	
        	String mMessageTitle = mLangAppServer.translate(TEXTS[3], getApplicationKey());
        	if(mMessageTitle != null) {
        		if(mMessageTitle.trim().length() == 0) mMessageTitle = TEXTS[6];
        	}else {
        		mMessageTitle = TEXTS[6];
        	}
        	mMessageTitle = mMessageTitle.replace(TEXTS[5], mMessageDisplaySize);
        	lblTitle.setText(mMessageTitle);
			lblSendingSize.setText(mMessageSendedSize + "" + mMessageDisplaySize);
			repaint();
    		this.mCurrentRequest = new VodSendCallback(this, mVodMessageInfo, 0);
			this.mCurrentRequest.setDialog(this);
			DownloadManager.getInstance().addRequest(mCurrentRequest);
			log(TEXTS[11] + mMessageDisplaySize + "");
    	}catch(Exception e){
    		e.printStackTrace();
    		setCompleted(false);
    	}
    }
        
    private void playSendCompetedSound(){
    	try{
    		// Plays nothing when the application instance is absent.
    		SeeUApplication seeuApp = SeeUApplication.getInstance();
    		if(seeuApp == null) return;
    		seeuApp = SeeUApplication.getInstance();
    		seeuApp.playSound(12);
    	}catch(Exception e){}
    }
    
    private void playSendFailedSound(){
    	try{
    		SeeUApplication seeuApp = SeeUApplication.getInstance();
    		if(seeuApp == null) return;
    		seeuApp = SeeUApplication.getInstance();
    		seeuApp.playSound(13);
    	}catch(Exception e){}
    }
    
    /**
     * Saves the check box state and writes the registry at once, so the choice lasts beyond this
     * window.
     */
    private void closeWindowChecked(){
    	try{
    		Registry mRegistry = Registry.getRegistry();
    		mRegistry.setAutoCloseSendVMDialog(chbCloseWindow.isSelected());
    		mRegistry.updateRegistry();
    	}catch(Exception e){}
    }
    
	/**
	 * Lays out every child with absolute coordinates. Check box width is 30 plus its text width.
	 * On the error row, the retry link gets at least 55 pixels and the message gets 340 minus
	 * that. A 40-pixel link text gives 55, so the message is 285 wide and the link starts at
	 * x=310. An 80-pixel link gives a 260-wide message and a link from x=285 to 365, which fills
	 * the 365-wide panel exactly.
	 */
	private void resize(){
		try{
			lblTitleImage.setBounds(8, 8, 40, 40);
			lblTitle.setBounds(55, 18, 300, 18);

			lblSendVMTo.setBounds(12, 2, 352, 16);
			
			lblSendVM.setBounds(12, 22, 250, 16);			

			lblSendingSize.setBounds(265, 21, 116, 16);
	        sendProgressBar.setBounds(12, 42, 370, 16);
	        mLineMessage.setBounds(12, 66, 370, 22);
	        // The check box font's metrics are also used to measure the retry link text.
	        FontMetrics fontmetrics = chbCloseWindow.getFontMetrics(chbCloseWindow.getFont());
	        int CheckBoxWidth = 30;
			if(chbCloseWindow.getText() != null){
				CheckBoxWidth +=  fontmetrics.stringWidth(chbCloseWindow.getText());
			}
	        chbCloseWindow.setBounds(10, 92, CheckBoxWidth, 15);
	        lblMessage.setBounds(12, 42, 365, 24);
			msgErrorPanel.setBounds(12, 42, 365, 24);
			int lblRetryWidth = 0;
			if(lblRetry.getText() != null){
				lblRetryWidth = fontmetrics.stringWidth(lblRetry.getText());
			}
			int empty = 55;
			if(lblRetryWidth > 55) empty = lblRetryWidth;			
			lblErrorImage.setBounds(3, 4, 18, 18);
			int lblErrorMessageLen = 15 + 325 - empty;
			lblErrorMessage.setBounds(25, 5, lblErrorMessageLen, 14);
	        lblRetry.setBounds(25 + lblErrorMessageLen, 6, lblRetryWidth, 16);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}
	
	/**
	 * With autoClosed true, the progress widgets give way to the success line. In every case the
	 * button is rebound to a DialogCommitListener so that its next press closes the dialog.
	 */
	public void setCompleted(boolean autoClosed){
		try{
			if(autoClosed){		
				try{
					this.isUploadError = false;
					this.isUploadCompleted = true;
					lblSendingSize.setVisible(false);
					lblSendVM.setVisible(false);
					sendProgressBar.setVisible(false);
					msgErrorPanel.setVisible(false);
					lblMessage.showSuccessMessage(TEXTS[19], TEXTS[20], getApplicationKey(), false, null);
			        lblMessage.setVisible(true);
				}catch(Exception e){}
			}
			if(mCancelAction != null){
        		btnCancel.removeActionListener(mCancelAction);
        	}
			if(mCloseAction != null){
        		btnCancel.removeActionListener(mCloseAction);
        	}
			// Caption and key are set together, so applyLanguage keeps translating the new
			// caption.
			btnCancel.setText(TEXTS[9]);
			btnCancel.setTextKey(TEXTS[10], getApplicationKey());
			btnCancel.addActionListener(new DialogCommitListener(this));
		}catch(Exception e){}
	}
	 
    /**
     * Clears the message info first, then passes the message id to the view listener (the outbox
     * item's id or the history item's id), hides the frame, destroys it and disposes it.
     */
    private void closeVODMessageDialog(){
        try{
        	clearInfo();
			if(mViewListener != null){
				if(mOutBoxItem != null){
					mViewListener.finishView(mOutBoxItem.getMessageID());
					super.setVisible(false);
					destroyWindow();
				}else if(mVodMessageInfo != null){
					if(mVodMessageInfo.getHistoryItem() != null){
						mViewListener.finishView(mVodMessageInfo.getHistoryItem().getMessageID());
					}
					super.setVisible(false);
					destroyWindow();
				}else{
					super.setVisible(false);
		            destroyWindow();
				}
			}else{
				super.setVisible(false);
	            destroyWindow();
			}
	        dispose();
        }catch(Exception exc){}
    }

    /**
     * Enables the button, shows the failure line in place of the progress bar and rebinds the
     * button to close. This overload leaves the retry panel hidden, plays no sound and does not
     * display the argument; the text shown is the fixed failure line.
     */
    public void onUploadError(String message){
		try{
			this.btnCancel.setEnabled(true);
			this.isUploadError = true;
			lblMessage.showFailedMessage(TEXTS[13], TEXTS[12], getApplicationKey(), false, null);
            lblMessage.setVisible(true);
            sendProgressBar.setVisible(false);
			if(mCancelAction != null){
        		btnCancel.removeActionListener(mCancelAction);
        	}
			if(mCloseAction != null){
        		btnCancel.removeActionListener(mCloseAction);
        	}
			btnCancel.setText(TEXTS[9]);
			btnCancel.setTextKey(TEXTS[10], getApplicationKey());
	        this.btnCancel.addActionListener(this.mCloseAction);
		}catch(Exception exc){
		    exc.printStackTrace();
		}
	}
    
    /**
     * Closes any open cancel confirmation, shows the retry panel in place of the progress bar and
     * plays the failure sound.
     */
    public void onUploadError(){
		try{
			this.btnCancel.setEnabled(true);
			this.isUploadError = true;
			if(mCancelMsgBox != null){
				mCancelMsgBox.onCloseClick();
			}
			if(mCancelAction != null){
        		btnCancel.removeActionListener(mCancelAction);
        	}
			if(mCloseAction != null){
        		btnCancel.removeActionListener(mCloseAction);
        	}
			btnCancel.setText(TEXTS[9]);
			btnCancel.setTextKey(TEXTS[10], getApplicationKey());
	        this.btnCancel.addActionListener(this.mCloseAction);
	        msgErrorPanel.setVisible(true);
			lblMessage.setVisible(false);
			sendProgressBar.setVisible(false);
			playSendFailedSound();
		}catch(Exception exc){
		    exc.printStackTrace();
		}
	}
    
    /**
     * Shows both the retry panel and the failure line, which share the same bounds, and plays the
     * failure sound.
     */
    public void onUploadError(Exception e){
		try{
			this.btnCancel.setEnabled(true);
			this.isUploadError = true;
			if(mCancelMsgBox != null){
				mCancelMsgBox.onCloseClick();
			}
			if(mCancelAction != null){
        		btnCancel.removeActionListener(mCancelAction);
        	}
			if(mCloseAction != null){
        		btnCancel.removeActionListener(mCloseAction);
        	}
			btnCancel.setText(TEXTS[9]);
			btnCancel.setTextKey(TEXTS[10], getApplicationKey());
	        this.btnCancel.addActionListener(this.mCloseAction);
			msgErrorPanel.setVisible(true);
			lblMessage.setVisible(false);
			lblMessage.showFailedMessage(TEXTS[13], TEXTS[12], getApplicationKey(), false, null);
			lblMessage.setVisible(true);
			sendProgressBar.setVisible(false);
			playSendFailedSound();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Drops the FlvFile reference without closing it, then clears the message state if there is
	 * one.
	 */
	private void clearInfo(){
		try{
			if(mFlv != null){
				mFlv = null;
			}
			if(mVodMessageInfo == null) return;
			mVodMessageInfo.clear();
		}catch(Exception e){}
	}
	
	/**
	 * Keeps a new message in the outbox with parallel id and name lists; an outbox resend returns
	 * at once. Attachment ids are added only once, but each attachment adds its name. Contacts add
	 * their email address and server type, or their id and -1, as a Byte.
	 */
	private void saveToOutBoxMessages(){
		try{
			if(mOutBoxItem != null) return;
			ArrayList attachments = mVodMessageInfo.getAttachments();
			ArrayList s = mVodMessageInfo.getRecipients();
			ArrayList toId = mVodMessageInfo.getContacts();
			ArrayList byteIds = null;
			ArrayList byteNumbers = null;
			if(attachments != null){
				for(int i = 0; i < attachments.size(); i++){
					if(byteIds == null){
				    	byteIds = new ArrayList();
					    byteNumbers = new ArrayList();
					}
					// Attachments are cast to Contact here, so this path expects only Contact
					// entries in that list.
					Contact2 mContactItem = ((Contact)attachments.get(i)).getContact();
					String id = mContactItem.getId();
					String byteNumber = mContactItem.getName();
					if(!byteIds.contains(id)){
						byteIds.add(id);
						byteNumbers.add(byteNumber);
					}else{
						byteNumbers.add(byteNumber);
					}
				}
			}
			if(toId != null && !toId.isEmpty()){
				for(int i = 0; i < toId.size(); i++){
					if(byteIds == null){
						byteIds = new ArrayList();
						byteNumbers = new ArrayList();
					}
					Contact2 mContactItem = ((Contact)toId.get(i)).getContact();
					if(mContactItem.getEmailAccount() != null){
						String msisdn = mContactItem.getEmailAccount().email();
						Byte byteNumber = mContactItem.getEmailAccount().emailServerType();
						byteIds.add(msisdn);
						byteNumbers.add(byteNumber);
					}else{
						String msisdn = mContactItem.getId();
						Byte byteNumber = (byte)-1;
						byteIds.add(msisdn);
						byteNumbers.add(byteNumber);
					}
				}
			}
			Registry mOutBoxMgr = Registry.getRegistry();
			// The returned path is kept so that a later restartUploadMessage can upload the stored
			// copy.
			mOutBoxFilePath = mOutBoxMgr.saveToOutboxMessagesHistory(mFlv.getFile(), byteIds, byteNumbers, s, mVodMessageInfo.getTimestamp() + "", 
					mVodMessageInfo.getText(), mVodMessageInfo.getTitle(), mVodMessageInfo.getFile().length() + "", mVodMessageInfo.getOutputName(), 
					mVodMessageInfo.isStopped(), mVodMessageInfo.getFile().getAbsolutePath());
			mOutBoxMgr.updateRegistry();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Records a finished send. Attachment ids go to the contact registry and, together with the
	 * contacts, to the sent history; usage counters are tracked; and the message's draft or outbox
	 * entry is removed.
	 */
	private void saveToSentMessages(MessageState messageInfo, boolean isFromOutBox){
		try{
			if(messageInfo == null) return;
			ArrayList byteIds = null;
			ArrayList byteNumbers = null;
			ArrayList attachments = messageInfo.getAttachments();
			ArrayList recipients = messageInfo.getRecipientAddresses();
			ArrayList toId = messageInfo.getContacts();
			// With attachments, their ids are saved to the contact registry before the contacts
			// are appended, so saveSentMessage receives attachment ids only.
			if(!messageInfo.hasNoAttachments()){
				ContactRegistry contactMgr = ContactRegistry.getInstance();
				boolean canBeUpdated = true;
				if(attachments != null){
					for(int i = 0; i < attachments.size(); i++){
						if(byteIds == null){
					    	byteIds = new ArrayList();
						    byteNumbers = new ArrayList();
						}
						Contact2 mContactItem = ((Contact)attachments.get(i)).getContact();
						String id = mContactItem.getId();
						String byteNumber = null ;
						// External contacts are named by their external name, and all others by
						// their display name.
						if(!mContactItem.isExternal()){
							byteNumber = mContactItem.getDisplayName();
						}else {
							byteNumber = mContactItem.getExternalName();
						}
						// Unlike saveToOutBoxMessages, a duplicate id adds no name either, so ids
						// and names stay aligned: [a,a,b] gives ids [a,b] and names [na,nb].
						if(!byteIds.contains(id)){
							byteIds.add(id);
							byteNumbers.add(byteNumber);
						}
						Contact2 dm = entryOf(contactMgr, id);
						// canBeUpdated turns false for good once any known attachment contact has
						// status 2; the tracking call 159 is then skipped.
						if(dm != null && canBeUpdated){
							int number = dm.getStatus();
							if(number == 2){
								canBeUpdated = false;
							}
						}
					}
					if(byteIds != null){
						UsageTracker.track(12, byteIds.size());
						if(canBeUpdated){
							UsageTracker.track(159, true);
						}
					}
					contactMgr.saveSentMessage(byteIds, messageInfo.getText(), messageInfo.getTimestamp() + "", messageInfo.isStopped(), 
							messageInfo.getPosition(), messageInfo.getOutputName(),
							FileUtils.formatSizeShort(messageInfo.getFile().length()) + "", messageInfo.getFile().length() + "");
				}
				if(toId != null && !toId.isEmpty()){
					for(int i = 0; i < toId.size(); i++){
						if(byteIds == null){
							byteIds = new ArrayList();
							byteNumbers = new ArrayList();
						}
						Contact2 mContactItem = ((Contact)toId.get(i)).getContact();
						if(mContactItem.getEmailAccount() != null){
							String msisdn = mContactItem.getEmailAccount().email();
							Byte bytNumber = mContactItem.getEmailAccount().emailServerType();
							byteIds.add(msisdn);
							byteNumbers.add(bytNumber);
						}else{
							String msisdn = mContactItem.getId();
							Byte bytNumber = (byte)-1;
							byteIds.add(msisdn);
							byteNumbers.add(bytNumber);
						}
					}
				}
			}else{
				if(toId != null && !toId.isEmpty()){
					for(int i = 0; i < toId.size(); i++){
						if(byteIds == null){
							byteIds = new ArrayList();
							byteNumbers = new ArrayList();
						}
						Contact2 mContactItem = ((Contact)toId.get(i)).getContact();
						if(mContactItem.getEmailAccount() != null){
							String msisdn = mContactItem.getEmailAccount().email();
							Byte bytNumber = mContactItem.getEmailAccount().emailServerType();
							byteIds.add(msisdn);
							byteNumbers.add(bytNumber);
						}else{
							String msisdn = mContactItem.getId();
							Byte bytNumber = (byte)-1;
							byteIds.add(msisdn);
							byteNumbers.add(bytNumber);
						}
					}
				}
			}
			int numberOfrecip = 0;
			if(recipients != null){
				numberOfrecip = recipients.size();
			}
			UsageTracker.track(13, numberOfrecip);
			Registry mRegistry = Registry.getRegistry();
			// A message resent from the outbox loses its outbox entry. Otherwise a send-enabled
			// message loses its draft entry, and a receive-enabled one loses its outbox entry.
			if(messageInfo.isSendEnabled() || messageInfo.isReceiveEnabled()){
				SentMessageHistoryItem mItem = messageInfo.getHistoryItem();
				if(mItem != null){
					if(isFromOutBox){
						mRegistry.removeOutboxMessageHistoryItem(mItem);
					}else if(messageInfo.isSendEnabled()){
						mRegistry.removeDraftMessageHistoryItem(mItem);
					}else if(messageInfo.isReceiveEnabled()){
						mRegistry.removeOutboxMessageHistoryItem(mItem);
					}
				}
			}
			mRegistry.saveToSentMessagesHistory(byteIds, byteNumbers, recipients, messageInfo.getTimestamp() + "", 
					messageInfo.getText(), messageInfo.getTitle(), messageInfo.getFile().length() + "", 
					messageInfo.getOutputName(), messageInfo.isStopped(), messageInfo.getFile().getAbsolutePath());
			mRegistry.updateRegistry();
				
			if(byteIds != null){
				byteIds.clear();
				byteIds = null;
			}
			if(byteNumbers != null){
				byteNumbers.clear();
				byteNumbers = null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * On sign-out the request is stopped and its connection closed. A new message that is neither
	 * send- nor receive-enabled is kept in the outbox, and then the window closes the same way as
	 * closeVODMessageDialog.
	 */
	@Override
	public void closeWindowOnSignOut(){
        try{
        	if(this.mCurrentRequest != null){
        		this.mCurrentRequest.stop();
        		this.mCurrentRequest.setPaused(false);
        		this.isUploadCancelled = true;
        		if(this.mCurrentRequest != null && this.mCurrentRequest.getConnection() != null){
        			this.mCurrentRequest.getConnection().close();
        			this.mCurrentRequest = null;
        		}
        		if(this.mVodMessageInfo != null){
                	if(mVodMessageInfo.isReceiveEnabled()){
                		clearInfo();
                	}else{
                		// A send-enabled message already has a draft entry and a receive-enabled
                		// one has an outbox entry, so only messages with neither flag are saved.
                		if(!mVodMessageInfo.isSendEnabled()){
                			saveToOutBoxMessages();
                		}
                		clearInfo();
                	}
                }else{
            		clearInfo();
                }
        	}else{
        		clearInfo();
        	}
        	
        	if(mViewListener != null){
				if(mOutBoxItem != null){
					mViewListener.finishView(mOutBoxItem.getMessageID());
					super.setVisible(false);
					destroyWindow();
				}else if(mVodMessageInfo != null){
					if(mVodMessageInfo.getHistoryItem() != null){
						mViewListener.finishView(mVodMessageInfo.getHistoryItem().getMessageID());
					}
					super.setVisible(false);
					destroyWindow();
				}else{
					super.setVisible(false);
		            destroyWindow();
				}
			}else{
				super.setVisible(false);
	            destroyWindow();
			}
	        dispose();					
        }catch(Exception exc){}
    }
	
	/**
	 * Like startUploadOutboxMessage, but the stored file is read into a StreamBuffer and set as
	 * the media source, and a VodUploadCallback2 is queued with alreadySent.
	 */
	private void restartUploadOutboxMessage(int alreadySent){
		try{
			mVodMessageInfo = new MessageState();
			Contact2 currentUserInfo = ContactRegistry.getInstance().getCurrentUser().getContact();
            mVodMessageInfo.setNote(currentUserInfo.getDisplayName());
			String mMessageID = getMessageID();
			File mFlvFile = new File(mOutBoxItem.getLocalPath());
			if(mVodMessageInfo.getFile() != null){
				// The sent amount is alreadySent percent of the file length, with integer division
				// done first; see restartUploadMessage for a worked number.
				mMessageSendedSize = FileUtils.formatSizeShort(alreadySent * (mVodMessageInfo.getFile().length() / 100));
				lblSendingSize.setText(mMessageSendedSize + "" + mMessageDisplaySize);
				lblSendingSize.repaint();
			}
        	if(mMessageDisplaySize == null) mMessageDisplaySize = "";        	
        	String mMessageTitle = mLangAppServer.translate(TEXTS[3], getApplicationKey());
        	if(mMessageTitle != null) {
        		if(mMessageTitle.trim().length() == 0) mMessageTitle = TEXTS[6];
        	}else {
        		mMessageTitle = TEXTS[6];
        	}
        	mMessageTitle = mMessageTitle.replace(TEXTS[5], mMessageDisplaySize);
        	lblTitle.setText(mMessageTitle);
			repaint();
			boolean mStatus = false;
			mFlv = new FlvFile();
			mStatus = mFlvFile.exists();
			if(mStatus) {
				StreamBuffer flvStream = mFlv.readFile(mFlvFile);
				mVodMessageInfo.setMediaSource(flvStream);
				mVodMessageInfo.setFile(mFlvFile);
				mVodMessageInfo.setOutputName(mMessageID);
                
				ArrayList attachments = mOutBoxItem.getToId();
				if(attachments != null){
					ArrayList toSDNumber = mOutBoxItem.getDisNamesId();
					if(toSDNumber == null || toSDNumber.isEmpty()) {
						mVodMessageInfo.setAttachments(attachments);
					}else{
						ArrayList sdRecipients = null; 
						ArrayList attRecipients = null;
						for(int i = 0; i < attachments.size(); i++){
							Object obj = attachments.get(i);
							Object sdNumber = null;
							if(toSDNumber.size() > i){
								sdNumber = toSDNumber.get(i);
							}
							if (sdNumber == null || !(sdNumber instanceof Byte)){
								if(sdRecipients == null) sdRecipients = new ArrayList();
								sdRecipients.add(obj);
							}else{
								if(attRecipients == null) attRecipients = new ArrayList();
								attRecipients.add(obj);
							}
						}
						if(sdRecipients != null) mVodMessageInfo.setAttachments(sdRecipients);
						if(attRecipients != null) mVodMessageInfo.setContacts(attRecipients);
					}
				}
				mVodMessageInfo.setText(mOutBoxItem.getSubject());
				mVodMessageInfo.setRecipients(mOutBoxItem.getEmailList());
				mVodMessageInfo.setTitle(mOutBoxItem.getEmailSubject());
						
				long mSendTime = 0;
				try{
					mSendTime = Long.parseLong(mOutBoxItem.getReceiveTime());
				}catch(Exception e){
					mSendTime = System.currentTimeMillis();
				}
				mVodMessageInfo.setTimestamp(mSendTime);
				mVodMessageInfo.setHistoryItem(mOutBoxItem);
				this.mCurrentRequest = null;
        		this.mCurrentRequest = new VodUploadCallback2(this, mVodMessageInfo, alreadySent);
				this.mCurrentRequest.setDialog(this);
				DownloadManager.getInstance().addRequest(mCurrentRequest);
			}else{
				onUploadError(TEXTS[4]);
			}
		}catch(Exception exc){
			onUploadError(TEXTS[2]);
		}
	}
	
	/**
	 * Restarts a new message's upload from its file, using the outbox copy saved on cancel if
	 * there is one and otherwise the written FlvFile's file. The outbox path is used once and then
	 * cleared.
	 */
	private void restartUploadMessage(int alreadySent){
    	try{
        	String mMessageID = getMessageID();
        	mVodMessageInfo.setOutputName(mMessageID);
        	File mFlvFile = null;
        	if(mOutBoxFilePath != null){
        		mFlvFile = new File(mOutBoxFilePath);
        	}else{
        		mFlvFile = mFlv.getFile();
        	}
    		mOutBoxFilePath = null;
    		mVodMessageInfo.setFile(mFlvFile);
    		// A zero-length or missing file shows the error state and queues nothing.
    		if(mFlvFile.length() == 0 || !mFlvFile.exists()){
    			onUploadError(TEXTS[14]);
    			return;
    		}
    		mMessageDisplaySize = FileUtils.formatSizeShort(mFlvFile.length());
        	if(mMessageDisplaySize == null) mMessageDisplaySize = "";        	
        	String mMessageTitle = mLangAppServer.translate(TEXTS[3], getApplicationKey());
        	if(mMessageTitle != null) {
        		if(mMessageTitle.trim().length() == 0) mMessageTitle = TEXTS[6];
        	}else {
        		mMessageTitle = TEXTS[6];
        	}
        	mMessageTitle = mMessageTitle.replace(TEXTS[5], mMessageDisplaySize);
        	lblTitle.setText(mMessageTitle); 
    		// Integer division runs first: with alreadySent 30 and a length of 2,000,050 bytes,
    		// 2,000,050/100 = 20,000, and 30 × 20,000 = 600,000 bytes shown as sent.
    		mMessageSendedSize = FileUtils.formatSizeShort(alreadySent * (mVodMessageInfo.getFile().length() / 100));
    		lblSendingSize.setText(mMessageSendedSize + "" + mMessageDisplaySize);
    		lblSendingSize.repaint();
    		// The old request is stopped before it is replaced, so two requests never run for this
    		// dialog through this path.
    		if(this.mCurrentRequest != null){
    			this.mCurrentRequest.stop();
    		}
    		this.mCurrentRequest = null;
    		this.mCurrentRequest = new VodUploadCallback2(this, mVodMessageInfo, alreadySent);
    		this.mCurrentRequest.setDialog(this);
    		DownloadManager.getInstance().addRequest(mCurrentRequest);
		}catch(Exception exc){
			exc.printStackTrace();
		}
	} 
	
	/**
	 * Shows or hides the call notice line.
	 */
	public void showCallExistMessage(boolean callIsExist){
		try{
            mLineMessage.setVisible(callIsExist);
        }catch(Exception exc){}
	}
	
	/**
	 * Puts the window back into its uploading state: flags cleared, progress bar shown, error and
	 * result lines hidden, and the button turned back to a disabled Cancel. Then the upload
	 * restarts from offset 0 on the path that matches how the dialog was built.
	 */
	private void resendRequest(){
        try{
            this.isUploadError = false;
			this.isUploadCancelled = false;
			this.isUploadCompleted = false;
            this.sendProgressBar.setVisible(true);
            this.msgErrorPanel.setVisible(false);
            this.lblMessage.setVisible(false);
            lblSendingSize.setVisible(true);
            lblSendVM.setVisible(true);
			if(mCancelAction != null){
        		btnCancel.removeActionListener(mCancelAction);
        	}
			if(mCloseAction != null){
        		btnCancel.removeActionListener(mCloseAction);
        	}
			btnCancel.setText(TEXTS[1]);
			btnCancel.setTextKey(TEXTS[0], getApplicationKey());
            this.btnCancel.addActionListener(mCancelAction);
            btnCancel.setEnabled(false);
            mCurrentRequest = null;
            int mValue = sendProgressBar.getValue();
            if(mOutBoxItem != null){
            	restartUploadOutboxMessage(0);
            }else{
            	restartUploadMessage(0);
            }
        }catch(Exception exc){}
    }
    
    /**
     * While a request is running without error or completion, it is paused and the user is asked
     * to confirm. On yes, the request is cancelled and the window closes, keeping a plain new
     * message in the outbox. On no, a request whose connection exists but is not connected is
     * cancelled and finished, and any other request is resumed; the window stays open. With no
     * running request, or after an error or completion, the window just closes.
     */
    protected void onCancelClick(){
        try{
        	if(mCurrentRequest != null && !this.isUploadError && !this.isUploadCompleted){
        		if(mCurrentRequest != null){
            		this.mCurrentRequest.setPaused(true);
            	}
        		boolean canCancel = isCancelDownloadMessage();
        		if(mCurrentRequest != null && canCancel){
        			mCurrentRequest.cancel();
    				mCurrentRequest.stop();
    				mCurrentRequest.setPaused(false);
    				isUploadCancelled = true;
    				if(mCurrentRequest != null && mCurrentRequest.getConnection() != null){
                	}
    				if(mVodMessageInfo != null){
                    	if(mVodMessageInfo.isReceiveEnabled()){
                    		clearInfo();
                    	}else{
                    		if(!mVodMessageInfo.isSendEnabled()){
                    			saveToOutBoxMessages();
                    		}
                    		clearInfo();
                    	}
                    }else{
                		clearInfo();
                    }
    				
    				if(mViewListener != null){
        				if(mOutBoxItem != null){
        					mViewListener.finishView(mOutBoxItem.getMessageID());
        					super.setVisible(false);
        					destroyWindow();
        				}else if(mVodMessageInfo != null){
        					if(mVodMessageInfo.getHistoryItem() != null){
        						mViewListener.finishView(mVodMessageInfo.getHistoryItem().getMessageID());
        					}
        					super.setVisible(false);
        					destroyWindow();
        				}else{
        					super.setVisible(false);
        		            destroyWindow();
        				}
        			}else{
        				super.setVisible(false);
        	            destroyWindow();
        			}
        	        dispose();
        	        return;
        		}else if(mCurrentRequest == null) return;
        		else if(mCurrentRequest.getConnection() != null){
            		if(!mCurrentRequest.getConnection().isConnected()){
            			mCurrentRequest.cancel();
            			mCurrentRequest.stop();
            			mCurrentRequest.finish();
            			return;
            		}else {
            			mCurrentRequest.setPaused(false);
            			return;
            		}
            	}else {
            		mCurrentRequest.setPaused(false);
            		return;
            	}
        	}else clearInfo();
        	if(mViewListener != null){
				if(mOutBoxItem != null){
					mViewListener.finishView(mOutBoxItem.getMessageID());
					super.setVisible(false);
					destroyWindow();
				}else if(mVodMessageInfo != null){
					if(mVodMessageInfo.getHistoryItem() != null){
						mViewListener.finishView(mVodMessageInfo.getHistoryItem().getMessageID());
					}
					super.setVisible(false);
					destroyWindow();
				}else{
					super.setVisible(false);
		            destroyWindow();
				}
			}else{
				super.setVisible(false);
	            destroyWindow();
			}
	        dispose();
        }catch(Exception exc){
            exc.printStackTrace();
        }
    }  
    
    /**
     * Returns true only when the box's answer is 4. If showing the box throws, the cancel counts
     * as confirmed. The field holds the box only while it is open, so the error handlers can close
     * it in the meantime.
     */
    private boolean isCancelDownloadMessage(){
    	try{
			String dialogTitle = mLangAppServer.translate(TEXTS[17], getApplicationKey());
			if(dialogTitle != null) {
				if(dialogTitle.trim().length() == 0) dialogTitle = TEXTS[16];
			}else {
				dialogTitle = TEXTS[16];
			}
			
			String messageText = mLangAppServer.translate(TEXTS[15], getApplicationKey());
			if(messageText != null) {
				if(messageText.trim().length() == 0) messageText = TEXTS[18];
			}else {
				messageText = TEXTS[18];
			}		
						
			mCancelMsgBox = MessageBox.getShownMessageBox(this, dialogTitle, messageText, getIconImage(), ImageRegistry.getInstance().getIconCell27(), (short) 1);
			mCancelMsgBox.setVisibleAtCenter(true);
			int mResult = mCancelMsgBox.getAnswer();
			mCancelMsgBox = null;
			if(mResult == 4) return true;
			return false;
    	}catch(Exception exc){
    	    return true;
    	}
    }

    /** The window has opened: the message's file is written (a new message) and uploaded. */
    private void startUpload(){
    	if(mOutBoxItem != null){
    		startUploadOutboxMessage();
    	}else{
    		startUploadMessage();
    	}
    }

    /**
     * Entry point for the check box listener; it saves the auto-close choice.
     */
    void doAction(){
    	closeWindowChecked();
    }

    /**
     * Entry point for the commit listener set up by setCompleted; it closes the dialog.
     */
    void doCommit(){
    	closeVODMessageDialog();
    }

    // the window's listeners and the upload requests reach the private parts through these
    static void startUpload(VodSendMessageDialog d){ d.startUpload(); }
    static void handleMousePressed(VodSendMessageDialog d){ d.onRetryClicked(); }
    static void handleMouseEntered(VodSendMessageDialog d){ d.onLinkEntered(); }
    static void handleMouseExited(VodSendMessageDialog d){ d.onLinkExited(); }
    static void handleResize(VodSendMessageDialog d){ d.resize(); }
    static Image getBackgroundImage(VodSendMessageDialog d){ return d.imTitleBackground; }
    static MessengerButton sendButtonOf(VodSendMessageDialog d){ return d.btnCancel; }
    static JProgressBar progressBarOf(VodSendMessageDialog d){ return d.sendProgressBar; }
    /**
     * Returns the same progress bar as progressBarOf.
     */
    static JProgressBar busyIndicatorOf(VodSendMessageDialog d){ return d.sendProgressBar; }
    static JLabel progressLabelOf(VodSendMessageDialog d){ return d.lblSendingSize; }
    /**
     * Assigns and returns the new value in one expression; the two request setters below work the
     * same way.
     */
    static String setSentSize(VodSendMessageDialog d, String size){ return d.mMessageSendedSize = size; }
    static String sentSizeOf(VodSendMessageDialog d){ return d.mMessageSendedSize; }
    static String totalSizeOf(VodSendMessageDialog d){ return d.mMessageDisplaySize; }
    static MessengerCheckBox closeCheckBoxOf(VodSendMessageDialog d){ return d.chbCloseWindow; }
    static Connection2 pendingTaskOf(VodSendMessageDialog d){ return d.mCurrentRequest; }
    static Connection2 setPendingTask(VodSendMessageDialog d, Connection2 request){ return d.mCurrentRequest = request; }
    static Connection2 setActiveRequest(VodSendMessageDialog d, Connection2 request){ return d.mCurrentRequest = request; }
    static void stopProgress(VodSendMessageDialog d){ d.sendProgressBar.setVisible(false); }
    /** A new message whose upload failed is kept in the outbox. */
    static void discardUpload(VodSendMessageDialog d){ d.saveToOutBoxMessages(); }
    static void writeHistoryInfo(VodSendMessageDialog d, MessageState message, boolean fromOutBox){ d.saveToSentMessages(message, fromOutBox); }
    static void onMessageSent(VodSendMessageDialog d){ d.playSendCompetedSound(); }
    /**
     * For an outbox resend, the item the dialog was built from; otherwise the message state's
     * history item.
     */
    static SentMessageHistoryItem messageOf(VodSendMessageDialog d){
    	return d.mOutBoxItem != null ? d.mOutBoxItem : d.mVodMessageInfo.getHistoryItem();
    }

    /**
     * Key passed to every translation and to every label or button that retranslates itself.
     */
    @Override
    public String getApplicationKey(){
        return TEXTS[36];
    }
    
    /**
     * Retranslates the title, with the size placeholder filled in again, and the recipient prefix,
     * and refreshes each widget bound to a key. It then calls resize, because the check box and
     * retry link widths come from their text.
     */
    @Override
    public void applyLanguage(){
    	try{
    		super.applyLanguage();
    		String mMessageTitle = mLangAppServer.translate(TEXTS[3], getApplicationKey());
    		if(mMessageTitle != null) {
    			if(mMessageTitle.trim().length() == 0) mMessageTitle = TEXTS[6];
    		}else {
    			mMessageTitle = TEXTS[6];
    		}
    		if(mMessageDisplaySize == null) mMessageDisplaySize = "";        	
    		mMessageTitle = mMessageTitle.replace(TEXTS[5], mMessageDisplaySize);
    		lblTitle.setText(mMessageTitle);
    		
    	    String mResult = mLangAppServer.translate(TEXTS[8], getApplicationKey());
    		if(mResult != null) {
    			if(mResult.trim().length() == 0) mResult = TEXTS[7];
    		}else {
    			mResult = TEXTS[7];
    		}
    		if(mSendToAddressats != null){
    			mResult = mResult + mSendToAddressats;
    		}
    		lblSendVMTo.setText(mResult);  
			lblSendVM.changeLanguage(getApplicationKey());
			chbCloseWindow.changeLanguage(getApplicationKey());
			lblMessage.changeLanguage(getApplicationKey());
			lblErrorMessage.changeLanguage(getApplicationKey());
			lblRetry.changeLanguage(getApplicationKey());
    		buttonPanel.applyLanguage();
    		resize();
    	}catch(Exception exc){}
    }
    
	/**
	 * Ignored while the button is disabled. After an error or a completion the window closes at
	 * once; otherwise the cancel flow with its confirmation runs.
	 */
	@Override
	public void onCloseClick(){
		try{
			boolean isEnabled = this.btnCancel.isEnabled();
			if(!isEnabled) return;
			if(this.isUploadError || this.isUploadCompleted){
				clearInfo();
				if(mViewListener != null){
					if(mOutBoxItem != null){
						mViewListener.finishView(mOutBoxItem.getMessageID());
						super.setVisible(false);
						destroyWindow();
					}else if(mVodMessageInfo != null){
						if(mVodMessageInfo.getHistoryItem() != null){
							mViewListener.finishView(mVodMessageInfo.getHistoryItem().getMessageID());
						}
						super.setVisible(false);
						destroyWindow();
					}else{
						super.setVisible(false);
			            destroyWindow();
					}
				}else{
					super.setVisible(false);
		            destroyWindow();
				}
		        dispose();
				return;
			}
			onCancelClick();
		}catch(Exception e){}
	}
	
	/**
	 * Every show or hide goes through setVisibleAtCenter, so the hide rules below also apply to
	 * setVisible(false).
	 */
	@Override
	public void setVisible(boolean b) {
		setVisibleAtCenter(b);
	}
    
	/**
	 * Showing first updates the call notice, then centres the frame. Hiding tears the window down
	 * only when the upload was cancelled, or when there was no error and auto-close is checked. In
	 * any other case the frame stays visible and the button only becomes Close.
	 */
	@Override
	public void setVisibleAtCenter(boolean b) {
		try{
			if(b) {
				boolean callIsOut = VideoCallController.isCallActive();
				showCallExistMessage(callIsOut);
				super.setVisibleAtCenter(b);
				return;
			}
			if(this.isUploadCancelled){
				clearInfo();
				if(mViewListener != null){
					if(mOutBoxItem != null){
						mViewListener.finishView(mOutBoxItem.getMessageID());
						toBack();
						super.setVisible(b);
						destroyWindow();
					}else if(mVodMessageInfo != null){
						if(mVodMessageInfo.getHistoryItem() != null){
							mViewListener.finishView(mVodMessageInfo.getHistoryItem().getMessageID());
						}
						toBack();
						super.setVisible(b);
						destroyWindow();
					}else{
						toBack();
						super.setVisible(b);
			            destroyWindow();
					}
				}else{
					toBack();
					super.setVisible(b);
		            destroyWindow();
				}
		        dispose();
				 return;
			}
			
			if(!this.isUploadError && this.chbCloseWindow.isSelected()){
				clearInfo();
				if(mViewListener != null){
					if(mOutBoxItem != null){
						mViewListener.finishView(mOutBoxItem.getMessageID());
						super.setVisible(b);
						destroyWindow();
					}else if(mVodMessageInfo != null){
						if(mVodMessageInfo.getHistoryItem() != null){
							mViewListener.finishView(mVodMessageInfo.getHistoryItem().getMessageID());
						}
						super.setVisible(b);
						destroyWindow();
					}else{
						super.setVisible(b);
			            destroyWindow();
					}
				}else{
					super.setVisible(b);
		            destroyWindow();
				}
		        dispose();
				return;
			}
			if(mCancelAction != null){
        		btnCancel.removeActionListener(mCancelAction);
        	}
			if(mCloseAction != null){
        		btnCancel.removeActionListener(mCloseAction);
        	}
			btnCancel.setText(TEXTS[9]);
			btnCancel.setTextKey(TEXTS[10], getApplicationKey());
            btnCancel.addActionListener(mCloseAction);
		}catch(Exception exc){
			exc.printStackTrace();
		}
	}
    
    /**
     * Removes the frame listeners and all children, then drops every widget and listener
     * reference. The message state, file and outbox item are kept only when mDownloadOnSignIn is
     * set. super.destroyWindow runs even if this cleanup throws.
     */
    @Override
    public void destroyWindow(){
    	try{
    		removeAppFrameListeners();
    		this.removeAll();
    		if(buttonPanel != null){
    			buttonPanel.destroy();
    			buttonPanel = null;
    		}
    		messageSize = null;
    		btnCancel = null;
    		contentPane = null;
	        mTopPanel = null;
	        mDataPanel = null;
	        
	        lblTitle = null;
	        lblTitleImage = null;
	        lblSendVMTo = null;
	        lblSendVM = null;
	        lblSendingSize = null;
	        lblMessage = null;
	        
	        msgErrorPanel = null;
	        lblRetry = null;
	        lblErrorMessage = null;
	        lblErrorImage = null;
	        
	        sendProgressBar = null;
	        mLineMessage = null;
	        chbCloseWindow = null ;
	        
	        imTitleBackground = null;
	        
	        mCancelAction = null;
	        mCloseAction = null;
	        
	        mMessageDisplaySize = null;
	        mMessageSendedSize = null;	       
	        
	        mCurrentRequest = null;
			mSendToAddressats = null;
			mViewListener = null;
			if(!mDownloadOnSignIn){
				mVodMessageInfo = null;
				mFlv = null;
				mOutBoxItem = null;
			}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	super.destroyWindow();
    }
}
