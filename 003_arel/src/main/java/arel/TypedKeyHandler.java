/*
 * Key listener that calls SearchContactContent.handleKeyTyped for its owner on each typed key; the
 * event itself is not passed on.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TypedKeyHandler extends KeyAdapter
{
  final SearchContactContent owner;
  
  TypedKeyHandler(SearchContactContent owner)
  {
    this.owner=owner;
  }
  
  @Override
  public void keyTyped(KeyEvent e)
  {
    SearchContactContent.handleKeyTyped(this.owner);
  }
}
