/*
 * Focus listener that forwards each focus gain or loss to the matching no-argument method on its
 * ActionTarget3, ignoring the event details.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusHandler
    extends FocusAdapter {
   final ActionTarget3 target;

  FocusHandler( ActionTarget3 target) {
    this.target = target;
  }

  public void focusGained(FocusEvent focusEvent) {
    target.onFocusGained();
  }

  public void focusLost(FocusEvent focusEvent) {
    target.onFocusLost();
  }
}
