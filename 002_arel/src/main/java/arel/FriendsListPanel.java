/*
 * Builds one of three contact-list panels, chosen by the constructor's list type: a friends list
 * with a find field and paging bar, an import result list, or a search result view with a sortable
 * header and a no-results pane. Each layout is built around a JTable whose ImportContactsModel
 * holds the rows, their flags and the search, sort and paging state. showResults merges incoming
 * accounts, contacts and batch users into that model without duplicates, then updates the
 * captions, column widths and the checked-contact listener. Separate mouse, key and focus listener
 * classes reach the private handlers through the static bridges at the end; those handlers track
 * hover state, toggle checkboxes, open a view card, and drive searching, sorting and paging. close
 * releases the held components, and closeAllThreads stops the model's image loader.
 */
package arel;

import arel.registry.Registry;
import arel.ui.ContentViewLayout;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerLabel;
import arel.ui.MessengerScrollBarUI;
import arel.ui.MessengerTextArea;
import arel.ui.MessengerTextField;
import arel.ui.SeeUMainFrame;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The instance is handed to its own model through setICModelListener, so the model keeps a
 * reference back to this panel.
 */
public class FriendsListPanel extends JPanel implements SearchResultListener
{
  // --------------------------------------------------------------------------------------
  private static final Color  mOverBackground     = Theme.OVER_BACKGROUND;
  private static final Color  mDisableBackground  = Theme.PANEL_BACKGROUND;
  private static final Color  mBackground         = Theme.LIST_BACKGROUND;

  /**
   * Card-style layout used by mResultsContent in the search layout (type 2); showResults switches
   * the pane shown through it.
   */
  private ContentViewLayout   viewPanes           = new ContentViewLayout();
  
//--------------------------------------------------------------------------------------
  private int                 COLUMN_WIDTH        = 160;
  /**
   * Minimum and preferred widths applied by resizeColumns for list types 0 and 1: column 0 gets
   * CHECK_COLUMN_WIDTH (100) and every other column gets COLUMN_WIDTH (160).
   */
  private int                 CHECK_COLUMN_WIDTH  = 100;
  /**
   * Row height in pixels, overwritten by each make method (22 for types 0 and 1, 32 for type 2).
   * The mouse handlers subtract rowHeight * row from y to get a cell-local point, so this value
   * must match the table's row height.
   */
  private int                 rowHeight           = 20;
  /**
   * Height of the caption strip that paintCaption draws across the top of the table in the result
   * and search layouts; it also places the border line at captionHeight - 2.
   */
  private int                 captionHeight       = 24;

  private JScrollPane         resultsScroll       = null;
  private JTable              resultList          = null;
  private JTableHeader        tableHeader         = null;
  /**
   * Reused by resize to size the scroll pane; close sets it to null.
   */
  private Dimension           listSize            = new Dimension();
  /**
   * Told, through hasCheckedContact(), whether any row is checked after results arrive or a
   * checkbox or bulk selection changes. It may stay null, so every call site checks it first.
   */
  private CheckContactListener checkContactListener = null;
  
//--------------------------------------------------------------------------------------
  private MessengerTextField    txtFindFriend     = null;
  /**
   * True from the first non-empty text typed in the find field until the text is cleared;
   * onFoundContactTextBoxTyped uses it to choose between starting, updating and finishing a model
   * search.
   */
  private boolean               isSearchStarted   = false;
  /**
   * Starts true and is set back to true by searchEnded; the listener classes read and write it
   * through isFirstFindText and setFirstFindText.
   */
  private boolean               isFirstFindText   = true;

  private MessengerLabel        lblSearchResultsCaption = null;
  private MessengerLabel        lblBack           = null;
  private MessengerLabel        lblNext           = null;
  private MessengerLabel        lblResults        = null;
  private MessengerTextArea     lblNoFoundedMessage = null;
  private JLabel                mNoFoundImage     = null;
  private JLabel                lblYourFriendsCaption = null;
  private JLabel                lblSearchViewController = null;
  
//--------------------------------------------------------------------------------------
  private int                 lastOverIndex         = -1;
  /**
   * Hover tracking for onMouseMoved and onMouseExited: lastOverIndex is the row last hovered,
   * lastOverCheckBoxIndex is the row whose checkbox is hovered, and -1 in either means none.
   */
  private int                 lastOverCheckBoxIndex = -1;
  /**
   * Layout selector set once by the constructor: 0 friends list, 1 result list, 2 search results.
   * resizeColumns, showResults and onMouseReleased branch on it.
   */
  private short               mListType             = 0;
  private Hashtable           mEmailServerImages    = null;
  /**
   * Created on the first view-card click and reused for later clicks; close drops it.
   */
  private ViewCard            viewCard              = null;

//--------------------------------------------------------------------------------------
  private static ImageIcon    mNoUserImage          = null;

//--------------------------------------------------------------------------------------
  private Color               resultCaptionColor    = Theme.PANEL_BACKGROUND;
  
//--------------------------------------------------------------------------------------
  private JPanel              mResultsContent       = null;
  /**
   * Image drawn behind the search caption label in the search layout; when it is null, only the
   * label itself is painted.
   */
  private Image               mSearchCaptionImage   = null;
  // ---------------------------------------------------------------------------------------------------
  private static final String[] lookupStrings = 
  {
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern(),
      "".intern()
  };
  
  // --------------------------------------------------------------------------------------
  public FriendsListPanel( short listType )
  {
    // Only list types 0, 1 and 2 build a layout. Any other value leaves resultList and the
    // components null, so the public methods that read the model fall into their catch blocks and
    // return their defaults. An exception while building is printed and leaves a partly built
    // panel.
    super();
    try
    {
      // Stored before building, because resizeColumns, called at the end of each make method,
      // branches on mListType.
      this.mListType = listType;

      switch( listType )
      {
      case 0:
        makeFriendsResultPanel();
        break;

      case 1:
        makeResultPanel();
        break;
        
      case 2:
        makeSearchResultPanel();
        break;

      default:
        break;
      }
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  // --------------------------------------------------------------------------------------
  public void setCheckContactListener( CheckContactListener listener )
  {
    // Replaces any earlier listener; passing null stops the notifications.
    checkContactListener = listener;
  }
  
  // --------------------------------------------------------------------------------------
  public String getApplicationKey()
  {
    // Application key passed with every localized text key in this class (find field, links,
    // captions, no-results message) and used in the caption translation in showResults.
    return lookupStrings[4];
  }

  // --------------------------------------------------------------------------------------
  public ArrayList getSelectedItems()
  {
    try
    {
      // Returns the model's list of selected email request items, or null when the model cannot be
      // read, for example when no layout was built.
      return ((ImportContactsModel)resultList.getModel()).getSelectedEmailRequestItems();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
    
    return null;
  }
  
  // --------------------------------------------------------------------------------------
  public int getResultsCount()
  {
    try
    {
      // Any failure, such as a missing table, is swallowed and reported as zero results.
      return ((ImportContactsModel)resultList.getModel()).getCountAllResults();
    }
    catch( Exception ex )
    {
    }
    
    return 0;
  }
  
  // --------------------------------------------------------------------------------------
  public boolean isExistUsers()
  {
    try
    {
      // Same silent fallback: false when the model cannot be read.
      return ((ImportContactsModel)resultList.getModel()).isExistUsers();
    }
    catch( Exception ex )
    {
    }
    
    return false;
  }
  
  // --------------------------------------------------------------------------------------
  public void showResults( ArrayList results, InviteContactsBatch googleAllContactsBatch )
  {
    try
    {
      // The model is the only store of rows. Every branch below asks it whether a matching row
      // already exists before adding one, so repeated calls with overlapping input skip rows the
      // model already reports as present.
      ImportContactsModel model = (ImportContactsModel)resultList.getModel();
      // flag records whether any row was added; only then are the search reset and the view
      // refreshed.
      boolean flag = false;
      boolean isSpecificAccount = !model.isExistUsers();
      
      // b becomes true when the results contain ImportContactsItem objects, which later triggers
      // updateImportContactsItem.
      boolean b = false;
      boolean isAllAccountsType = false;
      ArrayList allContactsUsers = null;
      // Null results skip the merge loop, but the second batch, the captions and the listener
      // update still run.
      if( results != null )
      {
         for( int i = 0; i < results.size(); i++ )
         {
           Object itemObject = results.get( i );
           if( itemObject instanceof EmailAccount )
           {
             EmailAccount emailItem = (EmailAccount)itemObject;
             InviteContactsBatch contactBatch = emailItem.getGroup();
             if( contactBatch != null )
             {
               ArrayList allContacts = contactBatch.getContacts();
               ArrayList users = contactBatch.getUsers();
               if( allContacts != null )
               {
                 ContactRegistry r = ContactRegistry.getInstance();
                 for( int j = 0; j < allContacts.size(); j++ )
                 {
                   Contact contact = (Contact)allContacts.get( j );
    
                   // Contacts are deduplicated by user id.
                   boolean isExist = model.isExistUser( contact.getUserId() );
                   if( !isExist )
                   {
                     ImportContactsItem item = new ImportContactsItem( contact, emailItem.getAccountType() );
                     // A contact already listed in the ContactRegistry is shown disabled so it
                     // cannot be picked again; every new row starts unchecked in either case.
                     if( r.isListedContact( contact.getUserId() ) )
                     {
                       item.checked = false;
                       item.enabled = false;
                     }
                     else
                     {
                       item.checked = false;
                       item.enabled = true;
                     }
                     model.add( item );
                     // The model subscribes to each newly added contact, so later changes to that
                     // contact reach the model.
                     contact.addContactListener( model );
                     flag = true;
                   }
                 }
               }
               
               if( users != null )
               {
                 SeeUMainFrame frame = SeeUApplication.getMainFrame();
                 for( int j = 0; j < users.size(); j++ )
                 {
                   InviteContactsGroupUser user = (InviteContactsGroupUser)users.get( j ); 
                   // For account type -1, the registry's contacts for the account's username take
                   // precedence. If the registry has none, the batch user is added as an email
                   // row; otherwise those registry contacts are added, all disabled.
                   if( emailItem.getAccountType() == -1 )
                   {
                     // --- Append Contact Item
                     ArrayList selectedContacts = ContactRegistry.getInstance().getAccountContacts( emailItem.getUsername() );
                     if( selectedContacts == null )
                     {
                       // Email rows are deduplicated by email and account type; a user already in
                       // the main frame's roster is added disabled.
                       if( !model.isExistEmailItem( user.email(), emailItem.getAccountType() ) )
                       {
                         ImportContactsItem item = new ImportContactsItem( user, emailItem.getAccountType() );
                         if( frame.isEmailContactInRoster( user ) )
                         {
                           item.enabled = false;
                           item.checked = false;
                         }
                         else
                           item.checked = false;
                         
                         model.add( item );
                         flag = true;
                       }
                       
                       if( allContactsUsers == null )
                         allContactsUsers = new ArrayList();
                     }
                     else
                     {
                       // Registry contacts found for the account are added unchecked and disabled,
                       // deduplicated by user id.
                       for( int k = 0; k < selectedContacts.size(); k++ )
                       {
                         Contact contact = (Contact)selectedContacts.get( k );
                         boolean isExist = model.isExistUser( contact.getUserId() );
                         if( !isExist )
                         {
                           ImportContactsItem item = new ImportContactsItem( contact, emailItem.getAccountType() );
                           
                           item.checked = false;
                           item.enabled = false;
                           
                           model.add( item );
                           flag = true;
                         }
                       }
                     }
                     
                     if( !isAllAccountsType )
                       isAllAccountsType = true;
                   }
                   else
                   {
                     // For other account types, each batch user is added by email and account
                     // type, and is disabled when already in the roster.
                     boolean isExist = model.isExistEmailContact( user.email(), emailItem.getAccountType() );
                     if( !isExist )
                     {
                       ImportContactsItem item = new ImportContactsItem( user, emailItem.getAccountType() );
                       if( frame.isEmailContactInRoster( user ) )
                       {
                         item.enabled = false;
                         item.checked = false;
                       }
                       else
                         item.checked = false;
                       
                       model.add( item );
                       flag = true;
                     }
                   }
                 }
               }
             }
             else if( emailItem.getAccountType() == -1 )
             {
               // Account type -1 without a batch: when the registry holds no contacts for the
               // account, the account's username is used as both the name and the email of a
               // single user row.
               ArrayList selectedContacts = ContactRegistry.getInstance().getAccountContacts( emailItem.getUsername() );
               if( selectedContacts == null )
               {
                 // Both the email-item check and the email-contact check must find nothing before
                 // this row is added.
                 if( !model.isExistEmailItem( emailItem.getUsername(), emailItem.getAccountType() ) )
                 {
                   InviteContactsGroupUser user = new InviteContactsGroupUser( emailItem.getUsername(), 
                                                                               emailItem.getUsername() );
                   SeeUMainFrame frame = SeeUApplication.getMainFrame();
                   if( !model.isExistEmailContact( user.email(), emailItem.getAccountType() ) )
                   {
                     ImportContactsItem item = new ImportContactsItem( user, emailItem.getAccountType() );
                     if( frame.isEmailContactInRoster( user ) )
                     {
                       item.enabled = false;
                       item.checked = false;
                     }
                     else
                       item.checked = false;
                     
                     model.add( item );
                     flag = true;
                   }
                 }
               }
               else
               {
                 for( int k = 0; k < selectedContacts.size(); k++ )
                 {
                   Contact contact = (Contact)selectedContacts.get( k );
                   boolean isExist = model.isExistUser( contact.getUserId() );
                   if( !isExist )
                   {
                     ImportContactsItem item = new ImportContactsItem( contact, emailItem.getAccountType() );
                     
                     item.checked = false;
                     item.enabled = false;
                     
                     model.add( item );
                     flag = true;
                   }
                 }
               }
               
               if( !isAllAccountsType )
                 isAllAccountsType = true;
             }
           }
           else if( itemObject instanceof ImportContactsItem )
           {
             // A ready-made item is added unless the model already contains a matching one.
             ImportContactsItem item = (ImportContactsItem)itemObject;
             boolean isExist = model.isExistImportContactsItem( item );
             if( !isExist )
             {
               model.add( item );
               flag = true;
             }
  
             if( !b )
               b = true;
           }
         }
      }
      
      ArrayList batchUsers = null;
      // Users of the second batch argument are merged as account type -1 email rows, with the same
      // roster check and deduplication; their list is also passed to updateImportContactsItem
      // below.
      if( googleAllContactsBatch != null )
      {
        SeeUMainFrame frame = SeeUApplication.getMainFrame();
        batchUsers = googleAllContactsBatch.getUsers();
        if( batchUsers != null )
        {
          for( int j = 0; j < batchUsers.size(); j++ )
          {
            InviteContactsGroupUser user = (InviteContactsGroupUser)batchUsers.get( j ); 
            boolean isExist = model.isExistEmailContact( user.email(), (byte)-1 );
            if( !isExist )
            {
              ImportContactsItem item = new ImportContactsItem( user, (byte)-1 );
              if( frame.isEmailContactInRoster( user ) )
              {
                item.enabled = false;
                item.checked = false;
              }
              else
                item.checked = false;
              
              model.add( item );
              flag = true;
            }
          }
        }
      }
      
      // Runs whenever at least one ImportContactsItem was seen, even if none of them was new.
      if( b )
        model.updateImportContactsItem( results, batchUsers );
      
      // searchEnded finishes any model search and restores the find field's starting text before
      // the refreshed rows are shown.
      if( flag ) 
      {
        searchEnded();
        model.refreshView();
      }
      
      // The count read after the merge decides which pane or caption text is shown.
      int totalCountFoundedResults = model.getTotalCountFoundedResults();
      
      // List type 2 switches panes in mResultsContent. With zero results it also resizes and
      // returns early, skipping column sizing, the scroll reset and the listener update.
      if( mListType == 2 )
      {
        if( totalCountFoundedResults == 0 )
        {
          viewPanes.show( mResultsContent, "" );
          resize();
          return;
        }
        
        viewPanes.show( mResultsContent, "" );
      }
      
      if( mListType == 0 )
      {
        if( totalCountFoundedResults != 0 )
        {
          // The caption text is translated; it falls back to entry 6 when the translation is null
          // or blank, and then entry 5 is replaced with the count as decimal text.
          String result = LanguageManager.getInstance().translate( lookupStrings[7], getApplicationKey() );
          if( result == null || result.trim().length() == 0 )
            result = lookupStrings[6];
          
          result = result.replace( lookupStrings[5], "" + totalCountFoundedResults );
          lblYourFriendsCaption.setText( result );
        }
        else
          lblYourFriendsCaption.setText( "" );
        
      }
        
      // Columns are resized for the new content, and the list is scrolled back to the top so the
      // results start at their first row.
      resizeColumns();
      if( resultsScroll != null )
      {
        if( resultsScroll.getVerticalScrollBar() != null )
          resultsScroll.getVerticalScrollBar().setValue( 0 );
      }
      
      if( checkContactListener == null )
        return;
        
      // The listener learns whether any row is checked after the merge; all new rows start
      // unchecked.
      checkContactListener.updateCheckedContact( hasCheckedContact() );
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  //--------------------------------------------------------------------------------------
  private void makeResultPanel()
  {
    try
    {
      // Layout for list type 1: the table in a scroll pane, the find field under a second
      // constraint, no visible header, and a caption strip painted over the table.
      this.setLayout( new BorderLayout( 4, 5 ) );
      rowHeight = 22;
      setOpaque(false);
      setBackground(Color.BLACK);
      setBorder( BorderFactory.createEmptyBorder( 5, 4, 4, 4 ) );
      addComponentListener( new FriendsListPanelAdapter( this ) );

      // The model's second list-type argument is 1 for list type 0 and 2 for any other type; here
      // mListType is 1, so the model gets 2.
      short flListType = mListType;
      if( mListType == 0 )
        flListType = 1;
      else 
        flListType = 2;
        
      ImportContactsModel model = new ImportContactsModel( null, mListType, flListType );
      model.setICModelListener( this );
      // Anonymous JTable: its header accepts every point but maps none to a column, its cells are
      // never editable, and paint draws the caption strip after the normal painting.
      resultList = new JTable( model )
      {
        protected JTableHeader createDefaultTableHeader()
        {
          return new JTableHeader( columnModel )
          {
            @Override
            public boolean contains( int x, int y )
            {
              // Claiming every point makes hit tests on the header always land on it.
              return true;
            }
            
            public int columnAtPoint(Point point)
            {
              // Reporting no column under any point keeps the standard header handling from acting
              // on a column; the search layout's own header handlers find the column with
              // getColumnIndexAtX instead.
              return -1;
            }
          };
        }
        
        public boolean isCellEditable( int row, int column )
        {
          return false;
        }
        
        public void paint(Graphics graphics) 
        {
          super.paint( graphics );
          // Painted after super.paint, so the strip covers the top captionHeight pixels of the
          // rows.
          paintCaption( graphics, getWidth(), captionHeight );
        }
      };
      
      resultList.getSelectionModel();
      resultList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
      resultList.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
      // Two pixels of vertical spacing between rows, with no grid lines and single-row selection.
      resultList.setIntercellSpacing( new Dimension( 0, 2 ) );
      resultList.setShowGrid( false );
      resultList.setRowSelectionAllowed( true );
      resultList.setDragEnabled( true );
      resultList.setRowHeight( rowHeight );
      resultList.setOpaque( false );
      resultList.setBorder( null );
      // The mouse and motion listener classes receive this panel so they can reach its handlers
      // through the static bridges.
      resultList.addMouseListener( new FriendsListMouseListener7( this ) );
      resultList.addMouseMotionListener( new FriendsListMouseListener( this ) );
      // With the header removed, the scroll pane shows no column header for this layout.
      resultList.setTableHeader( null );
      
      resultsScroll = new JScrollPane( resultList );
      resultsScroll.getVerticalScrollBar().setUI( new MessengerScrollBarUI( 10 ) );
      resultsScroll.getVerticalScrollBar().setBackground( Theme.SCROLLBAR_BACKGROUND );
      resultsScroll.getVerticalScrollBar().setBorder( BorderFactory.createMatteBorder( 0, 1, 1, 1, Theme.PANEL_BACKGROUND ) );
      resultsScroll.getHorizontalScrollBar().setUI(  new MessengerScrollBarUI( 10 ) );
      resultsScroll.getHorizontalScrollBar().setBackground(  Theme.SCROLLBAR_BACKGROUND );

      resultsScroll.setBackground( resultCaptionColor );
      resultsScroll.getViewport().setBackground( Theme.PANEL_BACKGROUND );
      
      resultsScroll.setBorder( BorderFactory.createCompoundBorder( 
          BorderFactory.createLineBorder( Theme.BORDER_COLOR ), 
          BorderFactory.createLineBorder( Theme.PANEL_BACKGROUND ) ) );
      
      resultsScroll.setViewportBorder( null );
      // Layout constraints come from fixed lookupStrings entries, so the entry index decides where
      // each component goes.
      this.add( resultsScroll, lookupStrings[3] );
      
      // The find field takes a text entry, a text key and the application key; searchEnded
      // restores the same values.
      txtFindFriend = new MessengerTextField( lookupStrings[1], lookupStrings[0], getApplicationKey() );
      txtFindFriend.setBorder( Theme.TEXT_FIELD_BORDER );
      txtFindFriend.setBackground( Theme.TEXT_FIELD_BACKGROUND );
      txtFindFriend.setForeground( Theme.TEXT_FOREGROUND );
      txtFindFriend.setFont( Theme.DEFAULT_FONT );
      txtFindFriend.setPreferredSize( new Dimension( 340, 24 ) );
      txtFindFriend.addKeyListener( new FriendsListKeyHandler( this ) );
      txtFindFriend.addFocusListener( new FriendsListFocusListener2( this ) );
      
      this.add( txtFindFriend, lookupStrings[2] );

      // Applies the fixed type 0/1 column widths to the new table.
      resizeColumns();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }

  //--------------------------------------------------------------------------------------
  private void makeFriendsResultPanel()
  {
    try
    {
      // Layout for list type 0: a caption label on top, then a content panel holding the find
      // field, the scrolled table and a hidden paging bar with Back and Next links on either side
      // of a results label.
      this.setLayout( new BorderLayout() );
      rowHeight = 22;
      setOpaque(false);
      setBackground(Color.BLACK);
      setBorder( BorderFactory.createCompoundBorder( Theme.SORT_BORDER, 
          BorderFactory.createLineBorder( Theme.BORDER_COLOR ) ) );
      addComponentListener( new FriendsListResizeAdapter(this ) );

      // mListType is 0 here, so the model receives 1 as its second list type.
      short flListType = mListType;
      if( mListType == 0 )
        flListType = 1;
      else 
        flListType = 2;
      
      // showResults replaces this caption text with the translated count, or empties it when there
      // are no results.
      lblYourFriendsCaption = new JLabel( lookupStrings[16] );
      lblYourFriendsCaption.setOpaque( true );
      lblYourFriendsCaption.setBackground( Theme.PANEL_BACKGROUND );
      lblYourFriendsCaption.setPreferredSize( new Dimension( 100, 22 ) );
      lblYourFriendsCaption.setForeground( Theme.TEXT_FOREGROUND );
      lblYourFriendsCaption.setFont( Theme.DEFAULT_FONT );
      lblYourFriendsCaption.setBorder( BorderFactory.createCompoundBorder( 
          BorderFactory.createMatteBorder( 0, 0, 1, 0, Theme.BORDER_COLOR ),
          BorderFactory.createEmptyBorder( 2, 4, 2, 4 ) ) );
      this.add( lblYourFriendsCaption, lookupStrings[2] );
      
      ImportContactsModel model = new ImportContactsModel( null, mListType, flListType );
      model.setICModelListener( this );
      // Same header and editing rules as the other layouts, but this table paints no caption
      // strip.
      resultList = new JTable( model )
      {
        protected JTableHeader createDefaultTableHeader()
        {
          return new JTableHeader( columnModel )
          {
            @Override
            public boolean contains( int x, int y )
            {
              return true;
            }
            
            public int columnAtPoint(Point point)
            {
              return -1;
            }
          };
        }
        
        public boolean isCellEditable( int row, int column )
        {
          return false;
        }
      };
      
      resultList.getSelectionModel();
      resultList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
      resultList.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
      resultList.setIntercellSpacing( new Dimension( 0, 2 ) );
      resultList.setShowGrid( false );
      resultList.setRowSelectionAllowed( true );
      resultList.setDragEnabled( true );
      resultList.setRowHeight( rowHeight );
      resultList.setOpaque( false );
      resultList.setBorder( null );
      resultList.addMouseListener( new FriendsListMouseListener5( this ) );
      resultList.addMouseMotionListener( new FriendsListPanelMouseMotionAdapter( this ) );
      resultList.setTableHeader( null );
      
      JPanel friendListContent = new JPanel();
      friendListContent.setLayout( new BorderLayout() );
      friendListContent.setOpaque( false );
      this.add( friendListContent, lookupStrings[3] );

      resultsScroll = new JScrollPane( resultList );
      resultsScroll.getVerticalScrollBar().setUI( new MessengerScrollBarUI( 10 ) );
      resultsScroll.getVerticalScrollBar().setBackground( Theme.SCROLLBAR_BACKGROUND );
      resultsScroll.getVerticalScrollBar().setBorder( BorderFactory.createMatteBorder( 0, 1, 1, 1, Theme.PANEL_BACKGROUND ) );
      resultsScroll.getHorizontalScrollBar().setUI(  new MessengerScrollBarUI( 10 ) );
      resultsScroll.getHorizontalScrollBar().setBackground(  Theme.SCROLLBAR_BACKGROUND );
      
      resultsScroll.setBackground( resultCaptionColor );
      resultsScroll.getViewport().setBackground( Theme.PANEL_BACKGROUND );
      resultsScroll.setBorder( BorderFactory.createCompoundBorder( 
                                   BorderFactory.createMatteBorder( 1, 0, 0, 0, Theme.BORDER_COLOR ), 
                                   BorderFactory.createLineBorder( Theme.PANEL_BACKGROUND ) ) );
      resultsScroll.setViewportBorder( null );
      friendListContent.add( resultsScroll, lookupStrings[3] );
 
      // The paging bar starts hidden; setSearchControllerVisible shows it, and onInitView hides it
      // again.
      lblSearchViewController = new JLabel();
      lblSearchViewController.setLayout( new BorderLayout() );
      lblSearchViewController.setOpaque( true );
      lblSearchViewController.setBackground( Color.DARK_GRAY );
      lblSearchViewController.setPreferredSize( new Dimension( 400, 20 ) );
      lblSearchViewController.setBorder( BorderFactory.createEmptyBorder( 0, 1, 0, 1 ) );
      friendListContent.add( lblSearchViewController, lookupStrings[12] );
      lblSearchViewController.setVisible( false );

      // The Back link sits at one edge of the paging bar and Next at the other, with lblResults
      // between them.
      lblBack = new LeftUnderlineLabel( this, lookupStrings[9], lookupStrings[14], getApplicationKey() );
      
      lblBack.setForeground( Theme.LINK_FOREGROUND );
      lblBack.setFont( Theme.DEFAULT_FONT );
      lblBack.setHorizontalAlignment( JLabel.LEFT );
      lblSearchViewController.add( lblBack, lookupStrings[13] );
      lblBack.addMouseListener( new FriendsBackLinkMouseListener( this ) );
      
      lblNext = new RightUnderlineLabel( this, lookupStrings[15], lookupStrings[10], getApplicationKey() );
      
      lblNext.setForeground( Theme.LINK_FOREGROUND );
      lblNext.setFont( Theme.DEFAULT_FONT );
      lblNext.setHorizontalAlignment( JLabel.RIGHT );
      lblSearchViewController.add( lblNext, lookupStrings[11] );
      lblNext.addMouseListener( new FriendsNextLinkMouseListener( this ) );
      
      // Both links get the width of the wider text plus 8 pixels, so the centered results label
      // stays centered. For example, text widths of 40 and 52 give both links 60 pixels; a null
      // text counts as zero width.
      FontMetrics linkFM = lblNext.getFontMetrics( lblNext.getFont() );
      int linkW = 0;
      int linkW1 = 0;
      if( lblNext.getText() != null )
        linkW = linkFM.stringWidth( lblNext.getText() ) + 8;
      if( lblBack.getText() != null )
        linkW1 = linkFM.stringWidth( lblBack.getText() ) + 8;

      int l = Math.max( linkW, linkW1 );
      Dimension d = new Dimension( l, 20 );
      lblBack.setPreferredSize( d );
      lblNext.setPreferredSize( d );

      // The results label starts hidden in this layout; showIntervalResults sets its text.
      lblResults = new MessengerLabel( lookupStrings[8] );
      lblResults.setForeground( Theme.LINK_FOREGROUND );
      lblResults.setFont( Theme.DEFAULT_FONT );
      lblResults.setHorizontalAlignment( JLabel.CENTER );
      lblSearchViewController.add( lblResults, lookupStrings[3] );
      lblResults.setVisible( false );

      txtFindFriend = new MessengerTextField( lookupStrings[1], lookupStrings[0], getApplicationKey() );
      txtFindFriend.setBorder( BorderFactory.createCompoundBorder( 
          BorderFactory.createMatteBorder( 2, 1, 2, 1, Theme.PANEL_BACKGROUND ),
          Theme.TEXT_FIELD_BORDER ) );
      
      txtFindFriend.setBackground( Theme.TEXT_FIELD_BACKGROUND );
      txtFindFriend.setForeground( Theme.TEXT_FOREGROUND );
      txtFindFriend.setFont( Theme.DEFAULT_FONT );
      txtFindFriend.setPreferredSize( new Dimension( 340, 24 ) );
      txtFindFriend.addKeyListener( new FriendsFindFieldKeyListener( this ) );
      txtFindFriend.addFocusListener( new FriendsSearchFocusListener( this ) );
      friendListContent.add( txtFindFriend, lookupStrings[2] );
      
      resizeColumns();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }

  //--------------------------------------------------------------------------------------
  private void makeSearchResultPanel()
  {
    try
    {
      // Layout for list type 2: a caption panel with an image caption and the find field on top, a
      // card area that switches between a no-results pane and a results pane with a sortable
      // header, and a paging bar at the bottom.
      this.setLayout( new BorderLayout() );
      // Taller rows than the other layouts; the mouse handlers rely on this value matching the
      // table's row height.
      rowHeight = 32;
      setOpaque(false);
      setBackground( Color.BLACK );
      setBorder( BorderFactory.createCompoundBorder( 
                    BorderFactory.createEmptyBorder( 5, 4, 4, 4 ), 
                    BorderFactory.createCompoundBorder( 
                        BorderFactory.createLineBorder( Theme.BORDER_COLOR ), 
                        BorderFactory.createMatteBorder( 2, 2, 2, 2, Theme.PANEL_BACKGROUND ) ) ) );
      
      addComponentListener( new FriendsListResizeAdapter( this ) );

      JPanel captionPanel = new JPanel();
      captionPanel.setLayout( new BorderLayout( 0, 2 ) );
      captionPanel.setOpaque( true );
      // Twice the 24-pixel caption height, 48 pixels, so the caption label and the find field fit
      // one above the other.
      captionPanel.setPreferredSize( new Dimension( 400, 24 << 1 ) );
      captionPanel.setBackground( resultCaptionColor );
      this.add( captionPanel, lookupStrings[2] );
      
      mSearchCaptionImage = ImageResources.getImage( ImageResources.SEARCH_CAPTION_IMAGE );
      lblSearchResultsCaption = new MessengerLabel( lookupStrings[20], lookupStrings[23], getApplicationKey() )
      {
        protected void paintComponent( Graphics graphics )
        {
          // The image is drawn first, at y 1, so the label paints over it.
          if( mSearchCaptionImage != null )
            graphics.drawImage( mSearchCaptionImage, 0, 1, null );
          
          super.paintComponent( graphics );
        }
      };

      lblSearchResultsCaption.setBorder( BorderFactory.createEmptyBorder( 0, 6, 0, 0 ) );
      lblSearchResultsCaption.setPreferredSize( new Dimension( 400, 22 ) );
      lblSearchResultsCaption.setFont( Theme.DEFAULT_FONT );
      lblSearchResultsCaption.setForeground( Theme.CAPTION_FOREGROUND );
      captionPanel.add( lblSearchResultsCaption, lookupStrings[2] );

      txtFindFriend = new MessengerTextField( lookupStrings[1], lookupStrings[0], getApplicationKey() );
      txtFindFriend.setBorder( BorderFactory.createCompoundBorder( 
                                        BorderFactory.createMatteBorder( 1, 1, 1, 1, Theme.BORDER_COLOR ), 
                                        BorderFactory.createCompoundBorder( 
                                            BorderFactory.createMatteBorder( 1, 1, 1, 1, Theme.PANEL_BACKGROUND ), 
                                            BorderFactory.createEmptyBorder( 0, 4, 0, 0 ) ) ) );
      
      txtFindFriend.setBackground( Theme.TEXT_FIELD_BACKGROUND );
      txtFindFriend.setForeground( Theme.TEXT_FOREGROUND );
      txtFindFriend.setFont( Theme.DEFAULT_FONT );
      txtFindFriend.addKeyListener( new FriendsListKeyListener( this ) );
      txtFindFriend.addFocusListener( new FriendsListFocusListener( this ) );
      captionPanel.add( txtFindFriend, lookupStrings[3] );

      mResultsContent = new JPanel();
      mResultsContent.setOpaque( false );
      mResultsContent.setLayout( viewPanes );
      this.add( mResultsContent, lookupStrings[3] );
      
      JPanel noResultContent = new JPanel();
      noResultContent.setOpaque( false );
      // Null layout: resize places the image at 10,10 with size 40x40, and the message at x 55
      // with a width of the panel width minus 60.
      noResultContent.setLayout( null );
      // Each pane is registered with viewPanes and added to mResultsContent, which uses viewPanes
      // as its layout.
      viewPanes.setPane( noResultContent, "" );
      mResultsContent.add( noResultContent, "" );
      
      lblNoFoundedMessage = new MessengerTextArea( lookupStrings[21], lookupStrings[22], getApplicationKey() );
      lblNoFoundedMessage.setEditable( false );
      lblNoFoundedMessage.setFocusable( false );
      lblNoFoundedMessage.setOpaque( false );
      lblNoFoundedMessage.setForeground( Theme.TEXT_FOREGROUND );
      lblNoFoundedMessage.setFont( Theme.DEFAULT_FONT );
      lblNoFoundedMessage.setWrapStyleWord( true );
      lblNoFoundedMessage.setLineWrap( true );
      noResultContent.add( lblNoFoundedMessage );
      
      mNoFoundImage = new JLabel( ImageRegistry.getInstance().getIconCell62() );
      noResultContent.add( mNoFoundImage );

      JPanel resultsContent = new JPanel();
      resultsContent.setLayout( new BorderLayout() );
      resultsContent.setOpaque( false );
      viewPanes.setPane( resultsContent, "" );
      mResultsContent.add( resultsContent, "" );
      
      // The model's second list-type argument is fixed at 4 in this layout.
      ImportContactsModel model = new ImportContactsModel( null, mListType, (short)4 );
      model.setICModelListener( this );
      resultList = new JTable( model )
      {
        protected JTableHeader createDefaultTableHeader()
        {
          return new JTableHeader( columnModel )
          {
            @Override
            public boolean contains( int x, int y )
            {
              return true;
            }
            
            public int columnAtPoint(Point point)
            {
              return -1;
            }
          };
        }
        
        public boolean isCellEditable( int row, int column )
        {
          return false;
        }
        
        public void paint(Graphics graphics) 
        {
          super.paint( graphics );
          paintCaption( graphics, getWidth(), captionHeight );
        }
      };
      
      resultList.getSelectionModel();
      resultList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
      resultList.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
      resultList.setIntercellSpacing( new Dimension( 0, 2 ) );
      resultList.setShowGrid( false );
      resultList.setRowSelectionAllowed( true );
      resultList.setDragEnabled( true );
      resultList.setRowHeight( rowHeight );
      resultList.setOpaque( false );
      resultList.setBorder( null );
      resultList.addMouseListener( new FriendsListMouseListener7( this ) );
      resultList.addMouseMotionListener( new FriendsListMouseListener( this ) );
      
      // Every column except the last gets a normal ICListCaption renderer, and the last gets a
      // special one. paintCaption and all the header handlers cast header renderers to
      // ICListCaption, so each column needs one.
      TableColumnModel columnModel = resultList.getColumnModel();
      for( int i = 0; i < resultList.getColumnCount() - 1; i++ )
        columnModel.getColumn( i ).setHeaderRenderer( new ICListCaption( false ) );
      
      columnModel.getColumn( resultList.getColumnCount() - 1 ).setHeaderRenderer( new ICListCaption( true ) );
      
      // The header is added to the results pane above the scroll pane. Reordering and resizing are
      // off, so column indexes stay fixed for sortResults and resizeColumns.
      tableHeader = resultList.getTableHeader();
      tableHeader.setReorderingAllowed( false );
      tableHeader.setResizingAllowed( false );
      resultsContent.add( tableHeader, lookupStrings[2] );
      // Header mouse events drive the press, release, rollover and exit handlers below.
      tableHeader.addMouseListener( new HeaderMouseListener( this ) );
      tableHeader.addMouseMotionListener( new HeaderMouseMotionListener( this ) );

      // The scroll pane paints its border differently while the vertical scrollbar is showing.
      resultsScroll = new JScrollPane( resultList )
      {
        @Override
        protected void paintBorder( Graphics graphics )
        {
          Shape clip = graphics.getClip();
          
          if( resultsScroll.getVerticalScrollBar() != null && resultsScroll.getVerticalScrollBar().isVisible() )
          {
            // Space taken by the bar is its width plus 2 pixels; a bar 10 pixels wide gives 12.
            int verticalBarSpace = resultsScroll.getVerticalScrollBar().getWidth() + 2;
            
            // First pass: the normal border, clipped to the 27-pixel header band (24 + 3) and
            // stopping short of the bar, so no border line crosses the area above the scrollbar.
            graphics.setClip( clip.getBounds().x, clip.getBounds().y, clip.getBounds().width - verticalBarSpace, 24 + 3 );
            super.paintBorder( graphics );
            
            // Second pass: below y 25, three lines in the button color form the left edge, the
            // edge just left of the bar, and the bottom, so the border runs beside the bar instead
            // of around it.
            graphics.setClip( clip.getBounds().x, clip.getBounds().y + 24 + 1, clip.getBounds().width, clip.getBounds().height );
            graphics.setColor( Theme.BUTTON_BACKGROUND );
            graphics.drawLine( 1, 0, 1, getHeight() - 3 );
            graphics.drawLine( getWidth() - verticalBarSpace - 1, 0, getWidth() - verticalBarSpace - 1, getHeight() - 3 );
            graphics.drawLine( 1, getHeight() - 3, getWidth() - verticalBarSpace - 1, getHeight() - 3 );
            
            // The original clip is restored so later painting is not limited by these passes.
            graphics.setClip( clip );
          }
          else
            super.paintBorder( graphics );
          
        }

      };
      
      resultsScroll.getVerticalScrollBar().setUI(  new MessengerScrollBarUI( 10 ) );
      resultsScroll.getVerticalScrollBar().setBackground( Theme.SCROLLBAR_BACKGROUND );
      resultsScroll.getVerticalScrollBar().setBorder( BorderFactory.createMatteBorder( 0, 1, 1, 1, Theme.PANEL_BACKGROUND ) );
      
      resultsScroll.getHorizontalScrollBar().setUI(  new MessengerScrollBarUI( 10 ) );
      resultsScroll.getHorizontalScrollBar().setBackground(  Theme.SCROLLBAR_BACKGROUND );

      resultsScroll.setBackground( resultCaptionColor );
      // Same button color as the lines drawn in paintBorder, so both border styles match.
      resultsScroll.setBorder( BorderFactory.createLineBorder( Theme.BUTTON_BACKGROUND ) );
      resultsScroll.getViewport().setBackground( Theme.PANEL_BACKGROUND );
      
      resultsScroll.setViewportBorder( null );
      resultsContent.add( resultsScroll, lookupStrings[3] );
 
      lblSearchViewController = new JLabel();
      lblSearchViewController.setLayout( new BorderLayout() );
      lblSearchViewController.setOpaque( true );
      lblSearchViewController.setBackground( Color.DARK_GRAY );
      lblSearchViewController.setPreferredSize( new Dimension( 400, 20 ) );
      lblSearchViewController.setBorder( BorderFactory.createEmptyBorder( 0, 3, 0, 3 ) );
      // In this layout the paging bar sits directly in the panel, below the results area.
      this.add( lblSearchViewController, lookupStrings[12] );
      lblSearchViewController.setVisible( false );
      
      lblBack = new LeftUnderlineLabel2( this, lookupStrings[9], lookupStrings[14], getApplicationKey() );
      
      lblBack.setForeground( Theme.LINK_FOREGROUND );
      lblBack.setFont( Theme.DEFAULT_FONT );
      lblBack.setHorizontalAlignment( JLabel.LEFT );
      lblSearchViewController.add( lblBack, lookupStrings[13] );
      lblBack.addMouseListener( new FriendsBackLinkMouseListener( this ) );
      
      lblNext = new RightUnderlineLabel2( this, lookupStrings[15], lookupStrings[10], getApplicationKey() );
      lblNext.setForeground( Theme.LINK_FOREGROUND );
      lblNext.setFont( Theme.DEFAULT_FONT );
      lblNext.setHorizontalAlignment( JLabel.RIGHT );
      lblSearchViewController.add( lblNext, lookupStrings[11] );
      lblNext.addMouseListener( new FriendsNextLinkMouseListener( this ) );
      
      // Same width rule as the friends layout: both links take the wider text width plus 8.
      FontMetrics linkFM = lblNext.getFontMetrics( lblNext.getFont() );
      int linkW = 0;
      int linkW1 = 0;
      if( lblNext.getText() != null )
        linkW = linkFM.stringWidth( lblNext.getText() ) + 8;
      if( lblBack.getText() != null )
        linkW1 = linkFM.stringWidth( lblBack.getText() ) + 8;

      int l = Math.max( linkW, linkW1 );
      Dimension d = new Dimension( l, 20 );
      lblBack.setPreferredSize( d );
      lblNext.setPreferredSize( d );

      // Here the results label stays visible; only the whole bar starts hidden.
      lblResults = new MessengerLabel( lookupStrings[8] );
      lblResults.setForeground( Theme.LINK_FOREGROUND );
      lblResults.setFont( Theme.DEFAULT_FONT );
      lblResults.setHorizontalAlignment( JLabel.CENTER );
      lblSearchViewController.add( lblResults, lookupStrings[3] );
      
      resizeColumns();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  //--------------------------------------------------------------------------------------
  public void showIntervalResults( final int pageIndex, final int cursorIndex, final int countPages, final int pageSize )
  {
    try
    {
      // The text puts three lookupStrings entries around the numbers. Back hides on page 1 and
      // Next hides when cursorIndex equals countPages; for example, 1, 3, 3 hides both. The result
      // layout has no paging labels, so there the call fails and is ignored.
      String text = lookupStrings[17] + pageIndex + lookupStrings[18] + cursorIndex + lookupStrings[19] + countPages;
      lblResults.setText( text );
      if( pageIndex == 1 )
        lblBack.setVisible( false );
      else
        lblBack.setVisible( true );

      if( cursorIndex == countPages )
        lblNext.setVisible( false );
      else
        lblNext.setVisible( true );
    }
    catch( Exception ex )
    {
    }
  }

  //--------------------------------------------------------------------------------------
  public void setSearchControllerVisible( boolean visible )
  {
    try
    {
      // The result layout (type 1) has no paging bar, so this fails and is ignored there.
      lblSearchViewController.setVisible( visible );
    }
    catch( Exception ex )
    {
    }
  }
  
  //--------------------------------------------------------------------------------------
  private void onBackPressed()
  {
    try
    {
      // The model moves to the previous page, and the list scrolls to the top so that page starts
      // at its first row.
      ImportContactsModel model = (ImportContactsModel)resultList.getModel();
      model.showBackResults();
      
      if( resultsScroll == null )
        return;
      if( resultsScroll.getVerticalScrollBar() == null )
        return;
      
      resultsScroll.getVerticalScrollBar().setValue( 0 );
    }
    catch( Exception ex )
    {
    }
  }
  
  //--------------------------------------------------------------------------------------
  private void onNextPressed()
  {
    try
    {
      ImportContactsModel model = (ImportContactsModel)resultList.getModel();
      // Same as onBackPressed, moving the model to the next page.
      model.showNexResults();
      
      if( resultsScroll == null )
        return;
      if( resultsScroll.getVerticalScrollBar() == null )
        return;
      
      resultsScroll.getVerticalScrollBar().setValue( 0 );
    }
    catch( Exception ex )
    {
    }
  }
  
  //--------------------------------------------------------------------------------------
  private void onLinkEntered()
  {
    try
    {
      // The cursor is set on the whole panel, not only on the link.
      setCursor( Theme.HAND_CURSOR );
    }
    catch( Exception ex )
    {
    }
  }
  
  //--------------------------------------------------------------------------------------
  private void onLinkExited()
  {
    try
    {
      setCursor( Theme.DEFAULT_CURSOR );
    }
    catch( Exception ex )
    {
    }
  }

  //--------------------------------------------------------------------------------------
  private void paintCaption( Graphics graphics, final int width, final int height )
  {
    try
    {
      // Fills the caption strip across the full table width first.
      graphics.setColor( resultCaptionColor );
      graphics.fillRect( 0, 0, width, height );
      
      int verticalBarSpace = 0;
      // Without a vertical scrollbar nothing more is drawn.
      if( resultsScroll.getVerticalScrollBar().isVisible() )
        verticalBarSpace = resultsScroll.getVerticalScrollBar().getWidth() + 2;
      else
        return;

      // The bar's column starts verticalBarSpace pixels from the right edge; width 500 with a
      // 10-pixel bar gives startX 488.
      int startX          = width - verticalBarSpace;
      
      TableColumn column  = resultList.getColumnModel().getColumn( resultList.getColumnCount() - 1 );
      if( column == null )
        return;
    
      // Only an ICListCaption renderer supplies the color. The result layout sets no header
      // renderers, so there painting stops here.
      TableCellRenderer renderer = column.getHeaderRenderer();
      if( renderer == null )
        return;
      if( !(renderer instanceof ICListCaption) )
        return;
      
      // The area above the scrollbar takes the last header's background, plus a one-pixel border
      // line at captionHeight - 2 (22), so it looks like part of the header.
      graphics.setColor( ((ICListCaption)renderer).backgroundColor );
      graphics.fillRect( startX, 2, verticalBarSpace, captionHeight );
      
      graphics.setColor( Theme.BORDER_COLOR );
      graphics.fillRect( startX, captionHeight - 2, verticalBarSpace, 1 );
    }
    catch( Exception ex )
    {
    }
  }

  //--------------------------------------------------------------------------------------
  private void onColumnHeaderReleased( Point headerPoint )
  {
    try
    {
      // The column comes from the x position; indexes at or beyond the column count are ignored.
      int col = tableHeader.getColumnModel().getColumnIndexAtX( headerPoint.x );
      if( col >= tableHeader.getColumnModel().getColumnCount() )
        return;
      
      // Sorts first, then updates the renderer states: no column stays pressed, only the released
      // column is selected, and the column to its left gets its border flag.
      sortResults( (short)col );
      for( int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++ )
      {
        TableColumn tc = tableHeader.getColumnModel().getColumn( i );
        if( tc == null )
          continue;

        ((ICListCaption)tc.getHeaderRenderer()).setPressed( false );
        ((ICListCaption)tc.getHeaderRenderer()).setSelected( ((i == col) ? true : false) );
        
        // For example, releasing column 2 sets the flag on column 1; column 0 has no left
        // neighbour.
        if( col > 0 && i == col - 1 )
          ((ICListCaption)tc.getHeaderRenderer()).setBorderSelected( true );
      }
      
      tableHeader.repaint();
      // The whole panel is repainted too, so the caption area over the scrollbar follows the
      // header.
      repaint();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  //--------------------------------------------------------------------------------------
  private void onColumnHeaderPressed( Point headerPoint )
  {
    try
    {
      int col = tableHeader.getColumnModel().getColumnIndexAtX( headerPoint.x );
      if( col >= tableHeader.getColumnModel().getColumnCount() )
        return;
      
      // Only the column under the point is marked pressed, and all the others are cleared.
      for( int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++ )
      {
        TableColumn tc = tableHeader.getColumnModel().getColumn( i );
        if( i != col )
          ((ICListCaption)tc.getHeaderRenderer()).setPressed( false );
        else
          ((ICListCaption)tc.getHeaderRenderer()).setPressed( true );
      }
      
      tableHeader.repaint();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  //--------------------------------------------------------------------------------------
  private void onColumnHeaderMouseEvent( Point headerPoint )
  {
    try
    {
      int col = tableHeader.getColumnModel().getColumnIndexAtX( headerPoint.x );
      if( col >= tableHeader.getColumnModel().getColumnCount() )
        return;
      
      // Rollover follows the mouse: only the column under the point is marked.
      for( int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++ )
      {
        TableColumn tc = tableHeader.getColumnModel().getColumn( i );
        if( i != col )
          ((ICListCaption)tc.getHeaderRenderer()).setRollover( false );
        else
          ((ICListCaption)tc.getHeaderRenderer()).setRollover( true );
      }
      
      tableHeader.repaint();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  //--------------------------------------------------------------------------------------
  private void onColumnHeaderMouseExitEvent()
  {
    try
    {
      // Clears rollover on every column when the mouse leaves the header.
      for( int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++ )
      {
        TableColumn tc = tableHeader.getColumnModel().getColumn( i );
        ((ICListCaption)tc.getHeaderRenderer()).setRollover( false );
      }
      
      tableHeader.repaint();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  
//--------------------------------------------------------------------------------------
  private void searchEnded()
  {
    try
    {
      // Ends the model's search, then restores the find field's starting text and key;
      // isFirstFindText returns to true, the value it starts with.
      ImportContactsModel model = (ImportContactsModel)resultList.getModel();
      model.finishSearch();
      
      txtFindFriend.setText( lookupStrings[1] );
      txtFindFriend.setTextKey( lookupStrings[0], getApplicationKey() );
      isFirstFindText = true;
    }
    catch( Exception ex )
    {
    }
  }

  //--------------------------------------------------------------------------------------
  private void onFoundContactTextBoxTyped( KeyEvent e )
  {
    try
    {
      ImportContactsModel model = (ImportContactsModel)resultList.getModel();
      MessengerTextField txtFind = (MessengerTextField)e.getSource();

      // The text is trimmed, so text made only of spaces counts as empty.
      String name = txtFind.getText().trim();
      // Not searching with empty text does nothing, and not searching with text starts a search.
      // Searching with text updates it, and searching with empty text finishes it. Typing a, b and
      // then deleting both gives three showSearchResults calls and one finishSearch.
      if( !isSearchStarted )
      {
        if( name == null || name.length() == 0 )
          return;
        
        isSearchStarted = true;
        model.showSearchResults( name );
        return;
      }
      
      if( name.length() > 0 )
      {
        model.showSearchResults( name );
        return;
      }
      
      model.finishSearch();
      isSearchStarted = false;
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  //--------------------------------------------------------------------------------------
  private boolean isOverCheckBox( MessengerCheckBox cb, Point point )
  {
    try
    {
      // The hit box is 20x20 from the checkbox origin, edges included; bounds at 2,1 accept x 2 to
      // 22 and y 1 to 21. The point must already be local to the cell, and the bitwise & evaluates
      // every comparison.
      Rectangle bounds = cb.getBounds();
      return (bounds.x <= point.x) & (bounds.y <= point.y) & (bounds.x + 20 >= point.x) 
          & (bounds.y + 20 >= point.y);
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
      return false;
    }
  }

  //--------------------------------------------------------------------------------------
  private boolean isOverViewCardLink( MessengerLabel link, Point point )
  {
    try
    {
      // Uses the link's full bounds, edges included; the point must be local to column 3's cell.
      Rectangle bounds = link.getBounds();
      return (bounds.x <= point.x) & (bounds.y <= point.y) 
          & (bounds.x + bounds.width >= point.x) 
          & (bounds.y + bounds.height >= point.y);
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
      return false;
    }
  }
  
  //--------------------------------------------------------------------------------------
  private void onMouseReleased( Point mousePoint ) 
  {
    try
    {
      if( resultList == null )
        return;

      // The row comes from the current selection, while the column comes from the point.
      int row = resultList.getSelectedRow();
      int col = resultList.columnAtPoint( mousePoint );
      
      // y becomes relative to the row's cell; with 22-pixel rows, a click at y 100 on row 4 gives
      // 12.
      mousePoint.y -= rowHeight * row;
      if( col == 0 )
      {
        // The cast requires column 0's renderer to be a CheckBoxResultRow; any other type throws,
        // and the exception is printed.
        FriendsListPanel.CheckBoxResultRow result = (FriendsListPanel.CheckBoxResultRow)resultList.getCellRenderer( row, 0 );
        if( result.getTypeCheckBox() == null )
          return;
        
        ImportContactsModel model = (ImportContactsModel)resultList.getModel();
        ImportContactsItem item = model.getItemAt( row );
        if( item == null )
          return;
        
        // Disabled rows, such as contacts already listed or in the roster, never toggle.
        if( !item.enabled )
          return;

        // List type 0 toggles the checked flag; the other types toggle highlighted instead.
        if( mListType == 0 )
        {
          if( item.checked )
            item.checked = false;
          else
            item.checked = true;
        }
        else
        {
          if( item.highlighted )
            item.highlighted = false;
          else
            item.highlighted = true;
        }
        
        if( checkContactListener != null )
          checkContactListener.updateCheckedContact( hasCheckedContact() );
        
        // Only the toggled row's strip is repainted.
        resultList.repaint( 0, rowHeight * row, resultList.getWidth(), rowHeight );
        return;
      }
      
      // Apart from column 0, only column 3 reacts to a release.
      if( col != 3 )
        return;
      
      ImportContactsModel model = (ImportContactsModel)resultList.getModel();
      ImportContactsItem item = model.getItemAt( row );
      if( item == null )
        return;
      
      if( !item.enabled )
        return;

      if( item.hasViewCard )
      {
        FriendsListPanel.ooVooIDResultRow result = (FriendsListPanel.ooVooIDResultRow)resultList.getCellRenderer( row, col );
        if( result == null )
          return;
        
        // x is made cell-local by subtracting everything left of column 3, which treats column 3
        // as the rightmost column. For example, a table 700 wide with column 3 at 233 moves x 600
        // to 133.
        mousePoint.x -= (resultList.getWidth() - resultList.getColumnModel().getColumn( 3 ).getWidth());
        MessengerLabel viewCardLink = result.getViewCardLabel();
        if( viewCardLink != null )
        {
          if( isOverViewCardLink( viewCardLink, mousePoint ) )
            onViewCardClicked( item.userId );
        }
      }
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  //--------------------------------------------------------------------------------------
  private void onViewCardClicked( String ownerId )
  {
    try
    {
      // Null ids are ignored.
      if( ownerId == null )
        return;
      
      ContactRegistry r = ContactRegistry.getInstance();
      if( ownerId.indexOf( "" ) != -1 )
        ownerId = ownerId.substring( 0, ownerId.indexOf( "" ) );
      if( ownerId.indexOf( "" ) == -1 )
      {
        ownerId += ( "" + Registry.getRegistry().getDomainName() );
      }

      // The id is lowercased before the registry lookup and the card calls.
      ownerId = ownerId.toLowerCase();
      // One ViewCard per panel, created on first use with its user menu option hidden.
      if( viewCard == null )
      {
        viewCard = new ViewCard();
        viewCard.setVisibleUserMenuOption( false );
      }
      
      // Card data comes from the registry contact's card when it has one; otherwise the card is
      // loaded with the id alone.
      Contact contact = r.getContact( ownerId );
      if( contact == null )
      {
        viewCard.loadContactData( ownerId, null, null, null, null, null, null );
      }
      else
      {
        if( contact.getCard() != null )
          viewCard.loadContactData( contact.getCard() );
        else
          viewCard.loadContactData( ownerId, null, null, null, null, null, null );
      }
      
      // Shown if hidden and brought to the front either way; loadUserInfo is called last, for the
      // same id.
      if( !viewCard.isVisible() )
        viewCard.setVisible( true );
      
      viewCard.toFront();
      viewCard.loadUserInfo( ownerId );
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }

  //--------------------------------------------------------------------------------------
  private void onMouseMoved( Point mousePoint ) 
  {
    try
    {
      if( resultList == null )
        return;
      
      // Unlike onMouseReleased, the row comes from the point under the mouse.
      int row = resultList.rowAtPoint( mousePoint );
      int col = resultList.columnAtPoint( mousePoint );
      
      mousePoint.y -= rowHeight * row;
      ImportContactsModel model = (ImportContactsModel)resultList.getModel();
      // Null or blank tooltips clear the table's tooltip instead of showing empty text.
      String toolTipText = model.getToolTipAt( row, col );
      if( toolTipText == null )
        resultList.setToolTipText( null );
      else
      {
        if( toolTipText.trim().length() > 0 )
          resultList.setToolTipText( toolTipText );
        else
          resultList.setToolTipText( null );
      }
      
      // Java groups this as (lastOverIndex >= 0 & lastOverIndex != row) || col > 0: leaving the
      // previous row, or being outside column 0, clears that row's hover and repaints it.
      if( lastOverIndex >= 0 & lastOverIndex != row || col > 0 )
      {
        lastOverCheckBoxIndex = -1;
        ImportContactsItem item = model.getItemAt( lastOverIndex );
        if( item != null )
          item.isOver = false;

        resultList.repaint( 0, rowHeight * lastOverIndex, resultList.getWidth(), rowHeight );
      }
      
      // --- Set checkbox state
      if( col == 0 )
      {
        // Same cast rule as in onMouseReleased: column 0's renderer must be a CheckBoxResultRow.
        FriendsListPanel.CheckBoxResultRow checkBoxListCellRenderer = (FriendsListPanel.CheckBoxResultRow)resultList.getCellRenderer( row, 0 );
        if( checkBoxListCellRenderer == null )
        {
          // With no renderer, all hover state is forgotten.
          lastOverIndex = -1;
          lastOverCheckBoxIndex = -1;
          return;
        }
        
        MessengerCheckBox cb = checkBoxListCellRenderer.getTypeCheckBox();
        if( cb == null )
          return;
          
        // Entering the checkbox sets the row's isOver; the early return skips the repaint when
        // that row's checkbox was already hovered.
        if( isOverCheckBox( cb, mousePoint ) )
        {
          if( lastOverIndex == row && lastOverCheckBoxIndex == row )
            return;

          ImportContactsItem item = model.getItemAt( row );
          if( item != null )
            item.isOver = true;
          
          lastOverCheckBoxIndex = row;
        }
        else
        {
          // Outside the checkbox, isOver is cleared, again skipping the repaint when nothing
          // changed.
          if( lastOverIndex == row && lastOverCheckBoxIndex != row )
            return;

          ImportContactsItem item = model.getItemAt( row );
          if( item != null )
            item.isOver = false;
          
          lastOverCheckBoxIndex = -1;
        }

        lastOverIndex = row;
        resultList.repaint( 0, rowHeight * row, resultList.getWidth(), rowHeight );
        return;
      }
      
      // Outside column 0, a row still marked as checkbox-hovered is cleared; otherwise this row
      // becomes the hovered row and is repainted.
      if( lastOverCheckBoxIndex == row )
      {
        lastOverCheckBoxIndex = -1;
        ImportContactsItem item = model.getItemAt( row );
        if( item != null )
          item.isOver = false;

        resultList.repaint( 0, rowHeight * row, resultList.getWidth(), rowHeight );
      }
      else
      {
        lastOverIndex = row;
        resultList.repaint( 0, rowHeight * row, resultList.getWidth(), rowHeight );
      }
      
      // Over column 3 of an enabled row with a view card, the cursor becomes a hand only over the
      // visible link, using the same x shift as onMouseReleased.
      if( col != 3 )
        return;
      
      ImportContactsItem item = model.getItemAt( row );
      if( item == null )
        return;
      
      if( !item.enabled )
        return;

      if( item.hasViewCard )
      {
        FriendsListPanel.ooVooIDResultRow result = (FriendsListPanel.ooVooIDResultRow)resultList.getCellRenderer( row, col );
        if( result == null )
          return;

        mousePoint.x -= (resultList.getWidth() - resultList.getColumnModel().getColumn( 3 ).getWidth());
        MessengerLabel viewCardLink = result.getViewCardLabel();
        if( viewCardLink != null )
        {
          if( isOverViewCardLink( viewCardLink, mousePoint ) )
            resultList.setCursor( Theme.HAND_CURSOR );
          else
            resultList.setCursor( Theme.DEFAULT_CURSOR );
        }
      }
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  //--------------------------------------------------------------------------------------
  private void onMouseExited()
  {
    try
    {
      // Nothing is hovered, so there is nothing to clear.
      if( lastOverIndex == -1 )
        return;
      
      // Clears the rollover on column 0's renderer checkbox, its isCheckBoxOver flag and the
      // item's isOver, then repaints that row; both hover indexes are reset to -1 at the end.
      CheckBoxResultRow checkBoxListCellRenderer = (CheckBoxResultRow)resultList.getCellRenderer( lastOverIndex, 0 );
      if( checkBoxListCellRenderer != null )
      {
        MessengerCheckBox cb = checkBoxListCellRenderer.getTypeCheckBox();
        if( cb != null )
        {
          cb.getModel().setRollover( false );
          checkBoxListCellRenderer.isCheckBoxOver = false;
          
          ImportContactsItem item = ((ImportContactsModel)resultList.getModel()).getItemAt( lastOverIndex );
          if( item != null )
            item.isOver = false;
          
          resultList.repaint( 0, rowHeight * lastOverIndex, resultList.getWidth(), rowHeight );
        }

        lastOverCheckBoxIndex = -1;
      }

      lastOverCheckBoxIndex = -1;
      lastOverIndex = -1;
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }

  // --------------------------------------------------------------------------------------
  public boolean hasContactEnabled()
  {
    try
    {
      // The exception is printed and false is returned when the model cannot be read.
      return ((ImportContactsModel)resultList.getModel()).hasContactEnabled();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
    
    return false;
  }
  
  //--------------------------------------------------------------------------------------
  public void selectAllRows()
  {
    try
    {
      ((ImportContactsModel)resultList.getModel()).selectAllRows();
      // After the model changes every row, the listener learns whether anything is now checked.
      if( checkContactListener == null )
        return;
      
      checkContactListener.updateCheckedContact( hasCheckedContact() );
    }
    catch( Exception ex )
    {
    }
  }
  
  //--------------------------------------------------------------------------------------
  public void deselectAllRows()
  {
    try
    {
      ((ImportContactsModel)resultList.getModel()).deselectAllRows();
      // Same notification as selectAllRows, after the model clears the rows.
      if( checkContactListener == null )
        return;
      
      checkContactListener.updateCheckedContact( hasCheckedContact() );
    }
    catch( Exception ex )
    {
    }
  }
  
  //--------------------------------------------------------------------------------------
  private boolean hasCheckedContact()
  {
    try
    {
      // Source for every listener notification in this class; false on failure.
      return ((ImportContactsModel)resultList.getModel()).hasContactChecked();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
    
    return false;
  }
  
  // --------------------------------------------------------------------------------------
  public void onInitView()
  {
    try
    {
      // Empties the model, ends any search and resets sorting, then hides the paging bar and
      // repaints.
      ImportContactsModel model = (ImportContactsModel)resultList.getModel();
      model.clear();
      model.finishSearch();
      model.initSorting();
      
      setSearchControllerVisible( false );
      repaint();
    }
    catch( Exception ex )
    {
    }
  }
  
  // --------------------------------------------------------------------------------------
  public void resize()
  {
    try
    {
      // Each nested level is 2 pixels smaller: a 400x300 panel gives a 398x298 scroll pane, a
      // 396x296 viewport and, with the vertical bar showing, a table 376 wide (398 - 2 - 20).
      int height = getHeight() - 2;
      int width = getWidth() - 2;

      listSize.setSize( width, height );
      resultsScroll.setPreferredSize( listSize );
      resultsScroll.setSize( listSize );
      // --- Set viewport size.
      resultsScroll.getViewport().setSize( width - 2, height - 2 );

      Dimension rdim = resultList.getSize();
      if( rdim != null )
      {
        int verticalScrollBarSpace = 0;
        // 20 pixels are reserved for a visible vertical bar, the same amount resizeColumns uses
        // for type 2.
        if( resultsScroll.getVerticalScrollBar().isVisible() )
          verticalScrollBarSpace = 20;

        rdim.width = width - 2 - verticalScrollBarSpace;
        resultList.setSize( rdim );
      }
      
      // Only the search layout has the no-results image; its message wraps within the width left
      // after the 55-pixel offset.
      if( mNoFoundImage != null )
      {
        mNoFoundImage.setBounds( 10, 10, 40, 40 );
        lblNoFoundedMessage.setBounds( 55, 10, width - 60, 60 );
      }
      
      // The columns follow the new table width.
      resizeColumns();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }

  //--------------------------------------------------------------------------------------
  private void resizeColumns()
  {
    try
    {
      TableColumnModel columnModel = resultList.getColumnModel();
      int columnsCount = columnModel.getColumnCount();
      int verticalScrollBarSpace = 0;
      
      // Types 0 and 1 get fixed widths; type 2 splits the table width. Minimum and preferred
      // widths are set to the same value, so with AUTO_RESIZE_ALL_COLUMNS a column can grow but
      // not shrink below it.
      switch( mListType )
      {
      case 0:
      case 1:
        columnModel.getColumn( 0 ).setPreferredWidth( CHECK_COLUMN_WIDTH );
        columnModel.getColumn( 0 ).setMinWidth( CHECK_COLUMN_WIDTH );
        for( int i = 1; i < columnsCount; i++ )
        {
          columnModel.getColumn( i ).setPreferredWidth( COLUMN_WIDTH );
          columnModel.getColumn( i ).setMinWidth( COLUMN_WIDTH );
        }
        
        break;
        
      case 2:
        if( resultsScroll.getVerticalScrollBar().isVisible() )
          verticalScrollBarSpace = 20;
        
        // After 100 pixels (column 0's 60 plus column 3's extra 40) and 20 for a visible bar, the
        // rest is split in three. Width 700 with the bar gives (700 - 100 - 20) / 3 = 193, so the
        // widths are 60, 193, 193 and 233, totalling 679 after integer division.
        final int columnWidth = (resultList.getWidth() - 100 - verticalScrollBarSpace) / 3;
        columnModel.getColumn( 0 ).setPreferredWidth( 60 );
        columnModel.getColumn( 0 ).setMinWidth( 60 );

        columnModel.getColumn( 1 ).setPreferredWidth( columnWidth );
        columnModel.getColumn( 1 ).setMinWidth( columnWidth );

        columnModel.getColumn( 2 ).setPreferredWidth( columnWidth );
        columnModel.getColumn( 2 ).setMinWidth( columnWidth );

        columnModel.getColumn( 3 ).setPreferredWidth( columnWidth + 40 );
        columnModel.getColumn( 3 ).setMinWidth( columnWidth + 40 );
        break;

      default:
        break;
      }
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }

  //--------------------------------------------------------------------------------------
  private void sortResults( final short sectionIndex )
  {
    try
    {
      // Sorting by column index is left to the model; onColumnHeaderReleased updates the header
      // states afterwards.
      ImportContactsModel model = (ImportContactsModel)resultList.getModel();
      model.sortResults( sectionIndex );
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  //--------------------------------------------------------------------------------------
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      // close runs before super.finalize, and the finally block makes sure super.finalize runs
      // even if close throws.
      close();
    }
    finally
    {
      super.finalize();
    }
  }
  
  //--------------------------------------------------------------------------------------
  protected void close()
  {
    try
    {
      // Removes every child component and drops the references to the table, header, labels,
      // listener and view card. After this, methods that read the table hit null and fall into
      // their catch blocks.
      removeAll();
      if( mEmailServerImages != null )
        mEmailServerImages.clear();
      
      mEmailServerImages = null;
      resultsScroll = null;
      resultList = null;
      tableHeader = null;
      listSize = null;
      checkContactListener = null;
  
      txtFindFriend = null;
      lblSearchResultsCaption = null;
      lblBack = null;
      lblNext = null;
      lblResults = null;
      lblYourFriendsCaption = null;
      lblSearchViewController = null;
      viewCard              = null;
    }
    catch( Exception ex )
    {
    }
  }
  
  // --------------------------------------------------------------------------------------
  public void closeAllThreads()
  {
    try
    {
      // Returns early when the table or its model is null, otherwise stops the model's image
      // loader. Call it before close, because close drops the table and this then does nothing.
      if( resultList == null )
        return;
      if( resultList.getModel() == null )
        return;
      
      ImportContactsModel m = (ImportContactsModel)resultList.getModel();
      m.stopImageLoader();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }

  // -------------------------------------------------------------------------------------- accessors of the listeners
  static void onMouseReleased( FriendsListPanel panel, Point point ) { panel.onMouseReleased( point ); }
  /**
   * Package-level bridges let the separate listener classes reach the private handlers and fields.
   * Several share one handler: onFoundContactTextBoxTyped, handleKeyRelease and handleKeyReleased
   * all call onFoundContactTextBoxTyped.
   */
  static void onMouseExited( FriendsListPanel panel ) { panel.onMouseExited(); }
  static void onMouseMoved( FriendsListPanel panel, Point point ) { panel.onMouseMoved( point ); }
  static void onFoundContactTextBoxTyped( FriendsListPanel panel, KeyEvent e ) { panel.onFoundContactTextBoxTyped( e ); }
  static MessengerTextField getTxtFindFriend( FriendsListPanel panel ) { return panel.txtFindFriend; }
  static void searchEnded( FriendsListPanel panel ) { panel.searchEnded(); }
  static boolean isFirstFindText( FriendsListPanel panel ) { return panel.isFirstFindText; }
  /**
   * Returns the value just assigned.
   */
  static boolean setFirstFindText( FriendsListPanel panel, boolean first ) { return panel.isFirstFindText = first; }
  static void onLinkEntered( FriendsListPanel panel ) { panel.onLinkEntered(); }
  static void onLinkExited( FriendsListPanel panel ) { panel.onLinkExited(); }
  static void onBackPressed( FriendsListPanel panel ) { panel.onBackPressed(); }
  static void onNextPressed( FriendsListPanel panel ) { panel.onNextPressed(); }
  static void handleKeyRelease( FriendsListPanel panel, KeyEvent e ) { panel.onFoundContactTextBoxTyped( e ); }
  static void handleKeyReleased( FriendsListPanel panel, KeyEvent e ) { panel.onFoundContactTextBoxTyped( e ); }
  static void handleMouseMoved( FriendsListPanel panel, Point point ) { panel.onMouseMoved( point ); }
  /**
   * Instance forms of the release and exit bridges.
   */
  void handleMouseReleased( Point point ) { onMouseReleased( point ); }
  void handleMouseExited() { onMouseExited(); }
  static void onHeaderReleased( FriendsListPanel panel, Point point ) { panel.onColumnHeaderReleased( point ); }
  static void onHeaderPressed( FriendsListPanel panel, Point point ) { panel.onColumnHeaderPressed( point ); }
  static void onHeaderMoved( FriendsListPanel panel, Point point ) { panel.onColumnHeaderMouseEvent( point ); }
  static void onHeaderExited( FriendsListPanel panel ) { panel.onColumnHeaderMouseExitEvent(); }

  // --------------------------------------------------------------------------------------
  class ooVooIDResultRow extends JPanel
  {
    // --------------------------------------------------------------------------------------
    private JLabel          contentLabel  = null;
    /**
     * Cell panel for column 3: a centered link label and a content label in two BorderLayout
     * regions. The mouse handlers cast column 3's renderer to this type and use getViewCardLabel
     * for hit testing.
     */
    private MessengerLabel  oovooViewCard = null;
    
    //  --------------------------------------------------------------------------------------
    ooVooIDResultRow()
    {
      super();
      this.setLayout( new BorderLayout() );
      setOpaque( false );

      oovooViewCard = new MessengerLabel( "" );
      oovooViewCard.setForeground( Theme.LINK_FOREGROUND );
      oovooViewCard.setFont( Theme.DEFAULT_FONT );
      oovooViewCard.setCursor( Theme.HAND_CURSOR );
      oovooViewCard.setHorizontalAlignment( JLabel.CENTER );
      this.add( oovooViewCard, lookupStrings[2] );

      contentLabel = new JLabel();
      contentLabel.setOpaque( false );
      contentLabel.setHorizontalAlignment( JLabel.LEFT );
      contentLabel.setForeground( Theme.TEXT_FOREGROUND );
      contentLabel.setFont( Theme.DEFAULT_FONT );
      contentLabel.setBorder( BorderFactory.createEmptyBorder( 0, 4, 0, 4 ) );
      this.add( contentLabel, lookupStrings[3] );
    }
    
    // --------------------------------------------------------------------------------------
    MessengerLabel getViewCardLabel()
    {
      // A hidden link is reported as null, so the hit test and the hand cursor apply only while
      // the link shows.
      if( oovooViewCard != null )
      {
        if( oovooViewCard.isVisible() )
          return oovooViewCard;
      }
      
      return null;
    }
  }

  // --------------------------------------------------------------------------------------
  class CheckBoxResultRow extends JPanel
  {
    // --------------------------------------------------------------------------------------
    private JLabel            contentLabel   = null;
    /**
     * Cell panel for column 0: a checkbox and a label; isCheckBoxOver is package-visible so
     * onMouseExited can clear it.
     */
    private MessengerCheckBox typeCheckBox   = null;
    boolean                   isCheckBoxOver = false;
    
    //  --------------------------------------------------------------------------------------
    CheckBoxResultRow()
    {
      super();
      this.setLayout( new BorderLayout() );
      setOpaque( false );

      typeCheckBox = new MessengerCheckBox();
      typeCheckBox.setOpaque( false );
      typeCheckBox.setSelected( false );
      this.add( typeCheckBox, lookupStrings[13] );
      
      contentLabel = new JLabel();
      contentLabel.setOpaque( true );
      contentLabel.setHorizontalAlignment( JLabel.LEFT );
      contentLabel.setForeground( Theme.TEXT_FOREGROUND );
      contentLabel.setFont( Theme.DEFAULT_FONT );
      contentLabel.setBorder( BorderFactory.createEmptyBorder( 0, 2, 0, 2 ) );
      this.add( contentLabel, lookupStrings[3] );
    }
    
    // --------------------------------------------------------------------------------------
    MessengerCheckBox getTypeCheckBox()
    {
      return typeCheckBox;
    }
  }

  //  --------------------------------------------------------------------------------------
  class ICListCaption extends JPanel implements TableCellRenderer
  {
    // --------------------------------------------------------------------------------------
    private JLabel      headerLabel       = null;
    /**
     * Header renderer for the search layout, one per column. It holds rollover, selected, pressed
     * and border flags set by the header handlers and read in paintComponent; isSpecialColumn
     * marks the last column, and currentColumn is the column last rendered.
     */
    private short       currentColumn     = 0;

    // --------------------------------------------------------------------------------------
    private boolean     isRollover        = false;
    private boolean     isSelected        = false;
    private boolean     isPressed         = false;
    private boolean     isBorderSelected  = false;
    
    private boolean     isSpecialColumn   = false;
    
    // --------------------------------------------------------------------------------------
    private Color       borderColor       = Color.GRAY;
    /**
     * paintCaption also reads this color for the area above the scrollbar.
     */
    private Color       backgroundColor   = Color.LIGHT_GRAY;
    private Color       backgroundPressColor = Color.DARK_GRAY.brighter();
    
    // --------------------------------------------------------------------------------------
    ICListCaption( boolean isSpecialColumn )
    {
      super();
      this.setLayout( new BorderLayout() );
      setOpaque( false );

      this.isSpecialColumn = isSpecialColumn;
      headerLabel = new JLabel();
      headerLabel.setOpaque( false );
      headerLabel.setHorizontalAlignment( JLabel.CENTER );
      headerLabel.setHorizontalTextPosition( JLabel.CENTER );
      headerLabel.setVerticalTextPosition( JLabel.CENTER );
      headerLabel.setFont( Theme.DEFAULT_FONT );
      this.add( headerLabel, lookupStrings[2] );
    }
    
    // --------------------------------------------------------------------------------------
    void setRollover( boolean rollover )
    {
      isRollover = rollover;
    }

    // --------------------------------------------------------------------------------------
    void setSelected( boolean selected )
    {
      isSelected = selected;
    }

    // --------------------------------------------------------------------------------------
    void setPressed( boolean pressed )
    {
      isPressed = pressed;
    }

    // --------------------------------------------------------------------------------------
    void setBorderSelected( boolean borderSelected )
    {
      isBorderSelected = borderSelected;
    }

    // --------------------------------------------------------------------------------------
    @Override
    public Component getTableCellRendererComponent( JTable table, Object value, boolean selected, 
                                                    boolean hasFocus, int row, int column )
    {
      // Returns itself on every call, showing the header value's text, or empty text for null.
      currentColumn = (short)column;
      headerLabel.setText( (value != null) ? value.toString() : "" );
      return this;
    }

    // --------------------------------------------------------------------------------------
    @Override
    public void paintComponent( Graphics g )
    {
      final int w = getWidth();
      final int h = getHeight();
      
      // Fill priority is pressed, then rollover, then the normal background, leaving out the last
      // pixel row and column.
      if( this.isPressed )
        g.setColor( backgroundPressColor );
      else
      {
        if( this.isRollover )
          g.setColor( Theme.OVER_BACKGROUND );
        else
          g.setColor( backgroundColor );
      }
      
      g.fillRect( 0, 0, w - 1, h - 1 );
      // The selected column's bottom line uses the darker border color.
      if( this.isSelected )
        g.setColor( Theme.BORDER_COLOR );
      else
        g.setColor( borderColor );
      
      g.drawLine( 0, h - 1, w, h - 1 );
      
      // The left divider is drawn only for non-special columns after the first that are not
      // selected. It uses the press color when this column's border flag is set.
      if( !isSpecialColumn && currentColumn > 0 && !isSelected )
      {
        if( isBorderSelected )
          g.setColor( backgroundPressColor );
        else
          g.setColor( Theme.PANEL_BACKGROUND );

        g.drawLine( 0, 0, 0, h - 1 );
      }
    }
  }
 }; //---End class FriendsListPanel
