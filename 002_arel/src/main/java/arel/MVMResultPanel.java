/*
 * Shows a message history as a sortable, multi-select table inside a bordered panel with a painted
 * caption. When the current category has no messages, it switches to a one-line notice pane
 * instead. A single MVMResultModel holds the category lists and the current type: 0 is received, 1
 * sent, 2 outbox and 3 draft, as the count and history-item calls below pair them. Callers push
 * lists in through showMVMContent and the update methods, and most pushes end in
 * updateResultPanelView, which sets the caption and picks the pane. Mouse listeners call back
 * through the static bridge methods, and selection changes reach valueChanged, which drives the
 * open and remove buttons on a VMViewListener.
 */
package arel;

import arel.ui.ContentViewLayout;
import arel.ui.LineMessage;
import arel.ui.Theme;

import arel.registry.ReceivedMessageHistoryItem;
import arel.registry.SentMessageHistoryItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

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

/**
 * Registers itself as the selection listener of its own table in init, so valueChanged below runs
 * on every selection change of resultList.
 */
public class MVMResultPanel extends JPanel implements Marker7, AppConfig, ListSelectionListener
{
    //back ground color border and caption variables
    private int width = 469;

    /**
     * Height of the caption strip: paintComponent draws the caption image this tall, and
     * paintHeader adds 2 for the overlay beside the scroll bar, so 17 + 2 = 19 pixels.
     */
    private int captionHeight = 17;

    /**
     * Stays null if loading the image throws in init; paintComponent then draws the title with no
     * background.
     */
    private Image backgroundCaption = null;

    /**
     * Fill colour paintHeader spreads over the whole overlay area before any caption image is
     * drawn on top.
     */
    private Color scrollColor = Theme.CAPTION_COLOR;
                                                
    //layout for table view pane
    private JPanel contentView = null;
    
    /**
     * Null-layout pane holding only lineMessage; it is shown instead of contentView whenever the
     * current category counts zero messages.
     */
    private JPanel messageView = null;

    /**
     * Switches this panel between its two panes; each pane is registered with setPane under the
     * same key that is later passed to show.
     */
    private ContentViewLayout viewPanes = new ContentViewLayout();

    /**
     * Table over the shared MVMResultModel; every accessor here casts the model, so the table's
     * model must remain an MVMResultModel or those calls throw.
     */
    private JTable resultList = null;

    /**
     * Header taken from resultList in init; the column-header handlers turn mouse x positions into
     * column indexes through its column model.
     */
    private JTableHeader tableHeader = null;

    private JScrollPane resultsScroll = null;
    
    /**
     * Notice line shown in messageView; applyLanguage retranslates it with the application key.
     */
    private LineMessage lineMessage = null;

    /**
     * Text painted in the caption; it is recomputed on type changes, language changes and view
     * updates, and can be null after init if the first translation returns null.
     */
    private String captionTitle = null;
    
    /**
     * Shared translator used for every caption and for the first title set in init.
     */
    private LanguageManager langAppServer = LanguageManager.getInstance();
    
    /**
     * Receives button-state updates and open requests. It stays null until
     * setMVMListSelectionListener is called, and while null valueChanged and setEnableMessageById
     * return early and double clicks open nothing.
     */
    private VMViewListener mvmListSelectionListener = null;
    
    /**
     * Owner passed to the constructor; valueChanged asks it whether the select-all check is on.
     */
    private MVMContent   mMVMContent = null;

    /**
     * Sixteen fixed strings, built once at class load through decode. Their indexes serve as
     * translation keys, fallback captions, pane keys, layout constraints, the third Contact2 field
     * and the application key. Reordering entries breaks every index used below.
     */
    private static final String[] STRINGS = new String[]
    {
        decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode("")
    };

    //XOR-decodes an embedded string
    private static String decode(String encoded)
    {
        // toCharArray returns a new array, so the argument string itself is left unchanged.
        char[] chars = encoded.toCharArray();

        for (int i = 0; i < chars.length; i++)
        {
            int key;

            // The key repeats every five characters: position i uses slot i % 5. Position 7, for
            // example, takes slot 2 and is XORed with 123, and position 10 starts over at slot 0.
            switch (i % 5)
            {
              case 0:
                key = 86;
                break;
              case 1:
                key = 108;
                break;
              case 2:
                key = 123;
                break;
              case 3:
                key = 108;
                break;
              default:
                key = 23;
                break;
            }

            // XOR with the same key undoes itself, so applying this method twice to a string
            // yields the starting string again.
            chars[i] = (char) (chars[i] ^ key);
        }

        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

    /**
     * Stores the owner before init builds the components. The table, header, panes and scroll pane
     * exist only once init has run; a failure inside init is printed and leaves the later fields
     * null.
     */
    public MVMResultPanel(MVMContent mvmContent)
    {
        super();
        mMVMContent = mvmContent;
        init();
    }
    
    /**
     * Retranslates the notice line and the caption for the current type, then refreshes the date
     * column renderer, found by casting the row 0, column 2 cell renderer to MVMDateColumn. Any
     * exception is swallowed, so the panel keeps its old text.
     */
    public void applyLanguage()
    {
        try
        {
            lineMessage.changeLanguage(getApplicationKey());
            
            short  type = ((MVMResultModel) resultList.getModel()).getTypeMessages();
            
            // Pairs each type with a translation key and a fallback index: 0 uses 6 then 3, 3 uses
            // 4 then 7, 2 uses 5 then 1, and 1 uses 8 then 2. setTypeContent and
            // updateResultPanelView repeat this mapping, so a change must go into all three. Any
            // other type leaves the caption as it is.
            switch(type)
            {
              case 0:
                captionTitle = langAppServer.translate(STRINGS[6], getApplicationKey());
                
                // A null or blank translation falls back to the built-in string at the paired
                // index.
                if(captionTitle == null || captionTitle.trim().length() == 0)
                    captionTitle = STRINGS[3];

                captionTitle += "";
                break;
                              
              case 3:
                captionTitle = langAppServer.translate(STRINGS[4], getApplicationKey());
                
                if(captionTitle == null || captionTitle.trim().length() == 0)
                    captionTitle = STRINGS[7];

                captionTitle += "";
                break;                  
                          
              case 2:
                captionTitle = langAppServer.translate(STRINGS[5], getApplicationKey());
                
                if(captionTitle == null || captionTitle.trim().length() == 0)
                    captionTitle = STRINGS[1];

                captionTitle += "";
                break;                                      
              
              case 1:
                captionTitle = langAppServer.translate(STRINGS[8], getApplicationKey());
                
                if(captionTitle == null || captionTitle.trim().length() == 0)
                    captionTitle = STRINGS[2];

                captionTitle += "";
                break;
            }
            
            //update the Date column
            if(resultList.getRowCount() > 0)
                ((MVMDateColumn)resultList.getCellRenderer(0, 2)).applyLanguage();
            
            // Repaints so paintComponent draws the new caption text.
            repaint();
        }catch(Exception exc){}
    }
    
    public void clearAllLoaders() 
    {
        ((MVMResultModel) resultList.getModel()).clearAllLoaders();
    }
    
    /**
     * Must be called before selection changes can update the buttons or double clicks can open
     * messages.
     */
    public void setMVMListSelectionListener(VMViewListener mvmListListSelectionListener){this.mvmListSelectionListener = mvmListListSelectionListener;}
    
    /**
     * Refreshes the model for a user while keeping the selection. Selected rows are remembered as
     * MVMInfo objects before the refresh and found again afterwards by message id, because row
     * indexes can shift. Example: rows 2 and 5 are selected and the second message moves to row 4;
     * if the first stays put, rows 2 and 4 are added back. Exceptions are swallowed.
     */
    public void userDataChanged(String userID)
    {
        try 
        {
            int [] selectedIndexes = resultList.getSelectedRows();
            MVMInfo mSelectedInfo = null;
            ArrayList mListOfSelectedInfo = null;
            int index = 0;
            
            if (selectedIndexes != null && selectedIndexes.length > 0) 
            {
                mListOfSelectedInfo = new ArrayList();
                
                for(int i = 0; i < selectedIndexes.length; i ++ )
                {
                    mSelectedInfo = ((MVMResultModel) resultList.getModel()).getMVMInfoAt(selectedIndexes[i]);
    
                    // Rows with no info are dropped rather than stored as null, so the id lookup
                    // below never receives a null entry.
                    if (mSelectedInfo != null)
                        mListOfSelectedInfo.add(mSelectedInfo);
                }
            }

            ((MVMResultModel) resultList.getModel()).userDataChanged(userID);
            
            // Nothing was selected before the refresh, so there is no selection to restore.
            if(mListOfSelectedInfo == null || mListOfSelectedInfo.size() <= 0)
                return;

            //now to restore selection for rows in list
            for (index = 0; index < mListOfSelectedInfo.size(); index ++) 
            {
                mSelectedInfo = (MVMInfo)mListOfSelectedInfo.get(index);
                
                // Looks the message up by id in the refreshed model; -1 means it is no longer
                // listed, and its row is skipped.
                int infoPosition = ((MVMResultModel) resultList.getModel()).getVMItemPosInList(mSelectedInfo.getMessageId());
           
                if(infoPosition != -1) 
                    resultList.getSelectionModel().addSelectionInterval(infoPosition, infoPosition);
            }
            
            mListOfSelectedInfo.clear();
            mListOfSelectedInfo = null;
        } catch (Exception e)
        {}
    }
    
    /**
     * Both calls change the selection model and so run valueChanged, which recomputes the open,
     * remove and all-selected states.
     */
    public void doSelectAll(boolean select) 
    {
        try 
        {
            if(select)
            {
                resultList.selectAll();
            }
            else
                resultList.clearSelection();
            
            repaint();
        }catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Uses the lead selected row only; with no selection getSelectedRow gives -1, which is passed
     * to the model as is. An exception is printed and null is returned.
     */
    public MVMInfo getSelectedInfo() 
    {
        MVMInfo mSelectedInfo = null;
        
        try 
        {
            mSelectedInfo = ((MVMResultModel) resultList.getModel()).getMVMInfoAt(resultList.getSelectedRow());
        }catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return mSelectedInfo;
    }
    
    /**
     * Gives -1 only when reading the type from the model throws; callers compare the value with 0
     * to 3 as used throughout this class.
     */
    public short getCurrentTypeMessages()
    {
        short type = -1;
        
        try 
        { 
            type = ((MVMResultModel) resultList.getModel()).getTypeMessages();
            
        }catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return type;
    }
    
    /**
     * Returns 0 when nothing is selected or when reading the selection throws.
     */
    public int getSelectedItemsCount() 
    {
        int count = 0;
        
        try 
        {
            int [] selectedIndexes = resultList.getSelectedRows();
            
            if (selectedIndexes == null)
                        
                return 0;
                
            count = selectedIndexes.length;
        }catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return count;
    }
    
    /**
     * Returns null, not an empty list, when nothing is selected or on any exception. Types 1 to 3
     * yield SentMessageHistoryItem entries and type 0 yields ReceivedMessageHistoryItem entries,
     * one per selected row in selection order. Any other type gives an empty list.
     */
    public ArrayList getSelectedHistoryItems()
    {
        try 
        {
            int [] selectedIndexes = resultList.getSelectedRows();
            
            if (selectedIndexes == null)
                return null;
                
            if (selectedIndexes.length == 0)
                return null;
            
            ArrayList  selectedItems = new ArrayList();

            switch(((MVMResultModel) resultList.getModel()).getTypeMessages())
            {
              case 1:
              case 2:
              case 3:
            
                for(int i = 0; i < selectedIndexes.length; i ++ )
                    selectedItems.add(((MVMResultModel) resultList.getModel()).getMVMInfoAt(selectedIndexes[i]).getSentMessageHistoryItem());
            
              break;
               
              case 0:

                for(int i = 0; i < selectedIndexes.length; i ++ )
                   selectedItems.add(((MVMResultModel) resultList.getModel()).getMVMInfoAt(selectedIndexes[i]).getReceivedMessageHistoryItem());
                   
              break;
                
            }
            
            return selectedItems;
        }catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return null;
    }
    
    /**
     * This and the next four counters each read one category count from the model and return 0 if
     * that throws.
     */
    public int getNumReceivedMessages() 
    {
        int count = 0;
        
        try 
        { 
            count = ((MVMResultModel) resultList.getModel()).getNumReceivedMessages();
            
        }catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return count;
    }
    
    public int getNumNotReadedReceivedMessages() 
    {
        int count = 0;
        
        try 
        {
            count = ((MVMResultModel) resultList.getModel()).getNumNotReadedReceivedMessages();
        }catch (Exception e) 
        {
            e.printStackTrace();   
        }
    
        return count;
    }
    
    public int getNumSentMessages() 
    { 
        int count = 0;
        
        try 
        {  
            count = ((MVMResultModel) resultList.getModel()).getNumSentMessages();
            
        }catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return count;
    }
    
    public int getNumOutboxMessages() 
    {     
        int count = 0;
        
        try 
        {
            count = ((MVMResultModel) resultList.getModel()).getNumOutboxMessages();
        }catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return count;
    }
    
    public int getNumDraftMessages()
    {
        int count = 0;
        
        try 
        {
            count = ((MVMResultModel) resultList.getModel()).getNumDraftMessages();
        }catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return count;
    }

    /**
     * Builds the two panes, the table with its caption renderers and header, and the scroll pane.
     * The renderers are installed before the header listeners can fire, because those handlers
     * cast each header renderer to MVMResultCaption, and resizeColumns runs last, once the columns
     * exist. Any exception is printed and the rest of the build is skipped.
     */
    private void init() 
    {
        try 
        {
            // The custom layout must be in place before the panes are added with their keys.
            setLayout(viewPanes);
                
            setBackground(Color.WHITE);
    
            setBorder(Theme.PANEL_BORDER);
            
            // The initial caption uses the type 0 key with no fallback, so it stays null if that
            // translation returns null, until a type or view update sets it.
            captionTitle = langAppServer.translate(STRINGS[6], getApplicationKey());
            
            try 
            {
                // A failed image load is tolerated; the caption is then drawn without a
                // background.
                backgroundCaption = ImageResources.getImage(ImageResources.CAPTION_BACKGROUND);
            } catch (Exception e) {}
    
            contentView = new JPanel(new BorderLayout());

            contentView.setBackground(Color.WHITE);;
            // The pane is registered under the same string used as its add constraint, so
            // viewPanes.show can find it later.
            viewPanes.setPane(contentView, STRINGS[9]);
            add(contentView, STRINGS[9]);
            
            // Null layout, so lineMessage is placed only by the explicit bounds set below.
            messageView = new JPanel(null);

            messageView.setBackground(Color.WHITE);;
            viewPanes.setPane(messageView, STRINGS[0]);
            add(messageView, STRINGS[0]);
            
            lineMessage = new LineMessage();
            messageView.add(lineMessage);
            lineMessage.setFont(Theme.DEFAULT_FONT);
            lineMessage.setSize(412, 24);
            // Placed at x 16, y 12, sized 412 by 24 pixels inside messageView; these bounds repeat
            // the size given just above.
            lineMessage.setBounds(16, 12, 412, 24);
            // Preloads the empty-category notice and its icon, so switching to messageView later
            // needs no further setup.
            lineMessage.showMessage(STRINGS[12], STRINGS[15], getApplicationKey(),
                ImageResources.getIcon(ImageResources.NO_MESSAGES_ICON), false, null, Color.BLACK, Theme.LINE_MESSAGE_COLOR, true);
            
            // The model starts with null data; the lists arrive later through showMVMContent and
            // the update methods.
            resultList = new MVMResultTable(this, new MVMResultModel(null));
    
            resultList.setBorder(null);
    
            // This panel listens to its own selection model; valueChanged does nothing until a
            // VMViewListener is set.
            resultList.getSelectionModel().addListSelectionListener(this);
            resultList.setAutoscrolls(true);
            resultList.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            
            (resultList).setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // A one-pixel vertical gap between 35-pixel rows, with grid lines off, separates the
            // rows without drawing lines.
            resultList.setIntercellSpacing(new Dimension(0, 1));
            resultList.setShowGrid(false);
            resultList.setRowSelectionAllowed(true);
            resultList.setRowHeight(35);
            resultList.setOpaque(false);
            
            // Each listener gets this panel and calls back through the static bridge methods,
            // which forward to the private handlers.
            resultList.addMouseListener(new MVMResultPanelMouseAdapter(this));
            
            resultList.addMouseMotionListener(new MVMResultMouseMotionListener(this));
            
            TableColumnModel columnModel = resultList.getColumnModel();
            
            // Every column but the last gets a caption renderer built with false, and the last
            // gets one built with true. The header handlers cast every header renderer to
            // MVMResultCaption, so a column with any other renderer makes them throw.
            for (int i = 0; i < resultList.getColumnCount() - 1; i ++)
                (columnModel.getColumn(i)).setHeaderRenderer(new MVMResultCaption(false));
                
            (columnModel.getColumn(resultList.getColumnCount() -  1)).setHeaderRenderer(new MVMResultCaption(true));
            
            tableHeader = resultList.getTableHeader();
            // Column reordering is off, so view column indexes stay equal to model indexes, and
            // the fixed indexes used in sorting, tooltips and widths stay valid.
            tableHeader.setReorderingAllowed(false);
    
            tableHeader.setResizingAllowed(true);
            tableHeader.addMouseListener(new MVMResultMouseListener(this));
            tableHeader.addMouseMotionListener(new MVMResultMouseMotionAdapter(this));
            // The header is added to contentView as a component of its own, next to the scroll
            // pane.
            contentView.add(tableHeader, STRINGS[13]);
    
            // The scroll pane also receives this panel, which it can use to call paintOverlay.
            resultsScroll = new MVMResultScrollPane(this, resultList);

            resultsScroll.getViewport().setBackground(Theme.LIST_BACKGROUND_COLOR);

            resultsScroll.setOpaque(false);
    
            resultsScroll.setBorder(null);
    
            // Clicks on empty viewport space below the rows get their own listener, separate from
            // the listeners on the table rows.
            resultsScroll.getViewport().addMouseListener(new MVMResultPanelMouseListener(this));
   
            contentView.add(resultsScroll, STRINGS[14]);
    
            // Applies the fixed column widths now that the model has created the columns.
            resizeColumns();
        } catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    
    // the table's listeners and the scroll pane reach the private parts through these
    static void onResultListMoved(MVMResultPanel p, MouseEvent e) { p.onResultListMoved(e); }
    static void onColumnHeaderReleased(MVMResultPanel p, Point point) { p.onColumnHeaderReleased(point); }
    static void onColumnHeaderPressed(MVMResultPanel p, Point point) { p.onColumnHeaderPressed(point); }
    static void onColumnHeaderMouseExitEvent(MVMResultPanel p) { p.onColumnHeaderMouseExitEvent(); }
    static void onColumnHeaderMouseEvent(MVMResultPanel p, Point point) { p.onColumnHeaderMouseEvent(point); }
    static void onClearSelectionInList(MVMResultPanel p) { p.onClearSelectionInList(); }
    static void handleClick(MVMResultPanel p, MouseEvent e) { p.onResultListClicked(e); }
    static void handlePress(MVMResultPanel p, MouseEvent e) { p.onResultListPressed(e); }
    /**
     * Entering the table is handled like a move, so the tooltip for the cell under the pointer is
     * set at once.
     */
    static void handleEnter(MVMResultPanel p, MouseEvent e) { p.onResultListMoved(e); }
    /**
     * Draws the overlay strip through paintHeader with the caller's width and height.
     */
    static void paintOverlay(MVMResultPanel p, Graphics g, int w, int h) { p.paintHeader(g, w, h); }

	/**
	 * Fills w by h with scrollColor. While the vertical scroll bar shows, it also draws the last
	 * column's caption image over a strip as wide as the bar plus 2. With w 469 and a 15-pixel
	 * bar, the strip is 17 wide at x 452, starting at y 1 and 19 high. The selected image is used
	 * when that column is the sorted one, and exceptions are swallowed.
	 */
	private void paintHeader(Graphics g, int w, int h)
    {
        try
        {
            g.setColor(scrollColor);
            g.fillRect(0, 0, w, h);

            if(resultsScroll.getVerticalScrollBar().isVisible())
            {
                int scrollWidth = 2 + resultsScroll.getVerticalScrollBar().getWidth();

                int scrollHeight = captionHeight + 2;

                int scrollBarXpos = w - scrollWidth;

                Image backgroundImage = null;

                TableColumn    column    = resultList.getColumnModel().getColumn(resultList.getColumnCount() - 1);

                if(column == null) return;

                TableCellRenderer renderer = column.getHeaderRenderer();

                if(renderer == null) return;

                // Only a caption renderer carries the background images; with any other renderer
                // the strip is left unpainted.
                if(!(renderer instanceof MVMResultCaption)) return;

                MVMResultCaption headerRenderer = (MVMResultCaption)renderer;

                if(headerRenderer.isSelected())
                    backgroundImage = headerRenderer.getSelectedBackgroundImage();
                else
                    backgroundImage = headerRenderer.getBackgroundImage();

                if(backgroundImage != null)
                    g.drawImage(backgroundImage, scrollBarXpos, 1, scrollWidth, scrollHeight, null);
            }
        }catch(Exception exc){}

    }
    
    /**
     * Preferred widths 32, 120, 110, 114 and 70 add up to 446 pixels. With AUTO_RESIZE_LAST_COLUMN
     * the last column takes up any difference from the table's actual width. Fewer than five
     * columns makes getColumn throw, which is printed.
     */
    private void resizeColumns()
    {
        try 
        {
            TableColumnModel columnModel = resultList.getColumnModel();
            
            columnModel.getColumn(0).setPreferredWidth(32);
            
            //reserved space for contact name
            columnModel.getColumn(1).setPreferredWidth(120);

            //reserved space for send/received date
            columnModel.getColumn(2).setPreferredWidth(110);
            
            //reserved space for Subject column
            columnModel.getColumn(3).setPreferredWidth(114);
            
            // The last column's 70 is only a starting width, since it absorbs whatever width is
            // left over.
            columnModel.getColumn(4).setPreferredWidth(70);
            
        }catch (Exception e) {    e.printStackTrace();}
    }
    
    /**
     * Same as getCurrentTypeMessages but silent on failure; it also returns -1 then.
     */
    public short getTypeContent() 
    {
        short type = -1;
        
        try 
        {
            type = ((MVMResultModel) resultList.getModel()).getTypeMessages();
        }catch (Exception exc) {}
    
        return type;
    }
    
    /**
     * Switches the category. The model's type is set first, so the counts read below refer to the
     * new category; then the caption and pane are chosen, the selection is cleared, focus is
     * requested and the widths are reapplied. Example: type 2 with an outbox count of 0 sets the
     * outbox caption and shows the notice pane.
     */
    public void setTypeContent(short type)
    {
        try 
        {
            ((MVMResultModel) resultList.getModel()).setTypeMessages(type);

            //set caption by index of type
            switch(type)
            {
              case 0:
                captionTitle = langAppServer.translate(STRINGS[6], getApplicationKey());
                
                if(captionTitle == null || captionTitle.trim().length() == 0)
                   captionTitle = STRINGS[3];
                
                captionTitle += "";
                 
                //show list of all messages if not empty
                if(((MVMResultModel) resultList.getModel()).getNumReceivedMessages() > 0)
                    viewPanes.show(this, STRINGS[9]);
                else
                    viewPanes.show(this, STRINGS[0]);

                break;
                              
              case 3:
                captionTitle = langAppServer.translate(STRINGS[4], getApplicationKey());
                
                if(captionTitle == null || captionTitle.trim().length() == 0)
                    captionTitle = STRINGS[7]; 
                
                captionTitle += "";
          
                //show list of all draft messages if not empty
                if(((MVMResultModel) resultList.getModel()).getNumDraftMessages() > 0)
                    viewPanes.show(this, STRINGS[9]);
                else
                    viewPanes.show(this, STRINGS[0]);
 
                break;                  
                          
              case 2:
                captionTitle = langAppServer.translate(STRINGS[5], getApplicationKey());
                
                if(captionTitle == null || captionTitle.trim().length() == 0)
                    captionTitle = STRINGS[1];
                
                captionTitle += "";

                //show list of all outbox messages if not empty
                if(((MVMResultModel) resultList.getModel()).getNumOutboxMessages() > 0)
                    viewPanes.show(this, STRINGS[9]);
                else
                    viewPanes.show(this, STRINGS[0]);

                break;                                       
              
              case 1:
                captionTitle = langAppServer.translate(STRINGS[8], getApplicationKey());
                
                if(captionTitle == null || captionTitle.trim().length() == 0)
                   captionTitle = STRINGS[2];                    
                
                captionTitle += "";
                
                //show list of all sent messages if not empty
                if(((MVMResultModel) resultList.getModel()).getNumSentMessages() > 0)
                    viewPanes.show(this, STRINGS[9]);
                else
                    viewPanes.show(this, STRINGS[0]);

                break;
            }

            // When rows were selected, clearing fires valueChanged, which turns open and remove
            // off, so button states from the old category do not carry over.
            resultList.clearSelection();
            // Requests focus for the table so keyboard selection works right after the switch.
            resultList.requestFocus(true);
            resizeColumns();

            repaint();
        } catch (Exception e) {    e.printStackTrace();}

    }
    
    public void selectFirstInList()
    {
        try 
        {
            if(resultList.getRowCount() < 1)
                return;
                
            resultList.setRowSelectionInterval(0, 0); 
            
        } catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
       
    /**
     * Paints after the normal background so the caption lies on top. The image covers the top
     * strip, one pixel in from each side and captionHeight tall. The title is drawn twice on
     * baseline 14, light gray at x 8 and then black at x 7, giving a one-pixel shadow; the
     * graphics colour is restored afterwards.
     */
    @Override
    public void paintComponent(Graphics g)
    {     
        super.paintComponent(g);
        
        try 
        {
            Graphics2D g2d2 = (Graphics2D) g;
    
            if (backgroundCaption != null)
                g2d2.drawImage(backgroundCaption, 1, 1, getWidth() - 2, captionHeight, null);
            
            Color _g2dColor = g2d2.getColor();

            if (captionTitle != null) 
            {
                g2d2.setFont(Theme.DEFAULT_FONT);
                g2d2.setColor(Color.lightGray);
                g2d2.drawString(captionTitle, 8, 14);
                g2d2.setColor(Color.black);
                g2d2.drawString(captionTitle, 7, 14);
            }
            
            g2d2.setColor(_g2dColor);
            
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Hands four lists to the model, then shows the notice pane directly only when all four are
     * null or empty; otherwise updateResultPanelView decides by the current type's count. Example:
     * all, sent and outbox empty with 3 received falls to the last branch, and a type 0 view shows
     * the table if the model counts those messages.
     */
    public void showMVMContent(ArrayList mMVAllList, ArrayList mMVReceivedList, ArrayList mMVSentList, ArrayList mMVOutboxList)
    {
        try 
        {
            ((MVMResultModel) resultList.getModel()).setValues(mMVAllList, mMVReceivedList, mMVSentList, mMVOutboxList);

            // The four checks differ only in order; any non-empty list leads to the same resize
            // and view update.
            if(mMVAllList != null && mMVAllList.size() != 0)
            {
                //update panel view with message
                resizeColumns();
                updateResultPanelView();
            }
            else
              if(mMVSentList != null && mMVSentList.size() != 0)
              {
                  //update panel view with message
                  resizeColumns();
                  updateResultPanelView();
              }
              else
                if(mMVOutboxList != null && mMVOutboxList.size() != 0)
                {
                  //update panel view with message
                  resizeColumns();
                  updateResultPanelView();
                }
                else
                  if(mMVReceivedList == null || mMVReceivedList.size() == 0)
                    viewPanes.show(this, STRINGS[0]);
                  else
                  {
                    //update panel view with message
                    resizeColumns();
                    updateResultPanelView();
                  }

            resultList.requestFocus(true);
            repaint();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Recomputes the caption for the current type and shows the table when that type's count is
     * above zero, otherwise the notice pane. Exceptions are swallowed, leaving the pane and
     * caption as they were.
     */
    private void updateResultPanelView()
    {
        try 
        {
            // The counts are read through this local; the switch itself reads the type from the
            // same model.
            MVMResultModel model = (MVMResultModel) resultList.getModel();
           
            switch(((MVMResultModel) resultList.getModel()).getTypeMessages())
            {
              case 0:
                captionTitle = langAppServer.translate(STRINGS[6], getApplicationKey());
                
                if(captionTitle == null || captionTitle.trim().length() == 0)
                    captionTitle = STRINGS[3];
                
                captionTitle += "";
                 
                //show list of all messages if not empty
                if(model.getNumReceivedMessages() > 0)
                    viewPanes.show(this, STRINGS[9]);
                else
                    viewPanes.show(this, STRINGS[0]);

                break;
                              
              case 3:
                captionTitle = langAppServer.translate(STRINGS[4], getApplicationKey());
                
                if(captionTitle == null || captionTitle.trim().length() == 0)
                    captionTitle = STRINGS[7];
                
                captionTitle += "";
         
                //show list of all draft messages if not empty
                if(model.getNumDraftMessages() > 0)
                    viewPanes.show(this, STRINGS[9]);
                else
                    viewPanes.show(this, STRINGS[0]);

                break;                  
                          
              case 2:
                captionTitle = langAppServer.translate(STRINGS[5], getApplicationKey());
                
                if(captionTitle == null || captionTitle.trim().length() == 0)
                    captionTitle = STRINGS[1];
                
                captionTitle += "";

                //show list of all outbox messages if not empty
                if(model.getNumOutboxMessages() > 0)
                    viewPanes.show(this, STRINGS[9]);
                else
                    viewPanes.show(this, STRINGS[0]);

                break;                                      
              
              case 1:
                captionTitle = langAppServer.translate(STRINGS[8], getApplicationKey());
                
                if(captionTitle == null || captionTitle.trim().length() == 0)
                    captionTitle = STRINGS[2];
                
                captionTitle += "";
                
                //show list of all sent messages if not empty
                if(model.getNumSentMessages() > 0)
                    viewPanes.show(this, STRINGS[9]);
                else
                    viewPanes.show(this, STRINGS[0]);

                break;
            }
            
        } catch (Exception exc){  }
    
    }
    
    /**
     * Replaces only the received list. A null or empty list goes straight to the notice pane when
     * the received view (type 0) is current. In any other view, updateResultPanelView checks that
     * view's own count.
     */
    public void updateReceivedMVMContent(ArrayList mMvMessages)
    {
        try 
        {
            ((MVMResultModel) resultList.getModel()).setReceivedVODValues(mMvMessages);

            if(mMvMessages != null && mMvMessages.size() != 0)
            {
                //update panel view with message
                resizeColumns();
                updateResultPanelView();
            }
            else
              if(((MVMResultModel) resultList.getModel()).getTypeMessages() == 0 )
              {
                  viewPanes.show(this, STRINGS[0]);
              }
              else
              {
                //update panel view with message
                resizeColumns();
                updateResultPanelView();
              }

            resultList.requestFocus(true);
            repaint();
            
            // The list passed in is emptied once the model has been given it, so the caller gets
            // it back empty; a null list ends the method here.
            if(mMvMessages == null)
                return;

            mMvMessages.clear();
            mMvMessages = null;           
            
        }catch (Exception e)
        {
            e.printStackTrace();
        } 
    }
    
    /**
     * Replaces the sent list. The notice pane is forced only when the sent view (type 1) is
     * current and the list is null or empty; every other case goes through updateResultPanelView,
     * which judges the current view by its own count.
     */
    public void updateSentMVMContent(ArrayList mMvMessages)
    {
        try 
        {
            ((MVMResultModel)resultList.getModel()).setSentVODValues( mMvMessages);

            if(((MVMResultModel) resultList.getModel()).getTypeMessages() == 1)
            {
                if(mMvMessages != null && mMvMessages.size() != 0)
                {
                    //update panel view with message
                    resizeColumns();
                    updateResultPanelView();
                }
                else
                {
                    viewPanes.show(this, STRINGS[0]);
                }
            }
            else
            {
              //update panel view with message
              resizeColumns();
              updateResultPanelView();
            }
                
            resultList.requestFocus(true);
            repaint();
            
            // As in the received update, the caller's list is emptied once the model has it.
            if(mMvMessages == null)
                return;

            mMvMessages.clear();
            mMvMessages = null; 
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Same steps as the sent update, applied to the outbox list and type 2.
     */
    public void updateOutboxMVMContent(ArrayList mMvMessages)
    {
        try 
        {
            ((MVMResultModel) resultList.getModel()).setOutboxVODValues( mMvMessages);

            if(((MVMResultModel) resultList.getModel()).getTypeMessages() == 2)
            {
                if(mMvMessages != null && mMvMessages.size() != 0)
                {
                    //update panel view with message
                    resizeColumns();
                    updateResultPanelView();
                }
                else
                {
                    viewPanes.show(this, STRINGS[0]);
                }
            }
            else
            {
              //update panel view with message
              resizeColumns();
              updateResultPanelView();
            }
                
            resultList.requestFocus(true);
            repaint();
            
            if(mMvMessages == null)
                return;

            mMvMessages.clear();
            mMvMessages = null; 
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Same steps again, applied to the draft list and type 3.
     */
    public void updateDraftMVMContent(ArrayList mMvMessages)
    {
        try 
        {
            ((MVMResultModel) resultList.getModel()).setDraftVODValues(mMvMessages);

            if(((MVMResultModel) resultList.getModel()).getTypeMessages() == 3)
            {
                if(mMvMessages != null && mMvMessages.size() != 0)
                {
                    //update panel view with message
                    resizeColumns();
                    updateResultPanelView();
                }
                else
                {
                    viewPanes.show(this, STRINGS[0]);
                }
            }
            else
            {
              //update panel view with message
              resizeColumns();
              updateResultPanelView();
            }
            resultList.requestFocus(true);
            repaint();
            
            if(mMvMessages == null)
                return;

            mMvMessages.clear();
            mMvMessages = null; 
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the live table, so outside code that changes its selection also triggers
     * valueChanged here.
     */
    public JTable getResultListTable()
    {
        return resultList;
    }
    
    /**
     * Sets the table tooltip for the cell under the pointer: the contact tooltip text in column 1,
     * the subject in column 3 and nothing elsewhere. The tooltip is cleared first, so moving onto
     * a cell with no text leaves no stale tooltip.
     */
    private void onResultListMoved(MouseEvent me)
    {
        try 
        {                                              
            resultList.setToolTipText(null);
            
            Point mp = me.getPoint();

            int col = resultList.columnAtPoint(mp);
            int row = resultList.rowAtPoint(mp);

            // A pointer outside every cell makes columnAtPoint or rowAtPoint return -1.
            if (col < 0 || row < 0) 
                return;
            
            MVMInfo mvmInfo = ((MVMResultModel) resultList.getModel()).getMVMInfoAt(row);
            
            if(mvmInfo == null)
                return;
            
            switch (col)
            {
              //show toolTips for contact Display Name
              case 1:
                  
                // Null or blank text keeps the tooltip cleared.
                if(mvmInfo.getContactColumnToolTip() == null || mvmInfo.getContactColumnToolTip().trim().length() == 0)
                    return;
                
                resultList.setToolTipText(mvmInfo.getContactColumnToolTip());
                 
                break;
              
              //show subject
              case 3:
                
                if(mvmInfo.getSubject() == null || mvmInfo.getSubject().trim().length() == 0)
                    return;
                
                resultList.setToolTipText(mvmInfo.getSubject());

                break;                  
            }
        }catch(Exception exc)
        {
            exc.printStackTrace();
        }
    }
    
    /**
     * Looks the id up in the registry and unwraps the match to its Contact2; returns null when the
     * registry has no contact for the id.
     */
    private static Contact2 entryOf(ContactRegistry registry, String id)
    {
        Contact contact = registry.findContact(id);
        return contact == null ? null : contact.getContact();
    }

    /**
     * On a popup trigger over a row, selects that row alone and opens the contact menu with menu
     * type 12. For received messages the menu shows the sender; for other types it shows one
     * recipient or an array of all recipients. Ids the registry does not know become new Contact2
     * objects built from the id, except where the single-recipient email lookup returns null, in
     * which case no menu opens.
     */
    private void onResultListPressed(MouseEvent me)
    {
        try 
        {
           // Presses that are not popup triggers do nothing here.
           if(!me.isPopupTrigger())
               return;

           int row = resultList.rowAtPoint(me.getPoint());
            
           if (row < 0)
               return;

           MVMResultModel mmmResultModel = (MVMResultModel) resultList.getModel();
           
           MVMInfo mvmInfo = mmmResultModel.getMVMInfoAt(row);
            
           if(mvmInfo == null)
               return;

            ActionHandler actionHandler = ActionHandler.getInstance();
            ContactRegistry contactRegistry = ContactRegistry.getInstance();    
           
           //clear previous selection in list
           resultList.getSelectionModel().clearSelection();
           //set selection for pressed row
           resultList.getSelectionModel().addSelectionInterval(row, row);

           ReceivedMessageHistoryItem receivedMessageItem = null;
           Contact2 contact = null;
           Object disName = null;
           
           // Type 0 is the received view, so the sender is used; every other type holds sent
           // history items, so the recipients are used.
           switch(mmmResultModel.getTypeMessages())
           {
             case 0:

               receivedMessageItem  = mvmInfo.getReceivedMessageHistoryItem();
                  
               if(receivedMessageItem == null)
                   return;
               
               String realJID = null;
               
               // A message with no sender id opens no menu.
               if(receivedMessageItem.getFromId() == null)
                   return;
               
               // The sender id, as a string, is used both as the registry key and, if it is
               // unknown, for three of the new Contact2's fields.
               realJID = receivedMessageItem.getFromId().toString();
               
               //get contact with same id
               contact = entryOf(contactRegistry, realJID);

               //if contact with same id not found, create new structure with JID                                                   
               if(contact == null)
                  contact = new Contact2(realJID, realJID, STRINGS[11], realJID);
                  
               //fire action on detected item
               actionHandler.showPopupMenu(new Contact(contact), (short) 12, resultList, me.getPoint());

               break; 
  
             default:
               
               SentMessageHistoryItem sentMessageItem  = mvmInfo.getSentMessageHistoryItem();
         
               if(sentMessageItem == null)
                   return;
               //get list of recivers as string
               ArrayList listStr = sentMessageItem.getToId();
               //get list of disName
               ArrayList listDisName = sentMessageItem.getDisNamesId();
         
               // A null or empty recipient list opens no menu.
               if(listStr == null)
                   return;

               if(listStr.size() == 0)
                   return;
               
               // A single recipient gets a menu for one contact; two or more build the array
               // below.
               if(listStr.size() == 1)
               {      
                   String to = null;
                   
                   to = listStr.get(0).toString();
                   
                   //select first title select from list
                   disName = null;
               
                   if(listDisName != null && listDisName.size() > 0)
                       disName = listDisName.get(0);
                       
                   // When the first display-name entry is a Byte, the id is looked up with that
                   // value through the application's email search, and a null result means no
                   // menu. Otherwise the registry is searched, with a new Contact2 built from the
                   // id as the fallback.
                   if (disName instanceof Byte)
                       contact = SeeUApplication.getInstance().findEmailContactInJabberContactList(to, (Byte) disName);

                   else
                   {
                       contact = entryOf(contactRegistry, to);
                       
                       //if contact with same id not found, create new structure with JID                                                   
                       if(contact == null)
                          contact = new Contact2(to, to, STRINGS[11], to);
                   }   
                   
                   if(contact != null)
                       //fire action on detected item
                       actionHandler.showPopupMenu(new Contact(contact), (short) 12, resultList, me.getPoint());

                   return;
               }
              
               //create one dimensional array
               Contact2 contactArray[] = null;

               // One slot per recipient, filled in the same order as the id list.
               contactArray = new Contact2[listStr.size()];
               
               String disNamesId = null;
               
               //get list of disName
               listDisName = sentMessageItem.getDisNamesId();
               
               // Every recipient is checked against entry 0 of the display-name list, so all of
               // them go down the same branch.
               for(int i = 0; i < listStr.size(); i ++)
               {
                 disNamesId = listStr.get(i).toString();
                 disName = null;
               
                 //select first title select from list
                 if(listDisName != null && listDisName.size() > 0)
                     disName = listDisName.get(0);
                       
                 if (disName instanceof Byte)
                 {
                    contact = SeeUApplication.getInstance().findEmailContactInJabberContactList(disNamesId, (Byte) disName);
                    
                    //if contact not found
                    if(contact == null)
                    {
                        //create new structure for contact
                        contact = new Contact2(disNamesId, disNamesId, STRINGS[11], disNamesId);
                        // Contacts created in this branch are marked with markAsPlaceholder; the
                        // registry branch below does not call it.
                        contact.markAsPlaceholder();
                    }
                    
                    contactArray[i] = contact;
                 }
                 else
                 {
                   contact = entryOf(contactRegistry, disNamesId);
                 
                   //if contact not found
                   if(contact == null)
                        contact = new Contact2(disNamesId, disNamesId, STRINGS[11], disNamesId);

                   contactArray[i] = contact;
                 }
               }
               
               //fire action on detected item
               actionHandler.showPopupMenu(contactArray, (short) 12, resultList, me.getPoint());
          
               break;            
            }


        }catch(Exception exc)
        {
          exc.printStackTrace();
        }
    }
    
    /**
     * Opens a message on a left double click when exactly one row is selected. With more rows
     * selected, or no listener set, the click does nothing.
     */
    private void onResultListClicked(MouseEvent me)
    {
        try 
        {
            if(me.getClickCount() != 2 || me.getButton() != MouseEvent.BUTTON1)
                return;

            int [] selectedIndexes = resultList.getSelectedRows();

            if (selectedIndexes == null)
                return;
                
            if (selectedIndexes.length == 0)
                return;
            
            if(selectedIndexes.length <= 1 )
            {
                if(mvmListSelectionListener != null)
                {
                   //open the selected voice message
                   mvmListSelectionListener.openVM(((MVMResultModel) resultList.getModel()).getMVMInfoAt(selectedIndexes[0]));
                }
            }
            
        }catch (Exception e)
        {
          e.printStackTrace();
        }
    }
    
    /**
     * Sorts by the header column under the release point. getColumnIndexAtX gives -1 outside the
     * columns, and the switch has cases only for 0 to 4, so such releases and any higher index do
     * not sort.
     */
    private void onColumnHeaderReleased(Point mouseCoordPoint)
    {
        try 
        {                                                                                     
            int clickedColumnIndex = tableHeader.getColumnModel().getColumnIndexAtX(mouseCoordPoint.x);

            // Catches an index at or beyond the column count; -1 passes this check and is then
            // ignored by the switch.
            if (clickedColumnIndex >= tableHeader.getColumnModel().getColumnCount())
                return;

            switch(clickedColumnIndex)
            {
              case 0:
                  sortResults((short) 0);
              
              break;
                
              case 1:
                sortResults((short) 1);

                break;
              
              case 2:
                sortResults((short) 2);

                break;                 
              
              case 3:
                sortResults((short) 3);

                break; 

              case 4:
                sortResults((short) 4);

                break;                   
            }
        }catch (Exception e)  { e.printStackTrace();}

    }
    
    /**
     * Marks only the pressed column's caption as pressed and clears the flag on all others. With
     * an index of -1, from a press outside the columns, no column matches and every pressed flag
     * ends up false.
     */
    private void onColumnHeaderPressed(Point mouseCoordPoint)
    {   
        try 
        {   
            int clickedColumnIndex = tableHeader.getColumnModel().getColumnIndexAtX(mouseCoordPoint.x);
            
            if(clickedColumnIndex >= tableHeader.getColumnModel().getColumnCount())
                return;
            
            for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++) 
            {
                TableColumn tc = tableHeader.getColumnModel().getColumn(i);
                
                if(i != clickedColumnIndex)
                    ((MVMResultCaption) tc.getHeaderRenderer()).setPressed(false);
                else
                    ((MVMResultCaption) tc.getHeaderRenderer()).setPressed(true);
            }
            
            tableHeader.repaint();
            
        } catch (Exception e)  { e.printStackTrace();}

    }
    
    /**
     * Same pattern for the rollover flag as the pointer moves over the header, so at most one
     * caption is highlighted.
     */
    private void onColumnHeaderMouseEvent(Point mouseCoordPoint)  
    {
        try 
        {   
            int clickedColumnIndex = tableHeader.getColumnModel().getColumnIndexAtX(mouseCoordPoint.x);
            
            if(clickedColumnIndex >= tableHeader.getColumnModel().getColumnCount())
                return;
            
            
            for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++) 
            {
                TableColumn tc = tableHeader.getColumnModel().getColumn(i);
                
                if(i != clickedColumnIndex)
                    ((MVMResultCaption) tc.getHeaderRenderer()).setRollover(false);
                else
                    ((MVMResultCaption) tc.getHeaderRenderer()).setRollover(true);
            }
            
            tableHeader.repaint();
            
        } catch (Exception e)  { e.printStackTrace();}

    }
    
    /**
     * Clears every rollover flag when the pointer leaves the header, then repaints it.
     */
    private void onColumnHeaderMouseExitEvent()
    {
        try 
        {       
            for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++) 
                ((MVMResultCaption)(tableHeader.getColumnModel().getColumn(i)).getHeaderRenderer()).setRollover(false);
            
            tableHeader.repaint();
            
        } catch (Exception e) { e.printStackTrace(); }

    }
    
    /**
     * Updates the model's sorting, then marks column 2, the send and receive date column in
     * resizeColumns, as the sorted one. The captions get the same marking sortResults gives a
     * clicked column.
     */
    public void updateSoringVODHistoryList()
    {
      try 
      {   
        int sortedColumn = 2;

        ((MVMResultModel) resultList.getModel()).updateSoringVODHistoryList();

        for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++) 
        {
          TableColumn tc = tableHeader.getColumnModel().getColumn(i);

          ((MVMResultCaption) tc.getHeaderRenderer()).setPressed(false);

          if(i == sortedColumn)
            ((MVMResultCaption) tc.getHeaderRenderer()).setSelected(true);
          else
            ((MVMResultCaption) tc.getHeaderRenderer()).setSelected(false);

          // The caption left of the sorted one gets its border flag; with column 2 that is column
          // 1.
          if(sortedColumn > 0)
          {
            if(i == sortedColumn - 1)
              ((MVMResultCaption) tc.getHeaderRenderer()).setBorderSelected(true);
          }
        }
        
        tableHeader.repaint();
        
        resultsScroll.repaint();
      }
      catch (Exception e) 
      {
        e.printStackTrace();
      }
    }
    
    /**
     * Asks the model to sort by the given column, then updates the captions: pressed flags are
     * cleared, only the sorted column is selected, and the column to its left gets its border
     * flag. For column 3, caption 3 is selected and caption 2 gets the border; for column 0 no
     * border flag is set. The header and scroll pane are repainted so paintHeader picks up the
     * selected image.
     */
    private void sortResults(short columnIndex)
    {
      try 
      {   
        ((MVMResultModel) resultList.getModel()).sortResults(columnIndex);

        for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++) 
        {
          TableColumn tc = tableHeader.getColumnModel().getColumn(i);

          ((MVMResultCaption) tc.getHeaderRenderer()).setPressed(false);

          if(i == columnIndex)
            ((MVMResultCaption) tc.getHeaderRenderer()).setSelected(true);
          else
            ((MVMResultCaption) tc.getHeaderRenderer()).setSelected(false);

          if(columnIndex > 0)
          {
            if(i == columnIndex - 1)
              ((MVMResultCaption) tc.getHeaderRenderer()).setBorderSelected(true);
          }
        }
        
        tableHeader.repaint();
        
        resultsScroll.repaint();
      }
      catch (Exception e) { e.printStackTrace(); }
    }
    
    /**
     * Key passed with every translate call and to lineMessage; it comes from the fixed string
     * table.
     */
    public String  getApplicationKey()
    {
      return STRINGS[10];
    }
    
    /**
     * Enables or disables one message in the model by id, then recomputes the buttons with the
     * same rules as valueChanged but without its select-all branch. No selection turns open and
     * remove off. One selected row enables both unless its message is downloading. Several rows
     * disable open, and also remove if any of them is downloading.
     */
    public void setEnableMessageById(String id, boolean enable) 
    {
      try 
      {   
        ((MVMResultModel)resultList.getModel()).setEnableMessageById(id, enable);
        
        if(mvmListSelectionListener == null)
          return;    
        
        int [] selectedIndexes = resultList.getSelectedRows();
        MVMInfo mSelectedInfo = null;
        // The row count feeds the all-selected test at the end: 4 selected of 4 rows reports all
        // selected, 3 of 4 does not.
        int totalRows = resultList.getRowCount();
    
        ((MVMResultModel) resultList.getModel()).getTypeMessages();
      
        String currentMessageID = null;
        ArrayList mIDButtonList = null;
        boolean isSelectedItemDownloaded = false;
        int index = 0;
      
        // ManageVM.mDownloadedMessageIDList is static shared state; a shallow clone is taken so
        // the loops below walk a fixed snapshot of the ids.
        if(ManageVM.mDownloadedMessageIDList != null)
        {
          if(ManageVM.mDownloadedMessageIDList.size() != 0)
          {
            //get copy of all items for download process
            mIDButtonList = (ArrayList)ManageVM.mDownloadedMessageIDList.clone();
          }
        }

        //check for the null array of selected items
        if (selectedIndexes == null || selectedIndexes.length == 0)
        {
          //disable open and remove buttons and remove all from selection
          mvmListSelectionListener.setOpenEnable(false);
          mvmListSelectionListener.setRemoveEnable(false);
          mvmListSelectionListener.setAllSelected(false);
        }
        else if(selectedIndexes.length == 1)
        {
          isSelectedItemDownloaded = false;

          if(mIDButtonList != null)
          {
            mSelectedInfo = ((MVMResultModel) resultList.getModel()).getMVMInfoAt(selectedIndexes[0]);

            if(mSelectedInfo != null)
            {
              currentMessageID = mSelectedInfo.getMessageId();
                       
              // Ids are compared ignoring case, so abc and ABC count as the same message.
              for(index = 0; index < mIDButtonList.size(); index ++)
              {
                String id1 = mIDButtonList.get(index).toString();

                if(id1.compareToIgnoreCase(currentMessageID) == 0) 
                {
                  //mark flag for message in download process
                  isSelectedItemDownloaded = true;
                  break;
                }
              }
            }
          }

          //if selected message is in download process
          if(isSelectedItemDownloaded)
          {
            //disable open and remove buttons
            mvmListSelectionListener.setOpenEnable(false);
            mvmListSelectionListener.setRemoveEnable(false);
          } 
          else
          {
            //enable open and remove buttons
            mvmListSelectionListener.setOpenEnable(true);
            mvmListSelectionListener.setRemoveEnable(true);
          }
        }
        else 
        {
          //disable open button
          mvmListSelectionListener.setOpenEnable(false);

          boolean selectedArrayWithPendingMessages = false;

          if(mIDButtonList != null && !mIDButtonList.isEmpty())
          {              
            // Stops at the first selected message found in the download snapshot, since one is
            // enough to keep remove off.
            for(index = 0; index < selectedIndexes.length; index ++ )
            {
              mSelectedInfo = ((MVMResultModel) resultList.getModel()).getMVMInfoAt(selectedIndexes[index]);

              if(mSelectedInfo == null)
                continue;
                       
              currentMessageID = mSelectedInfo.getMessageId();
                       
              for(int index1 = 0; index1 < mIDButtonList.size(); index1 ++)
              {
                 String remID = mIDButtonList.get(index1).toString();
                 
                 if(remID.compareToIgnoreCase(currentMessageID) == 0) 
                 {
                   selectedArrayWithPendingMessages = true;
                   break;
                 }
              }
              
              if(selectedArrayWithPendingMessages)
                break;
            }
          }

          //if selected array with pending messages
          if(selectedArrayWithPendingMessages)
          {
            //disable remove button
            mvmListSelectionListener.setRemoveEnable(false);
          }
          else
            mvmListSelectionListener.setRemoveEnable(true);
        }

        //if equal count of selected items and rows total in list
        if(totalRows == selectedIndexes.length)
          mvmListSelectionListener.setAllSelected(true);
        else
          mvmListSelectionListener.setAllSelected(false);
        
      }catch (Exception e) {}
    }
    
    /**
     * Turns the all-selected flag off first, then clears the selection; the clear runs
     * valueChanged, which also turns open and remove off. The flag is left alone while no listener
     * is set.
     */
    private void onClearSelectionInList()
    {
      try 
      {  
        if(mvmListSelectionListener != null)
          mvmListSelectionListener.setAllSelected(false);
        
        resultList.getSelectionModel().clearSelection();
        
        resultList.repaint();
      }catch (Exception e) {}
    
    }
    
    /**
     * Recomputes open, remove and all-selected on the listener for every selection change. An
     * empty selection normally turns all three off. When the event spans every row and the owner's
     * select-all check is on, all rows are selected again instead, and remove is judged against
     * the download snapshot.
     */
    public void valueChanged(ListSelectionEvent e) 
    {
      try 
      {      
        if(mvmListSelectionListener == null)
          return;    
        
        int [] selectedIndexes = resultList.getSelectedRows();
        MVMInfo mSelectedInfo = null;
        int totalRows = resultList.getRowCount();
    
        ((MVMResultModel) resultList.getModel()).getTypeMessages();
      
        String currentMessageID = null;
        ArrayList mIDButtonList = null;
        boolean isSelectedItemDownloaded = false;
        int index = 0;
      
        if(ManageVM.mDownloadedMessageIDList != null)
        {
          if(ManageVM.mDownloadedMessageIDList.size() != 0)
          {
            //get copy of all items for download process
            mIDButtonList = (ArrayList)ManageVM.mDownloadedMessageIDList.clone();
          }
        }

        //check for the null array of selected items
        if (selectedIndexes == null || selectedIndexes.length == 0)
        {
          //check for first and last positions in list
          if(e.getFirstIndex() == 0 && e.getLastIndex() == totalRows - 1 && mMVMContent.isSelectAllChecked())
          {
            // selectAll fires valueChanged again while this call is still running, so the nested
            // call first applies the row rules and the all-selected state; the lines after it then
            // set open and remove once more.
            doSelectAll(true);

            mvmListSelectionListener.setOpenEnable(false);

            // With no download snapshot no message can be pending, so remove is enabled and the
            // method ends.
            if(mIDButtonList == null)
            {
              mvmListSelectionListener.setRemoveEnable(true);
              
              return;
            }

            // The selection is read again because doSelectAll has just changed it.
            selectedIndexes = resultList.getSelectedRows();

            if(selectedIndexes != null)
            {
              boolean selectedArrayWithPendingMessages = false;

              for(index = 0; index < selectedIndexes.length; index ++ )
              {
                mSelectedInfo = ((MVMResultModel) resultList.getModel()).getMVMInfoAt(selectedIndexes[index]);

                if(mSelectedInfo == null)
                  continue;
                     
                currentMessageID = mSelectedInfo.getMessageId();
                     
                for(int index1 = 0; index1 < mIDButtonList.size(); index1 ++)
                {
                   String id = mIDButtonList.get(index1).toString();
               
                   if(id.compareToIgnoreCase(currentMessageID) == 0) 
                   {
                     selectedArrayWithPendingMessages = true;
                     break;
                   }
                }

                if(selectedArrayWithPendingMessages)
                  break;
              }

              if(selectedArrayWithPendingMessages)
                mvmListSelectionListener.setRemoveEnable(false);
              else
                mvmListSelectionListener.setRemoveEnable(true);
            }

            return;
          }

          //disable open and remove buttons and remove all from selection
          mvmListSelectionListener.setOpenEnable(false);
          mvmListSelectionListener.setRemoveEnable(false);
          mvmListSelectionListener.setAllSelected(false);

          return;
        }

        // Same single-row and multi-row rules as in setEnableMessageById.
        if(selectedIndexes.length == 1)
        {
          isSelectedItemDownloaded = false;

          if(mIDButtonList != null)
          {
            mSelectedInfo = ((MVMResultModel) resultList.getModel()).getMVMInfoAt(selectedIndexes[0]);

            if(mSelectedInfo != null)
            {
              currentMessageID = mSelectedInfo.getMessageId();
                       
              for(index = 0; index < mIDButtonList.size(); index ++)
              {
                String id = mIDButtonList.get(index).toString();

                // Case-insensitive id match, as in setEnableMessageById.
                if(id.compareToIgnoreCase(currentMessageID) == 0) 
                {
                  //mark flag for message in download process
                  isSelectedItemDownloaded = true;
                  break;
                }
              }
            }
          }

          //if selected message is in download process
          if(isSelectedItemDownloaded)
          {
            //disable open and remove buttons
            mvmListSelectionListener.setOpenEnable(false);
            mvmListSelectionListener.setRemoveEnable(false);
          } 
          else
          {
            //enable open and remove buttons
            mvmListSelectionListener.setOpenEnable(true);
            mvmListSelectionListener.setRemoveEnable(true);
          }
        }
        else 
        {
          //disable open button
          mvmListSelectionListener.setOpenEnable(false);

          boolean selectedArrayWithPendingMessages = false;

          if(mIDButtonList != null && !mIDButtonList.isEmpty())
          {              
            for(index = 0; index < selectedIndexes.length; index ++ )
            {
              mSelectedInfo = ((MVMResultModel) resultList.getModel()).getMVMInfoAt(selectedIndexes[index]);

              if(mSelectedInfo == null)
                continue;
                       
              currentMessageID = mSelectedInfo.getMessageId();
                       
              for(int index1 = 0; index1 < mIDButtonList.size(); index1 ++)
              {
                 String id = mIDButtonList.get(index1).toString();
                 
                 if(id.compareToIgnoreCase(currentMessageID) == 0) 
                 {
                   selectedArrayWithPendingMessages = true;
                   break;
                 }
              }
              
              if(selectedArrayWithPendingMessages)
                break;
            }
          }

          //if selected array with pending messages
          if(selectedArrayWithPendingMessages)
          {
            //disable remove button
            mvmListSelectionListener.setRemoveEnable(false);
          }
          else
            mvmListSelectionListener.setRemoveEnable(true);
        }

        //if equal count of selected items and rows total in list
        if(totalRows == selectedIndexes.length)
          mvmListSelectionListener.setAllSelected(true);
        else
          mvmListSelectionListener.setAllSelected(false);

      }catch (Exception exc) {exc.printStackTrace();}
    }
}
