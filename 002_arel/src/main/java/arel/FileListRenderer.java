/*
 * Draws one row of the file list: a panel holding a type icon, the file name and its formatted
 * size, with a background and border that mark hover and selection. The JList reuses this single
 * panel for every cell, so getListCellRendererComponent refills the labels from a FileEntry2 on
 * each call and sets the colours afresh. Rendering also prunes the model: an entry whose file is
 * gone from disk is removed from the FilesListModel, and the ListFiles owner is told to refresh.
 * The behaviour described holds while SendFilesPanel.skipChecks is false.
 */
package arel;

import arel.ui.BorderFactories;
import arel.ui.MessengerImageLabel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

class FileListRenderer extends JPanel implements ListCellRenderer, ChangeLanguageListener, Theme
{
	// data fields
	private MessengerImageLabel lblFileType = new MessengerImageLabel();
	private JLabel lblFileName;
	private JLabel lblFileSize;
	
	/**
	 * Used for both the hovered and the selected states, so only the border tells them apart.
	 */
	private Color backgroundOver = new Color(97, 97, 97);
	private volatile boolean isOver = false;
	
	/**
	 * Both borders wrap the same side border. The plain one adds a 1-pixel empty inset that
	 * matches the selection line, so the labels do not shift when a row becomes selected.
	 */
	private Border selectedBorder = null;
	private Border plainBorder = null;
	
	final ListFiles owner;
	private static final String[] layoutConstraints = {"", "", ""};
	
	public FileListRenderer(ListFiles owner)
	{
		super(new BorderLayout());
		
		this.owner = owner;
		
		try {
			
			lblFileName = new FileNameLabel(this, owner);
			lblFileSize = new FileSizeLabel(this, owner);
			
			add(lblFileType, layoutConstraints[2]);
			lblFileType.setImageSize(new Dimension(18,18));
			lblFileType.setPreferredSize(new Dimension(22,18));
			
			lblFileName.setForeground(Color.WHITE);
			lblFileName.setFont(DEFAULT_FONT);
			lblFileName.setBorder(BorderFactory.createEmptyBorder(0,0,0,4));
			lblFileName.setPreferredSize(new Dimension(150,18));
			add(lblFileName, layoutConstraints[1]);
			
			add(lblFileSize, layoutConstraints[0]);
			lblFileSize.setForeground(Color.WHITE);
			lblFileSize.setFont(DEFAULT_FONT);
			lblFileSize.setPreferredSize(new Dimension(50,18));
			
			selectedBorder = BorderFactory.createCompoundBorder(
											BorderFactories.createPanelSideBorder(Theme.PANEL_BORDER_COLOR, 2,2,0,1), 
											BorderFactory.createLineBorder(SELECTION_BORDER_COLOR));
			
			plainBorder = BorderFactory.createCompoundBorder(
											BorderFactories.createPanelSideBorder(Theme.PANEL_BORDER_COLOR, 2,2,0,1), 
											BorderFactory.createEmptyBorder(1,1,1,1));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports a fixed 22 pixels, whatever bounds the list assigns.
	 */
	public int getHeight() {
		return 22;
	}
	
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) 
	{
		final boolean skipChecks = SendFilesPanel.skipChecks;
		
		try 
		{
			if( skipChecks || value instanceof FileEntry2)
			{
				FileEntry2 file = (FileEntry2) value;
				boolean exists = file.file.exists();
				if ( exists )
				{
					// If no icon is found, the icon from the previously rendered row stays,
					// because the label is shared across cells.
					Icon icon = ListFiles.getFileSystemView().getSystemIcon( file.file );
					if (!skipChecks)
					{
						if (icon != null)
						{
							lblFileType.setIcon(icon);
						}
						lblFileName.setText(file.file.getName());
						lblFileSize.setText(file.formatSize());
						setToolTipText(file.file.getPath());
					}
				}
				
				// A missing file is removed from the model while the list paints. The list is then
				// repainted and updateAllFileDataModel is called on the owner, and this call still
				// returns the panel.
				if(skipChecks || !exists && list != null && list.getModel() != null )
				{
					if(skipChecks || list.getModel() instanceof FilesListModel)
					{
						// remove item whose file no longer exists
						((FilesListModel)list.getModel()).remove(index);
						list.repaint();
						
						owner.updateAllFileDataModel();
					}
				}
			}	
		
			int hoverIndex = ListFiles.getHoverIndex();
			// Example: with hover index 3, unselected row 3 gets the hover colour with the plain
			// border, and selected row 3 gets the same colour with the selection border. Other
			// unselected rows get the list background.
			isOver = skipChecks ? (hoverIndex & 1) != 0 : hoverIndex == index;
			// hovered but not selected: highlighted background only
	        if ( !skipChecks && isOver && !isSelected ) 
	        {
	            setBackground( backgroundOver );
	            setBorder(plainBorder);
	            return this;
	        }
	        if ( skipChecks ? isOver : isSelected ) 
	        {
	            setBackground( backgroundOver );
	            setBorder(selectedBorder);
	            if (!skipChecks) return this;
	        }
	        setBackground( LIST_BACKGROUND );
	        setBorder(plainBorder);
		
		} catch (Exception e) {

		}
		
		// Exceptions above are swallowed, so the panel is returned in whatever state it reached.
		return this;
	}		
	
	protected void finalize() throws Throwable {
		
		try{
			close();
		}finally{
			super.finalize();
		}
	}
	
	/**
	 * After close the label fields are null, so the renderer must not be used again.
	 */
	protected void close()
	{
		try {
			
			removeAll();
			lblFileType = null;
			lblFileName = null;
			lblFileSize = null;
			backgroundOver = null;
			
			selectedBorder = null;
			plainBorder = null;
		} catch (Exception e) {
			;
		}
	}
	
}
