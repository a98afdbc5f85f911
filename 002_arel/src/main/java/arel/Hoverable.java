/*
 * Lets callers ask whether an object is currently showing and has the mouse over it.
 */
package arel;

public interface Hoverable {
 
  public boolean isMouseOver();
  public boolean isShowing();
}
