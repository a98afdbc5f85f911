/*
 * Runs the message dispatcher's processing on this thread and sets the owner's started flag to
 * true around the call.
 */
package arel;

class DispatcherWorkerThread extends ManagedThread
{
    final MessageDispatcher2 owner;
    DispatcherWorkerThread(MessageDispatcher2 dispatcher, String s) {
        super(s);
        owner = dispatcher;
    }

    @Override
    public void run()
    {
        try
        {
            // Started is set before processing begins and cleared after it returns normally.
            MessageDispatcher2.setStarted(owner, true);
            if (MessageDispatcher2.debug) {}
            MessageDispatcher2.runProcessing(owner);
            if (MessageDispatcher2.debug) {}
            MessageDispatcher2.setStarted(owner, false);
        }
        catch (Exception ex)
        {
            // If processing throws, the reset is skipped and the started flag stays true.
            ex.printStackTrace();
        }
        return;
    }
}
