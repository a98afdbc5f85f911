/*
 * Shows contact-search results in a bordered panel. A caption strip holds a painted title, a
 * toggle button and a link-style label, and a ContentViewLayout below it swaps between a message
 * pane (searching, failed, network error) and a results-table pane. The inner ResultsView builds a
 * JTable over SearchResultModel, with ContactListCaption header renderers that show sort arrows
 * and TestResultRow renderers that stripe the rows. Header mouse events reach ResultsView through
 * static entry points called by listener classes declared elsewhere; they re-sort the model and
 * update header visuals. init() must run first, since the show, toggle and resize methods use the
 * components it creates, and most methods catch and drop exceptions instead of propagating them.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.ContentViewLayout;
import arel.ui.MessengerLabel;
import arel.ui.TableHeaderDivider;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class SearchResultsPanel extends LanguageListenerPanel implements UiConstants
{
	/**
	 * Column widths that resizeColumns sets as both preferred and minimum width for columns 0 to
	 * 3. They total 110 + 150 + 110 + 110 = 480, less than the 675 layout width, so
	 * AUTO_RESIZE_ALL_COLUMNS spreads the spare width across the columns.
	 */
	private int	LOGIN_NAME_COLUMN_WIDTH	 = 110;
	private int	DISPLAY_NAME_COLUMN_WIDTH = 150;
	private int	COUNTRY_COLUMN_WIDTH	 = 110;
	private int	LANGUAGE_COLUMN_WIDTH	 = 110;

	/**
	 * Layout width that resize() and the caption painter use instead of the live component width.
	 * Nothing in this class changes it, so the caption controls are always placed for 675 pixels.
	 */
	private int	width 			 = 675;
	/**
	 * Height of the caption strip. It is also subtracted from the panel height to size the results
	 * view, and paintHeader uses it for the patch drawn above the scroll bar.
	 */
	private int	captionHeight		 = 20;
	
	private Image			backgroundCaption	= null;
	/**
	 * Loaded once by the static initializer; if loading fails the field stays null and the message
	 * is shown without an icon.
	 */
	private static ImageIcon	searchingImage		= null;
	private static ImageIcon	searchFailedImage	= null;
	private ContactSearchMessage	messageSearching	= null;
	private ResultsView		resultsView			= null;
	private JPanel			lineMessagePanel	= null;
	private JPanel			mResultsPanel		= null;
	private ContentViewLayout	viewPanes			= new ContentViewLayout();
	private String			captionTitle;
	private SearchContactContent searchContent	= null;
	private JButton			btnViewResults		= null;
	/**
	 * Two UIs for the same button: setUI swaps between them to show the expand or collapse artwork
	 * for the current view state.
	 */
	private AnimatedButtonUI	btnExpandUI			= null;
	private AnimatedButtonUI	btnCollapseUI		= null;
	
	private MessengerLabel	lblViewResults		= null;
	/**
	 * Set from outside through setViewResultsButtonOver; the label's paintComponent draws an
	 * underline only while this is true.
	 */
	private boolean			isViewResultsButtonOver	= false;
    /**
     * True while the expanded results view is active. searchContent is told the opposite value, so
     * expanding passes false to setSearchResultsView.
     */
    private boolean isExpandedView = false;
	
	private JPanel			pnlResultsContent	= null;
	private JPanel			tableResultsContent = null;
	
	/**
	 * Created lazily by the first network-failure message and then shared by every instance,
	 * because the field is static.
	 */
	private static ImageIcon mNetworkErrorImage = null;
    
	public SearchResultsPanel(final SearchContactContent searchContent)
	{
        this.searchContent = searchContent;
        init();
	}

	/**
	 * Reloads the caption title for the current language, then cascades to the results view,
	 * repaints and re-lays out. A lookup that returns null or only whitespace, for example "   "
	 * (trimmed length 0), falls back to the default entry STRINGS[5].
	 */
	public void applyLanguage()
	{
		try
		{
			super.applyLanguage();
			captionTitle = langAppServer.getString(STRINGS[8], getApplicationKey());
      if (captionTitle != null) {
        if (captionTitle.trim().length() == 0) {
          captionTitle = STRINGS[5];
        }
      } else {
        captionTitle = STRINGS[5];
      }

			if (resultsView != null)
			{
                resultsView.applyLanguage();
			}
			
			repaint();
			
            resize();	
		} catch(Exception e){}
	}
	

	
	/**
	 * Returns null when resultsView is missing or throws. ResultsView.getSelected also returns
	 * null when no row is selected.
	 */
	public ResultSet getSelected()
	{
		try
		{
			return resultsView.getSelected();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Attaches to the table's selection model, so the listener hears every row-selection change.
	 * If the view was not built, the registration is silently skipped.
	 */
	public void addResultSelectionListener(final ListSelectionListener listener)
	{
		try
		{
			resultsView.getResultsTable().getSelectionModel().addListSelectionListener(listener);
		} catch(Exception e){}
	}
	
	/**
	 * Unlike getResultsViewTable, this does not check for a null resultsView and will throw if
	 * init failed before creating it.
	 */
	public JTable getResultTable()
	{
		return resultsView.getResultsTable();
	}
	
	/**
	 * The build order matters. tableResultsContent must exist before ResultsView is constructed,
	 * because the ResultsView constructor adds the table header and scroll pane into it.
	 * lblViewResults must hold text before the final resize() measures it.
	 */
	private void init()
	{
		try
		{
			setLayout(new BorderLayout());
			setBackground(Color.WHITE);
			setBorder(BorderFactory.createLineBorder(Theme.BORDER_COLOR));
			addComponentListener(new SearchResultsResizeListener(this));
						
			try
			{
				// A missing caption image only leaves the field null; the caption painter then
				// skips the image and still draws the title.
				backgroundCaption = ImageResources.getImage(ImageResources.CAPTION_BACKGROUND_IMAGE);
			}
			catch (Exception e){}

            // Same null-or-blank fallback as applyLanguage, so the caption has a title before any
            // language change arrives.
            captionTitle = langAppServer.getString(STRINGS[8], getApplicationKey());
            if (captionTitle != null) {
              if (captionTitle.trim().length() == 0) {
                captionTitle = STRINGS[5];
              }
            } else {
              captionTitle = STRINGS[5];
            }

			// The null layout means the button and label inside are placed only by the setBounds
			// calls in resize().
			JPanel captionPanel = new JPanel(null)
			{
			    public void paintComponent(Graphics g)
			    {
			        super.paintComponent(g);
			        
			        try
			        {
			            Graphics2D g2d = (Graphics2D)g;							
						
			            if (backgroundCaption != null) {
			            	// Drawn one pixel in from the left and top edges, and two pixels
			            	// narrower than the width, so the image sits inside the panel's
			            	// one-pixel line border.
			            	g2d.drawImage(backgroundCaption, 1, 1, width - 2, captionHeight, null);
			            }
			            
						Color oldColor = g2d.getColor();
                        
						if (captionTitle != null)
						{
							g2d.setFont(Theme.DEFAULT_FONT);
							// The title is drawn twice: first in light gray shifted one pixel
							// right, then in black, which gives a soft shadow.
							g2d.setColor(Color.lightGray);
							g2d.drawString(captionTitle,  8, 14);
							
							g2d.setColor(Color.black);
			            	g2d.drawString(captionTitle,  7, 14);
						}

						// Restores the caller's colour so later painting on the shared Graphics is
						// unaffected.
						g2d.setColor(oldColor);
			        }
			        catch (Exception e){ e.printStackTrace(); }
			    }
			};
			captionPanel.setOpaque(false);
			captionPanel.setPreferredSize(new Dimension(width, captionHeight));
			add(captionPanel, STRINGS[4]);
			
			pnlResultsContent = new JPanel(new BorderLayout());			
			pnlResultsContent.setOpaque(false);
			
			tableResultsContent = new JPanel(new BorderLayout());
			tableResultsContent.setOpaque(false);			
			
			add(pnlResultsContent, STRINGS[9]);
			
			// This panel uses viewPanes as its layout, which is what lets showPanel switch the
			// visible child by key.
			mResultsPanel = new JPanel();
			mResultsPanel.setLayout(viewPanes);
			mResultsPanel.setBackground(Color.WHITE);
			pnlResultsContent.add(mResultsPanel, STRINGS[9]);
			
			btnViewResults = new JButton();
			// 18×18 matches the frame size passed to both AnimatedButtonUI instances and the
			// bounds set in resize().
			btnViewResults.setSize(18, 18);
			btnViewResults.addMouseListener(new SearchResultsMouseHandler(this));
			btnViewResults.addActionListener(new SearchResultsPanelActionListener(this));
			
			btnExpandUI = new AnimatedButtonUI(btnViewResults, ImageResources.getButtonImage(ImageResources.EXPAND_BUTTON_IMAGE), 18, 18, 0,  18,  36, 54, 36);
			btnCollapseUI = new AnimatedButtonUI(btnViewResults, ImageResources.getButtonImage(ImageResources.COLLAPSE_BUTTON_IMAGE),  18, 18, 0,  18,  36, 54, 36);

			// The view starts collapsed, so the button first shows the expand artwork.
			btnViewResults.setUI(btnExpandUI);	
			captionPanel.add(btnViewResults);
			
			// The label paints itself instead of using JLabel painting: text at baseline y 12 and,
			// on hover, a one-pixel underline at y 14 across the label's full width.
			lblViewResults = new MessengerLabel(STRINGS[7], STRINGS[3], getApplicationKey())
			{
				public void paintComponent(Graphics g)
				{
					try
					{
						Graphics2D g2d = (Graphics2D)g;
						g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
						
					    String iconString = getText();
					    
					    // With no text, nothing is painted, not even the hover underline.
					    if (iconString == null) return;

					    g2d.setColor(Color.BLACK);
					    g2d.setFont(Theme.LINK_FONT);
					    g2d.drawString(iconString, 0, 12);

						if (isViewResultsButtonOver)
						{
							g2d.fillRect(0, 14, getWidth(), 1);
						}
					} catch(Exception e){}
				}
			};
			
			captionPanel.add(lblViewResults);
						
			lineMessagePanel = new JPanel(null);
			lineMessagePanel.setBackground(Color.WHITE);
			
			// The message pane is registered with viewPanes and added to mResultsPanel under the
			// same key, STRINGS[0], which is the key showPanel later passes.
			viewPanes.setPane(lineMessagePanel, STRINGS[0]);
			mResultsPanel.add(lineMessagePanel, STRINGS[0]);
			
			messageSearching = new ContactSearchMessage();
			// Sits inside a null-layout panel, so it stays invisible until resize() gives it
			// bounds.
			lineMessagePanel.add(messageSearching);
			
			// The constructor fills tableResultsContent with the header and scroll pane; that
			// container is then registered as the STRINGS[6] pane.
			resultsView = new ResultsView();
			
			viewPanes.setPane(tableResultsContent, STRINGS[6]);
			mResultsPanel.add(tableResultsContent, STRINGS[6]);
			resize();	
		} catch(Exception e){ e.printStackTrace(); }
	}
	
	public JTable getResultsViewTable()
	{
		// Null-safe version of getResultTable.
		return resultsView == null ? null : resultsView.getResultsTable();
	}
	
	/**
	 * Makes the pane registered under the given key visible; any failure is printed and the
	 * current pane stays.
	 */
	private void showPanel(String panel)
	{
		try
		{
            viewPanes.show(mResultsPanel, panel);	
		} catch(Exception e){ e.printStackTrace(); }
	}
	
	/**
	 * Static accessors for the helper listener classes declared outside this class; each one only
	 * reads or writes the given panel's fields.
	 */
	static void setViewResultsButtonOver(SearchResultsPanel panel, boolean over) {
		panel.isViewResultsButtonOver = over;
	}

	static MessengerLabel getLblViewResults(SearchResultsPanel panel) {
		return panel.lblViewResults;
	}

	static void onViewResultsClicked(SearchResultsPanel panel) {
		panel.onViewResultsClicked();
	}

	void updateLayout() {
		resize();
	}

	static SearchContactContent getSearchContent(SearchResultsPanel panel) {
		return panel.searchContent;
	}

	/**
	 * Flips the expanded state, swaps the button UI and the label text and key to match, then
	 * tells searchContent. For example, starting collapsed, a click sets isExpandedView to true,
	 * shows the collapse UI with the STRINGS[11] and STRINGS[10] text, and calls
	 * setSearchResultsView(false).
	 */
	private void onViewResultsClicked()
	{
		try
		{
			if (isExpandedView)
			{
				isExpandedView = false;
				btnViewResults.setUI(btnExpandUI);
				lblViewResults.setText(STRINGS[7]);
                lblViewResults.setTextKey(STRINGS[3], getApplicationKey());
			}
			else
			{
				isExpandedView = true;
				
				btnViewResults.setUI(btnCollapseUI);
				lblViewResults.setText(STRINGS[11]);
                lblViewResults.setTextKey(STRINGS[10], getApplicationKey());
			}
			
			searchContent.setSearchResultsView(!isExpandedView);
		} catch (Exception e){}
	}
	
	/**
	 * Sets the same visual state as a click but does not notify searchContent. The collapse branch
	 * returns early after setting its key; only the expand branch reaches the STRINGS[10] key
	 * assignment below.
	 */
	public void setExpandedResultsView(boolean isExpand)
	{
		try
		{
			isExpandedView = isExpand;
			
			if (!isExpand)
			{
				btnViewResults.setUI(btnExpandUI);
				lblViewResults.setText(STRINGS[7]);
                lblViewResults.setTextKey(STRINGS[3], getApplicationKey());
				return;
			}
			else
			{
				btnViewResults.setUI(btnCollapseUI);
				lblViewResults.setText(STRINGS[11]);
			}
            
            lblViewResults.setTextKey(STRINGS[10], getApplicationKey());
		} catch(Exception e){}
	}
	
	/**
	 * Switches to the message pane first so the message is visible, then shows it with the
	 * searching icon.
	 */
	public void showStartSearchMessage()
	{
		try
		{
			showPanel(STRINGS[0]);
            messageSearching.showMessage(STRINGS[13], STRINGS[12], getApplicationKey(), searchingImage, Color.BLACK, Theme.MESSAGE_COLOR, 2);	
		} catch (Exception e){ e.printStackTrace(); }
	}
	
	public void showSearchFailedMessageDueNetwork()
	{
		try
		{
			showPanel(STRINGS[0]);
			
			// Built on first use and kept in the static field for later failures.
			if (mNetworkErrorImage == null)
				mNetworkErrorImage = new ImageIcon(ImageResources.getImage(ImageResources.NETWORK_ERROR_IMAGE));
			
			messageSearching.showMessage(STRINGS[2], STRINGS[1], getApplicationKey(), mNetworkErrorImage, Color.BLACK, Theme.MESSAGE_COLOR, 2);	
		} catch (Exception e){ e.printStackTrace(); }
	}
	
	public void showSearchFailedMessage()
	{
		try
		{
			showPanel(STRINGS[0]);
            messageSearching.showMessage(STRINGS[14], STRINGS[15], getApplicationKey(), searchFailedImage, Color.BLACK, Theme.MESSAGE_COLOR, 2);	
		} catch (Exception e){ e.printStackTrace();}
	}
	
	/**
	 * Resets to the collapsed state and sets the model back to column 0 ascending. Like
	 * setExpandedResultsView, it does not notify searchContent.
	 */
	public void initResultsView()
	{
		try
		{
			isExpandedView = false;
			
			btnViewResults.setUI(btnExpandUI);
			lblViewResults.setText(STRINGS[7]);
            lblViewResults.setTextKey(STRINGS[3], getApplicationKey());

			resultsView.initResultsView();
		} catch(Exception e){}
	}
	
	/**
	 * Switches to the table pane before loading rows, so the table becomes visible while the model
	 * fires its data-changed event.
	 */
	public void showSearchResults(final ArrayList arrayOfResults)
	{
		try
		{
            showPanel(STRINGS[6]);
            resultsView.showResults(arrayOfResults);
		} catch (Exception e){ e.printStackTrace(); }
	}
	
	/**
	 * Positions the caption controls against the fixed width. For example, with width 675 and
	 * label text 60 pixels wide, the button goes at x 653 and the label at x 675 - 24 - 60 = 591,
	 * ending 2 pixels before the button. The message is 635 wide at x (675 - 635) / 2 = 20, y 28.
	 */
	private void resize()
	{
		try
		{
			FontMetrics fm = lblViewResults.getFontMetrics(lblViewResults.getFont());
			
			// A null label text counts as zero width, so the label collapses to an empty box
			// beside the button.
			int textSize = lblViewResults.getText() == null ? 0 : fm.stringWidth(lblViewResults.getText());
			
			btnViewResults.setBounds(width - 22, 1, 18, 18);            
			lblViewResults.setBounds(width - 24 - textSize, 1, textSize, 18);
			
			int messageWidth = width - 40;
			messageSearching.setBounds((width - messageWidth) / 2, 28, messageWidth, 24);
			
			// resultsView is not added to any container in this class, so its size comes only from
			// this call; ResultsView.resize reads it back to size the scroll pane.
			resultsView.setSize(width, getHeight() - captionHeight);
			resultsView.resize();
		} catch (Exception e){ e.printStackTrace(); }
	}
	
	/**
	 * Owns the results JTable and its header. It places both into the outer tableResultsContent
	 * and turns header mouse events into sorting and header highlight states.
	 */
	class ResultsView extends LanguageListenerPanel
	{
		private JTable				resultList			= null;
		private JTableHeader		tableHeader			= null;
		private JScrollPane			resultsScroll		= null;
		private Dimension			listSize			= new Dimension();
		/**
		 * Fill colour that paintHeader spreads over the whole scroll pane before the pane paints
		 * itself.
		 */
		private Color				scrollColor			= Theme.CAPTION_COLOR;
		
		public ResultsView()
		{
			try
			{
				setLayout(new BorderLayout());
				makeResultPanel();
			} catch (Exception e){ e.printStackTrace(); }
		}
		
		public JTable getResultsTable()
		{
			return resultList;
		}
		
		/**
		 * Also reloads the outer captionTitle from the VIEW_STRINGS keys, with VIEW_STRINGS[1] as
		 * the null-or-blank fallback. Then each column header renderer that is a
		 * LanguageListenerPanel (ContactListCaption is one) gets applyLanguage.
		 */
		public void applyLanguage()
		{
			try
			{
				super.applyLanguage();	
				captionTitle = langAppServer.getString(VIEW_STRINGS[0], getApplicationKey());
        if (captionTitle != null) {
          if (captionTitle.trim().length() == 0) {
            captionTitle = VIEW_STRINGS[1];
          }
        } else {
          captionTitle = VIEW_STRINGS[1];
        }
				
				if (tableHeader != null)
				{
				}
				
				if (resultList != null)
				{
					TableColumnModel columnModel = resultList.getColumnModel();

					if (columnModel != null)
						for (int i = 0; i < resultList.getColumnCount(); i++)
						{
							TableCellRenderer renderer = columnModel.getColumn(i).getHeaderRenderer();

							if (renderer != null && renderer instanceof LanguageListenerPanel)
							{
								((LanguageListenerPanel)renderer).applyLanguage();
							}
						}
				}

				repaint();
				tableHeader.repaint();
                
				resize();	
			} catch(Exception e){}
		}
		
		/**
		 * With nothing selected getSelectedRow gives -1, and getResultSetAt turns that into null.
		 * No row sorter is installed, so the view row index is also the model index.
		 */
		public ResultSet getSelected()
		{
			try
			{
                SearchResultModel model = (SearchResultModel)resultList.getModel();
				return model.getResultSetAt(resultList.getSelectedRow());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			return null;
		}
		
		/**
		 * Only resets the model's compare column and direction; rows are not re-sorted until the
		 * next setValues or header click.
		 */
		public void initResultsView()
		{
			try
			{
				((SearchResultModel)resultList.getModel()).setCompareColumn((short) 0);
				((SearchResultModel)resultList.getModel()).setAscendSort(true);
			} catch (Exception e){}
		}
		
		/**
		 * Column widths are reapplied before each load. After loading, the vertical scroll bar is
		 * reset so new results start at the top.
		 */
		public void showResults(final ArrayList arrayOfResults)
		{
			try
			{
                resizeColumns();
                
				((SearchResultModel)resultList.getModel()).setValues(arrayOfResults);
				
				if (resultsScroll == null) return;
				
				JScrollBar scrollBar = resultsScroll.getVerticalScrollBar();
				
				if (scrollBar == null) return;
				
				resultsScroll.getVerticalScrollBar().setValue(0);
				
			} catch (Exception e){ e.printStackTrace();}
		}
		
		/**
		 * The table starts over a model with a null list, so it reports zero rows until
		 * showResults supplies data.
		 */
		private void makeResultPanel()
		{
			try
			{
				addComponentListener(new ResultsViewResizeAdapter(this));
				
				resultList = new JTable(new SearchResultModel(null))
				{
                    // Each column lazily gets one TestResultRow, which is cached on the column and
                    // reused for every cell in it. If the lookup fails, a throwaway renderer is
                    // returned instead.
                    public TableCellRenderer getCellRenderer(int row, int column)
                    {
                    	try
                    	{
                    		TableColumn tableColumn = getColumnModel().getColumn(column);

                    		TableCellRenderer renderer = tableColumn.getCellRenderer();
                    		
                    		if (renderer == null)
                    		{
                    			renderer = new TestResultRow();
                    			tableColumn.setCellRenderer(renderer);
                    		}
                    		
                    		return renderer;
                    	}
                    	catch(Exception e)
                    	{
                    		return new TestResultRow();
                    	}
                    }
				};
				// Single selection lets getSelected map the selection to exactly one result.
				resultList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				
				resultList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				resultList.setIntercellSpacing(new Dimension(0, 0));
				resultList.setShowGrid(false);
				resultList.setRowSelectionAllowed(true);
				resultList.setDragEnabled(true);
				
				resultList.setRowHeight(18);
				resultList.setOpaque(false);
				resultList.setBorder(null);
				resultList.addMouseListener(new SearchResultDoubleClickListener(this));
				
				final TableColumnModel columnModel = resultList.getColumnModel();

				// The model has 4 columns, so columns 0 to 2 get captions with a right divider and
				// column 3 gets the last-column variant without one.
				for (int i = 0; i < resultList.getColumnCount() - 1; i++)
					columnModel.getColumn(i).setHeaderRenderer(new ContactListCaption(false));
				
				columnModel.getColumn(resultList.getColumnCount() - 1).setHeaderRenderer(new ContactListCaption(true));
				
				tableHeader = resultList.getTableHeader();
				tableHeader.setReorderingAllowed(false);
				tableHeader.setResizingAllowed(false);
				
				// The header is placed in tableResultsContent under the VIEW_STRINGS[3]
				// constraint, with the scroll pane under VIEW_STRINGS[2] below.
				tableResultsContent.add(tableHeader, VIEW_STRINGS[3]);
				
				tableHeader.addMouseListener(new ResultsViewMouseAdapter(this));
				tableHeader.addMouseMotionListener(new ResultsViewMouseMotionListener2(this));
				
				// The scroll pane paints its background and the patch above the scroll bar before
				// its normal painting, so the patch lines up with the header row.
				resultsScroll = new JScrollPane(resultList)
				{
                    public void paintComponent(Graphics g)
                    {
                        paintHeader(g, getWidth(), getHeight());
                        super.paintComponent(g);
                    }
                };
				resultsScroll.getViewport().setBackground(Theme.RESULTS_BACKGROUND);
				resultsScroll.setOpaque(false);
				resultsScroll.setBorder(null);
				resultsScroll.setFocusable(false);
				tableResultsContent.add(resultsScroll, VIEW_STRINGS[2]);
				
                resizeColumns();
			} catch(Exception e){ e.printStackTrace(); }
		}		
		
		/**
		 * Fills the scroll pane with scrollColor. When the vertical scroll bar is visible, it also
		 * draws the last column's header image over the strip above the bar. For example, a
		 * 15-pixel bar gives scrollPan 17, so the image is drawn 17 wide and captionHeight + 2 =
		 * 22 tall at x widthPanel - 17, y 1.
		 */
		private void paintHeader(final Graphics g, final int widthPanel, final int heightPanel)
		{
			try
			{
				g.setColor(scrollColor);
				g.fillRect(0, 0, widthPanel, heightPanel);
				
				boolean isVisible = resultsScroll.getVerticalScrollBar().isVisible();
				
				if (!isVisible) return;
				
				// Fill the header area above the vertical scroll bar with the last column's header background
				int scrollPan = 2 + resultsScroll.getVerticalScrollBar().getWidth();
				int dx1 = widthPanel - scrollPan;
				
				TableColumn column = resultList.getColumnModel().getColumn(resultList.getColumnCount() - 1);
				
				if (column == null) return;
				
				TableCellRenderer renderer = column.getHeaderRenderer();
				
				if (renderer == null) return;
				
				if (!(renderer instanceof ContactListCaption)) return;
				
				ContactListCaption caption = (ContactListCaption)renderer;				
				
				// Uses the selected artwork when the last column is the sort column, so the patch
				// matches that column's header.
				Image image = caption.isSelected() ? caption.getSelectedBackgroundImage() : caption.getBackgroundImage();
				
				if (image != null)
					g.drawImage(image, dx1, 1, scrollPan, captionHeight + 2, null);
			}
			catch (Exception e){}
		}
		
		// entry points of the header's listeners declared outside this class
		static void onColumnHeaderReleased(ResultsView view, Point p) {
			view.onColumnHeaderReleased(p);
		}

		static void onColumnHeaderPressed(ResultsView view, Point p) {
			view.onColumnHeaderPressed(p);
		}

		static void onColumnHeaderMouseExitEvent(ResultsView view) {
			view.onColumnHeaderMouseExitEvent();
		}

		static void onColumnHeaderMouseEvent(ResultsView view, Point p) {
			view.onColumnHeaderMouseEvent(p);
		}

		/** The results panel the view stands in. */
		SearchResultsPanel owner() {
			return SearchResultsPanel.this;
		}

		/**
		 * A click release sorts by the column under the pointer and updates every caption. It
		 * clears pressed, selects only the clicked column, and marks the divider of the column to
		 * its left. The order matters: setSelected(false) resets that left neighbour's divider
		 * first, then setBorderSelected(true) turns it back on. For example, releasing on column 2
		 * selects column 2 and lights column 1's divider.
		 */
		private void onColumnHeaderReleased(final Point p)
		{
			try
			{
				int columnIndex = tableHeader.getColumnModel().getColumnIndexAtX(p.x);
				
				// getColumnIndexAtX returns -1 when x is outside every column. That value passes
				// this check and matches no sort case, so the loop just clears pressed and
				// selected on all captions.
				if (columnIndex >= tableHeader.getColumnModel().getColumnCount()) return;

				switch(columnIndex)
				{
					case 0: sortResults((short) 0); break;
					case 1: sortResults((short) 1); break;
					case 2: sortResults((short) 2); break;
					case 3: sortResults((short) 3); break;
				}
				
				for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
				{
					TableColumn tableColumn = tableHeader.getColumnModel().getColumn(i);

					if (tableColumn != null)
					{
				    	((ContactListCaption)tableColumn.getHeaderRenderer()).setPressed(false);

				    	if (i == columnIndex)
				    		((ContactListCaption)tableColumn.getHeaderRenderer()).setSelected(true);
				    	else
				    		((ContactListCaption)tableColumn.getHeaderRenderer()).setSelected(false);

				    	if (columnIndex > 0)
				    		if (i == columnIndex - 1)
				    			((ContactListCaption)tableColumn.getHeaderRenderer()).setBorderSelected(true);
					}
				}
				
				tableHeader.repaint();
				resultsScroll.repaint();
			} catch(Exception e){ e.printStackTrace(); }
		}
		
		/**
		 * Marks only the caption under the pointer as pressed, which the arrow buttons show
		 * through their models.
		 */
		private void onColumnHeaderPressed(final Point p)
		{
			try
			{
				int columnIndex = tableHeader.getColumnModel().getColumnIndexAtX(p.x);
				
				if (columnIndex >= tableHeader.getColumnModel().getColumnCount()) return;

				for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
				{
					TableColumn tableColumn = tableHeader.getColumnModel().getColumn(i);
					
					if (i == columnIndex)
					{
				    	((ContactListCaption)tableColumn.getHeaderRenderer()).setPressed(true);
					}
					else
					{
						((ContactListCaption)tableColumn.getHeaderRenderer()).setPressed(false);
					}
				}
                
				tableHeader.repaint();
			} catch(Exception e){ e.printStackTrace(); }
		}
		
		/**
		 * Mouse motion moves the rollover highlight to the caption under the pointer and clears it
		 * on the rest.
		 */
		private void onColumnHeaderMouseEvent(final Point p)
		{
			try
			{
				int columnIndex = tableHeader.getColumnModel().getColumnIndexAtX(p.x);
				
				if (columnIndex >= tableHeader.getColumnModel().getColumnCount()) return;

				for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
				{
					TableColumn tableColumn = tableHeader.getColumnModel().getColumn(i);
					
					if (i == columnIndex)
					{
				    	((ContactListCaption)tableColumn.getHeaderRenderer()).setRollover(true);
					}
					else
					{
						((ContactListCaption)tableColumn.getHeaderRenderer()).setRollover(false);
					}
				}
                
				tableHeader.repaint();
			} catch(Exception e){ e.printStackTrace(); }
		}
		
		/**
		 * Leaving the header clears rollover on every caption.
		 */
		private void onColumnHeaderMouseExitEvent()
		{
			try
			{
				for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
				{
					TableColumn tableColumn = tableHeader.getColumnModel().getColumn(i);
				    ((ContactListCaption)tableColumn.getHeaderRenderer()).setRollover(false);
				}
                
				tableHeader.repaint();
			} catch(Exception e){ e.printStackTrace(); }
		}
		
		/**
		 * Sizes the scroll pane from this view's own size, which the outer resize() sets. For
		 * example, a 675×300 outer panel gives a 675×280 view, a 673×278 scroll pane and a 671×276
		 * viewport.
		 */
		public void resize()
		{
			try
			{
				final int height = getHeight() - 2;
				final int width = getWidth() - 2;
				
				listSize.setSize(width, height);
				resultsScroll.setPreferredSize(listSize);
				resultsScroll.setSize(listSize);
				resultsScroll.getViewport().setSize(width - 2, height - 2);
			} catch (Exception e){ e.printStackTrace(); }
		}
        
        /**
         * Sets each width as both preferred and minimum, so auto-resize can widen these four
         * columns but not shrink them below 110, 150, 110 and 110.
         */
        private void resizeColumns()
        {
            try
            {
                final TableColumnModel columnModel = resultList.getColumnModel();
                
                columnModel.getColumn(0).setPreferredWidth(LOGIN_NAME_COLUMN_WIDTH);
                columnModel.getColumn(0).setMinWidth(LOGIN_NAME_COLUMN_WIDTH);
                columnModel.getColumn(1).setPreferredWidth(DISPLAY_NAME_COLUMN_WIDTH);
                columnModel.getColumn(1).setMinWidth(DISPLAY_NAME_COLUMN_WIDTH);
                columnModel.getColumn(2).setPreferredWidth(COUNTRY_COLUMN_WIDTH);
                columnModel.getColumn(2).setMinWidth(COUNTRY_COLUMN_WIDTH);
                columnModel.getColumn(3).setPreferredWidth(LANGUAGE_COLUMN_WIDTH);
                columnModel.getColumn(3).setMinWidth(LANGUAGE_COLUMN_WIDTH);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
		
		private void sortResults(final short sortMode)
		{
		    try
		    {
		        ((SearchResultModel)resultList.getModel()).sortResults(sortMode);
		    } catch (Exception e){ e.printStackTrace(); }
		}
	}
        
	/**
	 * A single label instance is reused for every cell of a column. Each call resets its
	 * background and alignment so no state carries over from the previous cell: selection wins
	 * over striping, odd rows (for example row 3) get the odd colour, and column 0 is left-aligned
	 * while the others are centred.
	 */
	class TestResultRow extends JLabel implements TableCellRenderer
	{
		public TestResultRow()
		{
			try
			{
				setOpaque(true);					
				setFont(Theme.DEFAULT_FONT);
				setFocusable(false);
				setBorder(Theme.EMPTY_BORDER);
			} catch(Exception e){ e.printStackTrace(); }
		}
		
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			try
			{
				if (isSelected)
				{
					setBackground(Theme.SELECTED_ROW_BACKGROUND);
				}
				else if (row % 2 != 0)
				{
					setBackground(Theme.ODD_ROW_BACKGROUND);
				}
				else
				{
					setBackground(Theme.EVEN_ROW_BACKGROUND);
				}
				
				switch(column)
				{
					case 0: setHorizontalAlignment(LEFT); break;
					default: setHorizontalAlignment(CENTER);
				}
				
				setText(value.toString());
			}
			catch (Exception e){ e.printStackTrace(); }
			
			return this;
		}
	}
        
	/**
	 * Header renderer for one column. It holds a title label, up and down sort-arrow buttons, and
	 * a right-hand divider except on the last column. Its pressed, selected and rollover flags are
	 * forwarded to the arrow buttons' models and the divider so they paint the header's state.
	 */
	class ContactListCaption extends LanguageListenerPanel implements TableCellRenderer
	{
		private TableHeaderDivider	div					= null;
		private MessengerLabel		lblTitle			= null;
		private JButton				btnUpSort			= null;
		private JButton				btnDownSort			= null;
		private Color				resultCaptionColor	= Theme.CAPTION_COLOR;
		private JLabel				lblCaption			= null;
		private boolean				isOver				= false;
		private boolean				isPressed			= false;
		private boolean				isSelected			= false;
		private Image				mBackground			= null;
		private Image				mSelectedBackground	= null;
		private boolean				mIsLastColumn		= false;
		
		public ContactListCaption(final boolean isLastColumn)
		{
			try
			{
				setBackground(resultCaptionColor);
				setBorder(null);
				setLayout(new BorderLayout());
				mIsLastColumn = isLastColumn;
				lblCaption = new JLabel();
				// Left-aligned flow with 4-pixel horizontal and 2-pixel vertical gaps keeps the
				// title and arrow side by side.
				lblCaption.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 2));
				lblCaption.setVerticalAlignment(SwingConstants.CENTER);
				add(lblCaption, CAPTION_STRINGS[9]);
					
				lblTitle = new MessengerLabel();
				lblCaption.add(lblTitle);
				lblTitle.setForeground(Color.black);
				lblTitle.setFont(Theme.DEFAULT_FONT);
				lblTitle.setHorizontalAlignment(SwingConstants.CENTER);	
				
				ImageIcon iconArrowUp   = ImageResources.getIcon(ImageResources.UP_ARROW_ICON);
				ImageIcon iconArrowDown = ImageResources.getIcon(ImageResources.DOWN_ARROW_ICON);
				
				// Both arrow buttons are fixed at 8×7 pixels.
				Dimension size = new Dimension(8, 7);
				
				btnUpSort = new JButton(iconArrowUp);
				btnUpSort.setRolloverEnabled(true);
				btnUpSort.setOpaque(false);
				btnUpSort.setBackground(Theme.BUTTON_BACKGROUND);
				btnUpSort.setBorderPainted(false);
				btnUpSort.setBorder(null);
				lblCaption.add(btnUpSort);
				
				btnUpSort.setPreferredSize(size);
				btnUpSort.setVisible(false);
						
				btnDownSort = new JButton(iconArrowDown);
				btnDownSort.setOpaque(false);
				btnDownSort.setBackground(Theme.BUTTON_BACKGROUND);
				btnDownSort.setBorderPainted(false);
				btnDownSort.setBorder(null);
				lblCaption.add(btnDownSort);
				
				btnDownSort.setPreferredSize(size);
				btnDownSort.setVisible(true);
				
				iconArrowUp = null;
				iconArrowDown = null;
				size = null;
				
				div = new TableHeaderDivider();
				
				// The divider is one pixel wide and 19 tall.
				div.setPreferredSize(new Dimension(1, 19));
				
				if (!mIsLastColumn)
					add(div, CAPTION_STRINGS[8]);
				
				mBackground = ImageResources.getImage(ImageResources.BACKGROUND_IMAGE);
				mSelectedBackground = ImageResources.getImage(ImageResources.SELECTED_BACKGROUND_IMAGE);
			}
			catch (Exception e){ e.printStackTrace(); }
		}
		
		public void setBorderSelected(boolean selected)
		{
			try
			{
				div.setSelected(selected);
			}
			catch (Exception e){}
		}
		
		/**
		 * Sets the title and language key for the column being painted. Only the model's current
		 * compare column shows an arrow: up when ascending, down otherwise; all other columns hide
		 * both arrows.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			try
			{
				// Read on every header paint, so a sort change shows up on the next repaint
				// without any other notification.
				short currColumn = ((SearchResultModel)table.getModel()).getCompareColumn();
				
				switch (column)
				{
					case 0: lblTitle.setText(CAPTION_STRINGS[7]);
                            lblTitle.setTextKey(CAPTION_STRINGS[0], getApplicationKey());
                    break;
					case 1: lblTitle.setText(CAPTION_STRINGS[1]);
                            lblTitle.setTextKey(CAPTION_STRINGS[5], getApplicationKey());
                    break;
					case 2: lblTitle.setText(CAPTION_STRINGS[4]);
                            lblTitle.setTextKey(CAPTION_STRINGS[3], getApplicationKey());
                    break;
					case 3: lblTitle.setText(CAPTION_STRINGS[2]);
                            lblTitle.setTextKey(CAPTION_STRINGS[6], getApplicationKey());
                    break;
				}
				
				if (column == currColumn)
				{
					if (((SearchResultModel)table.getModel()).isAscendSort())
					{
						btnDownSort.setVisible(false);
						btnUpSort.setVisible(true);
					}
					else
					{
						btnDownSort.setVisible(true);
						btnUpSort.setVisible(false);
					}
				}
				else
				{
					btnDownSort.setVisible(false);
					btnUpSort.setVisible(false);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			return this;
		}
		
		public void setPressed(boolean isPressed)
		{
			try
			{
				this.isPressed = isPressed;
				btnDownSort.getModel().setPressed(isPressed);
				btnUpSort.getModel().setPressed(isPressed);
			} catch (Exception e){ e.printStackTrace(); }
		}
		
		public void setSelected(boolean isSelected)
		{
			try
			{
				this.isSelected = isSelected;
				div.setSelected(isSelected);
				btnDownSort.getModel().setSelected(isSelected);
				btnUpSort.getModel().setSelected(isSelected);
			} catch (Exception e){ e.printStackTrace(); }
		}
		
		public void setRollover(boolean isOver)
		{
			try
			{
				this.isOver = isOver;
				btnDownSort.getModel().setRollover(isOver);
				btnUpSort.getModel().setRollover(isOver);
			} catch(Exception e){e.printStackTrace();}
		}
		
		public boolean isSelected(){return isSelected;}
		
		public Image getSelectedBackgroundImage() {return mSelectedBackground;}
		
		public Image getBackgroundImage() {return mBackground;}
		
		/**
		 * Draws the background image over the default fill, stretched to the full size. A selected
		 * caption with no selected image returns after the plain fill.
		 */
		public void paintComponent(Graphics g)
		{
		    try
		    {
		        super.paintComponent(g);
				
				final int width = getWidth();
				final int height = getHeight();					
				
				if (isSelected)
				{
					if (mSelectedBackground == null) return;
					
					g.drawImage(mSelectedBackground, 0, 0, width, height, null);
				}
				else
					if (mBackground != null)
						g.drawImage(mBackground, 0, 0, width, height, null);
										
			} catch (Exception e){ e.printStackTrace(); }
		}
	}
        
	/**
	 * Table model over a list of ResultSet rows with four fixed columns. Sorting goes through the
	 * comparator, whose sort mode and direction are set through this model.
	 */
	class SearchResultModel extends AbstractTableModel
	{
		/**
		 * This initial list is replaced immediately by the constructor argument, which may be
		 * null.
		 */
		private ArrayList results = new ArrayList();
		private LocaleRegistry	mCountriesList	= LocaleRegistry.getInstance();
		private LanguageList	mLanguagesList	= new LanguageList();
		private short			mCurCompColumn	= 0;
		private boolean 		mIsAscendSort	= true;
		private ResultSetComparator resComparator = ResultSetComparator.getInstance();
		
		public SearchResultModel(final ArrayList list){results = list;}
		
		public int getRowCount()
		{
			try
			{	
			    // A null list reads as zero rows, which is the state right after the table is
			    // built.
			    return results == null ? 0 : results.size();
			} catch (Exception e){ e.printStackTrace(); return 0; }
		}
		
		public int getColumnCount()
		{
		    return 4;
		}
		
		/**
		 * Records the column even when there is no list. When rows exist, it sorts them in place
		 * and then reads the direction flag back from the comparator.
		 */
		public void sortResults(final short compareColumn)
		{
		    try
		    {
				mCurCompColumn = compareColumn;

				if (results == null) return;
				
				resComparator.setSortMode(compareColumn);
			    Collections.sort(results, resComparator);
			    mIsAscendSort = resComparator.isDescending();
			    
			    fireTableDataChanged();
		    } catch(Exception e){ e.printStackTrace(); }
		}
		
		/**
		 * Any row index outside the list, or a null list, yields null instead of throwing.
		 */
		public Object getValueAt(int rowIndex, int columnIndex)
		{
			try
			{
				if (rowIndex < 0) return null;
				
				if (results == null) return null;
				
				if (results.size() <= rowIndex) return null;
				
				ResultSet set = (ResultSet)results.get(rowIndex);
				
				switch(columnIndex)
				{
				    // Partners are listed by their partner nickname
				    case 0: return set.isPartner ? set.partnernic : set.loginName;
				    case 1: return set.displayName;
				    // With a display name, the value is the name, then RESULT_MODEL_STRING, then
				    // the code and ")". For example, a country code "DE" whose display name is
				    // "Germany" becomes "Germany" + RESULT_MODEL_STRING + "DE" + ")". Without a
				    // display name the bare code is shown; a null code gives "".
				    case 2:
						if (set.country != null)
						{
							String res = mCountriesList.getDisplayName(set.country);
							
							if (res == null || res.length() == 0)
							{
								return set.country;
							}
							else
							{
								return res + RESULT_MODEL_STRING + set.country + ")";
							}
						}
						else
						{
							return "";
						}
				    case 3:
						// Falls back to the raw language value when the list has no name for it.
						String lang = mLanguagesList.getLanguageName(set.language);
						
						if (lang == null || lang.length() == 0)
						{
							return set.language;
						}
						
						return lang;
				    
				    default: return null;
				}
			}
			catch (Exception e)
			{
				return null;
			}
			
		}
		
		/**
		 * Uses the same bounds checks as getValueAt, so invalid or -1 indexes give null.
		 */
		public ResultSet getResultSetAt(final int rowIndex)
		{
			try
			{
				if (rowIndex < 0) return null;
				
				if (results == null) return null;
				
				if (results.size() <= rowIndex) return null;
				
				return (ResultSet)results.get(rowIndex);
			}
			catch (Exception e)
			{
				return null;
			}
		}
		
		/**
		 * The model keeps the caller's list itself and sorts it in place. When the next list
		 * arrives, the previous one is emptied with clear(), so a caller must not rely on the
		 * contents of a list it has already passed in.
		 */
		public void setValues(final ArrayList list)
		{
			try
			{
				if (results != null)
				{
					results.clear();
					results = null;
				}
				
				results = list;
				
				if (results != null)
				{
				    Collections.sort(results, resComparator);
				}
				
				fireTableDataChanged();
			} catch (Exception e){ e.printStackTrace(); }
		}
		
		/**
		 * Changes only the column and the comparator's sort mode; rows are not re-sorted here.
		 */
		public void setCompareColumn(final short column)
		{
			try
			{
				this.mCurCompColumn = column;
				resComparator.setSortMode(column);
			}
			catch (Exception e)
			{
			}
		}
		
		public short getCompareColumn() {return mCurCompColumn;}
		
		/**
		 * Stores the flag and passes the same value to the comparator's setDescending.
		 */
		public void setAscendSort(boolean ascend){try{mIsAscendSort = ascend;resComparator.setDescending(ascend);}catch(Exception e){}}
		
		public boolean isAscendSort() {return mIsAscendSort;}
	}

	// Strings are stored XOR-masked with a repeating five-value key
	private static String decode(final String text, final int key0, final int key1, final int key2, final int key3, final int key4)
	{
		// Each character is XORed with the key chosen by its index mod 5; for example, index 7
		// uses key2. The result is interned.
		char[] chars = text.toCharArray();
		
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			
			switch (i % 5)
			{
				case 0: key = key0; break;
				case 1: key = key1; break;
				case 2: key = key2; break;
				case 3: key = key3; break;
				default: key = key4; break;
			}
			
			chars[i] = (char)(chars[i] ^ key);
		}
		
		return new String(chars).intern();
	}

    /**
     * Lookup tables built once in the static initializer. Their entries serve as language keys,
     * default texts and layout constraints throughout the class.
     */
    private static final String[] STRINGS;
    private static final String[] CAPTION_STRINGS;
    private static final String[] VIEW_STRINGS;
    private static final String RESULT_MODEL_STRING;
    
    static
    {
        STRINGS = new String[] {
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103),
            decode("", 3, 92, 120, 127, 103)
        };
        
        CAPTION_STRINGS = new String[] {
            decode("", 21, 48, 85, 30, 127),
            decode("", 21, 48, 85, 30, 127),
            decode("", 21, 48, 85, 30, 127),
            decode("", 21, 48, 85, 30, 127),
            decode("", 21, 48, 85, 30, 127),
            decode("", 21, 48, 85, 30, 127),
            decode("", 21, 48, 85, 30, 127),
            decode("", 21, 48, 85, 30, 127),
            decode("", 21, 48, 85, 30, 127),
            decode("", 21, 48, 85, 30, 127)
        };
        
        VIEW_STRINGS = new String[] {
            decode("", 93, 34, 123, 12, 40),
            decode("", 93, 34, 123, 12, 40),
            decode("", 93, 34, 123, 12, 40),
            decode("", 93, 34, 123, 12, 40)
        };
        
        RESULT_MODEL_STRING = decode("", 3, 22, 38, 66, 84);

        // The icon fields are reset and then loaded, each in its own try, so a failure to load one
        // icon does not stop the other; a failed icon stays null.
        searchingImage = null;
        searchFailedImage = null;
        mNetworkErrorImage = null;
        
        try
        {
            try
            {
                searchingImage = ImageResources.getIcon(ImageResources.SEARCHING_ICON);
            }
            catch (Exception e){}

            try
            {
                searchFailedImage = ImageResources.getIcon(ImageResources.SEARCH_FAILED_ICON);
            }
            catch (Exception e$1){}
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
