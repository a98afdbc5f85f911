package arel;

/** A window that shows beside the call bar and keeps clear of it (the shared desktop's window). */
public interface VideoCallBarListener {
}
