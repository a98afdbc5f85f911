/*
 * Title and description record, visible by default and not selected.
 */
package arel;

class ProfileEntry {
	String title = null;
	String description = null;
	boolean visible = true;
	boolean selected = false;
}
