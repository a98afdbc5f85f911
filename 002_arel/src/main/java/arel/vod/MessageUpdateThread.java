/*
 * Named thread that runs VodMessage.handleUpdate for the message held by its
 * MessageWindowListener.
 */
package arel.vod;

class MessageUpdateThread extends Thread {

    MessageUpdateThread(final MessageWindowListener listener, final String name) {
        super(name);
        owner = listener;
    }

    public void run() { VodMessage.handleUpdate(owner.message); }

    private final MessageWindowListener owner;
}
