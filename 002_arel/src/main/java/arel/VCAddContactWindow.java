/*
 * A borderless, fixed-size dialog for picking contacts from a shared contact view and confirming
 * them with an add button that calls every registered BoolCallback with true. init builds a
 * caption strip, a two-tab pane (a contacts tab with a search field, a sort button and the contact
 * view, plus a phone tab) and a bottom button row. It then restores the view mode, sort order and
 * frequently-called flag from Registry. Selection callbacks turn the add button on or off
 * according to each contact's call type, and the popup menu's check marks are found by key in the
 * menu's Hashtable and kept in step with the view. Search state lives in isSearchStarted and is
 * reset whenever a view option changes, and destroy releases listeners and components when close
 * runs.
 */
package arel;

import arel.registry.Registry;
import arel.ui.AnimatedButtonUI;
import arel.ui.BorderFactories;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.MessengerPopupMenu;
import arel.ui.MessengerTextField;
import arel.ui.PhoneArea;
import arel.ui.RDialog;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * Implements several callback interfaces so the contact view, the default-action hook and
 * LanguageManager can call back into the same window instance.
 */
public class VCAddContactWindow 
extends RDialog 
implements ContactViewListener, DefaultActionCallback, ContactSelectionListener2, AppConfig, PlaceholderMarker{

	private JPanel mAddContactCaption = null;
	private Container mContentPane = null;
	private ViewContacts viewContacts = null;
	private JLabel imgTitle = null;
	private MessengerLabel lblTitle = null;
	private JButton btnClose = null;
	private Image imgBackground = null;
	private JPanel contentPane = null;
	private JPanel viewContactsPanel = null;
	private MessengerButton btnSort = null;
	private MessengerTextField txtFindContact = null;
	private Point sortMenuLocation = null;
	/**
	 * BoolCallback listeners for the add action; created lazily by addContactListOperationListener
	 * and kept free of duplicates.
	 */
	private ArrayList mContactListener = null;
	private MessengerPopupMenu mPopupMenu = null;
	/**
	 * Background colour shared by the tabbed pane and the phone area.
	 */
	private Color mContentPaint = Color.BLACK;		
	protected MessengerButton btnAdd = null;
	private JTabbedPane tabbedPane = null;
	private PhoneArea mPhoneArea = null;
	private JPanel mContactsArea = null;
	private ImageTabbedPaneUI tabbedPaneUI = null;
	/**
	 * Only read and written through the static accessors at the end of the class; stopSearch and
	 * updateRosterView put it back to true.
	 */
	private boolean isFirstFindText = true;
	/**
	 * True from the first non-empty query typed in the find field until the field is emptied or
	 * stopSearch or updateRosterView resets it.
	 */
	private boolean isSearchStarted = false;
	/**
	 * Set to 6 by the constructor. Values 5 and 6 limit the add button to call types 1, 2 and 4
	 * and pick the add button's text and tooltip keys.
	 */
	private short mContactListType = -1;
	/**
	 * Shared by all instances; close increments it each time it runs.
	 */
	private static int currentDestroiedCounter=0;
	private VideoCallBar mVideoCallBar = null;

	// Text keys, menu keys and layout constraints, stored XOR-masked
	private static final String[] STRINGS;

	static{
		String[] masked = {
			"", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", ""
		};
		// Each entry is unmasked once, when the class loads, so lookups later are plain array
		// reads.
		STRINGS = new String[masked.length];
		for(int i = 0; i < masked.length; i++){
			STRINGS[i] = unmask(masked[i]);
		}
	}

	// Reverses the five-byte XOR mask on a stored string
	private static String unmask(String text){
		// The key depends only on the position modulo 5, so characters five places apart use the
		// same key. Because XOR undoes itself, applying this twice gives back the input.
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length; i++){
			int key;
			switch(i % 5){
			case 0: key = 42; break;
			case 1: key = 71; break;
			case 2: key = 69; break;
			case 3: key = 87; break;
			default: key = 90;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		// Interning makes the result share one instance with any equal interned string, such as a
		// literal.
		return new String(chars).intern();
	}

	/**
	 * The list type must be set before init, because init reads it when it configures the view,
	 * builds the phone area, picks the add button text and creates the popup menu.
	 */
	public VCAddContactWindow(VideoCallBar mVideoCallBar, ViewContacts viewContacts){
		super(mVideoCallBar);
		this.viewContacts = viewContacts;
		this.mVideoCallBar = mVideoCallBar;
		mContactListType = 6;
		init();
	}

	// UI methods
	private void init(){
		// The whole build runs in one try block. An exception at any step skips the steps after it
		// and prints the stack trace.
		try{
			// The size is fixed. resize later derives every child's bounds from the content pane's
			// actual size.
			setSize(290, 555);
			setResizable(false);
			setUndecorated(true);
			setBackground(Color.BLACK);
			if(this.viewContacts != null){
				this.viewContacts.setRosterView(true, mContactListType);
				this.viewContacts.setBorder(null);
			}
			this.imgBackground = ImageResources.getImage(ImageResources.CAPTION_BACKGROUND);
			mContentPane = getContentPane();		
			mContentPane.setLayout(new BorderLayout());
			mContentPane.setBackground(Color.BLACK);
			// The compound border nests a dark gray line, then a light gray line, then a 4-pixel
			// side border. It is applied only when the content pane is a JPanel.
			if(mContentPane instanceof JPanel)
				((JPanel)mContentPane).setBorder(
						BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.DARK_GRAY,1),
								BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY,1), 
										BorderFactories.createPanelSideBorder(Color.GRAY, 4, 4, 4, 4))));
			// The caption draws its background image stretched to its full size before the normal
			// painting runs.
			mAddContactCaption = new JPanel(){
				@Override
				public void paintComponent(Graphics g) {
					try{
						if(imgBackground != null){
							g.drawImage(imgBackground, 0, 0, getWidth(), getHeight(), null);
						}
						super.paintComponent(g);
					}catch(Exception ex){
					}
				}
			};
			// A non-opaque JPanel does not fill its background in paintComponent, so the image
			// drawn just before stays visible.
			mAddContactCaption.setOpaque(false);
			// Null layout: the icon, title and close button are placed with absolute setBounds
			// coordinates inside the 270x55 caption.
			mAddContactCaption.setLayout(null);
			mAddContactCaption.setPreferredSize(new Dimension(270, 55));
			mContentPane.add(mAddContactCaption, STRINGS[32]);

			imgTitle = new JLabel(ImageResources.getIcon(ImageResources.TITLE_ICON));
			mAddContactCaption.add(imgTitle);
			imgTitle.setBounds(5,3,40,40);

			lblTitle = new MessengerLabel(STRINGS[13], STRINGS[30], getApplicationKey());
			lblTitle.setForeground(Color.WHITE);
			lblTitle.setFont(Theme.TITLE_FONT);
			mAddContactCaption.add(lblTitle);		
			lblTitle.setBounds(45,3,200,40);

			btnClose = new JButton();
			btnClose.setUI(new AnimatedButtonUI(ImageResources.getButtonImage(ImageResources.CLOSE_BUTTON)));
			btnClose.addActionListener(new AddContactCloseListener(this));
			mAddContactCaption.add(btnClose);
			btnClose.setBounds(258,1,17,11);

			this.contentPane = new JPanel();
			this.contentPane.setBackground(Color.BLACK);
			this.contentPane.setFocusable(true);
			this.contentPane.setBorder(null);
			this.contentPane.setLayout(new BorderLayout());
			mContentPane.add(this.contentPane, STRINGS[31]);

			this.tabbedPane = new JTabbedPane();
			this.tabbedPane.setBackground(mContentPaint);
			this.tabbedPane.setBorder(null);
			tabbedPaneUI = new ImageTabbedPaneUI(true);
			tabbedPaneUI.setTabWidth(120);
			
			this.tabbedPane.setUI(tabbedPaneUI);

			this.mPhoneArea = new PhoneArea(mContactListType);
			this.mPhoneArea.setBackground(mContentPaint);
			mPhoneArea.setComboBoxParentComponent(contentPane);
			
			this.mContactsArea = new JPanel();
			this.mContactsArea.setLayout(null);
			this.mContactsArea.setBackground(Color.BLACK);
			
			this.viewContactsPanel = new JPanel(new BorderLayout());
			// This is a provisional size; resize sets the real bounds once the content pane has
			// been laid out.
			this.viewContactsPanel.setSize(256, 422);
			this.viewContactsPanel.add(viewContacts, STRINGS[31]);
			this.viewContactsPanel.setOpaque(true);
		    this.viewContactsPanel.setBackground(Color.BLACK);
			this.mContactsArea.add(this.viewContactsPanel);
			
			this.txtFindContact = new MessengerTextField(STRINGS[12], STRINGS[11], STRINGS[10]);
			this.txtFindContact.setCaretColor(Theme.FIND_CARET_COLOR);
			this.txtFindContact.setBorder(Theme.FIND_BORDER);
			this.txtFindContact.setBackground(Theme.FIND_BACKGROUND);
			this.txtFindContact.setForeground(Theme.FIND_FOREGROUND);
			this.txtFindContact.setFont(Theme.DEFAULT_FONT);
			this.txtFindContact.addKeyListener(new VCAddContactKeyListener(this));
			this.txtFindContact.addFocusListener(new AddContactFocusListener(this));
			this.mContactsArea.add(this.txtFindContact);
			// Each time this button creates a tooltip, it switches ToolTipManager to lightweight
			// popups. The add button switches it to heavyweight, so the shared setting follows
			// whichever tooltip was made last.
			this.btnSort = new MessengerButton(STRINGS[26], STRINGS[29], STRINGS[28]){
				@Override
				public JToolTip createToolTip() {
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
			        return super.createToolTip();
			    }
			};
			this.btnSort.setPreferredSize(new Dimension(82, 22));
			this.btnSort.setUI(new AnimatedButtonUI(this.btnSort, ImageResources.getButtonImage(ImageResources.SORT_BUTTON), 82, 22, 0, 82, 164, 246, 164));
			this.btnSort.setForeground(Color.WHITE);
			this.btnSort.setFont(Theme.DEFAULT_FONT);
			this.mContactsArea.add(this.btnSort);			

			this.btnSort.addActionListener(new SortButtonListener(this));
			
			// Tab 0 is the contacts area and tab 1 the phone area. onTabSelectionChanged,
			// updateTabbedPaneItemsText and destroy all depend on this order.
			this.tabbedPane.addTab(STRINGS[2],mContactsArea);
			this.tabbedPane.addTab(STRINGS[0],mPhoneArea);		
			this.tabbedPane.addChangeListener(new ContactWindowChangeListener(this));
			this.contentPane.add(this.tabbedPane, STRINGS[31]);

			JPanel bottomButtons = new JPanel();
			bottomButtons.setOpaque(false);
			bottomButtons.setLayout(null);
			bottomButtons.setBorder(null);
			bottomButtons.setPreferredSize(new Dimension(270, 44));
			// defineAddButton creates btnAdd, so it must run before the button is added or
			// positioned.
			this.defineAddButton();
			bottomButtons.add(this.btnAdd);

			this.contentPane.add(bottomButtons, STRINGS[27]);

			// This centres the button horizontally in the 270-wide row. With the 100x24 size set
			// in defineAddButton, x = (270 - 100) / 2 = 85, at y 9.
			this.btnAdd.setBounds(
					(270 - this.btnAdd.getSize().width) / 2, 
					9, 
					this.btnAdd.getSize().width, 
					this.btnAdd.getSize().height);

			resize();

			// The popup menu must exist before setView, sortedBy and showFrequentlyCalled below,
			// because each of them looks up menu items in it.
			this.mPopupMenu = ActionHandler.getInstance().createRosterPopupMenu(this, mContactListType);
			MessengerPopupMenu.setDefaultLightWeightPopupEnabled(true);
			this.mPopupMenu.setLightWeightPopupEnabled(true);

			// A missing key or an entry of another type throws, and the exception is swallowed
			// here so the window still finishes building.
			try{
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[18])).setEnabled(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[25])).setSelected(false);
			}catch(Exception ex){
			}

			// Restores the saved view mode, sort order and frequently-called flag. Each call below
			// also stops any running search and updates the matching menu check marks.
			Registry registry = Registry.getRegistry();
			byte addContactViewType = registry.getAddListItemState();
			short addContactSortType = (short)registry.getAddListSortType();
			boolean addContactShowFreq = registry.getAddListShowFreqCalled();

			this.setView((short)addContactViewType);
			this.sortedBy(addContactSortType);
			this.showFrequentlyCalled(addContactShowFreq);

			this.updateTabbedPaneItemsText();
			this.updateToolTips();
			
			// Registers a component listener on the content pane.
			this.contentPane.addComponentListener(new AddContactResizeAdapter(this));
			addAppFrameListeners();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Only hides the window, so the components and listeners stay in place for the next time it is
	 * shown.
	 */
	@Override
	public void onCloseClick() {
		try{
			setVisible(false);
		}catch(Exception ex){
		}
	}

	/**
	 * Before showing, the window is placed left of the call bar when that fits past the screen's
	 * left edge. Otherwise it goes to the screen's left edge if placing it right of the bar would
	 * pass the right edge, and otherwise just right of the bar. Example: bar at x 100, width 300,
	 * window width 290, screen 0 to 1920: posX is -190, which is not past 0, and 100 + 300 + 290 =
	 * 690 fits, so x = 400. The y position is always 22 below the usable screen top.
	 */
	@Override
	public void setVisible(boolean isVisible){
		try{
			if(isVisible && this.mVideoCallBar != null){
				Rectangle mainFrameRect = this.mVideoCallBar.getBounds();
				Rectangle screenRect = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
				if(mainFrameRect != null && screenRect != null){
					int posX = mainFrameRect.x - this.getWidth();
					int posY = screenRect.y + 22;
					if(posX > screenRect.x)
						this.setLocation(posX , posY);
					else if(mainFrameRect.x + mainFrameRect.width + this.getWidth() > screenRect.x + screenRect.width)
						this.setLocation(screenRect.x, posY);
					else	
						this.setLocation(mainFrameRect.x + mainFrameRect.width, posY);
				}
				updateRosterView();
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// This runs whether or not placement threw, so a failure in placement never stops the
		// window from showing or hiding.
		super.setVisibleAtLocation(isVisible);
		try{
			if(isVisible){
				if(this.tabbedPane != null){
					// Every time the window is shown, it returns to the contacts tab.
					tabbedPane.setSelectedIndex(0);
					tabbedPane.repaint();
				}
				this.repaint();
			}
		}catch(Exception ex){
		}
	}

	/**
	 * Uses the same placement as setVisible instead of centring the window.
	 */
	@Override
	public void setVisibleAtCenter(boolean b){
		setVisible(b);
	}

	// Language methods
	@Override
	public String getApplicationKey() {
		// This key is passed to every translate call and changeLanguage call made by this window.
		return STRINGS[24];
	}

	// VIEW PANEL METHODS
	private void onTabSelectionChanged(){		
		// Tab 0 re-reads the view's current selection so the add button matches it. An empty or
		// null selection disables the button, one contact goes through the single-contact rule and
		// several through the all-must-pass rule. Tab 1, or a missing view, disables the button.
		// Any other index changes nothing.
		try{
			switch(tabbedPane.getSelectedIndex()){
			case 0:
				if(this.viewContacts != null){
					ContactsArray selections = this.viewContacts.getSelectedContactsAndCloned();
					if(selections == null || selections.size() == 0){
						btnAdd.setEnabled(false);
					}else if(selections.size() == 1){
						Contact ci =  selections.getContact(0);
						contactSelected(ci);
					}else {
						contactSelected(selections);
					}
					return;
				}
				btnAdd.setEnabled(false);
				break;
			case 1:	
				btnAdd.setEnabled(false);
			}
		}catch(Exception ex){
		}
	}

	/**
	 * Registers this window with the contact view for group selection and the default action, and
	 * with LanguageManager. removeAppFrameListeners undoes these steps.
	 */
	@Override
	protected void addAppFrameListeners() {
		try{
			ViewContacts frame = this.viewContacts;
			if(frame != null){
				this.viewContacts.addGroupSelectListener(this);
				this.viewContacts.setDefaultActionListener(this);
			} 
			LanguageManager.getInstance().addListener(this);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Removes the popup menu, not this window, from LanguageManager; removeAppFrameListeners
	 * removes the window.
	 */
	protected void removeAppComponentsListeners() {
		try{
			LanguageManager.getInstance().removeListener(mPopupMenu);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	@Override
	protected void removeAppFrameListeners() {
		// The language listener is removed before the view check, so it is removed even when there
		// is no view.
		try{
			LanguageManager.getInstance().removeListener(this);
			ViewContacts frame = this.viewContacts;
			if(frame == null) return;
			this.viewContacts.destroyDefaultActionListener();
			frame = this.viewContacts;
			frame.removeGroupSelectListener(this);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	// GUI ACTION METHODS
	private void onFoundContactTextBoxTyped(KeyEvent e){
		// A three-state search driven by the trimmed field text. The first non-empty text starts
		// the search and runs it. Later non-empty text searches again. Empty text ends the search,
		// repaints and keeps focus in the field. Example: typing "a" starts the search, "ab"
		// refines it, and deleting both characters ends it. Whitespace-only text counts as empty.
		try{
			String text = ((MessengerTextField)e.getSource()).getText().trim();
			if(!this.isSearchStarted){
				if(text.length() <= 0) return;
				this.isSearchStarted = true;
				this.viewContacts.searchStarted();
				this.viewContacts.search(text);			
			}else if(text.length() > 0){
				this.viewContacts.search(text);
			}else{
				this.viewContacts.searchEnded();
				this.viewContacts.repaint();
				this.isSearchStarted = false;
				((MessengerTextField)e.getSource()).requestFocus(true);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Uses contains, so a listener equal to one already registered is not added again.
	 */
	public void addContactListOperationListener(BoolCallback listener){
		if(this.mContactListener == null)
			this.mContactListener = new ArrayList();
		boolean isExist = this.mContactListener.contains(listener);
		if(!isExist)
			this.mContactListener.add(listener);
	}

	/**
	 * Opens the menu directly under the sort button, aligned with its left edge.
	 */
	private void onSortClicked(){
		try{
			this.mPopupMenu.show(this.btnSort, 0, this.btnSort.getHeight());
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Calls onResult(true) on each registered listener in the order they were added. With no
	 * listeners it does nothing.
	 */
	private void onAddClicked(){
		try{
			if(mContactListener == null) return;
			if(this.mContactListener.isEmpty()) return;
			for(Iterator iter = this.mContactListener.iterator(); iter.hasNext();){
				BoolCallback listener = (BoolCallback)iter.next();
				listener.onResult(true);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * The default action follows the same selection rules as the add button: it fires only while
	 * the button is enabled.
	 */
	public void defaultActionPerformed(Contact item, short event) {
		if(!this.btnAdd.isEnabled()) return;
		this.onAddClicked();
	}

	/**
	 * Does nothing unless a search is running. Otherwise it puts the find field back to its
	 * initial text and key and tells the view the search has ended.
	 */
	private void stopSearch(){
		try{
			if(!this.isSearchStarted) return;
			this.isFirstFindText = true;
			this.txtFindContact.setText(STRINGS[12]);
			this.txtFindContact.setTextKey(STRINGS[11], STRINGS[10]);
			this.viewContacts.searchEnded();
			this.isSearchStarted = false;
		}catch(Exception ex){
		}
	}

	/**
	 * Types 1, 2 and 0 select the large-icon, detail and small-icon states, and exactly one of the
	 * three menu items is checked. Any other value leaves the view state and the menu unchanged,
	 * but the search is still stopped and the view repainted. updateRosterView uses the same item
	 * mapping for the stored state.
	 */
	public void setView(short type){
		try{
			this.stopSearch();
			switch(type){
			case 1:
				viewContacts.setLargeIconState();
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[18])).setSelected(true);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[19])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[17])).setSelected(false);
				break;
			case 2:
				viewContacts.setDetailState();
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[18])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[19])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[17])).setSelected(true);
				break;
			case 0:
					viewContacts.setSmallIconState();
					((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[18])).setSelected(false);
					((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[19])).setSelected(true);
					((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[17])).setSelected(false);
			}
			viewContacts.repaint();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Options 1, 0 and 2 each check exactly one of the three sort items. The view's sort is called
	 * with the option as given, including values outside these three, which leave the menu
	 * untouched.
	 */
	public void sortedBy(int option){
		try{
			this.stopSearch();
			switch(option){
			case 1:
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[21])).setSelected(true);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[20])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[22])).setSelected(false);
				break;
			case 0:
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[21])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[20])).setSelected(true);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[22])).setSelected(false);
				break;
			case 2:
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[21])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[20])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[22])).setSelected(true);
			}
			this.viewContacts.sort(option);
			this.viewContacts.repaint();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Keeps the view's frequently-called setting and its menu check mark in step.
	 */
	public void showFrequentlyCalled(boolean show){
		try{
			this.stopSearch();
			this.viewContacts.showFrequentlyCalled(show);
			((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[25])).setSelected(show);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Same pattern as showFrequentlyCalled, for hiding the view's action buttons.
	 */
	public void hideActionButtons(boolean hide){
		try{
			this.stopSearch();
			this.viewContacts.hideActionButtons(hide);
			((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[23])).setSelected(hide);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * For list types 5 and 6, the add button is enabled only when the contact's call type is 1, 2
	 * or 4; for other list types any contact enables it. A null contact disables it. Example: with
	 * list type 6, a contact with call type 3 leaves the button disabled.
	 */
	public void contactSelected(Contact item){
		try{
			if(item == null){
				this.btnAdd.setEnabled(false);
				return;
			}
			Contact2 contact = item.getContact();
			int type = contact.getCallType();	
			boolean show = false;
			switch(mContactListType){
			case 6:
			case 5:
				show = (
					type == 2 || 
					type == 4 || 
					type == 1);
				break;
			default:
				show = true;
			}
			this.btnAdd.setEnabled(show);	
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * A null array disables the button. An empty array skips the loop and leaves show true, so the
	 * button is enabled; onTabSelectionChanged disables for an empty selection before calling
	 * here.
	 */
	public void contactSelected(ContactsArray array) {
		try{
			if(array == null){
				btnAdd.setEnabled(false);
				return;
			}		
			boolean show = true;
			switch(mContactListType){
			case 6:
			case 5:
				// every selected contact must have a callable type
				for(int i = 0; i < array.size(); i++){
					Contact citem = array.getContact(i);
					int type = citem.getContact().getCallType();					
					if(type != 2 && 
						type != 4 && 
						type != 1){
						show = false;
						break;
					}
				}
				break;
			}				
			this.btnAdd.setEnabled(show);		
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Clearing a single selection disables the add button.
	 */
	public void contactUnselected() {
		try{
			this.btnAdd.setEnabled(false);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Clearing a multiple selection also disables the add button.
	 */
	public void contactUnselecteds() {
		try{
			this.btnAdd.setEnabled(false);		
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Selecting a group disables the add button, whatever the group's name.
	 */
	public void groupSelected(String name) {
		try{
			this.btnAdd.setEnabled(false);		
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Leaves the add button unchanged.
	 */
	public void groupUnselected() {}	

	// HELPER FUNCTIONS		

	private void resize(){
		// Lays out the contacts tab inside contentPane with a 7-pixel margin. The find field takes
		// the row's width less 87, leaving a 5-pixel gap before the 82-wide sort button. The list
		// starts at y 36 and fills the height less 117. Example: a 270x480 content pane gives w =
		// 256, a 169-wide field, the sort button at x 181, and a 256x363 list panel; the scroll
		// pane is then 254x361 and the list 252x359.
		try{
			int top = 7;
			int left = 7;
			int w = this.getWidth() - 10;
			int h = this.getHeight() - 65;

			// This flag decides whether the list's scrollbar is refreshed after resizing.
			boolean isScrollVisible = false;

			if((this.viewContacts.getHeight() < h) && (this.viewContacts != null) && (this.viewContacts.getJabberContactsList() != null)){
				if(this.viewContacts.getJabberContactsList().isScrollVisible()){
					isScrollVisible = true;
				}
			}

			if((this.viewContacts.getHeight() > h) && (this.viewContacts != null)){           	
				isScrollVisible = true;
			}		

			Container cp = this.contentPane;

			if(cp != null){
				top = 7;
				h = cp.getHeight();
				w = cp.getWidth() - (2 * left);

				this.txtFindContact.setBounds(left,top, w - 82 - 5,22);
				this.btnSort.setBounds(left + w - 82,top,82,22);

				top = top + 22;
				top = top + 7;

				this.viewContactsPanel.setBounds(left,top,w,h - top - 81);

				if(this.viewContacts != null){
					this.viewContacts.setSize(w,h - top - 81);

					if(this.viewContacts.getScrollPane() != null){
						this.viewContacts.getScrollPane().setSize(w - 2,h - top - 83);
					}

					if(this.viewContacts.getJabberContactsList() != null){
						// The list counts as scrolling when its size already equals the scroll
						// pane's inner size (w - 2 by h - top - 83).
						isScrollVisible = isScrollVisible || ((w - 2 == this.viewContacts.getJabberContactsList().getSize().width) && (h - top - 83 == this.viewContacts.getJabberContactsList().getSize().height));
						this.viewContacts.getJabberContactsList().setSize(w - 4,h - top - 85);
						this.viewContacts.getJabberContactsList().resize();
						this.viewContacts.getJabberContactsList().repaint();

						if(isScrollVisible){
							this.viewContacts.getJabberContactsList().updateScrollBar();
						}
					}
				}

				// Centres the add button horizontally within w, at y 8 in the bottom row.
				this.btnAdd.setBounds((int) (w - this.btnAdd.getSize().getWidth()) / 2,8 ,(int) this.btnAdd.getSize().getWidth(), (int) this.btnAdd.getSize().getHeight());
			}else{
				this.btnAdd.setBounds((int) (w - this.btnAdd.getSize().getWidth()) / 2,8 ,(int) this.btnAdd.getSize().getWidth(), (int) this.btnAdd.getSize().getHeight());
			}

			cp.repaint();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Reloads the saved state from Registry, updates the menu check marks with the same mappings
	 * as sortedBy and setView, and hands the values straight to the list. The list also receives a
	 * flag that is true for list types 5 and 6. It then clears the search flags and find text
	 * without calling searchEnded, returns to tab 0, reinitialises the phone area, resets the tab
	 * UI and focuses the tab pane. Any failure is silently ignored.
	 */
	public void updateRosterView(){
		try{
			Registry registry = Registry.getRegistry();
			byte itemState = registry.getAddListItemState();
			short sortType = (short)registry.getAddListSortType();
			boolean showFreqCalled = registry.getAddListShowFreqCalled();

			switch(sortType){
			case 2:
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[21])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[20])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[22])).setSelected(true);
				break;
			case 1:
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[21])).setSelected(true);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[20])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[22])).setSelected(false);
				break;
			case 0:
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[21])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[20])).setSelected(true);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[22])).setSelected(false);
			}

			switch(itemState){                            
			case 1:
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[18])).setSelected(true);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[19])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[17])).setSelected(false);
				break;
			case 2:
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[18])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[19])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[17])).setSelected(true);
				break;
			case 0:
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[18])).setSelected(false);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[19])).setSelected(true);
				((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[17])).setSelected(false);
			}

			((JMenuItem)((Hashtable)this.mPopupMenu.getSourceObject()).get(STRINGS[25])).setSelected(showFreqCalled);

			if(this.viewContacts != null && this.viewContacts.getJabberContactsList() != null){
				this.viewContacts.getJabberContactsList().updateAddListValues(
						itemState,
						sortType,
						showFreqCalled, 
						mContactListType == 5 || mContactListType == 6,
						true
						);
			}
			this.resize();
			this.isSearchStarted = false;
			this.isFirstFindText = true;
			this.txtFindContact.setText(STRINGS[12]);
			this.txtFindContact.setTextKey(STRINGS[11], STRINGS[10]);

			if(this.tabbedPane != null)
				this.tabbedPane.setSelectedIndex(0);

			if(this.mPhoneArea != null)
				this.mPhoneArea.initView();

			if(this.tabbedPaneUI != null)
				this.tabbedPaneUI.reset();

			this.tabbedPane.requestFocus(); 
		}catch(Exception ex){
		}
	}

	/**
	 * Retranslates everything under contentPane, then the tab titles and tooltips, and finally
	 * re-runs the layout.
	 */
	@Override
	public void applyLanguage() {
		try{
			applyLanguageToSubComponents(this.contentPane);
			updateTabbedPaneItemsText();
			updateToolTips();
			this.resize();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Walks the tree depth first. A component that is both a LanguageListener and a Container is
	 * updated before its own children are visited.
	 */
	private void applyLanguageToSubComponents(Container panel) {		
		Component[] components = panel.getComponents();
		if(components == null) return;
		for(int i = 0; i < components.length; i++){
			if (components[i] instanceof LanguageListener) {
				((LanguageListener) components[i]).changeLanguage(getApplicationKey());
			}
			if(components[i] instanceof Container){
				applyLanguageToSubComponents((Container) components[i]);
			}
		}
	}

	/**
	 * Each tab title is translated by key and falls back to its default text when the translation
	 * is null or blank.
	 */
	private void updateTabbedPaneItemsText(){
		try{
			if(tabbedPane == null) return;
			LanguageManager lm = LanguageManager.getInstance();			
			String text;
			text = lm.translate(STRINGS[3], getApplicationKey());
			if(text == null || text.trim().length() == 0){
				text = STRINGS[2];
			}					
			tabbedPane.setTitleAt(0, text);	
			text = lm.translate(STRINGS[1], getApplicationKey());
			if(text == null || text.trim().length() == 0){
				text = STRINGS[0];
			}
			tabbedPane.setTitleAt(1, text);
		} catch(Exception ex) {
		}
	}

	/**
	 * The sort tooltip has one key. The add tooltip's key and fallback depend on the list type,
	 * matching the text chosen in defineAddButton.
	 */
	private void updateToolTips(){
		try{
			String text;
			LanguageManager lm = LanguageManager.getInstance();			
			text = lm.translate(STRINGS[8], getApplicationKey());
			if(text == null || text.trim().length() == 0){
				text = STRINGS[9];
			}					
			btnSort.setToolTipText(text);
			switch(mContactListType){
			case 6:
			case 5:
				text = lm.translate(STRINGS[7], getApplicationKey());
				if(text == null || text.trim().length() == 0){
					text = STRINGS[5];
				}
				break;
			default:
				text = lm.translate(STRINGS[6], getApplicationKey());
				if(text == null || text.trim().length() == 0){
					text = STRINGS[4];
				}
			}
			btnAdd.setToolTipText(text);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Creates the add button with text keys chosen by list type. Its 100x24 size is set here
	 * because init reads that size to centre it. It starts disabled until a qualifying selection
	 * enables it. Its tooltips switch ToolTipManager to heavyweight popups.
	 */
	private void defineAddButton() {
		try{
			switch(mContactListType){
			case 5:
			case 6:
				this.btnAdd = new MessengerButton(STRINGS[13], STRINGS[16], STRINGS[10]) {
					@Override
					public JToolTip createToolTip() {
						ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
						return super.createToolTip();
					}
				};
				break;			
			default:
				this.btnAdd = new MessengerButton(STRINGS[14], STRINGS[15], STRINGS[10]) {
					@Override
					public JToolTip createToolTip() {
						ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
						return super.createToolTip();
					}
				};
			}
			this.btnAdd.setSize(100,24);		
			AnimatedButtonUI callButtonUI = new AnimatedButtonUI(this.btnAdd, ImageResources.getButtonImage(ImageResources.ADD_BUTTON), 100, 24, 0, 100, 200, 300, 200);
			callButtonUI.setTextColor(Theme.BUTTON_TEXT_COLOR);
			this.btnAdd.setUI(callButtonUI);
			this.btnAdd.setFont(Theme.DEFAULT_FONT);
			this.btnAdd.setForeground(Color.WHITE);
			this.btnAdd.addActionListener(new AddButtonListener(this));
			this.btnAdd.setEnabled(false);
		}catch(Exception ex){
		}
	}

	/**
	 * Unregisters listeners before destroying the contact view, so the view no longer calls back
	 * into this window. The cloned view is also removed from the application before it is
	 * destroyed.
	 */
	public void destroy(){
		try{
			removeAll();

			removeAppComponentsListeners();
			removeAppFrameListeners();

			if(this.viewContacts != null){
				SeeUApplication.getInstance().removeClonedView(this.viewContacts);
			}

			if(this.viewContacts != null){
				this.viewContacts.destroy();            	
			}

			this.viewContacts = null;

			if(this.contentPane != null){
				this.contentPane.removeAll();
			}

			this.contentPane = null;

			if(this.viewContactsPanel != null){
				this.viewContactsPanel.removeAll();
			}

			this.viewContactsPanel = null;
			this.btnSort = null;
			this.txtFindContact = null;
			this.sortMenuLocation = null;

			if(this.mContactListener != null){
				this.mContactListener.clear();
			}

			this.mContactListener = null;
			this.mPopupMenu = null;
			this.mContentPaint = null;
			this.btnAdd = null;
			this.btnClose = null;

			if(this.tabbedPane != null){
				// Tab 1 is removed before tab 0 so both indices stay valid. Removing tab 0 first
				// would shift the phone tab to index 0 and make removeTabAt(1) throw.
				this.tabbedPane.removeTabAt(1);
				this.tabbedPane.removeTabAt(0);
				this.tabbedPane.removeAll();
				if(this.tabbedPaneUI != null)
					this.tabbedPaneUI.uninstallUI(tabbedPane);
			}

			if(this.mPhoneArea != null){
				this.mPhoneArea.removeComboBoxParentComponent();
				this.mPhoneArea.destroy();
			}

			this.mPhoneArea = null;

			if(this.mContactsArea != null)
				mContactsArea.removeAll();

			this.mContactsArea = null;
			this.tabbedPane = null;
			this.tabbedPaneUI = null;
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Tears the window down, counts the close in the shared counter and asks the runtime to
	 * collect garbage.
	 */
	@Override
	protected void close()  { 
		try{
			this.destroy();       			
			currentDestroiedCounter++;
			Runtime.getRuntime().gc();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	// Accessors of the window's button listeners.
	static void accessAddClicked(VCAddContactWindow w) {
		// Lets the add button's listener reach the private add handler.
		w.onAddClicked();
	}

	/**
	 * Lets the sort button's listener open the private sort menu.
	 */
	static void accessSortClicked(VCAddContactWindow w) {
		w.onSortClicked();
	}

	/**
	 * Lets the find field's key listener pass each event on to the search logic.
	 */
	static void handleKeyReleased(VCAddContactWindow w, KeyEvent e) {
		w.onFoundContactTextBoxTyped(e);
	}

	/**
	 * Lets the tab change listener re-evaluate the add button for the new tab.
	 */
	static void onTabChanged(VCAddContactWindow w) {
		w.onTabSelectionChanged();
	}

	/**
	 * Re-runs the private layout routine from outside the class.
	 */
	static void refresh(VCAddContactWindow w) {
		w.resize();
	}

	/**
	 * Gives the listener classes access to the find field.
	 */
	static MessengerTextField getTxtFindContact(VCAddContactWindow w) {
		return w.txtFindContact;
	}

	/**
	 * Reads the flag for the find field's listeners.
	 */
	static boolean isFirstFindText(VCAddContactWindow w) {
		return w.isFirstFindText;
	}

	/**
	 * Returns the value just assigned, so callers can set and test the flag in one expression.
	 */
	static boolean setFirstFindText(VCAddContactWindow w, boolean first) {
		return w.isFirstFindText = first;
	}
}
