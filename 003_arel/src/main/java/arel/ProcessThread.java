/*
 * Runs a recording session's writer on a separate named thread. It marks the session running and
 * active, initializes the writer, then resumes it. An init failure or a thrown exception reports
 * the failure to the Dispatcher and flags the session's history item as an error.
 */
package arel;

class ProcessThread extends Thread
{
  final RecordingSession owner;

  ProcessThread(RecordingSession paramRecordingSession, String paramString)
  {
    super(paramString);
    this.owner = paramRecordingSession;
  }

  @Override
  public void run()
  {
    RecordingSession.setRunning(this.owner, true);
    try
    {
      RecordingSession.setActive(this.owner, true);
      if (!RecordingSession.callInitWriter(this.owner))
      {
        Dispatcher.reportFailure(RecordingSession.getOwnerOf(this.owner));
        RecordingSession.getHistoryItemOf(this.owner).setItemError(true);
        // The init-failure path releases the session, while the exception path marks it finished
        // instead.
        RecordingSession.callRelease(this.owner);
        return;
      }
      RecordingSession.callResume(this.owner);
      if (AppConfig2.guard != 0)
      {
        Dispatcher.reportFailure(RecordingSession.getOwnerOf(this.owner));
        RecordingSession.getHistoryItemOf(this.owner).setItemError(true);
        RecordingSession.callRelease(this.owner);
        return;
      }
      RecordingSession.setRunning(this.owner, false);
    }
    catch (Exception localException)
    {
      Dispatcher.reportFailure(RecordingSession.getOwnerOf(this.owner));
      RecordingSession.getHistoryItemOf(this.owner).setItemError(true);
      RecordingSession.setFinished(this.owner, true);
    }
    RecordingSession.setRunning(this.owner, false);
  }
}
