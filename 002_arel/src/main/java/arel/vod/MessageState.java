/*
 * Holds the state of one message being composed, recorded or sent: the attachment, recipient and
 * contact lists, title, text, note, sender, output name and file, timestamp, recorder and media
 * source, size, frame rate and several flags. Nearly every method branches on the shared static
 * VodPanel.disabled. While it is false, null fields get defaults and incoming lists are cloned.
 * While it is true, those guards are skipped, so nulls pass through or throw. The constructor can
 * flip that flag, so creating an instance changes how every existing MessageState behaves.
 */
package arel.vod;

import arel.ui.JRFrame;

import arel.registry.SentMessageHistoryItem;

import java.io.File;
import java.util.ArrayList;

public class MessageState {

    public MessageState() {
        // When JRFrame.sBranchFlag is set, every construction inverts VodPanel.disabled, so two
        // constructions in a row restore the original value.
        boolean _disabled = VodPanel.disabled;
        attachments = null;
        recipients = null;
        contacts = null;

        title = null;
        text = null;

        sender = null;

        mediaSource = null;
        recorder = null;

        outputName = null;
        file = null;

        timestamp = 0;

        note = null;

        sendEnabled = false;
        receiveEnabled = false;

        historyItem = null;

        pending = false;
        completed = false;

        // The defaults of 352 by 288 and 15 frames per second stay until setWidth, setHeight or
        // setFrameRate replaces them.
        width = 352;
        height = 288;

        frameRate = 15;

        active = false;
        hidden = false;
        if (JRFrame.sBranchFlag) {
            _disabled = !_disabled;
            VodPanel.disabled = _disabled;
        }
    }
    public void setHidden(final boolean flag) {
        hidden = flag;
    }

    public void activate() {
        active = true;
    }
    public boolean isActive() {
        return active;
    }

    public void setFrameRate(final int rate) {
        frameRate = rate;
    }
    public void setWidth(final int w) {
        width = w;
    }
    public void setHeight(final int h) {
        height = h;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
    /**
     * While the flag is false, the lists are first emptied in place, which also empties any list a
     * caller got from getAttachments, getRecipients or getContacts. Then every reference except
     * recorder, sender, note and history item is dropped, and the timestamp is reset. Text is
     * nulled in both modes, flags, size and frame rate are kept, and any exception is swallowed.
     */
    public void clear() {
        boolean _disabled = VodPanel.disabled;
        try {
        if (!_disabled) {
            if (attachments != null) {
                attachments.clear();
            }
        }
        if (!_disabled) {
            if (recipients != null) {
                recipients.clear();
            }
        }
        if (!_disabled) {
            if (mediaSource != null) {
                mediaSource.clear();
            }
        }
        if (!_disabled) {
            if (contacts != null) {
                contacts.clear();
            }

            recipients = null;
            attachments = null;
            contacts = null;

            file = null;
            mediaSource = null;
            timestamp = 0;
            outputName = null;

            title = null;
        }
        text = null;
        } catch (Exception e) {

        }
    }

    public void setMediaSource(final StreamBuffer src) {
        mediaSource = src;
    }

    public void setRecorder(final VideoStream recorder) {
        this.recorder = recorder;
    }

    public VideoStream getRecorder() {
        return recorder;
    }

    /**
     * While the flag is false and a recorder exists, the recorder answers; in every other case
     * mediaSource answers and must not be null. isPaused follows the same rule.
     */
    public boolean isRecording() {
        if (!VodPanel.disabled) {
            if (recorder != null) {
                return recorder.isRecording();
            }
        }
        return mediaSource.isRecording();
    }

    public boolean isPaused() {
        if (!VodPanel.disabled) {
            if (recorder != null) {
                return recorder.isPaused();
            }
        }
        return mediaSource.isPaused();
    }

    /**
     * While the flag is false a shallow clone is stored, so later adds or removes on the caller's
     * list are not seen here, though the elements are shared. With the flag set the caller's own
     * list is kept. A null argument stores null.
     */
    public void setAttachments(final ArrayList a) {
        try {
            ArrayList _att = a;
            if (!VodPanel.disabled) {
                _att = a != null ? (ArrayList) a.clone() : null;
            }
            attachments = _att;
        } catch (Exception e) {

        }
    }

    /**
     * Same copying rule as setAttachments; setContacts below follows it too.
     */
    public void setRecipients(final ArrayList r) {
        try {
            ArrayList _rec = r;
            if (!VodPanel.disabled) {
                _rec = r != null ? (ArrayList) r.clone() : null;
            }
            recipients = _rec;
        } catch (Exception e) {

        }
    }

    public void setContacts(final ArrayList c) {
        try {
            ArrayList _cnt = c;
            if (!VodPanel.disabled) {
                _cnt = c != null ? (ArrayList) c.clone() : null;
            }
            contacts = _cnt;
        } catch (Exception e) {

        }
    }
    public void setTitle(final String t) {
        title = t;
    }

    public void setText(final String t) {
        text = t;
    }

    public ArrayList getAttachments() {
        return attachments;
    }

    public ArrayList getRecipients() {
        return recipients;
    }

    /**
     * Converts recipients to strings: a String stays as is, an EMailInfo gives its mEMail and
     * anything else gives toString(). For example, ["x", an EMailInfo with mEMail "y"] yields
     * ["x", "y"]. Null recipients give null. If an element throws, such as a null entry, the
     * addresses gathered so far are returned. With the flag set the result is always null.
     */
    public ArrayList<String> getRecipientAddresses() {
        boolean _disabled = VodPanel.disabled;
        ArrayList<String> addresses = null;
        try {
        if (!_disabled) {
            if(recipients == null) {
                return null;
            }
            addresses = new ArrayList<String>();
        }
        for (int index = 0; index < recipients.size(); ++index) {
            Object acc = recipients.get(index);

            if (_disabled) return addresses;
            if (!_disabled) {
                if (acc instanceof String) {
                    addresses.add(((String)acc));
                } else if (acc instanceof EMailInfo) {
                    addresses.add(((EMailInfo)acc).mEMail);
                } else {
                    addresses.add(acc.toString());
                }
            }
            if (_disabled) break;
        }
        } catch (Exception e) {

        }
        return addresses;
    }

    public ArrayList getContacts() {
        return contacts;
    }

    /**
     * A null title becomes "" only while the flag is false; getText below does the same.
     */
    public String getTitle() {
        return !VodPanel.disabled ? (title != null ? title : "") : title;
    }

    public String getText() {
        return !VodPanel.disabled ? (text != null ? text : "") : text;
    }

    /**
     * Zero without a recorder while the flag is false; with the flag set the recorder must exist.
     * getFileSize follows the same rule.
     */
    public long getPosition() throws Exception {
        return !VodPanel.disabled ? (recorder != null ? recorder.getPosition() : 0) : recorder.getPosition();
    }

    public long getFileSize() throws Exception {
        return !VodPanel.disabled ? (recorder != null ? recorder.getFileSize() : 0) : recorder.getFileSize();
    }

    /**
     * Without a recorder this falls back to the media source's position, which must then exist;
     * getTotalTime computes exactly the same value.
     */
    public long getCurrentPosition() throws Exception {
        return !VodPanel.disabled ? (recorder != null ? recorder.getPosition() : mediaSource.getPosition())
            : recorder.getPosition();
    }

    public long getTotalTime() throws Exception {
        return !VodPanel.disabled ? (recorder != null ? recorder.getPosition() : mediaSource.getPosition())
            : recorder.getPosition();
    }

    public void setOutputName(final String name) {
        outputName = name;
    }

    public String getOutputName() {
        return outputName;
    }

    public void setFile(final File f) {
        file = f;
    }

    public File getFile() {
        return file;
    }

    public void setTimestamp(final long l) {
        timestamp = l;
    }
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * While the flag is false, this is true with no recorder and otherwise the opposite of
     * recorder.isPaused(), so a paused recorder gives false and a running one true. With the flag
     * set it returns isPaused() unchanged.
     */
    public boolean isStopped() {
        boolean _disabled = VodPanel.disabled;
        boolean st = true;
        if (!_disabled) {
            if (recorder == null) {
                return st;
            }
        }
        st = recorder.isPaused();
        if (!_disabled) {
            return !st;
        }
        return st;
    }

    /**
     * Returns "1" when there are no attachments and "0" when at least one exists. Null counts as
     * none only while the flag is false, and hasNoAttachments applies the same test as a boolean.
     */
    public String getAttachmentState() {
        if (!VodPanel.disabled) {
            if (attachments == null) {
                return "1";
            }
        }
        if (!attachments.isEmpty()) {
            return "0";
        } else {
            return "1";
        }
    }

    public boolean hasNoAttachments() {
        boolean _disabled = VodPanel.disabled;
        return !_disabled ? (attachments == null ? true
                            : attachments.isEmpty())
            : attachments.isEmpty();
    }

    public void setSendEnabled(final boolean se) {
        sendEnabled = se;
    }

    public boolean isSendEnabled() {
        return sendEnabled;
    }

    public void setReceiveEnabled(final boolean re) {
        receiveEnabled = re;
    }

    public boolean isReceiveEnabled() {
        return receiveEnabled;
    }

    public void setHistoryItem(final SentMessageHistoryItem item) {
        historyItem = item;
    }

    public SentMessageHistoryItem getHistoryItem() {
        return historyItem;
    }

    /** Whether the message comes from the drafts. */
    public boolean isDraft() {
        // Reads sendEnabled, the same field isSendEnabled returns.
        return sendEnabled;
    }

    /** The ids of the users the message goes to. */
    public ArrayList getRecipientIds() {
        // Built from the attachments list: a Contact entry contributes getContact().getId() and
        // any other entry String.valueOf of itself, so a null entry gives "null". Null attachments
        // give an empty list.
        ArrayList ids = new ArrayList();
        for (int i = 0; attachments != null && i < attachments.size(); i++) {
            Object to = attachments.get(i);
            ids.add(to instanceof arel.Contact ? ((arel.Contact) to).getContact().getId() : String.valueOf(to));
        }
        return ids;
    }

    public String getMessageId() {
        // Same value as getOutputName.
        return outputName;
    }

    /** The recorded length in ms. */
    public long getDuration() throws Exception {
        // Follows getPosition's rule, so this is zero without a recorder while the flag is false.
        return getPosition();
    }

    public String getFileName() {
        return file == null ? null : file.getName();
    }

    public String getCreationDate() {
        // Decimal form of the timestamp; for example, 0 after clear gives "0".
        return "" + timestamp;
    }

    public void setCompleted(final boolean c) {
        completed = c;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setSender(final String addr) {
        sender = addr;
    }

    public String getSender() {
        return sender;
    }

    public void setNote(String note) {
        // While the flag is false, null or all-blank input is stored as "", so "   " becomes ""
        // while "  hi " keeps its spaces. With the flag set the argument is stored unchanged, null
        // included.
        boolean _disabled = VodPanel.disabled;
        String _note = note;
        if (!_disabled) {
            if (_note == null) {
                this.note = "";
                return;
            }

            _note = note.trim();
        }

        // a non-blank note is stored untrimmed
        this.note = !_disabled ? (_note.length() > 0 ? note : "")
            : _note;
    }

    public String getNote() {
        // Re-applies the blank rule on read, so a blank or null note stored while the flag was set
        // reads as "" once the flag is false.
        boolean _disabled = VodPanel.disabled;
        String _note = note;
        if (!_disabled) {
            if (_note == null) {
                return "";
            }
            _note = note.trim();
        }

        return !_disabled ? (_note.length() > 0 ? note
                                 : "")
            : _note;
    }

    private ArrayList attachments;

    private ArrayList recipients;
    private ArrayList contacts;

    private String title;
    private String text;

    private String sender;

    /**
     * Fallback source for recording state and current position whenever recorder is null.
     */
    private StreamBuffer mediaSource;
    private VideoStream recorder;

    private String outputName;
    private File file;

    private long timestamp;

    private String note;
    private boolean sendEnabled;
    private boolean receiveEnabled;
    private boolean completed;

    private SentMessageHistoryItem historyItem;

    private boolean pending;

    private int width;
    private int height;

    private int frameRate;

    private boolean active;
    private boolean hidden;
}
