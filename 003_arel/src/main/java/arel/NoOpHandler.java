/*
 * Accepts result callbacks and discards them; the static state field is public and mutable.
 */
package arel;

import java.util.ArrayList;

public class NoOpHandler implements ResultCallback3
{
    public static int state;
    
    public void onResult(final ArrayList results, final String key, final String value) {
    }
}
