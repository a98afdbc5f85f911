/*
 * Holds mutable per-session chat state for one CallSession as public fields that other code reads
 * and writes directly. The constructor sets the defaults: visible is true, status is -1, every
 * other flag is false, counters and times are zero, and object references are null.
 */
package arel;

import java.util.ArrayList;

class ChatSessionState {
    public byte type;
    public boolean visible;
    public boolean connected;
    public boolean sent;
    public byte status;
    public boolean read;
    public Attachment sender;
    public int attempts;
    public boolean hasAttachments;
    public ArrayList<String> tags;
    public long createdTime;
    public long updatedTime;
    public boolean deleted;
    public String label;
    final CallSession session;

    ChatSessionState(CallSession callSession) {
        this.session = callSession;
        this.type = (byte) 0;
        this.visible = true;
        this.connected = false;
        this.sent = false;
        this.status = (byte) -1;
        this.read = false;
        this.sender = null;
        this.attempts = 0;
        this.hasAttachments = false;
        this.tags = null;
        this.createdTime = 0L;
        this.updatedTime = 0L;
        this.deleted = false;
        this.label = null;
    }
}
