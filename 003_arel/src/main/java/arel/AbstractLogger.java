/*
 * Implements ActionSink with methods that all do nothing. An instance can be passed wherever a
 * sink is required, and each notification returns at once without storing or forwarding anything.
 * This covers notifications about contact entries, contact sets, records or name pairs. No
 * argument is ever read, so null values are accepted as well.
 */
package arel;

import java.util.ArrayList;

/**
 * No-op implementation of {@link ActionSink}.
 */
public class AbstractLogger implements ActionSink {

    /**
     * Public, static and mutable, so one value is shared by every instance and any code can change
     * it; no method here reads it, and the calls behave the same either way.
     */
    public static boolean enabled = false;

    public void reset() {

    }

    public void refresh() {

    }

    public void duplicate(ContactEntry dirent) {

    }

    public void addEntry(ContactEntry dirent) {
    }

    public void moveUp(ContactEntry ce) {

    }

    public void moveDown(ContactEntry ce) {

    }

    public void removeEntry(ContactEntry ce) {

    }

    public void addTriple(String t1, String t2, String t3) {

    }

    public void addRecord(String n, String rtyp, String val, short pri) {

    }

    public void markDirty(ContactEntry dcm) {

    }

    public void unlock(ContactEntry ActionEntry) {

    }

    public void unselect(ContactSet contactset) {

    }

    public void applyEntryMode(ContactEntry ce, short mode) {

    }

    public void attach(ContactSet cs) {

    }

    public void openName(String name) {
    }

    public void rename(ContactEntry ce) {

    }

    public void detach(ContactSet cs) {

    }

    public void updateRecord(String n, String type, String val, short pri) {

    }

    public void lock(ContactSet cs) {

    }

    public void select(ContactSet cs) {
    }

    public void applyStyle(ContactSet cs, short style) {
    }

    public void expand(ContactEntry dirent) {

    }

    public void hide(ContactSet cs) {

    }

    public void publish(ContactEntry dirent) {

    }

    public void selectEntry(ContactEntry ce) {

    }

    public void removePair(String r1, String r2) {

    }

    public void activate(ContactEntry dirent) {

    }

    public void applyEntryStyle(ContactEntry ce, short style) {

    }

    public void deselectAll() {

    }

    /**
     * The list is neither read nor modified, so callers keep whatever items they passed in.
     */
    public void importList(ArrayList arraylist, String first, String second, String third, byte mode) {

    }

    public void unmarkDirty(ContactEntry dcm) {

    }

    public void deactivate(ContactEntry dirent) {

    }

    public void setLimit(int limit) {

    }

    /**
     * Nothing is ever buffered, so there is nothing to write out.
     */
    public void flush() {

    }

    public void replaceRecord(String n, String t, String val, short pri) {

    }

    public void addPair(String p1, String p2) {

    }

    public void openNamed(String name, short mode) {
    }

    public void removeRecord(String n, String t, String val, short pri) {

    }

    public void collapse(ContactEntry dirent) {

    }
}
