/*
 * When run, wraps one name in a new one-element list and passes it to the submit method of the
 * client's owner.
 */
package arel;

import java.util.ArrayList;

class SubmitRunnable implements Runnable {
    final String name;
    final AsyncEventForwarder client;

    SubmitRunnable(AsyncEventForwarder client, String name) {
        this.client = client;
        this.name = name;
    }

    public void run() {
        ArrayList list = new ArrayList();
        list.add(this.name);
        this.client.owner.submit(list);
    }
}
