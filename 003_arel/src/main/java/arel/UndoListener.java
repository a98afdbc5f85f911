/*
 * Listener attached with a SuggestionEditor whose undoableEditHappened takes no action, so
 * reported edits are discarded.
 */
package arel;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class UndoListener
    implements UndoableEditListener
{
  final SuggestionEditor owner;

  UndoListener(SuggestionEditor seditor)
  {
    owner = seditor;
  }

  public void undoableEditHappened(UndoableEditEvent undoableediteven)
  {
  }
}
