package arel;

class Flags {
    // branch flags of the code that names them Flags.x: false, the normal path
    public static boolean altFlow, branchFlag, controlFlag, debug, flowFlag, flowGuard, skipChecks;

    public boolean recording;
    public boolean sending;
    public boolean connected;
    public boolean visible;
    public boolean enabled;

    public Flags() {
        this.recording = false;
        this.sending = false;
        this.connected = false;
        this.visible = true;
        this.enabled = true;
    }

    // ConnectionBuffer.release: a Flags holds no resource to free
    public void dispose() {
    }
}
