/*
 * Holds a type byte chosen by the first argument (3 when true, 4 when false) plus two flags:
 * enabled taken from skipAd and locked from createIndex.
 */
package arel;

class PacketFlags extends ByteHolder2 {
  private boolean enabled = false;
  private boolean locked = false;
  
  public PacketFlags(boolean flag, boolean skipAd, boolean createIndex) {
    super(flag ? (byte) 3 : (byte) 4);
    this.enabled = skipAd;
    this.locked = createIndex;
  }
  
  public boolean isEnabled() {
    return this.enabled;
  }
  
  public boolean isLocked() {
    return this.locked;
  }
}
