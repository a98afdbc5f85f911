/*
 * A callback contract that receives one list of results in a single call.
 */
package arel;

import java.util.ArrayList;

public interface ResultCallback2
{
    void onResults(final ArrayList results);
}
