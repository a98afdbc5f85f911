/*
 * Holds one shared, mutable default integer, which starts at -1.
 */
package arel;

public class Defaults
{

    public Defaults()
    {
    }

    public static int defaultValue = -1;
    
}
