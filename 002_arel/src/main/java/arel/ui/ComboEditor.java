/*
 * Combo box editor that remembers the last non-null item given to setItem and shows it as text in
 * the inherited text field. getItem hands back that stored item only while the field's text still
 * equals the item's toString; otherwise it returns the typed text. A Contact is displayed by its
 * contact's display name but compared by toString, so the two must agree for the Contact to come
 * back.
 */
package arel.ui;

import arel.Contact;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * Combo box editor that shows a Contact by its contact's display name and any other item by
 * its toString text.
 */
class ComboEditor
  extends BasicComboBoxEditor.UIResource
{
  /**
   * Last non-null item passed to setItem; null at start and after clearItem.
   */
  private Object selectedItem = null;
  
  public ComboEditor() {}
  
  @Override
  public Component getEditorComponent()
  {
    return this.editor;
  }
  
  @Override
  public void setItem(Object paramObject)
  {
    try
    {
      // A null item blanks the field but returns before the assignment below, so the previously
      // stored item is kept.
      if (paramObject == null)
      {
        this.editor.setText("");
        return;
      }
      if (!(paramObject instanceof Contact)) {
        this.editor.setText(paramObject.toString());
      } else {
        this.editor.setText(((Contact)paramObject).getContact().getDisplayName());
      }
      // Skipped when any call above throws, for example when getContact() returns null, leaving
      // the previous item stored.
      this.selectedItem = paramObject;
    }
    catch (Exception localException) {}
  }
  
  @Override
  public Object getItem()
  {
    String str = this.editor.getText();
    try
    {
      if (this.selectedItem == null) {
        return str;
      }
      // A stored String is never returned itself; the field text wins, so edits to it always come
      // through.
      if ((this.selectedItem instanceof String)) {
        return str;
      }
      // The stored item is returned only while the editor text still shows it
      if (str.equals(this.selectedItem.toString())) {
        // Example: stored item with toString "Ann" and text "Ann" gives the item; text "Ann B"
        // gives the string "Ann B".
        return this.selectedItem;
      }
      return str;
    }
    catch (Exception localException)
    {
      return str;
    }
  }
  
  @Override
  public void selectAll()
  {
    this.editor.selectAll();
    // Focus is requested after selecting, so the selection is visible at once.
    this.editor.requestFocus();
  }
  
  @Override
  public void focusGained(FocusEvent paramFocusEvent) {}
  
  @Override
  public void focusLost(FocusEvent paramFocusEvent) {}
  
  @Override
  public void addActionListener(ActionListener paramActionListener)
  {
    this.editor.addActionListener(paramActionListener);
  }
  
  @Override
  public void removeActionListener(ActionListener paramActionListener)
  {
    this.editor.removeActionListener(paramActionListener);
  }
  
  @Override
  protected void finalize()
    throws Throwable
  {
    try
    {
      // The stored reference is dropped before the base finalizer runs, which the finally block
      // still guarantees if clearing throws.
      clearItem();
    }
    finally
    {
      super.finalize();
    }
  }
  
  protected void clearItem()
  {
    try
    {
      this.selectedItem = null;
    }
    catch (Exception localException) {}
  }
}
