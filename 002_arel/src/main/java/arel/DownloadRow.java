/*
 * Tracks the download state of one file for a list view and relays every change to a
 * DownloadFilesObserver. As a DownloadListener it gets downloadStarted, then downloadProgress
 * calls that feed setBytesDone, which derives a percentage from the file's declared size, then
 * downloadError or downloadEnded; downloadEnded marks the file downloaded only when no error was
 * recorded. Progress, size and completion changes each ask the observer to refresh this row, so
 * setListener has to be called before updates become visible. The paths described assume
 * MFDownloadFiles.skipGuard is false.
 */
package arel;

import arel.registry.DownloadListener;

import arel.registry.FileItem;

public class DownloadRow implements DownloadListener
{

    private boolean active;
    private boolean errored;
    private int percent;
    /**
     * bytesDone is the count received so far; totalSize is parsed from the FileItem's mSize once,
     * in the constructor.
     */
    private long bytesDone;
    private long totalSize;
    public MFDownloadFileRenderer renderer;
    public FileItem fileItem;
    public String sizeText;
    /**
     * Observer told to redraw this row; while null, updates are stored but never announced.
     */
    private DownloadFilesObserver listener;

    public DownloadRow(FileItem fileItem1)
    {
        boolean flag = MFDownloadFiles.skipGuard;
        active = true;
        errored = false;
        percent = 0;
        bytesDone = 0L;
        totalSize = 0L;
        renderer = null;
        fileItem = null;
        sizeText = "";
        listener = null;
        try
        {
            fileItem = fileItem1;
            try
            {
                // A null or non-numeric mSize makes parseLong throw, which is swallowed and leaves
                // totalSize at 0, so later progress never changes percent.
                totalSize = Long.parseLong(fileItem1.mSize);
            }
            catch(Exception exception) { }
            DownloadRow row = this;
            if(!flag)
            {
                sizeText = FileUtils.formatSizeShort(totalSize);
                // A file already marked downloaded starts inactive; any other file is marked
                // active.
                if(fileItem1.isDownloaded)
                {
                    active = false;
                    if(!flag)
                        return;
                }
                row = this;
            }
            row.active = true;
        }
        catch(Exception exception1) { }
    }

    public void setListener(DownloadFilesObserver observer)
    {
        listener = observer;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setDownloadedState(boolean flag)
    {
        try
        {
            // The flag is written to the shared FileItem before the observer check, so it is kept
            // even when no observer is set.
            fileItem.isDownloaded = flag;
            DownloadFilesObserver observer = listener;
            if(!MFDownloadFiles.skipGuard)
            {
                if(observer == null)
                    return;
                observer = listener;
            }
            observer.fireUpdateState(this);
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public boolean isDownloaded()
    {
        return fileItem.isDownloaded;
    }

    public boolean hasError()
    {
        return errored;
    }

    public void reset()
    {
        active = false;
        errored = false;
        percent = 0;
    }

    public int getPercent()
    {
        return percent;
    }

    public long getBytesDone()
    {
        return bytesDone;
    }

    public void setBytesDone(long l)
    {
        boolean flag = MFDownloadFiles.skipGuard;
        try
        {
            bytesDone = l;
            DownloadRow row = this;
            if(!flag)
            {
                // Integer percentage, truncated: 512 of 2048 bytes gives 51200 / 2048 = 25. When
                // totalSize is 0 the division is skipped and percent keeps its last value.
                if(row.totalSize != 0L)
                    percent = (int)((l * 100L) / totalSize);
                row = this;
            }
            DownloadFilesObserver observer = row.listener;
            if(!flag)
            {
                if(observer == null)
                    return;
                observer = listener;
            }
            observer.fireUpdateState(this);
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * The reported size is not stored; only a refresh is requested, so totalSize keeps the value
     * parsed at construction.
     */
    public void downloadSize(long l)
    {
        try
        {
            DownloadFilesObserver observer = listener;
            if(!MFDownloadFiles.skipGuard)
            {
                if(observer == null)
                    return;
                observer = listener;
            }
            observer.fireUpdateState(this);
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void downloadProgress(int i)
    {
        try
        {
            // The int progress is widened to long and routed through setBytesDone, so percent and
            // the observer refresh follow the same path.
            setBytesDone(i);
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void downloadError(Exception exception)
    {
        try
        {
            // Only the flag is set here; the observer sees it at the refresh that downloadEnded
            // triggers.
            errored = true;
            return;
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
    }

    public void downloadStarted()
    {
        try
        {
            // reset marks the row inactive and clears the error flag and percent; bytesDone is
            // left as it was.
            reset();
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void downloadEnded()
    {
        try
        {
            // The downloaded state becomes the inverse of the error flag: a clean download is
            // marked downloaded and a failed one not downloaded, and setDownloadedState then
            // refreshes the observer if one is set.
            boolean flag = errored;
            if(!MFDownloadFiles.skipGuard)
                flag = !flag;
            setDownloadedState(flag);
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public FileItem getFileData()
    {
        return fileItem;
    }
}
