/*
 * Key listener that calls Radio.commit for its owner on each typed key; pressed and released
 * events are ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CommitKeyHandler extends KeyAdapter
  {
    final Radio owner;
    
    CommitKeyHandler(Radio owner)
    {
      this.owner =owner;
    }
    
    @Override
    public void keyTyped(KeyEvent keyEvent)
    {
      Radio.commit(this.owner);
    }
  }
