/*
 * Builds and shows a modal dialog with a message text, an optional image and one of four button
 * sets chosen by a type code: 0 OK, 1 Yes/No, 2 Yes/No/Cancel, 3 OK/Cancel. Each constructor runs
 * init to lay out an info panel and a button panel, then calls one build method that adds buttons
 * with listeners and records mSelectedButton, which requestFocus forwards focus to. The static
 * showMessageBox overloads construct a box, may set a caller type or a preselected button, show it
 * centered and return its value field once setVisibleAtCenter returns. Boxes with caller type 1
 * are tracked in the shared list mMsgWindows while shown, so closeOpenedVideoCallMessages can hide
 * them all. closeOpenedMessageByInvokerID instead searches the opened application windows for a
 * box by invoker ID.
 */
package arel;

import arel.ui.DisplayRectangle;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextPane;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.SeeUMainFrame;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class MessageBox extends RDialog {
	/**
	 * Current dialog size. The setSize overrides copy every new size into this object, and init
	 * and resize derive the button panel width and the text bounds from it.
	 */
	protected Dimension messageBoxSize = new Dimension(341, 171);
	protected MessengerTextPane txtMessage = null;
	protected MessengerImageLabel lblMessageImage = null;
	protected JPanel infoPanel = null, content = null;
	protected RButtonPanel buttonPanel = null;
	protected Dimension imageSize = new Dimension(40, 40);
	/**
	 * value is the answer that getAnswer and every showMessageBox return; init resets it to 0 and
	 * nothing else in this class assigns it. mCallerTypeMessage only matters when it is 1, which
	 * makes setVisibleAtCenter add this box to mMsgWindows or remove it.
	 */
	protected short value = 0, mCallerTypeMessage = 0;
	/**
	 * mSelectedButton is the button requestFocus sends focus to; each build method and
	 * updateSelectedOption reassign it.
	 */
	protected MessengerButton mSelectedButton = null, btnYes = null, btnOK = null, btnNo = null, btnCancel = null;
	protected MessengerLabel lblMessage = null;
	/**
	 * Set only by the constructor that takes msgInvokerID, and matched ignoring case by
	 * closeOpenedMessageByInvokerID.
	 */
	protected String mMessageInvokerID = null;
	/**
	 * Raw list shared by all instances, holding boxes shown with caller type 1 and not yet hidden.
	 */
	protected static ArrayList mMsgWindows = new ArrayList();
	/**
	 * Type code passed to the constructor, stored only when bypass is false.
	 */
	protected short mMessageType = 0;
	/**
	 * Plain style, size 12, with the family name from strings[0]; the static block has already
	 * filled strings before any instance field is initialized.
	 */
	protected Font msgFont = new Font(strings[0], 0, 12);

	/**
	 * Each method copies this into a local i; when true, most null checks, early returns and
	 * breaks guarded by !i are skipped.
	 */
	public static boolean bypass;
	// branch flags of the code: false, the normal path
	public static boolean flag;
	public static boolean flowFlag;
	/**
	 * Twelve entries filled once in the static block: index 0 is the font family, 1 and 2 are
	 * layout constraints for the content pane, 3 to 10 are button arguments and 11 is the
	 * application key.
	 */
	private static final String[] strings;

	static {
		// Every entry is decoded before strings is assigned, so no method can see a partly filled
		// array.
		String[] decoded = new String[12];
		decoded[0] = decode("");
		decoded[1] = decode("");
		decoded[2] = decode("");
		decoded[3] = decode("");
		decoded[4] = decode("");
		decoded[5] = decode("");
		decoded[6] = decode("");
		decoded[7] = decode("");
		decoded[8] = decode("");
		decoded[9] = decode("");
		decoded[10] = decode("");
		decoded[11] = decode("");
		strings = decoded;
		try
		{
			// If getInstance throws, the exception is only printed and mLangAppServer keeps its
			// prior value.
			mLangAppServer = LanguageManager.getInstance();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//XOR with a repeating five character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			// The key depends only on the character position modulo 5, so positions 0, 5, 10 share
			// a key; for example position 7 gives 7 % 5 = 2 and key 92.
			switch (index % 5) {
				case 0:
					key = 64;
					break;
				case 1:
					key = 66;
					break;
				case 2:
					key = 92;
					break;
				case 3:
					key = 107;
					break;
				default:
					key = 64;
					break;
			}
			// XOR with the same key twice restores a character, so applying decode to its own
			// output gives back the input.
			chars[index] = (char) (chars[index] ^ key);
		}
		// intern returns the pooled instance, so equal decoded strings share one object.
		return new String(chars).intern();
	}

	/**
	 * init must run before the switch because each build method adds its buttons to the
	 * buttonPanel that init creates. With bypass false exactly one build method runs, for example
	 * type 2 runs buildYesNoCancelMessage and breaks; a type outside 0 to 3 builds no buttons.
	 * With bypass true the icon and mMessageType are left alone and the switch enters at case 1
	 * and falls through to the end.
	 */
	protected MessageBox(JRFrame parent, String title, String header, Image icon, ImageIcon img, short type) {
		super(title, header);
		boolean i = bypass;
		try {
			init();
			if (!i) {
				if (icon != null)
					setIconImage(icon); //overriding the icon on the dialog window
				mMessageType = type;
			}
			//with bypass set, every button set from yes/no on is built
			switch (i ? 1 : type) {
				case 0:
					if (!i) {
						buildOkMessage();
						if (!i)
							break;
					}
				case 1:
					buildYesNoMessage(); //building notification for yes/no
					if (!i)
						break;
				case 2:
					buildYesNoCancelMessage(); //building notification for yes/no/cancel
					if (!i)
						break;
				case 3:
				buildOkCancelMessage(); //building notification for OK/Cancel
			}
			if (img != null)
				lblMessageImage.setIcon(img);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * mMessageType is set before anything else, whatever bypass is. With bypass true init is
	 * skipped, setIconImage is called even with a null icon, and because the switch uses type
	 * itself the fall through starts at the given type, so type 0 runs all four build methods.
	 */
	protected MessageBox(String title, String header, Image icon, ImageIcon img, short type) {
		super(title, header);
		boolean i = bypass;
		mMessageType = type;
		try {
			MessageBox box = this;
			if (!i) {
				box.init();
				if (icon != null) {
					box = this;
					box.setIconImage(icon); //overriding the icon on the dialog window
				}
			}
			else
				box.setIconImage(icon);
			switch (type) {
				case 0:
					buildOkMessage();
					if (!i)
						break;
				case 1:
					buildYesNoMessage(); //building notification for yes/no
					if (!i)
						break;
				case 2:
					buildYesNoCancelMessage(); //building notification for yes/no/cancel
					if (!i)
						break;
				case 3:
				buildOkCancelMessage(); //building notification for OK/Cancel
			}
			if (img != null)
				lblMessageImage.setIcon(img);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected MessageBox(JRFrame parent, String title, String header, String msg, String msgKey, Image icon, ImageIcon img, short type) {
		super(title, header);
		boolean i = bypass;
		try {
			init();
			if (!i) {
				if (icon != null)
					setIconImage(icon); //overriding the icon on the dialog window
				mMessageType = type;
			}
			//with bypass set, every button set from yes/no on is built
			switch (i ? 1 : type) {
				case 0:
					if (!i) {
						buildOkMessage();
						if (!i)
							break;
					}
				case 1:
					buildYesNoMessage(); //building notification for yes/no
					if (!i)
						break;
				case 2:
					buildYesNoCancelMessage(); //building notification for yes/no/cancel
					if (!i)
						break;
				case 3:
				buildOkCancelMessage(); //building notification for OK/Cancel
			}
			// With bypass false the plain text is set when msg is non-null, and text is then
			// switched to msgKey, so setTextKey runs only for a non-null key. With bypass true
			// setText is skipped and setTextKey runs whenever msg is non-null.
			String text = msg;
			if (!i) {
				if (text != null)
					txtMessage.setText(msg);
				text = msgKey;
			}
			if (text != null)
				txtMessage.setTextKey(msgKey, getApplicationKey());
			if (img != null)
				lblMessageImage.setIcon(img);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Like the message constructors, and also records msgInvokerID so the box can later be found
	 * by closeOpenedMessageByInvokerID.
	 */
	protected MessageBox(String title, String header, String msg, String msgKey, Image icon, ImageIcon img, short type, String msgInvokerID)
	{
		super(title, header);
		boolean i = bypass;
		try {
			init();
			if (!i) {
				if (icon != null)
					setIconImage(icon); //overriding the icon on the dialog window
				mMessageType = type;
				mMessageInvokerID = msgInvokerID;
			}
			//with bypass set, every button set from yes/no on is built
			switch (i ? 1 : type) {
				case 0:
					if (!i) {
						buildOkMessage();
						if (!i)
							break;
					}
				case 1:
					buildYesNoMessage(); //building notification for yes/no
					if (!i)
						break;
				case 2:
					buildYesNoCancelMessage(); //building notification for yes/no/cancel
					if (!i)
						break;
				case 3:
				buildOkCancelMessage(); //building notification for OK/Cancel
			}
			String text = msg;
			if (!i) {
				if (text != null) {
					txtMessage.setText(msg);
				}
				text = msgKey;
			}
			if (text != null)
				txtMessage.setTextKey(msgKey, getApplicationKey());
			if (img != null)
				lblMessageImage.setIcon(img); //set message box icon
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Case 0 has no inner bypass guard here, but the switch already enters at case 1 when bypass
	 * is set, so the result matches the other constructors.
	 */
	protected MessageBox(String title, String header, String msg, String msgKey, Image icon, ImageIcon img, short type) {
		super(title, header);
		boolean i = bypass;
		try {
			init();
			if (!i) {
				if (icon != null)
					setIconImage(icon); //overriding the icon on the dialog window
				mMessageType = type;
			}
			//with bypass set, every button set from yes/no on is built
			switch (i ? 1 : type) {
				case 0:
					buildOkMessage(); //building notification for OK
					if (!i)
						break;
				case 1:
					buildYesNoMessage(); //building notification for yes/no
					if (!i)
						break;
				case 2:
					buildYesNoCancelMessage(); //building notification for yes/no/cancel
					if (!i)
						break;
				case 3:
				buildOkCancelMessage(); //building notification for OK/Cancel
			}
			String text = msg;
			if (!i) {
				if (text != null) {
					txtMessage.setText(msg);
				}
				text = msgKey;
			}
			if (text != null)
				txtMessage.setTextKey(msgKey, getApplicationKey());
			if (img != null)
				lblMessageImage.setIcon(img); //setting icon on message
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same steps as the JRFrame message constructor, taking an RDialog instead.
	 */
	protected MessageBox(RDialog parent, String title, String header, String msg, String msgKey, Image icon, ImageIcon img, short type) {
		super(title, header);
		boolean i = bypass;
		try {
			init();
			if (!i) {
				if (icon != null)
					setIconImage(icon); //overriding the icon on the dialog window
				mMessageType = type;
			}
			//with bypass set, every button set from yes/no on is built
			switch (i ? 1 : type) {
				case 0:
					if (!i) {
						buildOkMessage(); //building notification for OK
						if (!i)
							break;
					}
				case 1:
					buildYesNoMessage(); //building notification for yes/no
					if (!i)
						break;
				case 2:
					buildYesNoCancelMessage(); //building notification for yes/no/cancel
					if (!i)
						break;
				case 3:
				buildOkCancelMessage(); //building notification for OK/Cancel
			}
			String text = msg;
			if (!i) {
				if (text != null) {
					txtMessage.setText(msg);
				}
				text = msgKey;
			}
			if (text != null)
				txtMessage.setTextKey(msgKey, getApplicationKey());
			if (img != null)
				lblMessageImage.setIcon(img);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Takes parallel message and key arrays and fills the text pane through setStyledDocText. The
	 * icon and mMessageType are applied only when bypass is false; the switch uses type directly,
	 * as in the constructor without message arguments.
	 */
	protected MessageBox(String title, String header, String[] msg, String[] msgKey, Image icon, ImageIcon img, short type)
	{
		super(title, header);
		boolean i = bypass;
		try {
			init();
			MessageBox box;
			setType: if (!i) {
				if (icon != null)
					setIconImage(icon); //overriding the icon on the dialog window
				box = this;
				if (i)
					break setType;
				box.mMessageType = type;
			}
			switch (type) {
				case 0:
					buildOkMessage();
					if (!i)
						break;
				case 1:
					buildYesNoMessage(); //building notification for yes/no
					if (!i)
						break;
				case 2:
					buildYesNoCancelMessage(); //building notification for yes/no/cancel
					if (!i)
						break;
				case 3:
				buildOkCancelMessage(); //building notification for OK/Cancel
			}
			box = this;
			box.txtMessage.getFontMetrics(Theme.DEFAULT_FONT);
			// Only msg is checked for null; msgKey is passed through as given.
			if (msg != null) {
				txtMessage.setStyledDocText(msg, msgKey);
			}
			if (img != null)
				lblMessageImage.setIcon(img);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Skips init and every build method, so no panel, text pane or button exists after it returns.
	 * With bypass set it flips the shared JRFrame.sBranchFlag on each call.
	 */
	protected MessageBox(String title, String header)
	{
		super(title, header);
		boolean i = bypass;
		if (i) {
			JRFrame.sBranchFlag = (JRFrame.sBranchFlag ? false : true);
		}
	}

	/**
	 * Only the value 1 has an effect, in setVisibleAtCenter.
	 */
	protected void setCallerTypeMessage(short type)
	{
		mCallerTypeMessage = type;
	}

	/**
	 * Every button in this class is fixed at 73 by 21 pixels. OK gets action and key listeners, is
	 * marked selected and becomes mSelectedButton, so requestFocus lands on it.
	 */
	protected void buildOkMessage()
	{
		try
		{
			btnOK = new MessengerButton(strings[3], strings[4], getApplicationKey());
			btnOK.setPreferredSize(new Dimension(73, 21));
			btnOK.setSize(73, 21);
			btnOK.addActionListener(new MessageBoxOkListener(this));
			btnOK.setSelected(true);
			buttonPanel.addButton(btnOK);
			btnOK.addKeyListener(new MessageBoxKeyListener4(this));
			mSelectedButton = btnOK;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * No is the default: it is selected, asked for focus and stored as mSelectedButton. Yes is
	 * made unfocusable so keyboard focus stays on No until updateSelectedOption or the invoker-ID
	 * showMessageBox makes it focusable. Both buttons react through mouse listeners rather than
	 * action listeners and share one key listener; Yes is added to the panel before No.
	 */
	protected void buildYesNoMessage()
	{
		try {
			btnNo = new MessengerButton(strings[10], strings[5], getApplicationKey());
			btnNo.setPreferredSize(new Dimension(73, 21));
			btnNo.setSize(73, 21);
			btnNo.addMouseListener(new MessageBoxMouseAdapter(this));
			btnNo.setSelected(true);
			btnYes = new MessengerButton(strings[9], strings[6], getApplicationKey());
			btnYes.setPreferredSize(new Dimension(73, 21));
			btnYes.setSize(73, 21);
			btnYes.addMouseListener(new MessageBoxMouseHandler(this));
			btnYes.setFocusable(false);
			buttonPanel.addButton(btnYes);
			buttonPanel.addButton(btnNo);
			btnNo.setSelected(true);
			btnNo.requestFocus();
			mSelectedButton = btnNo;
			MessageBoxKeyAdapter messageBoxKeyListener = new MessageBoxKeyAdapter(this); //message box key listener
			btnNo.addKeyListener(messageBoxKeyListener);
			btnYes.addKeyListener(messageBoxKeyListener);
			btnNo.addFocusListener(new MessageBoxFocusHandler2(this));
			btnYes.addFocusListener(new MessageBoxFocusListener3(this));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With a selected button and bypass false, focus goes to that button and the dialog's own
	 * requestFocus is skipped; otherwise the superclass method runs. Any exception is swallowed.
	 */
	@Override
	public void requestFocus()
	{
		boolean i = bypass;
		try
		{
			if (!i) {
				if (mSelectedButton != null) {
					mSelectedButton.requestFocus();
					if (!i)
						return;
				}
			}
			super.requestFocus(); //calling super class method
		}
		catch (Exception e)
		{
			//nothing to handle
		}
	}

	/**
	 * Buttons are added in the order Yes, No, Cancel; Yes is marked selected and stored as
	 * mSelectedButton. One key listener instance is shared by all three, while each button gets
	 * its own focus listener.
	 */
	protected void buildYesNoCancelMessage() {
		try {
			btnNo = new MessengerButton(strings[10], strings[5], getApplicationKey());
			btnNo.setPreferredSize(new Dimension(73, 21));
			btnNo.setSize(73, 21);
			btnNo.addActionListener(new MessageBoxCloseActionListener(this));
			btnYes = new MessengerButton(strings[9], strings[6], getApplicationKey());
			btnYes.setPreferredSize(new Dimension(73, 21));
			btnYes.setSize(73, 21);
			btnYes.addActionListener(new MessageBoxActionListener2(this));
			buttonPanel.addButton(btnYes);
			buttonPanel.addButton(btnNo);
			btnYes.setSelected(true);
			btnCancel = new MessengerButton(strings[8], strings[7], getApplicationKey());
			btnCancel.setPreferredSize(new Dimension(73, 21));
			btnCancel.setSize(73, 21);
			btnCancel.addActionListener(new MessageBoxActionListener(this));
			buttonPanel.addButton(btnCancel);
			MessageBoxKeyListener yesNoCancelKeyListener = new MessageBoxKeyListener(this); //yes/no/cancel key listener
			btnNo.addKeyListener(yesNoCancelKeyListener);
			btnYes.addKeyListener(yesNoCancelKeyListener);
			btnCancel.addKeyListener(yesNoCancelKeyListener);
			btnYes.addFocusListener(new MessageBoxFocusAdapter(this));
			btnNo.addFocusListener(new MessageBoxFocusHandler(this));
			btnCancel.addFocusListener(new MessageBoxFocusListener(this));
			mSelectedButton = btnYes;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * OK is marked selected, but mSelectedButton ends as Cancel, so requestFocus and updateView
	 * move focus to Cancel.
	 */
	protected void buildOkCancelMessage() {
		try {
			btnOK = new MessengerButton(strings[3], strings[4], getApplicationKey()); //ok button
			btnOK.setPreferredSize(new Dimension(73, 21));
			btnOK.setSize(73, 21);
			btnOK.addActionListener(new MessageBoxOkListener2(this)); //action listener for OK
			btnOK.addKeyListener(new MessageBoxKeyListener2(this)); //ok key listener
			btnOK.setSelected(true);
			buttonPanel.addButton(btnOK);
			btnCancel = new MessengerButton(strings[8], strings[7], getApplicationKey()); //cancel button
			btnCancel.setPreferredSize(new Dimension(73, 21));
			btnCancel.setSize(73, 21);
			btnCancel.addActionListener(new MessageBoxOkListener3(this)); //action listener for cancel
			btnCancel.addKeyListener(new MessageBoxKeyListener3(this)); //key listener for cancel
			buttonPanel.addButton(btnCancel);
			btnOK.addFocusListener(new MessageBoxFocusListener2(this)); //focus listener for ok
			btnCancel.addFocusListener(new MessageBoxFocusAdapter2(this)); //focus listener for cancel
			mSelectedButton = btnCancel;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes the dialog fixed size and modal, resets value to 0 and adds the info panel and the
	 * button panel to the content pane under strings[2] and strings[1]. The info panel has a null
	 * layout, so children are placed by absolute bounds: the image at (12, 10) sized 40 by 40 and
	 * the text at (62, 20) sized 245 by 80. The text pane cannot take focus or edits, so keyboard
	 * focus is left to the buttons. If the content pane is not a JPanel, the cast throws and every
	 * later step is skipped, with the exception printed.
	 */
	protected void init() {
		try {
			setResizable(false);
			setPreferredSize(messageBoxSize);
			setSize(messageBoxSize);
			setBackground(Theme.DIALOG_BACKGROUND);
			setModal(true);
			setMinimizeOption(false);
			value = 0;
			content = (JPanel)getContentPane();
			setContainerBorder();
			buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(messageBoxSize.width, 26));
			buttonPanel.setSize(messageBoxSize.width, 26);
			infoPanel = new JPanel(null);
			infoPanel.setBackground(Theme.INFO_PANEL_BACKGROUND);
			content.add(infoPanel, strings[2]);
			content.add(buttonPanel, strings[1]);
			addComponentListener(new MessageBoxListener(this));
			txtMessage = new MessengerTextPane();
			txtMessage.setOpaque(false);
			txtMessage.setBorder(null);
			txtMessage.setFocusable(false);
			txtMessage.setEditable(false);
			txtMessage.setForeground(Color.BLACK);
			txtMessage.setFont(Theme.DEFAULT_FONT);
			infoPanel.add(txtMessage);
			lblMessageImage = new MessengerImageLabel();
			lblMessageImage.setImageSize(imageSize);
			lblMessageImage.setPreferredSize(imageSize);
			infoPanel.add(lblMessageImage);
			lblMessageImage.setBounds(12, 10, 40, 40);
			txtMessage.setBounds(62, 20, 245, 80);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Repaints the three containers, then calls requestFocus, which moves focus to the selected
	 * button.
	 */
	protected void updateView() {
		try {
			content.repaint();
			infoPanel.repaint();
			buttonPanel.repaint();
			requestFocus();
		}
		catch (Exception e) {
			//nothing to handle
		}
	}

	/**
	 * Recomputes bounds from messageBoxSize; with the default 341 by 171 the text pane gets width
	 * 341 - 76 = 265 and height 171 - 81 = 90, wider than the 245 used by init. With bypass false
	 * a null text pane ends the method before any bounds are set on it.
	 */
	protected void resize() {
		boolean i = bypass;
		try {
			buttonPanel.setSize(messageBoxSize.width, 26);
			MessageBox box = this;
			if (!i) {
				if (box.lblMessageImage != null) {
					lblMessageImage.setBounds(12, 10, 40, 40);
				}
				box = this;
			}
			MessengerTextPane textPane = box.txtMessage;
			if (!i) {
				if (textPane == null)
					return;
				textPane = txtMessage;
			}
			textPane.setBounds(62, 20, messageBoxSize.width - 76, messageBoxSize.height - 81);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The shared Dimension is updated first, so resize and init read the new size, and the same
	 * object is then passed as the preferred size.
	 */
	@Override
	public void setSize(int w, int h)
	{
		try
		{
			messageBoxSize.setSize(w, h);
			super.setSize(w, h);
			super.setPreferredSize(messageBoxSize);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same as the int version, for a Dimension argument.
	 */
	@Override
	public void setSize(Dimension dim)
	{
		try {
			messageBoxSize.setSize(dim);
			super.setSize(dim);
			super.setPreferredSize(messageBoxSize);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Hides every visible box in mMsgWindows, returning at once for a null or empty list. Hiding a
	 * box with caller type 1 removes it from the list through setVisibleAtCenter, so the index is
	 * advanced only when the box stays listed. With bypass set the loop returns on its first pass
	 * without hiding anything.
	 */
	public static void closeOpenedVideoCallMessages()
	{
		boolean i = bypass;
		try {
			ArrayList messageBoxes = mMsgWindows;
			if (!i) {
				if (messageBoxes == null) {
					return;
				}
				messageBoxes = mMsgWindows;
			}
			boolean isMsgBoxesEmpty = messageBoxes.isEmpty() ? true : false;
			if (!i) {
				if (isMsgBoxesEmpty) {
					return;
				}
				isMsgBoxesEmpty = false;
			}
			int index = isMsgBoxesEmpty ? 1 : 0;
			while (true) {
				if (index >= mMsgWindows.size()) {
					return;
				}
				MessageBox msgBox = (MessageBox)mMsgWindows.get(index);
				if (i) {
					return;
				}
				if (!i) {
					if (msgBox.isVisible()) {
						msgBox.setVisibleAtCenter(false);
						if (!mMsgWindows.contains(msgBox)) {
							continue; //hiding removed it, so the next box now sits at this index
						}
					}
					index++;
				}
			}
		}
		catch (Exception e) {
			//nothing is to handle
		}
	}

	/**
	 * Walks the list from getOpenedAppWindows and hides only the first visible MessageBox whose
	 * invoker ID equals msgInvokerID ignoring case, so "Call-7" matches "call-7". A null ID, a
	 * null or empty list, or any exception ends the method without effect.
	 */
	public static void closeOpenedMessageByInvokerID(String msgInvokerID)
	{
		boolean i = bypass;
		try {
			if (msgInvokerID == null) {
				return;
			}
			ArrayList listOfAppWindows = getOpenedAppWindows();
			ArrayList appWindows = listOfAppWindows;
			if (!i) {
				if (appWindows == null) {
					return;
				}
				appWindows = listOfAppWindows;
			}
			boolean isAppWindowsEmpty = appWindows.isEmpty() ? true : false;
			if (!i) {
				if (isAppWindowsEmpty) {
					return;
				}
				isAppWindowsEmpty = false;
			}
			int index = isAppWindowsEmpty ? 1 : 0;
			while (true) {
				if (index >= listOfAppWindows.size()) {
					return;
				}
				Object obj = listOfAppWindows.get(index);
				if (i) {
					return;
				}
				if (!i) {
					if ((obj instanceof MessageBox)) {
						MessageBox msgBox = (MessageBox)obj;
						if (msgBox.isVisible()) {
							String invokerID = msgBox.mMessageInvokerID;
							if (invokerID != null && invokerID.compareToIgnoreCase(msgInvokerID) == 0) {
								msgBox.setVisibleAtCenter(false);
								return;
							}
						}
					}
					index++;
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Returns the main frame's screen location, or null when there is no main frame or when
	 * getLocationOnScreen throws because the frame is not showing.
	 */
	private Point getParentLocation()
	{
		Point p = null;
		try {
			SeeUMainFrame mainFrame = SeeUApplication.getMainFrame();
			if (!bypass) {
				if (mainFrame == null) {
					return p;
				}
				mainFrame = SeeUApplication.getMainFrame();
			}
			p = mainFrame.getLocationOnScreen();
		}
		catch (Exception e)
		{
			//nothing to handle, p will be null
		}
		return p;
	}

	/**
	 * Falls back to the maximum window bounds when the parent location is null, when the main
	 * frame is null, when the device array is null, or when there is only one screen. With several
	 * screens, frameWidth first holds the screen count and is then reused for the main frame's
	 * width.
	 */
	@Override
	public DisplayRectangle getDisplayRectangle()
	{
		boolean i = bypass;
		DisplayRectangle rect = null;

		try {
			Point parentWindowLocation = getParentLocation();
			if (parentWindowLocation != null)
			{
				if (SeeUApplication.getMainFrame() == null) {
					rect = new DisplayRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
				}
				else
				{
					GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
					multipleScreens: {
						GraphicsDevice[] screens = devices;
						if (!i) {
							if (screens == null) {
								break multipleScreens;
							}
							screens = devices;
						}
						int frameWidth = screens.length;
						if (!i) {
							if (frameWidth <= 1) {
								break multipleScreens;
							}
							frameWidth = SeeUApplication.getMainFrame().getWidth();
						}
						SeeUApplication.getMainFrame().getHeight();
						int x = 0, y = 0, offset = 0, w = 0, h = 0, index = 0, totalWidth = 0;
						//find the screen holding the frame's right edge, summing the widths of the screens before it
						while (index < devices.length)
						{
							GraphicsDevice device = devices[index];
							int frameRight = parentWindowLocation.x + frameWidth;
							int screenRight = totalWidth + device.getDisplayMode().getWidth();
							if (!i) {
								if (frameRight < screenRight) {
									w = device.getDisplayMode().getWidth();
									h = device.getDisplayMode().getHeight();
									if (!i) {
										break;
									}
								}
								frameRight = totalWidth;
								screenRight = device.getDisplayMode().getWidth();
							}
							totalWidth = frameRight + screenRight;
							index++;
							if (i) {
								break;
							}
						}
						// Both x and y take the summed width of the screens passed over, and the
						// multi-screen result is returned straight from here, skipping the final
						// return.
						x = totalWidth;
						y = totalWidth;
						return new DisplayRectangle(x, y, offset, w, h);
					}
					rect = new DisplayRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
				}
			}
			else
				rect = new DisplayRectangle(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
		}
		catch (Exception e)
		{
		}
		return rect;
	}

	/**
	 * For caller type 1 with bypass false, showing adds this box to mMsgWindows once, recreating
	 * the list if it is null, and hiding removes it. The superclass then shows or hides the dialog
	 * in every case. With bypass set the list is left untouched, and any exception is swallowed.
	 */
	@Override
	public void setVisibleAtCenter(boolean b)
	 {
		boolean i = bypass;
		try {
			register:
				if (!i) {
				if (mCallerTypeMessage == 1)
				{
					if (b) {
						ArrayList list = mMsgWindows;
						if (!i) {
							if (list == null) {
								mMsgWindows = new ArrayList();
							}
							list = mMsgWindows;
						}
						boolean contains = list.contains(this);
						if (!i)
						{
							if (contains) {
								break register;
							}
							mMsgWindows.add(this);
						}
						if (!i) {
							break register;
						}
					}
					ArrayList list = mMsgWindows;
					if (!i) {
						if (list != null) {
							list = mMsgWindows;
							list.remove(this);
						}
					}
					else {
						list.remove(this);
					}
				}
			}
			super.setVisibleAtCenter(b); //visibility set at center
		}
		catch (Exception e) {
		}
	}

	/**
	 * Routing all visibility changes here keeps mMsgWindows in step, since setVisibleAtCenter does
	 * the registration.
	 */
	@Override
	public void setVisible(boolean b) {
		setVisibleAtCenter(b);
	}

	/**
	 * notifType 1 makes Yes and No focusable and picks Yes for option 4, else No; type 2 picks No
	 * for 3, Yes for 4, else Cancel; type 3 picks OK for 1, else Cancel. Any other notifType
	 * returns with nothing changed. For example (2, 3) selects and focuses No and stores it in
	 * mSelectedButton. The type must match the buttons that were built: naming unbuilt buttons
	 * throws on a null button and the exception is swallowed.
	 */
	public void updateSelectedOption(short notifType, short selectedOption)
	{
		boolean i = bypass;
		try {
			okCancel: {
				yesNoCancel: {
					if (!i) {
						switch (notifType) {
						case 1:
							btnNo.setFocusable(true);
							btnYes.setFocusable(true);
							break;
						case 2:
							break yesNoCancel;
						case 3:
							break okCancel;
						default:
							return;
						}
						switch (selectedOption)
						{
						case 4:
							btnNo.setSelected(false);
							btnYes.setSelected(true);
							btnYes.requestFocus(true);
							mSelectedButton = btnYes;
							return;
						}
						btnNo.setSelected(true);
						btnYes.setSelected(false);
						btnNo.requestFocus(true);
					}
					mSelectedButton = btnNo;
					if (!i) {
						return;
					}
				}
				btnYes.setFocusable(true);
				btnNo.setFocusable(true);
				btnCancel.setFocusable(true);
				if (!i) {
					switch (selectedOption)
					{
					case 3:
						btnNo.setSelected(true);
						btnNo.requestFocus();
						mSelectedButton = btnNo;
						return;
					case 4:
						btnYes.setSelected(true);
						btnYes.requestFocus();
						mSelectedButton = btnYes;
						return;
					default:
						btnCancel.setSelected(true);
						btnCancel.requestFocus();
						mSelectedButton = btnCancel;
						return;
					}
				}
			}
			btnOK.setFocusable(true);
			btnCancel.setFocusable(true);
			if (!i) {
				switch (selectedOption)
				{
				case 1:
					btnOK.setSelected(true);
					btnOK.requestFocus();
					mSelectedButton = btnOK;
					return;
				}
				btnCancel.setSelected(true);
				btnCancel.requestFocus();
			}
			mSelectedButton = btnCancel;
		}
		catch (Exception e) {
		}
	}

	/**
	 * Builds the box, shows it centered and returns value; any exception is printed and 0 is
	 * returned.
	 */
	public static short showMessageBox(JRFrame parent, String title, String header, String msg, String msgKey, Image icon, ImageIcon img, short type) {
		try {
			MessageBox msgBox = new MessageBox(parent, title, header, msg, msgKey, icon, img, type);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static short showMessageBox(String title, String header, String msg, String msgKey, Image icon, ImageIcon img, short type)
	{
		try {
			MessageBox msgBox = new MessageBox(title, header, msg, msgKey, icon, img, type);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static short showMessageBox(RDialog parent, String title, String header, String msg, String msgKey, Image icon, ImageIcon img, short type)
	{
		try {
			MessageBox msgBox = new MessageBox(parent, title, header, msg, msgKey, icon, img, type);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Passes null for the header and the message key, so only the plain text is set.
	 */
	public static short showMessageBox(JRFrame parent, String title, String msg, Image icon, ImageIcon img, short type)
	{
		try {
			MessageBox msgBox = new MessageBox(parent, title, null, msg, null, icon, img, type);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Sets right-to-left orientation on the text pane when the language manager reports it. With
	 * bypass set the box is never shown, and the returned short is the right-to-left flag, 1 or 0.
	 */
	public static short showMessageBox(JRFrame parent, String title, String msg, Image icon, ImageIcon img, short type, boolean b)
	{
		boolean i = bypass;
		try {
			MessageBox msgBox = new MessageBox(parent, title, null, msg, null, icon, img, type);
			int result = mLangAppServer.isRightToLeft() ? 1 : 0;
			if (!i) {
				if (result != 0)
					msgBox.txtMessage.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				msgBox.setVisibleAtCenter(true);
				result = msgBox.value;
			}
			return (short)result;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Uses the array constructor with a null header.
	 */
	public static short showMessageBox(JRFrame parent, String title, String[] msg, String[] msgKey, Image icon, ImageIcon img, short type)
	{
		try {
			MessageBox msgBox = new MessageBox(title, null, msg, msgKey, icon, img, type);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static short showMessageBox(String title, String msg, Image icon, ImageIcon img, short type) {
		try {
			MessageBox msgBox = new MessageBox(title, null, msg, null, icon, img, type);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * The preselected option is applied before showing, and setModal(b) overrides the modal
	 * setting made by init.
	 */
	public static short showMessageBox(String title, String msg, Image icon, ImageIcon img, short type, short selectedOption, boolean b) {
		try {
			MessageBox msgBox = new MessageBox(title, null, msg, null, icon, img, type);
			msgBox.updateSelectedOption(type, selectedOption);
			msgBox.setModal(b);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Like the plain title and message overload, with modality taken from b.
	 */
	public static short showMessageBox(String title, String msg, Image icon, ImageIcon img, short type, boolean b) {
		try {
			MessageBox msgBox = new MessageBox(title, null, msg, null, icon, img, type);
			msgBox.setModal(b);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static short showMessageBox(RDialog parent, String title, String msg, Image icon, ImageIcon img, short type) {
		try {
			MessageBox msgBox = new MessageBox(parent, title, null, msg, null, icon, img, type);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Array messages with a header, no preselection and no caller type.
	 */
	public static short showMessageBox(String title, String header, String[] msg, String[] msgKey, Image icon, ImageIcon img, short type) {
		try {
			MessageBox msgBox = new MessageBox(title, header, msg, msgKey, icon, img, type);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * A callerType of 1 puts the box in mMsgWindows while it is shown.
	 */
	public static short showMessageBox(String title, String header, String msg, String msgKey, Image icon, ImageIcon img, short type, short callerType) {
		try {
			MessageBox msgBox = new MessageBox(title, header, msg, msgKey, icon, img, type);
			msgBox.setCallerTypeMessage(callerType);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static short showMessageBox(JRFrame parent, String title, String msg, Image icon, ImageIcon img, short type, short callerType) {
		try {
			MessageBox msgBox = new MessageBox(parent, title, null, msg, null, icon, img, type);
			msgBox.setCallerTypeMessage(callerType);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static short showMessageBox(String title, String msg, Image icon, ImageIcon img, short type, short callerType) {
		try {
			MessageBox msgBox = new MessageBox(title, null, msg, null, icon, img, type);
			msgBox.setCallerTypeMessage(callerType);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * The header is null, and selected is applied through updateSelectedOption before showing.
	 */
	public static short showMessageBox(JRFrame parent, String title, String[] msg, String[] msgKey, Image icon, ImageIcon img, short type, short selected) {
		try {
			MessageBox msgBox = new MessageBox(title, null, msg, msgKey, icon, img, type);
			msgBox.updateSelectedOption(type, selected);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * The caller type is set before the selection, and both happen before the box is shown.
	 */
	public static short showMessageBox(String title, String header, String[] msg, String[] msgKey, Image icon, ImageIcon img, short type, short callerType, short selected) {
		try {
			MessageBox msgBox = new MessageBox(title, header, msg, msgKey, icon, img, type);
			msgBox.setCallerTypeMessage(callerType);
			msgBox.updateSelectedOption(type, selected);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static short showMessageBox(String title, String msg, Image icon, ImageIcon img, short type, short callerType, short selected)
	{
		try {
			MessageBox msgBox = new MessageBox(title, null, msg, null, icon, img, type);
			msgBox.setCallerTypeMessage(callerType);
			msgBox.updateSelectedOption(type, selected);
			msgBox.setVisibleAtCenter(true);
			return msgBox.value;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Repeats the selection rules of updateSelectedOption on a box that records msgInvokerID, so
	 * closeOpenedMessageByInvokerID can later find it. A type outside 1 to 3 skips selection but
	 * still shows the box. With bypass set nothing is shown and the type itself is returned.
	 */
	public static short showMessageBox(String title, String header, String msg, String msgKey, Image icon, ImageIcon img, short type, String msgInvokerID, short selected) {
		boolean i = bypass;
		try {
			MessageBox msgBox = new MessageBox(title, header, msg, msgKey, icon, img, type, msgInvokerID);
			short s = type;
			if (!i) {
				switch (s) {
				case 1:
					msgBox.btnNo.setFocusable(true);
					msgBox.btnYes.setFocusable(true);
					switch (selected)
					{
					case 4:
						msgBox.btnNo.setSelected(false);
						msgBox.btnYes.setSelected(true);
						msgBox.btnYes.requestFocus(true);
						msgBox.mSelectedButton = msgBox.btnYes;
						break;
					default:
						msgBox.btnNo.setSelected(true);
						msgBox.btnYes.setSelected(false);
						msgBox.btnNo.requestFocus(true);
						msgBox.mSelectedButton = msgBox.btnNo;
						break;
					}
					break;
				case 2:
					msgBox.btnYes.setFocusable(true);
					msgBox.btnNo.setFocusable(true);
					msgBox.btnCancel.setFocusable(true);
					switch (selected)
					{
					case 3:
						msgBox.btnNo.setSelected(true);
						msgBox.btnNo.requestFocus();
						msgBox.mSelectedButton = msgBox.btnNo;
						break;
					case 4:
						msgBox.btnYes.setSelected(true);
						msgBox.btnYes.requestFocus();
						msgBox.mSelectedButton = msgBox.btnYes;
						break;
					default:
						msgBox.btnCancel.setSelected(true);
						msgBox.btnCancel.requestFocus();
						msgBox.mSelectedButton = msgBox.btnCancel;
						break;
					}
					break;
				case 3:
					msgBox.btnOK.setFocusable(true);
					msgBox.btnCancel.setFocusable(true);
					switch (selected)
					{
					case 1:
						msgBox.btnOK.setSelected(true);
						msgBox.btnOK.requestFocus();
						msgBox.mSelectedButton = msgBox.btnOK;
						break;
					default:
						msgBox.btnCancel.setSelected(true);
						msgBox.btnCancel.requestFocus();
						msgBox.mSelectedButton = msgBox.btnCancel;
						break;
					}
					break;
				}
				msgBox.setVisibleAtCenter(true);
				s = msgBox.value;
			}
			return s;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns the box without showing it, leaving the caller to show it and read getAnswer.
	 */
	public static MessageBox getShownMessageBox(JRFrame parent, String title, String mag, Image icon, ImageIcon img, short type) {
		try {
			MessageBox msgBox = new MessageBox(parent, title, null, mag, null, icon, img, type);
			return msgBox;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * RDialog variant of the unshown factory, also taking a header and message key.
	 */
	public static MessageBox getShownMessageBox(RDialog parent, String title, String header, String msg, String msgKey, Image icon, ImageIcon img, short type) {
		try {
			MessageBox msgBox = new MessageBox(parent, title, header, msg, msgKey, icon, img, type);
			return msgBox;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Hides through setVisible, so a caller type 1 box also leaves mMsgWindows; value stays as it
	 * was.
	 */
	@Override
	public void onCloseClick()
	{
		setVisible(false);
	}

	/**
	 * Holds 0 unless something outside this class has set value.
	 */
	public short getAnswer() {
		return value;
	}

	/**
	 * This key is passed to every MessengerButton and to setTextKey.
	 */
	@Override
	public String getApplicationKey()
	{
		return strings[11];
	}

	/**
	 * Applies the language to the dialog and its buttons, then calls resize so the text bounds
	 * follow the current size; exceptions are swallowed.
	 */
	@Override
	public void applyLanguage()
	{
		try {
			super.applyLanguage();
			buttonPanel.applyLanguage();
			resize();
		}
		catch (Exception e) {
		}
	}

	/**
	 * The finally block makes super.finalize run even if close throws.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		}
		finally {
			super.finalize();
		}
	}

	/**
	 * Removes all components, then clears each component and size reference held by this box.
	 * mMsgWindows is not touched here, so a box still registered there stays listed.
	 */
	@Override
	protected void close() {
		try {
			removeAll(); //removes all components
			messageBoxSize = null;
			txtMessage = null;
			lblMessageImage = null;
			infoPanel = null;
			content = null;
			buttonPanel = null;
			imageSize = null;
			mSelectedButton = null;
			btnYes = null;
			btnOK = null;
			btnNo = null;
			btnCancel = null;
			mMessageInvokerID = null;
		}
		catch (Exception e) {
			//nothing is to do here, just here to catch exception occured
		}
	}
}
