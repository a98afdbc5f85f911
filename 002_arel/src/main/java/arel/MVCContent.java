/*
 * A Swing panel that shows a call-history list between a title row and a row of buttons, and
 * passes call requests to the ManageCallsHistory it is built with. The constructor builds the
 * layout once. After that, a call-type change or a fresh load through showContentCalls swaps the
 * title icon and text, unchecks the select-all box and shows it only when the current view has
 * calls. Start-call and remove requests come from buttons, keys and helper listener classes, the
 * last through package-level static accessors, and each acts on the current selection in
 * MVCResultPanel. The mMissedCallesShown flag is shared between these paths so that leaving the
 * missed view calls updateMissedCalls once.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
public class MVCContent extends JPanel implements AppConfig, MVCListSelectionListener, CallTypeListener, VideoCallControl {
	/**
	 * The owner is stored before init runs because init hands it to MVCResultPanel. Any exception
	 * while building is printed rather than thrown, so construction always returns.
	 */
	public MVCContent(ManageCallsHistory mManageCallsHistory) {
        try {
            this.mManageCallsHistory = mManageCallsHistory;
			this.langAppServer = ManageCallsHistory.getLangAppServer();
            this.init();
		}
		catch (Exception ex) {
			ex
					.printStackTrace();

		}

	}

	public void clearAllLoaders()
	{
		vcResultPanel.clearAllLoaders();
	}

	/**
	 * The result panel is told the new type first, so the counts read below come from the panel
	 * after the switch. Types 1 and 4, 2 and 5, and 3 and 6 share a branch each, and any other
	 * value only unchecks and hides the select-all box. Example: going from type 3 to type 0 finds
	 * mMissedCallesShown true, so updateMissedCalls runs once and the flag clears. A following
	 * switch to type 1 then skips it.
	 */
	private void setTypeContentCalls(short type) {
		try {
			this.vcResultPanel.setTypeContentCalls(type);
			switch (type) {
				case 0 :
					this.lblTitleImage.setIcon(this.imgAllCalls);
					this.lblTitle.setText(lookupStrings[18]);
					this.lblTitle.setTextKey(lookupStrings[19], this.getApplicationKey());
					int numAllCalls = vcResultPanel.getNumAllCalls();
					if (this.mMissedCallesShown) {
						this.vcResultPanel.updateMissedCalls();
						this.mMissedCallesShown = false;
					}
					// The box is unchecked on every switch so a selection made in one view never
					// appears checked in another. It is hidden when the view has no calls.
					this.chbSelectAll.setSelected(false);
					if (numAllCalls == 0) {
						this.chbSelectAll.setVisible(false);
					}
					else {
						this.chbSelectAll.setVisible(true);
						this.chbSelectAll.setEnabled(true);
					}
					break;
				case 1 :
				case 4 :
					this.lblTitleImage.setIcon(this.imgIncomingCalls);
					this.lblTitle.setText(lookupStrings[23]);
					this.lblTitle.setTextKey(lookupStrings[17], this.getApplicationKey());
					int numIncomingCalls = vcResultPanel.getNumIncomingCalls();
					if (this.mMissedCallesShown) {
						this.vcResultPanel.updateMissedCalls();
						this.mMissedCallesShown = false;
					}
					this.chbSelectAll.setSelected(false);
					if (numIncomingCalls == 0) {
						this.chbSelectAll.setVisible(false);
					}
					else {
						this.chbSelectAll.setVisible(true);
						this.chbSelectAll.setEnabled(true);
					}
					break;
				case 2 :
				case 5 :
					this.lblTitleImage.setIcon(this.imgOutgoingCalls);
					this.lblTitle.setText(lookupStrings[21]);
					this.lblTitle.setTextKey(lookupStrings[20], this.getApplicationKey());
					int numOutgoingCalls = vcResultPanel.getNumOutgoingCalls();
					if (this.mMissedCallesShown) {
						this.vcResultPanel.updateMissedCalls();
						this.mMissedCallesShown = false;
					}
					this.chbSelectAll.setSelected(false);
					if (numOutgoingCalls == 0) {
						this.chbSelectAll.setVisible(false);
					}
					else {
						this.chbSelectAll.setVisible(true);
						this.chbSelectAll.setEnabled(true);
					}
					break;
				case 3 :
				case 6 :
					this.lblTitleImage.setIcon(this.imgMissedCalls);
					this.lblTitle.setText(lookupStrings[16]);
					this.lblTitle.setTextKey(lookupStrings[22], this.getApplicationKey());
					int numMissedCalls = vcResultPanel.getNumMissedCalls();
					this.chbSelectAll.setSelected(false);
					// Only the missed branch sets the flag. The other three branches consume it on
					// the next switch away.
					this.mMissedCallesShown = true;
					if (numMissedCalls == 0) {
						this.chbSelectAll.setVisible(false);
					}
					else {
						this.chbSelectAll.setVisible(true);
						this.chbSelectAll.setEnabled(true);
					}
					break;
				default :
					this.chbSelectAll.setSelected(false);
					this.chbSelectAll.setVisible(false);
					break;
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The steps run in a fixed order. Both panels and the checkbox must exist before
	 * setTypeContentCalls(0) runs, and the result panel must exist before the key listener is
	 * attached to its table. resizeMVCContent comes last because it places the checkbox and both
	 * buttons.
	 */
	private void init() {
		try {

			this.setLayout(new BorderLayout());
			this.setBackground(Theme.BACKGROUND);
			this.setBorder(Theme.CONTENT_BORDER);

			// The size is fixed at 480x415 and is also used as the reference width for the title
			// and button rows.
			this.setSize(this.manageCallsContentSize);
			this.setPreferredSize(this.manageCallsContentSize);
			this.addComponentListener(new ContentResizeListener3(this));

			//pnlTitle
			this.pnlTitle = new JPanel(new BorderLayout(8, 0));
			this.pnlTitle.setBackground(Theme.BACKGROUND);

			//lblTitleImage
			this.lblTitleImage = new MessengerImageLabel();

			// 38x50 is the size of each tile cut from the call-types image in the static block
			// below.
			Dimension lblTitleImageDimention = new Dimension(38, 50);
			this.lblTitleImage.setImageSize(lblTitleImageDimention);

			this.lblTitleImage.setPreferredSize(lblTitleImageDimention);
			this.pnlTitle.add(this.lblTitleImage, lookupStrings[11]);

			//lblTitle
			this.lblTitle = new MessengerLabel();
			this.lblTitle.setForeground(Color.BLACK);
			this.lblTitle.setFont(new java.awt.Font(lookupStrings[5], Font.PLAIN, (int) 14));
			this.pnlTitle.add(lblTitle, lookupStrings[9]);

			//set preferred size on panel with title
			this.pnlTitle.setPreferredSize(new Dimension(this.manageCallsContentSize.width, 49));

			//add panel with title to container
			this.add(this.pnlTitle, lookupStrings[14]);

			//pnlButtons
			this.pnlButtons = new JPanel(null);
			this.pnlButtons.setBackground(Theme.BACKGROUND);
			this.pnlButtons.setPreferredSize(new Dimension(this.manageCallsContentSize.width, 28));
			this.pnlButtons.setSize(this.manageCallsContentSize.width, 28);

			//chbSelectAll
            BufferedImage imgChb = ImageIO.read(ImageResources.getResource(ImageResources.CHECKBOX_IMAGE));
			this.chbSelectAll = new MessengerCheckBox(lookupStrings[15], lookupStrings[6], this.getApplicationKey(), imgChb, true);
			this.chbSelectAll.addActionListener(new ContentCheckListener(this));
			pnlButtons.add(this.chbSelectAll);

			//btnStartCall
			this.btnStartCall = new MessengerButton(lookupStrings[7], lookupStrings[12], this.getApplicationKey());
			this.btnStartCall.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.START_CALL_BUTTON_IMAGE)));
			this.btnStartCall.setBorder(Theme.BUTTON_BORDER);
			this.btnStartCall.setHorizontalAlignment(SwingConstants.CENTER);
			this.btnStartCall.addActionListener(new ContentActionListener2(this));
			this.btnStartCall.setFocusable(true);
			// Both buttons start disabled. They change only through setStartVideoCallEnable and
			// setRemoveEnable.
			this.btnStartCall.setEnabled(false);
			this.pnlButtons.add(this.btnStartCall);

			//btnRemove
			this.btnRemove = new MessengerButton(lookupStrings[8], lookupStrings[13], this.getApplicationKey());
			this.btnRemove.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.REMOVE_BUTTON_IMAGE)));
			this.btnRemove.setBorder(Theme.BUTTON_BORDER);
			this.btnRemove.setHorizontalAlignment(SwingConstants.CENTER);
			this.btnRemove.addActionListener(new ContentActionListener3(this));
			this.btnRemove.setFocusable(true);
			this.btnRemove.setEnabled(false);
			this.pnlButtons.add(this.btnRemove);

			//add panel with buttons
			this.add(this.pnlButtons, lookupStrings[10]);

			this.btnStartCall.addFocusListener(new MVCContentFocusAdapter(this));
			this.btnRemove.addFocusListener(new ContentFocusListener(this));

			//result panel
			this.vcResultPanel = new MVCResultPanel(mManageCallsHistory, this);
			// Selection changes in the result panel reach this object through its
			// MVCListSelectionListener methods.
			this.vcResultPanel.setMVCListSelectionListener(this);
			this.add(this.vcResultPanel, lookupStrings[9]);

			this.setTypeContentCalls((short) 0);

			// One listener instance is shared by the table, the checkbox and the result panel, so
			// the same keys work whichever of them has focus.
			MVCContentKeyListener keyListener = new MVCContentKeyListener(this);
            this.vcResultPanel.getResultListTable().addKeyListener(keyListener);
	        this.chbSelectAll.addKeyListener(keyListener);
	        this.vcResultPanel.addKeyListener(keyListener);

            this.resizeMVCContent();

		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Exceptions from the result panel are ignored here.
	 */
	public void userDataChanged(String data)
	{
		try{
			this.vcResultPanel.userDataChanged(data);
		} catch(Exception ex){}
	}

	/**
	 * Handle key release event
	 */
	private void onKeyEvent(KeyEvent keyEvent) {
		// Only KEY_RELEASED events are handled. Delete removes the selection, and Meta with A
		// selects all. Enter removes when btnRemove is in its selected state and starts a call
		// otherwise. Every released key is consumed, including keys that match none of these.
		try {
			if (keyEvent.getID() == KeyEvent.KEY_RELEASED) {
				if (keyEvent.getKeyCode() == KeyEvent.VK_DELETE) {
					this.onRemoveClicked();
				}
				else if(keyEvent.isMetaDown() && (keyEvent.getKeyCode() == KeyEvent.VK_A || keyEvent.getKeyCode() == 97)){
						this.selectAllList();
				}
				else if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
					if (this.btnRemove.isSelected()) {
						this.onRemoveClicked();
					}
					else {
						this.onStartVideoCallClicked();
					}
				}

				keyEvent.consume();
			}
		}
		catch (Exception ex) {
			ex
					.printStackTrace();

		}
	}

	/**
	 * select All List
	 */
	private void selectAllList() {
	    try {
	        // The box is checked first so its visible state matches the rows that doSelectAll
	        // selects next.
	        if(!this.chbSelectAll.isSelected()){
	            this.chbSelectAll.setSelected(true);
	        }
	        this.doSelectAll(true);
	    }
	    catch (Exception ex){}
	}

	/**
	 * Is Selected All ?
	 */
	public boolean isSelectAllChecked(){
        return this.chbSelectAll.isSelected();
	}

	/**
	 * select all item of list
	 * @param isSelected
	 */
	private void doSelectAll(boolean isSelected) {
        try {
            vcResultPanel.doSelectAll(isSelected);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
	}

	/**
	 * lay out the buttons panel and its controls
	 */
	private void resizeMVCContent() {
		try {
			// The checkbox width is the text width plus 34, capped at 147, or 147 when the text is
			// null. Example: text 80 px wide gives 114, and text 130 px wide gives 164, which is
			// capped to 147.
			FontMetrics fontMetrics = this.chbSelectAll.getFontMetrics(this.chbSelectAll.getFont());
			int tmpWidth = 147;
			if (this.chbSelectAll.getText() != null) {
				tmpWidth = Math.min(tmpWidth, fontMetrics.stringWidth(this.chbSelectAll.getText()) + 34);
			}
			this.pnlButtons.setSize(this.manageCallsContentSize.width - 20, 28);
			this.chbSelectAll.setBounds(0, 4, tmpWidth, 21);
			// Positions come from the fixed 480 width, not the panel's current width. btnRemove
			// spans 350 to 460, and btnStartCall spans 164 to 344, which leaves a 6 px gap between
			// them.
			this.btnRemove.setBounds(this.manageCallsContentSize.width - 130, 6, 110, 21);
			this.btnStartCall.setBounds(this.manageCallsContentSize.width - 316, 6, 180, 21);

		}
		catch (Exception ex) {
			ex
					.printStackTrace();

		}
	}

	/**
	 * Receive notification about changed number of calls
	 * @param mvcListener
	 */
	public void setMVCListener(CallCountListener mvcListener) {
		// The listener receives the three counts from showContentCalls and zeros from
		// clearContentCalls. While it is null, no counts are sent.
		this.mvcListener = mvcListener;
	}

	/**
	 * Show a message box telling that non-users cannot be called
	 */
	protected void showCanNotCallNonUsers() {
		try {
			LanguageManager agent = LanguageManager.getInstance();
			// The title and the message each fall back to a fixed string when translation returns
			// null or blank text. Any exception is ignored, and then no dialog appears.
			String title = agent.translate(lookupStrings[1], this.getApplicationKey());
			if (title == null || title.trim().length() == 0)
			{
				title = lookupStrings[3];
			}

			String message = agent.translate(lookupStrings[4], this.getApplicationKey());
			if (message == null || message.trim().length() == 0)
			{
				message = lookupStrings[2];
			}
			MessageBox.showMessageBox(title, message,
			                      ImageLoader.getInstance().getTile87Image(), ImageRegistry.getInstance().getIconCell13(), (short) 0);

		}
		catch (Exception e) {
		}
	}

	private void onStartVideoCallClicked() {
		try {

			// Nothing is called unless exactly one row is selected. With zero or several rows,
			// only the button's selected state is reset.
			if (this.vcResultPanel.getSelectedItemsCount() == 1) {
				MVCInfo info = this.vcResultPanel.getSelectedVCInfo();
				if (info == null)
					return;

				if (info.mIsAppletVCInfo) {
					this.showCanNotCallNonUsers();
					return;
				}

				String userId = null;
				ArrayList<?> idNumbers = info.getUserIdList();
				// userId stays null unless the info holds exactly one id. Example: with two ids it
				// stays null, and both start methods then return without calling.
				if (idNumbers != null && idNumbers.size() != 0 && idNumbers.size() == 1) {
					userId = idNumbers.get(0).toString();
				}

				if (info.mIsPhoneVCInfo) {
					// phone call
					startPhoneVideoCall(userId, info.mUserName);
				} else {
					// video call
					startVideoCall(userId);
				}
			}
			// The early returns above, for null info or an applet entry, skip this reset.
			this.btnStartCall.setSelected(false);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void onRemoveClicked() {
		try {
			// The button's selected state is cleared and focus is requested before the rows are
			// removed.
			this.btnRemove.setSelected(false);
			this.btnRemove.requestFocus(false);
			this.vcResultPanel.removeSelectedVCHistoryItems();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * Show calls content
     * @param vcInfos
     */
    public void showContentCalls(ArrayList vcInfos) {
        try {
            // The busy cursor covers the load and the recount. The default cursor is restored
            // after the try block, so it comes back even when an exception was caught.
            if(mManageCallsHistory != null) {
                mManageCallsHistory.setCursor(Theme.BUSY_CURSOR);
            }
            vcResultPanel.showContentCalls(vcInfos);
            int numIncoming = vcResultPanel.getNumIncomingCalls();
            int numOutGoing = vcResultPanel.getNumOutgoingCalls();
            int numMissed = vcResultPanel.getNumMissedCalls();
            // The counts are fired in the order incoming, missed, outgoing, all read after the
            // panel has loaded the new list.
            if (mvcListener != null) {
                this.mvcListener.fireNumIncomingCallsChanged(numIncoming);
                this.mvcListener.fireNumMissedCallsChanged(numMissed);
                this.mvcListener.fireNumOutgoingCallsChanged(numOutGoing);
            }

            // The type is read back from the panel, so the checkbox state follows the view already
            // shown. Unlike setTypeContentCalls, this path leaves the title unchanged.
            int type = vcResultPanel.getTypeContentCalls();
            switch (type) {
            case 0:
                int numAllCalls = vcResultPanel.getNumAllCalls();
                if (mMissedCallesShown) {
                    vcResultPanel.updateMissedCalls();
                    mMissedCallesShown = false;
                }
                chbSelectAll.setSelected(false);
                if (numAllCalls == 0) {
                    chbSelectAll.setVisible(false);
                }
                else {
                    chbSelectAll.setVisible(true);
                    chbSelectAll.setEnabled(true);
                }
                break;
            case 1:
            case 4:
                if (mMissedCallesShown) {
                    vcResultPanel.updateMissedCalls();
                    mMissedCallesShown = false;
                }
                chbSelectAll.setSelected(false);
                if (numIncoming == 0) {
                    chbSelectAll.setVisible(false);
                }
                else {
                    chbSelectAll.setVisible(true);
                    chbSelectAll.setEnabled(true);
                }
                break;
            case 2:
            case 5:
                if(mMissedCallesShown) {
                    vcResultPanel.updateMissedCalls();
                    mMissedCallesShown = false;
                }
                chbSelectAll.setSelected(false);
                if(numOutGoing == 0) {
                    chbSelectAll.setVisible(false);
                } else {
                    chbSelectAll.setVisible(true);
                    chbSelectAll.setEnabled(true);
                }
                break;
            case 3:
            case 6:
                chbSelectAll.setSelected(false);
                mMissedCallesShown = true;
                if(numMissed == 0) {
                    chbSelectAll.setVisible(false);
                } else {
                    chbSelectAll.setVisible(true);
                    chbSelectAll.setEnabled(true);
                }
                break;
            default:
                chbSelectAll.setSelected(false);
                chbSelectAll.setVisible(false);
                break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if(mManageCallsHistory != null) {
            mManageCallsHistory.setCursor(Theme.DEFAULT_CURSOR);
        }
    }

	/**
	 * Clear calls content
	 */
	public void clearContentCalls() {
		try {
			this.vcResultPanel.clearContentCalls();
			this.btnStartCall.setSelected(false);
			this.btnRemove.setSelected(false);
			// The listener gets zeros directly, without the panel being asked for counts.
			if (this.mvcListener != null) {
				this.mvcListener.fireNumIncomingCallsChanged(0);
				this.mvcListener.fireNumMissedCallsChanged(0);
				this.mvcListener.fireNumOutgoingCallsChanged(0);
			}
			this.chbSelectAll.setVisible(false);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 *  update selection in history list of calls
	 */
	public void updateSelectionInHistoryList() {
	    try{
	        // Exceptions are ignored.
	        this.vcResultPanel.selectFirstInList();
	    } catch(Exception ex){}
	}

	public void applyLanguage() {
		try {
			this.vcResultPanel.applyLanguage();

			// Every child of either panel that is a LanguageListener gets the new language. The
			// layout is then redone because the checkbox text width may change.
			if (this.pnlButtons.getComponentCount() != 0) {
				for (int i = 0; i < this.pnlButtons.getComponentCount(); i++) {
					Component tmpComponent = this.pnlButtons.getComponent(i);
					if ((tmpComponent instanceof LanguageListener)) {
						((LanguageListener) tmpComponent).changeLanguage(this.getApplicationKey());
					}
				}
			}
			if (this.pnlTitle.getComponentCount() != 0) {
				for (int i = 0; i < this.pnlTitle.getComponentCount(); i++) {
					Component tmpComponent = this.pnlTitle.getComponent(i);
					if ((tmpComponent instanceof LanguageListener)) {
						((LanguageListener) tmpComponent).changeLanguage(this.getApplicationKey());
					}
				}
			}
			this.resizeMVCContent();
		}
		catch (Exception ex) {
		}
	}

	/**
	 * The key is fixed per class and is passed to every translated component and to
	 * LanguageManager.
	 */
	public String getApplicationKey() {
		return lookupStrings[0];
	}

	/**
	 * Entry point for CallTypeListener. It takes the same path as a local type switch.
	 */
	public void fireTypeCallsChanged(short type) {
		this.setTypeContentCalls(type);
	}

	public void setStartVideoCallEnable(boolean enable) {
		try {
			this.btnStartCall.setEnabled(enable);
		}
		catch (Exception ex) {
		}
	}

	public void setRemoveEnable(boolean enable) {
		try {
			this.btnRemove.setEnabled(enable);
		}
		catch (Exception ex) {
		}
	}

	public void setAllSelected(boolean selected){
	    try {
	        this.chbSelectAll.setSelected(selected);
	    } catch(Exception ex) {}
	}

    /**
     * A null recipient is ignored. Otherwise the owner places the call, and any exception is
     * printed.
     */
    public void startVideoCall(String to) {
        try{
            if(to == null) {
                return;
            }
			mManageCallsHistory.startVideoCall(to);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

	/**
	 * Same null check as startVideoCall, with the name forwarded to the owner for phone entries.
	 */
	public void startPhoneVideoCall(String to, String userName) {
		try{
            if(to == null) {
                return;
            }
			mManageCallsHistory.startPhoneVideoCall(to, userName);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

	private MessengerLabel lblTitle = null;
	private MessengerImageLabel lblTitleImage = null;
	private MessengerButton btnStartCall = null;
	private MessengerButton btnRemove = null;
	private JPanel pnlTitle = null;
	private JPanel pnlButtons = null;
	private MVCResultPanel vcResultPanel = null;
	/**
	 * These icons are static and shared by all instances. Each stays null if the image is missing
	 * or the read throws, and the title label then gets a null icon.
	 */
	private static ImageIcon imgAllCalls = null;
	private static ImageIcon imgIncomingCalls = null;
	private static ImageIcon imgOutgoingCalls = null;
	private static ImageIcon imgMissedCalls = null;
	static {
		try {
			// Tiles are cut at x = 0, 38, 76 and 114, so the image must be at least 152x50. If a
			// cut throws, the icons set before it are kept.
			BufferedImage img = ImageIO.read(ImageResources.getResource(ImageResources.CALL_TYPES_IMAGE));
			if (img != null) {
				// the image holds the four call type icons side by side
				imgAllCalls = new ImageIcon(img.getSubimage(0,0,38,50));
				imgIncomingCalls = new ImageIcon(img.getSubimage(38,0,38,50));
				imgOutgoingCalls = new ImageIcon(img.getSubimage(76,0,38,50));
				imgMissedCalls = new ImageIcon(img.getSubimage(114,0,38,50));
			}
		} catch (Exception ex) {
		}
	}

	private LanguageManager langAppServer = null;
	private CallCountListener mvcListener = null;
	private ManageCallsHistory mManageCallsHistory = null;
	private MessengerCheckBox chbSelectAll = null;
	/**
	 * Set only while the missed view is current. It is read when switching away or reloading.
	 */
	private boolean mMissedCallesShown = false;
	private final Dimension manageCallsContentSize = new Dimension(480, 415);

	/**
	 * Built once at class load. Each index is used by fixed position elsewhere in this class.
	 */
	private static final String[] lookupStrings = new String[] {
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode("")
	};

	// strings are stored XOR-encoded with a repeating five-value key
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Position i uses the key for i % 5, so the sixth character reuses the first key.
			// Because XOR undoes itself, running the routine on its own output gives back the
			// input.
			switch (i % 5) {
				case 0:
					key = 81;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 14;
					break;
				case 3:
					key = 23;
					break;
				default:
					key = 120;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// The result is interned, so equal strings share one instance.
		return new String(chars).intern();
	}


	// Accessors of the content's listener classes.

	static MessengerCheckBox getChbSelectAll(MVCContent content) {
		// These static accessors let the listener classes reach private members without holding
		// their own references.
		return content.chbSelectAll;
	}

	static void doSelectAll(MVCContent content, boolean selected) {
		content.doSelectAll(selected);
	}

	static MessengerButton getBtnStartCall(MVCContent content) {
		return content.btnStartCall;
	}

	static MessengerButton getBtnRemove(MVCContent content) {
		return content.btnRemove;
	}

	static void onStartVideoCallClicked(MVCContent content) {
		content.onStartVideoCallClicked();
	}

	static void onRemoveClicked(MVCContent content) {
		content.onRemoveClicked();
	}

	/**
	 * Redoes the fixed layout. It does not read the new size.
	 */
	static void handleResize(MVCContent content) {
		content.resizeMVCContent();
	}

	/** Delete removes the selected calls, Enter calls the selected one's user again. */
	void handleKeyReleased(java.awt.event.KeyEvent e) {
		// Unlike onKeyEvent, this does not check the event ID or consume the event. Enter here
		// always starts a call, whatever btnRemove's state, and Meta with A is not handled.
		if (e.getKeyCode() == java.awt.event.KeyEvent.VK_DELETE) {
			onRemoveClicked();
		} else if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
			onStartVideoCallClicked();
		}
	}
}
