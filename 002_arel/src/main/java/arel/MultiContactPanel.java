/*
 * Swing panel that shows contacts in a scrolling table with no header, rows 38 pixels high, and
 * adds a label when constructed with true. Both constructors build the components through init.
 * setContactList hands the list to the table model and repaints. onUserDataChanged refreshes the
 * rows, applyLanguage relabels the optional label, and destroy drops the references.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.MessengerScrollBarUI;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class MultiContactPanel extends JPanel{
	
	/**
	 * Holds the same list object given to setContactList, so clearing it in destroy also empties
	 * the caller's list.
	 */
	private ArrayList contactList = null;
	private int rowHeight = 38;
	private Color scrollColor = Theme.CAPTION_COLOR;
	private JTable resultList = null;
	private JScrollPane resultsScroll = null;
	private boolean isUserAddedToRoster = false;
	private MessengerLabel lblShareContacts = null;
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};
	
	// strings are stored XOR-masked with a repeating five-value key
	private static String decode(String masked){
		// The key cycles 61, 105, 28, 96, 91 by index modulo 5; for example, index 7 gives 7 % 5 =
		// 2 and uses 28. XOR is its own inverse, so the same routine both masks and unmasks.
		char[] chars = masked.toCharArray();
		for(int i = 0; i < chars.length; i++){
			int key;
			switch(i % 5){
				case 0: key = 61; break;
				case 1: key = 105; break;
				case 2: key = 28; break;
				case 3: key = 96; break;
				default: key = 91; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public MultiContactPanel() {
		init(false);
	}
	public MultiContactPanel(boolean _isUserAddedToRoster) {
		init(_isUserAddedToRoster);
	}
	
	/**
	 * Any exception is only printed, so a failure partway leaves the panel with whichever
	 * components were already added.
	 */
	private void init(boolean _isUserAddedToRoster){
		try{
			isUserAddedToRoster = _isUserAddedToRoster;
			this.setLayout(new BorderLayout());
			this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10),BorderFactory.createLineBorder(Theme.BORDER_COLOR)));
			resultList = new JTable(new MultiContactListModel(null)){
				// Creates a renderer the first time each column is drawn and stores it on the
				// column, so later calls reuse it; if a lookup throws, a new renderer is returned
				// and not stored.
				public TableCellRenderer getCellRenderer(int row, int column) {
					try{
						TableColumn tableColumn = getColumnModel().getColumn(column);
						TableCellRenderer tableCellRenderer = tableColumn.getCellRenderer();
						if(tableCellRenderer == null){
							tableCellRenderer = new MultiContactColumn();
							tableColumn.setCellRenderer(tableCellRenderer);
						}
						return tableCellRenderer;
					}catch(Exception e){}
					return new MultiContactColumn();
				}
				// Returning null means the scroll pane gets no column header to show.
				public JTableHeader getTableHeader() {
					return null;
				}
			};
			resultList.setBorder(null);
			resultList.setShowGrid(false);
			resultList.setRowSelectionAllowed(false);
			resultList.setRowHeight(rowHeight);
			resultList.setOpaque(true);
			resultsScroll = new JScrollPane(resultList);
		    ((JScrollPane)resultsScroll).getVerticalScrollBar().setUI(new MessengerScrollBarUI(true));
			((JScrollPane)resultsScroll).getHorizontalScrollBar().setUI(new MessengerScrollBarUI(true));
			resultsScroll.setBorder(BorderFactory.createLineBorder(new Color(242, 242, 242)));
			add(resultsScroll, STRINGS[3]);
			
			// Panels built without the flag stop here, leaving lblShareContacts null, which
			// applyLanguage checks before use.
			if(!isUserAddedToRoster) return;
		    lblShareContacts = new MessengerLabel(STRINGS[4], STRINGS[0], STRINGS[1]);
		    lblShareContacts.setPreferredSize(new Dimension(460,45));
		    lblShareContacts.setFont(Theme.DEFAULT_FONT);
		    lblShareContacts.setForeground(Color.BLACK);
		    lblShareContacts.setOpaque(false);
			add(lblShareContacts, STRINGS[2]);
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void setContactList(ArrayList contactList){
		this.contactList = contactList;
		try{
			((MultiContactListModel)resultList.getModel()).setValues(contactList);
			repaint();
			
		}catch(Exception e){e.printStackTrace();}
	}
	/**
	 * Fires a full data-changed event, so every row redraws whatever id is passed.
	 */
	public void onUserDataChanged(String jid){
		try{
			((MultiContactListModel)resultList.getModel()).fireTableDataChanged();
		}catch(Exception e){}
	}
	public void applyLanguage(){
		try{
			if(!isUserAddedToRoster) return;
			if(lblShareContacts == null) return;
			lblShareContacts.changeLanguage(STRINGS[1]);
		}catch(Exception e){}
	}
	public void destroy(){
		try{
			// The list is cleared before the model is destroyed; resultList and resultsScroll are
			// then nulled, though the components stay added to the panel.
			if(contactList != null){
				contactList.clear();
				contactList = null;
			}
			if(resultList != null){
				TableModel model = resultList.getModel();
				if(model != null){
					if (model instanceof MultiContactListModel){
					   	((MultiContactListModel)model).destroy();
					}
				}
				resultList = null;
			}
			resultsScroll = null;
		}catch(Exception e){}
	}
}
