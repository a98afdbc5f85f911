/*
 * Holds a selected flag that isSelected reads; at this level handleEvent always returns false and
 * reset does nothing.
 */
package arel;

public class SelectableState extends SharedCounters {
    public boolean selected;

    public SelectableState() {
        this.selected = false;
    }

    public boolean handleEvent(final int n, final int n2) {
        return false;
    }

    public void reset() {
    }

    public boolean isSelected() {
        return this.selected;
    }
}
