/*
 * Callback that receives an Image once it is available.
 */
package arel;

import java.awt.Image;

public interface ImageReadyListener {
   void onImageReady(Image image);
}
