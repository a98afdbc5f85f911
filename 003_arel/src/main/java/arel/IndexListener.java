/*
 * Single-method callback that receives one int, named as a changed index.
 */
package arel;

public interface IndexListener {
    void indexChanged(final int p0);
}
