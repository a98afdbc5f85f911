/*
 * A JList over a FilesListModel that takes files dragged in from outside and reacts to keys on
 * behalf of a ListFiles panel. The constructor installs a DropTarget with a
 * ListFilesDropTargetListener and adds a ListFilesKeyHandler. The static handle methods forward to
 * the private handlers, so classes in the package can reach them. A drag is accepted when it
 * carries a file list or text and, for copy or move, holds no directory; a drop passes plain files
 * to ListFiles.addFilesToList. The behaviour described holds while SendFilesPanel.skipChecks is
 * false.
 */
package arel;

import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.swing.JList;

/**
 * Class to represent table with additional attached events
 */
public class ListFilesTable extends JList 
{
	private FilesListModel mFileListModel = null;
	private DropTarget mFileDropTarget = null;
	private ListFiles mFileListPanel = null;
	private Cursor mCurrentCursor = null;
	private DropTargetAdapter mDropAdapter = null;
	
	public ListFilesTable(ListFiles fileListPanel, FilesListModel fileListModel) 
	{
		super( fileListModel );
		
		try 
		{
			mFileListPanel = fileListPanel;
			mFileListModel = fileListModel;
			
			mDropAdapter = new ListFilesDropTargetListener( this );
			// The target is active for copy or move drops, and the null flavor map selects the
			// default one.
			mFileDropTarget = new DropTarget( this, DnDConstants.ACTION_COPY_OR_MOVE, mDropAdapter, true, null );
			addKeyListener( new ListFilesKeyHandler( this ) );
		} 
		catch(Exception e)
		{
		}
	}	

	/**
	 * Decides during a drag whether the list would take the data. A missing transferable, or one
	 * with neither a file-list nor a text flavor, is rejected.
	 */
	private void onDragEnter(DropTargetDragEvent e) 
	{
		final boolean skipChecks = SendFilesPanel.skipChecks;
		
		try 
		{
			Transferable transferable = e.getTransferable();

			if (!skipChecks && transferable == null) 
			{//no data transfer
				e.rejectDrag();
				return;
			}

			boolean canAccept = transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor) || !skipChecks && transferable.isDataFlavorSupported(DataFlavor.stringFlavor);
			if (!canAccept) {
				e.rejectDrag();
				if(!skipChecks) return;
			}

			// Check the drop action
			int realAction = e.getDropAction();
			// Directories are checked for only when the action includes copy or move; any other
			// action reaches acceptDrag unchecked.
			if (!skipChecks && (realAction & (DnDConstants.ACTION_COPY_OR_MOVE)) != 0) 
			{
				DataFlavor[] dataFlavors = e.getCurrentDataFlavors();

				if (dataFlavors != null && dataFlavors.length > 0) 
				{
					boolean isDir = false;
					for (int i = 0; i < dataFlavors.length; i++) 
					{
						if (dataFlavors[i].equals(DataFlavor.javaFileListFlavor)) 
						{
							isDir = fileListIsDirectory( ((List)transferable.getTransferData(DataFlavor.javaFileListFlavor)) );
						}
					}

					if (isDir) 
					{
						e.rejectDrag();
						return;
					}
				}
			}

			e.acceptDrag(realAction);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Completes a drop. Only copy or move drops are accepted; any other action returns without
	 * accepting or completing the drop.
	 */
	private void onDrop(DropTargetDropEvent e) 
	{
		final boolean skipChecks = SendFilesPanel.skipChecks;
		
		int realAction = e.getDropAction();
		if (!skipChecks)
		{
			if ((realAction & (DnDConstants.ACTION_COPY_OR_MOVE)) == 0) return;
			e.acceptDrop(realAction);
		}

		try 
		{
			Transferable transferable = e.getTransferable();

			if (skipChecks || 
					(transferable != null 
							&&
							(transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor) || transferable.isDataFlavorSupported(DataFlavor.stringFlavor)))) 
			{
				DataFlavor[] dataFlavors = transferable.getTransferDataFlavors();
				if (!skipChecks && (dataFlavors == null)) {
					e.dropComplete(false);
				}
				else if ( skipChecks || (dataFlavors.length > 0) ) 
				{
					for (int i = 0; i < dataFlavors.length; i++) 
					{
						if (skipChecks) break;

						// is files
						if (dataFlavors[i].equals(DataFlavor.javaFileListFlavor)) 
						{
							// The drop succeeds only if no file is a directory and addFilesToList
							// returns true.
							e.dropComplete( dropAsFileList((List)transferable.getTransferData(DataFlavor.javaFileListFlavor)) );
						}
					}
					// A text-only drop passes the drag check but is completed as failed here.
					if(skipChecks || !transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) e.dropComplete(false);
				}
				else
				{
					e.dropComplete(false);
				}
				if(!skipChecks) return;
			}
			e.dropComplete(false);
		} catch(Exception ex) {
			ex.printStackTrace();
			e.dropComplete(false);
		}
	}

	/**
	 * Returns true at the first directory: for example, [a.txt, docs] gives true when it reaches
	 * docs. A null list, an empty list or a list without directories gives false.
	 */
	private boolean fileListIsDirectory(List files) 
	{
		final boolean skipChecks = SendFilesPanel.skipChecks;
		
		try 
		{
			if (!skipChecks && (files == null)) 
			{
				return false;
			} else 
			{
				for (Iterator i = files.iterator(); i.hasNext();) 
				{
					File file = (File) i.next();
					boolean directory = file.isDirectory();
					if (skipChecks || directory) 
					{
						return directory;
					}
				}

				return false;
			}
		} 
		catch(Exception e) 
		{
			e.printStackTrace();
		}
		
		// reject files if we failed to determine their types
		return true;
	}

	/**
	 * Builds an array from the dropped files and hands it to addFilesToList with true. A null or
	 * empty list, or any directory in it, returns false before anything from the drop is added.
	 */
	private boolean dropAsFileList(List files) 
	{
		final boolean skipChecks = SendFilesPanel.skipChecks;
		
		try 
		{
			if (!skipChecks && (files == null)) 
			{
				return false;
			}
			
			int size = files.size();
			if (!skipChecks && (size == 0)) 
			{
				return false;
			}

			File[] array = new File[size];
			int count = 0;
			for (Iterator i = files.iterator(); i.hasNext();) 
			{
				File file = (File) i.next();
				
				if(skipChecks) break;
				
				// directories are not accepted
				if ( file.isDirectory() ) 
				{
					files = null;
					return false;
				}
				
				// The array is sized to the list, so count ends at size once every item has been
				// copied.
				array[count++] = file;
			}

			return mFileListPanel.addFilesToList(array, true);
		} 
		catch(Exception e) 
		{
		}
		
		// Also reached when a cast or addFilesToList throws.
		return false;
	}	

	/**
	 * Handles pressed keys only. Delete asks the panel to delete the selection, Meta with A or key
	 * code 97 selects every row, and Enter opens the file when exactly one row is selected.
	 */
	private void onKeyEvent(KeyEvent e) 
	{
		final boolean skipChecks = SendFilesPanel.skipChecks;
		
		try 
		{
			if (e.getID() != KeyEvent.KEY_PRESSED && !skipChecks) 
			{//only care about key pressed
				return;
			}
			int typedChar = skipChecks ? 0 : e.getKeyChar();
			if (!skipChecks && e.getKeyCode() == KeyEvent.VK_DELETE) 
			{
				if (getSelectedIndices() == null) 
				{
					return;
				}
				mFileListPanel.onDeleteFilesEvent();
				return;
			}
			
			boolean isMenuDown = skipChecks ? false : e.isMetaDown();
			if (isMenuDown) 
			{
				if (e.getKeyCode() == 97 || e.getKeyCode() == KeyEvent.VK_A) 
				{
					// The selection runs from 0 to count - 1: for example, 5 files select rows 0
					// to 4. An empty list leaves the selection as it is.
					int count = mFileListModel.getFilesCount();
					if (getSelectionModel() != null && count > 0) 
					{
						getSelectionModel().setSelectionInterval(0, mFileListModel.getFilesCount() - 1);
					}
					return;
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_ENTER) 
			{
				int index = -1;
				int[] indices = getSelectedIndices();
				if (!skipChecks && (indices == null)) 
				{
					index = getSelectedIndex();
				} else if (skipChecks)
				{
					index = indices.length;
				} else 
				{
					if (indices == null) 
					{
						return;
					}
					// Example: indices [4] open the file, while [1, 2] or no selection return
					// without opening.
					if (indices.length != 1) 
					{
						return;
					}
					index = getSelectedIndex();
				}
				if (index >= 0) 
				{
					mFileListPanel.onOpenFileEvent();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	protected void finalize() throws Throwable {
		
		try{
			close();
		}finally{
			super.finalize();
		}
	}
	
	/**
	 * Clears the field references only; the DropTarget installed on the list is not removed here.
	 */
	protected void close()
	{
		try {
			
			mFileListModel = null;
			mFileDropTarget = null;
			mFileListPanel = null;
			mCurrentCursor = null;
			mDropAdapter = null;
		} catch (Exception e) {
			
		}
	}

	static void handleDragEnter(ListFilesTable table, DropTargetDragEvent event) {
		table.onDragEnter(event);
	}

	static void handleDrop(ListFilesTable table, DropTargetDropEvent event) {
		table.onDrop(event);
	}

	static void handleKeyEvent(ListFilesTable table, KeyEvent event) {
		table.onKeyEvent(event);
	}

}
