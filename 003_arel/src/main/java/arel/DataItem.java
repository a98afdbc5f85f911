/*
 * A serializable list entry holding display text and, optionally, the TableRow it came from, plus
 * state flags. Its identity is its text: toString returns the text, or an empty string when the
 * text is null.
 */
package arel;

import java.io.Serializable;

public class DataItem implements Serializable, Publishable, Checkable {
    
  public TableRow data = null;
  
  public String text = null;
  
  private boolean active = true;
  
  private boolean locked = false;
   
  private boolean enabled = false;
  
  private boolean marked = false;
  
  private boolean selected = false;
  
  private boolean readOnly = false;

  public DataItem(final String text) {
    this.text = text;
  }
  
  /**
   * The text is taken from the row's label; with a null row, both data and text stay null.
   */
  public DataItem(final TableRow data) {
    this.data = data;
      if(data != null) {
        text = data.label;   
      }
  }
  
  @Override
  public String toString() {
    try {
      if(text == null) {
      return "";
      } else {
      return text;
      }    
    } catch(final Exception e) {
      return "";
    }    
  }

  @Override
  public boolean equals(final Object object) {
    // A null text or null argument throws inside the try and yields false. Any object whose
    // toString equals the text compares equal, a plain String included.
    try {
        return text.equals(object.toString());
    } catch(final Exception e) {
      return false;
    }
  }
  
  public boolean isLocked() {
    return locked;
  }
    
  public boolean isActive() {
    return active;
  }
   
  public boolean isReadOnly() {
    return readOnly;
  }
    
  public void setSelected(final boolean selected) {
    this.selected = selected;
  }
  
  public boolean isSelected() {
    return selected;
  }

}
