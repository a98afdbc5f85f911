package arel;

import arel.ui.LineMessage;
import arel.ui.MessengerMenu;
import arel.ui.MessengerPopupMenu;
import arel.ui.Theme;

import arel.registry.PhoneEntryInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class MPBResultPanel extends JPanel implements SyncMarker, AppConfig, ListSelectionListener {

   private static final String[] strings;

   static {
      String[] encoded = {
         "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", ""};
      strings = new String[encoded.length];
      for (int i = 0; i < encoded.length; i++) {
         strings[i] = decode(encoded[i]);
      }
   }

   /**
    * Decodes a stored string with the rolling XOR key
    * */
   private static String decode(String value) {
      char[] chars = value.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 104;
               break;
            case 1:
               key = 76;
               break;
            case 2:
               key = 114;
               break;
            case 3:
               key = 86;
               break;
            default:
               key = 23;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   /**
    * Height of the caption area of the pane
    * */
   private int captionHeight = 17;
   /**
    * Width of the name column in the phonebook
    * */
   private int MPB_NAME_COLUMN_WIDTH             = 95;
   /**
    * Width of the home phone column in the phonebook
    * */
   private int MPB_HOME_COLUMN_WIDTH             = 120;
   /**
    * Width of the mobile phone column in the phonebook
    * */
   private int MPB_MOBILE_COLUMN_WIDTH             = 120;
   /**
    * Width of the office phone column in the phonebook
    * */
   private int MPB_OFFICE_COLUMN_WIDTH             = 120;
   /**
    * Background image drawn behind the caption
    * */
   private Image backgroundCaption               = null;
   /**
    * Property used to describe the scroll pane color
    * */
   private Color scrollColor                  =  Theme.CAPTION_COLOR;
   /**
    * Table component that shows the records in the structured view
    * */
   private JTable resultList                = null;
   /**
    * Table header component that shows the caption titles
    *    of the records
    * */
   private JTableHeader tableHeader          = null;
   /**
    * Scroll pane component that holds the records table
    * */
   private JScrollPane resultsScroll         = null;
   /**
    * Property used to create the content line-aligned text component 
    * */
   private LineMessage lineMessage              = null;
   /**
    * Panel that holds the line message shown for an empty phonebook
    * */
   private JPanel lineMessagePanel               = null;
   /**
    * Property used to hold the context of the phonebook caption
    * */
   private String captionTitle                = null;
   /**
    * Translation server used to obtain the localized labels
    * */
   private LanguageManager langAppServer       = LanguageManager.getInstance();
   /**
    * Property implicitly used to track the current selected
    *    application key context
    * */
   private String curKey                     = null;
   /**
    * Reference to the main MPBContent component
    * */
   private MPBContent mMPBContent               = null;
   /**
    * This listener is used to inform about changes 
    *    in the phonebook records selection and about
    *    operations requested for the entries.
    * */
   private PhoneEntryListener2 phonesSelectionListener    = null;
   /**
    * Menu item to dial to the home phone
    * */
   private JMenuItem itHomePhone                          = null;
   /**
    * Menu item to dial to the mobile phone
    * */
   private JMenuItem itMobilePhone                       = null;
   /**
    * Menu item to dial to the office phone
    * */
   private JMenuItem itOfficePhone                       = null;
   /**
    * Menu item to edit the selected phone entry
    * */
   private JMenuItem itEdit = null;
   /**
    * Menu item to remove the selected phone entries
    * */
   private JMenuItem itRemove = null;
   /**
    * Menu item to create a new phone entry
    * */
   private JMenuItem itNew = null;
   /**
    * Popup menu shown for the items of the result list
    * */
   private MessengerPopupMenu mPhoneMenu              = null;
   /**
    * Calculated dimension of the popup menu
    * Reference is reused with help of resize methods.
    * */
   private Dimension mMenuSize                      = null;
   /**
    * Calculated dimension of the dial sub menu
    * Reference is reused with help of resize methods.
    * */
   private Dimension mSubMenuSize                      = null;
   /**
    * Dial sub menu of the popup menu
    * */
   private MessengerMenu itDialTo                     = null;

   /**
    * Constructor that creates new component with the
    * master component specified
    * 
    * @param mpbContent - reference to the master component
    * */
   public MPBResultPanel(MPBContent mpbContent) {

      super();
      mMPBContent = mpbContent;
      init();
   }
   /**
    * API method that can be used to apply language for the
    * component markers and content
    * */
   public void applyLanguage() {

      try {

         captionTitle = langAppServer.translate(
               strings[0], getApplicationKey());

         if (captionTitle != null) {
            //If caption title is empty
            if (captionTitle.trim().length() == 0) {
               //Set as default
               captionTitle = strings[11];
            }
         } else {
            //Set as default
            captionTitle = strings[11];
         }
         captionTitle = captionTitle + "";

         tableHeader.repaint();
         lineMessage.changeLanguage(getApplicationKey());

         if (mPhoneMenu != null) {
            mPhoneMenu.applyLanguage();
         }

         repaint();
      } catch (Exception ex) {
      }
   }
   /** API method that can be used to set the phone-entry 
    * selection listener for the MPB result list
    * 
    * @param listener - the listener to any change in
    *       in API in this component
    **/
   public void setPhoneListSelectionListener(PhoneEntryListener2 listener) {

      phonesSelectionListener = listener;
   }
   /**
    * API method implicitly used to provide ability to 
    * select all items in the list, or clear selection there
    * 
    * @param selected - if true - all items in the resulting list
    *                   should be selected
    * */
   public void doSelectAll(boolean selected) {

      try {

         if (selected) {

            resultList.selectAll();

         } else {
            //Clear any selection in the list
            resultList.clearSelection();
         }
         //Refresh
         resultList.repaint();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }
   /**
    * API method can be used to update the view of the component
    * 
    * If the list is not empty, the sorting is updated and
    * the first element of the list is selected
    * */
   public void updateView() {

      try {


         if (resultList.getRowCount() >= 1) {


            updateSortingPhoneList();

            resultList.getSelectionModel().setSelectionInterval(0, 0);

         }
         resultList.repaint();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   /** API method that returns the table of the results
    * */
   public JTable getResultListTable() {

      return resultList;
   }
   /**
    * API method that can be used to get the selected phones list
    * */
   public ArrayList getSelectedPhoneInfoList() {

      try {

         int[] indices = resultList.getSelectedRows();

         if (indices == null) {
            return null;
         }
         if (indices.length == 0) {
            return null;
         }
         ArrayList selectedList = new ArrayList();

         for (int i = 0; i < indices.length; i++) {

            selectedList.add(
                  ((MPBResultModel) resultList.getModel()).getPhoneEntryInfoAt(indices[i]));
         }

         return selectedList;
      } catch (Exception ex) {
         ex.printStackTrace();
      }
      return null;
   }
   /**
    * Method that initializes the component and set initial
    * content and properties there.
    *
    * This method is invoked from the constructor of the component
    * */
   private void init() {
      try {

         this.setLayout(new BorderLayout());

         this.setBackground(Color.WHITE);
         this.setBorder(Theme.PANEL_BORDER);
         curKey = strings[0];

         captionTitle = langAppServer.translate(
               curKey, getApplicationKey());

         try {
            backgroundCaption = ImageResources.getImage(
                  ImageResources.MPB_CAPTION_BACKGROUND);
         } catch (Exception ex) {
         }

         resultList = new MPBResultPanelTable(this, new MPBResultModel(null));

         resultList.getSelectionModel().addListSelectionListener(this);


         //The table will not auto resize the column size 
         //This will help to hold the full structure
         resultList.setAutoscrolls(true);
         resultList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         resultList.setBorder(null);
         resultList.setSelectionMode(
               ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
         resultList.setIntercellSpacing(new Dimension(0, 1));
         resultList.setShowGrid(false);
         //Set the row selection
         resultList.setRowSelectionAllowed(
               true);
         resultList.setRowHeight(20);
         resultList.setOpaque(false);
         resultList.addMouseListener(new ResultListMouseListener(this));

         //Tooltips on mouse move
         resultList.addMouseMotionListener(
               new MPBResultPanelMouseMotionListener(this));


         /** 
          * Add special renderer for the table header component
          **/
         TableColumnModel columnModel = resultList.getColumnModel();
         for (int i = 0; i < resultList.getColumnCount() - 1; i++) {
            columnModel.getColumn(
                  i).setHeaderRenderer(new MPBResultCaption(false));
         }
         columnModel.getColumn(
               resultList.getColumnCount() - 1).setHeaderRenderer(
               new MPBResultCaption(true));

         tableHeader = resultList.getTableHeader();
         //turn off reordering
         tableHeader.setReorderingAllowed(false);
         tableHeader.setResizingAllowed(
               true);
         // Add listener to table header to catch the sorting event
         tableHeader.addMouseListener(new MPBResultMouseListener(this));
         tableHeader.addMouseMotionListener(new MPBResultMouseMotionListener(this));

         resultsScroll = new MPBResultPanelScrollPane(this, resultList);

         //update result scroll colors
         resultsScroll.getViewport().setBackground(Theme.LIST_BACKGROUND_COLOR);
         resultsScroll.setOpaque(
               false);
         //set null border for the scroll pane
         resultsScroll.setBorder(null);
         
         //Disable focus on the result pane
         resultsScroll.setFocusable(false);

         //Clicks on the empty viewport area clear the selection
         resultsScroll.getViewport().addMouseListener(new MPBResultPanelMouseAdapter(this));

         lineMessagePanel = new JPanel(null);
         lineMessagePanel.setBackground(Color.WHITE);

         lineMessage = new LineMessage();

         lineMessagePanel.add(lineMessage);

         lineMessage.setSize(432, 24);
         lineMessage.setFont(Theme.DEFAULT_FONT);
         lineMessage.setBounds(
               11, 16, 432, 24);

         captionTitle = langAppServer.translate(
               strings[0], getApplicationKey());
         if (captionTitle != null) {
            //If caption title is empty
            if (captionTitle.trim().length() == 0) {
               //Set as default
               captionTitle = strings[1];
            }
         } else {
            //Set as default
            captionTitle = strings[1];
         }
         columnModel.getColumn(
               0).setMinWidth(MPB_NAME_COLUMN_WIDTH);
         columnModel.getColumn(
               1).setMinWidth(MPB_HOME_COLUMN_WIDTH);
         columnModel.getColumn(
               2).setMinWidth(MPB_MOBILE_COLUMN_WIDTH);
         columnModel.getColumn(
               3).setMinWidth(MPB_OFFICE_COLUMN_WIDTH);
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   private void paintHeader(Graphics g, int dw, int dh) {
      try {
         g.setColor(scrollColor);
         g.fillRect(
               0, 0, dw, dh);


         boolean sbVisible = resultsScroll.getVerticalScrollBar(
            ).isVisible();
         //Get the scroll width
         int sbWidth = sbVisible ? resultsScroll.getVerticalScrollBar(
            ).getWidth() + 2 : 0;//2 - borders

         if (!sbVisible) {
            //Nothing to do
            return;
         }
         //The scroll bar is visible draw offset
         int w           = dw - sbWidth;//left width size
         int x           = w;//start drawing x

         TableColumn column = resultList.getColumnModel(
                  ).getColumn(resultList.getColumnCount() - 1);
         //Obtain the last column
         if (column == null) {
            return;
         }
         //Check the null content
         TableCellRenderer renderer = column.getHeaderRenderer(
               );
         if (renderer == null) {
            return;
         }
         if (!(renderer instanceof MPBResultCaption)) {
            return;
         }
         MPBResultCaption menuCaption     = (MPBResultCaption) renderer;
         Image backImage = null;

         if (menuCaption.isSelected()) {
            //If selected then set image the same as the selected button
            backImage = menuCaption.getSelectedBackgroundImage();
         } else {
            //Set the ordinary image
            backImage = menuCaption.getBackgroundImage();
         }

         if (backImage != null) {

            //Draw the cleared width from last column
            g.drawImage(backImage, // draw background image
                  x,
                  1,
                  sbWidth,
                  captionHeight + 2, //fixed height
                  null);
         }
         
      } catch (Exception ex) {
      }
   }

  private void resizeColumns() {
   
      try {
         
         if (resultList.getModel().getRowCount() <= 9) {
            //The scroll bar is not needed
            MPB_NAME_COLUMN_WIDTH = 95;
            MPB_HOME_COLUMN_WIDTH = 120;
            MPB_MOBILE_COLUMN_WIDTH = 120;
            MPB_OFFICE_COLUMN_WIDTH = 120;
         } else {
            
            MPB_NAME_COLUMN_WIDTH = 95;
            MPB_HOME_COLUMN_WIDTH = 115;
            MPB_MOBILE_COLUMN_WIDTH = 115;
            MPB_OFFICE_COLUMN_WIDTH = 115;
         }
         //Resize properly the columns on the MPBResultPanel
         
         TableColumnModel columnModel = resultList.getColumnModel();
         
         columnModel.getColumn(
                  0).setPreferredWidth(MPB_NAME_COLUMN_WIDTH);
         columnModel.getColumn(
                  0).setMinWidth(MPB_NAME_COLUMN_WIDTH);
         
         columnModel.getColumn(
                  1).setPreferredWidth(MPB_HOME_COLUMN_WIDTH);
         columnModel.getColumn(
                  1).setMinWidth(MPB_HOME_COLUMN_WIDTH);
         
         columnModel.getColumn(
                  2).setPreferredWidth(MPB_MOBILE_COLUMN_WIDTH);
         columnModel.getColumn(
                  2).setMinWidth(MPB_MOBILE_COLUMN_WIDTH);
         
         columnModel.getColumn(
                  3).setPreferredWidth(MPB_OFFICE_COLUMN_WIDTH);
         columnModel.getColumn(
                  3).setMinWidth(MPB_OFFICE_COLUMN_WIDTH);
      } catch (Exception ex) {
         
         ex.printStackTrace();
         
      }
  
}
   
   @Override
   public void paintComponent(Graphics g) {

      super.paintComponent(
            g);

      try {

         Graphics2D g2D = (Graphics2D) g;
         if (backgroundCaption != null) {
            //Draw the image for the caption
            g2D.drawImage(backgroundCaption,
                  1,
                  1,
                  getWidth() - 2,
                  captionHeight,
                  null);
         }

         Color color = g2D.getColor();

         if (captionTitle != null) {
            g2D.setFont(Theme.DEFAULT_FONT);
            //Set color 
            g2D.setColor(Color.lightGray);
            //Draw the shadow of the caption string
            g2D.drawString(captionTitle, 7 + 1, 14);

            g2D.setColor(Color.black);

            g2D.drawString(captionTitle, 7, 14);
         }
         //Restore the color
         g2D.setColor(color);

      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   private void onClearSelectionInList() {

      try {
         //Scroll pane listener invoked

         if (phonesSelectionListener != null) {
            //Set all items in the list deselected
            phonesSelectionListener.setAllSelected(false);
         }

         resultList.getSelectionModel().clearSelection();

      } catch (Exception ex) {
      }
   }

   private void onResultListMoved(MouseEvent e) {

      try {

         resultList.setToolTipText(null);

         Point point = e.getPoint();

         int col = resultList.columnAtPoint(point);

         int row = resultList.rowAtPoint(point);

         if (row < 0) {

            return;
         }
         if (col < 0) {

            return;
         }

         PhoneEntryInfo phoneEntry = ((MPBResultModel) resultList.getModel(
               )).getPhoneEntryInfoAt(row);

         if (phoneEntry == null) {

            return;
         }


         //Get contact name
         switch (col) {
            case 0: {
            //Obtain the name string label
            
            if (phoneEntry.mUserName == null) {

               return;
            }
            //If name contains only white spaces
            if (phoneEntry.mUserName.trim().length() == 0) {
               //Could be something like that - "     "
            } else {

               resultList.setToolTipText(
                     phoneEntry.mUserName);

               break;
            }
            return;
         }
         case 1: {

            //The home phone column
            String text = phoneEntry.mHomePhone;

            if (text == null) {

            }else{
            text = text.trim();
            if (text.length() == 0) {
               //Some kind of the white-space phone
            } else {

               resultList.setToolTipText(
                     phoneEntry.mHomeRegionCode + " " + phoneEntry.mHomePhone);

               return;
            }
            }
            //Set the text only of region code
            text = phoneEntry.mHomeRegionCode;

            if (text == null) {
               return;
            }
            text = text.trim();
            if (text.length() == 0) {
               //Check only for the region code
               return;
            }

            resultList.setToolTipText(
                  phoneEntry.mHomeRegionCode);

            return;
         }
         case 2: {//The mobile phone

            //The mobile phone column
            String text = phoneEntry.mMobilePhone;
            
            if (text == null) {

            }else{
            text = text.trim();
            if (text.length() == 0) {
               //Some kind of the white-space phone
            } else {

               resultList.setToolTipText(
                     phoneEntry.mMobileRegionCode + " " + phoneEntry.mMobilePhone);

               return;
            }
            }
            //Set the text only of region code
            text = phoneEntry.mMobileRegionCode;

            if (text == null) {
               return;
            }
            text = text.trim();
            if (text.length() == 0) {
               //Check only for the region code
               return;
            }
            resultList.setToolTipText(
                  phoneEntry.mMobileRegionCode);

            return;
         }
         case 3: {//The office phone

            //The office phone column
            String text = phoneEntry.mOfficePhone;
            
            if (text == null) {

            }else{
            text = text.trim();
            if (text.length() == 0) {
               //Some kind of the white-space phone
            } else {

               resultList.setToolTipText(
                     phoneEntry.mOfficeRegionCode + " " + phoneEntry.mOfficePhone);

               return;
            }
            }
            //Set the text only of region code
            text = phoneEntry.mOfficeRegionCode;

            if (text == null) {
               return;
            }
            text = text.trim();
            if (text.length() == 0) {
               //Check only for the region code
               return;
            }
            resultList.setToolTipText(
                  phoneEntry.mOfficeRegionCode);

            return;
         }
         default:
            //The default case on the list
            return;
         }




      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   private void onResultListPressed(MouseEvent e) {

      try {


         if (e.isPopupTrigger()) {
            //Selected values indices
            int[] selectedItems = resultList.getSelectedRows();

            int row = resultList.rowAtPoint(e.getPoint());

            if (row < 0) {

               return;
            }

            MPBResultModel model = (MPBResultModel) resultList.getModel(
                  );
            boolean selectedStart = false;

            if (selectedItems == null) {

            } else {

               if (selectedItems.length > 1) {
                  //For each item
                  for (int i = 0; i < selectedItems.length; i++) {

                     if (selectedItems[i] == row) {

                        selectedStart = true;

                        break;
                     }
                  }
               } else {
               }
            }

            if (selectedItems == null) {

               selectedStart = false;

            } else {

               if (selectedItems.length <= 1) {

                  selectedStart = false;
               }
            }

            if (selectedStart) {
               //The clicked row belongs to a multiple selection
               if (mPhoneMenu == null) {

                  mPhoneMenu = getPhoneMenu();
               }

               updatePhoneMenu();
            } else {

               //Select only the clicked row
               resultList.getSelectionModel().setSelectionInterval(
                     row, row);

               //Get the contact info by row selected
               PhoneEntryInfo phoneEntryInfo =
                     model.getPhoneEntryInfoAt(row);

               if (phoneEntryInfo == null) {
                  return;
               }
               //Select the text depending from selection phone
               String homePhone = null;
               String mobilePhone = null;
               String officePhone = null;

               String text = phoneEntryInfo.mHomePhone;

               if (text == null) {

               } else {

                  text = text.trim();
                  //Whitespaces is not text
                  if (text.length() == 0) {
                     //Some kind of the white-space phone
                  } else {
                     homePhone = phoneEntryInfo.mHomePhone;
                  }
               }

               text = phoneEntryInfo.mMobilePhone;

               if (text == null) {

               } else {

                  text = text.trim();
                  //Whitespaces is not text
                  if (text.length() == 0) {
                     //Some kind of the white-space phone
                  } else {
                     mobilePhone = phoneEntryInfo.mMobilePhone;
                  }
               }

               text = phoneEntryInfo.mOfficePhone;

               if (text == null) {

               } else {

                  text = text.trim();
                  //Whitespaces is not text
                  if (text.length() == 0) {
                     //Some kind of the white-space phone
                  } else {
                     officePhone = phoneEntryInfo.mOfficePhone;
                  }
               }


               //Get popupMenu
               if (mPhoneMenu == null) {

                  mPhoneMenu = getPhoneMenu();
               }

               updatePhoneMenu(
                     phoneEntryInfo,
                     homePhone,
                     mobilePhone,
                     officePhone);
            }

            //Get the alignments
            int up = 0;
            if (resultsScroll.getVerticalScrollBar().isVisible()) {
               up = resultsScroll.getVerticalScrollBar().getValue();
            }

            //X, Y
            mPhoneMenu.show(
                  this,
                  e.getX(),
                  e.getY() + captionHeight + 19 - up);

            return;
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   private void onResultListClicked(MouseEvent e) {

      try {

         if (e.getClickCount() == 2 &&
               e.getButton() == MouseEvent.BUTTON1) {

            int[] selectedItems = resultList.getSelectedRows();

            if (selectedItems == null) {

               return;
            }

            if (selectedItems.length == 0) {

               return;
            }
            if (selectedItems.length > 1) {
               //Nothing to do for multiple selection
            } else {
               //pick the contact to access it's details
               if (phonesSelectionListener != null) {

                  PhoneEntryInfo phoneEntry =
                        ((MPBResultModel) resultList.getModel(
                        )).getPhoneEntryInfoAt(selectedItems[0]);

                  phonesSelectionListener.editPhoneEntry(
                        phoneEntry);
               }
            }

            return;
         }

         int[] selectedItems = resultList.getSelectedRows();
         //No selected items,
         //Clear all
         if (selectedItems == null || selectedItems.length == 0) {

            if (phonesSelectionListener != null) {
               //Set all items in the list deselected
               phonesSelectionListener.setAllSelected(
                     false);
            }
            //Clear list selection
            resultList.clearSelection();
         }

         return;
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public void clearResults() {

      try {

         ((MPBResultModel) resultList.getModel()).clear();

         this.remove(resultsScroll);
         this.remove(tableHeader);
      } catch (Exception ex) {
      }
   }

   public void showContentPhoneBook(ArrayList phoneBook) {

      try {

         ((MPBResultModel) resultList.getModel(
               )).setValues(phoneBook);

         //Check if the phone book is empty
         //In that case show the message

         int num = ((MPBResultModel) resultList.getModel(
               )).getRowCount();

         if (num == 0) {

            ((MPBResultModel) resultList.getModel(
                  )).clear();

            //Replace the list by the message panel
            this.remove(resultsScroll);
            this.remove(tableHeader);
            this.add(lineMessagePanel, strings[15]);

            lineMessage.showMessage(
                  strings[14],
                  strings[16],
                  getApplicationKey(),
                  ImageResources.getIcon(
                  ImageResources.EMPTY_LIST_ICON),
                  false,
                  null,
                  Color.BLACK,
                  Theme.MESSAGE_BACKGROUND_COLOR,
                  true);
         } else {

            //Set all components in place there
            this.remove(lineMessagePanel);

            //Add table header 
            this.add(tableHeader, strings[13]);
            //Add scroll pane
            this.add(resultsScroll, strings[15]);
            ((MPBResultModel) resultList.getModel(
                  )).setValues(phoneBook);

            resizeColumns();
         }

         resultList.requestFocus(
               true);
         revalidate();
         repaint();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   private void onColumnHeaderReleased(Point point) {

      try {
         //Get column for the release event
         int col = tableHeader.getColumnModel().getColumnIndexAtX(
               point.x);

         if (col >= tableHeader.getColumnModel().getColumnCount()) {
            return;
         }

         //Only the name column is sortable
         switch (col) {
            case 0:
               sortResults((short) 0);
               break;
            default:
               break;
         }
         return;
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   private void onColumnHeaderPressed(Point point) {

     
      try {

         //The column item for pressing event
         int col = tableHeader.getColumnModel(
               ).getColumnIndexAtX(
               point.x);

         if (col >= tableHeader.getColumnModel().getColumnCount()) {
            return;
         }

         for (int i = 0; i < tableHeader.getColumnModel(
               ).getColumnCount(); i++) {

            TableColumn column    = tableHeader.getColumnModel(
                  ).getColumn(i);

            if (i != col) {
               //Mark the item as not pressed
               ((MPBResultCaption) column.getHeaderRenderer(
                     )).setPressed(false);
            } else {
               //Mark the item as pressed
               ((MPBResultCaption) column.getHeaderRenderer(
                     )).setPressed(true);
            }
         }

         tableHeader.repaint();

      } catch (Exception ex) {
         
         ex.printStackTrace();

      }
   }

   private void onColumnHeaderMouseEvent(Point point) {

     
      try {

         //Column under the mouse
         int col = tableHeader.getColumnModel(
               ).getColumnIndexAtX(
               point.x);

         if (col >= tableHeader.getColumnModel(
               ).getColumnCount()) {
            return;
         }

         for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(
               ); i++) {

            TableColumn column = tableHeader.getColumnModel(
                  ).getColumn(i);

            if (i != col) {
               //Mark the item as not rolled over
               ((MPBResultCaption) column.getHeaderRenderer(
                     )).setRollover(false);
            } else {
               //Mark the item as rolled over
               ((MPBResultCaption) column.getHeaderRenderer(
                     )).setRollover(true);
            }
         }

         tableHeader.repaint();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   private void onColumnHeaderMouseExitEvent() {

     
      try {


         for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(
               ); i++) {

            TableColumn column = tableHeader.getColumnModel(
                  ).getColumn(i);

            //Mark the item as not rolled over
            ((MPBResultCaption) column.getHeaderRenderer(
                  )).setRollover(false);
         }

         tableHeader.repaint();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public void updateSortingPhoneList() {

      try {
      
         ((MPBResultModel) resultList.getModel(
               )).updateSortingPhoneList();

         int col = 0;//Default sorting column

         for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(
               ); i++) {

            TableColumn column = tableHeader.getColumnModel(
                  ).getColumn(i);
            
            if (column == null) {
               continue;
            }

            ((MPBResultCaption) column.getHeaderRenderer(
                  )).setPressed(false);


            //Check if this is column for selected
            if (i == col) {
               //Mark the item as selected
               ((MPBResultCaption) column.getHeaderRenderer(
                     )).setSelected(true);
            } else {
               //Mark the item as not selected
               ((MPBResultCaption) column.getHeaderRenderer(
                     )).setSelected(false);
            }

            if (col > 0) {
               //Check the border
               if (i == col - 1) {
                  //Set the border selection to column
                  ((MPBResultCaption) column.getHeaderRenderer(
                        )).setBorderSelected(true);
               }
            }
         }

         tableHeader.repaint();
         
         if (resultsScroll.getVerticalScrollBar().isVisible()) {
            //If scroll bar is visible there
            resultsScroll.repaint();
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   private void sortResults(short column) {

      try {

         int[] selectedIndices = resultList.getSelectedRows();
         boolean selectedAll = false;
         ArrayList values = null;
         //If there is selected items in the list
         if (selectedIndices != null &&
               selectedIndices.length > 0) {

            int listSize = resultList.getRowCount();

            if (listSize == selectedIndices.length) {

               selectedAll = true;
            } else {

               //Remember the selected values
               values = new ArrayList();
               for (int i = 0; i < selectedIndices.length; i++) {
                  //Get the item by index
                  values.add(((MPBResultModel) resultList.getModel(
                        )).getPhoneEntryInfoAt(selectedIndices[i]));
               }
            }
         }

         //Sort by the column
         ((MPBResultModel) resultList.getModel(
               )).sortResults(column);

         for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(
               ); i++) {

            TableColumn tableColumn = tableHeader.getColumnModel(
                  ).getColumn(i);
            
            if (tableColumn == null) {
               continue;
            }

            ((MPBResultCaption) tableColumn.getHeaderRenderer(
                  )).setPressed(false);


            //Check if this is column for selected
            if (i == column) {
               //Mark the item as selected
               ((MPBResultCaption) tableColumn.getHeaderRenderer(
                     )).setSelected(true);
            } else {
               //Mark the item as not selected
               ((MPBResultCaption) tableColumn.getHeaderRenderer(
                     )).setSelected(false);
            }

            if (column > 0) {
               //Check the border
               if (i == column - 1) {
                  //Set the border selection to column
                  ((MPBResultCaption) tableColumn.getHeaderRenderer(
                        )).setBorderSelected(true);
               }
            }
         }

         //Restore the previous selection
         if (selectedAll) {
            resultList.selectAll();
         } else {

            //Select the items saved
            if (values != null) {
               //Restore selection
               for (int i = 0; i < values.size(); i++) {
                  PhoneEntryInfo phoneEventInfo = (PhoneEntryInfo) values.get(
                        i);

                  //Get position for the item
                  int index = ((MPBResultModel) resultList.getModel(
                        )).getPhoneItemPosInList(
                        phoneEventInfo.mInfoId);
                  //Select the row index in the phone list
                  resultList.getSelectionModel().addSelectionInterval(
                        index,
                        index);
               }
            }
         }

         tableHeader.repaint();

         if (resultsScroll.getVerticalScrollBar().isVisible()) {
            //If scroll bar is visible there
            resultsScroll.repaint();
         }

         //Clear resources there
         if (values != null) {
            values.clear();
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   /**
    * Implementation of the AppConfig interface
    * Returns the application key where the component is placed in
    * */
   // ------------------------------------------------------------------ for the panel's listeners

   static void onResultListMoved(MPBResultPanel panel, MouseEvent e) { panel.onResultListMoved(e); }
   static void onColumnHeaderReleased(MPBResultPanel panel, Point point) { panel.onColumnHeaderReleased(point); }
   static void onColumnHeaderPressed(MPBResultPanel panel, Point point) { panel.onColumnHeaderPressed(point); }
   static void onColumnHeaderMouseExitEvent(MPBResultPanel panel) { panel.onColumnHeaderMouseExitEvent(); }
   static void headerMouseMoved(MPBResultPanel panel, Point point) { panel.onColumnHeaderMouseEvent(point); }
   static void paintBackground(MPBResultPanel panel, Graphics g, int width, int height) { panel.paintHeader(g, width, height); }
   static void handleClick(MPBResultPanel panel) { panel.onClearSelectionInList(); }
   void dispatchAction(ActionEvent e) { fireEditPhoneAction(e); }
   static void handleAction(MPBResultPanel panel, ActionEvent e) { panel.fireRemovePhoneAction(e); }
   static void dialHome(MPBResultPanel panel, ActionEvent e) { panel.fireDialToHomePhoneAction(e); }
   void onUseDetectInvites(ActionEvent e) { fireDialToMobilePhoneAction(e); }
   static void fireDialToOfficePhoneAction(MPBResultPanel panel, ActionEvent e) { panel.fireDialToOfficePhoneAction(e); }
   void resultActionPerformed(ActionEvent e) { fireNewPhoneAction(e); }

   public String getApplicationKey() {

      return strings[12];
   }
   /**
    * Called when the selection of the result list changes.
    * Updates the buttons state and the select-all state of the listener
    * */
   public void valueChanged(ListSelectionEvent e) {

      try {

         if (phonesSelectionListener == null) {

            return;
         }

         int[] selectedIndices = resultList.getSelectedRows();

         int numCt         = resultList.getRowCount();

         if (selectedIndices == null) {

         } else {
            //Selection changes
            
            if (selectedIndices.length == 0) {

            } else {
               
               if (selectedIndices.length == 1) {
                  //Get contact info
                  ((MPBResultModel) resultList.getModel(
                        )).getPhoneEntryInfoAt(selectedIndices[0]);

                  phonesSelectionListener.setButtonEnable(true, true, true);

               } else {
                  //Multiple selection
                  phonesSelectionListener.setButtonEnable(true, false, true);
               }
               
              
               if (numCt == selectedIndices.length) {

                  //Set all items in the list selected
                  phonesSelectionListener.setAllSelected(true);
               } else {

                  //Set all items in the list deselected
                  phonesSelectionListener.setAllSelected(false);
               }
               
              
               return;
            }
         }
         phonesSelectionListener.setButtonEnable(true, false, false);

          //Set all items in the list deselected
            phonesSelectionListener.setAllSelected(false);
        

         return;
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }
   /**
    * This method is used to create the popup menu
    * for the items of the result list
    * 
    * @return MessengerPopupMenu - the created menu,
    *          or null on failure
    **/
   private MessengerPopupMenu getPhoneMenu() {

      try {
         //Build menu
         MessengerPopupMenu menu        = new MPBResultPanelPhoneMenu(this);

         menu.setSelectable(false);

         int maxWidth               = 100;
         int mMenuHeight            = 0;

         itEdit = menu.add(strings[17], strings[24]);
         itEdit.setIcon(ImageLoader.getInstance(
               ).getTile69Icon());
         itEdit.addActionListener(new MPBResultActionListener(this));

         FontMetrics fontMetrics    = itEdit.getFontMetrics(
               itEdit.getFont());

         //Calculate the width of the item
         maxWidth = Math.max(
               maxWidth,
               fontMetrics.stringWidth(
               itEdit.getText()) +
               50);

         mMenuHeight += 24;

         itRemove = menu.add(strings[23], strings[18]);
         itRemove.setIcon(ImageLoader.getInstance(
               ).getTile70Icon());
         itRemove.addActionListener(new MPBResultPanelActionListener(this));

         //Calculate the width of the item
         maxWidth = Math.max(
               maxWidth,
               fontMetrics.stringWidth(
               itRemove.getText()) +
               56);

         mMenuHeight += 24;

         itNew = menu.add(strings[22], strings[21]);
         itNew.setIcon(ImageLoader.getInstance(
               ).getTile71Icon());
         itNew.addActionListener(new PanelResultAction(this));

         //Calculate the width of the item
         maxWidth = Math.max(
               maxWidth,
               fontMetrics.stringWidth(
               itNew.getText()) +
               56);

         mMenuHeight += 24;

         menu.addSeparator();

         mMenuHeight += 4;

         //Create the dial sub menu

         itDialTo = new MessengerMenu(strings[20], strings[19], getApplicationKey(),false
               );
         itDialTo.setIcon(ImageResources.getIcon(
               ImageResources.DIAL_ICON));
         //Add sub menu to menu
         menu.add(itDialTo);
         
         //Calculate the width of the item
         maxWidth = Math.max(
               maxWidth,
               fontMetrics.stringWidth(
               itDialTo.getText()) +
               56);

         mMenuHeight += 24;

         itHomePhone = new JMenuItem();
         itHomePhone.addActionListener(new ResultPanelActionListener(this));
         itHomePhone.setIcon(ImageLoader.getInstance(
               ).getTile66Icon());
         itHomePhone.setDisabledIcon(ImageLoader.getInstance(
               ).getTile66Icon());

         itDialTo.add(itHomePhone);
         

         itMobilePhone = new JMenuItem();
         itMobilePhone.addActionListener(new ResultPanelActionListener2(this));
         itMobilePhone.setIcon(ImageLoader.getInstance(
               ).getTile65Icon());
         itMobilePhone.setDisabledIcon(ImageLoader.getInstance(
               ).getTile65Icon());
        
         //Add items inner to the menu
         itDialTo.add(itMobilePhone);
         

         itOfficePhone = new JMenuItem();
         itOfficePhone.addActionListener(new ResultPanelListener(this));
         itOfficePhone.setIcon(ImageLoader.getInstance(
               ).getTile67Icon());
         itOfficePhone.setDisabledIcon(ImageLoader.getInstance(
               ).getTile67Icon());
         itDialTo.add(itOfficePhone);


         if (mMenuSize == null) {
            mMenuSize   = new Dimension(
                  maxWidth,
                  mMenuHeight);
         } else {
            //Reset values
            mMenuSize.setSize(
                  maxWidth,
                  mMenuHeight);
         }
         menu.setPreferredSize(
               mMenuSize);
         menu.setSize(
               mMenuSize);

         return menu;
      } catch (Exception ex) {
         ex.printStackTrace();
      }


      return null;
   }

   private void fireDialToOfficePhoneAction(ActionEvent e) {
      try {
         //Dial to office phone
        
         int[] selectedIndices = resultList.getSelectedRows();
         
          if (selectedIndices == null) {
            return;
         }

         if (selectedIndices.length > 1) {
            return;
         }
                  
         PhoneEntryInfo phoneEntry = ((MPBResultModel) resultList.getModel(
               )).getPhoneEntryInfoAt(selectedIndices[0]);

         if (phoneEntry == null) {
            return;
         }
         if (phonesSelectionListener == null) {
            return;
         }
         //Fires the calling procedure
         phonesSelectionListener.dialToOfficePhone(
               phoneEntry);
                  
      } catch (Exception ex) {
      
      }
   }

   private void fireDialToMobilePhoneAction(ActionEvent e) {
      try {
         //Dial to mobile phone

         int[] selectedIndices = resultList.getSelectedRows();

         if (selectedIndices == null) {
            return;
         }

         if (selectedIndices.length > 1) {
            return;
         }
         
         
            PhoneEntryInfo phoneEntry = ((MPBResultModel) resultList.getModel(
                  )).getPhoneEntryInfoAt(selectedIndices[0]);

            if (phoneEntry == null) {
               return;
            }
            if (phonesSelectionListener == null) {
               return;
            }
            //Fires the calling procedure
            phonesSelectionListener.dialToMobilePhone(
                  phoneEntry);
         
      } catch (Exception ex) {
      }
   }

   private void fireDialToHomePhoneAction(ActionEvent e) {
      //Dial to home phone number
      try {
         
         
         int[] selectedIndices = resultList.getSelectedRows();

         if (selectedIndices == null) {
            return;
         }

         if (selectedIndices.length > 1) {
            //Many items
            return;
         }
         
         PhoneEntryInfo phoneEntry = ((MPBResultModel) resultList.getModel(
               )).getPhoneEntryInfoAt(selectedIndices[0]);

         if (phoneEntry == null) {
            return;
         }
         if (phonesSelectionListener == null) {
            return;
         }
         //Fires the calling procedure
         phonesSelectionListener.dialToHomePhone(
               phoneEntry);
         
      } catch (Exception ex) {
      }
   }

   private void fireNewPhoneAction(ActionEvent e) {
      try {
         //New phone entry creation
         if (phonesSelectionListener == null) {
            return;
         }
         phonesSelectionListener.newPhoneEntry();
      } catch (Exception ex) {
      }
   }

   private void fireEditPhoneAction(ActionEvent e) {

      try {
         //Edit the selected phone entry
         int[] selectedIndices = resultList.getSelectedRows();

         if (selectedIndices == null) {
            return;
         }

         if (selectedIndices.length > 1) {
            return;
         }

         PhoneEntryInfo phoneEntry = ((MPBResultModel) resultList.getModel(
               )).getPhoneEntryInfoAt(selectedIndices[0]);

         if (phoneEntry == null) {
            return;
         }
         if (phonesSelectionListener == null) {
            return;
         }
         phonesSelectionListener.editPhoneEntry(
               phoneEntry);
      } catch (Exception ex) {
      }
   }

   private void fireRemovePhoneAction(ActionEvent e) {
      //remove command
      try {


         int[] selectedIndices = resultList.getSelectedRows();

         if (selectedIndices == null) {
            return;
         }

         MPBResultModel model = ((MPBResultModel) resultList.getModel(
               ));

         if (selectedIndices.length == 1) {

            PhoneEntryInfo phoneEntry = model.getPhoneEntryInfoAt(
                  selectedIndices[0]);

            if (phoneEntry != null) {
               if (phonesSelectionListener != null) {
                  phonesSelectionListener.removePhoneEntry(
                        phoneEntry);
               }
            } 
            return;
         }
         
         ArrayList removableItems = new  ArrayList();

         for (int i = 0; i < selectedIndices.length; i++) {

            removableItems.add(model.getPhoneEntryInfoAt(selectedIndices[i]));
         }
         
         if (phonesSelectionListener == null) {
            return;
         } 
         phonesSelectionListener.removePhoneEntries(removableItems
               );
      } catch (Exception ex) {
      }

   }

   private void updatePhoneMenu(PhoneEntryInfo phoneEntryInfo,
         String home, String mobile, String office) {
      try {

         int height                 = 0;
         int maxWidth               = 100;

         FontMetrics fontMetrics    = itHomePhone.getFontMetrics(
               itHomePhone.getFont());

         String label = LanguageManager.getInstance(
               ).translate(strings[4], getApplicationKey());

         //Check if the translated label is absent
         if (label == null) {
            label = strings[8];
         } else {
            if (label.trim().length() == 0) {
               label = strings[8];
            }
         }

         String labelCommon = LanguageManager.getInstance(
               ).translate(strings[6], getApplicationKey());

         //Check if the translated label is absent
         if (labelCommon == null) {
            labelCommon = strings[5];
         } else {
            if (labelCommon.trim().length() == 0) {
               labelCommon = strings[5];
            }
         }

         if (home == null) {
            label += strings[10] + labelCommon;

            itHomePhone.setEnabled(false);
         } else {
            //There is normal phone
            if (home.trim().length() == 0) {

               label += strings[10] + labelCommon;
               itHomePhone.setEnabled(
                     false);
            } else {
               //The text shall be shown for the item
               label += strings[10] +
                     phoneEntryInfo.mHomeRegionCode + " " +
                     home;

               itHomePhone.setEnabled(
                     true);
            }
         }
         itHomePhone.setText(label);

         //Compute from textual representation
         maxWidth = Math.max(
               maxWidth,
               fontMetrics.stringWidth(
               label) +
               56);

         height += 24;

         label   = LanguageManager.getInstance(
               ).translate(strings[2], getApplicationKey());

         //Check if the translated label is absent
         if (label == null) {
            label = strings[3];
         } else {
            if (label.trim().length() == 0) {
               label = strings[3];
            }
         }

         if (mobile == null) {
            label += strings[10] + labelCommon;
            itMobilePhone.setEnabled(
                  false);
         } else {
            //The text shall be shown for the item
            label += strings[10] + phoneEntryInfo.mMobileRegionCode + " " +
                  mobile;
            itMobilePhone.setEnabled(
                  true);
         }
         itMobilePhone.setText(label);

         //Compute from textual representation
         maxWidth = Math.max(
               maxWidth,
               fontMetrics.stringWidth(
               label) +
               56);

         height += 24;

         label   = LanguageManager.getInstance(
               ).translate(strings[7], getApplicationKey());

         //Check if the translated label is absent
         if (label == null) {
            label = strings[9];
         } else {
            if (label.trim().length() == 0) {
               label = strings[9];
            }
         }

         if (office == null) {
            label += strings[10] + labelCommon;
            itOfficePhone.setEnabled(
                  false);
         } else {
            //Normal text there
            label += strings[10] + phoneEntryInfo.mOfficeRegionCode + " " +
                  office;
            itOfficePhone.setEnabled(
                  true);
         }
         itOfficePhone.setText(label);
         //Compute from textual representation
         maxWidth = Math.max(
               maxWidth,
               fontMetrics.stringWidth(
               label) +
               56);

         height += 24;

         if (mSubMenuSize == null) {
            mSubMenuSize   = new Dimension(
                  maxWidth,
                  height);
         } else {
            //Reset values
            mSubMenuSize.setSize(
                  maxWidth,
                  height);
         }
         
         if (itDialTo.getPopupMenu() != null) {
            itDialTo.getPopupMenu().setPreferredSize(
                  mSubMenuSize);
            itDialTo.getPopupMenu().setSize(
                  mSubMenuSize);
         }

         //Set whole menu enabled
         itDialTo.setEnabled(true
               );
         itEdit.setEnabled(
               true);
         itRemove.setEnabled(
               true);
         itNew.setEnabled(true
               );
      } catch (Exception ex) {
      }
   }

   private void updatePhoneMenu() {
      //Menu state for multiple selection
      try {
         itDialTo.setEnabled(
               false);
         itEdit.setEnabled(
               false);
         itRemove.setEnabled(
               true);
         itNew.setEnabled(true
               );
      } catch (Exception ex) {
      }
   }

   @Override
   protected void finalize() throws Throwable {

      try {

         close();

      } finally {
         super.finalize();
      }
   }

   protected void close() {
      
      try {

         removeAll();
         
         //Close the fields inside
         backgroundCaption               = null;
         scrollColor = null;
         resultList = null;
         tableHeader = null;
         resultsScroll = null;      
         lineMessage = null;
         lineMessagePanel = null;
         captionTitle = null; 
         curKey = null;
         mMPBContent = null;
         phonesSelectionListener = null;
         itHomePhone = null;
         itMobilePhone = null;
         itOfficePhone = null;
         itEdit = null;
         itRemove = null;
         itNew = null;
         mPhoneMenu = null;
         mMenuSize = null;
         mSubMenuSize = null;
         itDialTo = null;
         
      } catch (Exception ex) {         
      }
   }

   /** The result list's mouse (ResultListMouseListener). */
   static void resultListPressed(MPBResultPanel panel, MouseEvent e) {
      panel.onResultListPressed(e);
   }

   static void resultListClicked(MPBResultPanel panel, MouseEvent e) {
      panel.onResultListClicked(e);
   }
}
