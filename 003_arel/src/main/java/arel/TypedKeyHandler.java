package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Every typed key is forwarded to the panel's handler. The key itself is not passed on.
 */
class TypedKeyHandler extends KeyAdapter
{
  final InputPanel owner;
  
  TypedKeyHandler(InputPanel owner)
  {
    this.owner=owner;
  }
  
  @Override
  public void keyTyped(KeyEvent e)
  {
    InputPanel.handleKeyTyped(this.owner);
  }
}
