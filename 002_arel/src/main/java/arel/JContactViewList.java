/*
 * A Swing table that lists contact views from a ContactViewModel and keeps a selection of either
 * one contact or several, driven by the mouse and the keyboard. Every mouse callback goes to
 * forwardEventToRenderer, which finds the view under the pointer's y coordinate and handles hover
 * and popup menus; selection changes and double-click default actions go through onMouseClicked.
 * The selection lives in two shared fields, mSelectedView for one contact and mSelectedViews for
 * several, and the selection code converts between them as the group grows to two or shrinks to
 * one. Changes are reported to registered ContactSelectionListener2 objects and to the owning
 * ContactViewList through fireListChangedEvent. Drag gestures start drags that carry a
 * UserSelection, and drops are passed back to the ContactViewList.
 */
package arel;

import arel.ui.contact.views.UserSelection;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Window;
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

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

class JContactViewList extends JTable implements DragGestureListener, MouseListener, MouseMotionListener {
    /**
     * getCellRenderer returns this one renderer for every row and column.
     */
    private ContactViewRenderer mContactRenderer  = null;
    /**
     * Created in the constructor; its foundView maps a y pixel to the ContactView drawn there, and
     * its row indexes drive keyboard navigation.
     */
    private ContactViewModel    mModel            = null;
    /**
     * The owning list. It receives drag and drop events, resize notifications,
     * fireListChangedEvent calls and scroll requests.
     */
    private ContactViewList     mList             = null;

    // Currently the mouse is over this item.
    private ContactView         mOveredView       = null;      
    // The single selected item.
    public  ContactView         mSelectedView     = null;
    
    /**
     * The group selection as ContactView elements, in the order they were added, so the last
     * element is the end that keyboard extension moves. It is null when there is no group;
     * fireUnselectContactList resets each element's effect and sets it back to null.
     */
    public ArrayList mSelectedViews = null;  
    
    /**
     * Created on first use by addSelectContactListener. Each element is cast to
     * ContactSelectionListener2 when events are fired, and null means no listeners.
     */
    public ArrayList mSelectionListener;
    
    /**
     * Chooses the row height (90 for a chat list, 50 otherwise) and is passed to the model.
     */
    private boolean             mIsChatViewList   = false;    
    private DropTargetAdapter   mDropAdapter      = null;
    private DropTarget          mUserDropTarget   = null;
    private int                 mLastSelectedItem = -1;
    
    /**
     * One shared hand cursor, used for every drag this table starts.
     */
    private static Cursor mHandCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    
    private DragSource mUserDragSource = null;
    
    /**
     * Three entries set by the static block: entry 0 is returned by toString, entry 1 is the
     * second argument of every UserSelection, and entry 2 is printed when the popup focus handling
     * in mousePressed throws.
     */
    private static final String[] strings;

    // Decodes the string constants.
    static
    {
      // Each literal is XORed character by character with the five-character key, indexed by i %
      // 5, then interned and stored in order, so temp[k] comes from the k-th literal.
      String[] temp = new String[3];
      String s1 = "";
      char ac[] = s1.toCharArray();
      for (int i = 0, j = ac.length; j > i; i++)
        ac[i] = (char)(ac[i] ^ "6Og=]".charAt(i % 5));

      String s2 = new String(ac);
      s2 = s2.intern();
      temp[0] = s2;
      String s3 = "";
      char ac1[] = s3.toCharArray();
      for (int i = 0, k = ac1.length; k > i; i++)
        ac1[i] = (char)(ac1[i] ^ "6Og=]".charAt(i % 5));

      String s4 = new String(ac1);
      s4 = s4.intern();
      temp[1] = s4;
      String s5 = "";
      char ac2[] = s5.toCharArray();
      for (int i = 0, l = ac2.length; l > i; i++)
        ac2[i] = (char)(ac2[i] ^ "6Og=]".charAt(i % 5));

      String s6 = new String(ac2);
      s6 = s6.intern();
      temp[2] = s6;
      strings = temp;
    }
    /**
     * Builds the model, drops the header and editor, sets the row height and installs listeners
     * and drag and drop. Any exception is printed and the constructor returns normally with the
     * remaining steps skipped.
     */
    public JContactViewList(ContactViewList contactViewList, boolean forChatList) {
        try {
            mList = contactViewList;
            mIsChatViewList = forChatList;

            mModel = new ContactViewModel(this, mIsChatViewList);
            setModel(mModel);
            // Assigning the protected field directly leaves the table without a column header.
            tableHeader = null;
            setBackground(Color.BLACK);
            cellEditor = null;
            mContactRenderer = new ContactViewRenderer();

            if (mIsChatViewList) {
            	setRowHeight(90);
            } else {
            	setRowHeight(50);
            }
        	setAutoscrolls(false);
            // getCellRenderer is overridden to return mContactRenderer, so this registration does
            // not decide the renderer actually used.
            setDefaultRenderer(ContactViewRenderer.class, mContactRenderer);
            addMouseListener(this);
            addMouseMotionListener(this);
            addComponentListener(new ContactListResizeAdapter(this));
            // Resize notifications are taken from both this table and its owning list, so either
            // one resizing reaches the listeners.
            mList.addComponentListener(new ContactListResizeListener2(this));
            addKeyListener(new ContactListKeyAdapter(this));
            // Runs last, after the mouse listeners are in place; a failure inside it is swallowed
            // and leaves the table without drag and drop.
            initDnD();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }        
    /**
     * Registers this table as its own drag gesture listener for copy or move and installs an
     * active DropTarget whose ContactDropAdapter calls onDragEnter and onDrop.
     */
    private void initDnD() {
        try{
            mUserDragSource = DragSource.getDefaultDragSource();
            mUserDragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
            mDropAdapter = new ContactDropAdapter(this);
            mUserDropTarget = new DropTarget (this, DnDConstants.ACTION_COPY_OR_MOVE, mDropAdapter, true, null);            
        } catch (Exception e){}
    }    
    /**
     * Called by a DropAdapter of the UI component. Proxies the event to the owning ContactViewList.
     * @param e DropTargetDragEvent
    */  
    public void onDragEnter(DropTargetDragEvent e) {
        try {
            // If the owning list throws, the catch rejects the drag so the drop target does not
            // accept it.
            mList.onDragEnter(e);
        } catch (Exception ex) {
            ex.printStackTrace();
            e.rejectDrag();    
        }
    }    
    /**
     * Forwards the drop to the owning list. If the list throws, dropComplete(false) tells the drag
     * source that the transfer failed.
     */
    public void onDrop(DropTargetDropEvent e) {
        try {
            mList.onDrop(e);
        } catch (Exception ex) {            
            ex.printStackTrace();
            e.dropComplete(false);
        }
    }  
    
    public ContactViewList getContactViewList() {
    	return mList;
    }

    /**
     * Returns the model, the same object getModel returns.
     */
    static ContactViewModel getRenderers(JContactViewList list) {
    	return list.mModel;
    }

    static ContactViewModel getModel(JContactViewList list) {
    	return list.mModel;
    }

    static ContactViewList getView(JContactViewList list) {
    	return list.mList;
    }
  
    /**
     * The list is created on first registration. A listener already present (by equals) is not
     * added again, so each listener is called once per event.
     */
    public void addSelectContactListener(ContactSelectionListener2 listener) {
		if (this.mSelectionListener == null) {
			this.mSelectionListener = new ArrayList();
		}
		if (!this.mSelectionListener.contains(listener)) {
			this.mSelectionListener.add(listener);
		}
	}

	/**
	 * Receives null when a single selection ends. An exception in any listener stops the loop, so
	 * later listeners are skipped, and it is ignored.
	 */
	protected void fireSelectedContact(Contact selectedContact)
  {
    try
    {
      if (this.mSelectionListener == null)
        return;
      if (this.mSelectionListener.isEmpty())
        return;

      for (Object listener : this.mSelectionListener)
      {
        ContactSelectionListener2 l = (ContactSelectionListener2) listener;
        l.contactSelected(selectedContact);
      }
    }
    catch (Exception localException)
    {
    }
  }

  /**
   * Converts the views into a ContactsArray in list order; for example, three selected views give
   * three contacts in the same order. With a null list the array stays null, and listeners still
   * get contactSelected with a null ContactsArray, because the static type selects that overload.
   */
  protected void fireSelectedContacts(ArrayList views)
  {
    try {
      ContactsArray contacts = null;
      if (views != null) {
        if (contacts == null)
          contacts = new ContactsArray();

        int i = 0;
        while (i < views.size()) {
          contacts.addContact(((ContactView)views.get(i)).getContact());
          i++;
        }
      }

      if (this.mSelectionListener == null)
        return;
      if (this.mSelectionListener.isEmpty())
        return;

      for (Object listener : this.mSelectionListener) {
        ContactSelectionListener2 l = (ContactSelectionListener2) listener;
        l.contactSelected(contacts);
      }
    }
    catch (Exception localException)
    {
    	localException.printStackTrace();
    }
  }

  /**
   * Runs JTable's own clearSelection first, then clears both the single and the group selection,
   * notifying listeners for each one that existed.
   */
  @Override
  public void clearSelection()
  {
    super.clearSelection();
    try {
      fireUnselectContact(false);
      fireUnselectContactList();
      repaint();
    } catch (Exception ex) {
    }
  }
  public ContactViewModel getContactViewModel() {
        return mModel;
    }
    public TableCellRenderer getCellRenderer(int row, int column) {
        return mContactRenderer;
    }
    /**
     * Returns the first entry filled by the static block.
     */
    public String toString() {
        return JContactViewList.strings[0];
    }
    // DragGestureListener
    public void dragGestureRecognized(DragGestureEvent dragEvent) {
        // Only the drag origin's y coordinate matters, through getViewAtPoint. Contacts whose
        // status equals 5 are not dragged, and their trigger event is consumed instead.
        try {
            ContactView view = getViewAtPoint(dragEvent.getDragOrigin());        
            if (view == null)
                return;

            Contact contact  = view.getContact();
            if (contact == null)
            	return;
            Contact2 info = contact.getContact();
            if (info.getStatus() != 5) {
                // The transfer carries the contact's user id; with a drag image, the image is
                // offset 10 pixels right and down from the cursor.
                UserSelection transferable = new UserSelection(info.getUserId(), JContactViewList.strings[1]);
                Image image = view.getDnDImage(); 
                if (image == null) {
                	dragEvent.startDrag(mHandCursor, transferable);                    
                } else {
                	dragEvent.startDrag(mHandCursor, image, new Point(10, 10), transferable, null);
                }
                return;
            }
            dragEvent.getTriggerEvent().consume();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Ignores x and returns null if the lookup throws.
     */
    public ContactView getViewAtPoint(Point point) {
        try {
            return mModel.foundView((int)point.getY());
        } catch (Exception e) {
            return null;
        }
    }
    // Event Handling
    private void forwardEventToRenderer(MouseEvent e) {
		try {
			Point pt = e.getPoint();
			int idx = (int) pt.getY();
			ContactView view = mModel.foundView(idx);
			// No contact under the pointer. A click clears both kinds of selection and notifies
			// listeners with null, a move or exit removes the hover effect, and any other event is
			// ignored.
			if (view == null) {
				switch (e.getID()) {
				case MouseEvent.MOUSE_CLICKED:
					// A click outside of any contact clears the selection
					if (this.mSelectedViews != null) {
						for (int j = 0; j < mSelectedViews.size(); j++) {
							((ContactView) mSelectedViews.get(j))
									.resetSelectedEffect();
						}
						mSelectedViews.clear();
						mSelectedViews = null;

						fireSelectedContacts(null);
					}
					if (this.mSelectedView != null) {
						this.mSelectedView.resetSelectedEffect();
						this.mSelectedView = null;
						fireSelectedContact(null);
					}

					mList.fireListChangedEvent();
					repaint();
					return;
				case MouseEvent.MOUSE_MOVED:
				case MouseEvent.MOUSE_EXITED:
					if (this.mOveredView != null) {
						this.mOveredView.resetMouseOverEffect();
						// Only the area of the previously hovered view is repainted.
						repaint(this.mOveredView.getBounds());
						this.mOveredView = null;
					}
					return;
				default:
					return;
				}
			}
			// The user ids are read before the switch. The hovered id and the id under the pointer
			// are compared on MOUSE_MOVED, and the old selection id is not used further here.
			String curOveredContactName = this.mOveredView == null ? null
					: this.mOveredView.getContact().getContact().getUserId();
			String selectedOldContact = this.mSelectedView == null ? null
					: this.mSelectedView.getContact().getContact().getUserId();
			String selectedContactName = view.getContact().getContact().getUserId();

			view.isEmailContact();
			Point point = e.getPoint();
			Point pop = point;
			boolean isPopup = isPopupTrigger(e);
			
			switch (e.getID()) {
			case MouseEvent.MOUSE_PRESSED:
				// The selection is updated before any popup is shown, so a right press on a
				// contact outside the current selection selects that contact first.
				onMouseClicked(e, false);
				if (isPopup) {
					// With a multiple selection the popup menu covers all selected contacts
					if (mSelectedViews != null) {
						ContactsArray contacts = new ContactsArray();
						for (int i = 0; i < mSelectedViews.size(); i++) {
							contacts.addContact(((ContactView) mSelectedViews.get(i))
											.getContact());
						}
						ActionHandler.getInstance().showContactsPopupMenu(contacts, this.mList.getRosterType(),
								this, point, pop);
					} else {
						view.enableSelectedEffect();
						view.showContactPopupMenu(this.mList.getRosterType(),
								this, point, pop);
					}
				}
				break;
			case MouseEvent.MOUSE_CLICKED:
				onMouseClicked(e, true);
				break;
			case MouseEvent.MOUSE_MOVED:
				// Moving from contact A onto B takes two events. The first event over B clears A's
				// hover and forgets it. The next one, with no hovered view, gives B the hover
				// effect unless B is selected or already hovered.
				if (this.mOveredView != null
						&& !curOveredContactName.equals(selectedContactName)) {
					//A new view is under the mouse
					this.mOveredView.resetMouseOverEffect();
					repaint();
					this.mOveredView = null;
				} else if (!view.isSelected() && !view.isOvered()) {
					view.enableOveredEffect();
					this.mOveredView = view;
				}
				repaint();
				break;
			case MouseEvent.MOUSE_EXITED:
				if (this.mOveredView != null) {
					this.mOveredView.resetMouseOverEffect();
					repaint();
					this.mOveredView = null;
				}
				repaint();
				break;
			case MouseEvent.MOUSE_DRAGGED:
				repaint();
				break;
			// Released and entered events arrive here through the listener methods and change
			// nothing.
			default:
				break;
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
    /**
     * Returns Contact objects, not views. The group selection takes precedence over the single
     * one, and the result is null when nothing is selected or the copy throws.
     */
    public ArrayList getSelectedContacts(){
        ArrayList localArrayList = null;
        try {
        	if (this.mSelectedViews != null) {
        		localArrayList = new ArrayList();
        		int i = 0;
        		while (i < mSelectedViews.size()) {
        			localArrayList.add(((ContactView)mSelectedViews.get(i)).getContact());
        			i++;
        		}
        		return localArrayList;
        	}
        	if (mSelectedView != null){
        		localArrayList = new ArrayList();
        		localArrayList.add(mSelectedView.getContact());            		
        	}
        }
        catch (Exception ex) {
        }        
        return localArrayList;
    }
    /**
     * Does nothing and notifies no one when there is no group. Otherwise it resets the effects,
     * discards the list and calls contactUnselecteds on each listener.
     */
    private void fireUnselectContactList(){
		try {
			if (this.mSelectedViews != null) {
				for (int i = 0; i < mSelectedViews.size(); i++) {
					((ContactView) mSelectedViews.get(i))
							.resetSelectedEffect();
				}
				mSelectedViews.clear();
				mSelectedViews = null;

				if (this.mSelectionListener == null)
					return;
				if (this.mSelectionListener.isEmpty())
					return;
				for (Object listener : this.mSelectionListener) {
					ContactSelectionListener2 l = (ContactSelectionListener2) listener;
					l.contactUnselecteds();
				}
			}
		} catch (Exception ex) {
		}
    }

    /**
     * Returns silently when nothing is singly selected. Otherwise it resets the effect, clears the
     * field and calls contactUnselected on each listener.
     */
    private void fireUnselectContact(boolean notify) {
		try {
			if (this.mSelectedView == null)
				return;
			this.mSelectedView.resetSelectedEffect();
			this.mSelectedView = null;
			
			if (this.mSelectionListener == null)
				return;
			if (this.mSelectionListener.isEmpty())
				return;

			for (Object listener : this.mSelectionListener) {
				ContactSelectionListener2 l = (ContactSelectionListener2) listener;
				l.contactUnselected();
			}
		} catch (Exception ex) {
		}
	}
    /**
     * Called with clicked false from a mouse press, which changes the selection, and with true
     * from a mouse click, which only acts on double clicks.
     */
    private void onMouseClicked(MouseEvent e, boolean clicked) {
        try {
            Point pt = e.getPoint();
            int idx = (int)pt.getY();
            ContactView view = mModel.foundView(idx);
            if (view == null)
                return;

			// Null exactly when there is no single selection; each later compareToIgnoreCase on it
			// is guarded by a mSelectedView != null test.
			String selectedContactName = this.mSelectedView == null ? null
					: this.mSelectedView.getContact().getContact().getUserId();
                  
            String newSelectedContactName = view.getContact().getContact().getUserId();
            e.getPoint();
            if (!clicked)
            {
            	if (this.mOveredView != null)
            		this.mOveredView.resetMouseOverEffect();

            	if (e.isMetaDown() && !e.isPopupTrigger())
            	{
            		// Meta-click toggles the contact in the multiple selection
            		if (this.mSelectedViews != null)
            		{
            			// For example, with a group {A, B}, meta-pressing B leaves {A}. A becomes
            			// the single selection, fireUnselectContactList discards the group and
            			// resets A's effect, and A is highlighted again.
            			if (this.mSelectedViews.contains(view))
            			{
            				this.mSelectedViews.remove(view);
            				view.resetSelectedEffect();
            				if (this.mSelectedViews.size() <= 1)
            				{
            					if (this.mSelectedViews.size() == 1)
            					{
            					    this.mSelectedView = ((ContactView)this.mSelectedViews.get(0));
            					}
            					fireUnselectContactList();
            					if (this.mSelectedView != null)
            						this.mSelectedView.enableSelectedEffect();
            				}
            			}
            			else
            			{
            				this.mSelectedViews.add(view);
            				view.enableSelectedEffect();
            			}
            		}
            		else if (this.mSelectedView != null
            				&& selectedContactName.compareToIgnoreCase(newSelectedContactName) == 0)
            		{
            			this.mSelectedView.resetSelectedEffect();
            			this.mSelectedView = null;
            			fireUnselectContact(false);
            		}
            		else if (this.mSelectedView != null)
            		{
            			// A second contact meta-pressed beside a single selection starts a group
            			// with the old contact first and the new one second.
            			this.mSelectedViews = new ArrayList();
            			this.mSelectedViews.add(this.mSelectedView);
            			if (!this.mSelectedViews.contains(view))
            				this.mSelectedViews.add(view);
            			view.enableSelectedEffect();
            			this.mSelectedView = null;
            		}
            		else
            		{
            			this.mSelectedView = view;
            			view.enableSelectedEffect();
            			fireSelectedContact(this.mSelectedView.getContact());
            		}
            	}
            	else if (!e.isPopupTrigger())
            	{
            		fireUnselectContactList();
            		if (this.mSelectedView != null
            				&& selectedContactName.compareToIgnoreCase(newSelectedContactName) == 0)
            		{
            			if (!view.isSelected())
            				view.enableSelectedEffect();
            		}
            		else
            		{
            			if (this.mSelectedView != null)
            				fireUnselectContact(false);
            			view.enableSelectedEffect();
            			this.mSelectedView = view;
            		}
            	}
            	else
            	{
            		// A popup over a contact outside the multiple selection selects that contact
            		boolean inSelection = false;
            		if (this.mSelectedViews != null)
            		{
            			for (int i = 0; i < this.mSelectedViews.size(); i++)
            			{
            				String name = ((ContactView)this.mSelectedViews.get(i)).getContact().getContact().getUserId();
            				if (name.compareTo(newSelectedContactName) == 0)
            				{
            					inSelection = true;
            					break;
            				}
            			}
            		}
            		// A popup over a contact inside the group leaves the group intact, so the
            		// popup menu covers all of it.
            		if (!inSelection)
            		{
            			fireUnselectContactList();
            			if (this.mSelectedView != null
            					&& selectedContactName.compareToIgnoreCase(newSelectedContactName) == 0)
            			{
            				if (!this.mSelectedView.isSelected())
            					this.mSelectedView.enableSelectedEffect();
            			}
            			else
            			{
            				fireUnselectContact(false);
            				this.mSelectedView = view;
            				view.enableSelectedEffect();
            			}
            		}
            	}
            	// Every press path ends here, so the owning list hears of the change and the table
            	// repaints.
            	mList.fireListChangedEvent();
            	repaint();
            	return;
            }

            // A single click only reports a list change. A double click with any button except
            // BUTTON3 runs the contact's default action below.
            if (e.getClickCount() != 2)
            {
            	mList.fireListChangedEvent();
            	return;
            }
            if (e.getButton() != MouseEvent.BUTTON3)
            {
            	fireUnselectContactList();
            	if (this.mOveredView != null)
            		this.mOveredView.resetMouseOverEffect();
            	if (this.mSelectedView != null)
            	{
            		// A double click on another contact moves the single selection there first.
            		// When there is no single selection, no highlight is added, but the default
            		// action still runs for the clicked view.
            		if (selectedContactName.compareToIgnoreCase(newSelectedContactName) == 0)
            		{
            			if (!view.isSelected())
            				view.enableSelectedEffect();
            		}
            		else
            		{
            			fireUnselectContact(false);
            			view.enableSelectedEffect();
            			this.mSelectedView = view;
            			repaint();
            		}
            	}
            	ActionHandler.getInstance().performDefaultAction(view, mList.mRosterType);
            }
            mList.fireListChangedEvent();
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
    }
    /**
     * Returns false if the event throws while being queried.
     */
    private boolean isPopupTrigger(MouseEvent e) {
        try {
            return e.isPopupTrigger();
        } catch (Exception ex) {
            return false;
        }
    }
    // MouseListener
    public void mouseClicked(MouseEvent e) {
        forwardEventToRenderer(e);
    }
    public void mousePressed(MouseEvent e) {
        try {
            try {
                // A popup trigger while keyboard focus is elsewhere is handled here. When there is
                // no focused window, or this table has no window, or the focused window is another
                // window that owns the focus owner, the event goes to the focus manager. This
                // table's window is then focused and raised, and the event is consumed without
                // reaching selection or popup handling.
                if (e.isPopupTrigger()) {
                    KeyboardFocusManager kfManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                    Component focusComponent = kfManager.getFocusOwner();
                    Window dialog = SwingUtilities.windowForComponent(this);
                    Window focused = kfManager.getFocusedWindow();
                    Window app = focusComponent == null ? null : SwingUtilities.windowForComponent(focusComponent);
                    if ((focused == null)
                            || (dialog == null)
                            || ((focused != dialog) && (app != null) && (focused == app))) {
                        kfManager.dispatchEvent(e);
                        if (dialog != null) {
                            dialog.requestFocus();
                            dialog.toFront();
                        }
                        e.consume();
                        return;
                    }
                }                
            } catch (Exception ex) {
                // A failure in the focus handling is reported, and the press is still forwarded
                // below.
                System.out.println(strings[2]);
            }
            forwardEventToRenderer(e);
        } catch (Exception ex) {}
    }
    public void mouseReleased(MouseEvent e) {
        forwardEventToRenderer(e);
    }
    public void mouseEntered(MouseEvent e) {
        forwardEventToRenderer(e);
    }
    public void mouseExited(MouseEvent e) {
        forwardEventToRenderer(e);
    }
    // MouseMotionListener
    public void mouseMoved(MouseEvent e) {
        forwardEventToRenderer(e);
    }
    public void mouseDragged(MouseEvent e) {
        forwardEventToRenderer(e);
    }
    /**
     * Moves the highlight one row down. With Shift it grows or shrinks the group instead; without
     * Shift it leaves one contact selected.
     */
    private void moveInListDown(boolean extendSelection) {
        try {
            if (!extendSelection) {
                int idx = 0;
                if (mSelectedView != null) {
                    // A return of -1 (contact not in the model) ends the method at the idx < 0
                    // check below.
                    idx = mModel.getIndexOfContact(mSelectedView.getContact());
                } else if (mSelectedViews != null) {
                    int j = 0;
                    for (int i = 0; i < mSelectedViews.size(); i++) {
                        ContactView selected = (ContactView) mSelectedViews.get(i);
                        int k = mModel.getIndexOfContact(selected.getContact());
                        // Only rows above 0 count. A group holding only row 0 leaves j at 0, and
                        // with no selection at all idx stays 0, so the next step selects row 1.
                        if (k > 0) {
                            j = Math.max(j, k);
                        }
                    }
                    idx = j;
                    fireUnselectContactList();
                }
                if (idx < 0)
                    return;
				// Clamped to the last row; for example, with 10 rows, a selection on row 9 stays
				// on row 9 and is selected again.
				idx = Math.min(idx + 1, this.mModel.getRowCount() - 1);
                Contact contact = ((Contact)mModel.getValueAt(idx, 0));                
                ContactView view = contact.getContactView();                
                if (view != null) {
                    if (mSelectedView != null) {
                        mSelectedView.resetSelectedEffect();
                        mSelectedView = null;
                    }
                    mSelectedView = view;
                    view.enableSelectedEffect();
                    fireSelectedContact(mSelectedView.getContact());

                    // Scrolling is delegated to the owning list with the row index and the model's
                    // current view height.
                    mList.scrollRectToVisible(view.getBounds() , idx, mModel.mCurrentViewHeight );                
                }
            } else if (this.mSelectedView != null || this.mSelectedViews != null) {
                int idx = 0;
                if (this.mSelectedView != null) {
                    idx = this.mModel.getIndexOfContact(this.mSelectedView.getContact());
                    if (this.mSelectedViews == null) {
                        this.mSelectedViews = new ArrayList();
                    }
                    // A single selection becomes the first, anchoring element of a group, and
                    // listeners are told the single selection ended.
                    this.mSelectedViews.add(this.mSelectedView);
                    this.mSelectedView = null;
                    fireSelectedContact(null);
                } else {
                    ContactView last = (ContactView) this.mSelectedViews.get(this.mSelectedViews.size() - 1);
                    idx = this.mModel.getIndexOfContact(last.getContact());
                }
                if (idx < 0)
                    return;
                idx = Math.min(idx + 1, this.mModel.getRowCount() - 1);
                ContactView view = ((Contact) mModel.getValueAt(idx, 0)).getContactView();
                if (view != null)
                    view.enableSelectedEffect();
                // Shrinking the group: for example, starting on row 5, Shift+Up twice gives
                // [5,4,3]. Shift+Down then targets row 4, which is both in the list and the
                // second-to-last element, so row 3 is removed and unhighlighted, leaving [5,4].
                if (this.mSelectedViews.size() >= 2 && this.mSelectedViews.contains(view)) {
                    // Moving back onto the previous item shrinks the selection
                    ContactView previous = (ContactView) this.mSelectedViews.get(this.mSelectedViews.size() - 2);
                    if ((previous != null) && (previous.getContact() != null)
                            && this.mModel.getIndexOfContact(previous.getContact()) == idx) {
                        ContactView last = (ContactView) this.mSelectedViews.get(this.mSelectedViews.size() - 1);
                        this.mSelectedViews.remove(last);
                        last.resetSelectedEffect();
                    }
                }
                if (!this.mSelectedViews.contains(view))
                    this.mSelectedViews.add(view);
                // A group of one turns back into a single selection. For example, Shift+Down on
                // the last row clamps to the same row, which is already in the group, so the group
                // keeps one element.
                if (this.mSelectedViews.size() == 1) {
                    this.mSelectedView = ((ContactView) this.mSelectedViews.get(0));
                    fireUnselectContactList();
                    this.mSelectedView.enableSelectedEffect();
                    fireSelectedContact(this.mSelectedView.getContact());
                } else {
                    fireSelectedContacts(this.mSelectedViews);
                }
                this.mList.scrollRectToVisible(view.getBounds(), idx, this.mModel.mCurrentViewHeight);
            }
            repaint();
            mList.fireListChangedEvent();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }    
    /**
     * Mirrors moveInListDown upward. Row 0 is the upper limit, and reaching it ends the method
     * before any repaint.
     */
    private void moveInListUp(boolean extendSelection) {
        try {
            if (!extendSelection) {
                int idx = 0;
                if (mSelectedView != null) {
                    idx = mModel.getIndexOfContact(mSelectedView.getContact());
                } else if (mSelectedViews != null) {
                    // Starts from the last row and keeps the smallest group row above 0; the group
                    // is discarded before moving.
                    int j = mModel.getRowCount() - 1;
                    for (int i = 0; i < mSelectedViews.size(); i++) {
                        ContactView selected = (ContactView) mSelectedViews.get(i);
                        int k = mModel.getIndexOfContact(selected.getContact());
                        if (k > 0) {
                            j = Math.min(j, k);
                        }
                    }
                    idx = j;
                    fireUnselectContactList();
                }
                // A selection on row 0 (or missing, -1) cannot move up, so nothing changes. An
                // index beyond the row count is also rejected.
                if (idx <= 0)
                    return;
                if (idx > mModel.getRowCount())
                    return;
    		    idx = idx - 1;
                Contact contact = ((Contact)mModel.getValueAt(idx, 0));                
                ContactView view = contact.getContactView();                
                if (view != null) {
                    if (mSelectedView != null) {
                        mSelectedView.resetSelectedEffect();
                        mSelectedView = null;
                    }
                    mSelectedView = view;
                    view.enableSelectedEffect();
                    fireSelectedContact(mSelectedView.getContact());

                    mList.scrollRectToVisible(view.getBounds() , idx, mModel.mCurrentViewHeight);                
                }
            } else if (this.mSelectedView != null || this.mSelectedViews != null) {
                int i = 0;
                if (this.mSelectedView != null) {
                    i = this.mModel.getIndexOfContact(this.mSelectedView.getContact());
                    if (this.mSelectedViews == null) {
                        this.mSelectedViews = new ArrayList();
                    }
                    this.mSelectedViews.add(this.mSelectedView);
                    this.mSelectedView = null;
                    fireSelectedContact(null);
                } else {
                    ContactView last = (ContactView) this.mSelectedViews.get(this.mSelectedViews.size() - 1);
                    i = this.mModel.getIndexOfContact(last.getContact());
                }
                if (i <= 0)
                    return;
                if (i > mModel.getRowCount())
                    return;
                // i is at least 1 here, so i - 1 is always a valid row.
                i = (i - 1);
                Contact contact2 = (Contact) mModel.getValueAt(i, 0);
                ContactView view2 = contact2.getContactView();
                if (view2 != null)
                    view2.enableSelectedEffect();
                // Shrinking as in moveInListDown: for example, rows [3,4,5] built with Shift+Down
                // shrink back to [3,4] on Shift+Up.
                if (this.mSelectedViews.size() >= 2 && this.mSelectedViews.contains(view2)) {
                    // Moving back onto the previous item shrinks the selection
                    ContactView previous = (ContactView) this.mSelectedViews.get(this.mSelectedViews.size() - 2);
                    if ((previous != null) && (previous.getContact() != null)
                            && this.mModel.getIndexOfContact(previous.getContact()) == i) {
                        ContactView last = (ContactView) this.mSelectedViews.get(this.mSelectedViews.size() - 1);
                        this.mSelectedViews.remove(last);
                        last.resetSelectedEffect();
                    }
                }
                if (!this.mSelectedViews.contains(view2))
                    this.mSelectedViews.add(view2);
                if (this.mSelectedViews.size() == 1) {
                    this.mSelectedView = ((ContactView) this.mSelectedViews.get(0));
                    fireUnselectContactList();
                    this.mSelectedView.enableSelectedEffect();
                    fireSelectedContact(this.mSelectedView.getContact());
                } else {
                    fireSelectedContacts(this.mSelectedViews);
                }
                this.mList.scrollRectToVisible(view2.getBounds(), i, this.mModel.mCurrentViewHeight);
            }
            repaint();
            mList.fireListChangedEvent();
        }catch (Exception ex){
            ex.printStackTrace();
        }
                
    }
    /**
     * Only a single selection has a default action; Enter with a group or no selection does
     * nothing.
     */
    private void doDefaultAction() {
        try {
            if (mSelectedView != null)
                ActionHandler.getInstance().performDefaultAction(mSelectedView, mList.mRosterType);
        } catch (Exception ex) {}
    }
    /**
     * Ends any single selection (notifying listeners), then builds a new group of every row's view
     * in row order, highlights each one and announces them all. An exception on any row, such as a
     * contact without a view, stops the loop and skips the notifications.
     */
    private void setSelectedAll() {
    try {
    	fireUnselectContact(false);
    	
		if (this.mSelectedView != null) {
			this.mSelectedView = null;
		}
		this.mSelectedViews = null; this.mSelectedViews = new ArrayList();      	
       
		int i = 0;
    	while (i < mModel.getRowCount())
        {
	        Contact view = ((Contact)mModel.getValueAt(i, 0));
        	ContactView selectedContact = view.getContactView();
         
        	selectedContact.enableSelectedEffect();
        	mSelectedViews.add(selectedContact);
            i++;
        }
        
        fireSelectedContacts(mSelectedViews);
        mList.fireListChangedEvent();		    	
    }
    catch (Exception ex) {}
    }
    /**
     * Handles KEY_PRESSED. Meta+A or Meta+NUMPAD1 selects all, Up and Down move (Shift extends the
     * group), and Enter runs the default action. For KEY_RELEASED, only Left and Right are
     * consumed.
     */
    public void onKeyEvent(KeyEvent e) {
        try {
            if (e.getID() == KeyEvent.KEY_PRESSED) {
                if (e.isMetaDown()) {
                    if ((e.getKeyCode() == KeyEvent.VK_NUMPAD1) || (e.getKeyCode() == KeyEvent.VK_A)) {
                        setSelectedAll();                        
                        return;
                    }
                }

            	 // Reached with or without Meta, since only the select-all keys return inside the
            	 // Meta test.
            	 if (e.getKeyCode() == KeyEvent.VK_DOWN){
                    moveInListDown(e.isShiftDown());
                    return;
            	 }
            	 if (e.getKeyCode() == KeyEvent.VK_UP){
                     moveInListUp(e.isShiftDown());
                     return;
             	 }
            	 if (e.getKeyCode() == KeyEvent.VK_ENTER)
                    doDefaultAction();
            	 return;
            }            
            if (e.getID() != KeyEvent.KEY_RELEASED)
            	return;
            
            if (e.getKeyCode() != KeyEvent.VK_RIGHT)
            	if (e.getKeyCode() !=  KeyEvent.VK_LEFT)                    
                    return;
    
            // Only released Left or Right keys get here, and they are consumed so that no later
            // listener handles them.
            e.consume();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
