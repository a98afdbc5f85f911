package arel;

import arel.registry.Registry;

import java.util.ArrayList;

class CdrInfoRequest extends ListRequest {

    final MessageQueueThread thread;

    CdrInfoRequest(MessageQueueThread thread, ArrayList requestParams) {
        super(requestParams);
        this.thread = thread;
    }

    @Override
    public void onRequestError(Exception e) {
        try {
            String errormsg;

            Object obj = this.getResponse();
            if (obj == null ? false : obj instanceof CdrData) {
                CdrData cdr = (CdrData) obj;
                errormsg = cdr.getText();
                MessageQueueThread.appendLog(thread, strings[2] + e.getLocalizedMessage() + strings[3] + errormsg);
            } else if (obj instanceof ArrayList) {
                MessageQueueThread.appendLog(thread, strings[2] + e.getLocalizedMessage() + strings[4]);
            }

            boolean retry = false;
            if (VideoCallController.isCallActive()) {
                retry = true;
            }

            if (!retry) {
                Thread.sleep(RetryState.getRetryDelay(thread.owner));
                RetryState.getQueue().enqueue(new QueueEvent((byte) 0));
                return;
            }

            if (RetryState.canRetry(thread.owner)) {
                RetryState.setRetryState(thread.owner, RetryState.getRetryState(thread.owner) + 1);
                if (RetryState.getRetryState(thread.owner) >= RetryState.getMaxRetries(thread.owner)) {
                    RetryState.resetRetryState(thread.owner);
                    RetryState.setRetryState(thread.owner, RetryState.getInitialRetryState(thread.owner));
                    return;
                }
                RetryState.setRetryState(thread.owner, RetryState.getRetryDelay(thread.owner));
            }
        } catch (Exception ex) {
        }

    }

    @Override
    public void requestComplite(Response n) {
        try {

            RetryState.setRetryState(thread.owner, 0);
            RetryState.setRetryState(thread.owner, RetryState.getInitialRetryState(thread.owner));

            Registry.getRegistry().deleteUserCDRinfo();

            CdrData cdr = null;
            ArrayList arr = null;

            Object obj = this.getResponse();
            if (obj == null) {
                return;
            }
            if (obj instanceof CdrData) {
                cdr = (CdrData) obj;
                String text = cdr.getText();
                MessageQueueThread.appendLog(thread, strings[1] + text);

                RetryState.getQueue().enqueue(new QueueEvent((byte) 2, cdr));

                return;
            } else if (obj instanceof ArrayList) {
                MessageQueueThread.appendLog(thread, strings[0]);
                arr = (ArrayList) obj;
            } else {
                return;
            }

            if (arr != null) {
                for (int x = 0; x < arr.size(); x++) {
                    cdr = (CdrData) arr.get(x);
                    RetryState.getQueue().enqueue(new QueueEvent((byte) 2, cdr));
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
