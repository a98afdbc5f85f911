package arel;

class EventForwarder2 extends EmptyEventSink {
    final RecordingSession owner;

    EventForwarder2(RecordingSession recordingSession) {
        super();
        owner = recordingSession;
    }

    @Override
    public void onUiEvent(UIEvent frameUpdate) {
        RecordingSession.callApplyUpdate(owner, frameUpdate);
    }
}
