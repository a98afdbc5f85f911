package arel;

class SessionWorkerThread extends ManagedThread
{
  final RecordSession owner;

  SessionWorkerThread(RecordSession session, String threadName)
  {
    super(threadName);
    this.owner = session;
  }

  @Override
  public void run()
  {
    RecordSession.setFinished(this.owner, true);
    RecordSession.processQueue(this.owner);
    RecordSession.setFinished(this.owner, false);
  }
}
