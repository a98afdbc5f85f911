/*
 * Forwards both drag-enter and drop events to the static DropHandler2.handleEvent with the panel's
 * owner as target; other drag events keep DropTargetAdapter's empty defaults.
 */
package arel;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

class FileDropListener2 extends DropTargetAdapter {
  final GLDropCanvas panel;
  final DropHandler2 handler;
  
  FileDropListener2(GLDropCanvas panel, DropHandler2 handler) {
    this.panel = panel;
    this.handler = handler;
  }
  
  public void dragEnter(DropTargetDragEvent evt) {
    DropHandler2.handleEvent(this.panel.owner, evt);
  }
  
  public void drop(DropTargetDropEvent evt) {
    DropHandler2.handleEvent(this.panel.owner, evt);
  }
}
