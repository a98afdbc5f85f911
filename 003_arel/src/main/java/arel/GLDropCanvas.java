/*
 * An OpenGL canvas that takes drops: the constructor registers a FileDropListener2 for this canvas
 * and owner as a drop target for copy or move, and clearDropTarget detaches it again.
 */
package arel;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;

import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLCapabilities;

class GLDropCanvas extends GLCanvas {
   
   private DropTargetAdapter clearDropTarget = null;	
   private DropTarget dropTarget = null;
   final DropHandler2 owner;
   
   public GLDropCanvas( DropHandler2 aOwner, GLCapabilities aCapabilities ) {
      super(aCapabilities);
      owner = aOwner;
      try {	    
         clearDropTarget = new FileDropListener2(this, owner);	 
         // The true argument makes the target active at once; the null passes no flavor map.
         dropTarget = new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, clearDropTarget, true, null);	
      } catch (Exception anyExcp) {
         anyExcp.printStackTrace();
      }   
   }
   
   
   public void clearDropTarget() {
      try {
         // Removing the target from the component first stops drops before the references are
         // released.
         setDropTarget(null);
         clearDropTarget = null;
         dropTarget = null;
      } catch (Exception anyExcp) {
      }
   }
}
