/*
 * Callback that receives a short type code when the set of file types changes.
 */
package arel;

public interface TypeFilesListener
{
    public void fireTypeFilesChanged(short bytetype);
}
