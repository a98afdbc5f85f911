package arel;

class RecordSessionWorkerThread extends ManagedThread
{
  final RecordSession owner;

  RecordSessionWorkerThread(RecordSession session, String threadName)
  {
    super(threadName);
    this.owner = session;
  }

  @Override
  public void run()
  {
    RecordSession.setBusy(this.owner, true);
    RecordSession.process(this.owner);
    RecordSession.setBusy(this.owner, false);
  }
}
