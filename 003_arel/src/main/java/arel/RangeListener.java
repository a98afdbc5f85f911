/*
 * Callback that receives two long values and a boolean flag through onRange.
 */
package arel;

public interface RangeListener
{
    void onRange(final long p0, final long p1, final boolean p2);
}
