/*
 * Mouse adapter that activates the table state of the panel's owner on a double click, and skips
 * the call when no state exists for that owner.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickAdapter extends MouseAdapter {
      final TablePanel owner;

      DoubleClickAdapter(TablePanel panel) {
         super();
         this.owner = panel;
      }

      @Override
      public void mouseClicked(MouseEvent event) {
         // The count must be exactly 2, so a third quick click reports 3 and does nothing.
         if (event.getClickCount() == 2 && TableState.stateOf(this.owner.owner) != null) {
            TableState.stateOf(this.owner.owner).activate();
         }

      }
   }
