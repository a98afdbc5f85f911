/*
 * Shows a list of contacts as a single-column Swing table whose rows are ContactCell objects from
 * a ContactModel, and handles mouse, keyboard and drag-and-drop input for it. Selection is kept
 * outside JTable's own selection model: anchorCell holds one selected cell and selectedCells holds
 * a multi-selection list. handleClick, selectNext, selectPrevious and selectAll move cells between
 * these two. Each change is reported to the registered Callbacks and then to the owning
 * DropListPanel through notifyListeners. Drags start from a contact row with a UserSelection
 * transferable, and drops on the table are passed to the controller.
 */
package arel;

import arel.ui.contact.views.UserSelection;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The table registers itself as its own mouse, mouse-motion and drag-gesture listener, so pointer
 * events on it reach handleMouse or dragGestureRecognized.
 */
class ContactTable extends JTable implements DragGestureListener,MouseListener,MouseMotionListener  {
	private CellRenderPanel renderer=null;
	private ContactModel model=null;
	private DropListPanel controller=null;
	/**
	 * Cell currently drawn with a hover highlight, or null; handleMouse clears it when the pointer
	 * moves to another contact or leaves the table.
	 */
	private ContactCell hoverCell=null;
	/**
	 * Single selected cell, kept apart from selectedCells. When a multi-selection starts, the
	 * anchor is moved into the list and this field is set to null. When the list shrinks to one
	 * cell, that cell becomes the anchor again.
	 */
	public ContactCell anchorCell=null;
	/**
	 * Cells of the multi-selection in the order they were added; null, not empty, when there is
	 * none. The shift-arrow methods rely on this order and treat the last element as the moving
	 * end.
	 */
	public ArrayList selectedCells=null;
	/**
	 * Callbacks told about selection changes; created lazily by addFilter, so it may be null.
	 */
	public ArrayList callbacks=null;
	private boolean largeRows=false;
	private DropTargetAdapter dropAdapter=null;
	private DropTarget dropTarget=null;
	private int dropRow=-1;
	/**
	 * One hand cursor shared by all tables for drags.
	 */
	private static Cursor dragCursor=Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	private DragSource dragSource=null;

    public ContactTable(DropListPanel _controller, boolean _largeRows) {
    	try {
    	this.controller = _controller;
    	this.largeRows=_largeRows;
    	// The model receives this table, so it can refer back to it.
    	this.model=new ContactModel(this,this.largeRows);
        this.setModel(model);
        // Setting the header and editor fields directly leaves the table with no header row and no
        // cell editor.
        this.tableHeader = null;
        this.setBackground(Color.BLACK);
        this.cellEditor = null;
        this.renderer=new CellRenderPanel();
        // Large rows are 90 pixels high, but compact mode forces 40 pixels, the same as ordinary
        // rows.
        if(_largeRows) {
	        this.setRowHeight(90);
	        if(MainWindow.compactMode)
	        	this.setRowHeight(40);
        } else {
        	this.setRowHeight(40);
        }
        
        this.setAutoscrolls(false);
        this.setDefaultRenderer(CellRenderPanel.class, renderer);
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        // One listener goes on the table and one on the parent panel, so this table is told when
        // either changes size.
        this.addComponentListener(new ResizeAdapter4(this));
        this.controller.addComponentListener(new ResizeLayoutListener(this));
        this.addKeyListener(new ContactKeyListener(this));
        // A failure anywhere in the constructor is printed and leaves the table only partly set
        // up.
        this.initDragAndDrop();
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    }
    private void initDragAndDrop() {
    	try {
    		// The table is both a source of copy-or-move drag gestures and an active drop target
    		// using DropAdapter; any failure here is silently ignored, and the table then has no
    		// drag-and-drop.
    		dragSource=DragSource.getDefaultDragSource();
    		dragSource.createDefaultDragGestureRecognizer(this,DnDConstants.ACTION_COPY_OR_MOVE,this);
    		dropAdapter=new DropAdapter(this);
    		dropTarget=new DropTarget(this,DnDConstants.ACTION_COPY_OR_MOVE,dropAdapter,true,null);
    	} catch(Exception ex) {

    	}
    }
    /**
     * The controller decides whether a drag over the table is acceptable; if it throws, the drag
     * is rejected rather than left undecided.
     */
    public void handleDrag(DropTargetDragEvent dtde) {
    	try {
    		controller.handleDrag(dtde);
    	} catch(Exception ex) {
    		ex.printStackTrace();
    		dtde.rejectDrag();
    	}
    }
    /**
     * The controller performs the drop; on an exception the drop is reported as failed with
     * dropComplete(false), so the drag-and-drop system is not left waiting.
     */
    public void handleDrop(DropTargetDropEvent dtde) {
    	try {
    		controller.handleDrop(dtde);
    	} catch(Exception ex) {
    		ex.printStackTrace();
    		dtde.dropComplete(false);    		
    	}
    }
    public DropListPanel getController() {
    	return(controller);
    }
    /**
     * Registers a selection listener; an object already present (by equals) is not added twice, so
     * it is notified once per change.
     */
    public void addFilter(Callbacks _f) {
    	if(callbacks==null) callbacks=new ArrayList();
    	if(!callbacks.contains(_f)) {
    		callbacks.add(_f);
    	}
    }
    /**
     * Reports a single-selection change, with null meaning the anchor was cleared. An exception
     * from one callback is swallowed and stops the remaining callbacks from being told. In compact
     * mode only the first callback is told.
     */
    protected void notifySelection(ContactEntry _e) {
    	boolean b0=MainWindow.compactMode;
    	try {
    		if(callbacks!=null && !callbacks.isEmpty()) {
    			Iterator i;
    			Callbacks f;
    			for(i=callbacks.iterator();i.hasNext();) {
    				f=(Callbacks)i.next();
    				f.contactSelected(_e);
    				if(b0) break;
    			}
    		}
    	} catch(Exception ex) {
    		
    	}
    }
    
    /**
     * Turns the selected cells into a ContactSet of their entries and passes it to each callback's
     * contactsSelected. A null list leaves the set null, which is how a cleared multi-selection is
     * reported, as in the empty-space click in handleMouse.
     */
    protected void notifySelected(ArrayList _sel) {
    	boolean b0=MainWindow.compactMode;
    	try {
    		ContactSet cs=null;
    		if(_sel!=null) {
    			if(cs==null) cs=new ContactSet();
    			int i=0;
    			for(i=0;i<_sel.size();i++) {
    				cs.add(((ContactCell)_sel.get(i)).getEntry());
    				if(b0) return;
    			}
    		}
	    	if(callbacks!=null && !callbacks.isEmpty()) {
	    		Iterator i;
	    		Callbacks f;
	    		for(i=callbacks.iterator();i.hasNext();) {
	    			f=(Callbacks)i.next();
	    			f.contactsSelected(cs);
    				if(b0) break;
	    		}
	    	}
    	} catch(Exception ex) {
    		ex.printStackTrace();
		}
    }
    /**
     * Clears JTable's own row selection, then the anchor and multi-selection this class tracks, so
     * callbacks get selectionCleared and multiSelectionCleared for whichever existed.
     */
    public void clearSelection() {
    	super.clearSelection();
    	try {
    		this.clearAnchor(false);
    		this.clearMultiSelection();
    		this.repaint();
    	} catch(Exception ex) {

    	}
    }
    public ContactModel getContactModel() {
    	return(this.model);
    }
    /**
     * The same CellRenderPanel paints every cell, whatever row and column are asked for.
     */
    public TableCellRenderer getCellRenderer(int rowIndex, int vColIndex) {
    	return(this.renderer);
    }
    public String toString() {
    	return(ContactTable.s[1]);
    }
    /**
     * Starts a drag for the contact under the gesture origin. Empty space and cells without an
     * entry are ignored, and contacts whose type is 5 start no drag. The transferable carries the
     * contact's user name. When the cell supplies a drag image, the image is drawn offset by 10,10
     * pixels from the pointer.
     */
    public void dragGestureRecognized(DragGestureEvent dge) {
    	boolean b0=MainWindow.compactMode;
    	try {
    		ContactCell cc=this.cellAt(dge.getDragOrigin());
    		if(cc==null) return;
    		if(cc.getEntry()==null) return;
    		Contact c=cc.getEntry().getContact();
    		if(c.getType()!=5) {
    			UserSelection ts=new UserSelection(c.getUserName(),ContactTable.s[0]);
    			Image ig=cc.getDragImage();
    			if(ig!=null) {
    				dge.startDrag(this.dragCursor,ig,new Point(10,10),ts,null);
    				if(b0)
    					dge.startDrag(this.dragCursor,ts);
    			} else {
    				dge.startDrag(this.dragCursor,ts);
    			}
    			// Outside compact mode a started drag returns here, so the trigger event is
    			// consumed only for type-5 contacts or in compact mode.
    			if(!b0) return;
    		}
    		dge.getTriggerEvent().consume();
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    }
    /**
     * Maps a point to a cell by its y coordinate only; any exception from the model becomes null,
     * which callers treat as empty space.
     */
    public ContactCell cellAt(Point ps) {
    	try {
    		return(this.model.cellAtY((int)ps.getY()));
    	} catch(Exception ex) {
    		return(null);
    	}
    }
    /**
     * Dispatches each mouse event on the table by its ID. Over a contact it updates hover, button
     * hover, selection or context menus; below the last contact it clears the selection. IDs
     * without a case, such as release and enter over a contact, do nothing.
     */
    private void handleMouse(MouseEvent _me) {
    	boolean b0=MainWindow.compactMode;
    	try {
    		Point ps=_me.getPoint();
    		ContactCell cc=this.model.cellAtY((int)ps.getY());
    		if(cc!=null) {
    			String lastname=null;
    			if(this.hoverCell!=null)
    				lastname=this.hoverCell.getEntry().getContact().getUserName();
    			String lastanchor=null;
    			if(this.anchorCell!=null)
    				lastanchor=this.anchorCell.getEntry().getContact().getUserName();
    			String cn=cc.getEntry().getContact().getUserName();
    			// Bounds of the cell's button relative to the cell, or null when the cell has
    			// none. The hit tests below first shift the pointer's y by the row offset.
    			Rectangle rct=cc.getButtonBounds();
    			Point pt1=_me.getPoint();
    			Point pt2=pt1;
    			boolean mbp=this.isPopup(_me);
    			switch(_me.getID()) {
    			case MouseEvent.MOUSE_CLICKED:
    				// A click is passed on with _double true, so handleClick only acts on a double
    				// click there; single-click selection is done on the press.
    				handleClick(_me,true);
    				break;
    			case MouseEvent.MOUSE_PRESSED:
    				// Selection is updated first, so a context menu opened below already reflects
    				// the pressed contact.
    				handleClick(_me,false);
    				// A non-popup press on a cell with button bounds never reaches the popup code
    				// below; it opens the cell's menu only when the press falls inside the button.
    				if(rct!=null && !mbp) {
    					// pt1 and pt2 are the same object: the point is moved into cell coordinates
    					pt2.y=pt1.y-cc.getRow()*this.getRowHeight();
    					// Example: with 40-pixel rows, a press at y=130 on row 3 becomes y=10
    					// inside the cell before the test against the button rectangle.
    					if(pt1.x>=rct.x && pt1.x<=(rct.x+rct.width) && pt2.y>=rct.y && pt2.y<=(rct.y+rct.height)) {
    						pt2.x=rct.x;
    						// The menu is anchored at the button's lower-left corner, turned back
    						// into table coordinates by adding the row offset again.
    						pt2.y=rct.y+rct.height+cc.getRow()*this.getRowHeight();
    						cc.showContextMenu(this.controller.getState(),this,pt1,pt2);
    					}
    					break;
    				}
        			// A popup trigger over an existing multi-selection opens one menu for the
        			// whole set through MainWindow; otherwise the pressed cell is selected and its
        			// own menu shown.
        			if(mbp) {
        				if(this.selectedCells!=null) {
        					ContactSet css=new ContactSet();
        					int i=0;
        					for(i=0;i<this.selectedCells.size();i++) {
        						css.add(((ContactCell)this.selectedCells.get(i)).getEntry());
        					}
        					MainWindow.getInstance().showContextMenu(css,this.controller.getState(),this,pt1,pt2);
        					break;
        				}
        				cc.select();
        				cc.showContextMenu(this.controller.getState(),this,pt1,pt2);
        			}
        			break;
    			case MouseEvent.MOUSE_MOVED:
	        		if(rct!=null) {
	    				// Same translation as on press, used to light the button while the pointer
	    				// is over it.
	    				pt2.y=pt1.y-cc.getRow()*this.getRowHeight();
	    				cc.setButtonHover(pt1.x>=rct.x && pt1.x<=(rct.x+rct.width) && pt2.y>=rct.y && pt2.y<=(rct.y+rct.height));
	        		}
	        		// Moving onto a different user name clears the old highlight first. The new
	        		// cell is highlighted on the next move event, and only if it is neither
	        		// selected nor already hovered.
	        		if(hoverCell!=null && !lastname.equals(cn)) {
	        			hoverCell.clearHover();
	        			this.repaint();
	        			hoverCell=null;
	        		} else if(cc.isSelected()==false && !cc.isHovered()) {
	        			cc.showHover();
	        			hoverCell=cc;
	        		}
	        		this.repaint();
	        		break;
				// Leaving the table removes any hover highlight.
				case MouseEvent.MOUSE_EXITED:
					if(this.hoverCell!=null) {
	        			this.hoverCell.clearHover();
	        			this.repaint();
	        			this.hoverCell=null;
					}
					this.repaint();
					break;
				case MouseEvent.MOUSE_DRAGGED:
					this.repaint();
					break;
    			}
    		} else {
    			// Bijklikken in de lege ruimte onder de laatste contacten
    			switch(_me.getID()) {
    			case MouseEvent.MOUSE_CLICKED:
    				// Clicking below the last contact deselects the multi-selection and the
    				// anchor, reports each cleared selection to the callbacks, and then notifies
    				// the controller.
    				if(this.selectedCells!=null) {
    					int i=0;
    					for(i=0;i<this.selectedCells.size();i++) {
    						((ContactCell)this.selectedCells.get(i)).deselect();
        					if(b0) {
            					this.selectedCells.clear();
            					this.selectedCells=null;
        					}
        					if(b0) break;
    					}
    					if(!b0) {
        					this.selectedCells.clear();
        					this.selectedCells=null;
    					}
    					this.notifySelected((ArrayList)null);
    				}
    				if(this.anchorCell!=null) {
    					this.anchorCell.deselect();
    					this.anchorCell=null;
    					this.notifySelection((ContactEntry)null);
    				}
    				this.controller.notifyListeners();
    				this.repaint();
    				if(!b0) return;
    				break;
    			// Moving or leaving in empty space falls through to drop the hover highlight;
    			// other events there are ignored.
    			case MouseEvent.MOUSE_MOVED:
    			case MouseEvent.MOUSE_EXITED:
        			break;
        		default:
        			return;
    			}
    			if(hoverCell!=null) {
    				hoverCell.clearHover();
    				// Only the old hover cell's bounds are repainted.
    				this.repaint(hoverCell.getBounds());
    				hoverCell=null;
    			}
    		}
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    }
    /**
     * Returns the entries of the multi-selection, or a one-element list for the anchor, or null
     * when nothing is selected; after an exception it returns whatever was built so far.
     */
    public ArrayList getSelectedContacts() {
    	boolean b0=MainWindow.compactMode;
    	ArrayList ret=null;
    	try {
    		if(this.selectedCells!=null) {
    			ret=new ArrayList();
    			int i=0;
    			for(i=0;i<this.selectedCells.size();i++) {
    				ContactCell cc=(ContactCell)this.selectedCells.get(i);
    				ret.add(cc.getEntry());
    				if(b0) break;
    			}
    		} else if(this.anchorCell!=null) {
    				ret=new ArrayList();
    				ret.add(this.anchorCell.getEntry());
    		}
    	} catch(Exception ex) {
    		
    	}
    	return(ret);
    }
    /**
     * Deselects the multi-selected cells, sets the list to null and calls multiSelectionCleared on
     * the callbacks. Without a multi-selection it returns without notifying anyone.
     */
    private void clearMultiSelection() {
    	boolean b0=MainWindow.compactMode;
    	try {
			if(this.selectedCells!=null) {
				int i=0;
				for(i=0;i<this.selectedCells.size();i++) {
					ContactCell api=(ContactCell)this.selectedCells.get(i);
					api.deselect();
					if(b0) {
    					this.selectedCells.clear();
    					this.selectedCells=null;
					}
					if(b0) break;
				}
				if(!b0) {
					this.selectedCells.clear();
					this.selectedCells=null;
				}
				if(this.callbacks!=null && !this.callbacks.isEmpty()) {
					Iterator ite;
					for(ite=this.callbacks.iterator();ite.hasNext();) {
						Callbacks cbs=(Callbacks)ite.next();
						cbs.multiSelectionCleared();
						if(b0) break;
					}
				}
			} else {
				return;
			}
    	} catch(Exception ex) {
    		
    	}
    }
    /**
     * Deselects the anchor, sets it to null and calls selectionCleared on the callbacks; nothing
     * happens when there is no anchor.
     */
    private void clearAnchor(boolean _b) {
    	boolean b0=MainWindow.compactMode;
    	try {
			if(this.anchorCell!=null) {
				this.anchorCell.deselect();
				this.anchorCell=null;
				if(this.callbacks!=null && !this.callbacks.isEmpty()) {
					Iterator ite;
					for(ite=this.callbacks.iterator();ite.hasNext();) {
						Callbacks cbs=(Callbacks)ite.next();
						cbs.selectionCleared();
						if(b0) break;
					}
				}
			}
    	} catch(Exception ex) {
    		
    	}
    }

	/**
	 * Applies the selection rules for one press or click. With _double true, only a double click
	 * with a button other than BUTTON3 acts: it collapses the selection to the clicked cell and
	 * opens the contact. Otherwise a meta press toggles cells in the multi-selection, and a plain
	 * press makes the cell the only anchor. A popup-trigger press selects the cell unless the
	 * multi-selection already holds it.
	 */
	private void handleClick(MouseEvent _me, boolean _double) {
		boolean b0=MainWindow.compactMode;
		try {
			ContactCell cc=this.model.cellAtY((int)_me.getPoint().getY());
			if(cc==null) {
				return;
			} else {
				// The anchor is compared with the clicked contact by user name, ignoring case,
				// rather than by cell identity.
				String lastanchor=null;
    			if(this.anchorCell!=null)
    				lastanchor=this.anchorCell.getEntry().getContact().getUserName();
    			String cn=cc.getEntry().getContact().getUserName();
    			cc.getButtonBounds();
				if(_double) {
					if(_me.getClickCount()==2 && _me.getButton()!=MouseEvent.BUTTON3) {
						this.clearMultiSelection();
						if(this.hoverCell!=null)
							this.hoverCell.clearHover();
	        			// If there is no anchor, the double-clicked cell is opened without
	        			// becoming the anchor.
	        			if(this.anchorCell!=null && lastanchor.compareToIgnoreCase(cn)==0) {
	        				if(!cc.isSelected()) {
	        					cc.select();
	        				}
	        			} else if(this.anchorCell!=null && lastanchor.compareToIgnoreCase(cn)!=0) {
	        				this.clearAnchor(false);
	            			cc.select();
	            			this.anchorCell=cc;
	            			this.repaint();
	        			} 
	        			MainWindow.getInstance().openContact(cc,this.controller.state);
					}
					this.controller.notifyListeners();
					return;
				}
				if(this.hoverCell!=null)
					this.hoverCell.clearHover();
				// A meta press with a multi-selection toggles the cell in or out. Example:
				// removing one of three cells leaves a multi-selection of two. Removing one of two
				// leaves one cell, which becomes the anchor; it is cleared along with the list and
				// then selected again.
				if(_me.isMetaDown() && !_me.isPopupTrigger()) {
					if(this.selectedCells!=null) {
						if(this.selectedCells.contains(cc)) {
							this.selectedCells.remove(cc);
		        			cc.deselect();
		        			if(this.selectedCells.size()<=1) {
			        			if(this.selectedCells.size()==1) {
			        				this.anchorCell=(ContactCell)selectedCells.get(0);
			        			}
			        			this.clearMultiSelection();
			        			if(this.anchorCell!=null) {
			        				this.anchorCell.select();
			        			}
		        			}
						} else {
	        				this.selectedCells.add(cc);
		        			cc.select();
						}
        			} else if(this.anchorCell!=null && lastanchor.compareToIgnoreCase(cn)==0) {
						this.anchorCell.deselect();
						this.anchorCell=null;
						this.clearAnchor(false);
					} else if(this.anchorCell!=null) {
        				if(this.selectedCells==null) {
        					this.selectedCells=new ArrayList();
                			if(this.anchorCell!=null) {
                				this.selectedCells.add(this.anchorCell);
                			}
        				}
        				if(!this.selectedCells.contains(cc))
        					this.selectedCells.add(cc);
        				cc.select();
    	        		if(this.anchorCell!=null) {
    	        			this.anchorCell=null;
        				}
        			} else {
	        			this.anchorCell=cc;
	        			cc.select();
	        			this.notifySelection(this.anchorCell.getEntry());
        			}
        		} else if(!_me.isPopupTrigger()) {
        			this.clearMultiSelection();
        			if(this.anchorCell!=null && lastanchor.compareToIgnoreCase(cn)==0) {
        				if(!cc.isSelected()) {
        					cc.select();
        				}
        			} else {
		            	if(this.anchorCell!=null) {
		            		this.clearAnchor(false);
		            	}
		            	cc.select();
		            	this.anchorCell=cc;
        			}
				} else {
					// popup trigger: select the clicked contact unless it is already part of the multi-selection
	        		boolean b_in=false;
	        		if(this.selectedCells!=null) {
	        			int i=0;
	        			for(i=0;i<this.selectedCells.size();i++) {
	        				// Membership here is tested by exact, case-sensitive user name, unlike
	        				// the anchor tests.
	        				int i2=((ContactCell)this.selectedCells.get(i)).getEntry().getContact().getUserName().compareTo(cn);
	        				if(i2==0) {
	        					b_in=true;
	        					break;
	        				}
	        			}
	        		}
	        		// A popup press outside the multi-selection collapses the selection to the
	        		// pressed cell as anchor, so the context menu that handleMouse opens next
	        		// applies to that cell alone.
	        		if(!b_in) {
	        			this.clearMultiSelection();
	        			if(this.anchorCell!=null && lastanchor.compareToIgnoreCase(cn)==0){
	        				if(!this.anchorCell.isSelected()) {
	        					this.anchorCell.select();
	        					if(b0) {
	        						this.clearAnchor(false);
			                		this.anchorCell=cc;
			                		cc.select();
	        					}
	        				}
	        			} else {
	        				this.clearAnchor(false);
	                		this.anchorCell=cc;
	                		cc.select();
	        			}
	        		}
				}
			}
			// Reached by the single-press paths: the controller is notified and the table
			// repainted.
			this.controller.notifyListeners();
    		this.repaint();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Any exception from isPopupTrigger is treated as not a popup.
	 */
	private boolean isPopup(MouseEvent _me) {
		try {
			return(_me.isPopupTrigger());
		} catch(Exception ex) {
			return(false);
		} 
	}
	/**
	 * Each listener method forwards to handleMouse, which tells events apart by their ID.
	 */
	public void mouseClicked(MouseEvent _me) {
		this.handleMouse(_me);
	}
	public void mousePressed(MouseEvent _me) {
		this.handleMouse(_me);
	}
	public void mouseReleased(MouseEvent _me) {
		this.handleMouse(_me);
	}
	public void mouseEntered(MouseEvent _me) {
		this.handleMouse(_me);
	}
	public void mouseExited(MouseEvent _me) {
		this.handleMouse(_me);
	}
	public void mouseMoved(MouseEvent _me) {
		this.handleMouse(_me);
	}
	public void mouseDragged(MouseEvent _me) {
		this.handleMouse(_me);
	}
    /**
     * Moves the selection one row down, clamped to the last row, and has the controller scroll
     * that row into view. Without shift, the anchor moves to the next row; from a multi-selection
     * it moves to the row after the highest-indexed selected row, and the list is cleared. With
     * shift, the selection grows or shrinks at its moving end, the last element of selectedCells.
     */
    private void selectNext(boolean b_shift) {
    	boolean b0=MainWindow.compactMode;
    	try {
    		if(!b_shift) {
    			int index=0;
    			if(this.anchorCell!=null) {
					index=this.model.indexOf(this.anchorCell.getEntry());
    			} else if(this.selectedCells!=null) {
    				int i=0;
    				for(i=0;i<this.selectedCells.size();i++) {
    					ContactCell c2=(ContactCell)this.selectedCells.get(i);
    					int i2=this.model.indexOf(c2.getEntry());
    					// Index 0 is skipped, but because index starts at 0 the maximum comes out
    					// the same.
    					if(i2>0) {
    						index=Math.max(index,i2);
    					}
    				}
    				this.clearMultiSelection();    				
    			}
    			if(index<0) return;
    			// Example: with 5 rows, an anchor on row 2 moves to row 3, and one on row 4 stays
    			// on row 4.
    			int index2=Math.min(index+1,this.model.getRowCount()-1);
    			ContactCell api=((ContactEntry)this.model.getValueAt(index2,0)).getCell();
    			if(api!=null) {
    				if(this.anchorCell!=null) {
    					this.anchorCell.deselect();
    					this.anchorCell=null;
    				}
    				this.anchorCell=api;
    				this.anchorCell.select();
    				this.notifySelection(this.anchorCell.getEntry());
    				this.controller.ensureVisible(api.getBounds(),index2,this.model.rowLayout);
    			}
    		} else {
				int index=0;
				// With neither an anchor nor a multi-selection, shift-down selects nothing.
				if(this.anchorCell!=null || this.selectedCells!=null) {
					if(this.anchorCell!=null) {
						index=this.model.indexOf(this.anchorCell.getEntry());
	    				if(this.selectedCells==null) {
	    					this.selectedCells=new ArrayList();
	    				}
	    				// The anchor becomes the first, fixed end of a new multi-selection, and
	    				// its clearing is reported with a null entry.
	    				this.selectedCells.add(this.anchorCell);
	    				this.anchorCell=null;
	        			this.notifySelection((ContactEntry)null);
					} else if(this.selectedCells!=null) {
						ContactCell api2=(ContactCell)this.selectedCells.get(this.selectedCells.size()-1);
						index=this.model.indexOf(api2.getEntry());
					}
					if(index<0) return;
	    			int index2=Math.min(index+1,this.model.getRowCount()-1);
	    			ContactCell api=((ContactEntry)this.model.getValueAt(index2,0)).getCell();
	    			if(api!=null) {
	    				api.select();
	    			}
	    			// Shrinking: if the target row is already selected and is the second-to-last
	    			// element, the direction has reversed, so the last cell is removed and
	    			// deselected. Example: shift-up from row 4 builds [4,3,2]; shift-down then
	    			// targets row 3, the second-to-last, so row 2 is dropped, leaving [4,3].
	    			if(this.selectedCells.size()>=2) {
	    				if(this.selectedCells.contains(api)) {
		    				ContactCell apit=(ContactCell)this.selectedCells.get(this.selectedCells.size()-2);
		    				if(apit!=null && apit.getEntry()!=null) {
		    					int i2=this.model.indexOf(apit.getEntry());
		    					if(i2==index2) {
		    						ContactCell apiend=(ContactCell)this.selectedCells.get(this.selectedCells.size()-1);
		    						this.selectedCells.remove(apiend);
		    						apiend.deselect();
		    					}
		    				}
	    				}
	    			}
	    			if(!this.selectedCells.contains(api)) {
	    				this.selectedCells.add(api);
	    			}
	    			// Example: an anchor on the last row with shift-down targets that same row, so
	    			// the list holds one cell. It becomes the anchor again and is re-selected,
	    			// because clearMultiSelection deselected it.
	    			if(this.selectedCells.size()==1) {
	    				this.anchorCell=(ContactCell)this.selectedCells.get(0);
	    				this.clearMultiSelection();
						this.anchorCell.select();
						this.notifySelection(this.anchorCell.getEntry());
						if(b0)
							this.notifySelected(this.selectedCells);
	    			} else {
	    				this.notifySelected(this.selectedCells);
	    			}
	    			this.controller.ensureVisible(api.getBounds(),index2,this.model.rowLayout);
				}
    		}
	    	this.repaint();
	    	this.controller.notifyListeners();
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    }
    /**
     * Mirror of selectNext, moving up one row. An index of 0 or less, or one above the row count,
     * returns without any change.
     */
    private void selectPrevious(boolean b_shift) {
    	boolean b0=MainWindow.compactMode;
    	try {
    		if(!b_shift) {
    			int index=0;
    			if(this.anchorCell!=null) {
					index=this.model.indexOf(this.anchorCell.getEntry());
    			} else if(this.selectedCells!=null) {
    				int i=0;
    				// From a multi-selection, the anchor goes to the row above the lowest-indexed
    				// selected row, searched from the last row down; a row at index 0 is not
    				// counted. Example: selected rows 2 and 5 give an anchor on row 1.
    				int i2=this.model.getRowCount()-1;
    				for(i=0;i<this.selectedCells.size();i++) {
    					ContactCell c2=(ContactCell)this.selectedCells.get(i);
    					int i3=this.model.indexOf(c2.getEntry());
    					if(i3>0) {
    						i2=Math.min(i2,i3);
    					}
    				}
					index=i2;
    				this.clearMultiSelection();    				
    			}
    			if(index<=0 || index>this.model.getRowCount()) return;
    			int index2=index-1;
    			ContactCell api=((ContactEntry)this.model.getValueAt(index2,0)).getCell();
    			if(api!=null) {
    				if(this.anchorCell!=null) {
    					this.anchorCell.deselect();
    					this.anchorCell=null;
    				}
    				this.anchorCell=api;
    				this.anchorCell.select();
    				this.notifySelection(this.anchorCell.getEntry());
    				this.controller.ensureVisible(api.getBounds(),index2,this.model.rowLayout);
    			}
    		} else {
				int index=0;
				if(this.anchorCell!=null || this.selectedCells!=null) {
					if(this.anchorCell!=null) {
						index=this.model.indexOf(this.anchorCell.getEntry());
	    				if(this.selectedCells==null) {
	    					this.selectedCells=new ArrayList();
	    				}
	    				this.selectedCells.add(this.anchorCell);
	    				this.anchorCell=null;
	        			this.notifySelection((ContactEntry)null);
					} else if(this.selectedCells!=null) {
						ContactCell api2=(ContactCell)this.selectedCells.get(this.selectedCells.size()-1);
						index=this.model.indexOf(api2.getEntry());
					}
					if(index<=0 || index>this.model.getRowCount()) return;
	    			int index2=index-1;
	    			ContactCell api=((ContactEntry)this.model.getValueAt(index2,0)).getCell();
	    			if(api!=null) {	
	    				api.select();
	    			}
	    			// Same direction-reversal test as selectNext: shift-down from row 2 builds
	    			// [2,3,4], and shift-up then targets row 3, dropping row 4.
	    			if(this.selectedCells.size()>=2) {
	    				if(this.selectedCells.contains(api)) {
		    				ContactCell apit=(ContactCell)this.selectedCells.get(this.selectedCells.size()-2);
		    				if(apit!=null && apit.getEntry()!=null) {
		    					int i2=this.model.indexOf(apit.getEntry());
		    					if(i2==index2) {
		    						ContactCell apiend=(ContactCell)this.selectedCells.get(this.selectedCells.size()-1);
		    						this.selectedCells.remove(apiend);
		    						apiend.deselect();
		    					}
		    				}
	    				}
	    			}
	    			if(!this.selectedCells.contains(api)) {
	    				this.selectedCells.add(api);
	    			}
	    			if(this.selectedCells.size()==1) {
	    				this.anchorCell=(ContactCell)this.selectedCells.get(0);
	    				this.clearMultiSelection();
						this.anchorCell.select();
						this.notifySelection(this.anchorCell.getEntry());
						if(b0)
							this.notifySelected(this.selectedCells);
	    			} else {
	    				this.notifySelected(this.selectedCells);
	    			}
	    			this.controller.ensureVisible(api.getBounds(),index2,this.model.rowLayout);
				}
    		}
	    	this.repaint();
	    	this.controller.notifyListeners();
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    }
    /**
     * Enter opens the anchor contact; with only a multi-selection nothing is opened.
     */
    private void activateSelected() {
    	try {
    		if(this.anchorCell!=null) {
    			MainWindow.getInstance().openContact(this.anchorCell,this.controller.state);
    		}
    	} catch(Exception ex) {
    		
    	}
    }
    /**
     * Replaces any anchor with a multi-selection filled with the cells of the model's rows in
     * order, then reports the set to the callbacks and notifies the controller.
     */
    public void selectAll() {
    	boolean b0=MainWindow.compactMode;
    	try {
    		this.clearAnchor(false);
    		if(this.anchorCell!=null) {
    			this.anchorCell=null;
    		}
    		this.selectedCells=null;
    		this.selectedCells=new ArrayList();
    		int i=0;
    		for(i=0;i<this.model.getRowCount();i++) {
    			ContactCell c=((ContactEntry)this.model.getValueAt(i,0)).getCell();
    			c.select();
    			this.selectedCells.add(c);
    			if(b0) return;
    			if(b0) break;
    		}
    		this.notifySelected(this.selectedCells);
    		this.controller.notifyListeners();
    	} catch(Exception ex) {
    		
    	}
    }
    /**
     * On key press, meta with key code 97 or VK_A selects all, the up and down arrows move the
     * selection (shift extends it), and Enter opens the anchor; other pressed keys are ignored.
     * Releases of the left and right arrows are consumed.
     */
    public void handleKey(KeyEvent _ke) {
    	boolean b0=MainWindow.compactMode;
    	try {
    		if(_ke.getID()==KeyEvent.KEY_PRESSED) {
    			if(_ke.isMetaDown() && (_ke.getKeyCode()==97||_ke.getKeyCode()==KeyEvent.VK_A)) {
    				this.selectAll();
    				if(!b0) return;
    			}
    			if(_ke.getKeyCode()==KeyEvent.VK_DOWN) {
    				this.selectNext(_ke.isShiftDown());
    				if(!b0) return;
    			}
    			if(_ke.getKeyCode()==KeyEvent.VK_UP) {
    				this.selectPrevious(_ke.isShiftDown());
    				if(!b0) return;
    			}
    			if(_ke.getKeyCode()!=KeyEvent.VK_ENTER) {
    				return;
    			}
    			this.activateSelected();
    			if(!b0) return;
    		}
    		if(_ke.getID()==KeyEvent.KEY_RELEASED) {
    			if(_ke.getKeyCode()==KeyEvent.VK_RIGHT||_ke.getKeyCode()==KeyEvent.VK_LEFT) {
    				_ke.consume();
    			}
    		}
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
	}
    
	/**
	 * Lookup table used by toString and as the second argument of UserSelection in
	 * dragGestureRecognized.
	 */
	private static final String s[];
	static {
		s=new String[]{
				decode(""),decode(""),
		};
	}
	// the strings are stored masked with a repeating five-value XOR key
	private static String decode(String _in) {
		// toCharArray gives a fresh array, so the input string is left unchanged; the result is
		// interned, so equal strings share one instance.
		char[] cs=_in.toCharArray();
		for(int i=0;i<cs.length;i++) {
			int key;
			switch(i%5) {
			case 0:
				key=32;
				break;
			case 1:
				key=53;
				break;
			case 2:
				key=29;
				break;
			case 3:
				key=127;
				break;
			default:
				key=65;
				break;
			}
			cs[i]=(char)(cs[i]^key);
		}
		return(new String(cs).intern());
	}

	/**
	 * Static accessors that give other code in the package the table's private controller and
	 * model.
	 */
	static DropListPanel controllerOf(ContactTable _table) {
		return(_table.controller);
	}
	static ContactModel modelOf(ContactTable _table) {
		return(_table.model);
	}
}
