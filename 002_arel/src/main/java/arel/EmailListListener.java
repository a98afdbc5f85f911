/*
 * Single-method callback through which an implementer receives an ArrayList of entries.
 */
package arel;

import java.util.ArrayList;

public interface EmailListListener {
    void addEMailList(ArrayList arrayList);
}
