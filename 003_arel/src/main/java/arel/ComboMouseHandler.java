package arel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * <p>
 * <code>ComboMouseHandler</code> is a <code>MouseAdapter</code> for the
 * combo box popup, which implements the mouse interaction between the
 * combo box and its list.
 * </p>
 * 
 * <p>
 * This <code>ComboMouseHandler</code> calls the accessors of
 * <code>ListComboPopup</code> and keeps the combo box selection in sync
 * with the list.
 * </p>
 */
class ComboMouseHandler extends MouseAdapter {

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		try {
			
			if (e.getSource() == ListComboPopup.listForPress(popup)) return;
			if (!SwingUtilities.isLeftMouseButton(e) || !ListComboPopup.comboForEnabledCheck(popup).isEnabled()) return;
	
			// presses inside the excluded area of the combo box are ignored
			if (ListComboPopup.comboForTypeCheck(popup) instanceof CustomComboBox) {
				Rectangle bounds = ((CustomComboBox)ListComboPopup.comboForExcludedBounds(popup)).getExcludedBounds();
				if (bounds != null && bounds.contains(e.getPoint())) return;
			}
			
			focus: {
				if (ListComboPopup.comboForEditableCheck(popup).isEditable()) {
					Component editor = ListComboPopup.comboForEditor(popup).getEditor().getEditorComponent();
		
					if (!(editor instanceof JComponent)) {
						editor.requestFocus();
					} else if (((JComponent) editor).isRequestFocusEnabled()) {
						editor.requestFocus();
					}
					if (UiFlags.mode == 0) {
						break focus;
					}
				}
				if (ListComboPopup.comboForFocusCheck(popup).isRequestFocusEnabled()) {
					ListComboPopup.comboToFocus(popup).requestFocus();
				}
			}
			ListComboPopup.togglePopup(popup);
		} catch (Exception exp) {
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		try {
			if (e.getSource() == ListComboPopup.listForRelease(popup)) {
				ListComboPopup.comboForSelection(popup).setSelectedIndex(ListComboPopup.listForSelection(popup).getSelectedIndex());
				ListComboPopup.comboToHide(popup).setPopupVisible(false);
	
				// if this is an editable combo box we need to make sure that the
				// editor is
				// displaying the right element from the list.
				if (ListComboPopup.comboForEditableRelease(popup).isEditable() && ListComboPopup.comboForEditorCheck(popup).getEditor() != null) {
					ListComboPopup.comboToConfigure(popup).configureEditor(ListComboPopup.comboForEditorConfig(popup).getEditor(),
							ListComboPopup.comboForSelectedItem(popup).getSelectedItem());
				}
	
				return;
			}
			Component source = (Component) e.getSource();
			Dimension size = source.getSize();
			Rectangle bounds = new Rectangle(0, 0, size.width - 1, size.height - 1);
			if (!bounds.contains(e.getPoint())) {
				MouseEvent newEvent = ListComboPopup.convertMouseEvent(popup, e);
				Point location = newEvent.getPoint();
				Rectangle r = new Rectangle();
				ListComboPopup.listForVisibleRect(popup).computeVisibleRect(r);
				if (r.contains(location)) {
					ListComboPopup.comboForOutsideSelection(popup).setSelectedIndex(ListComboPopup.listForOutsideSelection(popup).getSelectedIndex());
				}
				ListComboPopup.comboToClose(popup).setPopupVisible(false);
			}
			ListComboPopup.setHasEntered(popup, false);
			ListComboPopup.stopAutoScrolling(popup);
		} catch (Exception exp) {
		}
	}
	
	final ListComboPopup popup;
	ComboMouseHandler(ListComboPopup popup) {
		super();
		this.popup = popup;
	}
}
