package arel.vod;

/** The state a video message window's toolbar last showed: recorder state, window type, reply, forward, back. */
public class VodStates {
    private byte recorderState = -1;
    private byte windowType = -1;
    private boolean reply = false;
    private boolean forward = false;
    private boolean back = false;

    public VodStates() {
    }

    public void update(byte recorderState, byte windowType, boolean reply, boolean forward, boolean back) {
        this.recorderState = recorderState;
        this.windowType = windowType;
        this.reply = reply;
        this.forward = forward;
        this.back = back;
    }
}
