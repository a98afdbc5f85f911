/*
 * A combo-box popup with its own width rule and its own mouse handler. Its static accessors let
 * same-package code such as ComboMouseHandler reach BasicComboPopup's protected list, combo box,
 * hasEntered flag, toggle, auto-scroll stop and event conversion. computePopupBounds fills one
 * shared Rectangle and hands it back directly.
 */
package arel;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboPopup;

class ComboBoxPopup extends BasicComboPopup {
final StyledComboBoxUi owner;
  /**
   * The same instance is reused by every computePopupBounds call, so a caller holding the returned
   * rectangle sees it change on the next computation; finalize sets it to null.
   */
  public Rectangle bounds = new Rectangle(0, 0, 0, 0);
  /**
   * Set through setMaxWidth; it only takes effect when it is above 250.
   */
  private int maxWidth = 0;
  
  public ComboBoxPopup(final StyledComboBoxUi owner, final JComboBox choice) {
    super(choice);
    this.owner = owner;
  }
  
  public void setMaxWidth(int value) {
    this.maxWidth = value;
  }
  
  protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
    try {
      // A null or empty combo box yields a zero-size rectangle.
      if (this.comboBox == null || this.comboBox.getItemCount() == 0) {
        this.bounds.setBounds(0, 0, 0, 0);
        return this.bounds;
      } 
      // The width passed in is ignored: the popup is maxWidth or 250 wide, whichever is larger, so
      // maxWidth 180 gives 250 and maxWidth 300 gives 300.
      pw = Math.max(this.maxWidth, 250);
      // With more than 8 items, 16 is added, so maxWidth 180 with 10 items gives 266; x, y and
      // height are kept as passed.
      if (this.comboBox.getItemCount() > 8)
        pw += 16; 
      this.bounds.setBounds(px, py, pw, ph);
      return this.bounds;
    } catch (Exception e) {
      final Rectangle nullbounds = new Rectangle(0, 0, 0, 0);
      return nullbounds;
    } 
  }
  
  protected MouseListener createMouseListener() {
    // The handler is given this popup so it can call the static accessors below.
    return new ComboMouseHandler(this);
  }
  
  protected void finalize() throws Throwable {
    try {
      clearBounds();
    } finally {
      super.finalize();
    }
  }
  
  protected void clearBounds() {
    try {
      this.bounds = null;
    } catch (Exception e) {}
  }

	/**
	 * Every JComboBox accessor below returns the same comboBox field, and every JList accessor
	 * returns the same list field; they differ only in name.
	 */
	static JList getList(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.list;
	}

	static JComboBox getComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getPopupComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getSourceComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getEditorComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getRendererComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getTargetComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getOwnerComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static void invokeTogglePopup(ComboBoxPopup comboBoxPopup) {
		comboBoxPopup.togglePopup();
		return;
	}

	static JList getPopupList(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.list;
	}

	static JList getItemList(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.list;
	}

	static JComboBox getLabelComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getModelComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getSelectedComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getHostComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getButtonComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getDisplayComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static JComboBox getArrowComboBox(ComboBoxPopup comboBoxPopup) {
		return comboBoxPopup.comboBox;
	}

	static MouseEvent convertEvent(ComboBoxPopup styledComboPopup,
			MouseEvent mouseEvent) {
		return styledComboPopup.convertMouseEvent(mouseEvent);
	}

	static JList getScrollList(ComboBoxPopup styledComboPopup) {
		return styledComboPopup.list;
	}

	static JList getSelectionList(ComboBoxPopup styledComboPopup) {
		return styledComboPopup.list;
	}

	static JComboBox getFocusComboBox(ComboBoxPopup styledComboPopup) {
		return styledComboPopup.comboBox;
	}

	static JComboBox getInputComboBox(ComboBoxPopup styledComboPopup) {
		return styledComboPopup.comboBox;
	}

	/**
	 * Stores the flag and returns the same value it was given.
	 */
	static boolean setHasEntered(ComboBoxPopup styledComboPopup, boolean hasEntered) {
		styledComboPopup.hasEntered = hasEntered;
		return hasEntered;
	}

	static void invokeStopAutoScrolling(ComboBoxPopup styledComboPopup) {
		styledComboPopup.stopAutoScrolling();
		return;
	}
}
