package arel;

/**
 * The listener a RecordingSession hangs on the ProgressFile it plays back: ProgressFile hands each
 * recorded frame update it reaches (onFrame, as SerializedFileStore's listener gets it) to
 * applyUpdate, which the session's forwarder (EventForwarder2) applies to the session.
 */
abstract class EventForwarderBase {

    public void onFrame(FrameUpdate frameUpdate) {
        applyUpdate(frameUpdate);
    }

    public abstract void applyUpdate(FrameUpdate frameUpdate);
}
