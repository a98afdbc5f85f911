/*
 * A single-method callback through which code receives an Image once one is ready.
 */
package arel;

import java.awt.Image;

public interface ImageReceiver
{
    void accept(Image image); 
}
