package arel;

class ProfileLoadThread extends ManagedThread
{
    final TextureBuffer target;
    final TaskRunner owner;
    ProfileLoadThread(TaskRunner taskrunner, TextureBuffer gbtexturebuffer)
    {
        super();
        owner = taskrunner;
        target = gbtexturebuffer;
    }

    @Override
    public void run()
    {
        BufferWindow bufferWindow = TaskRunner.getIconCard();
        target.buffer = bufferWindow.getBuffer();
        bufferWindow = null;
        target.ready = true;
    }
}
