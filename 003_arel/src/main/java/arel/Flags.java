package arel;

class Flags {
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
}
