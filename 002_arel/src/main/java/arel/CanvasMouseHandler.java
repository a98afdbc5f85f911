package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

class CanvasMouseHandler implements MouseHandler {
   final AbstractSceneCanvas owner;

   CanvasMouseHandler(AbstractSceneCanvas owner) {
      this.owner = owner;
   }

   public void reset() {
   }

   public void mouseEntered(GLCanvas canvas, Point point) {
   }

   public void mouseExited(GLCanvas canvas, Point point) {
      try {
         this.owner.onShow();
      } catch (Exception ex) {
      }

   }

   public void mousePressed(GLCanvas canvas, Point point) {
      try {
         this.owner.setHoverable(true);
      } catch (Exception ex) {
      }

   }

   public void mouseDragged(GLCanvas canvas, Point point) {
      try {
         this.owner.setHoverable(false);
      } catch (Exception ex) {
      }

   }

   public void mouseReleased(GLCanvas canvas, Point point) {
      try {
         this.owner.mouseReleased(canvas, point);
      } catch (Exception ex) {
      }

   }
}
