/*
 * Loads the session's records on a managed thread, then clears the session's loading flag after
 * loadRecords returns.
 */
package arel;

class RecordLoaderThread extends ManagedThread {
   final CommunicationSession session;

   RecordLoaderThread(CommunicationSession session, String name) {
      super(name);
      this.session = session;
   }

   @Override
   public void run() {
      CommunicationSession.loadRecords(this.session);
      CommunicationSession.setLoading(this.session, false);
   }
}
