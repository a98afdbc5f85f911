/*
 * Holds per-connection state for a CommunicationSession, including a text value and a disposable
 * Flags handler that release() clears, either when called directly or when the object is
 * finalized.
 */
package arel;

class ConnectionBuffer
{
  String	text;
  boolean flagB;
  boolean flagC;
  boolean flagD;
  byte 	kind;
  Flags handler;
  short 	code;
  boolean flagH;
  boolean flagI;
  final CommunicationSession owner;

  ConnectionBuffer(CommunicationSession session)
  {
    owner = session;
    text = null;
    flagB = false;
    flagC = false;
    flagD = false;
    kind = 0;
    handler = null;
    // The code field starts at -1 and flagI starts true; every other field starts null, zero or
    // false.
    code = -1;
    flagH = false;
    flagI = true;
  }

  @Override
  protected void finalize() throws Throwable
  {
    try {
      // Clearing runs before the superclass finalizer, and the finally block makes sure that
      // finalizer still runs.
      release();
    }
    finally {
      super.finalize();
    }
  }

  protected void release()
  {
    try {
      text = null;
      // Disposal is skipped while Flags.controlFlag is set, but the handler reference is dropped
      // either way, so a second call finds nothing left to dispose.
      if (!Flags.controlFlag && handler != null)
        handler.dispose();
      handler = null;
    } catch (Exception localException) {
    }
  }
}
