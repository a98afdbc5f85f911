/*
 * Callback type with a single method that is handed a raw, untyped ArrayList.
 */
package arel;

import java.util.ArrayList;

public interface ListReceiver {

public abstract void receive(ArrayList list);

}
