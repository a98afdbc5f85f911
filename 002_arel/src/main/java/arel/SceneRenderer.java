/*
 * Draws a lit two-part shape with OpenGL fixed-function calls. setupLights configures two lights
 * that share the ambientLight, diffuseLight, shadowAmbient and lightAttenuation values but differ
 * in position; it also sets the front material and blending. Each render call sets the viewport,
 * moves the field of view toward the value for the zoom level, builds the projection and camera,
 * then draws the front shape and the lower shape in that order. The two translations add up
 * because the modelview matrix is never pushed or popped.
 */
package arel;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

public class SceneRenderer {

   /**
    * Light positions are four-component homogeneous vectors; drawLowerShape rewrites lightPos2's y
    * on every frame.
    */
   private float[] lightPos1 = new float[]{0.0F, 7.85F, -29.69F, 1.0F};
   private float[] lightPos2 = new float[]{0.0F, -14.53F, -9.85F, 1.0F};
   private float[] objectPos = new float[]{12.0F, 0.0F, -29.69F, 1.05F};
   private float[] ambientLight = new float[]{0.4F, 0.4F, 0.4F, 1.0F};
   private float[] diffuseLight = new float[]{0.8F, 0.8F, 0.8F, 1.0F};
   private float[] shadowAmbient = new float[]{-0.2F, -0.2F, -0.2F, 1.0F};
   private float[] emissionColor = new float[]{0.0F, 0.0F, 0.0F, 1.0F};
   private float[] materialDiffuse = new float[]{0.7F, 0.7F, 0.7F, 1.0F};
   private float[] materialSpecular = new float[]{0.4F, 0.4F, 0.4F, 1.0F};
   /**
    * Used as the 5633 parameter for both lights and for the material.
    */
   private float lightAttenuation = 10.0F;
   /**
    * Current field of view in degrees. It is kept across frames so render can move it gradually
    * toward its target.
    */
   private float fieldOfView = 42.0F;
   /**
    * Degrees added or removed per render call.
    */
   private float zoomSpeed = 1.25F;


   public void setupLights(GLAutoDrawable drawable, GLU glu) {
      try {
         GL gl = drawable.getGL();
         gl.glLightfv(16385, 4611, this.lightPos1, 0);
         gl.glLightfv(16385, 4608, this.ambientLight, 0);
         gl.glLightfv(16385, 4609, this.diffuseLight, 0);
         gl.glLightfv(16385, 4610, this.shadowAmbient, 0);
         gl.glLightf(16385, 5633, this.lightAttenuation);
         gl.glEnable(16385);
         gl.glEnable(2896);
         gl.glLightfv(16386, 4611, this.lightPos2, 0);
         gl.glLightfv(16386, 4608, this.ambientLight, 0);
         gl.glLightfv(16386, 4609, this.diffuseLight, 0);
         gl.glLightfv(16386, 4610, this.shadowAmbient, 0);
         gl.glLightf(16386, 5633, this.lightAttenuation);
         gl.glEnable(16386);
         gl.glEnable(2896);
         // Material values apply to face 1028 and are set once here, not on every frame.
         gl.glMaterialfv(1028, 4608, this.emissionColor, 0);
         gl.glMaterialfv(1028, 4609, this.materialDiffuse, 0);
         gl.glMaterialfv(1028, 4610, this.materialSpecular, 0);
         gl.glMaterialf(1028, 5633, this.lightAttenuation);
         gl.glEnable(3042);
         gl.glBlendFunc(770, 771);
      } catch (Exception e) {
         ;
      }

   }

   private void drawFrontShape(GL gl) {
      try {
         // Only light 16385 is on while this shape is drawn. Its position is sent before the
         // translate, so only the camera matrix transforms it.
         gl.glDisable(16386);
         gl.glEnable(16385);
         gl.glLightfv(16385, 4611, this.lightPos1, 0);
         // This translate is not undone at the end, so drawLowerShape's translate is applied on
         // top of it.
         gl.glTranslatef(0.0F, 7.5F, -20.0F);
         // Emits 24 vertices in two runs of twelve, each run under a single normal.
         gl.glBegin(4);
         gl.glNormal3f(-1.0F, 0.0F, 1.0F);
         gl.glVertex3f(0.0F, -5.0F, -10.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(-15.0F, -2.5F, -15.0F);
         gl.glVertex3f(-15.0F, -2.5F, -15.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(-30.0F, -0.4F, -10.0F);
         gl.glVertex3f(-30.0F, -0.4F, -10.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(-15.0F, 5.0F, -15.0F);
         gl.glVertex3f(-15.0F, 5.0F, -15.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(0.0F, 10.0F, -10.0F);
         gl.glNormal3f(-1.5F, 0.0F, 1.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(30.0F, -0.4F, -10.0F);
         gl.glVertex3f(15.0F, 5.0F, -15.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(15.0F, 5.0F, -15.0F);
         gl.glVertex3f(0.0F, 10.0F, -10.0F);
         gl.glVertex3f(30.0F, -0.4F, -10.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(15.0F, -2.5F, -15.0F);
         gl.glVertex3f(15.0F, -2.5F, -15.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(0.0F, -5.0F, -10.0F);
         gl.glEnd();
         gl.glDisable(16385);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private void drawLowerShape(GL gl, float offset) {
      try {
         gl.glEnable(16386);
         // The position is sent before lightPos2[1] is updated, so the light uses the previous
         // call's offset. On the first lifted frame it still sits at -14.53 and only moves to
         // -10.53 on the next frame.
         gl.glLightfv(16386, 4611, this.lightPos2, 0);
         this.lightPos2[1] = -14.53F + offset;
         // Adds to the front shape's translate: with offset 4 the net shift is (0, 7.5 - 10.5,
         // -20) = (0, -3, -20); with offset 0 it is (0, -7, -20).
         gl.glTranslatef(0.0F, -14.5F + offset, 0.0F);
         // Emits 18 vertices, nine under each of two normals.
         gl.glBegin(4);
         gl.glNormal3f(1.0F, 0.0F, 1.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(0.0F, 2.0F, -10.0F);
         gl.glVertex3f(-25.0F, 2.0F, -14.0F);
         gl.glVertex3f(-25.0F, 2.0F, -14.0F);
         gl.glVertex3f(-30.0F, -5.0F, -10.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(-30.0F, -5.0F, -10.0F);
         gl.glVertex3f(0.0F, -3.0F, -10.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glNormal3f(-1.0F, 0.0F, 1.0F);
         gl.glVertex3f(0.0F, 2.0F, -10.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(25.0F, 2.0F, -14.0F);
         gl.glVertex3f(30.0F, -5.0F, -10.0F);
         gl.glVertex3f(25.0F, 2.0F, -14.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(30.0F, -5.0F, -10.0F);
         gl.glVertex3f(0.0F, 0.0F, -10.0F);
         gl.glVertex3f(0.0F, -3.0F, -10.0F);
         gl.glEnd();
         gl.glDisable(16386);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void render(GL gl, GLU glu, int x, int y, int width, int height
         , int zoomLevel, CameraState camera, boolean liftLowerShape) {
      boolean flag = Flags.flowGuard;

      try {
         // Target field of view for the requested zoom level.
         float targetFov = 38.0F;
         fovSelected: {
            fovDefault: {
               fovWidest: {
                  fovWide: {
                     if(!flag) {
                        switch(zoomLevel) {
                        case 2:
                           targetFov = 42.0F;
                           break;
                        case 3:
                           break fovWide;
                        case 4:
                           break fovWidest;
                        default:
                           break fovDefault;
                        }
                     }

                     if(!flag) {
                        break fovSelected;
                     }
                  }

                  targetFov = 52.0F;
                  if(!flag) {
                     break fovSelected;
                  }
               }

               targetFov = 62.0F;
               if(!flag) {
                  break fovSelected;
               }
            }

            targetFov = 38.0F;
         }

         // Move the field of view one step towards the target.
         fovStep: {
            // Each step is zoomSpeed, clamped to the target. Going from 42 to 52 takes eight calls
            // (42 + 8 × 1.25 = 52). Going from 62 to 38 takes twenty, and Math.max cuts the last
            // step from 1.25 to 0.25.
            if(!flag && this.fieldOfView == targetFov) {
               break fovStep;
            }

            if(this.fieldOfView > targetFov) {
               this.fieldOfView = Math.max(this.fieldOfView - this.zoomSpeed, targetFov);
               if(!flag) {
                  break fovStep;
               }
            }

            this.fieldOfView = Math.min(this.fieldOfView + this.zoomSpeed, targetFov);
         }

         gl.glViewport(x, y, width, height);
         gl.glMatrixMode(5889);
         gl.glLoadIdentity();
         // This is float division, so a height of 0 gives an infinite or NaN aspect instead of
         // throwing.
         double aspect = (double)((float)width / (float)height);
         if(!flag) {
            // Near plane 0.1 (a float literal widened to double) and far plane 100.
            glu.gluPerspective((double)this.fieldOfView, aspect, 0.10000000149011612D, 100.0D);
            gl.glMatrixMode(5888);
            gl.glLoadIdentity();
            // Without a camera the modelview stays identity, and the shapes are placed only by
            // their own translations.
            if(camera != null) {
               glu.gluLookAt(camera.eyeX, camera.eyeY, camera.eyeZ, camera.centerX, camera.centerY, camera.centerZ, camera.upX, camera.upY, camera.upZ);
            }
         } else {
            glu.gluLookAt((double)this.fieldOfView, aspect, 0.10000000149011612D, 100.0D, camera.centerY, camera.centerZ, camera.upX, camera.upY, camera.upZ);
         }

         // Lifting raises the lower shape by 4 units; its light follows one frame later.
         float lowerOffset = liftLowerShape ? 4.0F : 0.0F;

         // Order matters: the lower shape's translate and light position build on the matrix this
         // call leaves behind.
         this.drawFrontShape(gl);
         this.drawLowerShape(gl, lowerOffset);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void finalize() throws Throwable {
      try {
         this.releaseResources();
      } finally {
         super.finalize();
      }

   }

   /**
    * Drops the light and material arrays. After finalize calls this, setupLights and the draw
    * methods would be handed null arrays.
    */
   protected void releaseResources() {
      try {
         this.lightPos1 = null;
         this.lightPos2 = null;
         this.objectPos = null;
         this.ambientLight = null;
         this.diffuseLight = null;
         this.shadowAmbient = null;
         this.emissionColor = null;
         this.materialDiffuse = null;
         this.materialSpecular = null;
      } catch (Exception e) {
         ;
      }

   }
}
