/*
 * Receives list callbacks and defers each one to the AWT event dispatch thread with
 * EventQueue.invokeLater: text goes into a SubmitRunnable and item lists into an ItemsUpdateTask,
 * each given this forwarder.
 */
package arel;

import java.awt.EventQueue;
import java.util.ArrayList;

class AsyncEventForwarder
        implements ListCallback
{
    final AppController owner;

    AsyncEventForwarder(AppController controller)
    {
        this.owner = controller;
    }

    public void onText(String text) {
        EventQueue.invokeLater(new SubmitRunnable(this, text));
    }

    public void onList(ArrayList items)
    {
        EventQueue.invokeLater(new ItemsUpdateTask(this, items));
    }
}
