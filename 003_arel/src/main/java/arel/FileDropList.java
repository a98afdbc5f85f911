/*
 * A JList over an ItemListModel that accepts dragged files and reacts to a few keys. The
 * constructor installs a drop target and a key listener built around this list, and the static
 * dispatch methods at the end give other classes a way into the private handlers. During a drag
 * the list rejects data that offers neither a file list nor a string, or a file list that holds a
 * directory. On a drop, a file list without directories becomes a File array handed to
 * FileActions.addFiles. Delete, meta+A and Enter delete, select all, or open the selection through
 * the same controller; ButtonPanel4.strict is read afresh in each handler and changes several of
 * these branches.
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

public class FileDropList extends JList {
	
	private ItemListModel listModel = null;
	private DropTarget dropTarget = null;
	private FileActions controller = null;
	private Cursor cursor = null;	
	private DropTargetAdapter dropAdapter = null;
	
	public FileDropList (FileActions c, ItemListModel m) {
		
        // The model is handed to JList here and also kept in listModel, because the select-all key
        // needs its item count.
        super(m);
        
        // Any failure while installing the drop target or key listener is swallowed, so steps
        // after the failing one are simply not done.
        try {

            controller = c;
            listModel = m;
            
            dropAdapter = new FileDropTargetAdapter(this);
            
            // The true argument makes the drop target active at once; it reports copy or move as
            // its supported actions.
            dropTarget = new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, dropAdapter, true, null);
            this.addKeyListener(new OwnerKeyPressListener(this));
            
        } catch (Exception ex) {
    		
		}
		
	}
	
	
	/**
	 * The method returns early with a rejection when there is no transferable, and in non-strict
	 * mode also when the data offers neither flavor. Otherwise, for copy or move, it looks for a
	 * directory in the file list before reaching acceptDrag at the end.
	 */
	private void handleDragOver(DropTargetDragEvent dtde) {

		boolean strict = ButtonPanel4.strict;
		
		try {
			
        	Transferable transferable = dtde.getTransferable();
        	
        	if(transferable == null) {
        		dtde.rejectDrag();
        		return;
        	}

         	// A string-only drag passes this check, but handleDrop never adds it as files, so such
         	// a drop ends as failed.
         	boolean isAcceptable = transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor) || transferable.isDataFlavorSupported(DataFlavor.stringFlavor);

        	if(!isAcceptable) {
        		dtde.rejectDrag();
        		if(!strict) return; 
        	}

            int action = dtde.getDropAction();    

            // This is a bitwise test, so COPY, MOVE or both pass, while LINK alone skips the
            // directory check.
            if( (action & ( DnDConstants.ACTION_COPY_OR_MOVE)) != 0) {
            	
	    	    DataFlavor flavors[] = dtde.getCurrentDataFlavors();
	    	    
	    	    if((flavors != null) && (flavors.length > 0)) {

	    	    	boolean containsDirectory = false;
	    	    	// In non-strict mode each file-list flavor fetches the list and overwrites the
	    	    	// result, and other flavors are skipped. For example, with flavors
	    	    	// [stringFlavor, javaFileListFlavor], only the second one is checked.
	    	    	for (int i=0; i<flavors.length; i++) {
	    	    		boolean isFile = flavors[i].equals(DataFlavor.javaFileListFlavor);	
	    	    		if (strict) {
	    	    			containsDirectory = isFile;
	    	    			break;
	    	    		}
	    	    		if (!isFile) continue;
	    	    		List files = (List)transferable.getTransferData(DataFlavor.javaFileListFlavor);   	    
	        	    	containsDirectory = containsDirectory(files);
	        	    	if (strict) break;
	    	    	}	    	
	    	    	if(containsDirectory) dtde.rejectDrag();
	    	    }
            }
            dtde.acceptDrag(action);
           	
        } catch (Exception ex) {
    		ex.printStackTrace();
		}        
	}

	private void handleDrop(DropTargetDropEvent dtde) {

		boolean strict = ButtonPanel4.strict;
		int action = dtde.getDropAction();    
        
		if( (action & ( DnDConstants.ACTION_COPY_OR_MOVE)) !=0) {
        	
            // AWT requires the drop to be accepted before its transfer data is read, so acceptance
            // comes before getTransferData below.
            dtde.acceptDrop(action);
            
            try {
                Transferable transferable = dtde.getTransferable();
                
                if( transferable == null || !(transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor) || transferable.isDataFlavorSupported(DataFlavor.stringFlavor))) {                
                    dtde.dropComplete(false);
                    return;
                }
                
                DataFlavor flavors[] = transferable.getTransferDataFlavors();
                
                if ((flavors == null) || ( flavors.length ==0)) {
                	dtde.dropComplete(false);
                	if (strict) dtde.dropComplete(false);
                	return;
                }
                
                // In non-strict mode each javaFileListFlavor entry reads the list and completes
                // the drop with the result of addFiles.
                for (int i=0; i<flavors.length; i++) {
                	
                     DataFlavor  flavor = flavors[i];     

                     boolean isFile = flavor.equals(DataFlavor.javaFileListFlavor);	

                     if (strict) break;              	

                     if (!isFile) continue;             	

                     List files = (List)transferable.getTransferData(DataFlavor.javaFileListFlavor);
                     dtde.dropComplete(addFiles(files));
                }
                // When no file list is offered, as with a string-only drop, the drop is reported
                // as failed.
                if (strict || !transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) dtde.dropComplete(false);
                
            } catch (Exception ex) {
	    		ex.printStackTrace();
	            // A failure while reading or adding the files reports the drop as failed.
	            dtde.dropComplete(false);
            }
        }
}	
	
    /**
     * A null list gives false. In non-strict mode the scan stops at the first directory; for
     * example, [a.txt, docs/] goes false and then true, giving true. Any exception, such as an
     * element that is not a File, yields true so that the caller rejects the drag.
     */
    private boolean containsDirectory(List files) {
    	
    	boolean strict = ButtonPanel4.strict;
    	boolean result = false;  	
    	try {
			if (files!=null) {
			    Iterator iterator = files.iterator();
			    while (iterator.hasNext()) {
			    	File file = (File)iterator.next();
			    	result = file.isDirectory();
			    	if (strict) break;
			        if (result) break;
			    }
			}
	    } catch (Exception ex) {
    		ex.printStackTrace();
    		result = true;
		}        
    	return result;
    }

    /**
     * A null or empty list returns false. In non-strict mode a directory anywhere returns false
     * before the controller is called, so dropping [a.txt, docs/] adds nothing. Otherwise the
     * whole list goes to controller.addFiles with true, and its answer is returned; any exception
     * also gives false.
     */
    private boolean addFiles(List files) {
    	
    	boolean strict = ButtonPanel4.strict;
    	boolean result = true;
 
    	try {
			if((files == null) || (files.size() == 0)) return false;
			
			int i = 0;
			File[] filez = new File[files.size()]; 
			for (Iterator iterator = files.iterator(); iterator.hasNext();) {
				
				File file = (File) iterator.next();
				if (strict) return file.isDirectory();
				if (file.isDirectory()) {filez=null;return false;}
				filez[i++] = file;
				if (strict) break;    		
			}	    
    		result = controller.addFiles(filez, true);
			
    	} catch (Exception ex) {
    		result = false;
    	}
    	return result;
    }

    /**
     * Only KEY_PRESSED events are handled, and in non-strict mode each key case returns after
     * acting. Delete calls deleteSelected, meta with A selects all, and Enter opens the selection.
     */
    private void handleKeyPress(KeyEvent ke) {
    	
    	boolean strict = ButtonPanel4.strict;
    	try {
			if (ke.getID() !=KeyEvent.KEY_PRESSED) return;

			char key = ke.getKeyChar();

			if (ke.getKeyCode() == KeyEvent.VK_DELETE) {
				if (this.getSelectedIndices()== null) return;
					controller.deleteSelected();
				if (!strict) return;
			}

			boolean isEitherA = (ke.getKeyCode() == KeyEvent.VK_A || ke.getKeyCode() == 97);
			if (ke.isMetaDown() && isEitherA) {
				int c = listModel.getCount();
				if (this.getSelectionModel() != null && c > 0) {
					// With 5 items this selects 0..4; an empty model is skipped because the
					// interval would be 0..-1.
					this.getSelectionModel().setSelectionInterval(0,listModel.getCount()-1);
				}
				if (!strict) return;
			}
			// Key code 10 is the value of KeyEvent.VK_ENTER.
			if (ke.getKeyCode()!=10) return;

			int[] ints = this.getSelectedIndices();
			// Enter opens only a single selection; two or more selected indices return here.
			if (ints != null && ints.length != 1) return;
			if (this.getSelectedIndex() >=0) controller.openSelected();

    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}

    }

    /**
     * The list drops its references to the model, drop target, controller, cursor and adapter, and
     * super.finalize still runs in the finally block even if clearing throws.
     */
    protected void finalize() throws Throwable {
        try {
            clearFields();
        } finally {
            super.finalize();
        }
    }
    
    protected void clearFields() {
        try {
        	listModel = null;
        	dropTarget = null;
        	controller = null;
        	cursor = null;	
        	dropAdapter = null;
        } catch (Exception ex) { }
    }	
    
	/**
	 * These static entry points forward to the private handlers so that event adapters in the
	 * package can reach them.
	 */
	static void dispatchDragOver(FileDropList o,     DropTargetDragEvent e) {o.handleDragOver(e);}
	static void dispatchDrop    (FileDropList o,           DropTargetDropEvent e) {o.handleDrop(e);} 
	static void dispatchKeyPress(FileDropList o,        KeyEvent e) {o.handleKeyPress(e);}

}
