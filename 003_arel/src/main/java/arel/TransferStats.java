/*
 * Holds public, unsynchronized counters for byte totals, an error count and two time values, plus
 * lists of names and paths.
 */
package arel;

import java.util.ArrayList;

public class TransferStats
{
    public long totalBytes = 0L;
    public long doneBytes = 0L;
    public long skippedBytes = 0L;
    public long failedBytes = 0L;
    public int errorCount = 0;
    public long lastTime = 0L;
    public long waitTime = 0L;

    public ArrayList<String> names = new ArrayList();
    public ArrayList<String> paths = new ArrayList();
}
