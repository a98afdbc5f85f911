package arel.vod;

/** A panel of the video message window; nothing is called through this type. */
public interface StreamListener {
}
