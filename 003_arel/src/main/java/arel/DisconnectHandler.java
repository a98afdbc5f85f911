/*
 * Runnable task that tears down a session after a disconnect. Callers set connection and reconnect
 * before running it. run logs a fixed message to standard error, waits one second, and unregisters
 * the session from the AppController registry. It then clears the field and, if reconnect was
 * requested, has the active controller send its status.
 */
package arel;

class DisconnectHandler implements Task
{
    public SessionHandler connection;
    public boolean reconnect;
    private static final String message;
    
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int i = 0;
        // XOR-decodes the literal with a five-value repeating key
        while (i < length) {
            final int key;
            switch (i % 5) {
                case 0: {
                    key = 46;
                    break;
                }
                case 1: {
                    key = 50;
                    break;
                }
                case 2: {
                    key = 124;
                    break;
                }
                case 3: {
                    key = 103;
                    break;
                }
                default: {
                    key = 22;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
            ++i;
        }
        message = new String(chars).intern();
    }
    
    DisconnectHandler() {
        super();
        this.connection = null;
        this.reconnect = false;
    }
    
    public void run() {
        try {
            System.err.println(DisconnectHandler.message);
            if (AppController.getRegistry() != null && this.connection != null) {
                // The pause comes before unregistering, and the active controller and registry are
                // checked again after it because they can change while the thread sleeps.
                Thread.sleep(1000L);
                if (AppController.getActive() != null && AppController.getRegistry() != null) {
                    AppController.getRegistry().unregister(this.connection);
                }
                // Clearing the field makes a second run of the same task skip the whole teardown.
                this.connection = null;
                if (this.reconnect && AppController.getActive() != null) {
                    AppController.getActive().sendStatus();
                }
            }
        }
        catch (Exception ex) {
            // Errors, including an interrupted sleep, are printed rather than rethrown.
            ex.printStackTrace();
        }
    }
}
