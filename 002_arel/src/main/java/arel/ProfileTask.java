package arel;

class ProfileTask extends BackgroundTask
{
    final TaskRunner runner;
    final Flags result;
    
    ProfileTask(final TaskRunner runner, final Flags result) {
        super();
        this.runner = runner;
        this.result = result;
    }
    
    @Override
    public void run() {
        final Response headerCard = TaskRunner.getHeaderCard();
        this.result.buffer = headerCard.getBuffer();
        this.result.completed = true;
    }
}
