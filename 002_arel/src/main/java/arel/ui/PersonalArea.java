/*
 * Swing panel with a null layout that shows the signed-in user's picture, name, presence status,
 * an editable status message and plan and credit figures. Data arrives through initListeners,
 * setUser, updateData, onPriorityChanged and the package-update callback; each writes label text
 * and then calls resize, which recomputes every child's bounds from the panel width and the
 * measured text widths. The message field switches between a translated hint view and a typed
 * view, tracked by isMessageInserted, and sendPersonalMessage sends only when the text differs
 * from the last text stored in mCurrentStatusMsg. Separate listener classes reach private state
 * through package-level static helpers, and all fixed texts come from a table built by decode when
 * the class loads.
 */
package arel.ui;

import arel.ActionHandler;
import arel.AppConfig2;
import arel.Contact;
import arel.Contact2;
import arel.ContactRegistry;
import arel.IconCache;
import arel.ImageResources;
import arel.LanguageListener;
import arel.LanguageManager;
import arel.LocalStorage;
import arel.SeeUApplication;
import arel.Tag;
import arel.UserPackage;
import arel.UserPackageListener;
import arel.VCard;
import arel.registry.Registry;

import browserlauncher.BrowserLauncher;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

/**
 * JPanel that shows current user`s information
 */
public class PersonalArea extends JPanel
										implements  Tag,
													Theme,
													UiConstants,
													LanguageListener,
													UserPackageListener{

	
	
	/**
	 * personal area size
	 */
	private Dimension personalAreaSize = new Dimension(336, 86); 
	
	
	/**
	 * user`s status image
	 */
	private MessengerImageLabel lblStatus = null;
	
	/**
	 * button for inner menu
	 */
	private JButton btnExtension = null;
		 
	/**
	 *  displays current user name
	 */
	private JLabel lblPersonName = null;
	
	/**
	 * displays current user status
	 */
	private JLabel lblPersonState = null;
	
	
	
	
	/**
	 * Caption shown before the plan name; it is built from two table strings plus the application
	 * key, and resize sizes it together with lblCreditsTitle so both captions share one column
	 * width.
	 */
	private MessengerLabel lblPlanTitle = null;
	/**
	 * Caption shown before the credit balance, in the second row of pnlCreditsInfo at y 22.
	 */
	private MessengerLabel lblCreditsTitle = null;
	
	/**
	 * Link that opens the buy-credits billing view; it paints its own underlined text, and its
	 * width depends on whether lblCredits is visible.
	 */
	private MessengerLabel lblBuyCredits = null;
	
	/** displays user's plan name and credits */
	private JLabel lblPlaneName = null;
	/**
	 * Shows the balance built in userPackageUpdated; resize adds its width to the layout only
	 * while the label is visible.
	 */
	private JLabel lblCredits = null;
	
	/** panel that includes information about credits and plans */
	private JPanel pnlCreditsInfo = null;
	
	
	
	/**
	 * label where user`s image is set 
	 */
	private JLabel lblUserImage = null;

	/**
	 * field for inserting user message
	 */
	private MessengerTextFieldExt txtMessage = null;
	
	/**
	 * current user`s image 
	 */
	private ImageIcon personImage = null;
	
	/**
	 * default person image
	 */
	private Image defaultPersonImage = null;
	
	/**
	 * image for offline status
	 */
	private Image imageGrid = null;
	
	/**
	 * image bounds
	 */
	private Rectangle imageBounds = new Rectangle(5, 16, 82, 66);
	
	
	
	/**
	 * object to get translated strings
	 */
	private LanguageManager langAppServer = null;
	
	/**
	 * instance of jabber service
	 */
	private ContactRegistry mJabberManager = null;
	
	/**
	 * ActionHandler instance
	 */
	private ActionHandler menuManager = ActionHandler.getInstance();
	
	/**
	 *  current user Contact object
	 */
	private Contact contact = null;
	
	/**
	 * is user offline or not
	 */
	private boolean isUserOffline = false;

	/**
	 *  current user Contact object
	 */
	private Contact2 mCurrentUser = null;
	
	/**
	 * current user vCard object
	 */
	private VCard vCurrentUserCard = null;
	
	/**
	 * application instance
	 */
	private SeeUApplication mAppContext = null;
	
	
	/**
	 * is user message inserted or not
	 */
	private boolean isMessageInserted = false;
	
	/**
	 * Registry instance
	 */
	private Registry mRegistry = null;
	
	
	/**
	 * new inserted message
	 */
	private String mPersonalMessage = null;
	
	
	/**
	 * Current status message (used for send notificartion only if
	 * message is changed)
	 */
	private String mCurrentStatusMsg = null;
	
	/** XOR key of the string table */
	private static final int[] STRING_KEY = {80, 39, 9, 10, 29};
	
	/** XOR key of decodedText */
	private static final int[] DECODED_TEXT_KEY = {72, 45, 69, 73, 98};
	
	/**
	 * Filled once by the static block below before any instance exists; methods read entries by
	 * fixed index, so moving an entry changes which text or key those methods use.
	 */
	private static final String[] strings = new String[24];
	static {
		// Each entry goes through decode with STRING_KEY; decodedText uses its own key instead.
		strings[0] = decode("", STRING_KEY);
		strings[1] = decode("", STRING_KEY);
		strings[2] = decode("", STRING_KEY);
		strings[3] = decode("", STRING_KEY);
		strings[4] = decode("", STRING_KEY);
		strings[5] = decode("", STRING_KEY);
		strings[6] = decode("", STRING_KEY);
		strings[7] = decode("", STRING_KEY);
		strings[8] = decode("", STRING_KEY);
		strings[9] = decode("", STRING_KEY);
		strings[10] = decode("", STRING_KEY);
		strings[11] = decode("", STRING_KEY);
		strings[12] = decode("", STRING_KEY);
		strings[13] = decode("", STRING_KEY);
		strings[14] = decode("", STRING_KEY);
		strings[15] = decode("", STRING_KEY);
		strings[16] = decode("", STRING_KEY);
		strings[17] = decode("", STRING_KEY);
		strings[18] = decode("", STRING_KEY);
		strings[19] = decode("", STRING_KEY);
		strings[20] = decode("", STRING_KEY);
		strings[21] = decode("", STRING_KEY);
		strings[22] = decode("", STRING_KEY);
		strings[23] = decode("", STRING_KEY);
	}

	/**
	 * Used only as the prefix of the size line that the picture label's paintComponent prints to
	 * standard error.
	 */
	private static final String decodedText = decode("", DECODED_TEXT_KEY);
	
	
	/**
	 * XORs every character of the given text with the repeating key
	 */
	private static String decode(String text, int[] key){
		
		// toCharArray gives a new array, so the caller's string is left unchanged.
		char[] chars = text.toCharArray();
		
		for(int i = 0; i < chars.length; i++){
			// The key index wraps with the modulo, so with a five-entry key the character at index
			// 7 is XORed with key[2].
			chars[i] = (char)(chars[i] ^ key[i % key.length]);
		}
		
		// intern returns the pooled instance, so equal decoded texts share one String object.
		return new String(chars).intern();
	}
	
	
	
	
	/**
	 * Constructor of PersonalArea class
	 */
	public PersonalArea(LanguageManager languageServer){
		
		// All construction runs in one try block: an exception skips the remaining steps and is
		// only printed.
		try{
						
			// The registry must be fetched before the message field is built, because the initial
			// message text is read from it further down.
			mRegistry = SeeUApplication.getRegistry();
			
			langAppServer = languageServer;
			
			
			// With no layout manager, every child position comes from the setBounds calls here and
			// in resize.
			setLayout(null);
			setOpaque(true);
			setBackground(PANEL_BACKGROUND);
			setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 2));
			// Setting the size before resize runs makes getWidth return 336 during the first
			// layout pass; with a width of zero the right-aligned parts would get negative x
			// positions.
			setSize(personalAreaSize);
			setPreferredSize(personalAreaSize);
			
			
			addComponentListener(new PersonalAreaResizeListener(this));
			
			// Both images are loaded once here; paintComponent falls back to the default image and
			// draws the grid image over the picture while the user is offline.
			defaultPersonImage = ImageResources.getImage(ImageResources.DEFAULT_PERSON_IMAGE);
			imageGrid = ImageResources.getImage(ImageResources.OFFLINE_GRID_IMAGE);
			
			// This label paints the whole picture block itself, reading personImage, isUserOffline
			// and imageBounds from the enclosing panel on every repaint.
			lblUserImage = new JLabel(){
				public void paintComponent(Graphics g){
					
					try{
						
						super.paintComponent(g);
						
						Graphics2D g2d = (Graphics2D)g;
						g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
						g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
						g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
						
						Paint oldPaint = g2d.getPaint();
						
						// Filling the full label area first clears whatever the previous picture
						// left, since the new image may be transparent.
						g2d.setPaint(PANEL_BACKGROUND);
						g2d.fillRect(0, 0, getWidth(), getHeight());
						
						
						
						// A loaded user picture wins over the default image; either one is scaled
						// to the 82 by 66 area at (5, 16), whatever its own size.
						if(personImage != null){
							
							System.err.println(decodedText
									+ personImage.getImage().getWidth(null)
									+ ""
									+ personImage.getImage().getHeight(null));
							
							g2d.drawImage(personImage.getImage(),
									imageBounds.x,
									imageBounds.y,
									imageBounds.width,
									imageBounds.height, null);
							
						}
						else if(defaultPersonImage != null){
							g2d.drawImage(defaultPersonImage,
									imageBounds.x,
									imageBounds.y,
									imageBounds.width,
									imageBounds.height, null);
						}
						
						
						// The grid is drawn after the picture so it covers it; isUserOffline is
						// set by updateUserStatusImage when the priority is 0.
						if(isUserOffline){
							if(imageGrid != null){
								g2d.drawImage(imageGrid,
										imageBounds.x,
										imageBounds.y,
										imageBounds.width,
										imageBounds.height, null);
								
							}
						}
						
						
						
						// The border is drawn last so it sits on top of both images; drawRect
						// covers width + 1 by height + 1 pixels, so the outline spans 83 by 67.
						g2d.setColor(IMAGE_BORDER_COLOR);
						g2d.drawRect(imageBounds.x,
								imageBounds.y,
								imageBounds.width,
								imageBounds.height);
						
						
						
						// setColor also changed the current paint, so the saved paint is put back
						// for any later painting with the same Graphics.
						g2d.setPaint(oldPaint);
						
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}
			};
			
			add(lblUserImage);
			lblUserImage.setLayout(null);
			// The picture label is added to the panel at the origin, so its bounds are also in
			// panel coordinates, which getHitArea relies on.
			lblUserImage.setBounds(0, 0, 95, 87);
			
			
			lblStatus = new MessengerImageLabel();
			
			Dimension dim = new Dimension(20, 20);
			
			lblStatus.setImageSize(dim);
			lblStatus.setPreferredSize(dim);
			
			lblStatus.setOpaque(false);
			
			// The status icon is a child of the picture label, so its bounds are relative to that
			// label: x 71 and y 13 put the 20 by 20 icon at the picture's top-right corner, whose
			// right edge is at 5 + 82 = 87.
			lblUserImage.add(lblStatus);
			lblStatus.setBounds(91 - 20,  15 - 2, 20, 20);
			
			
			
			
			lblPersonName = new JLabel();
			lblPersonName.setForeground(Color.WHITE);
			lblPersonName.setFont(DEFAULT_FONT);
			lblPersonName.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));
			
			
			add(lblPersonName);
		
			
			
			
			lblPersonState = new JLabel();
			lblPersonState.setHorizontalAlignment(SwingConstants.LEFT);
			lblPersonState.setHorizontalTextPosition(SwingConstants.LEFT);
			
			// The state label is grey and right-aligned by its bounds, which updateUserStatusLine
			// and resize compute.
			lblPersonState.setForeground(new Color(183, 183, 183));
			
			lblPersonState.setFont(DEFAULT_FONT);
			lblPersonState.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));
			
			
			
			add(lblPersonState);
			
			
			
			btnExtension = new JButton(){
				// Each time a tooltip is created this sets lightweight popups on the shared
				// ToolTipManager, which affects tooltips of every component, not only this button.
				public JToolTip createToolTip(){
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
					return super.createToolTip();
				}
			};
			
			btnExtension.setPreferredSize(new Dimension(15, 15));
			btnExtension.setUI(new AnimatedButtonUI(btnExtension,
					ImageResources.getSprite(ImageResources.EXTENSION_BUTTON_IMAGE),
					15,
					15,
					0,
					15,
					30,
					45,
					30));
			
			// Cursor and click handling for the button live in separate listener classes that get
			// this panel; a click reaches onExtensionClicked through handleExtensionClicked.
			btnExtension.addMouseListener(new PersonalAreaCursorListener(this));
			btnExtension.addActionListener(new PersonalAreaActionListener(this));
			
			add(btnExtension);
		
			
		
			
			
			// The stored short message is the starting text; when none is stored, the field starts
			// with the same hint text that setTypedMessageView restores.
			mPersonalMessage = mRegistry.getUserShortMessage();
			
			
			if(mPersonalMessage == null){
				mPersonalMessage = strings[2];
			}
			
			
			// The two string arguments are the same pair that setTypedMessageView and
			// updateUserStatus pass to setTextKey to bring back the hint view.
			txtMessage = new MessengerTextFieldExt(mPersonalMessage, strings[0], strings[1]) {
				
				// After the normal paste, the whole field text (not only the pasted part) is cut
				// to 240 characters; pasting into a 200-character message so the total is 300
				// keeps the first 240. Errors are ignored.
				public void paste(){
					
					try{
						
						super.paste();
						
						String str = getText();
						
						if(str == null){
							return;
						}
						
						// pasted text is cut to 240 characters
						if(str.length() <= 240){
							return;
						}
						
						str = str.substring(0, 240);
						
						// Refers to the outer field, which holds this instance once the
						// constructor's assignment finishes; a paste can only happen after that.
						txtMessage.setText(str);
						
					}
					catch(Exception e){
						
					}
					
				}
			};
			
			txtMessage.setCaretColor(MESSAGE_CARET_COLOR);
			txtMessage.setBorder(MESSAGE_BORDER);
			txtMessage.setBackground(MESSAGE_BACKGROUND);
			txtMessage.setForeground(MESSAGE_FOREGROUND);
			txtMessage.setFont(DEFAULT_FONT);
			
			
			// The press, key and focus listeners drive the typed and hint views through
			// m_updateInfoForControl, onShowPersonalMenu, setMessageInserted, sendMessage and
			// fireFocusLost.
			txtMessage.addMouseListener(new PersonalAreaPressListener(this));
			txtMessage.addKeyListener(new PersonalAreaKeyListener(this));
			
			txtMessage.addFocusListener(new PersonalAreaFocusHandler(this));
			
			add(txtMessage);
			
			
			// The panel-level mouse adapter uses getHitArea and handlePress to open the popup menu
			// over the picture.
			addMouseListener(new PersonalAreaMouseAdapter(this));
			
			
			// The credits panel has its own null layout; resize places its four labels in the
			// panel's coordinates.
			pnlCreditsInfo = new JPanel();
			
			pnlCreditsInfo.setLayout(null);
			pnlCreditsInfo.setBackground(Color.BLACK);
			
			pnlCreditsInfo.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
					createLineBorder(OUTER_BORDER_COLOR), BorderFactory.createLineBorder(INNER_BORDER_COLOR)));
			
			add(pnlCreditsInfo);
			
			lblPlanTitle = new MessengerLabel(strings[22], strings[21], getApplicationKey());
			lblPlanTitle.setForeground(Color.WHITE);
			lblPlanTitle.setFont(DEFAULT_FONT);
			
			pnlCreditsInfo.add(lblPlanTitle);
			
			
			lblPlaneName = new JLabel();
			lblPlaneName.setForeground(LINK_COLOR);
			lblPlaneName.setFont(LINK_FONT);
			
			pnlCreditsInfo.add(lblPlaneName);
			
			// Hover and release on the plan name go through hoverEntered, hoverExited and released
			// to the cursor changes and the plan page.
			lblPlaneName.addMouseListener(new PersonalAreaHoverAdapter(this));
			
			lblCreditsTitle = new MessengerLabel(strings[19], strings[23], getApplicationKey());
			lblCreditsTitle.setForeground(Color.WHITE);
			lblCreditsTitle.setFont(DEFAULT_FONT);
			
			pnlCreditsInfo.add(lblCreditsTitle);
			
			lblCredits = new JLabel();
			lblCredits.setForeground(Color.WHITE);
			lblCredits.setFont(LINK_FONT);
			
			pnlCreditsInfo.add(lblCredits);
			
			lblBuyCredits = new MessengerLabel(strings[20], strings[18], getApplicationKey()){
				// The text is drawn directly with a baseline at y 11 and an underline at y 12
				// across the full label width; the label's normal painting is not called, so
				// nothing is drawn while the text is null.
				public void paintComponent(Graphics g){
					
					try{
						
						if(getText() != null){
						
							g.setFont(LINK_FONT);
							g.setColor(LINK_COLOR);
							
							g.drawString(getText(), 0, 11);
							
							g.drawLine(0, 12, getWidth(), 12);
							
						}
						
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}
			};
			
			lblBuyCredits.setForeground(LINK_COLOR);
			
			lblBuyCredits.setFont(LINK_FONT);
			
			pnlCreditsInfo.add(lblBuyCredits);
			
			lblBuyCredits.addMouseListener(new PersonalAreaMouseListener(this));
		
			
			// Tooltips are set before the first resize, and the first resize places all components
			// at the initial 336 by 86 size.
			updateToolTips();
			
			resize();
			
			
			
			// From here on a package change calls userPackageUpdated, which fills the plan and
			// credit labels.
			UserPackage.addUpdatePackageListener(this);
			
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * changes cursor image to the link cursor
	 */
	private void onLinkEntered(){
		
		try{
			

			// The cursor is set on the whole panel, not only on the link, until onLinkExited
			// restores it.
			setCursor(Theme.HAND_CURSOR);
			
		}catch(Exception e){
			
		}
		
	}
	
	/**
	 * restores the default cursor image
	 */
	private void onLinkExited(){
		try{
			
			setCursor(Theme.DEFAULT_CURSOR);
			
		}catch(Exception e){
			
		}
	}
	
	
	
	private void onPlaneNameClicked(){
		
		try{
			
			// With no plan page configured, nothing opens; browser failures are ignored.
			String address = AppConfig2.PLAN_PAGE_URL;
			
			if(address == null){
				return;
			}
			
			address = AppConfig2.PLAN_PAGE_URL;
			
			BrowserLauncher.openURL(address);

		}catch(Exception e){
			
		}
		
	}
	
	
	/**
	 * Called when lblBuyCredits is clicked */
	private void onBuyCreditsClicked(){
		
		try{
			
			// Opening the billing view is left to the main window; failures are ignored.
			SeeUApplication.getMainWindow().showBuyCreditsBilling();
		
		}catch(Exception e){
			
		}
		
	}
	
	
	/**
	 * Called when focus is gained
	 */
	public void fireFocusGained(){
	}
	
	/**
	 * Called when focus is lost
	 */
	public void fireFocusLost(){
		
		try{
			
			// Sending comes first because sendPersonalMessage may clear isMessageInserted for
			// blank text; the check after it then restores the hint view in that case.
			sendPersonalMessage();
			
			if(!isMessageInserted){
				setTypedMessageView(false);
			}
			
		}catch(Exception e){
			
		}
		
	}
	
	
	
	/**
	 * sends user entered message to his contacts via 
	 * mJabberManager
	 */
	private void sendPersonalMessage(){
		
		try{

			// Text equal to the last sent or shown message is not sent again, so repeated focus
			// losses cause no repeated notifications.
			if(txtMessage.getText().equals(mCurrentStatusMsg)){
				return;
			}
			
			// While the hint is showing, an empty message is sent, so the hint text itself never
			// goes to the contacts.
			if(isMessageInserted){
				
				mPersonalMessage = txtMessage.getText();

			}else{
				mPersonalMessage = "";
			}
			
			
			
			if(mPersonalMessage != null){
				
				// Whitespace-only text is treated as no message: "   " is sent as "" and the field
				// is no longer marked as typed.
				if(mPersonalMessage.trim().length() == 0){
				
					mPersonalMessage = "";
					isMessageInserted = false;
					
				}
				
			}else{
				mPersonalMessage = "";
				isMessageInserted = false;
			}
			
			
			// The local presence gets the same status that is sent, so later reads of the user's
			// own presence match it.
			if(contact != null && contact.getContact() != null  &&  contact.getContact().getPresence() != null){
				contact.getContact().getPresence().setStatus(mPersonalMessage);
			}
			
			
			// mJabberManager is set only in initListeners; before that this call throws, the
			// exception is swallowed and mCurrentStatusMsg keeps its old value.
			mJabberManager.sendStatusMessage(mPersonalMessage);
			
			
			// Moving the caret to the start makes a long message show its beginning after sending.
			txtMessage.setSelectionStart(0);
			txtMessage.moveCaretPosition(0);
			
			
			// The stored baseline is the field text, not the trimmed message, because the next
			// comparison is also made against the field text.
			mCurrentStatusMsg = txtMessage.getText();
			
		}catch(Exception e){
			
		} 
		
	} 
	
	
	
	/**
	 * sets empty message view
	 * @param isFocused - is component focused
	 */
	private void setTypedMessageView(boolean isFocused){
		
		try{
			
			// For typing, the field is emptied and its translation key removed, so a language
			// change cannot put the hint back; the typed flag is left to the caller.
			if(isFocused){
				
				txtMessage.setText("");
				
				txtMessage.setTextKey(null, null);
				
				return;
				
			}
			
			// Without focus, the hint text and its key are restored and the field is no longer
			// treated as holding a typed message.
			txtMessage.setText(strings[2]);
			
			txtMessage.setTextKey(strings[0], strings[1]);
			
			isMessageInserted = false;
			
			
		}catch(Exception e){
			
		}
		
	}
	
	
	/**
	 * updates user status line
	 * with specified newStatusCode
	 * @param newStatusCode
	 */
	private void updateUserStatusLine(int newStatusCode){
	
		try{
			
			
			String resStatus = getUserPriorityStatus(newStatusCode);
			
			lblPersonState.setText(resStatus);
			
			// The width is the measured text plus 1, capped at 80, and the label ends 20 pixels
			// before the right edge to leave room for the menu button: at a width of 336 a
			// 50-pixel text gives length 51 and x = 265.
			int statusLen = lblPersonState.getFontMetrics(DEFAULT_FONT).stringWidth(resStatus) + 1;
			
			statusLen = Math.min(statusLen, 80);
			
			int p = 0;
			
			lblPersonState.setBounds(getWidth() - 20 - statusLen, p, statusLen, 15);
			
		}catch(Exception e){
			
			
		}
		
	}
	
	
	/**
	 * sets status message to user in txtMessage
	 * @param msg - message
	 */
	private void updateUserStatus(String msg){
		
		try{
			
			// The key is cleared before setting the text so a later language change does not
			// replace the message with the translated hint.
			txtMessage.setTextKey(null, null); 
			
			txtMessage.setText(msg != null ? msg : "");
		
			
			// The shown text becomes the baseline that sendPersonalMessage compares against, so
			// showing a status does not send it back out.
			mCurrentStatusMsg = txtMessage.getText();
			
			// Non-empty text marks the field as typed; an empty or missing message switches to the
			// hint view instead.
			if(mCurrentStatusMsg != null &&
					mCurrentStatusMsg.length() > 0){
				
				isMessageInserted = true;
				
			}else{
				
				txtMessage.setText(strings[2]);
				txtMessage.setTextKey(strings[0], strings[1]);
				
				isMessageInserted = false;
			}
			
			
		}catch(Exception e){
			
		}
		
	}
	
	
	
	/**
	 * user`s information about package has been changed
	 */
	public void userPackageUpdated(){
		
		try{
		
			
			UserPackage up = UserPackage.getPackage();
			
			// Without a package the plan and credit labels keep their previous text.
			if(up == null){
				return;
			}
			
			String packageName = up.getPackageName();
			
			// A missing or blank plan name is replaced by a table string, and the result is
			// wrapped between two further table strings.
			if(packageName == null ||
					packageName.trim().length() == 0){
				
				packageName = strings[17];
			}
			
			String text = strings[16] + packageName + strings[15];
			

			lblPlaneName.setText(text);
			
			
			double balance = up.getCreditTotalBalance();
			
			// The balance is scaled by 100 and truncated, not rounded, then split into the whole
			// part, the tenths digit and the hundredths digit: 12.345 gives 1234, so 12, 3 and 4,
			// and 0.999 gives 99, so 0, 9 and 9.
			text = "" + ((int)(balance * 100))/100 + "" +
					((int)(balance *100))/10 % 10 +
					"" + ((int)(balance *100)) % 10;
			
			
			lblCredits.setText(text);

			// Making the amount visible switches resize to the branch that places the buy-credits
			// link after the amount.
			lblCredits.setVisible(true);
			
			
			// The new texts change the measured widths, so all bounds are recomputed.
			resize();
			
		}catch(Exception e){
			
		}
		
	}
	
	
	
	/**
	 * 	sets necessary listeners for user status changing
	 * 	and initializes current user object 
	 */
	public void initListeners(){
		
		try{
			
			// The manager stored here is what sendPersonalMessage and getJabberManager use, so
			// this method must run before a message can be sent.
			mJabberManager = SeeUApplication.getJabberManager();
			mCurrentUser = mJabberManager.getOwnContact();
			// The roster listener gets this panel and works through the static helpers such as
			// getCurrentUser and updateUserStatus.
			mJabberManager.addListener(new PersonalAreaRosterListener(this));
			// The current user's contact is taken from the application, or null when there is no
			// current user.
			mCurrentUser = SeeUApplication.getCurrentUser() == null ? null : SeeUApplication.getCurrentUser().getContact();
			
			// setUser(Contact) fills the name, message, status and picture from this user.
			setUser(new Contact(mCurrentUser));
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * updates user status image with specified priority
	 * @param priority - priority of the contact
	 */
	private void updateUserStatusImage(int priority){
		
		try{
			
			// Priority 0 is drawn as offline, with its own icon and the grid overlay on the
			// picture; any other value picks a sprite icon by that priority and removes the
			// overlay.
			switch(priority){
			
				case 0:{
					lblStatus.setIcon(IconCache.getInstance().
							getSubImageIcon((short)1));
					isUserOffline = true;
					break;
				}
				
				default:{
					lblStatus.setIcon(IconCache.getInstance().
							getSpriteIcon(priority, (short)1));
					isUserOffline = false;
					break;
				}
				
			}
			
			
			
		}catch(Exception e){
			
			
		}
		
	}
	
	
	
	/**
	 * returns status of user depends on specified priority
	 * @param priority - priority of the contact
	 * @return - status of user depends on specified priority
	 */
	private String getUserPriorityStatus(int priority){
		
		
		
		String status = strings[14];
		
		// Priorities 1, 4 and 2 and all other values each have their own translation key and
		// fallback; every case overwrites the initial value, and a null or blank translation uses
		// the fallback.
		switch(priority){
		
			case 1:{

				
				status = langAppServer.translate(strings[13],
						getApplicationKey());
				
				if(status == null || 
						status.trim().length() == 0){
					
					status = strings[7];
				}
				
				break;
			}
			
			case 4:{

				
				status = langAppServer.translate(strings[6],
						getApplicationKey());
				
				if(status == null ||
						status.trim().length() == 0){
					
					status = strings[8];
				}
				
				break;
			}
			
			case 2:{

				
				status = langAppServer.translate(strings[9],
						getApplicationKey());
				
				if(status == null || 
						status.trim().length() == 0){
					
					status = strings[11];
				}
				
				break;
			}
			
			default:{

				
				status = langAppServer.translate(strings[12],
						getApplicationKey());
				
				if(status == null || 
						status.trim().length() == 0){
					
					status = strings[10];
				}
				
				break;
			}
			
			
			
		} 
		
		
		return status;
		
	}
	
	
	
	
	/**
	 * resizes all internal components
	 */
	public void resize(){
		
		try{
			
			
			int menuBtnSize = 15;
			
			int width = getWidth();

			FontMetrics fontMetrics =  lblPersonName.getFontMetrics(DEFAULT_FONT);
			
			
			
			
			// The first row (name, state, button) starts at y 0 with height 16, the message field
			// follows at y 17 with height 22, and the credits panel starts at y 42.
			int yPos = 0, xPos = 0, realWidth = 0, height = 16, txtFieldHeight = 22;
			
			xPos = 96;
			String checkingText = lblPersonName.getText();
			
			if(checkingText != null){
			
				// The name width is capped at width - 186, so at the default width of 336 the name
				// gets at most 150 pixels and does not run into the state label.
				realWidth = Math.min(fontMetrics.stringWidth(lblPersonName.getText() + 4),
										width - 186);
				
			}
			else{
				realWidth = 0;
			}
			
			
			
			
			
			lblPersonName.setBounds(xPos, yPos, realWidth, height - 1);
			
			
			
			checkingText = lblPersonState.getText();

			if(checkingText != null){
				realWidth = Math.min(fontMetrics.stringWidth(lblPersonState.getText()) + 1,
									80);
			}

			
			
			
			
			
			// Same placement rule as in updateUserStatusLine: at most 80 pixels wide, ending 20
			// pixels before the right edge.
			lblPersonState.setBounds(width - 20 - realWidth,
					yPos,
					realWidth,
					height - 1);
			
			
			// The button is 15 by 15 at the top-right corner, 3 pixels in from the edge.
			btnExtension.setBounds(getWidth() - menuBtnSize - 3, 0, menuBtnSize, menuBtnSize);
			
			
			
			// The message field and credits panel run from x 96 to 4 pixels before the right edge,
			// so at width 336 both are 236 pixels wide.
			txtMessage.setBounds(xPos, height + 1, getWidth() - xPos - 4, txtFieldHeight);
			pnlCreditsInfo.setBounds(xPos, 42, getWidth() - xPos - 4, 41);
			
			// The caption column starts at 60 pixels, becomes the wider of the two caption texts
			// plus 6 when they have text, and is capped at 100.
			int planTitleWidth = 60;
			
			checkingText = lblPlanTitle.getText();
			
			if(checkingText != null){
			
				planTitleWidth = fontMetrics.stringWidth(lblPlanTitle.getText()) + 6;
				
			}
			
			checkingText = lblCreditsTitle.getText();
			
			if(checkingText != null){
			
				planTitleWidth = Math.max(planTitleWidth,
										fontMetrics.stringWidth(lblCreditsTitle.getText()) + 6);
			}
			
			planTitleWidth = Math.min(planTitleWidth, 100);
			
			lblPlanTitle.setBounds(4, 3, planTitleWidth,
					height);
			
			lblCreditsTitle.setBounds(4, 22, planTitleWidth,
					height);
			
			
			// The plan name gets the space left after the caption column, margins and 90 reserved
			// pixels, or its own text width plus 8 if that is smaller: width 336 and a 60-pixel
			// column leave 336 - 60 - 14 - 90 = 172.
			int planNameWidth = getWidth() - planTitleWidth - 8 - 4 - 2 - 90;
			
			checkingText = lblPlaneName.getText();
			
			if(checkingText != null){
			
				planNameWidth = Math.min(planNameWidth,  fontMetrics.stringWidth(lblPlaneName.getText()) + 8);
				
			}
			
			lblPlaneName.setBounds(planTitleWidth + 6, 3, planNameWidth, height);
			

			
			// When the amount is shown, the link starts 4 pixels after it and is limited to width
			// - column - 174; otherwise it starts right after the caption column and is limited to
			// width - column - 104.
			if(lblCredits.isVisible()){
			
				int creditsWidth = 4;
				
				checkingText = lblCredits.getText();
				
				if(checkingText != null){
					creditsWidth += fontMetrics.stringWidth(lblCredits.getText());
				}
				
				
				lblCredits.setBounds(6 + planTitleWidth, 22, creditsWidth,
						height);
				
				
				int buyMoreSize = getWidth() - planTitleWidth - 174;
				
				checkingText = lblBuyCredits.getText();
				
				if(checkingText != null){
				
					buyMoreSize = Math.min(getWidth() - planTitleWidth - 174,
										fontMetrics.stringWidth(lblBuyCredits.getText()) + 8);
					
				}
				
				
				
				lblBuyCredits.setBounds(6 + planTitleWidth + creditsWidth + 4, 22, buyMoreSize,
						height);
				
			}else{

				int buyMoreSize = getWidth() - planTitleWidth - 104;
			
				checkingText = lblBuyCredits.getText();
				
				if(checkingText != null){
					
					buyMoreSize =  Math.min(buyMoreSize,
										fontMetrics.stringWidth(lblBuyCredits.getText()) + 6);
					
				}
				
				lblBuyCredits.setBounds(6 + planTitleWidth, 22, buyMoreSize,
						height);
				
			}
			


			// Bounds changes alone do not redraw the custom-painted picture and link, so the whole
			// panel is repainted.
			repaint();
			
		}catch(Exception e){
			
			e.printStackTrace();
			
		}
		
	}
	

	/**
	 * sets current contact and contactItem for it
	 * @param cont - current Contact
	 */
	public void setUser(Contact2 cont){
		
		try{
			
			// The raw contact is stored and wrapped in a Contact; the overload below does the
			// actual update.
			mCurrentUser = cont;			
			setUser(new Contact(mCurrentUser));
			
			repaint();
			
		}catch(Exception e){
			
		}
	}
	

	/**
	 * sets specified Contact as current contact
	 * @param cont - Contact to set
	 */
	public void setUser(Contact cont){
		
		try{
			
			
			contact = cont;
			// The flag is reset first, and the status branch below sets it again when a message
			// exists.
			isMessageInserted = false;

			FontMetrics fontMetrics = getFontMetrics(DEFAULT_FONT);
			
			String checkingText = null;
			
			// The name falls back from the vCard display name, to the contact name, to the contact
			// id.
			if(cont.getContact().getVCard() != null){
				checkingText = cont.getContact().getVCard().getDisplayname();
			}
			
			if(checkingText == null ||
					checkingText.trim().length() == 0){
				checkingText = cont.getContact().getName();
			}
			
			if(checkingText == null ||
					checkingText.trim().length() == 0){
				
				checkingText = cont.getContact().getJid();
				
				// The id is cut at a marker only when the marker is found after the first
				// character and within the trimmed length; otherwise the full id is shown.
				int p = checkingText.toLowerCase().indexOf("");
				
				if(p != -1){
					
					p = checkingText.toLowerCase().indexOf("");
					
					if(p > 0 &&
							p < checkingText.trim().length()){
						
						checkingText = checkingText.substring(0, p);
						
					}
					
				}
				
			}
			
			
			String nameToSet = checkingText;
			
			
			// A null name leaves the previous text in the label.
			if(nameToSet != null){
				lblPersonName.setText(nameToSet);
			}
			
			
			
			//status
			
			String statusMessage = cont.getContact().getPresence().getStatus();
			
			// A presence is required here; if it is missing, the exception skips the picture and
			// the final resize.
			if(statusMessage == null){
				
				setTypedMessageView(false);
				
			}
			else{
				
				statusMessage = cont.getContact().getPresence().getStatus();
				
				if(statusMessage.length() > 0){
					
					txtMessage.setTextKey(null, null);
					updateUserStatus(cont.getContact().getPresence().getStatus());
					
					isMessageInserted = true;
					
				}else{
					setTypedMessageView(false);
				}
				
			}
			
			
			// From here until the load below finishes, the picture label paints the default image.
			personImage = null;
			
			
			// When status updates are disabled, the status line and icon keep their previous
			// state.
			if(!SeeUApplication.isStatusUpdateDisabled()){
				updateUserStatusLine(cont.getContact().getPriority());
				updateUserStatusImage(cont.getContact().getPriority());
				
			}
			
			String filename = (cont == null || cont.getContact() == null) ? null : cont.getContact().getJid();
			
			if(filename == null){
				
				personImage = ImageResources.getIcon(ImageResources.DEFAULT_PERSON_IMAGE);
				
			}else{
			
				// The picture is loaded from local storage under the contact id; a missing entry
				// falls back to the default icon.
				personImage = (ImageIcon)LocalStorage.getInstance().
										loadObjectOf(filename, 1, filename);
				
				if(personImage == null){
					
					personImage = ImageResources.getIcon(ImageResources.DEFAULT_PERSON_IMAGE);
					
				}
				
			}
			
			
			
			
			// The new name text changes the measured widths, so the layout is recomputed.
			resize();
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		

	}
	
	
	
	/**
	 * sets cont`s status
	 * @param cont - contact to set status
	 */
	public void setUserStatus(Contact cont){
		
		try{
			
			// Same guard as in setUser and onPriorityChanged: nothing changes while status updates
			// are disabled.
			if(SeeUApplication.isStatusUpdateDisabled()){
				return;
			}
			
			
			updateUserStatusLine(cont.getContact().getPriority());
			updateUserStatusImage(cont.getContact().getPriority());
			
			repaint();
			
		}catch(Exception e){
			
			e.printStackTrace();
		}
		
	}
	
	
	
	
	/**
	 * Called when btnExtension is clicked
	 */
	// ------------------------------------------------------------------ for the listeners

	static void handleExtensionClicked(PersonalArea area){
		// The static helpers below let the listener classes call private methods and read private
		// fields, each receiving the panel as its first argument.
		area.onExtensionClicked();
	}

	/** The plan name's link (PersonalAreaHoverAdapter). */
	static void hoverEntered(PersonalArea area){
		area.onLinkEntered();
	}

	/**
	 * Called when the pointer leaves the plan name; it restores the default cursor.
	 */
	static void hoverExited(PersonalArea area){
		area.onLinkExited();
	}

	/**
	 * Called on release over the plan name; it opens the plan page.
	 */
	static void released(PersonalArea area){
		area.onPlaneNameClicked();
	}

	/** The buy-credits link (PersonalAreaMouseListener). */
	static void onMouseEntered(PersonalArea area){
		area.onLinkEntered();
	}

	/**
	 * Called when the pointer leaves the buy-credits link; it restores the default cursor.
	 */
	static void onMouseExited(PersonalArea area){
		area.onLinkExited();
	}

	/**
	 * Called on release over the buy-credits link; it opens the billing view.
	 */
	static void onMouseReleased(PersonalArea area){
		area.onBuyCreditsClicked();
	}

	/** The part of the area whose popup trigger opens the user's menu: his picture. */
	static Rectangle getHitArea(PersonalArea area){
		// The picture label sits at the panel origin, so these bounds are already in the panel
		// coordinates that a mouse event on the panel uses.
		return area.lblUserImage.getBounds();
	}

	static void handlePress(PersonalArea area, Point point){
		// The point is passed through unchanged as the menu position.
		area.showPopupMenu(point);
	}

	/** Whether the message field holds a message the user typed (PersonalAreaPressListener). */
	boolean m_updateInfoForControl(){
		return isMessageInserted;
	}

	/** The message field is made ready for typing (true) or shows its hint (false). */
	void onShowPersonalMenu(boolean isFocused){
		setTypedMessageView(isFocused);
	}

	/** The message field (PersonalAreaKeyListener). */
	static MessengerTextFieldExt getMessageField(PersonalArea area){
		return area.txtMessage;
	}

	/**
	 * Lets the key listener mark the field as holding typed text before sendPersonalMessage reads
	 * the flag.
	 */
	static void setMessageInserted(PersonalArea area, boolean inserted){
		area.isMessageInserted = inserted;
	}

	/** Enter in the message field: the message goes to the contacts. */
	static void sendMessage(PersonalArea area){
		area.sendPersonalMessage();
	}

	/** The signed-in user (PersonalAreaRosterListener). */
	static Contact2 getCurrentUser(PersonalArea area){
		return area.mCurrentUser;
	}

	/**
	 * The stored value is also returned, so the caller can assign and use it in one expression.
	 */
	static Contact2 setCurrentUser(PersonalArea area, Contact2 user){
		area.mCurrentUser = user;
		return user;
	}

	/**
	 * Null until initListeners has run.
	 */
	static ContactRegistry getJabberManager(PersonalArea area){
		return area.mJabberManager;
	}

	/**
	 * Shows the message and makes it the baseline, so it is not sent back on the next focus loss.
	 */
	static void updateUserStatus(PersonalArea area, String message){
		area.updateUserStatus(message);
	}

	/** The user's name changed: the area shows it. */
	static void setPersonName(PersonalArea area, String name){
		// A new name changes the name label's measured width, so the layout is recomputed at once.
		area.lblPersonName.setText(name);
		area.resize();
	}

	/**
	 * Only the tooltip changes, so no resize is needed.
	 */
	static void setPersonNameToolTip(PersonalArea area, String name){
		area.lblPersonName.setToolTipText(name);
	}

	private void onExtensionClicked(){
		
		
		try{
			
			// The menu is anchored at the button's bottom-right corner: at width 336 the button is
			// at x 318, so the point is (333, 15).
			menuManager.showMenu(this, contact,
					new Point(btnExtension.getX() + btnExtension.getWidth(),
							btnExtension.getY() + btnExtension.getHeight()));
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}
	
	
	/**
	 * Shows the popup menu
	 * @param point - point where to show the menu
	 */
	private void showPopupMenu(Point point){
		
		
		try{
			
			menuManager.showPopupMenu(this, contact, point);
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}
	
	public String toString(){
	  // Returns a fixed table entry instead of the panel's state.
	  return strings[3];
	}
	
	/**
	 * @return - translate module`s key
	 */
	public String getApplicationKey(){
		// The same key is passed as the second argument of the message field's text key and to
		// each translate call in this class.
		return strings[1];
	}
	

	
	/**
	 * updates status line and image with the new priority
	 * @param newStatusCode
	 */
	public void onPriorityChanged(byte newStatusCode){
		
		try{
		
			if(SeeUApplication.isStatusUpdateDisabled()){
				return;
			}
			
			// The byte is widened to int and mapped the same way as in getUserPriorityStatus and
			// updateUserStatusImage.
			updateUserStatusLine(newStatusCode);
			updateUserStatusImage(newStatusCode);
			
			repaint();
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	
	
	/**
	 * refresh components with current contact data
	 */
	public void updateData(){
		
		try{
			
			
			// Without a current contact, only the default-picture check and resize run.
			if(contact != null &&
					contact.getContact() != null){
				
				// The status line and icon go first; setUserStatus skips them while status updates
				// are disabled.
				setUserStatus(contact);
				
				
				if(contact.getContact().getVCard() != null){
					
					vCurrentUserCard = contact.getContact().getVCard();
					
					// A vCard image replaces the shown picture each time; without one the current
					// picture stays.
					if(vCurrentUserCard.getImage() != null){
						
						personImage = null;
					
						personImage = new ImageIcon(vCurrentUserCard.getImage());
						
					}
					
				}
				
								
				
				
				
				if(contact.getContact().getPresence() != null){
				
					// A non-empty status is shown as typed text with the key removed; a missing
					// presence or empty status brings back the hint view.
					if(contact.getContact().getPresence().getStatus() != null &&
							contact.getContact().getPresence().getStatus().length() > 0){
						
						txtMessage.setText("");
						txtMessage.setTextKey(null, null);
						
						txtMessage.setText(contact.getContact().getPresence().getStatus());

						isMessageInserted = true;
						
						
					}else{
						
						setTypedMessageView(false);
						
					}
					
				}else{
					setTypedMessageView(false);
				}
				
				
				// Same name fallback chain as in setUser: display name, then contact name, then
				// the id cut at a marker.
				String checkingText = null;
				
				if(contact.getContact().getVCard() != null){
					checkingText = contact.getContact().getVCard().getDisplayname();
				}
				
				if(checkingText == null ||
						checkingText.trim().length() == 0){
					checkingText = contact.getContact().getName();
				}
				
				if(checkingText == null ||
						checkingText.trim().length() == 0){
					
					checkingText = contact.getContact().getJid();
					
					int p = checkingText.toLowerCase().indexOf("");
					
					if(p != -1){
						
						p = checkingText.toLowerCase().indexOf("");
						
						if(p > 0 &&
								p < checkingText.trim().length()){
							
							checkingText = checkingText.substring(0, p);
							
						}
						
					}
					
				}
				
				
				String nameToSet = checkingText;
				
				
				if(nameToSet != null){
					
					lblPersonName.setText(nameToSet);
					
				}
				
				
				
				
			}
			
			
			
			// Keeps the picture label from painting nothing when neither storage nor the vCard
			// supplied an image.
			if(personImage == null){
				personImage = ImageResources.getIcon(ImageResources.DEFAULT_PERSON_IMAGE);
			}
			
			
			
			resize();
			
			
		}catch(Exception e){
			
			e.printStackTrace();
		
		} 
		
	}
	
	
	
	/**
	 * 	Changes internal components language
	 * 
	 * @param langKey - new translate module`s key
	 */
	public void changeLanguage(String langKey){
		
		try{
			
			
			// The field retranslates its keyed text, which only the hint view has, because the
			// typed view clears the key.
			txtMessage.changeLanguage(langKey);
			
			updateToolTips();
			
			// The status line needs the user's priority, so it is refreshed only once a user is
			// known.
			if(mCurrentUser == null){
				return;
			}
			
			updateUserStatusLine(mCurrentUser.getPriority());
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Updates components tool tips texts
	 */
	public void updateToolTips(){
		
		try{
			
			// The tooltip is looked up under the application key, and a null or blank translation
			// uses the table fallback.
			String ttext = langAppServer.translate(strings[5], strings[1]);
			
			if(ttext == null ||
					ttext.trim().length() == 0){
				
				ttext = strings[4];
				
			}
			
			btnExtension.setToolTipText(ttext);

			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable{
		
		 try{
			 // super.finalize runs even when close throws, because it sits in the finally block.
			 close();
		 }
		 finally{
			super.finalize();
		}
		 
	}

	/**
	 * releases references held by this panel
	 */
	protected void close(){
		
		
		try{
			
			
			// After close, methods that use these fields hit null and end in their own catch
			// blocks.
			personalAreaSize = null; 
			lblStatus = null;
			btnExtension = null;
			lblPersonName = null;
			lblPersonState = null;
			txtMessage = null;
			personImage = null;
			defaultPersonImage = null;
			imageGrid = null;
			imageBounds = null;
			mPersonalMessage = null;
			mCurrentStatusMsg = null;
			
			
		}catch(Exception ex){
			
		}
		
		
	}
	
}
