/*
 * Extends ByteHolder with one Object field that is exposed only through a getter.
 */
package arel;

public class AttachedValue extends ByteHolder {
   private Object value3;

   public Object getValue3() {
      return value3;
   }
}
