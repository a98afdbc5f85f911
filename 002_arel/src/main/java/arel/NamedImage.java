/*
 * Pairs a name with an AWT Image; both stay null with the no-argument constructor.
 */
package arel;

import java.awt.Image;

class NamedImage {
	public NamedImage(String name, Image image){
		this.image = image;
		this.name = name;
	}

	public String name = null;
	public Image image = null;
	public NamedImage	(){
	}
}
