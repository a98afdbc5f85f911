/*
 * As a Task, prints a message to standard error, then, if an AppController exists, raises a
 * visible one, prepares it for exit, refreshes and repaints it and waits two seconds, then hides
 * it and clears a set StateFlags busy flag before printing a second message.
 */
package arel;

class ApplicationShutdown
        implements Task
{
    public void run()
    {
        try {
            System.err.println(messages[0]);

            if (AppController.getInstance() != null)
            {
                if (AppController.getInstance().isVisible()) {
                    AppController.getInstance().toFront();
                    AppController.getInstance().prepareForExit();
                    AppController.getInstance().refreshState();

                    AppController.getInstance().repaint();
                    // An interrupt during this sleep lands in the catch, which skips hiding the
                    // controller, the busy reset and the second message.
                    Thread.sleep(2000L);
                }

                AppController.getInstance().setVisible(false);

                if (StateFlags.isBusy()) {
                    StateFlags.clearBusy();
                }
            }

            System.err.println(messages[1]);
        }
        catch (java.lang.Exception ignored)
        {
        }
    }

    private static final String[] messages = {
            "".intern(), "".intern()
    };
}
