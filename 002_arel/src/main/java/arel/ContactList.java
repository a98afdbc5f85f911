/*
 * Shows contacts in a Swing table backed by ContactListModel, with a checkbox in column 0, a
 * caption strip painted over the top of the panel, and column headers that sort and highlight when
 * clicked. Mouse listener classes call the static bridge methods near the end, which forward to
 * private handlers. Those handlers track hover and press on a row's checkbox through flags on that
 * row's ContactInfo and through lastOverIndex, and they toggle the row's mType between 0 (checked)
 * and 1. The constructor builds everything through init, and destroy nulls the fields, so any
 * later call fails inside its own try block.
 */
package arel;

import arel.ui.MessengerCheckBox;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

//class contain contact list
public class ContactList extends JPanel implements ColumnRenderer
{
	/**
	 * Fixed width used for the caption image (width - 2) and the caption repaint area; it is not
	 * read from the component's real size.
	 */
	private int						width					= 469;
	/**
	 * Height of the caption strip drawn at y 1; paintHeader draws its strip captionHeight + 2,
	 * that is 19 pixels, tall.
	 */
	private int						captionHeight			= 17;	
	/**
	 * Set as the table's row height and used to turn a mouse y into a row-local y and to place
	 * repaint rectangles, so row 3 starts at y 114.
	 */
	private int						rowHeight				= 38;
	/**
	 * Loaded in init; if loading fails it stays null and paintComponent skips the image.
	 */
	private Image					backgroundCaption		= null;
	/**
	 * Fill color for the whole scroll pane background, painted by paintHeader before the table
	 * draws.
	 */
	private Color					scrollColor				= Theme.CAPTION_COLOR;
	
	private JTable					resultList				= null;
	private JTableHeader			tableHeader				= null;
	private JScrollPane				resultsScroll			= null;
	
	/**
	 * Chosen by init and applyLanguage; while it is null, paintComponent draws no title text.
	 */
	private String					captionTitle			= null;
	
	/**
	 * Singleton fetched once per instance and used to translate the caption text.
	 */
	private	LanguageManager			langAppServer			= LanguageManager.getInstance();
	
	/**
	 * Row whose checkbox hover flag was last set to true, or -1 for none; it lets exit and move
	 * handlers clear just that one row.
	 */
	private int						lastOverIndex			= -1;
	
	/**
	 * Used with isReceiveList to choose which caption text entries are looked up.
	 */
	private boolean					isFavoritesList			= false;
	
	/**
	 * May be null; when set, it is told after each checkbox toggle whether any row is still
	 * checked.
	 */
	private CheckContactListener	checkContactListener	= null;
	
	/**
	 * Takes priority over isFavoritesList when choosing the caption, and is also handed to the
	 * ContactListModel constructor.
	 */
	private boolean					isReceiveList				= false;
	
	/**
	 * When false, paintComponent draws neither the caption image nor the title.
	 */
	private boolean					isPaintCaption				= true;
	
	/** Control-flow flag read by ContactInfo and ContactComparator2; 0 in every run. */
	public static int				sharedState					= 0;

	/**
	 * Both flags are stored before init runs, because init reads the isFavoritesList field, while
	 * isReceiveList is passed to it as an argument.
	 */
	public ContactList(boolean isReceiveList, boolean isFavoritesList)
	{
		this.isFavoritesList 	= isFavoritesList;
		this.isReceiveList		= isReceiveList;
		init(isReceiveList);
	}
	
	/**
	 * Repeats init's caption choice so the title follows a language change, then repaints the
	 * header and the caption strip; any exception, such as a null tableHeader after destroy, is
	 * dropped silently.
	 */
	public void applyLanguage()
	{
		try
		{
			// Receive list wins over the favorites flag, so a list built with both flags true gets
			// the receive-list caption.
			if(isReceiveList)
			{
				captionTitle	= langAppServer.translate(stringTable[6], getApplicationKey());
				// A null or blank translation falls back to the untranslated table entry.
				if(captionTitle == null || captionTitle.trim().length() == 0)
				{
					captionTitle = stringTable[5];
				}				
			}
			else
			if(!isFavoritesList)
			{
				captionTitle	= langAppServer.translate(stringTable[4], getApplicationKey());
				if(captionTitle == null || captionTitle.trim().length() == 0)
				{
					captionTitle = stringTable[2];
				}				
			}
			else
			{
				captionTitle	= langAppServer.translate(stringTable[1], getApplicationKey());				
				if(captionTitle == null || captionTitle.trim().length() == 0)
				{
					captionTitle = stringTable[0];
				}
			}
			
			tableHeader.repaint();
			// Repaints only the caption strip, from x 1 across width - 2 pixels and captionHeight
			// pixels tall, not the whole panel.
			repaint(1, 1, width - 2, captionHeight);			
		}
		catch (Exception e) 
		{
		}
	}

	/**
	 * Swaps between Theme.BORDER when the caption is shown and a plain line border in
	 * Theme.BORDER_COLOR when it is hidden.
	 */
	public void setPaintCaption(boolean isPaintCaption)
	{
		try
		{
			this.isPaintCaption	= isPaintCaption;
			if(isPaintCaption)setBorder(Theme.BORDER);
			else setBorder(BorderFactory.createLineBorder(Theme.BORDER_COLOR));
		}
		catch (Exception e) 
		{
		}
	}
	
	public void setCheckContactListener(CheckContactListener checkContactListener)
	{
		this.checkContactListener	= checkContactListener;
	}
	
	/**
	 * Hands the users to the model, then fires a full data change so every row's checkbox is drawn
	 * again.
	 */
	public void selectUsers(Contact2[] selectedUsers)
	{
		try
		{
			ContactListModel resultsModel	= (ContactListModel)resultList.getModel();
			resultsModel.selectUsers(selectedUsers);
			resultsModel.fireTableDataChanged();
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Fires a full data change so the table re-reads every row from the model.
	 */
	public void listChanged()
	{
		try
		{
			((ContactListModel)resultList.getModel()).fireTableDataChanged();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the panel in order: caption image, caption title, table, mouse listeners, header
	 * renderers, header, scroll pane and column widths. An exception prints a trace and leaves the
	 * panel partly built.
	 */
	private void init(boolean isReceiveList)
	{
		try
		{
			setLayout(new BorderLayout());
			setBackground(Color.WHITE);
			setBorder(Theme.BORDER);
			
			try
			{
				backgroundCaption		= ImageResources.loadImage(ImageResources.CAPTION_BACKGROUND);
			}
			catch (Exception e) {}
			
			if(isReceiveList)
			{
				captionTitle	= langAppServer.translate(stringTable[6], getApplicationKey());
				if(captionTitle == null || captionTitle.trim().length() == 0)
				{
					captionTitle = stringTable[5];
				}				
			}
			else
			if(!isFavoritesList)
			{
				captionTitle	= langAppServer.translate(stringTable[4], getApplicationKey());
				if(captionTitle == null || captionTitle.trim().length() == 0)
				{
					captionTitle = stringTable[2];
				}				
			}
			else
			{
				captionTitle	= langAppServer.translate(stringTable[1], getApplicationKey());				
				if(captionTitle == null || captionTitle.trim().length() == 0)
				{
					captionTitle = stringTable[0];
				}
			}
			
			// Renderer lookup installs one renderer per column on first use and stores it on the
			// TableColumn. Column 0 gets a TypeColumn and every other column gets a ContactColumn,
			// so later calls return that same instance, which the mouse handlers cast back to
			// TypeColumn to read its checkbox.
			resultList		= new JTable(new ContactListModel(isReceiveList))
			{
				@Override
				public TableCellRenderer getCellRenderer(int row, int column) 
				{
					switch(column)
					{
						case 0:
						{
							try
							{   
								TableColumn tableColumn = getColumnModel().getColumn(column);
								TableCellRenderer renderer = tableColumn.getCellRenderer();
								if(renderer==null){
									renderer = new TypeColumn();
									tableColumn.setCellRenderer(renderer);
								}
								return renderer;
							}
							catch (Exception e) 
							{								
							}	
							// Reached only if the column lookup throws; this instance is returned
							// without being stored on the column.
							return new TypeColumn();
						}
						
						default:
						{
							try
							{
								TableColumn tableColumn = getColumnModel().getColumn(column);
								TableCellRenderer renderer = tableColumn.getCellRenderer();
								if(renderer==null){
								  renderer = new ContactColumn();
								  tableColumn.setCellRenderer(renderer);
								}
								return renderer;
							}
							catch (Exception e) 
							{								
							}	
							return new ContactColumn();
						}
					}
				}
			};
			
			resultList.setBorder(null);
			
			// Single selection means userDataChanged and userRemoved restore at most one row.
			resultList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			// With no spacing and no grid, row n starts exactly at n * rowHeight, which the mouse
			// handlers rely on when they subtract row * rowHeight from y.
			resultList.setIntercellSpacing(new Dimension(0,0));
			resultList.setShowGrid(false);
			resultList.setRowSelectionAllowed(true);
			resultList.setRowHeight(rowHeight);
			
			// Transparent, so the background that the scroll pane paints in paintComponent shows
			// through behind the rows.
			resultList.setOpaque(false);
						
			// Width changes are absorbed by the last column, while resizeColumns pins the first
			// two.
			resultList.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);			
			
			resultList.addMouseListener(new ContactListMouseHandler(this));

			resultList.addMouseMotionListener(new ContactListMouseMotionHandler(this));
				
			TableColumnModel	cm			= resultList.getColumnModel();
			// Every column except the last gets ContactListCaption(false), and the last one gets
			// ContactListCaption(true); the header handlers cast each header renderer to
			// ContactListCaption.
			for(int i = 0; i < resultList.getColumnCount() - 1; i++)
			{
				cm.getColumn(i).	setHeaderRenderer(new ContactListCaption(false));
			}
			cm.getColumn(resultList.getColumnCount() - 1).setHeaderRenderer(new ContactListCaption(true));
			
			tableHeader		= resultList.getTableHeader();
			 				
			// Column order and width are locked because the sort and mouse handlers treat column
			// indexes 0 and 1 as fixed positions.
			tableHeader.setReorderingAllowed(false);
			tableHeader.setResizingAllowed(false);
			
			tableHeader.addMouseListener(new ContactListMouseListener(this));
	
			tableHeader.addMouseMotionListener(new ContactListMouseMotionListener(this));
			
			// Paints the background and header strip before the children, so the table is drawn
			// over them.
			resultsScroll	= new JScrollPane(resultList)
			{
				@Override
				public void paintComponent(Graphics g)
				{
					paintHeader(g, getWidth(), getHeight());
					super.paintComponent(g);
				}
			};
			resultsScroll.setOpaque(false);
			resultsScroll.setBorder(null);
			
			// The header and the scroll pane are placed using the layout constraints held at
			// entries 3 and 7 of stringTable.
			add(tableHeader, stringTable[3]);
			add(resultsScroll, stringTable[7]);
			
			resizeColumns();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills the pane with scrollColor. Then, only while the vertical scroll bar is visible, it
	 * draws the last column's header image, selected or normal, above the scroll bar. For a
	 * 469-pixel pane with a 17-pixel bar the strip is 19 wide at x 450. It stops quietly whenever
	 * a piece is missing.
	 */
	private void paintHeader(Graphics g, int width, int height)
	{
		try
		{
			g.setColor(scrollColor);
			g.fillRect(0, 0, width, height);
			
			if(!resultsScroll.getVerticalScrollBar().isVisible())return;
			int	scrollBarWidth	= resultsScroll.getVerticalScrollBar().getWidth() + 2;
			
			int captionX	= width - scrollBarWidth;
			
			TableColumn tc	= resultList.getColumnModel().getColumn(resultList.getColumnCount() - 1);
			if(tc == null)return;
			
			TableCellRenderer tcr	=  tc.getHeaderRenderer();
			
			if(tcr == null)return;
			
			if(!(tcr instanceof ContactListCaption))return;
			
			ContactListCaption column				= (ContactListCaption)tcr;
			Image 				currentBackground	= null;
			if(column.isSelected())currentBackground	= column.getSelectedBackgroundImage();
			else currentBackground	= column.getBackgroundImage();
			
			if(currentBackground != null)g.drawImage(currentBackground, captionX, 1, scrollBarWidth, captionHeight + 2, null);
		}
		catch(Exception e)
		{
			//ignore
		}
	}
	
	/**
	 * Hit test with both edges inclusive, so bounds at x 10 and width 13 accept x from 10 to 23.
	 * The point must already be row-local, so callers subtract row * rowHeight from y first.
	 */
	private boolean isOverCheckBox(MessengerCheckBox typeCheckBox, Point p)
	{
		try
		{
			Rectangle	r	= typeCheckBox.getBounds();
			if(r.x <= p.x && r.y <= p.y &&
			(r.x + r.width) >= p.x &&
			(r.y + r.height) >= p.y)
			{
				return true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
		
		return false;
	}
	
	/**
	 * Clears the hover flag on the remembered row and repaints its checkbox cell, then forgets the
	 * row.
	 */
	private void onMouseExited()
	{
		try
		{
			if(lastOverIndex == -1)return;
			
			ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
			ContactInfo			contactInfo		= resultsModel.getContactInfoAt(lastOverIndex);			
			
			if(contactInfo != null)contactInfo.isCheckBoxOver	= false;
			// The repaint is 38 pixels wide, the same as column 0's fixed width from
			// resizeColumns, so only the checkbox cell is redrawn.
			resultList.repaint(0, lastOverIndex * rowHeight, 38, rowHeight);
			lastOverIndex	= -1;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
	}
	
	/**
	 * Uses the table's selected column and row rather than the point itself. It rewrites the
	 * caller's Point in place: a press at y 130 on row 3 becomes 130 - 114 = 16. On a hit it sets
	 * the row's pressed flag and redraws the cell.
	 */
	private void onMousePressed(Point point)
	{
		try
		{
			int column	= resultList.getSelectedColumn();
			if(column != 0)return;
			
			int row	= resultList.getSelectedRow();
			point.y	= point.y -	row * rowHeight;
			
			TypeColumn			typeColumn		= (TypeColumn)resultList.getCellRenderer(row, 0);
			MessengerCheckBox	typeCheckBox	= typeColumn.getTypeCheckBox();
			if(typeCheckBox != null)
			{
				if(isOverCheckBox(typeCheckBox, point))
				{	
					ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
					ContactInfo			contactInfo		= resultsModel.getContactInfoAt(row); 
					if(contactInfo != null)contactInfo.isCheckBoxPressed	= true;
					resultList.repaint(0, row * rowHeight, 38, rowHeight);					
				}
			}			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * On release over the checkbox of an enabled row, it flips mType, notifies the listener and
	 * redraws the cell. Disabled rows and missing row data end with no change.
	 */
	private void onMouseReleased(Point point)
	{
		try
		{
			int row	= resultList.getSelectedRow();
			
			// Records the row before the hit test, whether or not the release lands on the
			// checkbox.
			lastOverIndex	= row;
			
			point.y	= point.y -	row * rowHeight;
			
			TypeColumn			typeColumn		= (TypeColumn)resultList.getCellRenderer(row, 0);
			MessengerCheckBox	typeCheckBox	= typeColumn.getTypeCheckBox();
			if(typeCheckBox != null && isOverCheckBox(typeCheckBox, point))
			{
					ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
					ContactInfo			contactInfo		= resultsModel.getContactInfoAt(row); 
					if(contactInfo == null)return;
					
					if(!contactInfo.mEnabled)
					{						
						return;
					}
					
					// toggle the check state (0 = checked)
					if(contactInfo.mType == 0)contactInfo.mType	= 1;
					else contactInfo.mType	= 0;
					
					// The listener gets the result of a full scan of all rows, not just the
					// toggled row's new state.
					if(checkContactListener != null)checkContactListener.updateCheckedContact(hasCheckedContact());
					
					resultList.repaint(0, row * rowHeight, 38, rowHeight);
			}			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}	
	
	/**
	 * Delegated to the model; returns false if the model call throws.
	 */
	public boolean isAllContactsChecked()
	{
		try
		{
			ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
			
			return resultsModel.isAllContactsChecked();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
		
		return false;		
	}
	
	/**
	 * Scans from the last row back to the first and returns true at the first row with mType 0; an
	 * empty table returns false.
	 */
	private boolean hasCheckedContact()
	{
		try
		{
			ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
			
			int len		= resultsModel.getRowCount();
			ContactInfo	contactInfo	= null;
			
			for(int i = len - 1; i >= 0; i--)
			{
				contactInfo		= resultsModel.getContactInfoAt(i);
				if(contactInfo.mType == 0)return true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
		
		return false;
	}
	
	/**
	 * Over column 0 it sets or clears the hover flag for the row under the pointer and redraws
	 * that cell. Over any other column it clears the remembered row once and resets lastOverIndex,
	 * so later moves outside column 0 do nothing.
	 */
	private void onMouseMoved(Point point)
	{
		try
		{
			int column	= resultList.columnAtPoint(point);
			if(column == 0)
			{
				int row	= resultList.rowAtPoint(point);
				// Same row-local conversion as the press handler, applied to the caller's Point.
				point.y	= point.y -	row * rowHeight;
				
				TypeColumn			typeColumn		= (TypeColumn)resultList.getCellRenderer(row, 0);
				MessengerCheckBox	typeCheckBox	= typeColumn.getTypeCheckBox();
				if(typeCheckBox != null)
				{
					ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
					
					
					ContactInfo			contactInfo		= resultsModel.getContactInfoAt(row);
					if(isOverCheckBox(typeCheckBox, point))
					{
						contactInfo.isCheckBoxOver	= true;
						lastOverIndex				= row;
					}
					else
					{
						contactInfo.isCheckBoxOver	= false;
						lastOverIndex				= -1;
					}
					resultList.repaint(0, row * rowHeight, 38, rowHeight);
				}
				
				return;
			}
			
			// Nothing is highlighted, so there is nothing to clear.
			if(lastOverIndex == -1)return;
			
			ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
			ContactInfo			contactInfo		= resultsModel.getContactInfoAt(lastOverIndex);
			
			contactInfo.isCheckBoxOver	= false;
			
			resultList.repaint(0, lastOverIndex * rowHeight, 38, rowHeight);		
			
			lastOverIndex	= -1;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Pins column 0 at exactly 38 pixels (minimum, maximum and preferred) and keeps column 1 at
	 * least 216 wide. It is reapplied after each showContactsResults and setListUnknownUsers call.
	 */
	private void resizeColumns()
	{
		try
		{		
			TableColumnModel	columnModel	= resultList.getColumnModel();		
			columnModel.getColumn(0).setPreferredWidth(38);
			columnModel.getColumn(0).setMinWidth(38);
			columnModel.getColumn(0).setMaxWidth(38);
			
			columnModel.getColumn(1).setPreferredWidth(216);
			columnModel.getColumn(1).setMinWidth(216);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}		
	}
	
	/**
	 * Draws the caption over the panel after the normal background. The title is drawn twice,
	 * light gray at x 8 and then black at x 7, both on baseline 14, which gives a one-pixel
	 * shadow. The earlier color is restored afterwards.
	 */
	@Override
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		try
		{			
			Graphics2D	g2d	= (Graphics2D)g;
			// The caption is skipped entirely, both image and text, once setPaintCaption(false)
			// has been called.
			if(!isPaintCaption)return;
			
			if(backgroundCaption != null)g2d.drawImage(backgroundCaption, 1, 1, width - 2, captionHeight, null);
			
			Color c	= g2d.getColor();
			if(captionTitle != null)
			{
				g2d.setFont(Theme.DEFAULT_FONT);
				g2d.setColor(Color.lightGray);
				g2d.drawString(captionTitle, 8, 14);
				g2d.setColor(Color.black);
				g2d.drawString(captionTitle, 7, 14);			
			}
			g2d.setColor(c);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets mType to 0 on every enabled row and leaves disabled rows as they are. It fires a data
	 * change only if at least one row was enabled, and it does not notify checkContactListener.
	 */
	public void selectAll()
	{
		try
		{
			boolean			needReloadTable	= false;
			ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
			
			int len		= resultsModel.getRowCount();
			ContactInfo	contactInfo	= null;
			
			for(int i = len - 1; i >= 0; i--)
			{
				contactInfo		= resultsModel.getContactInfoAt(i);
				if(contactInfo.mEnabled)
				{
					contactInfo.mType	= 0;
					needReloadTable		= true;
				}				
			}
			
			if(needReloadTable)resultsModel.fireTableDataChanged();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Mirror of selectAll: enabled rows get mType 1, and the table refreshes only if any row was
	 * enabled.
	 */
	public void deselectAll()
	{
		try
		{
			boolean			needReloadTable	= false;
			ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
			
			int len		= resultsModel.getRowCount();
			ContactInfo	contactInfo	= null;
			
			for(int i = len - 1; i >= 0; i--)
			{
				contactInfo		= resultsModel.getContactInfoAt(i);
				if(contactInfo.mEnabled)
				{
					contactInfo.mType	= 1;
					needReloadTable		= true;
				}				
			}
			
			if(needReloadTable)resultsModel.fireTableDataChanged();			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Collects user IDs of rows that are both enabled and checked. Because the loop runs from the
	 * last row to the first, IDs come out in reverse row order; an exception returns whatever was
	 * collected so far.
	 */
	public ArrayList getSelectedContacts()
	{
		ArrayList	selectedContacts	= new ArrayList();
		try
		{
			ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
			
			int len			= resultsModel.getRowCount();
			ContactInfo	contactInfo	= null;
			
			for(int i = len - 1; i >= 0; i--)
			{
				contactInfo		= resultsModel.getContactInfoAt(i);
				if(contactInfo.mEnabled)
				{
					if(contactInfo.mType == 0)
					{
						selectedContacts.add(contactInfo.mUser.getUserId());
					}
				}				
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return selectedContacts;
	}
	
	/**
	 * Same filter and reverse order as getSelectedContacts, but it collects each row's user object
	 * instead of its ID.
	 */
	public ArrayList getSelectedUsers()
	{
		ArrayList	selectedUsers	= new ArrayList();
		try
		{
			ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
			
			int len			= resultsModel.getRowCount();
			ContactInfo	contactInfo	= null;
			
			for(int i = len - 1; i >= 0; i--)
			{
				contactInfo		= resultsModel.getContactInfoAt(i);
				if(contactInfo.mEnabled)
				{
					if(contactInfo.mType == 0)
					{
						selectedUsers.add(contactInfo.mUser);
					}
				}				
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return selectedUsers;
	}	
	
	/**
	 * Builds the same reverse-ordered ID list as getSelectedContacts.
	 */
	public ArrayList getSelectedUsersIDList()
	{
		ArrayList	selectedContacts	= new ArrayList();
		try
		{
			ContactListModel	resultsModel	= (ContactListModel)resultList.getModel();
			
			int len			= resultsModel.getRowCount();
			ContactInfo	contactInfo	= null;
			
			for(int i = len - 1; i >= 0; i--)
			{
				contactInfo		= resultsModel.getContactInfoAt(i);
				if(contactInfo.mEnabled)
				{
					if(contactInfo.mType == 0)
					{
						selectedContacts.add(contactInfo.mUser.getUserId());
					}
				}				
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return selectedContacts;
	} 
	
	/**
	 * Delegated to the model; returns false if the call throws.
	 */
	public boolean isActiveContactList()
	{
		try
		{
			return ((ContactListModel)resultList.getModel()).isActiveContactList();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return false;		
	}
	
	/**
	 * Row indexes can change when the model updates, so the selected rows are first saved as
	 * ContactInfo objects. Afterwards each one is looked up again by user ID with
	 * getContactPosInList and reselected; an index of -1 is skipped. Exceptions are dropped
	 * silently.
	 */
	public void userDataChanged(String userId)
	{
		try
		{			
			int[] selectedRows		= resultList.getSelectedRows();
			ArrayList selectedUsers	= null;
			ContactInfo contactInfo	= null;
			int i					= 0;
			
			if(selectedRows != null && selectedRows.length > 0)
			{
				selectedUsers	= new ArrayList();
				
				for(i = 0; i < selectedRows.length; i++)
				{
					contactInfo	= ((ContactListModel)resultList.getModel()).getContactInfoAt(selectedRows[i]);
					if(contactInfo != null)selectedUsers.add(contactInfo);
				}
			}
			
			((ContactListModel)resultList.getModel()).userDataChanged(userId);
			
			if(selectedUsers != null && selectedUsers.size() > 0)
			{
				for(i = 0; i < selectedUsers.size(); i++)
				{
					contactInfo	= (ContactInfo)selectedUsers.get(i);
					int index	= ((ContactListModel)resultList.getModel()).getContactPosInList(contactInfo.mUser.getUserId()); 
					if(index != -1)
					{
						resultList.getSelectionModel().addSelectionInterval(index, index);							
					}
				}	
			}
		}
		catch(Exception e){}
	}
	
	/**
	 * Same save-and-restore of the selection as userDataChanged, around the model's removal of the
	 * user.
	 */
	public void userRemoved(String userId)
	{
		try
		{
			int[] selectedRows		= resultList.getSelectedRows();
			ArrayList selectedUsers	= null;
			ContactInfo contactInfo	= null;
			int i					= 0;
			
			if(selectedRows != null && selectedRows.length > 0)
			{
				selectedUsers	= new ArrayList();
				
				for(i = 0; i < selectedRows.length; i++)
				{
					contactInfo	= ((ContactListModel)resultList.getModel()).getContactInfoAt(selectedRows[i]);
					if(contactInfo != null)selectedUsers.add(contactInfo);
				}
			}
			
			((ContactListModel)resultList.getModel()).userRemoved(userId);
			
			if(selectedUsers != null && selectedUsers.size() > 0)
			{
				for(i = 0; i < selectedUsers.size(); i++)
				{
					contactInfo	= (ContactInfo)selectedUsers.get(i);
					int index	= ((ContactListModel)resultList.getModel()).getContactPosInList(contactInfo.mUser.getUserId()); 
					if(index != -1)
					{
						resultList.getSelectionModel().addSelectionInterval(index, index);							
					}
				}	
			}
		}
		catch(Exception e){}
	}
	
	/**
	 * Each showContactsResults overload replaces the model's rows, reapplies the column widths and
	 * repaints; this one passes false for the search flag.
	 */
	public void showContactsResults(ArrayList searchResults, String search)
	{
		try
		{
			((ContactListModel)resultList.getModel()).setValues(searchResults, search, false);
			resizeColumns();
			repaint();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Takes an array of contacts; the model is given false as its second argument.
	 */
	public void showContactsResults(Contact2[] newListOfContacts)
	{
		try
		{
			((ContactListModel)resultList.getModel()).setValues(newListOfContacts, false);
			resizeColumns();
			repaint();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Like the first overload, but the caller decides whether the search text is applied.
	 */
	public void showContactsResults(ArrayList searchResults, String search, boolean isUseSearch)
	{
		try
		{
			((ContactListModel)resultList.getModel()).setValues(searchResults, search, isUseSearch);
			resizeColumns();
			repaint();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Only the unknown-user list is replaced; widths and repaint follow as in the other loaders.
	 */
	public void setListUnknownUsers(ArrayList listUnknownUsers)
	{
		try
		{
			((ContactListModel)resultList.getModel()).setUnknownUsers(listUnknownUsers);
			resizeColumns();
			repaint();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Passes both lists and the caller's flag for adding unknown users to the model in one call.
	 */
	public void showContactsResults(ArrayList listUsers, ArrayList listUnknownUsers, boolean addUnknownUsers)
	{
		try
		{
			((ContactListModel)resultList.getModel()).setValues(listUsers, listUnknownUsers, addUnknownUsers);
			resizeColumns();
			repaint();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Clicking header 0 sorts with order 0 and header 1 with order 1; other headers change only
	 * their look. Then every header loses its pressed state, the released one is marked selected
	 * and the rest unselected. The header just left of it gets setBorderSelected(true), so a click
	 * on header 2 marks header 1.
	 */
	private void onColumnHeaderReleased(Point mouseLocation)
	{
		try
		{
			int selectedColumn	= tableHeader.getColumnModel().getColumnIndexAtX(mouseLocation.x);
			if(selectedColumn >= tableHeader.getColumnModel().getColumnCount())return;
			
			switch(selectedColumn)
			{
				case 0:
				{
					sortResults((short)0);
					break;
				}
					
				case 1:
				{
					sortResults((short)1);
					break;
				}					
			}
			
			TableColumn tableColumn		= null;
			ContactListCaption	captionColumn	= null;
			
			for(int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
			{				
				tableColumn	= tableHeader.getColumnModel().getColumn(i);
				if(tableColumn == null)continue;
				
				captionColumn	= (ContactListCaption)tableColumn.getHeaderRenderer();
				captionColumn.setPressed(false);
				if(i == selectedColumn)((ContactListCaption)tableColumn.getHeaderRenderer()).setSelected(true);
				else (((ContactListCaption)tableColumn.getHeaderRenderer())).setSelected(false);
				
				if(selectedColumn > 0)
				{
					if(i == selectedColumn - 1)((ContactListCaption)tableColumn.getHeaderRenderer()).setBorderSelected(true);
				}				
			}
			
			tableHeader.repaint();
			// Repaints the scroll pane so paintHeader redraws the strip above the scroll bar with
			// the new selected state.
			resultsScroll.repaint();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Marks only the header under the pointer as pressed and clears the pressed state on the
	 * others.
	 */
	private void onColumnHeaderPressed(Point mouseLocation)
	{
		try
		{
			int selectedColumn	= tableHeader.getColumnModel().getColumnIndexAtX(mouseLocation.x);
			if(selectedColumn >= tableHeader.getColumnModel().getColumnCount())return;
			
			TableColumn tableColumn		= null;
			
			for(int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
			{
				tableColumn	= tableHeader.getColumnModel().getColumn(i);
				if(i == selectedColumn)((ContactListCaption)tableColumn.getHeaderRenderer()).setPressed(true);
				else (((ContactListCaption)tableColumn.getHeaderRenderer())).setPressed(false);
			}
			tableHeader.repaint();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
	}
	
	/**
	 * Marks only the header under the pointer as rolled over, so moving between headers moves the
	 * highlight.
	 */
	private void onColumnHeaderMouseEvent(Point mouseLocation)
	{
		try
		{
			int overColumn	= tableHeader.getColumnModel().getColumnIndexAtX(mouseLocation.x);
			if(overColumn >= tableHeader.getColumnModel().getColumnCount())return;
			
			TableColumn tableColumn		= null;
			
			for(int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
			{
				tableColumn	= tableHeader.getColumnModel().getColumn(i);
				if(i == overColumn)((ContactListCaption)tableColumn.getHeaderRenderer()).setRollover(true);
				else (((ContactListCaption)tableColumn.getHeaderRenderer())).setRollover(false);
			}
			tableHeader.repaint();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears rollover on every header when the pointer leaves the header row.
	 */
	private void onColumnHeaderMouseExitEvent()
	{
		try
		{
			TableColumn tableColumn		= null;
			for(int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
			{
				tableColumn	= tableHeader.getColumnModel().getColumn(i);
				(((ContactListCaption)tableColumn.getHeaderRenderer())).setRollover(false);
			}
			tableHeader.repaint();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Forwards the order code to the model; a failure prints a trace.
	 */
	private void sortResults(short order)
	{
		try
		{
			((ContactListModel)resultList.getModel()).sortResults(order);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns entry 8 of stringTable, which is passed to every translate call as the application
	 * key.
	 */
	public String getApplicationKey()
	{
		return stringTable[8];
	}
	
	/* The listeners' way in: mouse on the list (ContactListMouseHandler, ContactListMouseMotionHandler)
	   and on its column header (ContactListMouseListener, ContactListMouseMotionListener) */
	static void handlePress(ContactList list, Point point)
	{
		list.onMousePressed(point);
	}
	
	static void handleRelease(ContactList list, Point point)
	{
		list.onMouseReleased(point);
	}
	
	static void handleExit(ContactList list)
	{
		list.onMouseExited();
	}
	
	/**
	 * Overload of the private instance onMouseMoved, told apart by its extra ContactList
	 * parameter.
	 */
	static void onMouseMoved(ContactList list, Point point)
	{
		list.onMouseMoved(point);
	}
	
	static void onColumnHeaderReleased(ContactList list, Point point)
	{
		list.onColumnHeaderReleased(point);
	}
	
	static void onColumnHeaderPressed(ContactList list, Point point)
	{
		list.onColumnHeaderPressed(point);
	}
	
	static void onColumnHeaderMouseExitEvent(ContactList list)
	{
		list.onColumnHeaderMouseExitEvent();
	}
	
	/**
	 * Package-level entry that routes header mouse moves to the rollover handler, not to the
	 * checkbox hover handler.
	 */
	void mouseMoved(Point point)
	{
		onColumnHeaderMouseEvent(point);
	}
	
	/**
	 * Lets the model release its resources, then nulls every reference; after this, other methods
	 * fail inside their try blocks, and most of them print a trace.
	 */
	public void destroy()
	{
		try
		{
			if(resultList != null)
			{
				TableModel resultsModel	= resultList.getModel();
				
				if(resultsModel instanceof ContactListModel)((ContactListModel)resultsModel).destroy();
				// Clears only the local variable; the table still refers to the model until
				// resultList is nulled below.
				resultsModel	= null;
			}
			
			backgroundCaption	= null;
			resultList			= null;
			tableHeader			= null;
			resultsScroll		= null;
			captionTitle		= null;
			checkContactListener= null;
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Filled once, when the class is initialized, by running each entry through decode. Entries 0,
	 * 1, 2, 4, 5 and 6 feed the caption, 3 and 7 are layout constraints, and 8 is the application
	 * key.
	 */
	private static final String[] stringTable = new String[] {
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	    decode(""),
	};

	// strings are stored XOR-masked with a repeating five-value key
	private static String decode(String masked)
	{
		// Works on a copy of the characters. Because XOR undoes itself, passing a result through
		// decode again gives back the input.
		char[] chars = masked.toCharArray();
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			// The position modulo 5 picks the value, so the character at index 7 uses the case-2
			// value because 7 % 5 is 2.
			switch(i % 5)
			{
				case 0:
					key = 47;
					break;
				case 1:
					key = 74;
					break;
				case 2:
					key = 20;
					break;
				case 3:
					key = 75;
					break;
				default:
					key = 98;
					break;
			}
			// Every value used is below 128, so only the low seven bits of each character can
			// change.
			chars[i] = (char)(chars[i] ^ key);
		}
		// Returns the interned instance, so equal decoded strings share one object.
		return new String(chars).intern();
	}
}
