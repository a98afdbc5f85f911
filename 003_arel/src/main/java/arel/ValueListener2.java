/*
 * Callback interface receiving a name, a byte display value and a flag.
 */
package arel;

public interface ValueListener2 {

	void onEvent(String name, byte display, boolean flag);
}
