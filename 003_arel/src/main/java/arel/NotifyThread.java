/*
 * Shows a contact-list entry for about one second on its own thread. It plays a notification, adds
 * the entry under the current user's id, sleeps 1000 ms and then removes the entry. An exception
 * before the removal leaves the entry in place.
 */
package arel;

class NotifyThread extends Thread
{
    final String entry;
    
    NotifyThread(final String entry) {
        super();
        this.entry = entry;
    }
    
    @Override
    public void run() {
        try {
            AppController.getNotifier(AppController.getInstance()).playNotification((byte)10, true);
            AppController.getContactList(AppController.getInstance()).addEntry(AppController.getSession(AppController.getInstance()).getUserId(), this.entry);
            Thread.sleep(1000L);
            AppController.getContactList(AppController.getInstance()).removeEntry(this.entry);
        }
        catch (Exception ex) {}
    }
}
