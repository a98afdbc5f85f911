/*
 * Handles the result of a call-record request made for a MessageQueueThread and feeds
 * CallRecordManager's queue. On success it clears the owner's retry state and the registry's
 * stored user record info, then queues one type-2 QueueEvent per record. On error it logs, then
 * either queues a type-0 event or counts a retry against the owner, depending on whether a video
 * call is active.
 */
package arel;

import arel.registry.Registry;

import java.util.ArrayList;

class CdrInfoRequest extends CdrsInfo {

    final MessageQueueThread thread;

    CdrInfoRequest(MessageQueueThread thread, ArrayList requestParams) {
        super(requestParams);
        this.thread = thread;
    }

    @Override
    public void onRequestError(Exception e) {
        try {
            String errormsg;

            // The response may be a single CallRecord, whose text is added to the log line, or a
            // list; a response of any other type is not logged.
            Object obj = this.getResponse();
            if (obj == null ? false : obj instanceof CallRecord) {
                CallRecord cdr = (CallRecord) obj;
                errormsg = cdr.getText();
                MessageQueueThread.logMessage(thread, strings[2] + e.getLocalizedMessage() + strings[3] + errormsg);
            } else if (obj instanceof ArrayList) {
                MessageQueueThread.logMessage(thread, strings[2] + e.getLocalizedMessage() + strings[4]);
            }

            boolean retry = false;
            if (VideoCallController.isCallActive()) {
                retry = true;
            }

            // Outside an active call, the calling thread blocks for the retry delay before it
            // queues the type-0 event; an interrupt lands in the catch and skips the enqueue.
            if (!retry) {
                Thread.sleep(CallRecordManager.getRetryDelay(thread.owner));
                CallRecordManager.getQueue().enqueue(new QueueEvent((byte) 0));
                return;
            }

            // During a call the counter rises by one per error and goes back to its initial value
            // when it reaches the maximum: with a maximum of 3 and a state of 2, the increment
            // gives 3, so the state resets and the method returns.
            if (CallRecordManager.canRetry(thread.owner)) {
                CallRecordManager.setRetryState(thread.owner, CallRecordManager.getRetryState(thread.owner) + 1);
                if (CallRecordManager.getRetryState(thread.owner) >= CallRecordManager.getMaxRetries(thread.owner)) {
                    CallRecordManager.resetRetryState(thread.owner);
                    CallRecordManager.setRetryState(thread.owner, CallRecordManager.getInitialRetryState(thread.owner));
                    return;
                }
                CallRecordManager.setRetryState(thread.owner, CallRecordManager.getRetryDelay(thread.owner));
            }
        } catch (Exception ex) {
        }

    }

    @Override
    public void requestComplite(Response n) {
        try {

            // Success zeroes the retry state first and then applies the initial value, so the next
            // error counts from the start.
            CallRecordManager.setRetryState(thread.owner, 0);
            CallRecordManager.setRetryState(thread.owner, CallRecordManager.getInitialRetryState(thread.owner));

            // The stored info is deleted before the response is inspected, so even a null or
            // unrecognised response clears it.
            Registry.getRegistry().deleteUserCDRinfo();

            CallRecord cdr = null;
            ArrayList arr = null;

            Object obj = this.getResponse();
            if (obj == null) {
                return;
            }
            if (obj instanceof CallRecord) {
                cdr = (CallRecord) obj;
                String text = cdr.getText();
                MessageQueueThread.logMessage(thread, strings[1] + text);

                CallRecordManager.getQueue().enqueue(new QueueEvent((byte) 2, cdr));

                return;
            } else if (obj instanceof ArrayList) {
                MessageQueueThread.logMessage(thread, strings[0]);
                arr = (ArrayList) obj;
            } else {
                return;
            }

            // Records are queued in list order; an element that is not a CallRecord throws, which
            // ends the loop with the earlier records already queued.
            if (arr != null) {
                for (int x = 0; x < arr.size(); x++) {
                    cdr = (CallRecord) arr.get(x);
                    CallRecordManager.getQueue().enqueue(new QueueEvent((byte) 2, cdr));
                }
            }



        } catch (Exception ex) {
        }
    }
    private static final String[] strings;

    static {
        String[] decoded = new String[5];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "\u001e}t;1".charAt(i % 5));
        }
        decoded[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "\u001e}t;1".charAt(i % 5));
        }
        decoded[1] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "\u001e}t;1".charAt(i % 5));
        }
        decoded[2] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "\u001e}t;1".charAt(i % 5));
        }
        decoded[3] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "\u001e}t;1".charAt(i % 5));
        }
        decoded[4] = new String(chars).intern();
        strings = decoded;
    }
}
