/*
 * Orders objects lexicographically by their toString text. A null on either side, or any exception
 * from toString, counts as equal and returns 0.
 */
package arel;

import java.util.Comparator;

public class StringComparator implements Comparator
{
    public int compare(final Object left, final Object right) {
        int compareTo = 0;
        try {
            if (left == null || right == null) {
                compareTo = 0;
            }
            else {
                compareTo = left.toString().compareTo(right.toString());
            }
        }
        catch (Exception ex) {
            compareTo = 0;
        }
        return compareTo;
    }
}
