/*
 * A component that can be switched between a highlighted and a normal state through one boolean.
 */
package arel;

public interface Highlightable {
    void setHighlighted(final boolean p0);
}
