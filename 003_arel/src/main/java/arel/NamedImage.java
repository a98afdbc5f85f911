/*
 * Holds a name and an Image together in two public fields.
 */
package arel;

import java.awt.Image;

class NamedImage
{
	 public String name = null;
	 public Image image = null;

	 public NamedImage(String f, Image im)
	 {
		  image = im;
		  name = f;
	 }

	public NamedImage()
	{
	}
}
