package arel.ui;

import arel.CellStyleable;

import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * A single-selection list with its own cell renderer and mouse and key listeners.
 */
public class JCheckBoxList extends JList implements CellStyleable {

	
	protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
	public JCheckBoxList() {
		
		
		setCellRenderer(new CheckBoxListCellRenderer(this));
		addMouseListener(new CheckBoxListMouseListener(this));
		addKeyListener(new JCheckBoxListKeyListener(this));
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	

	
	
	
	
	
	
}
