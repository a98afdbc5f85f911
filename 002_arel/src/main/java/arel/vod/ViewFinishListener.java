package arel.vod;

/**
 * Notified when viewing is finished.
 */
public interface ViewFinishListener {
    public void finishView(String mid);
}
