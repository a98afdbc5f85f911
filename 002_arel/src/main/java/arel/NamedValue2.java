/*
 * A ResultCallback that also exposes a string value you can read and write.
 */
package arel;

public interface NamedValue2 extends ResultCallback {

   String getValue();

   void setValue(String value);
}
