/*
 * Key listener that consumes every typed key, blocking typed characters in the recorded-calls
 * component it watches.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RecordedCallsKeyFilter
  extends KeyAdapter
{
  final MsgRecordedCallsPanel owner;
  
  RecordedCallsKeyFilter(MsgRecordedCallsPanel MRCP)
  {
    owner = MRCP;
  }
  
  @Override
  public void keyTyped(KeyEvent e)
  {
    e.consume();
  }
}
