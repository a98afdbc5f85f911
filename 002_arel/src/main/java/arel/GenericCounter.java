/*
 * Abstract serializable counter whose value is read, set and reset as a string.
 */
package arel;

import java.io.Serializable;

public abstract class GenericCounter implements Serializable {
    
    public static int totalCount = 0;

    public abstract String getValue();
    public abstract void setValue(String value);
    public abstract void reset();
}
