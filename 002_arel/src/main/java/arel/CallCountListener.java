/*
 * Callback contract that receives the new counts of incoming, outgoing and missed calls.
 */
package arel;

public interface CallCountListener {

  void fireNumIncomingCallsChanged(int e);
 
  void fireNumOutgoingCallsChanged(int e);

  void fireNumMissedCallsChanged(int e);
}
