/*
 * Thread that marks AudioDeviceManager ready and running, runs its poll loop, then clears both
 * flags when the loop returns.
 */
package arel;

class NamedWorker extends NamedThread
{
    final AudioDeviceManager manager;

    @Override
    public void run()
    {
        // setRunning receives whatever setReady(true) returns.
        AudioDeviceManager.setRunning(AudioDeviceManager.setReady(true));
        AudioDeviceManager.pollLoop(manager);
        AudioDeviceManager.setRunning(false);
        AudioDeviceManager.setReady(false);
    }

    NamedWorker(AudioDeviceManager parent, String name)
    {
        super(name);
        manager = parent;
    }
}
