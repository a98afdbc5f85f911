/*
 * Creates a NamedRecord2 with the constant 19 and a null name.
 */
package arel;

public class NullSetting extends NamedRecord2 {
   public NullSetting() {
      super((int)19, (String)null);
   }
}
