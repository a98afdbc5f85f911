/*
 * Holds a kind byte, starting at 2, and a payload that starts as null.
 */
package arel;

class SlotHolder {
  byte kind = 2;
  Object payload = null;
  
  private SlotHolder() {}
  
  /**
   * The StatusPrintThread argument is ignored.
   */
  SlotHolder(StatusPrintThread x0) { this(); }
}
