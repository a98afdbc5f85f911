/*
 * Single callback that receives a new count of files.
 */
package arel;

public abstract interface FilesChangeListener
{
  public abstract void fireNumFilesChanged(int numFiles);
}
