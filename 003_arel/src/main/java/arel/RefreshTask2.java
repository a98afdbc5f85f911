/*
 * Runs a refresh of a RecordingRequest on its own named thread. The busy flag is set to true
 * before refresh and set back to false after refresh returns.
 */
package arel;

class RefreshTask2 extends NamedThread
{

    final RecordingRequest owner;

    RefreshTask2(RecordingRequest request, String s)
    {
        super(s);
        owner = request;
    }

    @Override
    public void run()
    {
        RecordingRequest.setBusy(owner, true);
        RecordingRequest.refresh(owner);
        RecordingRequest.setBusy(owner, false);
    }
}
