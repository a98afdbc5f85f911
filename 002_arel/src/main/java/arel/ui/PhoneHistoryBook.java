/*
 * Shows a list of phone-call history entries as a two-column Swing table with no header. Column 0
 * shows a phone-type icon, a name and the region code plus number, and column 1 shows the call's
 * date and time. Entries arrive through showContentPhoneHistory, which copies the non-null ones
 * into the inner table model and sorts them. Selection changes and left double-clicks are passed
 * to the PhoneArea, and removal asks for confirmation before calling the Registry. The
 * mRolloverRow field is written by the mouse-move handler and read by both renderers, and listener
 * classes elsewhere reach the private handlers through the static bridge methods near the end.
 */
package arel.ui;

import arel.FavoritesBar;
import arel.ImageLoader;
import arel.ImageRegistry;
import arel.LanguageManager;
import arel.MessageBox;
import arel.PhoneEntrySorter;
import arel.registry.PhoneEnum;
import arel.registry.Registry;

import arel.registry.HistoryPhoneEntryInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolTip;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class PhoneHistoryBook extends JPanel implements ListSelectionListener, PhoneEnum
{
	/**
	 * Fixed text table filled by the static block below. getApplicationKey returns index 0 and the
	 * popup item uses 1 and 2. Tooltips join 3, 4 and 5, and applyLanguage uses 6 to 9. The
	 * removal dialog uses 10 to 13, and 14 is the font name for both editor fonts.
	 */
	private static final String []strings ;
	/**
	 * Static initializers run in textual order, so this block must stay above EDITOR_FONT and
	 * EDITOR_BOLD_FONT, which read strings[14] while the class is being initialized.
	 */
	static
	{
		// Fifteen slots, one for each entry built below, each filled exactly once.
		String[] clear = new String[15];
		
		 // Every entry below follows the same steps: take a literal, XOR each character with a key
		 // picked by its position, then build a new interned String from the result.
		 String algKey = ""   .intern();

		
		
		
		int i = 0;
		char word[] = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			// The key repeats every five characters, in the order 18, 60, 16, 11, 115. For
			// example, the character at index 7 has 7 % 5 = 2, so it is XOR-ed with 16. XOR undoes
			// itself, so running the same cycle twice gives back the input.
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		// intern() returns the canonical pooled instance, so equal entries share one object.
		algKey = new String(word).intern();
		
		clear[0] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
		}

		algKey = new String(word).intern();
		
		clear[1] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[2] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[3] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[4] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[5] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[6] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[7] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[8] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[9] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[10] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[11] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[12] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[13] = algKey;
		
		algKey = ""  .intern();

		
		
		
		i = 0;
		word = algKey.toCharArray();
		
		for (int length = (word = word).length; i < length; i++) 
		{
			 
			switch (i % 5) 
			{
			   case 0: word[ i ] ^= 18;//'\022';
			   		break;
			   case 1: word[ i ] ^= 60;//'<';
			   		break;
			   case 2: word[ i ] ^= 16;//'\020';
			   		break;
			   case 3: word[ i ] ^= 11;//'\013';
			   		break;
			   default: word[ i ] ^= 115;//'s';
			   		break;
			}
			
		}

		algKey = new String(word).intern();
		
		clear[14] = algKey;
		// The static final field is assigned only once, after all fifteen slots are set.
		strings = clear;
	}
	
    /**
     * Background of rows that are neither selected nor under the pointer.
     */
    private Color						 rowColor            = new Color( 72 , 72 , 72 );
	
    /**
     * Background shared by the selected row and the row under the pointer (mRolloverRow).
     */
    private Color						 rowSelectedColor    = new Color( 97 , 97 , 97 );
    
    /**
     * Created in init with an empty HistoryPhoneResultModel. Every later cast of getModel() to
     * that type depends on the model never being replaced.
     */
    private JTable						 resultList 		 = null;
	
	private JScrollPane 				 resultsScroll  	 = null;
	
	private LanguageManager 			 langAppServer   	 = LanguageManager.getInstance();
	
	/**
	 * Entry under the last mouse press. The popup's remove action reads it instead of the current
	 * table selection.
	 */
	private HistoryPhoneEntryInfo 		 mSelectedPhoneInfo  = null;
	
	/**
	 * Index of the row under the pointer, or -1 for none. Both renderers compare it with the row
	 * they paint.
	 */
	private int							 mRolloverRow		 = -1;
	
	private PhoneArea					 mPhoneArea          = null;
	
	/**
	 * Built lazily by getEditPhoneMenu on the first popup trigger, then reused.
	 */
	private MessengerPopupMenu           mEditPhoneMenu      = null;
	
	/**
	 * Uses the default locale and is never rebuilt by applyLanguage, unlike dateFormat.
	 */
	private DateFormat                   timeFormat          = DateFormat.getTimeInstance( DateFormat.SHORT );
	
	private Locale						 currentLanguage	 = null;
	
	/**
	 * Null until applyLanguage runs. Renderers and tooltips call format on it, so init calls
	 * applyLanguage before any row can be painted.
	 */
	private Format						 dateFormat	 	     = null;
	
	public static final Font             EDITOR_FONT         = new Font( strings[14], Font.PLAIN, 11 );
	
	public static final Font             EDITOR_BOLD_FONT    = new Font( strings[14], Font.BOLD , 11 );
	
	/**
	 * Minimum and preferred width of the name and number column, applied in init and again in
	 * resizeColumns.
	 */
	private static int                   PHONE_INFO_COLUMN_WIDTH = 110;
	
	private static int                   PHONE_DATE_COLUMN_WIDTH = 90;
	
	/**
	 * Also used to compute repaint rectangles in onResultListMoved. Changing it changes both the
	 * table row height and those strips.
	 */
	private int              			 rowHeight           = 32;
	
	public static final Border           TABLE_CELL_BORDER   = BorderFactory.createEmptyBorder(1, 1, 1, 2);
	
	/**
	 * The selected row's outline is split across two cells: the name and phone borders pass
	 * mirrored 1 and 0 edge widths to createPanelSideBorder, so the two cells together show one
	 * outlined box.
	 */
	public static final Border           SELECTED_NAME_CELL_BORDER  = BorderFactory.createCompoundBorder(
																		BorderFactories.createPanelSideBorder( new Color( 153 , 153 , 153 ) , 1 , 1 , 1 , 0 ),
																		BorderFactory.createEmptyBorder( 0 , 0 , 0 , 2 ));
	
	public static final Border           SELECTED_PHONE_CELL_BORDER  = BorderFactory.createCompoundBorder(
																			BorderFactories.createPanelSideBorder( new Color( 153 , 153 , 153 ) , 1 , 0 , 1 , 1 ),
																			BorderFactory.createEmptyBorder( 0 , 1 , 0 , 1 ));
	
	/**
	 * Chosen by mPhoneOption in PhoneInfoColumnRenderer: 0 mobile, 1 home, 2 office, and anything
	 * else the unknown icon.
	 */
	public static ImageIcon              imgMobile           = ImageLoader.getInstance().getTile65Icon();
	
	public static ImageIcon              imgOffice           = ImageLoader.getInstance().getTile67Icon();

	public static ImageIcon              imgHome             = ImageLoader.getInstance().getTile66Icon();
	
	public static ImageIcon              imgUnknownPhone     = ImageLoader.getInstance().getTile68Icon();
	
	/**
	 * phoneArea may be null. Every use of mPhoneArea is guarded, so a null one only turns off
	 * selection and dialing callbacks.
	 */
	public PhoneHistoryBook( PhoneArea phoneArea ) 
	{
		mPhoneArea = phoneArea;
		
		init();
	}
	
	/**
	 * Handles only KEY_RELEASED events. Delete removes the selected row after confirmation, and
	 * every released key is consumed, not only Delete.
	 */
	private void onKeyEvent(KeyEvent eve) 
	{
		try 
		{
			if ( eve.getID() != KeyEvent.KEY_RELEASED ) { return; }
			if ( eve.getKeyCode() == KeyEvent.VK_DELETE )
			{
				onRemoveAction();
			}
			eve.consume();
		} 
		catch (Exception ein) 
		{
			ein.printStackTrace();
		}
	}
	
	/**
	 * Works from the table's current selection, not mSelectedPhoneInfo. It returns quietly when no
	 * row is selected or the row has no entry.
	 */
	private void onRemoveAction() 
	{
		try 
		{
			int row = resultList.getSelectedRow();
			if ( row < 0 ) { return; }
			
			HistoryPhoneEntryInfo item = ((HistoryPhoneResultModel)resultList.getModel()).getHistoryPhoneEntryInfoAt( row );
			
			if ( item == null ) { return; }
			
			onRemoveDialedPhoneEntryInfo( item );
			
		} 
		catch (Exception ein) 
		{
			;// nothing
		} 
	}

	/**
	 * The order matters. The layout is null, so resize must place the scroll pane explicitly.
	 * applyLanguage must create dateFormat before anything is rendered. The resize adapter is
	 * added before the first resize so later size changes keep the scroll pane's height in step.
	 */
	private void init() 
	{
		try 
		{
			setLayout( null );
			
			setOpaque (false );
			
			resultList = new JTable(new HistoryPhoneResultModel( null )) 
			{
				
				// Installs one renderer per column the first time it is asked for and reuses it
				// afterwards. Column 0 gets the name and number renderer, and any other column
				// gets the date renderer. If the lookup throws, a fresh renderer is returned
				// without being cached.
				public TableCellRenderer getCellRenderer(int row, int column) 
				{
					switch ( column ) 
					{
						case 0:
							
							try 
							{
								TableColumn tableColumn = getColumnModel().getColumn( column );
								
								TableCellRenderer renderer = tableColumn.getCellRenderer();
								
								if ( renderer == null ) 
								{
									renderer = new PhoneInfoColumnRenderer();
									
									tableColumn.setCellRenderer( renderer );
								}
								
								return renderer;
							}
							catch (Exception ein) 
							{
								;//nothing
							}
							
							return new PhoneInfoColumnRenderer();
						
						default:
							
							try 
							{
								TableColumn tableColumn = getColumnModel().getColumn( column );
								
								TableCellRenderer renderer = tableColumn.getCellRenderer();
								
								if ( renderer == null ) 
								{
									renderer = new PhoneDateColumnRenderer();
									
									tableColumn.setCellRenderer( renderer );
								}
								
								return renderer;
							}
							catch (Exception ein) 
							{
								;//nothing
							}
							
							return new PhoneDateColumnRenderer();
					}
				};
				
				@Override
				public JToolTip createToolTip() 
				{
					updateToolTipManager();
					
					return super.createToolTip();
				}
				
			};
			// Without a header there is no click-to-sort. Order comes only from PhoneEntrySorter
			// in the model.
			resultList.setTableHeader( null );
			// Each selection change reaches valueChanged, which forwards the selected entry to the
			// PhoneArea.
			resultList.getSelectionModel().addListSelectionListener(PhoneHistoryBook.this);
			resultList.setAutoscrolls(true);
			resultList.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			resultList.setBorder( null );
			resultList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Two pixels of vertical gap between rows and none between the two columns.
			resultList.setIntercellSpacing(new Dimension(0, 2));
			resultList.setShowGrid( false );
			resultList.setRowSelectionAllowed(true);
			// 32 pixels leaves room for the two lines the date renderer writes.
			resultList.setRowHeight( rowHeight );
			resultList.setOpaque(false);
			// Press and click events reach onResultListPressed and onResultListClicked through the
			// static bridges.
			resultList.addMouseListener(new PhoneHistoryMouseHandler( this ));
			// Mouse movement drives the rollover highlight and the tooltips.
			resultList.addMouseMotionListener(new PhoneHistoryBookMouseMotionListener( this ));
			
			TableColumnModel tableColumnModel = resultList.getColumnModel();
			
			// Horizontal scrolling is off, so the two columns have to fit within the fixed width
			// set in resize.
			resultsScroll = new JScrollPane(resultList, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			resultsScroll.getViewport().setOpaque( false );
			resultsScroll.setOpaque(false);
			resultsScroll.setBorder(BorderFactory.createLineBorder( Theme.BUTTON_BACKGROUND ));
			resultsScroll.getVerticalScrollBar().setUI( new MessengerScrollBarUI() );
			resultsScroll.getVerticalScrollBar().setBackground( Theme.SCROLLBAR_BACKGROUND );
			resultsScroll.getVerticalScrollBar().setBorder(BorderFactories.createScrollBarBorder( Theme.SCROLLBAR_BORDER , Theme.SCROLLBAR_BACKGROUND));
			resultsScroll.setFocusable( false );
			// Events on the viewport area outside the table rows go to a separate listener.
			resultsScroll.getViewport().addMouseListener(new PhoneHistoryMouseListener( this ));
			
			// Minimum widths keep AUTO_RESIZE_LAST_COLUMN from shrinking either column below its
			// constant.
			tableColumnModel.getColumn( 0 ).setMinWidth( PHONE_INFO_COLUMN_WIDTH );
			
			tableColumnModel.getColumn( 1 ).setMinWidth( PHONE_DATE_COLUMN_WIDTH );
			
			this.add( resultsScroll );
			
			applyLanguage();
			
			this.addComponentListener(new PhoneHistoryBookResizeAdapter(this));
			
			resize();
			
			resultList.addKeyListener(new PhoneHistoryBookKeyAdapter(this));
		}
		catch (Exception ein) 
		{
			ein.printStackTrace();
		}
	}
	
	/**
	 * The width is fixed at 220 pixels whatever the panel's width, and the height follows the
	 * panel. Runs from init, from applyLanguage and, through accessUpdateLayout, from the resize
	 * adapter.
	 */
	private void resize() 
	{
		try 
		{
			int panelWidth = 220;
			int panelHeight = this.getHeight();
			
			resultsScroll.setBounds(0, 0 , panelWidth , panelHeight);
			
		} 
		catch (Exception ein) 
		{
			;// nothing
		}
	}
	
	/**
	 * Re-applies both column widths after each new data set, since the model's data-changed event
	 * can leave the table columns rebuilt at default widths.
	 */
	private void resizeColumns() 
	{
		try 
		{
			int columnPhoneWidth = PHONE_INFO_COLUMN_WIDTH;
			
			int columnDateWidth = PHONE_DATE_COLUMN_WIDTH;
			
			TableColumnModel tableColumnModel = resultList.getColumnModel();
			
			tableColumnModel.getColumn( 0 ).setPreferredWidth( columnPhoneWidth );
			tableColumnModel.getColumn( 0 ).setMinWidth( columnPhoneWidth );
			tableColumnModel.getColumn( 1 ).setPreferredWidth( columnDateWidth );
			tableColumnModel.getColumn( 1 ).setMinWidth( columnDateWidth );
		}
		catch (Exception ein) 
		{
			ein.printStackTrace();
		}
	}

	/**
	 * Reached by outside listeners through the static onClearSelectionInList bridge.
	 */
	private void onClearSelectionInList() 
	{
		try 
		{
			resultList.getSelectionModel().clearSelection();
		} 
		catch (Exception ein) 
		{
			;// nothing
		}
	}
	
	/**
	 * ToolTipManager is shared by the whole application, so this changes tooltip popups
	 * everywhere. A FavoritesBar window turns lightweight popups off. A JRFrame or JFrame turns
	 * them on. Any other window type, or none, leaves the setting as it is.
	 */
	private void updateToolTipManager() 
	{
		try 
		{
			Window window = SwingUtilities.windowForComponent( PhoneHistoryBook.this );
			
			if ( window == null ) { return ; }
			
			if ( window instanceof FavoritesBar ) 
			{
				ToolTipManager.sharedInstance (). setLightWeightPopupEnabled( false ) ;
				return;
			}
			
			if ( window instanceof JRFrame || window instanceof JFrame ) 
			{
				ToolTipManager.sharedInstance (). setLightWeightPopupEnabled( true ) ;
			}
		} 
		catch (Exception ein) 
		{
			;// nothing
		}
	}
	
	/**
	 * Clears the tooltip first so the pointer never shows stale text. When the pointer is over a
	 * row holding an entry, it moves the rollover to that row and builds the tooltip for the
	 * column under the pointer. Otherwise it drops any rollover and repaints the whole table.
	 */
	private void onResultListMoved( MouseEvent evnt ) 
	{
		try 
		{
			resultList.setToolTipText( null );
			
	         Point pt = evnt.getPoint();

	         int columnIndex = resultList.columnAtPoint(pt);

	         int row = resultList.rowAtPoint(pt);
	         
	         // Keeps the previous rollover row so its strip can be repainted back to the normal
	         // color.
	         int lastRolloverRow = -1;

	         if ( row >= 0 && columnIndex >= 0 ) 
	         {
	            HistoryPhoneEntryInfo confInfo = ((HistoryPhoneResultModel)resultList.getModel()).getHistoryPhoneEntryInfoAt( row ) ;
	            
	            	// A row without an entry keeps the earlier rollover and tooltip state
	            	// unchanged.
	            	if ( confInfo == null ) 
	            	{
	            		return ;
	            	}
	            	
	            	if ( mRolloverRow != row ) 
	            	{
    	            	lastRolloverRow = mRolloverRow;
    	            	
    	            	mRolloverRow = row ;
    	            	
    	            	// Each strip starts at rowHeight times the row index. For example, row 3
    	            	// repaints from y = 96 with height 32, first the new rollover row and then
    	            	// the old one.
    	            	resultList.repaint( 0 , rowHeight * mRolloverRow  , this.getWidth() , rowHeight ) ;
    	            	
    	            	resultList.repaint( 0 , rowHeight * lastRolloverRow  , this.getWidth() , rowHeight ) ;
	            	}

	            	String tooltipText = "" ;
	            	
	            	// Name column tooltip: strings[5], then the user name followed by strings[4]
	            	// when the name is not blank, then region code, a space, the number and
	            	// strings[3].
	            	if ( columnIndex == 0 ) 
	            	{
	            		tooltipText = strings[5] ;
	            		
	            		if ( confInfo.mUserName != null && confInfo.mUserName.trim().length() > 0 ) 
	            		{
	            			tooltipText += confInfo.mUserName + strings[4] ;
	            		}
	            		
	            		tooltipText += confInfo.mRegionCode + " " + confInfo.mPhone + strings[3] ;
	            	}
	            	else 
	            	{
	            		// date column: show the full date and time of the call
	            		String date = dateFormat.format( confInfo.mDate ) ;
	            		
	            		// Time uses timeFormat (default locale), while the date uses the
	            		// applyLanguage locale.
	            		String time = timeFormat.format( confInfo.mDate ) ;
	            		
	            		tooltipText = strings[5] + date + strings[4] + time + strings[3] ;
	            	}
	            	
	            	resultList.setToolTipText( tooltipText );
	            	
	            	return ;
	         }
	         
	         // Reached only when the pointer is off every row. With no rollover set there is
	         // nothing to repaint.
	         if ( mRolloverRow < 0 ) 
	         {
	        	 return ;
	         }
	         
	         mRolloverRow = -1;
	         
	         resultList.repaint() ;
		}
		catch ( Exception ein ) 
		{
			ein.printStackTrace();
		}
	}
	
	/**
	 * Selects the row under the pointer for any button, so the popup's remove acts on the row the
	 * user pressed. The entry is also stored in mSelectedPhoneInfo for that popup action.
	 */
	private void onResultListPressed( MouseEvent evnt ) 
	{
		 try 
		 {
	         Point pt = evnt.getPoint();

	         int row = resultList.rowAtPoint(pt);
	         
	         int col = resultList.columnAtPoint(pt);
	         
	         if ( row < 0 ) 
	         {
	             return ;
	         }
	         
	         HistoryPhoneEntryInfo confInfo = ((HistoryPhoneResultModel)resultList.getModel()).getHistoryPhoneEntryInfoAt( row ) ;

	         if ( confInfo == null ) 
	         {
	        	 return ;
	         }
	         
	         mSelectedPhoneInfo = confInfo;
	         
	         // Clearing and then adding an interval fires two selection events. The first has no
	         // selected row, so valueChanged returns early on it.
	         resultList.getSelectionModel().clearSelection();
	         
	         resultList.getSelectionModel().addSelectionInterval( row , row );
	         
	         if ( evnt.isPopupTrigger() ) 
	         {
		    		if ( mEditPhoneMenu == null) 
		        	{
		        		mEditPhoneMenu = getEditPhoneMenu();
		        	}
		    		
		    		// The event point is in table coordinates, but the menu is shown relative to
		    		// this panel. Subtracting the scroll value fixes this: with the table scrolled
		    		// by 64 pixels, a press at table y 200 opens the menu at panel y 136.
		    		int translationY = 0;
					
		    		if ( resultsScroll.getVerticalScrollBar().isVisible() ) 
					{
						translationY = resultsScroll.getVerticalScrollBar().getValue();
					}
		    		
		    		mEditPhoneMenu.show( PhoneHistoryBook.this , evnt.getX() , evnt.getY() - translationY );
		    		
		    		return;
	         }
		 }
		 catch ( Exception ein ) 
		 {
			ein.printStackTrace();
		 }
	}
	
	/**
	 * Only a left double-click with exactly one selected row dials, passing that row's entry to
	 * PhoneArea.dialFromHistoryPhoneBook.
	 */
	private void onResultListClicked( MouseEvent evnt ) 
	{
		 try 
		 {
			 if ( evnt.getClickCount() != 2 ) 
			 {
				 return;
			 }
			 
			 if ( evnt.getButton() != MouseEvent.BUTTON1 ) 
			 {
				 return;
			 }
			 
			 int[] selectedRows = resultList.getSelectedRows() ;
			 
			 if ( selectedRows == null ) 
			 {
				 return ;
			 }
			 
			 if ( selectedRows.length == 0 ) 
			 {
				 return ;
			 }
			 
			 if ( selectedRows.length > 1  ) 
			 {
				 return;
			 }
			 
			 if ( mPhoneArea != null ) 
			 {
				HistoryPhoneEntryInfo infos =  ((HistoryPhoneResultModel)resultList.getModel()).getHistoryPhoneEntryInfoAt( selectedRows[ 0 ] );
				
				mPhoneArea.dialFromHistoryPhoneBook( infos );
			 }
		 }
		 catch ( Exception ein ) 
		 {
			ein.printStackTrace();
		 }
	}
	
	/**
	 * Builds a non-selectable popup with a single remove item. Its action reaches
	 * fireRemovePhoneAction through PhoneHistoryBookListener. If building throws, null is
	 * returned.
	 */
	private MessengerPopupMenu getEditPhoneMenu() 
	{
		try 
		{
			MessengerPopupMenu menu = new MessengerPopupMenu() 
			{
				// Key returned by this menu's getApplicationKey. Its static block uses the same
				// per-position XOR scheme as the outer table, with the five-step key 88, 60, 63,
				// 3, 29.
				private static final String applicationKey ;
				static
				{
					char word[] = "".toCharArray();
					
					for (int i = 0, length = word.length; i < length; i++) 
					{
						switch (i % 5) 
						{
						   case 0: word[ i ] ^= 88;//'X';
						   		break;
						   case 1: word[ i ] ^= 60;//'<';
						   		break;
						   case 2: word[ i ] ^= 63;//'?';
						   		break;
						   case 3: word[ i ] ^= 3;//'\003';
						   		break;
						   default: word[ i ] ^= 29;//'\035';
						   		break;
						}
					}
					
					applicationKey = new String(word).intern();
				}
				
				@Override
				public String getApplicationKey() 
				{
					return applicationKey ;
				}
			};
			menu.setSelectable( false ) ;
			
			// The two strings are handed to MessengerPopupMenu.add as they stand. The returned
			// item gets the icon and the listener.
			JMenuItem removeItem = menu.add( strings[1] , strings[2] );
			
			removeItem.setIcon( ImageLoader.getInstance().getTile70Icon() );
			
			removeItem.addActionListener(new PhoneHistoryBookListener(this));
			
			return menu;
		}
		catch (Exception ein) 
		{
			ein.printStackTrace();
		}
		return null;
	}

	/**
	 * Acts on the entry from the last mouse press. If no row was ever pressed, it does nothing.
	 */
	private void fireRemovePhoneAction( ActionEvent evnt ) 
	{
		try 
		{
			if ( mSelectedPhoneInfo == null ) { return; }
		
			onRemoveDialedPhoneEntryInfo( mSelectedPhoneInfo ) ;
		}
		catch (Exception ein) 
		{
			;//nothing
		}
	}
	
	/**
	 * Looks up the dialog title and message through the language manager, falling back to
	 * strings[10] and strings[12] when the lookup returns null or blank. It calls the Registry
	 * only when the message box returns 4. The table model is not touched here, so the list on
	 * screen changes only when new items are passed to showContentPhoneHistory.
	 */
	public void onRemoveDialedPhoneEntryInfo( HistoryPhoneEntryInfo entryInfo ) 
	{
		try 
		{
			String HistoryPhoneBookEntryRemoveConfirmTitle = langAppServer.translate( strings[11] , getApplicationKey()) ;
			if (HistoryPhoneBookEntryRemoveConfirmTitle == null || HistoryPhoneBookEntryRemoveConfirmTitle.trim().length() == 0) 
			{
				HistoryPhoneBookEntryRemoveConfirmTitle = strings[10] ;
			}
			String HistoryPhoneBookEntryRemoveConfirmMessage = langAppServer.translate( strings[13]  , getApplicationKey());
			if (HistoryPhoneBookEntryRemoveConfirmMessage == null || HistoryPhoneBookEntryRemoveConfirmMessage.trim().length() == 0) 
			{
				HistoryPhoneBookEntryRemoveConfirmMessage = strings[12] ;
			}
			
			int option = MessageBox.showMessageBox( HistoryPhoneBookEntryRemoveConfirmMessage , HistoryPhoneBookEntryRemoveConfirmTitle ,
					ImageRegistry.getInstance().getIconCell31Image() , ImageRegistry.getInstance().getIconCell31() , ( short ) 1 );
			
			if ( option != 4 ) 
			{
				return;
			}
			
			Registry.getRegistry().removeHistoryPhoneBookEntry( entryInfo );
		} 
		catch ( Exception e ) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Resets the rollover first so the renderers do not highlight a row index left over from the
	 * old data.
	 */
	public void clearResults() 
	{
		try 
		{
			mRolloverRow = -1 ;
			
			((HistoryPhoneResultModel)resultList.getModel()).clear();
		} 
		catch (Exception ein) 
		{
			;// nothing
		}
	}

	/**
	 * Expects HistoryPhoneEntryInfo elements. Nulls are skipped. Any other element type throws
	 * ClassCastException partway through the copy, and the exception is printed.
	 */
	public void showContentPhoneHistory(ArrayList items)
	{
		try 
		{
			((HistoryPhoneResultModel)resultList.getModel()).setValues(items);
			resizeColumns();
		}
		catch (Exception ein) 
		{
			ein.printStackTrace();
		} 
	}
	
	/**
	 * Passed as the second argument to LanguageManager.translate for this panel's lookups.
	 */
	public String getApplicationKey() 
	{
		return strings[0] ;
	}

	// ------------------------------------------------------------------ for the history book's listeners

	static void releaseKey(PhoneHistoryBook book, KeyEvent event) { book.onKeyEvent(event); }
	/**
	 * Static bridges let the separate listener classes call the private handlers. handleMouseMoved
	 * and handleHover both end in onResultListMoved.
	 */
	static void fireRemovePhoneAction(PhoneHistoryBook book, ActionEvent event) { book.fireRemovePhoneAction(event); }
	void handleMouseMoved(MouseEvent event) { onResultListMoved(event); }
	static void handleHover(PhoneHistoryBook book, MouseEvent event) { book.onResultListMoved(event); }
	static void handleClicked(PhoneHistoryBook book, MouseEvent event) { book.onResultListClicked(event); }
	static void handlePressed(PhoneHistoryBook book, MouseEvent event) { book.onResultListPressed(event); }
	static void accessUpdateLayout(PhoneHistoryBook book) { book.resize(); }
	static void onClearSelectionInList(PhoneHistoryBook book) { book.onClearSelectionInList(); }
	
	/**
	 * Ignores events with no selected row, or a row past the model's end, and does nothing without
	 * a PhoneArea. The entry is looked up fresh from the model at the selected index.
	 */
	public void valueChanged( ListSelectionEvent evnt ) 
	{
		try 
		{
			int row = resultList.getSelectedRow();
			
			if ( row < 0 ) 
			{
				return ;
			}
			
			if (row >= resultList.getModel().getRowCount()) 
			{
				return;
			}
			
			if ( mPhoneArea == null ) { return; }
			
			HistoryPhoneEntryInfo infos =  ((HistoryPhoneResultModel)resultList.getModel()).getHistoryPhoneEntryInfoAt( row );
			
			mPhoneArea.setSelectedFromHistoryPhoneBook( infos );
		}
		catch (Exception ein) 
		{
			ein.printStackTrace();
		} 
	}
	
	/**
	 * Two-column model in which both columns of a row return the same whole entry. The renderers
	 * decide which fields to show.
	 */
	class HistoryPhoneResultModel extends AbstractTableModel {

		private short currentCompareColumn = 1;
		
		private boolean	isAscendSort = false;
		
		public boolean isRollover = false;
		
		/**
		 * Always a list built by this model, never the caller's list, so later changes to the
		 * caller's list do not reach the table.
		 */
		private ArrayList currentResults = new ArrayList() ;
		
		private PhoneEntrySorter resComparator = PhoneEntrySorter.getInstance();
		
		public HistoryPhoneResultModel( ArrayList items) 
		{
			super();
			
			setValues(items);
		}
		
		/**
		 * Sorts in place with the shared PhoneEntrySorter instance, then fires a full data change
		 * so the table re-reads every row.
		 */
		private void applySortForResults() 
		{
			try 
			{
				if (currentResults == null) {
					return;
				}
				
				Collections.sort(currentResults, resComparator);
				
				fireTableDataChanged();
			}
			catch (Exception ein) 
			{
				ein.printStackTrace();
			}
		}
		
		/**
		 * A null list, possible only after close, counts as zero rows.
		 */
		public int getRowCount() 
		{
			try 
			{
				if (currentResults == null) 
				{
					return 0;
				}
				
				return currentResults.size();
			}
			catch (Exception ein) 
			{
				ein.printStackTrace();
				return 0;
			}
		}

		public int getColumnCount() 
		{
			return 2;
		}

		/**
		 * Out-of-range or negative indexes return null instead of throwing, and the renderers
		 * treat null as nothing to draw.
		 */
		public Object getValueAt(int rowIndex, int columnIndex) 
		{
			try 
			{
				if ( rowIndex < 0 ) { return null;	}
				
				if ( currentResults == null ) 
				{
					return null;
				}
				
				if ( currentResults.size() <= rowIndex ) 
				{
					return null;
				}
				
				return  (HistoryPhoneEntryInfo)  currentResults.get( rowIndex ) ;
			}
			catch (Exception ein) 
			{
				return null;
			}
		}
		
		/**
		 * Same bounds rules as getValueAt, but typed, for the handlers that need the entry itself.
		 */
		public HistoryPhoneEntryInfo getHistoryPhoneEntryInfoAt( int rowIndex ) 
		{
			try 
			{
				if ( rowIndex < 0 ) { return null;	}
				
				if ( currentResults == null ) 
				{
					return null;
				}
				
				if ( currentResults.size() <= rowIndex ) 
				{
					return null;
				}
				
				return  (HistoryPhoneEntryInfo)  currentResults.get( rowIndex ) ;
			}
			catch (Exception ein) 
			{
				return null;
			}
		}

		public void clear() 
		{
			try 
			{
				if (currentResults != null) 
				{
					currentResults.clear();
				}
				
				fireTableDataChanged();
			} 
			catch (Exception ein) 
			{
				ein.printStackTrace();
			}
		}
		
		/**
		 * Replaces the list with a new one holding the non-null entries, in input order until
		 * sorted. A non-null input goes through applySortForResults, which fires the change event.
		 * A null input leaves an empty list and fires the change directly.
		 */
		public void setValues(ArrayList items) {
			
			try 
			{
				if (currentResults != null) 
				{
					currentResults.clear();
					
					currentResults = null;
				}
				
				currentResults = new ArrayList();
				
				if (items != null) 
				{
					for( int i = 0 ; i < items.size() ; i++ ) 
					{
						HistoryPhoneEntryInfo info = ( HistoryPhoneEntryInfo ) items.get( i ) ;
						
						if ( info == null ) 
						{
							continue ;
						}
						
						currentResults.add( info );
					}
					
					applySortForResults();
					
					return;
				}
				fireTableDataChanged();
			} 
			catch (Exception ein) 
			{
				ein.printStackTrace();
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

		/**
		 * Clears and drops the list and the comparator. Afterwards getRowCount reports zero.
		 */
		protected void close() {
			try {
				if (currentResults != null) {
					currentResults.clear();
					currentResults = null;
				}
				resComparator = null;
			} catch (Exception ein) {
				;// nothing
			}
		}
	}

	/**
	 * A JTextArea is used so the "\n" between date and time produces two lines. The table reuses
	 * one instance for every date cell, so each call resets background and border before setting
	 * text.
	 */
	class PhoneDateColumnRenderer extends JTextArea implements TableCellRenderer 
	{
		
		public PhoneDateColumnRenderer() 
		{
			super();
			
			try 
			{
				setOpaque(true);
				
				setFocusable(false);
				
				setEditable(false);
				
				setFont(EDITOR_FONT);
				
				setBorder(TABLE_CELL_BORDER);
				
				setForeground(Color.WHITE);
			} 
			catch (Exception ein) 
			{
				ein.printStackTrace();
			}
		}
		
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
		{
			try 
			{
				// Selection wins over rollover. An unselected row under the pointer gets the
				// selected color but keeps the plain border.
				if (isSelected) 
				{
					setBackground(rowSelectedColor);

					setBorder(SELECTED_PHONE_CELL_BORDER);
				} 
				else 
				{
					setBorder(TABLE_CELL_BORDER);
					
					if (mRolloverRow == row) 
					{
						setBackground(rowSelectedColor);
					} 
					else 
					{
						setBackground(rowColor);
					}
				}
				
				// A value that is not an entry returns after styling only, without setting any
				// text.
				if ( !( value instanceof HistoryPhoneEntryInfo ) )  
				{
					return this ;
				}
				
				HistoryPhoneEntryInfo info = ( HistoryPhoneEntryInfo ) value ;
				
				// Needs applyLanguage to have run, since dateFormat is null before that.
				String date = dateFormat.format( info.mDate ) ; 
				
				String time = timeFormat.format( info.mDate );
				
				setText( date + "\n" + time ) ;
			} 
			catch (Exception ein) 
			{
				ein.printStackTrace();
			}
			return this;
		}
	}
	
	/**
	 * A JLabel used as a BorderLayout container. The icon label and an inner label holding the
	 * number and name lines are placed by constraint strings from labels. One instance is reused
	 * for every cell in column 0.
	 */
	class PhoneInfoColumnRenderer extends JLabel implements TableCellRenderer 
	{
		private JLabel     lblPhoneInfo   = null;
		
		private JLabel     lblPhone       = null;
		
		private JLabel     lblName        = null;
		
		private JLabel     lblPhoneImage  = null;
		
		public PhoneInfoColumnRenderer() 
		{
			super();
			
			try 
			{
				
				this.setOpaque( true ) ;
				
				this.setLayout( new BorderLayout() ) ;
				
				lblPhoneImage = new JLabel() ;
				// A fixed 20-by-20 slot keeps the text aligned whether or not an icon is set.
				lblPhoneImage.setPreferredSize(new Dimension(20, 20));
				this.add( lblPhoneImage , labels[4] ) ; 
				
				lblPhoneInfo = new JLabel() ;
				lblPhoneInfo.setLayout( new BorderLayout() ) ;
				lblPhoneInfo.setOpaque( false ) ;
				this.add( lblPhoneInfo , labels[3] ) ;
				
				lblPhone = new JLabel() ;
				lblPhone.setForeground( Color.WHITE ) ;
				lblPhone.setFont( EDITOR_FONT ) ;
				lblPhone.setOpaque( false ) ;
				// Both text lines get a preferred height of 15, so the pair fits the 32-pixel row.
				lblPhone.setPreferredSize(new Dimension(90, 15));
				
				lblName = new JLabel() ;
				lblName.setForeground( Color.WHITE ) ;
				lblName.setFont( EDITOR_BOLD_FONT ) ;
				lblName.setOpaque( false ) ;
				lblName.setPreferredSize(new Dimension(90, 15));
				
				lblPhoneInfo.add( lblPhone , labels[3] ) ; 
				lblPhoneInfo.add( lblName  , labels[2] ) ;
				
				setFocusable(true);
				
				setBorder(TABLE_CELL_BORDER);
			} 
			catch (Exception ein) 
			{
				ein.printStackTrace();
			}
		}
		
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
		{
			try 
			{
				if (isSelected) 
				{
					setBackground(rowSelectedColor);

					setBorder(SELECTED_NAME_CELL_BORDER);
				} 
				else 
				{
					setBorder(TABLE_CELL_BORDER);
					
					if (mRolloverRow == row) 
					{
						setBackground(rowSelectedColor);
					} 
					else 
					{
						setBackground(rowColor);
					}
				}
				
				if ( !( value instanceof HistoryPhoneEntryInfo ) )  
				{
					return this ;
				}
				
				HistoryPhoneEntryInfo info = ( HistoryPhoneEntryInfo ) value ;
				
				String name = "";
				
				// Maps the entry's phone option to its icon: 0 mobile, 1 home, 2 office, and any
				// other value the unknown icon.
				switch ( info.mPhoneOption ) 
				{
					case 0 :
					
						lblPhoneImage.setIcon( imgMobile ) ;
						
						break;
					
					case 1 :
					
						lblPhoneImage.setIcon( imgHome ) ; 
					
						break;
					
					case 2 :
						
						lblPhoneImage.setIcon(imgOffice); 
						
						break;
					
					default:
						
						lblPhoneImage.setIcon( imgUnknownPhone ); 
						
						break;
				}
				
				// Fallback chain for the name line: the entry's user name if not blank, else the
				// translation of labels[1], else labels[0] when that translation is null or blank.
				name = info.mUserName != null && info.mUserName.trim().length() > 0 ? info.mUserName : langAppServer.translate( labels[1] , getApplicationKey() ) ;
				
				name = name != null && name.trim().length() > 0 ? name : labels[0];
				
				lblName.setText( name  ) ;
				
				// Same region code, space and number format as the name column tooltip.
				name = info.mRegionCode + " " + info.mPhone ;
				
				lblPhone.setText( name ) ;
			} 
			catch (Exception ein) 
			{
				ein.printStackTrace();
			}
			return this;
		}
		
		@Override
		protected void finalize() throws Throwable 
		{
			try 
			{
				close();
			} 
			finally 
			{
				super.finalize();
			}
		}
		
		/**
		 * Removes the child labels and drops the references. Rendering with this instance after
		 * close throws, and the catch prints the exception.
		 */
		protected void close()
		{
			try 
			{
				this.removeAll();
				
				lblPhoneInfo = null ;
				
				lblPhone = null ;
				
				lblName = null ;
				
				lblPhoneImage = null ;
			}
			catch (Exception ein) 
			{
				;// nothing
			}
		}
		
		/**
		 * Five constraint and text strings used by this renderer. Static initialization finishes
		 * before any instance is built, so the constructor can read them even though the block
		 * sits at the end of the class. It uses the per-position XOR scheme with the key 39, 51,
		 * 46, 113, 18.
		 */
		private static final String []labels ;
		static
		{
			String[] clear = new String[5];
			
			String algKey = "".intern();
			
			int i = 0;
			char word[] = algKey.toCharArray();
			
			for (int length = (word = word).length; i < length; i++) 
			{
				switch (i % 5) 
				{
				   case 0: word[ i ] ^= 39;//'\'';
				   		break;
				   case 1: word[ i ] ^= 51;//'3';
				   		break;
				   case 2: word[ i ] ^= 46;//'.';
				   		break;
				   case 3: word[ i ] ^= 113;//'q';
				   		break;
				   default: word[ i ] ^= 18;//'\022';
				   		break;
				}
			}
			
			algKey = new String(word).intern();
			
			clear[0] = algKey;
			
			algKey = "".intern();
			
			i = 0;
			word = algKey.toCharArray();
			
			for (int length = (word = word).length; i < length; i++) 
			{
				switch (i % 5) 
				{
				   case 0: word[ i ] ^= 39;//'\'';
				   		break;
				   case 1: word[ i ] ^= 51;//'3';
				   		break;
				   case 2: word[ i ] ^= 46;//'.';
				   		break;
				   case 3: word[ i ] ^= 113;//'q';
				   		break;
				   default: word[ i ] ^= 18;//'\022';
				   		break;
				}
			}
			
			algKey = new String(word).intern();
			
			clear[1] = algKey;
			
			algKey = "".intern();
			
			i = 0;
			word = algKey.toCharArray();
			
			for (int length = (word = word).length; i < length; i++) 
			{
				switch (i % 5) 
				{
				   case 0: word[ i ] ^= 39;//'\'';
				   		break;
				   case 1: word[ i ] ^= 51;//'3';
				   		break;
				   case 2: word[ i ] ^= 46;//'.';
				   		break;
				   case 3: word[ i ] ^= 113;//'q';
				   		break;
				   default: word[ i ] ^= 18;//'\022';
				   		break;
				}
			}
			
			algKey = new String(word).intern();
			
			clear[2] = algKey;
			
			algKey = "".intern();
			
			i = 0;
			word = algKey.toCharArray();
			
			for (int length = (word = word).length; i < length; i++) 
			{
				switch (i % 5) 
				{
				   case 0: word[ i ] ^= 39;//'\'';
				   		break;
				   case 1: word[ i ] ^= 51;//'3';
				   		break;
				   case 2: word[ i ] ^= 46;//'.';
				   		break;
				   case 3: word[ i ] ^= 113;//'q';
				   		break;
				   default: word[ i ] ^= 18;//'\022';
				   		break;
				}
			}
			
			algKey = new String(word).intern();
			
			clear[3] = algKey;
			
			algKey = "".intern();
			
			i = 0;
			word = algKey.toCharArray();
			
			for (int length = (word = word).length; i < length; i++) 
			{
				switch (i % 5) 
				{
				   case 0: word[ i ] ^= 39;//'\'';
				   		break;
				   case 1: word[ i ] ^= 51;//'3';
				   		break;
				   case 2: word[ i ] ^= 46;//'.';
				   		break;
				   case 3: word[ i ] ^= 113;//'q';
				   		break;
				   default: word[ i ] ^= 18;//'\022';
				   		break;
				}
			}
			
			algKey = new String(word).intern();
			
			clear[4] = algKey;
			
			labels = clear;
		}
	}
	
	/**
	 * Removes all children and drops every reference it holds. After this, most handlers hit null
	 * fields, and their catch blocks swallow or print the resulting exceptions, so this must be
	 * the last call on the panel.
	 */
	public void destroy () 
	{
		try 
		{
			this.removeAll() ;
			
			rowColor  			= null;
			
			rowSelectedColor    = null;
			
			resultList 		 	= null;
			
			resultsScroll  	 	= null;
			
			mPhoneArea          = null;
			
			mSelectedPhoneInfo  = null;
			
			mEditPhoneMenu      = null;
			
			timeFormat          = null;
			
			currentLanguage     = null;
			
			dateFormat          = null;
		}
		catch (Exception ein) 
		{
			;//nothing
		}
	}
	
	/**
	 * Gets a language code through translate(strings[7], strings[8]). Only a null result falls
	 * back to strings[6]. It then rebuilds dateFormat from pattern strings[9] for that locale,
	 * refreshes the popup if it exists, and lays the panel out again. timeFormat keeps the default
	 * locale.
	 */
	public void applyLanguage() 
	{
		try 
		{
			String language = LanguageManager.getInstance().translate( strings[7] , strings[8] ) ;
			
			if ( language == null ) 
			{
				language = strings[6] ;
			}
			
			currentLanguage = new Locale( language , "" , "");
			
			dateFormat = new SimpleDateFormat( strings[9], currentLanguage);
			
			if ( mEditPhoneMenu != null ) 
			{
				mEditPhoneMenu.applyLanguage();
			}
			resize();
		}
		catch (Exception ein) 
		{
			;// nothing
		}
	}
	
	/**
	 * Finalization runs close, which runs destroy, so the panel's references are dropped even if
	 * destroy was never called.
	 */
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
			destroy();
		} catch (Exception ein) {
			;
		}
	}
}
