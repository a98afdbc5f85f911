/*
 * Empty public interface with no members, so it can serve only as a type marker.
 */
package arel.ui;

public  interface ContactListenerMarker {}
