/*
 * Passes each frame update it receives to its recording session through
 * RecordingSession.callApplyUpdate, adding no logic of its own.
 */
package arel;

class EventForwarder2 extends EventForwarderBase {
    final RecordingSession owner;

    EventForwarder2(RecordingSession recordingSession) {
        super();
        owner = recordingSession;
    }

    @Override
    public void applyUpdate(FrameUpdate frameUpdate) {
        RecordingSession.callApplyUpdate(owner, frameUpdate);
    }
}
