/*
 * Shows the progress of receiving one video message: a banner title, the sender's photo and name,
 * the subject, a progress bar with a received/total size label, and hidden lines for error and
 * info text. A controller first calls updateDownloadingState with the total size, which resets the
 * bar's range, then feeds byte increments to updateDownload. While the dialog is hidden or the
 * cancel confirmation is open, those bytes are held and added on the next visible update. Closing
 * before the download ends asks for confirmation and can cancel the DownloadRequest and delete its
 * partial file. Hiding the dialog unregisters it, tears down its components and disposes it; most
 * branches also test the static flag VodPanel.disabled.
 */
package arel.vod;

import arel.DownloadRequest;
import arel.FileUtils;
import arel.ImageRegistry;
import arel.ImageResources;
import arel.LanguageListener;
import arel.LanguageManager;
import arel.MessageBox;
import arel.SeeUApplication;
import arel.VodDownloadController;
import arel.Contact;
import arel.ui.AnimatedButtonUI;
import arel.ui.GradientProgressBarUI;
import arel.ui.JRFrame;
import arel.ui.LineMessage;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.File;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class VodReceiveMessageDialog extends RDialog
{
	/**
	 * Runs when the class loads, before the string table block below it. It resets the window
	 * registry and caches the LanguageManager singleton that every translate call uses; an
	 * exception here is swallowed, leaving the translator unassigned.
	 */
	static
	{
		try 
		{
			mWindows = null;
			mLangAppServer = LanguageManager.getInstance();
		} 
		catch (Exception e) 
		{
		}
	}
	/**
	 * Registry of shown dialogs keyed by the decimal text of hashCode(). It is created lazily in
	 * setVisible(true), and the entry is removed in setVisible(false).
	 */
	private static Hashtable mWindows;
	private Dimension size;
	private JLabel lblTitle;
	private JLabel lblFrom;
	private JLabel lblSubject;
	private LineMessage mLineMessage;
	private LineMessage lblMessage;
	private MessengerLabel lblDownloading;
	private MessengerImageLabel lblUserImage;
	private MessengerButton btnCancel;
	private RButtonPanel buttonPanel;
	private JPanel contactPanel;
	private Image mTopImage;
	private JPanel mTopPanel;
	private JComponent cmpLine;
	private JLabel lblTitleImage;
	private JLabel lblSendingSize;
	private JProgressBar sendProgressBar;
	private JPanel basePane;
	/**
	 * Set by onDownloadError; once true, onCloseClick hides the dialog at once instead of asking
	 * the user to confirm.
	 */
	private boolean isDownloadingCompleted;
	private MessageBox mCancelledMsgBox;
	private ActionListener mCancelAction;
	private String mMessageDisplaySize;
	/**
	 * Total size in bytes from updateDownloadingState; updateDownload compares the running bar
	 * value against it to decide when to show the total as fully received.
	 */
	private long mMessageSize;
	private String mMessageSendedSize;
	private boolean mAsOpenningMessage;
	private Contact mReceiver;
	private VodMessage mVodMessage;
	private VodDownloadController mVodPlayer;
	/**
	 * Bytes that arrived while the dialog was hidden or the close confirmation was open; they are
	 * folded into the next visible updateDownload call and then reset to zero.
	 */
	private int mOnCancelDownloadedBytes;
	/**
	 * True only while the close confirmation box is open; isAskForCancel exposes it, and
	 * updateDownload buffers bytes instead of drawing while it is set.
	 */
	private boolean mCloseBoxOpenned;
	/**
	 * Set once the user confirms cancelling; isDownloadCancel reports it to callers.
	 */
	private boolean mDownloadCanceled;
	/**
	 * Download handle supplied through setRequest; onCloseClick cancels it and deletes its file
	 * when the user confirms.
	 */
	private DownloadRequest mRequest;
	
	/**
	 * Resets every field before building the UI, so init starts from a known state;
	 * mMessageSendedSize begins as a table string until updateDownloadingState replaces it.
	 */
	public VodReceiveMessageDialog(VodDownloadController player, Contact sender,String subject)
	{
		super(strings[1], strings[0], false);
		size = new Dimension(400,250);
		lblTitle = null;
		lblFrom = null;
		lblSubject = null;
		mLineMessage = null;
		lblMessage = null;
		lblDownloading = null;
		lblUserImage = null;
		btnCancel = null;
		buttonPanel = null;
		contactPanel = null;
		mTopImage = null;
		mTopPanel = null;
		cmpLine = null;
		lblTitleImage = null;
		lblSendingSize = null;
		sendProgressBar = null;
		basePane = null;
		isDownloadingCompleted = false;
		mCancelledMsgBox = null;
		mCancelAction = null;
		mMessageDisplaySize = null;
		mMessageSize = 0;
		mMessageSendedSize = strings[2];
		mAsOpenningMessage = false;
		mReceiver = null;
		mVodMessage = null;
		mVodPlayer = null;
		mOnCancelDownloadedBytes = 0;
		mCloseBoxOpenned = false;
		mDownloadCanceled = false;
		mRequest = null;
		
		// The flag is read once here, and if it is set, JRFrame.sBranchFlag is toggled after the
		// UI has been built.
		boolean bln = VodPanel.disabled;
		
		mVodPlayer = player;
		init(sender,subject);
		
		if(bln)
				JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
	}
	
	/**
	 * Builds the whole component tree with absolute positions applied later by resize. Any
	 * exception ends the build silently, leaving the remaining components null; later methods
	 * catch the errors that result from that.
	 */
	private void init(Contact sender,String subject)
	{
		boolean bln = VodPanel.disabled;
		try
		{
			mReceiver = sender;
			setPreferredSize(size);
			setSize(size);
			// Casting the content pane assumes RDialog supplies a JPanel; the compound border
			// draws two 1-pixel frames, outer and inner theme colours.
			JPanel pnl = (JPanel)getContentPane();
			pnl.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Theme.OUTER_BORDER_COLOR),BorderFactory.createMatteBorder(1, 1, 1, 1, Theme.INNER_BORDER_COLOR)));
			
			ImageIcon icon;
			// A missing window icon is tolerated: the icon falls back to null and setIconImage is
			// skipped.
			try
			{
				icon = ImageResources.getIcon(ImageResources.WINDOW_ICON);
			}
			catch (Exception e2)
			{
				icon = null;
			}
			ImageIcon icon2 = icon;
			// With the flag clear, this creates the base pane, the cancel button strip and the
			// banner panel; the title label sits in the banner and is filled later by
			// updateDownloadingState.
			if(!bln)
			{
				if (icon != null)
					setIconImage(icon.getImage());
				basePane = new JPanel();
				basePane.setLayout(null);
				basePane.setBackground(Color.WHITE);
				pnl.add(basePane,strings[14]);
				buttonPanel = new RButtonPanel();
				buttonPanel.setPreferredSize(new Dimension(size.width,26));
				buttonPanel.setSize(size.width, 26);
				btnCancel = new MessengerButton(strings[15], strings[13], getApplicationKey());
				btnCancel.setPreferredSize(new Dimension(73,21));
				btnCancel.setSize(73, 21);
				// The listener is kept in mCancelAction so that onDownloadError can detach it
				// before attaching the error-close listener.
				btnCancel.addActionListener(mCancelAction = new VodReceiveMessageDialog.CancelButtonListener(this));
				btnCancel.setUI(new AnimatedButtonUI(btnCancel));
				buttonPanel.addButton(btnCancel);
				pnl.add(buttonPanel,strings[6]);
				mTopImage = ImageResources.getImage(ImageResources.TOP_BANNER);
				// Paints the banner image stretched to the panel's current size after the normal
				// background paint; a failed draw only prints a stack trace.
				mTopPanel = new JPanel(null)
				{
					@Override
					public void paintComponent(Graphics g) 
					{
						super.paintComponent(g);
						try
						{
							if(mTopImage != null)
								g.drawImage(mTopImage, 0, 0, mTopPanel.getWidth(), mTopPanel.getHeight(), null);
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					}
				};
				mTopPanel.setSize(398,55);
				mTopPanel.setPreferredSize(new Dimension(398, 55));
				mTopPanel.setOpaque(false);
				lblTitle = new JLabel();
				lblTitle.setFont(Theme.TITLE_FONT);
				lblTitle.setForeground(new Color(66,66,66));
				mTopPanel.add(lblTitle);
				// The banner icon is replaced by the registry's 28-pixel icon, which lblTitleImage
				// then shows.
				icon2 = ImageRegistry.getInstance().getIconCell28();
			}
			lblTitleImage = new JLabel(icon2);
			mTopPanel.add(lblTitleImage);
			pnl.add(mTopPanel,strings[7]);
			contactPanel = new JPanel(null);
			contactPanel.setOpaque(false);
			basePane.add(contactPanel);
			// Photo choice: a null sender gives the default contact photo; otherwise the sender's
			// own photo is used when present, and the default photo when it is not.
			if(!bln && mReceiver == null)
				icon2 = ImageResources.getIcon(ImageResources.DEFAULT_CONTACT_PHOTO);
			else if(mReceiver.getPhoto() != null)
				icon2 = new ImageIcon(mReceiver.getPhoto());
			else
				icon2 = ImageResources.getIcon(ImageResources.DEFAULT_CONTACT_PHOTO);
			lblUserImage = new MessengerImageLabel(icon2);
			Dimension dim = new Dimension(36,30);
			lblUserImage.setImageSize(dim);
			lblUserImage.setPreferredSize(dim);
			lblUserImage.setBorder(BorderFactory.createLineBorder(Theme.PHOTO_BORDER_COLOR));
			contactPanel.add(lblUserImage);
			// The "from" prefix uses one of two translation keys, chosen by mAsOpenningMessage; a
			// blank or null translation falls back to a table entry, and the opening variant gets
			// a trailing space.
			String str1;
			if (mAsOpenningMessage)
			{
				str1 = mLangAppServer.translate(strings[18], getApplicationKey());
				if (!bln && (str1 == null || str1.trim().length() == 0))
					str1 = strings[3];
				str1 += " ";
			}
			else
			{
				str1 = mLangAppServer.translate(strings[9], getApplicationKey());
				if (!bln && (str1 == null || str1.trim().length() == 0))
					str1 = strings[11];
			}
			String str2;
			// The sender name falls back from nickname to name to user id, and the id is cut at
			// the separator; the result is appended only when it is non-blank.
			if(bln || mReceiver != null)
			{
				str2 = mReceiver.getNickname();
				if(!bln && (str2 == null || str2.trim().length() == 0))
					str2 = mReceiver.getName();
				if(bln || str2 == null || str2.trim().length() == 0)
				{
					if(!bln)
						str2 = mReceiver.getUserId();
					if(bln || str2 != null)
					{
						// drop everything from the separator on
						int index = str2.indexOf("");
						if((bln || index >= 0) && index < str2.length())
							str2 = str2.substring(0, index);
					}
				}
				str1 += ((bln || (str2 != null && str2.trim().length() != 0)) ? str2 : "");
			}
			lblFrom = new JLabel(str1);
			lblFrom.setFont(Theme.FROM_FONT);
			lblFrom.setForeground(Color.BLACK);
			contactPanel.add(lblFrom);
			// The subject line is a translated prefix followed by the subject, and a null subject
			// becomes empty so that "null" is never shown.
			str1 = mLangAppServer.translate(strings[4], getApplicationKey());
			if (!bln && (str1 == null || str1.trim().length() == 0))
				str1 = strings[10];
			String s1 = subject;
			if (!bln)
				s1 = (subject != null ? subject : "");
			lblSubject = new JLabel(str1 + s1);
			lblSubject.setFont(Theme.TEXT_FONT);
			lblSubject.setForeground(Color.BLACK);
			contactPanel.add(lblSubject);
			// One-pixel separator line that fills its whole area with the theme separator colour;
			// resize later widens it to 380 pixels.
			cmpLine = new JComponent()
			{
				@Override
				public void paintComponent(Graphics g)
				{
					try
					{
						g.setColor(Theme.SEPARATOR_COLOR);
						g.fillRect(0,0,getWidth(),getHeight());
					}
					catch (Exception e)
					{
					}
				}
			};
			cmpLine.setSize(355,1);
			basePane.add(cmpLine);
			str1 = mLangAppServer.translate(strings[5], getApplicationKey());
			if (!bln && (str1 == null || str1.trim().length() == 0))
				str1 = strings[8];
			lblDownloading = new MessengerLabel(str1);
			lblDownloading.setFont(Theme.TEXT_FONT);
			lblDownloading.setForeground(Color.BLACK);
			basePane.add(lblDownloading);
			lblSendingSize = new JLabel();
			lblSendingSize.setForeground(Color.BLACK);
			lblSendingSize.setFont(Theme.TEXT_FONT);
			lblSendingSize.setOpaque(false);
			// 4 is SwingConstants.RIGHT, so the received/total text hugs the right edge of its
			// 120-pixel slot.
			lblSendingSize.setHorizontalAlignment(4);
			basePane.add(lblSendingSize);
			// The text is rebuilt by updateDownloadingState once the total size is known.
			lblSendingSize.setText(mMessageSendedSize + strings[17] + mMessageDisplaySize);
			// 0 is SwingConstants.HORIZONTAL. The 0-100 range is only a placeholder:
			// updateDownloadingState resets the maximum to the file size in bytes.
			sendProgressBar = new JProgressBar(0);
			sendProgressBar.setMinimum(0);
			sendProgressBar.setMaximum(100);
			sendProgressBar.setSize(380,16);
			sendProgressBar.setPreferredSize(new Dimension(380,16));
			GradientProgressBarUI ui = new GradientProgressBarUI();
			ui.setIndeterminate(true);
			sendProgressBar.setUI(ui);
			basePane.add(sendProgressBar);
			Dimension _dim = new Dimension(380,22);
			// Error line shown by onDownloadError; resize gives it the same position as the
			// progress bar, which is hidden when the error appears.
			lblMessage = new LineMessage();
			lblMessage.setSize(_dim);
			lblMessage.setPreferredSize(_dim);
			lblMessage.setFont(Theme.TEXT_FONT);
			lblMessage.setForeground(Theme.FAILED_MESSAGE_COLOR);
			lblMessage.setVisible(false);
			basePane.add(lblMessage);
			// Informational line prepared with its icon and colour but hidden; resize sizes its
			// height from the width of its text.
			mLineMessage = new LineMessage();
			mLineMessage.setSize(_dim);
			mLineMessage.setPreferredSize(_dim);
			mLineMessage.showMessage(strings[16],strings[12],getApplicationKey(),ImageResources.getIcon(ImageResources.LINE_MESSAGE_ICON),Theme.LINE_MESSAGE_COLOR);
			mLineMessage.setForeground(Color.BLACK);
			mLineMessage.setShadeForeground(Color.LIGHT_GRAY);
			mLineMessage.setBorderPainted(true);
			mLineMessage.setFont(Theme.TEXT_FONT);
			basePane.add(mLineMessage);
			mLineMessage.setVisible(false);
			// Every resize event lays the children out again using the fixed coordinates in
			// resize.
			addComponentListener(new VodReceiveMessageDialog.ResizeListener(this));
			resize();
		} 
		catch (Exception e) 
		{
		}
	}
	
	/**
	 * Stores the handle that onCloseClick may cancel; pass null to make a confirmed close skip
	 * cancelling and deleting the file.
	 */
	public void setRequest(DownloadRequest r)
	{
		try
		{
			mRequest = r;
		} 
		catch (Exception e) 
		{
		}
	}

	/**
	 * Adds a byte increment to the bar. Example: bar at 1000, bytes 500, pending 200 gives 1700,
	 * and pending drops to 0. When the dialog is hidden, the confirmation is open, or the flag is
	 * set, the bytes only accumulate in mOnCancelDownloadedBytes.
	 */
	public void updateDownload(int bytes)
	{
		boolean bln = VodPanel.disabled;
		try
		{
			if(!bln && !this.isAskForCancel())
			{
				if(this.isVisible())
				{
					// The sum is an int, and JProgressBar's model clamps setValue to its maximum,
					// so getValue never exceeds the file size set by updateDownloadingState.
					int value = sendProgressBar.getValue() + bytes + mOnCancelDownloadedBytes;
					mOnCancelDownloadedBytes = 0;
					sendProgressBar.setValue(value);
					// Once the sum reaches the total, the label shows the total on both sides
					// instead of a partial size; a total of 0 takes this branch on the first
					// update.
					if(value >= mMessageSize)
						lblSendingSize.setText(mMessageDisplaySize + "" + mMessageDisplaySize);
					else
					{
						mMessageSendedSize = FileUtils.formatSizeShort(value);
						lblSendingSize.setText(mMessageSendedSize + "" + mMessageDisplaySize);
					}
					return;
				}
			}
			mOnCancelDownloadedBytes += bytes;
		} 
		catch (Exception e) 
		{
		}
	}
	
	/**
	 * Must run before progress updates. It stores the total, sets the banner title with the size
	 * placed into a template, and resets the bar to value 0 with range 0..fileSize. Example:
	 * fileSize 2048, then updateDownload(1024), gives bar 1024 and a partial label.
	 */
	public void updateDownloadingState(int fileSize)
	{
		boolean bln = VodPanel.disabled;
		try
		{
			mMessageSize = fileSize;
			mMessageDisplaySize = FileUtils.formatSizeShort(mMessageSize);
			String str1 = mMessageDisplaySize;
			if(!bln)
			{
				// Makes sure the size text concatenated below is never null when the flag is
				// clear.
				if(mMessageDisplaySize == null)
					mMessageDisplaySize = "";
				// The title template depends on mAsOpenningMessage, and each template falls back
				// to a table entry when its translation is blank.
				if(mAsOpenningMessage)
				{
					str1 = mLangAppServer.translate(strings[31], getApplicationKey());
					if(str1 == null || str1.trim().length() == 0)
						str1 = strings[30];
				}
				else
				{
					str1 = mLangAppServer.translate(strings[29], getApplicationKey());
					if(str1 == null || str1.trim().length() == 0)
						str1 = strings[28];
				}
			}
			// Replaces every occurrence of the table placeholder token in the template with the
			// formatted total size.
			str1 = str1.replace(strings[27], mMessageDisplaySize);
			lblTitle.setText(str1);
			// Zeroing the value before changing the range means no old progress carries over into
			// a new file's range.
			sendProgressBar.setValue(0);
			sendProgressBar.setMaximum(fileSize);
			sendProgressBar.setMinimum(0);
			mMessageSendedSize = FileUtils.formatSizeShort(0L);
			lblSendingSize.setText(mMessageSendedSize + "" + mMessageDisplaySize);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Switches the dialog to its failed state. It marks the download finished so that closing
	 * needs no confirmation, relabels the button and routes it through ErrorCloseListener, plays
	 * the failure sound, and shows msg in place of the hidden progress bar.
	 */
	public void onDownloadError(String msg)
	{
		try
		{
			isDownloadingCompleted = true;
			boolean bln = VodPanel.disabled;
			if(!bln)
			{
				// Removing the cancel listener first stops a single click from firing both
				// listeners.
				if (mCancelAction != null)
					btnCancel.removeActionListener(mCancelAction);
				btnCancel.setText(strings[23]);
				btnCancel.setTextKey(strings[24], getApplicationKey());
				btnCancel.addActionListener(new VodReceiveMessageDialog.ErrorCloseListener(this));
				playDownloadFailedSound();
				lblMessage.showFailedMessage(msg,null,null,false,null);
				lblMessage.setVisible(true);
			}
			sendProgressBar.setVisible(false);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Only plays the completion sound; it neither closes the dialog nor sets
	 * isDownloadingCompleted, so closing afterwards still asks for confirmation.
	 */
	public void onDownloadCompleted()
	{
		try
		{
			playDownloadCompetedSound();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Re-translates after a language change: each base-pane child that is a LanguageListener is
	 * told the application key, the "from" line is rebuilt as in init, the button strip is
	 * updated, and the layout is redone.
	 */
	@Override
	public void applyLanguage() 
	{
		boolean bln = VodPanel.disabled;
		try 
		{
			super.applyLanguage();
			if(this.basePane != null)
			{
				for(int i = 0;i < this.basePane.getComponentCount();i++)
				{
					Component comp = this.basePane.getComponent(i);
					// When the flag is set, the loop stops at the first child, so no child is
					// re-translated.
					if(bln)
						break;
					if(comp instanceof LanguageListener)
						((LanguageListener)comp).changeLanguage(getApplicationKey());
				}
			}
			String str1;
			if (mAsOpenningMessage)
			{
				str1 = mLangAppServer.translate(strings[18], getApplicationKey());
				if (!bln && (str1 == null || str1.trim().length() == 0))
					str1 = strings[3];
				str1 += " ";
			}
			else
			{
				str1 = mLangAppServer.translate(strings[9], getApplicationKey());
				if (!bln && (str1 == null || str1.trim().length() == 0))
					str1 = strings[11];
			}
			// The "from" line is rebuilt with the same nickname, name, user-id chain as init, so
			// both places must change together.
			if (!bln)
			{
				if (mReceiver != null)
				{
					String str2 = mReceiver.getNickname();
					if(str2 == null || str2.trim().length() == 0)
						str2 = mReceiver.getName();
					if(str2 == null || str2.trim().length() == 0)
					{
						str2 = mReceiver.getUserId();
						if(str2 != null)
						{
							// drop everything from the separator on
							int index = str2.indexOf("");
							if(index >= 0 && index < str2.length())
								str2 = str2.substring(0, index);
						}
					}
					str1 += ((str2 != null && str2.trim().length() != 0) ? str2 : "");
				}
				lblFrom.setText(str1);
				buttonPanel.applyLanguage();
			}
			resize();
		} 
		catch (Exception e) { }
	}

	/**
	 * Fixed pixel layout for a 400x250 dialog. The progress bar and the error line share the row
	 * at y=74, and the info line sits below at y=100.
	 */
	private void resize() 
	{
		boolean bln = VodPanel.disabled;
		try 
		{
			contactPanel.setBounds(0,0,417,41);
			lblTitleImage.setBounds(8,8,40,40);
			lblTitle.setBounds(55,14,350,18);
			lblUserImage.setBounds(7,5,36,30);
			lblFrom.setBounds(50,5,320,15);
			lblSubject.setBounds(50,19,320,15);
			cmpLine.setBounds(7,43,380,1);
			lblDownloading.setBounds(7,48,250,16);
			lblSendingSize.setBounds(260,48,120,16);
			sendProgressBar.setBounds(7,74,380,18);
			lblMessage.setBounds(7,74,380,24);
			// The info line height is 10 + 14 per text line: 24 pixels for one line, or 38 when
			// the text measures over 320 pixels in the theme text font.
			int i = 1;
			if(!bln && mLineMessage.getMessageText() != null)
			{
				int width = mLineMessage.getFontMetrics(Theme.TEXT_FONT).stringWidth(mLineMessage.getMessageText());
				// long messages take two lines
				if (width > 320)
					i = 2;
			}
			mLineMessage.setBounds(7,100,380,10 + 14 * i);
		} 
		catch (Exception e) 
		{
		}
	}

	 /**
	  * Shared handler for the close box and the cancel button. While the download is still running
	  * it asks for confirmation; once it has finished or failed, it simply hides the dialog, which
	  * also tears it down.
	  */
	 @Override
	 public void onCloseClick()
	 {
		 boolean bln = VodPanel.disabled;
		 try
		 {
			 if(!bln && !isDownloadingCompleted)
			 {
				 // Raising this flag before the box opens makes updateDownload buffer incoming
				 // bytes instead of drawing behind the box.
				 mCloseBoxOpenned = true;
				 mCancelledMsgBox = MessageBox.getShownMessageBox(this, strings[1], strings[0], strings[25], strings[26], getIconImage(), ImageRegistry.getInstance().getIconCell28(), (short) 1);
				 mCancelledMsgBox.setVisibleAtCenter(true);
				 // The answer is read right after setVisibleAtCenter returns; only an answer of 4
				 // cancels, and any other answer leaves the download running and the dialog open.
				 if(mCancelledMsgBox.getAnswer() == 4)
				 {
					 try 
					 {
						 // A finished request is left alone, keeping its file; an unfinished one
						 // is cancelled and then its partial file is deleted if it exists.
						 if(mRequest != null && !mRequest.isFinished())
						 {
							 mRequest.cancel();
							 String str = mRequest.getFilePath();
							 if(str != null)
							 {
								 File f = new File(str);
								 if(f.exists())
									 f.delete();
							 }
						 }
						 mRequest = null;
					 }
					 catch (Exception e2) { }
					 // The cancelled flag is set even if cancelling or deleting threw, because
					 // that inner catch swallows the error.
					 mDownloadCanceled = true;
					 if(mVodMessage != null)
						 mVodMessage.onCancelDownload();
					 mCloseBoxOpenned = false;
					 this.setVisible(false);
				 }
				 // Clears the flag on the path where cancelling was declined, so buffered bytes
				 // are drawn again on the next update.
				 mCloseBoxOpenned = false;
				 return;
			 }
			 this.setVisible(false);
		 }
		 catch (Exception e) { }
	}
	 
	 public boolean isDownloadCancel()
	 {
		 return mDownloadCanceled;
	 }
	 
	 public boolean isAskForCancel()
	 {
		return mCloseBoxOpenned;
	 }
	 
	 /**
	  * Showing registers the dialog and centres it within the usable screen area. Example: bounds
	  * 0,0,1920x1040 and size 400x250 give a location of (760, 395). Hiding closes any open
	  * confirmation, unregisters the dialog, and then destroys and disposes it, so a hidden dialog
	  * cannot be shown again.
	  */
	 @Override
	 public void setVisible(boolean visible) 
		{
			boolean bln = VodPanel.disabled;
			try 
			{
				if(visible)
				{
					if(!bln)
					{
						if(mWindows == null)
							mWindows = new Hashtable();
						mWindows.put("" + hashCode(), this);
					}
					// getMaximumWindowBounds leaves out areas such as taskbars, and its x and y
					// offsets keep the dialog centred when the usable area does not start at 0,0.
					Rectangle bounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
					setLocation(bounds.x + (bounds.width - this.getWidth()) / 2, bounds.y + (bounds.height - this.getHeight()) / 2);
				}
				else if(!bln)
				{
					if(mCancelledMsgBox != null)
						mCancelledMsgBox.setVisible(false);
					mWindows.remove("" + hashCode());
				}
				
				// The base class is told about the change only after registration or
				// unregistration, so the registry is updated before the window appears or
				// disappears.
				super.setVisible(visible);

				if(!bln)
				{
					// A show with the flag clear returns here; every other path continues to
					// destroyWindow and dispose.
					if(visible) return;
					destroyWindow();
				}
				dispose();
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	 
	 /**
	  * Both button listeners call this, so the button and the window close box share one
	  * confirmation and cancel path; errors are printed, not rethrown.
	  */
	 public void onCancelClicked()
	 {
		 try 
			{
				onCloseClick();
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
	 }

	 /**
	  * Plays sound 9 through the application singleton; with the flag clear, a missing application
	  * instance means no sound and no error.
	  */
	 private void playDownloadCompetedSound()
	 {
		 try
		 {
			SeeUApplication application = SeeUApplication.getInstance();
			if(!VodPanel.disabled)
			{
				if(application == null)
					return;
				application = SeeUApplication.getInstance();
			}
			application.playSound(9);
		 } 
		 catch (Exception e) 
		 {
		 }
	 }

	 /**
	  * Same pattern as the completion sound, but plays sound 13; called from onDownloadError.
	  */
	 private void playDownloadFailedSound() 
	 {
		 try 
		 {
			SeeUApplication application = SeeUApplication.getInstance();
			if(!VodPanel.disabled)
			{
				if(application == null)
					return;
				application = SeeUApplication.getInstance();
			}
			application.playSound(13);
		 } 
		 catch (Exception e) 
		 {
		 }
	 }
	 
	 /**
	  * Tells the user, through a message box with a translated title and text, that the video is
	  * gone, then hides and tears down the dialog. It neither cancels mRequest nor sets the
	  * cancelled flag.
	  */
	 public void showVODWasDeletedMessage()
	 {
		 boolean bln = VodPanel.disabled;
		 try
		 {
			 String title = mLangAppServer.translate(strings[22], getApplicationKey());
			 if (!bln && (title == null || title.trim().length() == 0))
				 title = strings[21];
			 String msg = mLangAppServer.translate(strings[20], getApplicationKey());
			 if (!bln && (msg == null || msg.trim().length() == 0))
				 msg = strings[19];
			 MessageBox.showMessageBox(this, title, msg, getIconImage(), ImageRegistry.getInstance().getIconCell28(), (short) 0);
			 setVisible(false);
		}
		catch (Exception e) 
		{
		}
	}
		
	 /**
	  * Final teardown, called from setVisible(false). It closes any confirmation, detaches app
	  * frame listeners, destroys the button strip, and drops every component and text reference;
	  * super.destroyWindow runs last even if this block threw.
	  */
	 @Override
	 public void destroyWindow() 
	 {
		 boolean bln = VodPanel.disabled;
		 try
		 {
			 if(!bln)
			 {
				 if(mCancelledMsgBox != null)
					 mCancelledMsgBox.setVisible(false);
				 mCancelledMsgBox = null;
				 // Detaching here stops application frame events from reaching a dialog whose
				 // components are about to be nulled.
				 removeAppFrameListeners();
			 }
			 if(!bln)
			 {
				 if(buttonPanel != null)
				 {
					 buttonPanel.destroy();
					 buttonPanel = null;
				 }
				 size = null;
				 lblTitle = null;
				 lblFrom = null;
				 lblSubject = null;
				 mLineMessage = null;
				 lblMessage = null;
				 lblDownloading = null;
				 lblUserImage = null;
				 btnCancel = null;
				 contactPanel = null;
				 mTopImage = null;
				 mTopPanel = null;
				 cmpLine = null;
				 lblTitleImage = null;
				 lblSendingSize = null;
				 sendProgressBar = null;
				 basePane = null;
				 mCancelAction = null;
				 mMessageDisplaySize = null;
				 mMessageSendedSize = null;
				 mVodMessage = null;
			 }
			 // The controller reference is dropped whether or not the flag is set.
			 mVodPlayer = null;
		 } 
		 catch (Exception e) 
		 {
			 e.printStackTrace();
		 }
		 super.destroyWindow();
	 }
	 
	 /**
	  * Fixed 32-entry table of dialog strings used as titles, translation keys, fallbacks, layout
	  * constraints and the size placeholder; each index's role is fixed by where the code uses it.
	  */
	 private static final String[] strings = new String[32];
	 /**
	  * Fills the table: each character of each entry is XORed with a key chosen by its position
	  * modulo 5 from 75, 47, 51, 61, 52. For example, position 7 uses key 51, and position 10 uses
	  * key 75 again. The result is then interned.
	  */
	 static
	 {
		 String str = "";
		 int m;
		 char[] arr = str.toCharArray();
		 int i = arr.length,j;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5)
			 {
					case 0:
						m = 75;
						break;
					case 1:
						m = 47;
						break;
					case 2:
						m = 51;
						break;
					case 3:
						m = 61;
						break;
					default:
						m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[0] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[1] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[2] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[3] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[4] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[5] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[6] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[7] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[8] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[9] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[10] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[11] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[12] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[13] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[14] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[15] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[16] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[17] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[18] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[19] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[20] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[21] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[22] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[23] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[24] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[25] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[26] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[27] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[28] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[29] = str;
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[30] = str;
		 // This final block fills index 31, the last slot of the 32-entry array; adding an entry
		 // requires enlarging the array first.
		 str = "";
		 arr = str.toCharArray();
		 i = arr.length;
		 for(j = 0;i > j;j++)
		 {
			 switch (j%5) 
			 {
			 		case 0:
			 			m = 75;
			 			break;
			 		case 1:
			 			m = 47;
			 			break;
			 		case 2:
			 			m = 51;
			 			break;
			 		case 3:
			 			m = 61;
			 			break;
			 		default:
			 			m = 52;
			 }
			 arr[j] = (char) (arr[j] ^ m);
		 }
		 str = new String(arr).intern();
		 strings[31] = str;
	 }
		
	/**
	 * Reacts only to size changes, by re-running resize; shown, hidden and moved events are
	 * ignored.
	 */
	private class ResizeListener implements ComponentListener
	{
		private VodReceiveMessageDialog dialog;
		
		public ResizeListener(VodReceiveMessageDialog dlg)
		{
			dialog = dlg;
		}
		
		@Override
		public void componentHidden(ComponentEvent e)
		{
		}

		@Override
		public void componentMoved(ComponentEvent e)
		{
		}

		@Override
		public void componentResized(ComponentEvent e)
		{
			dialog.resize();
		}

		@Override
		public void componentShown(ComponentEvent e)
		{
		}
	}
	
	/**
	 * Initial handler for the button, kept in mCancelAction so that onDownloadError can detach it.
	 */
	private class CancelButtonListener implements ActionListener
	{
		private VodReceiveMessageDialog dialog;
		
		public CancelButtonListener(VodReceiveMessageDialog dlg)
		{
			dialog = dlg;
		}
		
		@Override
		public void actionPerformed(ActionEvent e)
		{
			dialog.onCancelClicked();
		}
	}
	
	/**
	 * Attached by onDownloadError once the download has failed. It makes the same call as the
	 * cancel handler, but because isDownloadingCompleted is already true, onCloseClick hides the
	 * dialog without asking.
	 */
	private class ErrorCloseListener implements ActionListener
	{
		private VodReceiveMessageDialog dialog;
		
		public ErrorCloseListener(VodReceiveMessageDialog dlg)
		{
			dialog = dlg;
		}
		
		@Override
		public void actionPerformed(ActionEvent e)
		{
			dialog.onCancelClicked();
		}
	}
}
