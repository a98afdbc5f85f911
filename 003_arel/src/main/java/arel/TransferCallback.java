/*
 * Callbacks for one transfer: start, an error, an int code, a long passed to onBytes, and stop.
 * getItem returns the FileItem being transferred.
 */
package arel;

import arel.registry.FileItem;

public abstract interface TransferCallback
{

    public abstract void onStart();

    public abstract void onError(Exception exception);

    public abstract void onCode(int i);

    public abstract void onBytes(long l);

    public abstract void onStop();

    public abstract FileItem getItem();
}
