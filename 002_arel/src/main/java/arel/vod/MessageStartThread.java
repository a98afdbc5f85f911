/*
 * Named thread that prepares a message start, sets the start flag, releases the message's lock and
 * only then finishes the start.
 */
package arel.vod;

class MessageStartThread extends Thread {

    MessageStartThread(final VodMessage message, final String startup) {
        super(startup);
        this.message = message;
    }

    public void run() {
        VodMessage.prepareStart(message);
        VodMessage.setStartFlag(message, true);
        VodMessage.getLock(message).unlock();
        VodMessage.finishStart(message);
    }

    private final VodMessage message;
}
