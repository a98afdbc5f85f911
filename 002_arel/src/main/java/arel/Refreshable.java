/*
 * Declares one no-argument, void refresh callback that implementers must supply.
 */
package arel;

public interface Refreshable {
	
	void refresh();

}
