/*
 * Shows a searchable phone book as a two-column table with a name column and a phone column, plus
 * a search field and a manager button above it. The listener and helper classes it creates reach
 * back into its private handlers through the static forwarding methods near the end. Typing drives
 * search() and searchEnded() on the table model. Mouse presses set mSelectedPhoneInfo, which the
 * popup menu actions then read to switch the preferred number, edit the entry or remove it.
 * Changes are sent to the registry, and dialling and selection are handed to the owning PhoneArea.
 */
package arel.ui;

import arel.FavoritesBar;
import arel.ImageRegistry;
import arel.ImageResources;
import arel.LanguageManager;
import arel.MPBPhoneEntry;
import arel.MessageBox;
import arel.PhoneEntryListener;
import arel.ImageLoader;
import arel.registry.PhoneEnum;
import arel.registry.Registry;

import arel.registry.PhoneEntryInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class PhoneBook extends JLabel implements PhoneEntryListener, PhoneEnum {
    
    // string table, decoded with a repeating XOR key
    private static final String[] STRINGS;

    static {
        // The table is filled once, when the class loads; code elsewhere reads its entries only by
        // fixed index, so adding or removing an entry would shift every later index used below.
        String[] encoded = new String[] {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", ""};
        // The output array is kept separate from the input so that STRINGS holds only decoded
        // values once the block finishes.
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    /**
     * Each character is XORed with one of a cycle of five fixed keys, chosen by its position
     * modulo 5, so the sixth character reuses the first key. XOR is its own inverse, so the same
     * routine turns plain text into stored form and back.
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 57;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 120;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // The result is interned, so equal decoded strings share one instance across the JVM.
        return new String(chars).intern();
    }
    
    /**
     * This static initializer runs after the STRINGS block only because it comes later in the
     * source; moving it above that block would read STRINGS while it is still null.
     */
    public static final Font EDITOR_FONT = new Font(STRINGS[26],Font.PLAIN,11);
    
    /**
     * This height is used both for the separator line drawn by paintHeader and for the vertical
     * placement of both popup menus, so changing it moves both.
     */
    private int captionHeight =19;
    private static int NAME_COLUMN_WIDTH = NAME_COLUMN_WIDTH = 90;
    private static int PHONE_COLUMN_WIDTH = PHONE_COLUMN_WIDTH = 110;
    /**
     * This value must equal the height passed to setRowHeight in init, because the rollover
     * repaint and the phone menu position compute a row's y as row * rowHeight.
     */
    private int rowHeight = 22;
    /**
     * -1 means no row is under the mouse; the table renderers read this through getRolloverRow to
     * highlight the hovered row.
     */
    private int mRolloverRow = -1;

    /**
     * This flag and mSearchText are what the helper classes see through isSearchMode and
     * getSearchText; they are set by search() and cleared by searchEnded() and clearResults().
     */
    private boolean mSearchStarted = false;
    /**
     * This flag is read and written only by the helper classes, through isFirstFindText and
     * setFirstFindText.
     */
    private boolean isFirstFindText = true;
    /**
     * This flag is separate from mSearchStarted and tracks only the typing state of the search
     * field in onFoundContactTextBoxTyped.
     */
    private boolean isSearchStarted = false;
    
    private Color captionColor = new Color(79, 79, 79);
    private Color rowColor = new Color(72, 72, 72);
    private Color rowSelectedColor = new Color(97, 97, 97);
    private Color backgroundColor = Theme.PANEL_BACKGROUND;
    private Color captionForeground = Theme.CAPTION_FOREGROUND;
    private Color sepLineColor = new Color(114, 114, 114);

    private JTable resultList = null;
    private JTableHeader tableHeader = null;
    private JScrollPane resultsScroll = null;

    private JPanel mTopPanel = null;
    
    private LanguageManager langAppServer = LanguageManager.getInstance();
    
    private JMenuItem itHomePhone = null;
    private JMenuItem itMobilePhone = null;
    private JMenuItem itOfficePhone = null;
    private MessengerPopupMenu mPhoneMenu = null;
    private MessengerPopupMenu mEditPhoneMenu = null;
    /**
     * A single Dimension is kept and resized in place each time the phone menu is rebuilt, rather
     * than allocating a new one per press.
     */
    private Dimension mMenuSize = null;

    public static final Border TABLE_CELL_BORDER = BorderFactory.createEmptyBorder(1, 3, 1, 3);
    /**
     * The name cell's side border leaves out its right edge and the phone cell's leaves out its
     * left, so a selected row reads as one outlined box across both columns.
     */
    public static final Border SELECTED_NAME_CELL_BORDER = BorderFactory.createCompoundBorder(
            									BorderFactories.createPanelSideBorder(new Color(153, 153, 153) , 1, 1, 1, 0),
            									BorderFactory.createEmptyBorder(0, 2, 0, 3));
    public static final Border SELECTED_PHONE_CELL_BORDER = BorderFactory.createCompoundBorder(
            									BorderFactories.createPanelSideBorder(new Color(153, 153, 153) , 1, 0, 1, 1),
            									BorderFactory.createEmptyBorder(0, 3, 0, 2));
    
    /**
     * Set on every press of a valid row; the popup menu actions act on this entry, not on the
     * table's current selection.
     */
    private PhoneEntryInfo mSelectedPhoneInfo = null;
    private String mSearchText = null;

    private PhoneArea mPhoneArea = null;
    
    /**
     * These icons are loaded once when the class initializes and are shared by every instance's
     * phone menu.
     */
    public static ImageIcon imgMobile = ImageLoader.getInstance().getTile65Icon();
    public static ImageIcon imgOffice = ImageLoader.getInstance().getTile67Icon();
    public static ImageIcon imgHome = ImageLoader.getInstance().getTile66Icon();
    
    private MessengerTextField txtFindEntry = null;
    private JButton btnPBookManager = null;
    
    /**
     * The area must be supplied before init runs, because the manager button, double-click
     * dialling and selection forwarding all go to it; with null those actions just return.
     */
    public PhoneBook(PhoneArea area) {
        mPhoneArea = area;
        init();
    }
    
    /**
     * Only key-released events are handled, and every released key is consumed, not just Delete.
     */
    private void onKeyEvent(KeyEvent k) {
        try {
            if(k.getID() != KeyEvent.KEY_RELEASED) {
                return;
            }
            if(k.getKeyCode() == KeyEvent.VK_DELETE) {
                onRemoveAction();
            }
            k.consume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removal works on the table's selected row and goes through the same confirmation as the edit
     * menu's remove action.
     */
    private void onRemoveAction() {
        try {
            int selected = resultList.getSelectedRow();
            if(selected < 0) {
                return;
            }
            PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
            PhoneEntryInfo info = model.getPhoneEntryInfoAt(selected);
            if(info == null) {
                return;
            }
            onRemovePhoneEntryInfo(info);
        } catch (Exception e) {
        }
    }
    
    /**
     * Resets the search flags before telling the model, so renderers that query isSearchMode see
     * the search as over.
     */
    public void searchEnded() {
        try {
            mSearchStarted = false;
            mSearchText = null;
            PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
            model.searchEnded();
        } catch (Exception e) {
        }
    }

    /**
     * Null or blank input ends the search instead of starting one. Otherwise the untrimmed text is
     * stored and passed on, so leading and trailing spaces reach the model.
     */
    public void search(String text) {
        try {
            if(text == null) {
                searchEnded();
                return;
            }
            String temp = text.trim();
            if(temp.length() == 0) {
                searchEnded();
                return;
            }
            mSearchStarted = true;
            mSearchText = text;
            PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
            model.search(mSearchText);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the top panel, then the table with its model, then the column headers and scroll
     * pane. The column renderers must be set after the table exists because they come from its
     * column model, and resize() runs last, once every component it positions exists.
     */
    private void init() {
        try {
        	setLayout(null);
        	setOpaque(false);
        	
        	mTopPanel = new JPanel(null);
        	mTopPanel.setBackground(Theme.PANEL_BACKGROUND);

        	// create the phone book manager button
            btnPBookManager = new PhoneBookManagerButton(this);
            btnPBookManager.setSize(34, 22);
            btnPBookManager.setUI(new AnimatedButtonUI(ImageResources.getButtonImages(ImageResources.PBOOK_MANAGER_BUTTON)));
            btnPBookManager.addActionListener(new PhoneBookActionListener3(this));
            mTopPanel.add(btnPBookManager);

        	txtFindEntry = new MessengerTextField(STRINGS[10], STRINGS[11],getApplicationKey());
        	txtFindEntry.setBorder(BorderFactory.createCompoundBorder(
                    		BorderFactory.createLineBorder(Theme.FIELD_BORDER), 
            				BorderFactory.createCompoundBorder(
            					BorderFactory.createLineBorder(Theme.PANEL_BACKGROUND),
            					BorderFactory.createEmptyBorder(1, 3, 1, 2))));
        	txtFindEntry.setBackground(new Color(180,180,180));
        	txtFindEntry.setForeground(Color.BLACK);
            txtFindEntry.setFont(Theme.DEFAULT_FONT);
            txtFindEntry.addKeyListener(new PhoneBookKeyListener(this));
            txtFindEntry.addFocusListener(new PhoneBookFocusListener(this));
            mTopPanel.add(txtFindEntry);
        
            mTopPanel.setPreferredSize(new Dimension(220, 24));
            // Field and button sit side by side in the 220-pixel-wide panel: the field takes 0 to
            // 178, then a 5-pixel gap, then the 34-pixel button from 183 to 217.
            txtFindEntry.setBounds(0, 0, 178, 22);
            btnPBookManager.setBounds(183, 0, 34, 22);
            add(mTopPanel);
            mTopPanel.setBounds(0, 0, 220, 24);
            
            // The model is created with this book and null; every handler below casts getModel()
            // back to PhoneBook$PhoneResultModel, so replacing the model with another type makes
            // those casts throw.
            resultList = new PhoneBookResultTable(this, new PhoneBook$PhoneResultModel(this, null));
            resultList.setAutoscrolls(true);
            resultList.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            resultList.setBorder(null);
            resultList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // A vertical intercell gap of 2 leaves a visible band between the 22-pixel rows, since
            // the grid is not drawn.
            resultList.setIntercellSpacing(new Dimension(0,2));
            resultList.setShowGrid(false);
            resultList.setRowSelectionAllowed(true);
            resultList.setRowHeight(rowHeight);
            resultList.setOpaque(false);
            resultList.addMouseListener(new PhoneBookMouseHandler(this));
            resultList.addMouseMotionListener(new PhoneBookMouseMotionListener(this));
            
            TableColumnModel colModel = resultList.getColumnModel();
            
            // Every column except the last gets a caption renderer built with false, and the last
            // one gets true.
            for (int i = 0; i < resultList.getColumnCount() -1; i++) {
                colModel.getColumn(i).setHeaderRenderer(new PhoneBook$PhoneResultCaption(this, false));
            }
            colModel.getColumn(resultList.getColumnCount() -1).setHeaderRenderer(new PhoneBook$PhoneResultCaption(this, true));
            tableHeader = resultList.getTableHeader();
            tableHeader.setReorderingAllowed(false);
            tableHeader.setResizingAllowed(true);
            // Releases on the header are routed to onColumnHeaderReleased, which decides whether
            // to sort.
            tableHeader.addMouseListener(new PhoneBookReleaseHandler(this));
            
            resultsScroll = new PhoneBookResultsScrollPane(this, resultList, 
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            resultsScroll.getViewport().setOpaque(false);
            resultsScroll.setOpaque(false);
            resultsScroll.setBorder(BorderFactory.createLineBorder(Theme.BUTTON_BACKGROUND));
            
            resultsScroll.getVerticalScrollBar().setUI(new MessengerScrollBarUI());
            resultsScroll.getVerticalScrollBar().setBackground(Theme.SCROLL_BAR_BACKGROUND);
            resultsScroll.getVerticalScrollBar().setBorder(BorderFactories.createScrollBarBorder(Theme.SCROLL_BAR_BORDER ,Theme.SCROLL_BAR_BACKGROUND));
            resultsScroll.setFocusable(false);
            resultsScroll.getViewport().addMouseListener(new PhoneBookMouseAdapter(this));
            
            // Minimum widths keep the name and phone columns from shrinking below their defaults
            // when AUTO_RESIZE_LAST_COLUMN gives extra width to the last column; resizeColumns
            // reapplies them after new data.
            colModel.getColumn(0).setMinWidth(NAME_COLUMN_WIDTH);
            colModel.getColumn(1).setMinWidth(PHONE_COLUMN_WIDTH);

            
            add(tableHeader);
            add(resultsScroll);
        
            addComponentListener(new PhoneBookResizeListener(this));
            resize();
            updateTooTips();
            
            PhoneBookKeyAdapter adapter = new PhoneBookKeyAdapter(this);
            resultList.addKeyListener(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The shared ToolTipManager is global, so this switch affects tooltips for every component in
     * the application, not just this one. Inside a FavoritesBar window tooltips are forced to
     * heavyweight popups. Inside a JRFrame or a plain JFrame they are set to lightweight. Any
     * other window, or no window yet, leaves the setting as it is.
     */
    private void updateToolTipManager() {
        try {
            Window component = SwingUtilities.windowForComponent(this);
            if(component == null) {
                return;
            }
            if(component instanceof FavoritesBar) {
                ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
                return;
            }
            if(component instanceof JRFrame ||
               component instanceof JFrame) {
                ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
            }
        } catch(Exception e) {}
    }
    
    /**
     * Width is fixed at 220 and only the height follows the component. For a height of 300, the
     * scroll pane is placed at y 24 with height 300 - 24 = 276, directly under the 24-pixel top
     * panel.
     */
    public void resize() {
        try {
            int rootHeight = getHeight();
            mTopPanel.setBounds(0, 0, 220, 24);
            resultsScroll.setBounds(0, 24, 220, rootHeight - (12+12));
        } catch (Exception e) {
        }
    }

    
    /**
     * On the first non-blank text a search starts and isSearchStarted is set. While it is set, any
     * non-empty text searches again. Text that becomes empty ends the search and clears the flag.
     * Blank text before any search does nothing.
     */
    private void onFoundContactTextBoxTyped(KeyEvent k) {
        try {
            MessengerTextField textBox = (MessengerTextField)k.getSource();
            String text = textBox.getText();
            text = text.trim();

            if(!isSearchStarted) {
                if(text == null) {
                    return;
                }
                String temp = text.trim();
                if(temp.length() == 0) {
                    return;
                }
                isSearchStarted = true;
                search(text);
                return;
            } else if(text.length() > 0) {
                search(text);
                return;
            }
            searchEnded();
            isSearchStarted = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void onPBookManagerClicked() {
        if(mPhoneArea == null) {
            return;
        }
        mPhoneArea.showPBookManager();
    }

    /**
     * The header area is filled with the panel background. When the vertical scroll bar is
     * showing, a caption-coloured block is drawn above it. For example, a 12-pixel scroll bar in a
     * 220-wide header gives 12 + 2 = 14, so the block spans x 206 to 220 and is 19 high. Separator
     * lines are then drawn at the top edge and at captionHeight.
     */
    private void paintHeader(Graphics g, int width, int height) {
        try {
            g.setColor(Theme.PANEL_BACKGROUND);
            g.fillRect(0,0,width,height);
            if(resultsScroll.getVerticalScrollBar().isVisible()) {
                int scrollWidth = resultsScroll.getVerticalScrollBar().getWidth();
                scrollWidth += 2;
                int diff = (int)width - scrollWidth;
                g.setColor(captionColor);
                g.fillRect(diff, 0, scrollWidth, 19);
            }
            g.setColor(sepLineColor);
            g.drawLine(0, captionHeight, width, captionHeight);
            g.setColor(sepLineColor);
            g.drawLine(0, 0, width, 0);
        } catch (Exception e) {
        }
    }
    
    /**
     * Run after each new data set so the model change cannot leave the name or phone column
     * narrower than its default width.
     */
    private void resizeColumns() {
        try {
            TableColumnModel colModel = resultList.getColumnModel();
            
            colModel.getColumn(0).setPreferredWidth(NAME_COLUMN_WIDTH);
            colModel.getColumn(0).setMinWidth(NAME_COLUMN_WIDTH);
            colModel.getColumn(1).setPreferredWidth(PHONE_COLUMN_WIDTH);
            colModel.getColumn(1).setMinWidth(PHONE_COLUMN_WIDTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void onClearSelectionInList() {
        try {
            resultList.getSelectionModel().clearSelection();
        } catch (Exception e) {
        }
    }

    /**
     * The tooltip is cleared first, so pointing at empty space shows none. Leaving all rows drops
     * the rollover. Moving onto a new row repaints only the new and previous row stripes, each
     * rowHeight tall at y = row * rowHeight. The tooltip then shows the user name and the number
     * that matches mSelectedOption.
     */
    private void onResultListMoved(MouseEvent e) {
        try {
            resultList.setToolTipText(null);
            Point hit = e.getPoint();
            int hitCol = resultList.columnAtPoint(hit);
            int hitRow = resultList.rowAtPoint(hit);
            if(hitRow < 0 || hitCol < 0) {
                if(mRolloverRow <= 0) {
                    return;
                }
                mRolloverRow = -1;
                resultList.repaint();
                return;
            }

            PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
            PhoneEntryInfo info = model.getPhoneEntryInfoAt(hitRow);
            if(info == null) {
                return;
            }
            if(mRolloverRow != hitRow) {
                int prevRow = mRolloverRow;
                mRolloverRow = hitRow;
                resultList.repaint(0, (mRolloverRow * rowHeight), getWidth(), rowHeight);
                resultList.repaint(0, (prevRow * rowHeight), getWidth(), rowHeight);
            }
            String toolTip = "";
            
            toolTip = STRINGS[16] + info.mUserName;
            // 0 selects the mobile number and 2 the office number; every other value, including 1,
            // which fireHomePhoneAction stores, falls to the home number.
            switch(info.mSelectedOption) {
                case 0:
                {
                    String phoneTxt = LanguageManager.getInstance().translate(STRINGS[1], getApplicationKey());
                    // A missing or blank translation falls back to the built-in label, and the
                    // same pattern is used for every translated label in this class.
                    if(phoneTxt == null || phoneTxt.trim().length() == 0) {
                        phoneTxt = STRINGS[0];
                    }
                    toolTip +=
                    STRINGS[17] + 
                    phoneTxt + STRINGS[15] + 
                    info.mMobileRegionCode + " " + info.mMobilePhone;
                }
                    break;
                case 2:
                {
                    String officeTxt = LanguageManager.getInstance().translate(STRINGS[2], getApplicationKey());
                    if(officeTxt == null || officeTxt.trim().length() == 0) {
                        officeTxt = STRINGS[5];
                    }
                    toolTip +=
                    STRINGS[17] + officeTxt + 
                    STRINGS[15] + 
                    info.mOfficeRegionCode + " " + info.mOfficePhone;
                }
                    break;
                default:
                {
                    String homeTxt = LanguageManager.getInstance().translate(STRINGS[3], getApplicationKey());
                    if(homeTxt == null || homeTxt.trim().length() == 0) {
                        homeTxt = STRINGS[4];
                    }
                    toolTip += 
                    STRINGS[17] + 
                    homeTxt + STRINGS[15] + 
                    info.mHomeRegionCode + " " + info.mHomePhone;
                }
            }
            toolTip += STRINGS[18];
            resultList.setToolTipText(toolTip);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    
    /**
     * A press on any valid row selects it and records it in mSelectedPhoneInfo. A popup trigger on
     * the name column then opens the edit menu. A press on the phone column opens the number menu,
     * but only when at least two of the home, mobile and office numbers are non-blank.
     */
    private void onResultListPressed(MouseEvent e) {
        try {
            int hitRow = resultList.rowAtPoint(e.getPoint());
            int hitCol = resultList.columnAtPoint(e.getPoint());
            if(hitRow < 0) {
                return;
            }

            PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
            PhoneEntryInfo value = model.getPhoneEntryInfoAt(hitRow);
            if(value == null) {
                return;
            }
            mSelectedPhoneInfo = value;
            
            // Selection is cleared and reset to the pressed row, so a right-click, which JTable
            // would not select on its own, still moves the selection.
            resultList.getSelectionModel().clearSelection();
            resultList.getSelectionModel().addSelectionInterval(hitRow, hitRow);

            if(hitCol == 0) {
                if(!e.isPopupTrigger()) {
                    return;
                }
                if(mEditPhoneMenu == null) {
                    mEditPhoneMenu = getEditPhoneMenu();
                }
                int offset = 0;
                if(resultsScroll.getVerticalScrollBar().isVisible()) {
                    offset = resultsScroll.getVerticalScrollBar().getValue();
                }
                
                // Table coordinates are changed into this component's coordinates by adding the
                // caption height and the 24-pixel top panel, and subtracting the scroll bar value
                // when the list is scrolled.
                mEditPhoneMenu.show(this, e.getX(), 
                    e.getY() + captionHeight + 24 - offset);
                return;
            }
            
            if(hitCol != 1) {
                return;
            }

            // Counts how many numbers are non-blank; a blank number stays null so updatePhoneMenu
            // hides its item.
            int itemCount = 0;
            String homePhone = null;
            if(value.mHomePhone != null) {
                String text = value.mHomePhone.trim();
                if(text.length() != 0) {
                    homePhone = value.mHomePhone;
                    itemCount++;
                }
            }
            
            String mobilePhone = null;
            if(value.mMobilePhone != null) {
                String text = value.mMobilePhone.trim();
                if(text.length() != 0) {
                    mobilePhone = value.mMobilePhone;
                    itemCount++;
                }
            }

            String officePhone = null;
            if(value.mOfficePhone != null) {
                String text = value.mOfficePhone.trim();
                if(text.length() != 0) {
                    officePhone = value.mOfficePhone;
                    itemCount++;
                }
            }
            
            // With zero or one number there is nothing to choose between, so no menu is shown.
            if(itemCount <= 1) {
                return;
            }
            if(mPhoneMenu == null) {
                mPhoneMenu = getPhoneMenu();
            }
            updatePhoneMenu(value, homePhone, mobilePhone, officePhone);

            int offset = 0;
            if(resultsScroll.getVerticalScrollBar().isVisible()) {
                offset = resultsScroll.getVerticalScrollBar().getValue();
            }
            // The menu opens just right of the name column and directly below the pressed row. For
            // row 2 with no scrolling: x = 10 + 90 = 100 and y = 19 + 24 + 3 * 22 = 109.
            mPhoneMenu.show(this, 10 + NAME_COLUMN_WIDTH, 
                captionHeight + 24 + ((hitRow+1) * rowHeight) - offset);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each non-null number makes its item visible with a label, its region code and the number,
     * and adds 24 pixels of height. The width is the widest label plus 50 for the icon and
     * margins, never less than 100. For example, two visible items with a widest label of 120
     * pixels give a 170 by 48 menu. The item fields must already exist, so getPhoneMenu has to run
     * first.
     */
    private void updatePhoneMenu(PhoneEntryInfo value, String homePhone, String mobilePhone, String officePhone) {
        try {
            int maxWidth = 100;
            int menuHeight = 0;
            mSelectedPhoneInfo = value;
            FontMetrics fMetrics = itHomePhone.getFontMetrics(itHomePhone.getFont());
            if(homePhone == null) {
                itHomePhone.setVisible(false);
            } else {
                
                String langStr = LanguageManager.getInstance().translate(STRINGS[3], getApplicationKey());
                if(langStr == null || langStr.trim().length() == 0) {
                    langStr = STRINGS[4];
                }
                langStr += 
                        " " + 
                        value.mHomeRegionCode + " " + homePhone;
                itHomePhone.setText(langStr);
                itHomePhone.setVisible(true);
                maxWidth = Math.max(maxWidth, fMetrics.stringWidth(langStr) + 50);
                menuHeight += 24;
            }

            if(mobilePhone == null) {
                itMobilePhone.setVisible(false);
            } else {
                String langStr = LanguageManager.getInstance().translate(STRINGS[1], getApplicationKey());
                if(langStr == null || langStr.trim().length() == 0) {
                    langStr = STRINGS[0];
                }
                langStr += 
                        " " + 
                        value.mMobileRegionCode + " " + mobilePhone;
                itMobilePhone.setText(langStr);
                itMobilePhone.setVisible(true);
                maxWidth = Math.max(maxWidth, fMetrics.stringWidth(langStr) + 50);
                menuHeight += 24;
            }

            if(officePhone == null) {
                itOfficePhone.setVisible(false);
            } else {
                String langStr = LanguageManager.getInstance().translate(STRINGS[2], getApplicationKey());
                if(langStr == null || langStr.trim().length() == 0) {
                    langStr = STRINGS[5];
                }
                langStr += 
                        " " + 
                        value.mOfficeRegionCode + " " + officePhone;
                itOfficePhone.setText(langStr);
                itOfficePhone.setVisible(true);
                maxWidth = Math.max(maxWidth, fMetrics.stringWidth(langStr) + 50);
                menuHeight += 24;
            }
            
            if(mMenuSize == null) {
                mMenuSize = new Dimension(maxWidth, menuHeight);
            } else {
                mMenuSize.setSize(maxWidth, menuHeight);
            }
            mPhoneMenu.setPreferredSize(mMenuSize);
            mPhoneMenu.setSize(mMenuSize);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the three number items once, in the order home, mobile, office. Each item's listener
     * leads to the fire action for that number type.
     */
    private MessengerPopupMenu getPhoneMenu() {
        try {
            MessengerPopupMenu menu = new PhoneBookPhoneMenu(this);
            menu.setSelectable(false);

            itHomePhone = new JMenuItem();
            itHomePhone.addActionListener(new PhoneBookActionListener4(this));
            itHomePhone.setIcon(imgHome);
            menu.add(itHomePhone);
            
            itMobilePhone = new JMenuItem();
            itMobilePhone.addActionListener(new PhoneBookMobileListener(this));
            itMobilePhone.setIcon(imgMobile);
            menu.add(itMobilePhone);
            
            itOfficePhone = new JMenuItem();
            itOfficePhone.addActionListener(new PhoneBookActionListener(this));
            itOfficePhone.setIcon(imgOffice);
            menu.add(itOfficePhone);

            return menu;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
     /**
      * Builds the edit and remove items. Each add call takes two STRINGS entries, and
      * changeLanguage later calls applyLanguage on this menu.
      */
     private MessengerPopupMenu getEditPhoneMenu() {
        try {
            MessengerPopupMenu menu = new PhoneBookEditMenu(this);
            menu.setSelectable(false);

            JMenuItem itEdit = menu.add(STRINGS[8], STRINGS[7]);
            itEdit.setIcon(ImageLoader.getInstance().getTile69Icon());
            itEdit.addActionListener(new PhoneBookActionListener2(this));

            JMenuItem itRemove =  menu.add(STRINGS[9], STRINGS[6]);
            itRemove.setIcon(ImageLoader.getInstance().getTile70Icon());
            itRemove.addActionListener(new PhoneBookRemoveListener(this));
            
            return menu;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
   }    
    
    /**
     * Makes the office number preferred (option 2), saves to the registry only when the option
     * actually changes, and then reselects the entry's row. The row is looked up by mInfoId
     * because sorting or a new search may have moved it.
     */
    private void fireOfficePhoneAction(ActionEvent event) {
        try {
           if(mSelectedPhoneInfo == null) {
                return;
           }
           if(mSelectedPhoneInfo.mSelectedOption != 2) {
               mSelectedPhoneInfo.mSelectedOption = 2;
               Registry.getRegistry().updatePhoneBookEntry(mSelectedPhoneInfo);
           }
           PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
           int rowPos = model.getPhoneItemPosInList(mSelectedPhoneInfo.mInfoId);
           if(rowPos < 0) {
               return;
           }
           // The position is checked against the table's current row count, so a stale position
           // from the model cannot select a row that is not there.
           if(rowPos < resultList.getRowCount()) {
               resultList.getSelectionModel().setSelectionInterval(rowPos,rowPos);
           }
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as the office action, but with option 0, the mobile number.
     */
    private void fireMobilePhoneAction(ActionEvent event) {
        try {
           if(mSelectedPhoneInfo == null) {
                return;
           }
           if(mSelectedPhoneInfo.mSelectedOption != 0) {
               mSelectedPhoneInfo.mSelectedOption = 0;
               Registry.getRegistry().updatePhoneBookEntry(mSelectedPhoneInfo);
           }
           PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
           int rowPos = model.getPhoneItemPosInList(mSelectedPhoneInfo.mInfoId);
           if(rowPos < 0) {
               return;
           }
           if(rowPos < resultList.getRowCount()) {
               resultList.getSelectionModel().setSelectionInterval(rowPos,rowPos);
           }
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as the office action, but with option 1; the tooltip shows the home number for
     * this value through its default branch.
     */
    private void fireHomePhoneAction(ActionEvent event) {
        try {
           if(mSelectedPhoneInfo == null) {
                return;
           }
           if(mSelectedPhoneInfo.mSelectedOption != 1) {
               mSelectedPhoneInfo.mSelectedOption = 1;
               Registry.getRegistry().updatePhoneBookEntry(mSelectedPhoneInfo);
           }
           PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
           int rowPos = model.getPhoneItemPosInList(mSelectedPhoneInfo.mInfoId);
           if(rowPos < 0) {
               return;
           }
           if(rowPos < resultList.getRowCount()) {
               resultList.getSelectionModel().setSelectionInterval(rowPos,rowPos);
           }
        } catch (Exception e) {
        }
    }
    
    /**
     * Opens the entry dialog with this book as its listener. The dialog's result comes back
     * through onEditPhoneEntryInfo or onNewPhoneEntryInfo.
     */
    private void fireEditPhoneAction(ActionEvent event) {
        try {
            if(mSelectedPhoneInfo != null) {
                MPBPhoneEntry phoneEntry = new MPBPhoneEntry(this, mSelectedPhoneInfo);
                phoneEntry.setVisible(true);
            }
        } catch (Exception e) {
        }
    }
    
       private void fireRemovePhoneAction(ActionEvent event) {
        try {
            if(mSelectedPhoneInfo == null) {
                return;
            }
            onRemovePhoneEntryInfo(mSelectedPhoneInfo);
        } catch (Exception e) {
        }
    }
    
    /**
     * Edits and new entries both go through updatePhoneBookEntry; this class does not insert the
     * entry into the table itself.
     */
    public void onEditPhoneEntryInfo(PhoneEntryInfo info) {
        try {
            Registry.getRegistry().updatePhoneBookEntry(info);
        } catch (Exception e) {
        }
    }

    public void onNewPhoneEntryInfo(PhoneEntryInfo info) {
        try {
            Registry.getRegistry().updatePhoneBookEntry(info);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a three-part message with plain, bold and plain styles around the user's name, and
     * asks for confirmation. Only a result of 4 goes on to remove the entry from the registry; any
     * other result leaves it in place.
     */
    public void onRemovePhoneEntryInfo(PhoneEntryInfo info) {
        try {
            if(info == null) {
                return;
            }
            String title = langAppServer.translate(STRINGS[20], getApplicationKey());
            if(title == null || title.trim().length() == 0) {
                title = STRINGS[19];
            }
            String[] strs = new String[3];
            String[] tpList = new String[] {
                    MessengerTextPane.PLAIN_REGULAR, MessengerTextPane.BOLD_REGULAR,
                    MessengerTextPane.PLAIN_REGULAR};
            
            LanguageManager lang = LanguageManager.getInstance();
            strs[0] = lang.translate(STRINGS[22], getApplicationKey());
            if(strs[0] == null || strs[0].trim().length() == 0) {
            	strs[0] = STRINGS[24];
            }
            strs[2] = lang.translate(STRINGS[21], getApplicationKey());
            if(strs[2] == null || strs[2].trim().length() == 0) {
            	strs[2] = STRINGS[23];
            }
            strs[1] = STRINGS[25];
            strs[1] = strs[1].replace(STRINGS[25], info.mUserName);
            int res = MessageBox.showMessageBox(title, null, strs, tpList,
                    ImageRegistry.getInstance().getIconCell31Image(), ImageRegistry.getInstance().getIconCell31(), 
                    (short) 1);
            if(res != 4) {
                return;
            }
            Registry.getRegistry().removePhoneBookEntry(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Only a left-button double click with exactly one selected row dials. It uses the selection,
     * not the clicked point, so it dials the row chosen by the preceding press.
     */
    private void onResultListClicked(MouseEvent e) {
        try {
            if(e.getClickCount() != 2) {
                return;
            }

            int button = e.getButton();
            if(button != MouseEvent.BUTTON1) {
                return;
            }
            int[] selections = resultList.getSelectedRows();
            if(selections == null) {
                return;
            }
            int length = selections.length;
            if(length == 0) {
                return;
            }
            if(length > 1) {
                return;
            }

            if(mPhoneArea == null) {
                return;
            }
            
            PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
            PhoneEntryInfo info = model.getPhoneEntryInfoAt(selections[0]);
            mPhoneArea.dialFromPhoneBook(info);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    
    /**
     * Clears the rollover and search state as well as the data, so renderers and later searches
     * start fresh.
     */
    public void clearResults() {
        try {
            mRolloverRow = -1;
            mSearchStarted = false;
            mSearchText = null;
            
            PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
            model.clear();
        } catch (Exception e) {
        }
    }

    /**
     * The list is handed to the model as it is, and the column minimums are then reapplied.
     */
    public void showContentPhoneBook(ArrayList entries) {
        try {
            PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
            model.setValues(entries);
            resizeColumns();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the name column sorts, with option 0. A release outside every column gives -1 and falls
     * to the default branch, as does the phone column.
     */
    private void onColumnHeaderReleased(Point hit) {
        try {
            int hitIndex = tableHeader.getColumnModel().getColumnIndexAtX(hit.x);
            if(hitIndex >= tableHeader.getColumnModel().getColumnCount()) {
                return;
            }
            switch(hitIndex) {
                case 0: // name column
                    sortResults((short)0);
                    break;
                default:
                    break;
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The header is repainted so its caption can show the new sort state. The scroll pane is
     * repainted only when its scroll bar shows, since paintHeader draws a block above the bar.
     */
    private void sortResults(short option) {
        try {
            PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
            model.sortResults(option);
            tableHeader.repaint();
            if(resultsScroll.getVerticalScrollBar().isVisible()) {
                resultsScroll.repaint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Every translate call and the search field pass this key, so all labels in this view come
     * from one translation group.
     */
    public String getApplicationKey() {
       return STRINGS[12];
    }

    // ------------------------------------------------------------------ for the phone book's own classes

    static void updateToolTipManager(PhoneBook book) { book.updateToolTipManager(); }
    /**
     * These package-level forwarders let the helper listener, renderer and menu classes reach
     * private state and handlers without that state becoming public; renaming a private method
     * means updating its forwarder.
     */
    static void onPBookManagerClicked(PhoneBook book) { book.onPBookManagerClicked(); }
    static void handleKey(PhoneBook book, KeyEvent event) { book.onFoundContactTextBoxTyped(event); }
    static MessengerTextField getTxtFindEntry(PhoneBook book) { return book.txtFindEntry; }
    static boolean isFirstFindText(PhoneBook book) { return book.isFirstFindText; }
    /**
     * Assigns the flag and returns the newly stored value.
     */
    static boolean setFirstFindText(PhoneBook book, boolean first) { return book.isFirstFindText = first; }
    static void onResultListClicked(PhoneBook book, MouseEvent event) { book.onResultListClicked(event); }
    static void onResultListPressed(PhoneBook book, MouseEvent event) { book.onResultListPressed(event); }
    static void onResultListMoved(PhoneBook book, MouseEvent event) { book.onResultListMoved(event); }
    void handleMouseMoved(MouseEvent event) { onResultListMoved(event); }
    static void onColumnHeaderReleased(PhoneBook book, Point hit) { book.onColumnHeaderReleased(hit); }
    static void paintHeader(PhoneBook book, Graphics g, int width, int height) { book.paintHeader(g, width, height); }
    static void onClearSelectionInList(PhoneBook book) { book.onClearSelectionInList(); }
    static void releaseKey(PhoneBook book, KeyEvent event) { book.onKeyEvent(event); }
    static void fireHomePhoneAction(PhoneBook book, ActionEvent event) { book.fireHomePhoneAction(event); }
    static void fireMobileAction(PhoneBook book, ActionEvent event) { book.fireMobilePhoneAction(event); }
    static void handleAction(PhoneBook book, ActionEvent event) { book.fireOfficePhoneAction(event); }
    static void handleEditAction(PhoneBook book, ActionEvent event) { book.fireEditPhoneAction(event); }
    static void fireRemoveAction(PhoneBook book, ActionEvent event) { book.fireRemovePhoneAction(event); }
    static boolean isSearchMode(PhoneBook book) { return book.mSearchStarted; }
    static String getSearchText(PhoneBook book) { return book.mSearchText; }
    static Color getRowSelectedColor(PhoneBook book) { return book.rowSelectedColor; }
    static int getRolloverRow(PhoneBook book) { return book.mRolloverRow; }
    static Color getRowColor(PhoneBook book) { return book.rowColor; }
    /**
     * Returns the caption colour, not backgroundColor, so renderers that call this paint captions.
     */
    static Color getBackgroundColor(PhoneBook book) { return book.captionColor; }
    static Color getForegroundColor(PhoneBook book) { return book.captionForeground; }
    static Color getLineColor(PhoneBook book) { return book.sepLineColor; }
    Color getShadowColor() { return rowColor; }
    Color getHighlightColor() { return sepLineColor; }
    
    /**
     * Each valid selected row is passed to the phone area. Rows outside the model's count, or no
     * selection at all, are ignored.
     */
    public void _valueChanged(ListSelectionEvent e) {
        try {
            int row = resultList.getSelectedRow();
            if(row < 0) {
                return;
            }
            if(row >= resultList.getModel().getRowCount()) {
                return;
            }
            if(mPhoneArea == null) {
                return;
            }
            PhoneBook$PhoneResultModel model = (PhoneBook$PhoneResultModel)resultList.getModel();
            PhoneEntryInfo info = model.getPhoneEntryInfoAt(row);
            mPhoneArea.setSelectedFromPhoneBook(info);
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The lang argument is not used; the field and the edit menu reload their text themselves, and
     * the manager tooltip is translated again.
     */
    public void changeLanguage(String lang) {
        try {
            txtFindEntry.changeLanguage(getApplicationKey());
            if(mEditPhoneMenu != null) {
                mEditPhoneMenu.applyLanguage();
            }
            updateTooTips();
        } catch (Exception e) {
        }
    }
    
    /**
     * Translates the manager button's tooltip, falling back to the built-in text when the
     * translation is missing or blank.
     */
    private void updateTooTips() {
        try {
            String tipStr = LanguageManager.getInstance().translate(STRINGS[13],getApplicationKey());
            if(tipStr == null || tipStr.trim().length() == 0) {
                tipStr = STRINGS[14];
            }
            btnPBookManager.setToolTipText(tipStr);
        } catch (Exception e) {
        }
    }
    
    
    /**
     * Removes all children and drops the references, so the components and the phone area can be
     * garbage-collected. Methods that later touch resultList or the other dropped fields fail
     * inside their try blocks.
     */
    public void destroy() {
        try {
            this.removeAll();
            mTopPanel = null;
            btnPBookManager = null;
            txtFindEntry = null;
            captionColor = null;
            rowColor = null;
            rowSelectedColor = null;
            backgroundColor = null;
            captionForeground = null;
            sepLineColor = null;
            resultList = null;
            tableHeader = null;
            resultsScroll = null;
            itHomePhone = null;
            itMobilePhone = null;
            itOfficePhone = null;
            mPhoneMenu = null;
            mMenuSize = null;
            mSelectedPhoneInfo = null;
            mSearchText = null;
            mPhoneArea = null;
            
        } catch (Exception e) {
        }
    }

    /**
     * Finalization goes through close, so a collected instance releases its references the same
     * way as an explicit close.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            // The finally block makes sure the superclass finalizer runs even if close throws.
            super.finalize();
        }
    }
    
    /**
     * Wraps destroy so that finalize and subclasses get a single call that never throws.
     */
    protected void close() {
        try {
            destroy();
        } catch (Exception e) {
        }
    }
}
