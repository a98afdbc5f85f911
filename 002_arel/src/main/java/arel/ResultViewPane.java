/*
 * Hosts the results list as a JTable backed by ResultViewModel. Column 0 gets a check box
 * renderer, the other columns get text renderers, and each column header gets its own
 * ContactListCaption. The view mode flag is fixed at construction, passed to the model and read by
 * the renderers through isOOVOOUsersView. Mouse events on the rows and on the header reach the
 * private handlers through the static entry points at the end. Row clicks toggle the checked flag
 * of the selected item and notify the CheckContactListener, while header clicks sort the model and
 * move the header highlight. showResults loads data: it resets column widths, header selection and
 * sort state before the list goes into the model, then scrolls back to the top.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import arel.ui.Theme;

public class ResultViewPane extends JPanel
{

    /**
     * Only one of these two widths is used, depending on the view mode. The two-argument
     * constructor replaces the one for its mode, and resizeColumns applies it as both preferred
     * and minimum width.
     */
    private int OOVOO_USER_COLUMN_WIDTH = 100;
    private int CONTACT_COLUMN_WIDTH = 170;
    /**
     * Assigned only by the single-argument constructor, and shared by all panes because it is
     * static. TestResultRow reads it to look up country names.
     */
    public static LocaleRegistry mCountriesList = null;

	/**
	 * paintHeader draws the strip above the scroll bar at captionHeight + 2, which is 19 px, the
	 * same as the header divider height.
	 */
	private int captionHeight = 17;

	/**
	 * Used both as the table's row height and to compute row positions. For example, row 3 starts
	 * at y = 3 * 22 = 66 when onMouseReleased repaints it.
	 */
	private int rowHeight = 22;
	
	private JScrollPane resultsScroll = null;

	private JTable resultList = null;

	private JTableHeader tableHeader = null;

	private Dimension listSize = new Dimension();

	private boolean mOOVOOUsersView = true;
    
    private CheckContactListener checkContactListener = null;
    
    public JTable getResultsTable() {
    	return resultList;
    }
    
    /**
     * Sets the shared country registry before building the table so the text renderer can use it
     * on its first paint.
     */
    public ResultViewPane(boolean isOOVOUsersView){
	    try{
               mCountriesList = LocaleRegistry.getInstance();

               setLayout(new BorderLayout());
               mOOVOOUsersView = isOOVOUsersView;
	       makeResultPanel();		
	    }
	    catch(Exception e){
	        e.printStackTrace();
	    }
    }
    
    /**
     * The width replaces the default only for the chosen mode. For instance, false with 200 makes
     * every contacts column at least 200 px.
     */
    public ResultViewPane(boolean isOOVOUsersView, int columnWidth){
	    try{
	        setLayout(new BorderLayout());
            mOOVOOUsersView = isOOVOUsersView;
            
            if (isOOVOUsersView)
            	OOVOO_USER_COLUMN_WIDTH = columnWidth;
            else
            	CONTACT_COLUMN_WIDTH = columnWidth;
            

	        makeResultPanel();		
	    }
	    catch(Exception e){
	        e.printStackTrace();
	    }
    }
    
    public void setCheckContactListener(CheckContactListener listener) {
    	checkContactListener = listener;
    }
	    
	
    /**
     * Only header renderers that are LanguageListenerPanel instances are updated, which includes
     * every ContactListCaption. The pane is then resized. Any exception is ignored silently.
     */
    public void applyLanguage(){
        try{
			if (resultList != null) {
				TableColumnModel columnModel = resultList.getColumnModel();
				if (columnModel != null) {
					for (int i = 0; i < resultList.getColumnCount(); i++) {
						TableCellRenderer rend = columnModel.getColumn(i)
								.getHeaderRenderer();
						if (rend != null)
							if (rend instanceof LanguageListenerPanel)
								((LanguageListenerPanel) rend).applyLanguage();
						
						
					}
				}                            
			}
			resize();
		} catch (Exception e){
        	;
        }
    }

    /**
     * getSelectedRow returns -1 when no row is selected, and that value is passed to the model
     * unchanged. The method returns null on any exception.
     */
    public EmailRequestItem getSelected(){
        try{
            
            int selected = resultList.getSelectedRow();
                        
            ResultViewModel model = (ResultViewModel) resultList.getModel();
            return model.getEmailRequestItemAt(selected);            
        }
        catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Returns the model's list as it is, or null on any exception.
     */
    public ArrayList getSelectedItems(){
        try{
            ResultViewModel model = (ResultViewModel) resultList.getModel();
            return model.getSelectedEmailRequestItems();
            
        }
        catch(Exception e){
            e.printStackTrace();
            return null;
        }          
    }
    
    /**
     * Any failure, such as a model that is not a ResultViewModel, makes the count read as 0.
     */
    public int getResultsCount(){
	try{
	    ResultViewModel model = (ResultViewModel) resultList.getModel();
	    return model.getRowCount();
	}
	catch(Exception e){
	    return 0;
	}
    }
    
    /**
     * The order matters. Column widths and the header highlight are reset and the model's sorting
     * is reinitialised before setValues. The new list therefore goes into a model whose sort state
     * has just been reset, and the view is then scrolled to the top.
     */
    public void showResults(ArrayList list){
        try{
            resizeColumns();
            onInitView();
            ResultViewModel model = (ResultViewModel) resultList.getModel();
            model.setValues(list);
            
            if(resultsScroll==null)
                return;
            
            JScrollBar sb = resultsScroll.getVerticalScrollBar();
            
            if(null==sb)
                return;
            
            sb.setValue(0);            
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    private void makeResultPanel(){
        try{
            LanguageManager.getInstance();
            
            setOpaque(false);
                    
          // Each time the panel's size changes, resize() is called, which keeps the scroll pane
          // matched to the panel.
          addComponentListener(new ComponentAdapter(){
            
            public void componentResized(ComponentEvent e) {
                resize();
            }
          
          });
    
        
          // The renderer is created on the first request for each column and cached on its
          // TableColumn, so one instance serves every row of that column. If the column lookup
          // throws, a new renderer is returned that is not cached.
          resultList = new JTable(new ResultViewModel(null, mOOVOOUsersView)){
              
              @Override
              public TableCellRenderer getCellRenderer(int row, int column) {
                  switch(column){
                      case 0:
                          try{
                              TableColumn tableColumn = getColumnModel().getColumn(column);
                              TableCellRenderer tmpRenderer = tableColumn.getCellRenderer();
                              if (tmpRenderer == null) {
                            	  tmpRenderer = new ResultViewPane$CheckBoxResultRow(ResultViewPane.this);
                                  tableColumn.setCellRenderer(tmpRenderer);
                              }
                              return tmpRenderer;
                          }
                          catch(Exception e){
                              return new ResultViewPane$CheckBoxResultRow(ResultViewPane.this);
                          }
                              
                      default:
                          try{
                              TableColumn tableColumn = getColumnModel().getColumn(column);
                              TableCellRenderer tmpRenderer = tableColumn.getCellRenderer();
                              if (tmpRenderer == null) {
                            	  tmpRenderer = new ResultViewPane$TestResultRow(ResultViewPane.this);
                                  tableColumn.setCellRenderer(tmpRenderer);
                              }
                              return tmpRenderer;
                          }
                          catch(Exception e){
                              return new ResultViewPane$TestResultRow(ResultViewPane.this);
                          }
                         
                  }                      
              }
              
               @Override
               public JToolTip createToolTip() {
                   // The ToolTipManager is shared, so this sets lightweight popups for the whole
                   // application each time a tooltip is created.
                   ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
                   return super.createToolTip();
               }
          };
    
          resultList.getSelectionModel();
          // getSelected and onMouseReleased each work on one selected row, and single selection
          // guarantees there is only one.
          resultList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          resultList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
          resultList.setIntercellSpacing(new Dimension(0,0));         
          resultList.setShowGrid(false);
          resultList.setRowSelectionAllowed(true);
          resultList.setDragEnabled(true);
          resultList.setRowHeight(rowHeight);
          resultList.setOpaque(false);
          resultList.setBorder(null);
    
          resultList.addMouseListener(new ResultViewMouseHandler(this));
          
          resultList.addMouseMotionListener(new ResultViewPaneMouseMotionListener(this));
          
          
    
          // set Caption for table
    
          TableColumnModel columnModel = resultList.getColumnModel();
          
          // Every column except the last gets a caption with a divider. If the model has no
          // columns, getColumn(-1) throws and the outer catch skips the rest of the setup, leaving
          // the panel without a header or scroll pane.
          for (int i=0;i<resultList.getColumnCount()-1;i++)
              columnModel.getColumn(i).setHeaderRenderer(new ResultViewPane$ContactListCaption(this, false));
          
          columnModel.getColumn(resultList.getColumnCount()-1).setHeaderRenderer(new ResultViewPane$ContactListCaption(this, true));
    
          
          tableHeader = resultList.getTableHeader();
          
          tableHeader.setReorderingAllowed(false);
          tableHeader.setResizingAllowed(false);
          // The header is placed on the panel with a constraint from this class's lookup table.
          // The scroll pane goes in with the other entry.
          add(tableHeader,lookupStrings[1]);
          
          tableHeader.addMouseListener(new ResultViewMouseListener(this));
          tableHeader.addMouseMotionListener(new ResultMouseMotionListener(this));
    
          // paintHeader runs before the normal painting so that the strip above the vertical
          // scroll bar gets the header colour and image.
          resultsScroll = new JScrollPane(resultList){

        @Override
        public void paintComponent(Graphics g){
              
                  paintHeader(g, getWidth(), getHeight());
                  super.paintComponent(g);
              }
           
          };
    
    
    
          // The viewport is white so any area below the last row appears blank.
          resultsScroll.getViewport().setBackground(Color.WHITE);
          resultsScroll.setOpaque(false);
          resultsScroll.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
          resultsScroll.setFocusable(false);
        
          add(resultsScroll,lookupStrings[0]);
          
          resizeColumns();
          
          
    
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Toggles the checked flag of the selected row's item, not of the row under the point. Null or
     * disabled items are left unchanged. The listener then learns whether any row is still
     * checked, and only that row's strip is repainted: row 3 repaints y 66 to 88 with the default
     * height.
     */
    private void onMouseReleased(Point inTableCoord){
        try{
            int selected = resultList.getSelectedRow();
            inTableCoord.y -= selected*rowHeight;
            // The column 0 renderer is the cached check box renderer, and getTypeCheckBox always
            // returns it, so this test always passes.
            if(((ResultViewPane$CheckBoxResultRow) resultList.getCellRenderer(selected, 0)).getTypeCheckBox()!= null){
                EmailRequestItem item =((ResultViewModel) resultList.getModel()).getEmailRequestItemAt(selected);
                if(null==item)
                    return;
                
                if(false==item.isEnabled)
                    return;
                
                if(item.isSelected)
                    item.isSelected = false;
                else
                    item.isSelected = true;
                if (checkContactListener != null) {
                	checkContactListener.updateCheckedContact(hasCheckedContact());
                }
                resultList.repaint(0,selected*rowHeight,resultList.getWidth(),rowHeight);
                return;
            }            
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * rowAtPoint and columnAtPoint return -1 outside the table's cells, and those values go to the
     * model as they are. A null or blank text from the model clears the tooltip, so no empty
     * tooltip shows.
     */
    private void onMouseMoved(Point inTableCoord){
        try{
            if(null==resultList)
                return;
            
            int row = resultList.rowAtPoint(inTableCoord);
            
            int col  = resultList.columnAtPoint(inTableCoord);
            
            ResultViewModel item = (ResultViewModel) resultList.getModel();
            String toolTipText = item.getToolTipAt(row,col);
            
            if(null==toolTipText)
                resultList.setToolTipText(null);
            else if(toolTipText.trim().length()<=0)
                resultList.setToolTipText(null);
            else{
                resultList.setToolTipText(toolTipText);
            }
                
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Delegates to the model only. No listener notification or repaint happens here, and
     * exceptions are ignored.
     */
    public void selectAllRows() {
    	try {
    		ResultViewModel model = ((ResultViewModel) resultList.getModel());
    		model.selectAllRows();
    	} catch (Exception e) {
    		
    	}
    }
    
    /**
     * Like selectAllRows, this only updates the model, with no notification or repaint.
     */
    public void deselectAllRows() {
    	try {
    		ResultViewModel model = ((ResultViewModel) resultList.getModel());
    		model.deselectAllRows();
    	} catch (Exception e) {
    		
    	}
    }
    
    /**
     * Scans from the last row to the first and stops at the first checked item. A null item throws
     * NullPointerException, which makes the method return false.
     */
    private boolean hasCheckedContact() {
    	try {
    		ResultViewModel model = ((ResultViewModel) resultList.getModel());
    		for (int i = model.getRowCount() - 1; i >= 0; i--)
    			if (model.getEmailRequestItemAt(i).isSelected)
    				return true;
    		return false;
    	} catch (Exception e) {
    		e.printStackTrace();
    		return false;
    	}
    }
    
    /**
     * Fills the whole scroll pane with the header colour. When the vertical scroll bar is visible,
     * it also draws the last column header's image into the strip above the bar. For example, with
     * width 400 and a 15 px bar, shift is 17 and a 17 x 19 image is drawn at x = 383.
     */
    private void paintHeader(Graphics g, int width, int height){
        try{
            g.setColor(scrollColor);
            g.fillRect(0,0,width,height);
            if(!resultsScroll.getVerticalScrollBar().isVisible())
                return;
            int shift = resultsScroll.getVerticalScrollBar().getWidth() + 2;
            int viewBoxStartX = width - shift;
            
            TableColumn tb = resultList.getColumnModel().getColumn(resultList.getColumnCount()-1);
            
            if(null==tb)
                return;
            
            TableCellRenderer renderer = tb.getHeaderRenderer();
            
            if (null == renderer)
                return;
            
            if (false == (renderer instanceof ResultViewPane$ContactListCaption))
                return;
            
            ResultViewPane$ContactListCaption content = (ResultViewPane$ContactListCaption) renderer;
            
            Image backImage = null;
            
            if(content.isSelected())
            	backImage = content.getSelectedBackgroundImage();
            else
            	backImage = content.getBackgroundImage();
            	
            if(backImage!=null)
            	g.drawImage(backImage,viewBoxStartX,0,shift,captionHeight + 2,null);
        }
        catch(Exception e){
        	;
        }
    }
    
    private void onColumnHeaderReleased(Point loc){
        try{
            TableColumnModel model = tableHeader.getColumnModel();
    
            // getColumnIndexAtX returns -1 left of or beyond all columns. That value passes the
            // bound check, matches no sort case and deselects every header in the loop below.
            int column = model.getColumnIndexAtX(loc.x);
            
            if (column >= tableHeader.getColumnModel().getColumnCount())
            	return;
            
            // Only the listed columns sort: columns 0 to 4 in the users view and 0 to 2 in the
            // contacts view.
            if (mOOVOOUsersView) {
	            switch (column) {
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
            } else {
	            switch (column) {
	            case 0:
	            	sortResults((short) 0);
	            	break;
	            case 1:
	                sortResults((short) 1);
	                break;
	            case 2:
	            	sortResults((short) 2);
	            	break;
	            }
            }
            
			// Clears the pressed state, selects only the clicked header and highlights the divider
			// of the column just left of it. The neighbour's setSelected(false) runs before its
			// setBorderSelected(true) in the same pass, so the highlight stays on.
			for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++) {
				TableColumn tb = tableHeader.getColumnModel().getColumn(i);
				if (null == tb)
					continue;

				((ResultViewPane$ContactListCaption) tb.getHeaderRenderer()).setPressed(false);
				if (i == column)
					((ResultViewPane$ContactListCaption) tb.getHeaderRenderer())
							.setSelected(true);
				else
					((ResultViewPane$ContactListCaption) tb.getHeaderRenderer())
							.setSelected(false);

				if (column > 0)
					if (i == column - 1)
						((ResultViewPane$ContactListCaption) tb.getHeaderRenderer()).setBorderSelected(true);
			}
            
            tableHeader.repaint();
            repaint();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resets the header state as if column 0 had been clicked, then reinitialises the model's
     * sorting. Because column is 0, no neighbour divider is highlighted.
     */
    public void onInitView() {
    	try {
    		int column = 0;
    		for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++) {
    			TableColumn tb = tableHeader.getColumnModel().getColumn(i);
    			if (null == tb)
    				continue;

    			((ResultViewPane$ContactListCaption) tb.getHeaderRenderer()).setPressed(false);
    			if (i == column)
    				((ResultViewPane$ContactListCaption) tb.getHeaderRenderer())
    						.setSelected(true);
    			else
    				((ResultViewPane$ContactListCaption) tb.getHeaderRenderer())
    						.setSelected(false);

    			if (column > 0)
    				if (i == column - 1)
    					((ResultViewPane$ContactListCaption) tb.getHeaderRenderer()).setBorderSelected(true);
    		}

    		tableHeader.repaint();
    		repaint();
    		ResultViewModel model = ((ResultViewModel) resultList.getModel());
    		model.initSorting();
    	} catch (Exception e) {
    		;
    	}
    }

    
    /**
     * Marks only the header under the cursor as pressed. An index of -1 leaves every header
     * unpressed.
     */
    private void onColumnHeaderPressed(Point loc){
        try{
            TableColumnModel model = tableHeader.getColumnModel();
    
            int column = model.getColumnIndexAtX(loc.x);
            
            if (column >= tableHeader.getColumnModel().getColumnCount())
            	return;

            for(int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++){
                TableColumn tb = tableHeader.getColumnModel().getColumn(i);
                    
                if(i == column)
                	((ResultViewPane$ContactListCaption) tb.getHeaderRenderer()).setPressed(true);
                else
                	((ResultViewPane$ContactListCaption) tb.getHeaderRenderer()).setPressed(false);
            }
            
            tableHeader.repaint();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Moves the rollover state to the header under the cursor. An index of -1 clears it on every
     * header.
     */
    private void onColumnHeaderMouseEvent(Point loc){
        try{
            TableColumnModel model = tableHeader.getColumnModel();
    
            int column = model.getColumnIndexAtX(loc.x);
                            
            if (column >= tableHeader.getColumnModel().getColumnCount())
            	return;
            
            for(int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++){
                TableColumn tb = tableHeader.getColumnModel().getColumn(i);
                    
                if(i == column)
                	((ResultViewPane$ContactListCaption) tb.getHeaderRenderer()).setRollover(true);
                else
                	((ResultViewPane$ContactListCaption) tb.getHeaderRenderer()).setRollover(false);
            }
            
            tableHeader.repaint();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Clears the rollover state on every header when the mouse leaves the header.
     */
    private void onColumnHeaderMouseExitEvent(){
        try{       
            for(int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++){
                TableColumn tb = tableHeader.getColumnModel().getColumn(i);
                ((ResultViewPane$ContactListCaption) tb.getHeaderRenderer()).setRollover(false);
            }
            
            tableHeader.repaint();    
        }
    
        catch(Exception e){
            e.printStackTrace();
        }
    }
				
	/**
	 * The scroll pane is set 2 px smaller than the panel in each dimension and the viewport 2 px
	 * smaller again. A 300 x 200 panel gives a 298 x 198 scroll pane and a 296 x 196 viewport.
	 */
	public void resize(){
            try{
                int h = getHeight() - 2;
    
                int w = getWidth() - 2;    
                listSize.setSize(w,h);
                
                resultsScroll.setPreferredSize(listSize);          
                resultsScroll.setSize(listSize);
                resultsScroll.getViewport().setSize(w-2,h-2);
            }
            catch(Exception e){
                e.printStackTrace();
            }
	}
    
    /**
     * Also used by paintHeader as the fill colour behind the whole scroll pane.
     */
    private Color scrollColor = Theme.CAPTION_COLOR;

    /**
     * Holds the two BorderLayout constraints used by makeResultPanel: entry 1 for the header and
     * entry 0 for the scroll pane. Each entry is built by XOR-ing every character with one of five
     * keys chosen by its position modulo 5, then interning the result.
     */
    private static final String[] lookupStrings;
    static {
        String[] strings = new String[2];
        char[] working0 = "".toCharArray();
        for (int i = 0, n = working0.length; i < n; i++) {
            char c = working0[i];
            switch (i%5) {
            case 0: c ^= 23; break;
            case 1: c ^= 7; break;
            case 2: c ^= 41; break;
            case 3: c ^= 83; break;
            default: c ^= 28; break;
            }
            working0[i] = c;
        }
        strings[0] = new String(working0).intern();
        char[] working1 = "".toCharArray();
        for (int i = 0, n = working1.length; i < n; i++) {
            char c = working1[i];
            switch (i%5) {
            case 0: c ^= 23; break;
            case 1: c ^= 7; break;
            case 2: c ^= 41; break;
            case 3: c ^= 83; break;
            default: c ^= 28; break;
            }
            working1[i] = c;
        }
        strings[1] = new String(working1).intern();
        lookupStrings = strings;
    }
    
    /**
     * Every column gets the same preferred and minimum width for the current mode. With
     * AUTO_RESIZE_ALL_COLUMNS, extra space is shared out, but no column shrinks below that width,
     * so three contacts columns at 170 need at least 510 px.
     */
    private void resizeColumns() {
    	try{
    		boolean isOOVOOUsersView = mOOVOOUsersView;
    		
			TableColumnModel columnModel = resultList.getColumnModel();
			int count = columnModel.getColumnCount();
			
			
			for (int i = 0; i < count; i++) {
				columnModel.getColumn(i).setPreferredWidth( (isOOVOOUsersView) ? OOVOO_USER_COLUMN_WIDTH : CONTACT_COLUMN_WIDTH);
				columnModel.getColumn(i).setMinWidth((isOOVOOUsersView) ? OOVOO_USER_COLUMN_WIDTH: CONTACT_COLUMN_WIDTH);
			}
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    } 
    
    /**
     * Delegates the sort to the model, and any exception is printed and ignored.
     */
    private void sortResults(short compareColumn) {
    	try {
			ResultViewModel model = (ResultViewModel) resultList.getModel();
			
			model.sortResults(compareColumn);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    // Entry points for the listener and renderer classes of this pane.
    static void handleMouseReleased(ResultViewPane pane, Point point) {
        pane.onMouseReleased(point);
    }

    static void handleMouseMoved(ResultViewPane pane, Point point) {
        pane.onMouseMoved(point);
    }

    static void handleColumnHeaderReleased(ResultViewPane pane, Point point) {
        pane.onColumnHeaderReleased(point);
    }

    static void handleColumnHeaderPressed(ResultViewPane pane, Point point) {
        pane.onColumnHeaderPressed(point);
    }

    static void handleColumnHeaderMouseExit(ResultViewPane pane) {
        pane.onColumnHeaderMouseExitEvent();
    }

    static void handleColumnHeaderMouseEvent(ResultViewPane pane, Point point) {
        pane.onColumnHeaderMouseEvent(point);
    }

    static void drawHeader(ResultViewPane pane, Graphics g, int width, int height) {
        pane.paintHeader(g, width, height);
    }

    /**
     * The renderer classes hold only a pane reference, so this static accessor is how they read
     * the mode flag, which is private here.
     */
    static boolean isOOVOOUsersView(ResultViewPane pane) {
        return pane.mOOVOOUsersView;
    }
}
